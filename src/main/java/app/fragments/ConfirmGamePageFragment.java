/*
 * Shows one wizard page with a title and a checkbox, and writes the checkbox state into that
 * page's data. The host activity supplies the page object. onAttach stores the host as the page
 * callbacks, onCreate looks the page up by the key given to newInstance, and onCreateView binds
 * the view to that page, so these calls must run in that order.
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

import androidx.fragment.app.Fragment;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;

public class ConfirmGamePageFragment extends Fragment {
	private static final String ARG_KEY = "key";

	private PageFragmentCallbacks callbacks;
	private String key;
	private Page page;

	/**
	 * Puts the key in the arguments bundle so onCreate can read it back, also when the framework
	 * recreates the fragment.
	 */
	public static ConfirmGamePageFragment newInstance(String key) {
		Bundle args = new Bundle();
		args.putString(ARG_KEY, key);
		ConfirmGamePageFragment fragment = new ConfirmGamePageFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public ConfirmGamePageFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host must implement the page callbacks. Failing here, at attach time, means onCreate
		// never calls a host that cannot answer onGetPage.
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
		page = callbacks.onGetPage(key);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_page_confirmgame, container, false);
		((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());
		CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each toggle stores the flag under "confirm_game_key" and then tells the page its
				// data changed.
				page.getData().putBoolean("confirm_game_key", isChecked);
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
