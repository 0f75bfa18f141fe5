/*
 * Shows a PromptDialog through its builder on a Robolectric activity, finds the OK button by its
 * text and clicks it. The test checks that the positive callback runs once with POSITIVE and that
 * the dialog closes. findButton walks the dialog's view tree depth-first to find the button.
 */
package app.ui.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.ActionButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromptDialogTest {

    /**
     * Returns the first Button in depth-first order whose text equals text, or null if none does;
     * contentEquals compares with the button's CharSequence without needing a String.
     */
    private static Button findButton(View view, CharSequence text) {
        if (view instanceof Button && text.toString().contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void positiveButtonRunsItsCallbackAndCloses() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to attach to.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<ActionButton> clicked = new ArrayList<>();
        PromptDialog dialog = new PromptDialog.Builder(activity).setTitle("Unlock").setMessage("Buy the game?")
                .setPositiveText(android.R.string.ok).setNegativeText(android.R.string.cancel)
                .onPositive((d, which) -> clicked.add(which)).show();
        assertTrue(dialog.isShowing());

        // The text is looked up from the activity's resources, the same string id that was passed
        // to setPositiveText.
        findButton(dialog.getWindow().getDecorView(), activity.getString(android.R.string.ok)).performClick();

        assertEquals(1, clicked.size());
        assertEquals(ActionButton.POSITIVE, clicked.get(0));
        // The click alone must close the dialog, because the callback only records the button.
        assertFalse(dialog.isShowing());
    }
}
