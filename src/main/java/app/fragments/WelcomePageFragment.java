/*
 * First-run screen with two buttons. Both clear the first-start flag in AppSettings and close the
 * host activity. The quick-setup button also starts PCWizardActivity before closing.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.prefs.AppSettings;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.PCWizardActivity;

public class WelcomePageFragment extends Fragment {
	public static WelcomePageFragment newInstance() {
		WelcomePageFragment fragment = new WelcomePageFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	public WelcomePageFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_page_welcome, container, false);
		((Button)rootView.findViewById(R.id.btn_quick_setup)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The flag is cleared before anything else, so the choice is stored even if no
				// activity is attached.
				AppSettings.setFirstStart(getContext(), false);

				Intent intent;
				Activity act = getActivity();
				// Without an attached activity, the click does nothing beyond clearing the flag.
				if(act != null) {
					intent = new Intent(act, PCWizardActivity.class);
					startActivity(intent);
					// The host is finished after the wizard starts, so going back from the wizard
					// does not return to this screen.
					act.finish();
				}
			}
		});
		((Button)rootView.findViewById(R.id.btn_just_continue)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppSettings.setFirstStart(getContext(), false);

				Activity act = getActivity();
				if(act != null)
					act.finish();

			}
		});
		return rootView;
	}
}
