/*
 * Wraps a ScaleSettingsFragment child in a dialog sized to 90% of the screen width. newInstance
 * packs two ratios, a size mode and a how-to flag into the arguments, and the same bundle is
 * passed on to the child. OK reports the child's size mode through setLayoutOffset, and Cancel
 * calls onServiceStarted. The callback target is the explicit listener first, then the hosting
 * activity, then the parent fragment, and only the first match that fits is notified.
 */
package app.dashboard.ui;

import app.fragments.ScaleSettingsFragment;
import app.input.ItemSource;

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
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.brilevel.simdashboard.R;

public class ScreenScaleDialogFragment extends DialogFragment {
    //Bundle Arguments
    private final static String ARG_ORIGINAL_RATIO = "ARG_ORIGINAL_RATIO";
    private final static String ARG_DEST_RATIO = "ARG_DEST_RATIO";
    private final static String ARG_SIZE_MODE = "ARG_SIZE_MODE";
    private final static String ARG_SHOW_HOWTO_OPEN = "ARG_SHOW_HOWTO_OPEN";

    /**
     * This field is held only by this instance. A fragment the system recreates has it null and
     * falls back to the activity or parent fragment.
     */
    private ItemSource listener;

    private ScaleSettingsFragment scaleFragment;

    /**
     * Argument keys under which the values are stored. ScaleSettingsFragment receives this exact
     * bundle.
     */
    private static Bundle buildArgs(float origRatio, float destRatio, int sizes, boolean showHowToOpen) {
        Bundle args = new Bundle();
        args.putFloat(ARG_ORIGINAL_RATIO, origRatio);
        args.putFloat(ARG_DEST_RATIO, destRatio);
        args.putInt(ARG_SIZE_MODE, sizes);
        args.putBoolean(ARG_SHOW_HOWTO_OPEN, showHowToOpen);
        return args;
    }

    public static ScreenScaleDialogFragment newInstance(float origRatio, float destRatio, int sizes, boolean showHowToOpen) {
        ScreenScaleDialogFragment fragment = new ScreenScaleDialogFragment();
        fragment.setArguments(buildArgs(origRatio, destRatio, sizes, showHowToOpen));
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        //90% of the screen width
        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();

            WindowManager wm = window.getWindowManager();
            // If there is no window manager or display, the dialog keeps its default size.
            if(wm == null)
                return;
            Display display = wm.getDefaultDisplay();
            if(display == null)
                return;
            display.getSize(size);

            // A screen 1080 px wide gives a dialog width of 972 px.
            int width = (int)(size.x * 0.9);

            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public void setListener(ItemSource listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.WhiteFrameDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.dialog_screenscale, container, false);

        FragmentManager fm = getChildFragmentManager();
        // After recreation the child manager restores the existing child under this tag. Reusing
        // it avoids adding a second copy, and the transaction is committed only when a new child
        // is added.
        scaleFragment = (ScaleSettingsFragment) fm.findFragmentByTag("TAG_FRAGMENT_SCREENSCALE");
        FragmentTransaction ft = fm.beginTransaction();
        if (scaleFragment==null) {
            scaleFragment = ScaleSettingsFragment.newInstance(getArguments());
            ft.add(R.id.scale_fragmentview, scaleFragment, "TAG_FRAGMENT_SCREENSCALE").commit();
        }

        final LinearLayout buttonbar = v.findViewById(R.id.buttonbar_panel);
        Button buttonOk = buttonbar.findViewById(R.id.buttonok);
        Button buttonCancel = buttonbar.findViewById(R.id.buttoncancel);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                Fragment parent = getParentFragment();
                if (listener != null) {
                    // The size mode is read from the child at the moment OK is tapped.
                    listener.setLayoutOffset(scaleFragment.getSizeMode());
                } else if (activity instanceof ItemSource) {
                    ((ItemSource) activity).setLayoutOffset(scaleFragment.getSizeMode());
                } else if (parent instanceof ItemSource) {
                    ((ItemSource) parent).setLayoutOffset(scaleFragment.getSizeMode());
                }

                dismiss();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                Fragment parent = getParentFragment();
                if (listener != null) {
                    // Cancel notifies the same target chosen in the same order, but through
                    // onServiceStarted.
                    listener.onServiceStarted();
                } else if (activity instanceof ItemSource) {
                    ((ItemSource) activity).onServiceStarted();
                } else if (parent instanceof ItemSource) {
                    ((ItemSource) parent).onServiceStarted();
                }
                dismiss();
            }
        });

        return v;
    }
}
