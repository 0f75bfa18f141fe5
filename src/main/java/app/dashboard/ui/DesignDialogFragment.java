/*
 * Shows a dialog that hosts the layout grid as a child fragment and passes the grid's add, remove,
 * click and save actions on to an outer listener set with setListener. Add, remove and item clicks
 * set actionTaken. The touch-gesture flag is read from the arguments in setArguments. onCreate
 * reads it again from saved state when there is one, and otherwise from the arguments. When the
 * dialog was opened by a touch gesture and closes within three seconds with no action taken,
 * onDismiss shows a tip toast.
 */
package app.dashboard.ui;

import app.fragments.LayoutGridFragment;
import app.util.ToastUtils;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.LayoutInfo;

public class DesignDialogFragment  extends DialogFragment implements LayoutGridFragment.LayoutActionListener {

    /**
     * Key names used both in the argument bundle and in the bundle read by
     * restoreFromTouchGesture.
     */
    private final static String ARG_GAMEID = "ARG_GAMEID";
    private final static String ARG_FROMTOUCHGESTURE = "ARG_FROMTOUCHGESTURE";

    private LayoutGridFragment.LayoutActionListener listener;
    private boolean fromTouchGesture = false;
    /**
     * Set by add, remove and item click, but not by onSaved; only onDismiss reads it.
     */
    private boolean actionTaken = false;
    /**
     * Set in onCreate; this is where the three-second tip window starts.
     */
    private long openedAtMillis;


    /**
     * Leaves the flag untouched when the key is absent, so it keeps the default false or any value
     * read earlier.
     */
    private void restoreFromTouchGesture(Bundle savedInstanceState)
    {
        if (savedInstanceState.containsKey(ARG_FROMTOUCHGESTURE))
            fromTouchGesture = savedInstanceState.getBoolean(ARG_FROMTOUCHGESTURE);

    }

    private static Bundle createArgs(int gameId, boolean fromTouchGesture)
    {
        Bundle args = new Bundle();
        args.putInt(ARG_GAMEID, gameId);
        args.putBoolean(ARG_FROMTOUCHGESTURE, fromTouchGesture);

        return args;
    }

    public static DesignDialogFragment newInstance(int gameId, boolean fromTouchGesture) {
        DesignDialogFragment fragment = new DesignDialogFragment();
        Bundle args = createArgs(gameId, fromTouchGesture);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * The size is recomputed on each resume from the current display width: a 1080 px wide display
     * gives a 972 px dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window != null)
        {
            Point size = new Point();

            WindowManager wMgr = window.getWindowManager();
            if (wMgr != null)
            {
                Display display = wMgr.getDefaultDisplay();
                if (display != null) {
                    display.getSize(size);

                    // 90% of the screen width, height wraps the content
                    window.setLayout((int)((double)size.x * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                }
            }
        }

    }

    @Override
    public boolean onAddLayout(int layoutId) {
        // Counts as an action even without a listener; the result is the listener's answer, or
        // false when there is none.
        actionTaken = true;
        if (listener != null)
        {
            return listener.onAddLayout(layoutId);
        }

        return false;
    }

    @Override
    public void onSaved() {
        // A save alone does not set actionTaken, so the tip can still appear after it.
        if (listener != null)
        {
            listener.onSaved();
        }
    }

    public void setListener(LayoutGridFragment.LayoutActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Theme_DesignOverviewDialog);

        if (savedInstanceState != null) {
            restoreFromTouchGesture(savedInstanceState);
        }
        else if (getArguments() != null) {
            restoreFromTouchGesture(getArguments());
        }

        openedAtMillis = System.currentTimeMillis();
    }

    @Override
    public void onRemoveItem(int layoutId, LayoutInfo layoutInfo) {
        actionTaken = true;
        if (listener != null)
        {
            listener.onRemoveItem(layoutId, layoutInfo);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        if (fromTouchGesture && !actionTaken) {
            // Tip window check: opened at t, a dismiss at t+2500 ms shows the toast, while a
            // dismiss at t+3001 ms does not.
            if (System.currentTimeMillis() <= openedAtMillis + 3 * 1000)
                ToastUtils.make(getContext(), R.string.info_change_design_tip, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(LayoutInfo layoutInfo) {
        actionTaken = true;
        // The dialog closes only when a listener exists; without one the click is recorded but the
        // dialog stays open.
        if (listener != null)
        {
            listener.onItemClick(layoutInfo);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_designs, container, false);

        FragmentManager fManager = getChildFragmentManager();
        // The tag lookup prevents a second grid when the view is rebuilt while the child manager
        // still holds the first one.
        LayoutGridFragment overview = (LayoutGridFragment)fManager.findFragmentByTag("TAG_FRAGMENT_DESIGNOVERVIEW");
        FragmentTransaction transaction = fManager.beginTransaction();
        if (overview == null) {
            // The grid receives the same argument bundle, so it sees the game id and the touch
            // flag.
            overview = LayoutGridFragment.newInstance(getArguments());
            overview.setActionListener(this);
            transaction.add(R.id.fragment_designs, overview, "TAG_FRAGMENT_DESIGNOVERVIEW").commit();
        }


        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // Picks up the touch-gesture flag as soon as arguments are set, before onCreate runs.
        restoreFromTouchGesture(args);
    }
}
