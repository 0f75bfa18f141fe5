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
    public Fragment a() {
        // Builds a WifiPageFragment from e().
        return WifiPageFragment.newInstance(e());
    }

    @Override
    public void f(ArrayList dest) {
    }

    @Override
    public boolean h() {
        // Reads the "wifi" boolean from f.
        return f.getBoolean("wifi");
    }
}
