// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (Data Binding adapters, not served):
// a bound background and bottom padding.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPaddingBottom(View view, float paddingFloat) {
        // 0.3 pads 0 here; the library makes any small nonzero padding at least 1.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                Math.round(paddingFloat));
    }
}
