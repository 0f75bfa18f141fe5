package app.dashboard.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.G_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.w_2;

import app.fragments.LayoutListFragment;

/**
 * Hosts a LayoutListFragment and passes its selections on to an optional listener.
 */
public class AlarmFragment extends e_2 implements LayoutListFragment.LayoutSelectListener {

	//Instance Argument types
	private static final String ARG_GAMEID = "ARG_GAMEID";

	//other Stuff
	private LayoutListFragment.LayoutSelectListener listener;
	private LayoutListFragment alarmDialog;

	private static Bundle createArguments(int gameId) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_GAMEID, gameId);
		return bundle;
	}

	public static AlarmFragment newInstance(int gameId) {
		AlarmFragment fragment = new AlarmFragment();
		Bundle args = createArguments(gameId);
		fragment.u3(args);
		return fragment;
	}

	@Override
	public void F2() {
		super.F2();

		//Adjust size when window is loaded
		Window window = S3().getWindow();
		if(window != null) {
			Point size = new Point();
			WindowManager wmgr = window.getWindowManager();
			if(wmgr != null) {
				Display display = wmgr.getDefaultDisplay();
				if (display != null) {
					// The dialog takes 75% of the display width (e.g. 1080 px gives 810) and wraps
					// its height. If the window, manager or display is null, the size is left
					// unchanged.
					display.getSize(size);

					//Size proportional to display size
					int width = (int) (size.x * 0.75);
					int height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setLayout(width, height);
					window.setGravity(Gravity.CENTER);
				}
			}
		}
	}

	@Override
	public boolean onSelect(int resId) {
		// P3() runs and true is returned only when a listener exists and accepts the selection.
		// With no listener, this always returns false.
		if(listener != null && listener.onSelect(resId)) {
			P3();
			return true;
		}
		return false;
	}

	public void setListener(LayoutListFragment.LayoutSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void l2(Bundle savedInstanceState) {
		super.l2(savedInstanceState);
		// no frame
		c4(1, 2131951930);
	}

	@Override
	public View p2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.p2(inflater, container, savedInstanceState);
		View view = inflater.inflate(2131492909, container, false);


		//Add the LayoutListFragment
		w_2 fm = d1();
		this.alarmDialog = (LayoutListFragment) fm.j0("TAG_FRAGMENT_ALARMS");
		G_2 ft = fm.p();
		// A child already registered under "TAG_FRAGMENT_ALARMS" is reused as is. setListener is
		// only called on a newly created child.
		if(this.alarmDialog == null) {
			this.alarmDialog = LayoutListFragment.newInstance(c1());
			this.alarmDialog.setListener(this);
			ft.c(2131296411, this.alarmDialog, "TAG_FRAGMENT_ALARMS");
			ft.i();
		}

		return view;
	}
}
