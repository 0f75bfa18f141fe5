/*
 * Shows a dialog that hosts a LayoutListFragment child and passes its selections on to an
 * AlertActionListener set from outside. newInstance stores the game id in the arguments.
 * onCreateView hands those same arguments to the child and registers this dialog as the child's
 * selection listener. onSelect closes the dialog once the listener accepts a choice. onResume
 * sizes the window to three quarters of the display width.
 */
package app.dashboard.ui;

import android.graphics.Point;

import listeners.AlertActionListener;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.LayoutListFragment;

public class AlarmFragment extends DialogFragment implements LayoutListFragment.LayoutSelectListener {

	//Instance Argument types
	private static final String ARG_GAMEID = "ARG_GAMEID";

	//other Stuff
	private AlertActionListener listener;
	/**
	 * Set in onCreateView, either found by tag or newly created there.
	 */
	private LayoutListFragment alarmDialog;

	private static Bundle createArguments(int gameId) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_GAMEID, gameId);
		return bundle;
	}

	public static AlarmFragment newInstance(int gameId) {
		AlarmFragment fragment = new AlarmFragment();
		Bundle args = createArguments(gameId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();

		//Adjust size when window is loaded
		Window window = getDialog().getWindow();
		// Each lookup is null-checked, and if any one is missing the window keeps its default
		// size.
		if(window != null) {
			Point size = new Point();
			WindowManager wmgr = window.getWindowManager();
			if(wmgr != null) {
				Display display = wmgr.getDefaultDisplay();
				if (display != null) {
					display.getSize(size);

					//Size proportional to display size
					int width = (int) (size.x * 0.75);
					// Width is 75 percent of the display width, so 1080 px gives 810, and the
					// height follows the content.
					int height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setLayout(width, height);
					window.setGravity(Gravity.CENTER);
				}
			}
		}
	}

	@Override
	public boolean onSelect(int resId) {
		// dismiss() runs and true is returned only when a listener exists and accepts the selection.
		// With no listener, this always returns false.
		if(listener != null && listener.onAlertAction(resId)) {
			dismiss();
			return true;
		}
		return false;
	}

	/**
	 * The listener is held only in a field, not in the arguments, so a dialog rebuilt from its
	 * arguments has no listener until this is called again.
	 */
	public void setListener(AlertActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// no frame
		setStyle(1, 2131951930);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(2131492909, container, false);


		//Add the LayoutListFragment
		FragmentManager fm = getChildFragmentManager();
		this.alarmDialog = (LayoutListFragment) fm.findFragmentByTag("TAG_FRAGMENT_ALARMS");
		FragmentTransaction ft = fm.beginTransaction();
		// A child is created and added only when the tag lookup finds none, so a restored child is
		// not added a second time under the same tag.
		if(this.alarmDialog == null) {
			this.alarmDialog = LayoutListFragment.newInstance(getArguments());
			this.alarmDialog.setListener(this);
			ft.add(2131296411, this.alarmDialog, "TAG_FRAGMENT_ALARMS");
			ft.commit();
		}

		return view;
	}
}
