/*
 * Wraps a LapDataFragment in a titleless dialog so a list of DashboardItem entries can be edited
 * and returned through a ColorSelectListener's onLapDataValuesChanged. newInstance writes the
 * items as JSON, plus a key and game ID, into the arguments that onCreateView forwards to the
 * child fragment. Sizing happens when the dialog is shown. OK takes the child's laps, gives them
 * to one receiver and dismisses, while Cancel dismisses without delivering anything.
 */
package prinerex;

import app.fragments.LapDataFragment;
import app.input.ColorSelectListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardItem;

import java.util.List;

/**
 * Dialog hosting a LapDataFragment and passing the edited lap data values back.
 */
public class LapDataValuesDialog extends DialogFragment {
	/**
	 * Consulted before the activity and target fragment on OK; it lives only in this instance, not
	 * in the arguments, so recreation clears it.
	 */
	private ColorSelectListener listener;

	private LapDataFragment fragment;

	private static Bundle createArgs(List<DashboardItem> items) {
		Bundle args = new Bundle();
		// The items become one JSON string under this key so the whole list fits in the Bundle the
		// child fragment is given.
		args.putString("ARG_LAPDATAVALUES", DashboardItem.toJson(items));
		return args;
	}

	private void sizeDialog(Dialog d) {
		getArguments();
		final TypedValue value = new TypedValue();
		// A float resource scales each screen dimension; for example 0.625 on a 2400-pixel-tall
		// display yields a window 1500 pixels high.
		getResources().getValue(2131165304, value, true);
		float dialogHeightRatio = value.getFloat();
		int dialogHeight = (int) (d.getContext().getResources().getDisplayMetrics().heightPixels * dialogHeightRatio);
		getResources().getValue(2131165305, value, true);
		float dialogWidthRatio = value.getFloat();
		int dialogWidth = (int) (d.getContext().getResources().getDisplayMetrics().widthPixels * dialogWidthRatio);
		if (d.getWindow() != null) {
			d.getWindow().setLayout(dialogWidth, dialogHeight);
		}
	}

	public static LapDataValuesDialog newInstance(String key, List<DashboardItem> lapDataValues, int gameID) {
		LapDataValuesDialog f = new LapDataValuesDialog();
		//Supply arguments in a Bundle
		Bundle args = createArgs(lapDataValues);
		args.putString("ARG_KEY", key);
		args.putInt("ARG_GAMEID", gameID);
		f.setArguments(args);
		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// This must come before the window gets content, because Window.requestFeature does not
		// accept features afterwards.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dia) {
				// getResources() inside sizeDialog throws on a detached fragment, so sizing is
				// skipped if the fragment is gone when the show event fires.
				if (getActivity() != null) {
					sizeDialog((Dialog) dia);
				}
			}
		});
		return d;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style only takes effect if it is set before onCreateDialog, which is why it is
		// applied in onCreate.
		setStyle(STYLE_NO_TITLE, 2131951923);
	}

	public void setListener(ColorSelectListener listener) {
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492934, container, false);

		FragmentManager fm = getChildFragmentManager();
		// On recreation the child manager has already restored the fragment with this tag;
		// creating it only when absent avoids stacking a duplicate in the container.
		fragment = (LapDataFragment) fm.findFragmentByTag("TAG_FRAGMENT_LAPDATAVALUES");
		FragmentTransaction ft = fm.beginTransaction();
		if (fragment == null) {
			fragment = LapDataFragment.newInstance(getArguments());
			ft.add(R.id.fragment_container, fragment, "TAG_FRAGMENT_LAPDATAVALUES").commit();
		} else {
			// The restored child is given the dialog's current arguments rather than being
			// replaced.
			fragment.setArguments(getArguments());
		}
		LinearLayout main = root.findViewById(R.id.main);
		Button btnReset = main.findViewById(R.id.btnReset);
		Button btnCancel = main.findViewById(R.id.btnCancel);
		Button btnOk = main.findViewById(R.id.btnOK);
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fragment != null) {
					fragment.showEditDialog(null);
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// When no receiver matches, the laps are not delivered, yet dismiss() still runs.
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				Fragment targetFragment = getTargetFragment();
				// When any receiver applies, exactly one is called, checked in this order:
				// listener, then activity, then target fragment.
				if (listener != null) {
					listener.onLapDataValuesChanged(fragment.getLaps());
				} else if (activity instanceof ColorSelectListener) {
					((ColorSelectListener) activity).onLapDataValuesChanged(fragment.getLaps());
				} else if (targetFragment instanceof ColorSelectListener) {
					((ColorSelectListener) targetFragment).onLapDataValuesChanged(fragment.getLaps());
				}
				dismiss();
			}
		});
		return root;
	}
}
