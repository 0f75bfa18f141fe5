/*
 * Defines a wizard page that stores the bounds, empty-allowed flag and hint given at construction.
 * It passes them unchanged to ConstantFragment when the wizard asks for the page's fragment. The
 * page always reports itself completed and adds nothing to the review list.
 */
package app.wizard;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;

import app.constant.ConstantFragment;

import java.util.ArrayList;

public class ConstantPage extends Page {
    /**
     * This class never checks these values; the fragment receives them as given.
     */
    private int minValue, maxValue;
    private boolean allowEmpty;
    private String hint;

    public ConstantPage(ModelCallbacks callbacks, String name, String root, int min, int max, boolean empty, String hint) {
        super(callbacks, name, root);
        minValue = min;
        maxValue = max;
        allowEmpty = empty;
        this.hint = hint;
    }

    @Override
    public boolean isCompleted() {
        // Reports completion regardless of what mData holds.
        return true;
    }

    @Override
    public Fragment createFragment() {
        return ConstantFragment.newInstance(minValue, maxValue, allowEmpty, hint);
    }

    @Override
    public void getReviewItems(ArrayList list) {
        // this page adds no review items
    }
}
