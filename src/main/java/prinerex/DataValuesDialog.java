/*
 * Embeds a DataValueListFragment in a titleless dialog so a list of WidgetItem values can be
 * edited and returned through a DataValuesListener. newInstance turns the items into JSON and
 * keeps them, together with a key and game ID, in the arguments that onCreateView forwards to the
 * child. Window size is applied when the dialog is shown. OK collects the items from the child,
 * passes them to one receiver and dismisses, while Cancel dismisses without delivering.
 */
package prinerex;

import app.fragments.DataValueListFragment;
import app.input.DataValuesListener;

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

import java.util.List;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.WidgetItem;

/**
 * Dialog hosting a DataValueListFragment and passing the edited data values back.
 */
public class DataValuesDialog extends DialogFragment {
	/**
	 * Set through setListener and checked before the activity or target fragment; as a plain field
	 * it does not survive the dialog's recreation.
	 */
	private DataValuesListener listener;

	private DataValueListFragment fragment;

	private static Bundle createArgs(List<WidgetItem> items) {
		Bundle args = new Bundle();
		// The items go into the Bundle as a single JSON string, and onCreateView hands this Bundle
		// to the child fragment.
		args.putString("ARG_DATAVALUES", WidgetItem.toJson(items));
		return args;
	}

	private void sizeDialog(Dialog d) {
		getArguments();
		final TypedValue value = new TypedValue();
		// Height and width are each the display's pixel count times a float read from resources;
		// for example 0.5 on a 1080-pixel-wide display yields 540.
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

	public static DataValuesDialog newInstance(String key, List<WidgetItem> dataValues, int gameID) {
		DataValuesDialog f = new DataValuesDialog();
		//Supply arguments in a Bundle
		Bundle args = createArgs(dataValues);
		args.putString("ARG_KEY", key);
		args.putInt("ARG_GAMEID", gameID);
		f.setArguments(args);
		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// The no-title feature must be requested before any content is set on the window, so it is
		// done right after the dialog is created.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dia) {
				// Guarding on getActivity() keeps sizeDialog from calling getResources() on a
				// fragment that is no longer attached, which would throw.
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
		// Runs in onCreate because the style is only read later, when onCreateDialog builds the
		// dialog.
		setStyle(STYLE_NO_TITLE, 2131951923);
	}

	public void setListener(DataValuesListener listener) {
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492934, container, false);

		FragmentManager fm = getChildFragmentManager();
		fragment = (DataValueListFragment) fm.findFragmentByTag("TAG_FRAGMENT_DATAVALUES");
		FragmentTransaction ft = fm.beginTransaction();
		// A null result means a first creation. Otherwise the child manager has already restored
		// the fragment into the container, and it only gets the current arguments.
		if (fragment == null) {
			fragment = DataValueListFragment.newInstance(getArguments());
			ft.add(R.id.fragment_container, fragment, "TAG_FRAGMENT_DATAVALUES").commit();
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
					fragment.showItemPicker(null);
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// If none of the three receivers applies, the items are dropped and dismiss() still runs.
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				Fragment targetFragment = getTargetFragment();
				// Delivery order is fixed: an explicit listener wins, then the hosting activity,
				// then the target fragment, and at most one of them is called.
				if (listener != null) {
					listener.onDataValuesChanged(fragment.getItems());
				} else if (activity instanceof DataValuesListener) {
					((DataValuesListener) activity).onDataValuesChanged(fragment.getItems());
				} else if (targetFragment instanceof DataValuesListener) {
					((DataValuesListener) targetFragment).onDataValuesChanged(fragment.getItems());
				}
				dismiss();
			}
		});
		return root;
	}
}
