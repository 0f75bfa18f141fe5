/*
 * Shows a ColorMappingFragment in a titleless dialog for editing a list of gradient stops and
 * reports the result to a GradientListener. newInstance encodes the stops as JSON and stores them
 * beside a key, without a game ID, in arguments that the child fragment receives in onCreateView.
 * The window is sized on show from two float resources. OK passes the child's mappings to one
 * receiver and dismisses.
 */
package prinerex;

import app.fragments.ColorMappingFragment;
import app.input.GradientListener;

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
import de.brilevel.simdashboard.model.GradientStop;

/**
 * Dialog hosting a ColorMappingFragment and passing the edited color mapping back.
 */
public class GradientDialog extends DialogFragment {
	/**
	 * Preferred receiver on OK; it is a plain field, so it is gone after the framework recreates
	 * the dialog unless set again.
	 */
	private GradientListener listener;

	private ColorMappingFragment fragment;

	private static Bundle createArgs(List<GradientStop> mapping) {
		Bundle args = new Bundle();
		// GradientStop.toJson produces the string stored here, and the child fragment gets this
		// very Bundle.
		args.putString("ARG_MAPPING", GradientStop.toJson(mapping));
		return args;
	}

	private void sizeDialog(Dialog d) {
		getArguments();
		final TypedValue value = new TypedValue();
		// Each dimension is the display's pixel count times a float resource, truncated by the
		// cast; 0.75 on a 1920-pixel-tall screen gives 1440.
		getResources().getValue(2131165374, value, true);
		float dialogHeightRatio = value.getFloat();
		int dialogHeight = (int) (d.getContext().getResources().getDisplayMetrics().heightPixels * dialogHeightRatio);
		getResources().getValue(2131165375, value, true);
		float dialogWidthRatio = value.getFloat();
		int dialogWidth = (int) (d.getContext().getResources().getDisplayMetrics().widthPixels * dialogWidthRatio);
		if (d.getWindow() != null) {
			d.getWindow().setLayout(dialogWidth, dialogHeight);
		}
	}

	public static GradientDialog newInstance(String key, List<GradientStop> mapping) {
		GradientDialog f = new GradientDialog();
		//Supply arguments in a Bundle
		Bundle args = createArgs(mapping);
		args.putString("ARG_KEY", key);
		f.setArguments(args);
		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// requestFeature is only accepted before the window's content is set, so it is called as
		// soon as the dialog exists.
		d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		d.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dia) {
				sizeDialog((Dialog) dia);
			}
		});
		return d;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called from onCreate so the style is in place before onCreateDialog creates the dialog.
		setStyle(STYLE_NO_TITLE, 2131951923);
	}

	public void setListener(GradientListener listener) {
		this.listener = listener;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492993, container, false);

		FragmentManager fm = getChildFragmentManager();
		// The child manager restores a previously added fragment under this tag after recreation;
		// adding a new one only when none is found keeps a single child in the container.
		fragment = (ColorMappingFragment) fm.findFragmentByTag("TAG_FRAGMENT_GRADIENT");
		FragmentTransaction ft = fm.beginTransaction();
		if (fragment == null) {
			fragment = ColorMappingFragment.newInstance(getArguments());
			ft.add(2131296733, fragment, "TAG_FRAGMENT_GRADIENT").commit();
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
					fragment.showColorPicker();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// With no matching receiver the mappings are discarded, and dismiss() runs regardless.
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentActivity activity = getActivity();
				Fragment targetFragment = getTargetFragment();
				// The mappings go only to the first of these: the explicit listener, the hosting
				// activity, the target fragment.
				if (listener != null) {
					listener.onGradientChanged(fragment.getMappings());
				} else if (activity instanceof GradientListener) {
					((GradientListener) activity).onGradientChanged(fragment.getMappings());
				} else if (targetFragment instanceof GradientListener) {
					((GradientListener) targetFragment).onGradientChanged(fragment.getMappings());
				}
				dismiss();
			}
		});
		return root;
	}
}
