/*
 * Wizard page for the USB tethering step. It creates its fragment from its own key and counts as
 * completed once the page data holds usb set to true.
 */
package de.brilevel.simdashboard.model;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;

import java.util.ArrayList;

import app.fragments.TetheringStepFragment;

public class UsbPage  extends Page {
    public UsbPage(ModelCallbacks callbacks, String title, String parentKey) {
        super(callbacks, title, parentKey);
    }

    /**
     * Builds a TetheringStepFragment from getKey().
     */
    @Override
    public Fragment createFragment() {
        return TetheringStepFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList dest) {
    }

    @Override
    public boolean isCompleted() {
        // Reads the "usb" boolean from mData.
        return mData.getBoolean("usb");
    }
}
