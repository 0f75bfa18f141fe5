/*
 * Shows the last wizard page: a title, a confirmation checkbox, and a text line built from a
 * format string and a network address. The host activity supplies the page through the callbacks,
 * looked up by the key in the arguments. The text is refilled each time the page becomes visible.
 * It uses the Wi-Fi IP when the host reports Wi-Fi mode and the tethering address otherwise.
 */
package app.fragments;

import app.util.NetUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.PCWizardActivity;

public class SummaryPageFragment extends VisibilityAwareFragment {
	private static final String ARG_KEY = "key";

	private PageFragmentCallbacks callbacks;
	private String key;
	private Page page;
	private TextView summaryText;

	/**
	 * Wi-Fi mode is assumed unless the host is a PCWizardActivity that reports otherwise. The text
	 * is only set when the page is visible and the view exists, so a call while hidden changes
	 * nothing on screen.
	 */
	private void updateSummary(boolean visible) {
		androidx.fragment.app.FragmentActivity activity = getActivity();
		boolean wifiMode = true;
		if(activity != null && activity instanceof PCWizardActivity) {
			wifiMode = ((PCWizardActivity)activity).isWifiMode();
		}
		if(visible && summaryText != null) {
			// The address is read again on every showing, so a network change between showings is
			// picked up.
			summaryText.setText(String.format(getString(R.string.descpage_access_url), wifiMode ? NetUtils.getWifiIpString(getContext()) : NetUtils.getTetherAddress()));
		}
	}

	public static SummaryPageFragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString(ARG_KEY, key);
		SummaryPageFragment fragment = new SummaryPageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public SummaryPageFragment() {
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
	public void onAttach(Context context) {
		super.onAttach(context);
		if (!(context instanceof PageFragmentCallbacks)) {
			throw new ClassCastException("Activity must implement PageFragmentCallbacks");
		}
		callbacks = (PageFragmentCallbacks) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		key = args.getString(ARG_KEY);
		// The page must already exist in the host's model under this key, because onCreateView
		// reads its title.
		page = callbacks.onGetPage(key);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_page_summary, container, false);
		((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());
		summaryText = rootView.findViewById(R.id.summarytext);
		CheckBox checkBox = rootView.findViewById(R.id.checkBox_confirm);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Stores the confirmation under "confirm_key" and then tells the page its data
				// changed.
				page.getData().putBoolean("confirm_key", isChecked);
				page.notifyDataChanged();
			}
		});
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Drops the reference to the host once the fragment is detached from it.
		callbacks = null;
	}
}
