/*
 * Defines a wizard page that shows a connection test through ConnectionTestFragment. The page
 * counts as completed only when the boolean "testsuccessful" in the page data is true. For the
 * review screen it adds two items that share one value text, chosen by that same flag.
 */
package app.wizard;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import app.fragments.ConnectionTestFragment;

import de.brilevel.simdashboard.App;

import java.util.ArrayList;

public class TestResultPage extends Page {
    public TestResultPage(ModelCallbacks callbacks, String title, String root) {
        super(callbacks, title, root);
    }

    @Override
    public boolean isCompleted() {
        return mData.getBoolean("testsuccessful");
    }

    @Override
    public Fragment createFragment() {
        return ConnectionTestFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList list) {
        // The flag picks between the two value strings, so this item follows isCompleted().
        list.add(new ReviewItem(App.getAppContext().getString(2131890544),
                App.getAppContext().getString(mData.getBoolean("testsuccessful") ? 2131890546 : 2131890545), getKey(), -1));
        // Carries the same flag-chosen value as the item above under a different label, so both
        // items always show the same result.
        list.add(new ReviewItem(App.getAppContext().getString(2131890285),
                App.getAppContext().getString(mData.getBoolean("testsuccessful") ? 2131890546 : 2131890545), getKey(), -1));
    }
}
