/*
 * Starts MainActivity in a landscape 800x480 configuration with a fresh database, first start off
 * and game 75 as the last game. It then drives its toolbar dialogs through Robolectric. Every
 * click is followed by idle(), which runs half a second of main-looper work so that fragment
 * transactions and dialogs are shown before they are looked up. The activity is created before
 * each test and destroyed after it.
 */
package app.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppSettings;
import app.util.AlertRegistry;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;

/** Dialogs MainActivity opens from its toolbar: the alarms list and the design ID input. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainActivityDialogsTest {
    /**
     * Stored as the last game before setup, so the alerts the activity lists are the ones counted
     * for this game.
     */
    static final int GAME = 75;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void open() throws Exception {
        TestDatabase.reset();
        // Marks the first start as done, so setup opens the activity as on a later launch.
        AppSettings.setFirstStart(RuntimeEnvironment.getApplication(), false);
        AppSettings.setLastGame(RuntimeEnvironment.getApplication(), GAME);
        // Picasso's provider comes into a build by manifest merging, which the test's manifest has not.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void close() {
        // Destroying the activity after each test stops it from outliving the test.
        controller.pause().stop().destroy();
    }

    static void idle() {
        // Runs tasks already posted plus those delayed by up to 500 ms; longer delays stay queued.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Returns the view itself when it matches; otherwise it returns the first match in
        // depth-first child order, or null when none is found.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The alarm button lists the registry's alerts for the game; an alert's fix button runs its action and closes the list. */
    @Test
    public void alarmsListedAndFixCloses() {
        int count = AlertRegistry.getInstance().countVisible(GAME, null);
        // The test needs at least one visible alert, or there would be no row to click.
        assertTrue(count > 0);
        // The toolbar view with this id must show the same number as the registry's visible-alert
        // count.
        assertEquals(String.valueOf(count), ((TextView) activity.findViewById(2131297340)).getText().toString());
        Shadows.shadowOf(activity).clickMenuItem(2131296342);
        idle();
        AlarmFragment alarms = (AlarmFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_ALARMS");
        RecyclerView list = find(alarms.getView(), RecyclerView.class);
        // The adapter holds one item per visible alert.
        assertEquals(count, list.getAdapter().getItemCount());

        View fix = null;
        // Only rows that are laid out are searched, and the last one with a visible fix button is
        // used; with none, fix stays null and the click throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(2131296472);
            if (button.getVisibility() == View.VISIBLE) fix = button;
        }
        fix.performClick();
        idle();
        // Running the fix removes the alarms fragment from the fragment manager.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_ALARMS"));
        // The fix action's result shows up as a dialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An alert raised while the list is open shows up as a new row. */
    @Test
    public void alarmRaisedWhileOpenIsListed() {
        Shadows.shadowOf(activity).clickMenuItem(2131296342);
        idle();
        AlarmFragment alarms = (AlarmFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_ALARMS");
        RecyclerView list = find(alarms.getView(), RecyclerView.class);
        // Counts laid-out child rows rather than adapter items, so the assertion checks that a new
        // row was actually drawn.
        int rows = list.getChildCount();
        AlertRegistry.getInstance().add(9);
        try {
            idle();
            assertEquals(rows + 1, list.getChildCount());
        } finally {
            // Removing the extra alert in finally keeps the shared registry unchanged for later
            // tests, even when the assertion fails.
            AlertRegistry.getInstance().remove(9);
        }
    }

    /** A design ID is required: an empty one is refused with a message and the input is asked again. */
    @Test
    public void emptyDesignIdRefused() {
        Shadows.shadowOf(activity).clickMenuItem(2131296383);
        idle();
        // The button in the first dialog opens the text input dialog.
        ShadowDialog.getLatestDialog().findViewById(2131296488).performClick();
        idle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText in the input dialog is cleared.
        find(input.getWindow().getDecorView(), EditText.class).setText("");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        // The refusal is a different dialog from the input.
        assertTrue(refused != input && refused.isShowing());
        // No activity is started for an empty ID.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Confirming the refusal leads back to input rather than closing the flow.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog instance is asked for the ID again, not the old one reshown.
        assertTrue(again != refused && again.isShowing());
        assertNotNull(find(again.getWindow().getDecorView(), EditText.class));
    }
}
