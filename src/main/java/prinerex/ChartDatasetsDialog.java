/*
 * Hosts a ChartSettingsFragment inside a titleless dialog and hands the edited chart datasets to a
 * ChartDatasetsListener. newInstance serialises the datasets to JSON and stores them with a key
 * and game ID in the arguments Bundle, which onCreateView passes to the child fragment. The window
 * is sized only once the dialog is shown. OK reads the datasets back from the child, delivers them
 * to the first receiver that applies and dismisses, while Cancel only dismisses.
 */
package prinerex;

import app.fragments.ChartSettingsFragment;
import app.input.ChartDatasetsListener;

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
import de.brilevel.simdashboard.model.ChartDataset;

import java.util.List;

/**
 * Dialog hosting a ChartSettingsFragment and passing the edited chart datasets back.
 */
public class ChartDatasetsDialog extends DialogFragment {
	/**
	 * Tried first on OK; it is not in the arguments Bundle, so a dialog the framework recreates
	 * has none until setListener is called again.
	 */
	private ChartDatasetsListener listener;

	private ChartSettingsFragment fragment;

	private static Bundle createArgs(List<ChartDataset> chartDatasets) {
		Bundle args = new Bundle();
		// The datasets are stored as one JSON string under this key, and the child fragment
		// receives this same Bundle.
		args.putString("ARG_CHARTDATASETS", ChartDataset.Companion.toJson2(chartDatasets));
		return args;
	}

	private void sizeDialog(Dialog d) {
		getArguments();
		final TypedValue value = new TypedValue();
		// Both dimensions scale the display size by a float resource; a value of 0.85 on a screen
		// 1081 pixels tall gives about 918.85, which the int cast truncates to 918.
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

	public static ChartDatasetsDialog newInstance(String key, List<ChartDataset> chartDatasets, int gameID) {
		ChartDatasetsDialog f = new ChartDatasetsDialog();
		//Supply arguments in a Bundle
		Bundle args = createArgs(chartDatasets);
		args.putString("ARG_KEY", key);
		args.putInt("ARG_GAMEID", gameID);
		f.setArguments(args);
		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// Window.requestFeature only works before content is set, which is why this runs while the
		// dialog is still being built.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dia) {
				// sizeDialog calls getResources(), which throws once the fragment is detached, so
				// a late show event leaves the window at its default size.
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
		// setStyle has to run before onCreateDialog builds the dialog, and onCreate comes before
		// it.
		setStyle(DialogFragment.STYLE_NO_TITLE, 2131951923);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492934, container, false);

		FragmentManager fm = getChildFragmentManager();
		// After recreation the child manager restores the earlier fragment under this tag; reusing
		// it avoids adding a second copy to the container.
		fragment = (ChartSettingsFragment) fm.findFragmentByTag("TAG_FRAGMENT_CHARTDATASETS");
		FragmentTransaction ft = fm.beginTransaction();
		if (fragment == null) {
			fragment = ChartSettingsFragment.Companion.newInstance(getArguments());
			ft.add(R.id.fragment_container, fragment, "TAG_FRAGMENT_CHARTDATASETS").commit();
		} else {
			fragment.setArguments(getArguments());
		}
		LinearLayout main = root.findViewById(R.id.main);
		Button btnReset = main.findViewById(R.id.btnReset);
		Button btnCancel = main.findViewById(R.id.btnCancel);
		Button btnOk = main.findViewById(R.id.btnOK);
		btnReset.setOnClickListener(v -> onResetClick(v));
		btnCancel.setOnClickListener(v -> onCancelClick(v));
		btnOk.setOnClickListener(v -> onOkClick(v));
		return root;
	}


	private void onResetClick(View v) {
		if (fragment != null) {
			fragment.reset();
		}
	}

	private void onCancelClick(View v) {
		dismiss();
	}

	/**
	 * If no receiver matches, the result is dropped but dismiss() still runs.
	 */
	private void onOkClick(View v) {
		FragmentActivity activity = getActivity();
		Fragment targetFragment = getTargetFragment();
		// Only the first receiver found in this order gets the datasets: the explicit listener,
		// then the hosting activity, then the target fragment.
		if (listener != null) {
			listener.onChartDatasetsChanged(fragment.getChartDatasets());
		} else if (activity instanceof ChartDatasetsListener) {
			((ChartDatasetsListener) activity).onChartDatasetsChanged(fragment.getChartDatasets());
		} else if (targetFragment instanceof ChartDatasetsListener) {
			((ChartDatasetsListener) targetFragment).onChartDatasetsChanged(fragment.getChartDatasets());
		}
		dismiss();
	}

	public void setListener(ChartDatasetsListener listener) {
		this.listener = listener;
	}
}
