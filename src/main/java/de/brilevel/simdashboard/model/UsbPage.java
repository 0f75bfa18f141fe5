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
     * Builds a TetheringStepFragment from e().
     */
    @Override
    public Fragment a() {
        return TetheringStepFragment.newInstance(e());
    }

    @Override
    public void f(ArrayList dest) {
    }

    @Override
    public boolean h() {
        // Reads the "usb" boolean from f.
        return f.getBoolean("usb");
    }
}
