/*
 * Builds a one-step wizard model whose only page is a confirm step, and shows that step's fragment
 * in a host activity. It checks that ticking the fragment's check box marks the step completed and
 * notifies the model's listener exactly once. The host serves pages to the fragment through
 * PageFragmentCallbacks.onGetPage and records every data-change callback in a list the test reads.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.PageList;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmGamePageFragmentTest {

    /** A confirm step as the wizard model holds it: completed once the game setup is confirmed. */
    static class ConfirmStep extends Page {
        ConfirmStep(ModelCallbacks callbacks) {
            // The fragment is created with the key "confirmGameConfig", which is also the key the
            // test looks the page up by. The fragment shows "Confirm" as its title.
            super(callbacks, "confirmGameConfig", "Confirm");
        }

        @Override
        public Fragment createFragment() {
            return ConfirmGamePageFragment.newInstance(getKey());
        }

        @Override
        public void getReviewItems(ArrayList list) {
        }

        @Override
        public boolean isCompleted() {
            // Completion is read from the page's data bundle under "confirm_game_key".
            // Bundle.getBoolean returns false for a missing key, so a new step starts incomplete.
            return mData.getBoolean("confirm_game_key");
        }
    }

    public static class WizardHost extends AppCompatActivity implements PageFragmentCallbacks {
        final List<Page> changed = new ArrayList<>();
        AbstractWizardModel model;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The model is built before super.onCreate, so onGetPage can answer if fragments
            // attach while the activity is being created.
            model = new AbstractWizardModel(this) {
                @Override
                protected PageList onNewRootPageList() {
                    return new PageList(new ConfirmStep(this));
                }
            };
            model.registerListener(new ModelCallbacks() {
                @Override
                public void onPageDataChanged(Page page) {
                    // Each data change is kept in call order, so the test can count the callbacks.
                    changed.add(page);
                }

                @Override
                public void onPageTreeChanged() {
                }
            });
            super.onCreate(savedInstanceState);
        }

        @Override
        public Page onGetPage(String key) {
            return model.findByKey(key);
        }
    }

    @Test
    public void checkingTheBoxCompletesTheStep() {
        WizardHost host = Robolectric.buildActivity(WizardHost.class).setup().get();
        Page page = host.model.findByKey("confirmGameConfig");
        // commitNow attaches the fragment synchronously, so its title and check box can be found
        // on the following lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page.createFragment()).commitNow();

        assertEquals("Confirm", ((TextView) host.findViewById(android.R.id.title)).getText().toString());
        assertFalse(page.isCompleted());

        ((CheckBox) host.findViewById(R.id.checkBox)).setChecked(true);

        assertTrue(page.isCompleted());
        // Exactly one callback, for this page: ticking the box notifies the model once.
        assertEquals(1, host.changed.size());
        assertEquals(page, host.changed.get(0));
    }
}
