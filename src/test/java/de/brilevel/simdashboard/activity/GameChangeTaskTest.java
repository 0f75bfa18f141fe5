package de.brilevel.simdashboard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import de.brilevel.simdashboard.model.TestDatabase;

/** A game detected while another is shown is loaded after the user confirms the switch. */
@RunWith(RobolectricTestRunner.class)
public class GameChangeTaskTest {

    @Test
    public void detectedGameIsShownAfterConfirmation() throws Exception {
        // sim.db of this test's application, not one that an earlier test left behind the singleton.
        TestDatabase.reset();
        // Picasso's provider comes into a build by manifest merging, which the test's manifest has not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        try {
            activity.changeGame = true;
            activity.changeGameConfirmation = true;
            activity.currentGame = 44;

            activity.onGameDetected(38);
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) activity.activityReference.get();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals(44, activity.currentGame);

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(38, activity.currentGame);
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
