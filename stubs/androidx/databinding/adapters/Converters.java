// Stand-in for androidx.databinding.adapters.Converters (Data Binding adapters, not served): turns a
// bound colour into a colour state list.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
