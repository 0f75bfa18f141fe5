/*
 * Shows a MapDownloadFragment inside a dialog and hands it this dialog's own arguments, a widget
 * id and a game id. On each resume the window is sized to 85% of the screen width on screens up to
 * 1024 px wide and 75% on wider ones. Dismissal is forwarded to a parent fragment that implements
 * OnDismissListener.
 */
package app.dashboard.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.brilevel.simdashboard.R;
import app.fragments.MapDownloadFragment;

/**
 * A simple {@link DialogFragment} subclass.
 * Hosts a MapDownloadFragment in its layout.
 */
public class MapDialogFragment extends DialogFragment {

    private MapDownloadFragment mapFragment;

    /**
     * The same Bundle is later passed unchanged to MapDownloadFragment.newInstance in
     * onCreateView.
     */
    private static Bundle createArguments(long widgetId, int gameId) {
        Bundle bundle = new Bundle();
        bundle.putLong("ARG_WIDGETID", widgetId);
        bundle.putInt("ARG_GAMEID", gameId);
        return bundle;
    }

    public static MapDialogFragment newInstance(long widgetId, int gameId) {
        MapDialogFragment fragment = new MapDialogFragment();
        fragment.setArguments(createArguments(widgetId, gameId));
        return fragment;
    }

    /**
     * Runs after the dialog window exists and re-applies the size on every resume. For example, a
     * 1080 px wide screen gets 0.75 × 1080 = 810 px, and an 800 px one gets 0.85 × 800 = 680 px.
     */
    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        Window window = dialog.getWindow();
        if (null != window) {
            Point point = new Point();
            WindowManager windowManager = window.getWindowManager();
            if (null != windowManager) {
                Display display = windowManager.getDefaultDisplay();
                if (null != display) {
                    display.getSize(point);
                    int screenWidth = point.x;
                    double percentage = screenWidth <= 1024 ? 0.85 : 0.75;
                    window.setLayout((int) (screenWidth * percentage), height);
                    window.setGravity(Gravity.CENTER);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title area, using the DialogTheme2 style.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme2);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Pass the dismissal on to the owning fragment if it listens for it
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DialogInterface.OnDismissListener) {
            DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener)parentFragment;
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.recyclerview_dialog, container, false);
        // The child is first looked up by tag, so after recreation the restored
        // MapDownloadFragment is reused instead of a second one being added. The transaction is
        // only committed when adding.
        FragmentManager fm = this.getChildFragmentManager();
        mapFragment = (MapDownloadFragment) fm.findFragmentByTag("TAG_FRAGMENT_MAPS");
        FragmentTransaction ft = fm.beginTransaction();
        if (null == mapFragment) {
            mapFragment = MapDownloadFragment.newInstance(this.getArguments());
            ft.add(R.id.mapDownloadFragment, mapFragment, "TAG_FRAGMENT_MAPS")
                    .commit();
        }
        return view;
    }
}
