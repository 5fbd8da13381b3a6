/*
 * Checks the intro screen: four pages, one dot each, and next advances one page at a time. On the
 * last page the button shows the start text and skip is hidden, and one more press starts
 * login_user and finishes the activity. A second launch goes straight to login, so finishing the
 * intro once must carry over to later instances.
 */
package com.app.javad.minapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: the intro pages on the first launch, and straight to login on later ones. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void nextWalksThePagesThenOpensLoginAndTheIntroIsNotShownAgain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(4, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());

        for (int page = 1; page < 4; page++) {
            activity.nextButton.performClick();
            assertEquals(page, activity.pager.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.start), activity.nextButton.getText().toString());
        assertEquals(View.GONE, activity.skipButton.getVisibility());

        activity.nextButton.performClick();
        assertLoginStarted(activity);
        assertTrue(activity.isFinishing());

        // Only create is run, so the redirect to login already happens during creation, before the
        // activity would be shown.
        ActivityController<WelcomeActivity> second = Robolectric.buildActivity(WelcomeActivity.class).create();
        assertLoginStarted(second.get());
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void skipOpensLoginFromTheFirstPage() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.next), activity.nextButton.getText().toString());
        activity.skipButton.performClick();
        assertLoginStarted(activity);
    }

    /**
     * Takes the next started intent off the queue, so each call checks a new start.
     */
    private static void assertLoginStarted(WelcomeActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(login_user.class.getName(), started.getComponent().getClassName());
    }
}
