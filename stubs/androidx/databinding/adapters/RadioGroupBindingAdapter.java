// Stand-in for androidx.databinding.adapters.RadioGroupBindingAdapter (Data Binding adapters, not
// served): checks the bound radio button of a group.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

public class RadioGroupBindingAdapter {
    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) {
            view.check(id);
        }
    }
}
