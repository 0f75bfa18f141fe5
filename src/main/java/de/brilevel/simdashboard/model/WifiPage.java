/*
 * Wizard page for the Wi-Fi step. It creates its fragment from its own key and counts as completed
 * once the page data holds wifi set to true.
 */
package de.brilevel.simdashboard.model;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;

import java.util.ArrayList;

import app.fragments.WifiPageFragment;

public class WifiPage  extends Page {
    public WifiPage(ModelCallbacks callbacks, String title, String parentKey) {
        super(callbacks, title, parentKey);
    }

    @Override
    public Fragment createFragment() {
        // Builds a WifiPageFragment from getKey().
        return WifiPageFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList dest) {
    }

    @Override
    public boolean isCompleted() {
        // Reads the "wifi" boolean from mData.
        return mData.getBoolean("wifi");
    }
}
