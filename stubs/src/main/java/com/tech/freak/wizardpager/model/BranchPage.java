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
    public BranchPage p(String choice, Page... pages) {
        branches.put(choice, new PageList(pages));
        return this;
    }

    public ArrayList<String> getChoices() {
        return new ArrayList<>(branches.keySet());
    }

    @Override
    public Fragment a() {
        return SingleChoiceFragment.newInstance(e());
    }

    @Override
    public void f(ArrayList list) {
        list.add(new ReviewItem(g(), f.getString(CHOICE_KEY), e(), -1));
    }

    @Override
    public boolean h() {
        return !TextUtils.isEmpty(f.getString(CHOICE_KEY));
    }

    @Override
    public Page findByKey(String key) {
        if (e().equals(key)) {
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
        PageList chosen = branches.get(f.getString(CHOICE_KEY));
        if (chosen != null) {
            chosen.flattenCurrentPageSequence(dest);
        }
    }

    @Override
    public void j() {
        callbacks.onPageTreeChanged();
        super.j();
    }
}
