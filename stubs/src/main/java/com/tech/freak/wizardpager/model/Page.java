// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): one wizard step with its data.
package com.tech.freak.wizardpager.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public abstract class Page {
    protected ModelCallbacks callbacks;
    /** The values this page collected. */
    protected Bundle mData = new Bundle();
    private final String key;
    private final String title;
    private boolean required;

    protected Page(ModelCallbacks callbacks, String key, String title) {
        this.callbacks = callbacks;
        this.key = key;
        this.title = title;
    }

    /** The fragment that shows this page. */
    public abstract Fragment createFragment();

    /** The page's data. */
    public Bundle getData() {
        return mData;
    }

    /** The key that finds this page in its model, also for a branch's pages. */
    public String getKey() {
        return key;
    }

    /** Adds this page's review items to the list. */
    public abstract void getReviewItems(ArrayList list);

    public String getTitle() {
        return title;
    }

    /** Whether the page holds what it needs. */
    public boolean isCompleted() {
        return true;
    }

    public boolean isRequired() {
        return required;
    }

    /** Tells the model that this page's data changed. */
    public void notifyDataChanged() {
        callbacks.onPageDataChanged(this);
    }

    /** Sets whether the page must be completed before the wizard goes on. */
    public Page setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public Page findByKey(String key) {
        return getKey().equals(key) ? this : null;
    }

    public void flattenCurrentPageSequence(ArrayList<Page> dest) {
        dest.add(this);
    }
}
