package app.wizard;

import app.util.NetUtils;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;

import app.fragments.ServerDiscoveryFragment;

import de.brilevel.simdashboard.App;

import java.util.ArrayList;

public class ServerIpPage extends Page {

    public ServerIpPage(ModelCallbacks callbacks, String title, String root) {
        super(callbacks, title, root);
    }

    @Override
    public boolean h() {
        // The emptiness check runs first, so isValidIpv4 only receives a non-null, non-empty
        // string.
        return !TextUtils.isEmpty(f.getString("serverip")) && NetUtils.isValidIpv4(f.getString("serverip"));
    }

    @Override
    public Fragment a() {
        return ServerDiscoveryFragment.newInstance(e());
    }

    @Override
    public void f(ArrayList list) {
        // The stored address is listed as is, without the validity check h() applies.
        list.add(new ReviewItem(App.getAppContext().getString(2131890543), f.getString("serverip"), e(), -1));
    }
}
