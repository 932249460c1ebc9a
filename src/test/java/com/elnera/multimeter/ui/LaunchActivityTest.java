/*
 * Checks LaunchActivity in Robolectric: the first start shows a non-empty agreement text and
 * starts nothing, accepting it opens MainListActivity and finishes, a later start goes straight to
 * MainListActivity, and cancelling finishes without starting anything.
 */
package com.elnera.multimeter.ui;

import android.content.Intent;
import android.widget.TextView;

import com.elnera.multimeter.AppRunner;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.main.MainListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class LaunchActivityTest {

    @Test
    public void agreementOnFirstStartThenStraightToTheMainList() {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Only the text's length is checked, so any non-empty agreement passes.
        CharSequence agreement = ((TextView) first.findViewById(R.id.content_textview)).getText();
        assertTrue(agreement.length() > 0);
        assertNull(shadowOf(first).getNextStartedActivity());

        // Both handlers are called with a null View, so they are expected not to use it.
        first.onOKAction(null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // A fresh LaunchActivity built in the same test after acceptance must start
        // MainListActivity during setup, with no button press.
        ActivityController<LaunchActivity> again = Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(MainListActivity.class.getName(),
                shadowOf(again.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelClosesTheApp() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.onCancelAction(null);
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
