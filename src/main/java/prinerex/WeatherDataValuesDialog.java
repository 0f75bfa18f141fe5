/*
 * Presents a WeatherListFragment in a titleless dialog for editing ProfileEntry values and returns
 * them through a WeatherDataListener. newInstance encodes the entries with
 * ProfileEntry.toPrettyJson and stores them with a key and game ID in the arguments, which
 * onCreateView passes to the child fragment. When the dialog is shown, its window is sized from
 * two float resources. OK hands the child's weather data to one receiver and dismisses, while
 * Cancel only dismisses.
 */
package prinerex;

import app.fragments.WeatherListFragment;
import app.input.WeatherDataListener;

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
import de.brilevel.simdashboard.model.ProfileEntry;

import java.util.List;

/**
 * Dialog hosting a WeatherListFragment and passing the edited weather data values back.
 */
public class WeatherDataValuesDialog extends DialogFragment {
	/**
	 * Takes priority over the activity and target fragment on OK; as an ordinary field it is not
	 * restored with the dialog, so setListener must be called again after recreation.
	 */
	private WeatherDataListener listener;

	private WeatherListFragment fragment;

	private static Bundle createArgs(List<ProfileEntry> weatherDataValues) {
		Bundle args = new Bundle();
		// The entries are kept as one pretty-printed JSON string, and the child fragment is
		// created from this same Bundle.
		args.putString("ARG_WEATHERDATAVALUES", ProfileEntry.toPrettyJson(weatherDataValues));
		return args;
	}

	private void sizeDialog(Dialog d) {
		getArguments();
		final TypedValue value = new TypedValue();
		// Window size follows the display: a float resource times the pixel count, cast to int;
		// 0.95 of a 1081-pixel height is about 1026.95, truncated to 1026.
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

	public static WeatherDataValuesDialog newInstance(String key, List<ProfileEntry> weatherDataValues, int gameID) {
		WeatherDataValuesDialog f = new WeatherDataValuesDialog();
		//Supply arguments in a Bundle
		Bundle args = createArgs(weatherDataValues);
		args.putString("ARG_KEY", key);
		args.putInt("ARG_GAMEID", gameID);
		f.setArguments(args);
		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// Requested right after creation because a window feature cannot be added once content has
		// been set.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dia) {
				// Skipping sizing when getActivity() is null keeps getResources() from throwing
				// after the fragment has been detached.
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
		// Applied in onCreate because onCreateDialog, which runs later, is where the style is
		// read.
		setStyle(STYLE_NO_TITLE, 2131951923);
	}

	public void setListener(WeatherDataListener listener) {
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492934, container, false);

		FragmentManager fm = getChildFragmentManager();
		// Finding a child under this tag means the child manager restored it; a new fragment is
		// created and added only when none exists, so recreation does not add a second one.
		fragment = (WeatherListFragment) fm.findFragmentByTag("TAG_FRAGMENT_WEATHERDATAVALUES");
		FragmentTransaction ft = fm.beginTransaction();
		if (fragment == null) {
			fragment = WeatherListFragment.newInstance(getArguments());
			ft.add(R.id.fragment_container, fragment, "TAG_FRAGMENT_WEATHERDATAVALUES").commit();
		} else {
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
					fragment.showWeatherPicker(null);
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// If no receiver matches, the weather data is lost but dismiss() still runs.
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				Fragment targetFragment = getTargetFragment();
				// Whichever receiver comes first among the listener, the hosting activity and the
				// target fragment gets the data, and the rest are not called.
				if (listener != null) {
					listener.onWeatherDataChanged(fragment.getWeatherData());
				} else if (activity instanceof WeatherDataListener) {
					((WeatherDataListener) activity).onWeatherDataChanged(fragment.getWeatherData());
				} else if (targetFragment instanceof WeatherDataListener) {
					((WeatherDataListener) targetFragment).onWeatherDataChanged(fragment.getWeatherData());
				}
				dismiss();
			}
		});
		return root;
	}
}
