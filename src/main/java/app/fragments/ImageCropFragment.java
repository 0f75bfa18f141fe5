/*
 * Shows an image resource in a crop view and keeps the crop rectangle the user last set. Four
 * values are read from a bundle by readArguments: the image resource id, the crop rectangle, and a
 * target width and height. readArguments runs when arguments are set, and again in onCreateView,
 * from the saved state if there is one and otherwise from the arguments. The host then drives the
 * view through the public methods and reads the result back with getCropRect and getResId.
 */
package app.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.canhub.cropper.CropImageView;

import app.util.AspectRatios;
import de.brilevel.simdashboard.R;

public class ImageCropFragment extends Fragment {
	private CropImageView cropView;
	private Rect cropRect;
	private int resId;

	private int width;
	private int height;

	/**
	 * Reads only the keys that are present, so a missing key leaves the current field value as it
	 * was. The rectangle is stored as the string produced by Rect.flattenToString.
	 */
	private void readArguments(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey("ARG_RESID")) {
			resId = savedInstanceState.getInt("ARG_RESID");
		}
		if (savedInstanceState.containsKey("ARG_CRRECT")) {
			cropRect = Rect.unflattenFromString(savedInstanceState.getString("ARG_CRRECT"));
		}
		if (savedInstanceState.containsKey("ARG_WIDTH")) {
			width = savedInstanceState.getInt("ARG_WIDTH");
		}
		if (savedInstanceState.containsKey("ARG_HEIGHT")) {
			height = savedInstanceState.getInt("ARG_HEIGHT");
		}

	}

	private void setupCropView(ViewGroup rootView, Bundle savedInstanceState) {
		rootView.setClipToPadding(false);
		// Saved state takes priority over the arguments, so a recreated fragment shows the
		// rectangle the user had set rather than the initial one.
		if (savedInstanceState != null) {
			readArguments(savedInstanceState);
		} else if(getArguments() != null) {
			readArguments(getArguments());
		}
		cropView = (CropImageView) rootView.findViewById(R.id.cropImageView);
		// An OutOfMemoryError while loading the image or applying the rectangle is swallowed,
		// which leaves the view without them.
		try {
			// A resource id of 0 means no image. In that case neither the image nor the release
			// listener is set, but the stored rectangle is still applied.
			if(resId != 0) {
				cropView.setImageResource(resId);
				cropView.setOnSetCropOverlayReleasedListener(new CropImageView.OnSetCropOverlayReleasedListener() {
					@Override
					public void onCropOverlayReleased(Rect mCropRect) {
						// Keeps the rectangle from the last release of the overlay so
						// onSaveInstanceState and getCropRect can return it.
						cropRect = mCropRect;
					}
				});
			}
			cropView.setCropRect(cropRect);
		} catch (OutOfMemoryError ignored) {
		}
	}

	public static ImageCropFragment newInstance(Bundle savedInstanceState) {
		ImageCropFragment newInst = new ImageCropFragment();
		newInst.setArguments(savedInstanceState);
		return newInst;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ARG_RESID", resId);
		// A null rectangle is left out, so the restored fragment keeps whatever rectangle its
		// arguments held.
		if (cropRect != null)
			outState.putString("ARG_CRRECT", cropRect.flattenToString());
	}

	public void rotateImage() {
		cropView.clearAspectRatio();
	}

	public void flipImage() {
		if(cropView != null)
			cropView.clearImage();
	}

	public Rect getCropRect() {
		return cropRect;
	}

	public int getResId() {
		return resId;
	}

	/**
	 * Reports whether the crop view holds a fixed aspect ratio, which applyAspectRatio sets.
	 */
	public boolean isCropValid() {
		return cropView.isFixAspectRatio();
	}

	public void applyAspectRatio() {
		// The pair's elements are cast to Integer, so AspectRatios.forSize must return Integer
		// values. When no ratio is found for the width and height, 16:9 is used.
		Pair ratio = AspectRatios.forSize(width, height);
		if(ratio != null) {
			cropView.setAspectRatio((Integer) ratio.first, (Integer) ratio.second);
		}
		else {
			cropView.setAspectRatio(16, 9);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_imagecrop, container, false);
		setupCropView((ViewGroup) rootView, savedInstanceState);
		return rootView;
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// Reading here fills the fields as soon as newInstance runs, before any view exists.
		readArguments(args);
	}
}
