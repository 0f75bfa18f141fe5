// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): what a page tells its model.
package com.tech.freak.wizardpager.model;

public interface ModelCallbacks {
    void onPageDataChanged(Page page);

    void onPageTreeChanged();
}
