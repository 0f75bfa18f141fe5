/*
 * Defines a wizard confirmation page whose completion depends only on the boolean
 * "confirm_game_key" in the page data. The page creates ConfirmGamePageFragment bound to this
 * page's key. For the review screen it adds one item whose value text is one of two strings,
 * picked by the same flag.
 */
package app.wizard;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import app.fragments.ConfirmGamePageFragment;

import de.brilevel.simdashboard.App;

import java.util.ArrayList;

public class GameConfirmPage extends Page {
    public GameConfirmPage(ModelCallbacks callbacks, String title, String root) {
        super(callbacks, title, root);
    }

    @Override
    public boolean isCompleted() {
        // Reads the same flag key as getReviewItems(), so rename both together.
        return mData.getBoolean("confirm_game_key");
    }

    @Override
    public Fragment createFragment() {
        return ConfirmGamePageFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList list) {
        // The label string is fixed, and the flag picks between the two value strings. The item
        // points back to this page through getKey().
        list.add(new ReviewItem(App.getAppContext().getString(2131887270),
                App.getAppContext().getString(mData.getBoolean("confirm_game_key") ? 2131886420 : 2131887218), getKey(), -1));
    }
}
