/*
 * Wizard page that shows whether Wi-Fi is connected and records the result in the page data under
 * "wifi". While the page is visible, a Handler on the main looper checks the state again every
 * 1500 ms; hiding the page stops the loop. As on the other wizard pages, the page object comes
 * from the host's callbacks through the key in the arguments.
 */
package app.fragments;

import app.util.NetUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;

public class WifiPageFragment extends VisibilityAwareFragment {
	private static final String ARG_KEY = "key";

	private PageFragmentCallbacks callbacks;
	private String key;
	private Page page;
	private ImageView statusIcon;
	private Handler handler;
	private TextView statusText;

	/**
	 * Each check writes the flag and notifies the page even when the state has not changed. It
	 * uses the views set in onCreateView.
	 */
	private void updateWifiStatus() {
		boolean connected = NetUtils.isWifiConnected(getContext());
		page.getData().putBoolean("wifi", connected);
		page.notifyDataChanged();
		statusIcon.setImageResource(connected ? R.drawable.ic_check_green_24dp : R.drawable.ic_lens_gray_24dp);
		statusText.setText(connected ? R.string.pagestatus_connected : R.string.pagestatus_disconnected);
		statusText.setVisibility(View.VISIBLE);
	}

	public static WifiPageFragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString(ARG_KEY, key);
		WifiPageFragment fragment = new WifiPageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public WifiPageFragment() {
	}

	/**
	 * Removing every pending callback first means a second show does not start a second loop, and
	 * a hide stops the running one.
	 */
	private void setPolling(boolean enable) {
		if(handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			if (enable) {
				// Re-check the Wi-Fi state periodically while the page is shown
				handler.post(new Runnable() {
					@Override
					public void run() {
						updateWifiStatus();
						// The runnable posts itself again, so it keeps running until setPolling
						// removes it.
						handler.postDelayed(this, 1500);
					}
				});
			}
		}
	}

	@Override
	public void onHiddenToUser() {
		setPolling(false);
	}

	@Override
	public void onShownToUser() {
		setPolling(true);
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
		// The page must already exist in the host's model under this key, because onCreateView and
		// every poll use it.
		page = callbacks.onGetPage(key);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_page_wifi, container, false);
		((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());
		statusText = rootView.findViewById(R.id.wifi_connected);
		statusIcon = rootView.findViewById(R.id.wifi_connected_icon);
		return rootView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}
}
