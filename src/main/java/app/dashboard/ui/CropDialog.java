/*
 * Shows a dialog that hosts an ImageCropFragment and reports the outcome through a CropCallback.
 * newInstance packs the image resource id, the size, a ratio string and a key into the arguments,
 * and onCreateView passes that whole Bundle on to the child fragment. The toggle button either
 * rotates the image or applies the aspect ratio, depending on whether the current crop is valid.
 * OK and Cancel each deliver to the first callback available, then call flipImage on the child and
 * dismiss. onResume sizes the window to 80 percent of the display width.
 */
package app.dashboard.ui;

import app.input.CropCallback;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.ImageCropFragment;

public class CropDialog extends DialogFragment {

	//Instance Argument types
	private static final String ARG_RESID = "ARG_RESID";
	private static final String ARG_WIDTH = "ARG_WIDTH";
	private static final String ARG_HEIGHT = "ARG_HEIGHT";
	/**
	 * Key under which the ratio string is stored.
	 */
	private static final String ARG_CRRECT = "ARG_CRRECT";
	private static final String ARG_KEY = "ARG_KEY";

	//other Stuff
	private CropCallback callback;
	/**
	 * Found by tag or newly created in onCreateView, before any button listener there can use it.
	 */
	private ImageCropFragment cropFragment;

	private static Bundle createArguments(int resId, int width, int height, String ratio) {
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_RESID, resId);
		bundle.putInt(ARG_WIDTH, width);
		bundle.putInt(ARG_HEIGHT, height);
		bundle.putString(ARG_CRRECT, ratio);
		return bundle;
	}

	public static CropDialog newInstance(String key, int resId, int width, int height, String ratio) {
		CropDialog fragment = new CropDialog();
		Bundle args = createArguments(resId,  width, height, ratio);
		// The key is added after the shared arguments, so only newInstance sets it. The child
		// fragment still receives it because it gets the whole Bundle.
		args.putString(ARG_KEY, key);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();

		//Adjust size when window is loaded
		Window window = getDialog().getWindow();
		// Resizing is skipped whenever the window, the window manager or the display is missing.
		if(window != null) {
			Point size = new Point();
			WindowManager wmgr = window.getWindowManager();
			if(wmgr != null) {
				Display display = wmgr.getDefaultDisplay();
				if (display != null) {
					display.getSize(size);

					//Size proportional to display size
					int width = (int) (size.x * 0.8);
					// Width is 80 percent of the display width, so 1080 px gives 864, and the
					// height follows the content.
					int height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setLayout(width, height);
					window.setGravity(Gravity.CENTER);
				}
			}
		}
	}

	/**
	 * Sets a callback for this dialog.
	 * When set, this callback has prio over the activity and the target fragment.
	 * @param callback Custom callback
	 */
	public void setCallback(CropCallback callback) {
		// The callback is kept only in a field, so a dialog rebuilt from its arguments starts
		// without it and falls back to the activity or the target fragment.
		this.callback = callback;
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

		final View view = inflater.inflate(2131492927, container, false);

		//Add the resource fragment
		FragmentManager fm = getChildFragmentManager();
		this.cropFragment = (ImageCropFragment) fm.findFragmentByTag("TAG_FRAGMENT_CROP");
		FragmentTransaction ft = fm.beginTransaction();
		// The child is created and added only when the tag lookup finds none, which avoids a
		// second copy after a restore.
		if(this.cropFragment == null) {
			this.cropFragment = ImageCropFragment.newInstance(getArguments());
			ft.add(2131296569, this.cropFragment, "TAG_FRAGMENT_CROP");
			ft.commit();
		}

		//Bind buttons
		LinearLayout buttonBar = view.findViewById(2131296473);
		Button okButton = buttonBar.findViewById(2131297045);
		Button cancelButton = buttonBar.findViewById(2131296975);
		final ImageView toggleRotation = buttonBar.findViewById(2131296696);
		// Tints the rotation icon with the OK button's current text color so both controls share
		// one color.
		toggleRotation.setColorFilter(okButton.getCurrentTextColor());

		//Toggle rotation when available
		toggleRotation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A valid crop is rotated, and otherwise the aspect ratio is applied. Each branch
				// also swaps the icon, so the icon shows the action just taken.
				if(cropFragment.isCropValid()) {
					cropFragment.rotateImage();
					toggleRotation.setImageDrawable(AppCompatResources.getDrawable(getContext(), 2131231127));
				} else {
					cropFragment.applyAspectRatio();
					toggleRotation.setImageDrawable(AppCompatResources.getDrawable(getContext(), 2131231214));
				}
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				androidx.fragment.app.FragmentActivity activity = getActivity();
				Fragment callbackFragment = getTargetFragment();
				// Priority order: the explicit callback, then the activity value, then the getTargetFragment()
				// fragment. If none implements CropCallback, the result is dropped but the dialog
				// still closes.
				if(callback != null) {
					// The crop rectangle is read from the child at click time, together with its
					// resource id.
					callback.onCropChanged(cropFragment.getResId(), cropFragment.getCropRect());
				} else if(activity instanceof CropCallback) {
					CropCallback callback = (CropCallback) activity;
					callback.onCropChanged(cropFragment.getResId(), cropFragment.getCropRect());
				} else if(callbackFragment instanceof CropCallback) {
					CropCallback callback = (CropCallback) callbackFragment;
					callback.onCropChanged(cropFragment.getResId(), cropFragment.getCropRect());
				}
				cropFragment.flipImage();
				dismiss();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				androidx.fragment.app.FragmentActivity activity = getActivity();
				Fragment callbackFragment = getTargetFragment();
				// Uses the same lookup order as OK, but reports only the resource id and passes no
				// crop rectangle.
				if(callback != null) {
					callback.onCropCanceled(cropFragment.getResId());
				} else if(activity instanceof CropCallback) {
					CropCallback callback = (CropCallback) activity;
					callback.onCropCanceled(cropFragment.getResId());
				} else if(callbackFragment instanceof CropCallback) {
					CropCallback callback = (CropCallback) callbackFragment;
					callback.onCropCanceled(cropFragment.getResId());
				}

				// Same ending as OK: flipImage, then dismiss(), even when no callback handled the
				// cancel.
				cropFragment.flipImage();
				dismiss();
			}
		});

		return view;
	}
}
