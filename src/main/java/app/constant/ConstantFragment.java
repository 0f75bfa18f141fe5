/*
 * Packs an image resource, a text resource, a show-image flag and a hint string into the
 * fragment's argument Bundle in newInstance, and onCreateView reads them back to fill the layout.
 * Because the values live in the arguments, they come back when Android recreates the fragment.
 */
package app.constant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.brilevel.simdashboard.R;

/**
 * A wizard step that only informs: an image, a text and an optional hint below it. It stores
 * nothing, so its page is always complete.
 */
public class ConstantFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_TEXT = "text";
    private static final String ARG_SHOW_IMAGE = "showImage";
    private static final String ARG_HINT = "hint";

    /**
     * A resource id of 0 means none: for imageRes the image is hidden, and for textRes the text
     * view keeps what the layout gives it.
     */
    public static ConstantFragment newInstance(int imageRes, int textRes, boolean showImage, String hint) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        args.putInt(ARG_TEXT, textRes);
        args.putBoolean(ARG_SHOW_IMAGE, showImage);
        args.putString(ARG_HINT, hint);
        ConstantFragment fragment = new ConstantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View root = inflater.inflate(R.layout.fragment_page_constant, container, false);
        ImageView image = root.findViewById(R.id.constant_image);
        // Both conditions must hold, so showImage true with imageRes 0 still hides the image.
        if (args.getBoolean(ARG_SHOW_IMAGE) && args.getInt(ARG_IMAGE) != 0) {
            image.setImageResource(args.getInt(ARG_IMAGE));
        } else {
            // GONE, not INVISIBLE, so the hidden image takes no space in the layout.
            image.setVisibility(View.GONE);
        }
        if (args.getInt(ARG_TEXT) != 0) {
            ((TextView) root.findViewById(R.id.constant_text)).setText(args.getInt(ARG_TEXT));
        }
        TextView hint = root.findViewById(R.id.constant_hint);
        String hintText = args.getString(ARG_HINT);
        // A null or empty hint hides the hint view; any other string is shown as given.
        if (TextUtils.isEmpty(hintText)) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setText(hintText);
        }
        return root;
    }
}
