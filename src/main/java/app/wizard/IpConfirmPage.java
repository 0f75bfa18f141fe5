/*
 * Defines a wizard confirmation page completed only when the boolean "confirm_ip_key" in the page
 * data is true. The page creates ConfirmPageFragment with this page's key. It contributes one
 * review item whose value text is chosen by the same flag.
 */
package app.wizard;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import app.fragments.ConfirmPageFragment;

import de.brilevel.simdashboard.App;

import java.util.ArrayList;

public class IpConfirmPage extends Page {

    public IpConfirmPage(ModelCallbacks callbacks, String title, String root) {
        super(callbacks, title, root);
    }

    @Override
    public boolean isCompleted() {
        // Reads the same flag key as getReviewItems(), so rename both together.
        return mData.getBoolean("confirm_ip_key");
    }

    @Override
    public Fragment createFragment() {
        return ConfirmPageFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList list) {
        // Uses the same label resource as the game confirmation page, and the same two flag-chosen
        // value strings.
        list.add(new ReviewItem(App.getAppContext().getString(2131887270),
                App.getAppContext().getString(mData.getBoolean("confirm_ip_key") ? 2131886420 : 2131887218), getKey(), -1));
    }
}
