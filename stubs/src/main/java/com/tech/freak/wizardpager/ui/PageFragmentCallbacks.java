// Stand-in for the wizardpager library (com.tech.freak.wizardpager, not served): how a page's fragment finds
// its page in the host.
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.Page;

public interface PageFragmentCallbacks {
    /** The page with the given key. */
    Page onGetPage(String key);
}
