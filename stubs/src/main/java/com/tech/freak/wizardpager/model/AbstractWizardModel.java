// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): the wizard's pages and who
// listens to them.
package com.tech.freak.wizardpager.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractWizardModel implements ModelCallbacks {
    protected Context mContext;
    private final PageList rootPageList;
    private final List<ModelCallbacks> listeners = new ArrayList<>();

    public AbstractWizardModel(Context context) {
        mContext = context;
        rootPageList = onNewRootPageList();
    }

    /** Builds the model's root pages. */
    protected abstract PageList onNewRootPageList();

    /** The page with the given key, or null. */
    public Page findByKey(String key) {
        return rootPageList.findByKey(key);
    }

    /** The pages in order as the choices made so far lay them out. */
    public List<Page> getCurrentPageSequence() {
        ArrayList<Page> sequence = new ArrayList<>();
        rootPageList.flattenCurrentPageSequence(sequence);
        return sequence;
    }

    public void registerListener(ModelCallbacks listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ModelCallbacks listener) {
        listeners.remove(listener);
    }

    @Override
    public void onPageDataChanged(Page page) {
        for (ModelCallbacks listener : new ArrayList<>(listeners)) {
            listener.onPageDataChanged(page);
        }
    }

    @Override
    public void onPageTreeChanged() {
        for (ModelCallbacks listener : new ArrayList<>(listeners)) {
            listener.onPageTreeChanged();
        }
    }
}
