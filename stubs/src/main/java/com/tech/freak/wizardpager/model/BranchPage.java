// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): a page whose chosen option
// decides which pages follow it.
package com.tech.freak.wizardpager.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.ui.SingleChoiceFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BranchPage extends Page {
    /** The data key that holds the chosen option. */
    public static final String CHOICE_KEY = "_";

    private final Map<String, PageList> branches = new LinkedHashMap<>();

    public BranchPage(ModelCallbacks callbacks, String key, String title) {
        super(callbacks, key, title);
    }

    /** Adds an option and the pages that follow when it is chosen. */
    public BranchPage addBranch(String choice, Page... pages) {
        // Adding the same choice twice replaces its pages in this stub, because the map keeps one
        // entry per choice, while the wizardpager library keeps both branches in its list.
        branches.put(choice, new PageList(pages));
        return this;
    }

    public ArrayList<String> getChoices() {
        return new ArrayList<>(branches.keySet());
    }

    @Override
    public Fragment createFragment() {
        return SingleChoiceFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList list) {
        list.add(new ReviewItem(getTitle(), mData.getString(CHOICE_KEY), getKey(), -1));
    }

    @Override
    public boolean isCompleted() {
        return !TextUtils.isEmpty(mData.getString(CHOICE_KEY));
    }

    @Override
    public Page findByKey(String key) {
        if (getKey().equals(key)) {
            return this;
        }
        for (PageList list : branches.values()) {
            Page found = list.findByKey(key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        super.flattenCurrentPageSequence(dest);
        PageList chosen = branches.get(mData.getString(CHOICE_KEY));
        if (chosen != null) {
            chosen.flattenCurrentPageSequence(dest);
        }
    }

    @Override
    public void notifyDataChanged() {
        callbacks.onPageTreeChanged();
        super.notifyDataChanged();
    }
}
