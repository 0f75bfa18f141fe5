/*
 * Defines a wizard page for entering the server address, which is stored under "serverip" in the
 * page data. The page creates ServerDiscoveryFragment bound to this page's key. It counts as
 * completed only when the stored value is non-empty and passes NetUtils.isValidIpv4.
 */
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
    public boolean isCompleted() {
        // TextUtils.isEmpty is true for null and "", and && stops there, so isValidIpv4 only sees
        // non-empty strings; for "" the result is false without calling it.
        return !TextUtils.isEmpty(mData.getString("serverip")) && NetUtils.isValidIpv4(mData.getString("serverip"));
    }

    @Override
    public Fragment createFragment() {
        return ServerDiscoveryFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList list) {
        // The stored address is listed as is, without the validity check isCompleted() applies.
        list.add(new ReviewItem(App.getAppContext().getString(2131890543), mData.getString("serverip"), getKey(), -1));
    }
}
