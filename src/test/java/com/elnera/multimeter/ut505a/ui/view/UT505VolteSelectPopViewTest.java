package com.elnera.multimeter.ut505a.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.contrarywind.view.WheelView;
import com.elnera.multimeter.R;
import com.lxj.xpopup.XPopup;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The voltage picker shown through XPopup (the stand-in over a Dialog) preselects the current
 * voltage, and its confirm button returns the range and the value picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UT505VolteSelectPopViewTest {

    @Test
    public void popupShowsAndReturnsTheChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONArray ranges = new JSONArray("[{\"keyName\":\"500\",\"values\":[100,250,500]},"
                + "{\"keyName\":\"1000\",\"values\":[250,500,1000]}]");
        int[] picked = {-1, -1};
        UT505VolteSelectPopView pop = new UT505VolteSelectPopView(activity, ranges, 1, 500,
                (danwei, dianya) -> {
                    picked[0] = danwei;
                    picked[1] = dianya;
                });
        new XPopup.Builder(activity).borderRadius(20).asCustom(pop).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShow());

        WheelView values = pop.findViewById(R.id.dianya_wheelview);
        assertEquals(1, values.getCurrentItem());
        values.setCurrentItem(2);
        pop.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new int[]{1, 2}, picked);
        assertFalse(pop.isShow());
    }
}
