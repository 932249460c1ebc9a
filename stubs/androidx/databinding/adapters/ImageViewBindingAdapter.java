// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter (Data Binding adapters, not
// served): sets a bound drawable.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
