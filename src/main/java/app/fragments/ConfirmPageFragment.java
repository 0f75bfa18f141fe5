/*
 * A wizard page that shows a confirmation summary containing the device's network address, plus a
 * checkbox whose state is stored in the page data under "confirm_ip_key". The hosting activity
 * must implement PageFragmentCallbacks; onAttach stores it, and onCreate then uses it to fetch the
 * Page for the "key" argument. The summary is filled each time the page is shown to the user. It
 * uses the Wi-Fi IP when the activity is a PCWizardActivity in Wi-Fi mode or is not a
 * PCWizardActivity at all, and the tether address otherwise.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import app.util.NetUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.PCWizardActivity;

public class ConfirmPageFragment extends VisibilityAwareFragment {
    private String key;
    private TextView summaryText;
    private Page page;
    private PageFragmentCallbacks callbacks;

    public static ConfirmPageFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        ConfirmPageFragment fragment = new ConfirmPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the visible case changes anything; hiding the page leaves the last text in place.
     */
    private void updateSummary(boolean visible) {
        FragmentActivity parentActivity = getActivity();
        boolean wifiMode = true;
        if(parentActivity != null && parentActivity instanceof PCWizardActivity) {
            wifiMode = ((PCWizardActivity) parentActivity).isWifiMode();
        }

        if(visible) {
            if(summaryText != null) {
                summaryText.setText(String.format(getString(R.string.confirm_page_summary), wifiMode ? NetUtils.getWifiIpString(getContext()) : NetUtils.getTetherAddress()));
            }

        }
    }

    @Override
    public void onHiddenToUser() {
        updateSummary(false);
    }

    @Override
    public void onShownToUser() {
        updateSummary(true);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Fails at attach time, so onCreate can rely on callbacks to look up the page.
        if (!(activity instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }
        callbacks = (PageFragmentCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        key = args.getString("key");
        page = callbacks.onGetPage(key);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.cwzp_confirm_page_fragment, container, false);

        ((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());
        summaryText = ((TextView) rootView.findViewById(R.id.confirmSummary));
        CheckBox checkBox = ((CheckBox) rootView.findViewById(R.id.confirmIpCheckBox));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written into the page data and the page is notified of the
                // change.
                page.getData().putBoolean("confirm_ip_key", isChecked);
                page.notifyDataChanged();
            }
        });

        return rootView;
    }

    // Drops the reference to the hosting activity's callbacks
    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

}
