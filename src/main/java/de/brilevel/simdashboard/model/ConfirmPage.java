/*
 * Defines a wizard page that counts as completed once the "confirm_key" flag in its page data is
 * true. It shows its step through a summary fragment built from this page's key. It adds a single
 * review item whose message depends on that same flag.
 */
package de.brilevel.simdashboard.model;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import app.fragments.SummaryPageFragment;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;

import java.util.ArrayList;

public class ConfirmPage extends Page {
    public ConfirmPage(ModelCallbacks callbacks, String name, String selectKey) {
        super(callbacks, name, selectKey);
    }

    @Override
    public Fragment createFragment() {
        return SummaryPageFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList dest) {
        // Adds exactly one review item under this page's key with weight -1. The message is the
        // explicit removal text when confirm_key is true, and the plain removal text otherwise.
        dest.add(new ReviewItem(App.getAppContext().getString(R.string.title_confirm), App.getAppContext().getString(mData.getBoolean("confirm_key")?R.string.msg_confirm_remove_items_explicit:R.string.msg_confirm_remove_items), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        return mData.getBoolean("confirm_key");
    }
}
