package com.elnera.multimeter.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.databinding.ActivityAboutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The about screen inflates its bound layout, and the pending bindings, run on the main looper,
 * show the version its view data holds.
 */
@RunWith(AppRunner.class)
@Config(sdk = 35)
public class AboutActivityTest {

    @Test
    public void showsTheBoundVersion() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityAboutBinding binding = DataBindingUtil.getBinding(root);
        assertNotNull(binding);
        assertSame(binding, DataBindingUtil.bind(root));
        assertEquals("1.2.362", binding.getViewData().getAppVersion());
        assertNotNull(findText(root, "1.2.362"));
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
