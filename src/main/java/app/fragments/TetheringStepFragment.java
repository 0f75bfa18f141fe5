/*
 * A wizard step that reports whether tethering is active and offers a shortcut to the system
 * tethering settings. While the step is shown to the user, a main-thread handler checks the state
 * every 1500 ms. Each check writes the state into the wizard Page's data under "usb", notifies the
 * page, and updates the status icon, text and settings button. onCreate gets the Page from the
 * host's PageFragmentCallbacks using the key given to newInstance, so onAttach has to run first.
 */
package app.fragments;

import app.util.DialogHelper;
import app.util.DashboardUtils;
import app.util.NetUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;

public class TetheringStepFragment extends VisibilityAwareFragment {
    /**
     * The fragment argument representing the key for this fragment.
     */
    private static final String ARG_KEY = "key";

    /**
     * Set in onAttach and cleared in onDetach; it is only used in onCreate to look up the page.
     */
    private PageFragmentCallbacks callbacks;
    private String key;
    private Page page;
    private TextView statusText;
    private ImageView statusIcon;
    private android.widget.Button settingsButton;

    /**
     * Created on first use in setPolling and bound to the main looper, so each status check runs
     * on the UI thread.
     */
    private Handler handler;

    /**
     * Touches statusIcon, statusText and settingsButton, so it must run only after onCreateView has assigned
     * them.
     */
    private void refreshTetherStatus() {
        boolean usb = NetUtils.isTetherActive();

        // The result is stored under "usb" before page.notifyDataChanged() is called.
        page.getData().putBoolean("usb", usb);
        page.notifyDataChanged();

        // When tethering is active the icon turns green and the settings button is hidden. When it
        // is inactive the button is shown.
        statusIcon.setImageResource(usb ? R.drawable.ic_check_circle_green_24dp : R.drawable.ic_error_circle_yellow_24dp);
        statusText.setText(usb ? R.string.enabled : R.string.disabled);
        statusText.setVisibility(View.VISIBLE);
        settingsButton.setVisibility(usb ? View.GONE : View.VISIBLE);
    }

    /**
     * The key is the only argument; onCreate reads it back to find the Page.
     */
    public static TetheringStepFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);

        TetheringStepFragment fragment = new TetheringStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setPolling(boolean enable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());

        if (handler != null) {
            // Removing all pending callbacks first keeps at most one polling loop alive, whether
            // polling is being turned on or off.
            handler.removeCallbacksAndMessages(null);

            if (enable) {
                // The first check runs at once, then the runnable reposts itself every 1500 ms
                // until a later setPolling call removes it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshTetherStatus();
                        handler.postDelayed(this, 1500);
                    }
                });
            }
        }
    }

    @Override
    public void onHiddenToUser() {
        // Polling stops while the step is hidden and restarts with an immediate check when it is
        // shown.
        setPolling(false);
    }

    @Override
    public void onShownToUser() {
        setPolling(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement PageFragmentCallbacks, otherwise attaching fails at once. onCreate
        // depends on callbacks being set.
        if (!(context instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        callbacks = (PageFragmentCallbacks) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The page is looked up by the key passed to newInstance. callbacks must already be set by
        // onAttach.
        key = args.getString(ARG_KEY);
        page = callbacks.onGetPage(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_stepwizard_tethering, container, false);
        ((TextView) rootView.findViewById(android.R.id.title)).setText(page.getTitle());

        statusText = (TextView) rootView.findViewById(R.id.txt_status);
        statusIcon = (ImageView) rootView.findViewById(R.id.img_status_icon);
        settingsButton = rootView.findViewById(R.id.btn_settings);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent settingsPackage = new Intent();
                // Targets the settings app's tethering screen by explicit class name. If no
                // activity matches or starting it throws SecurityException, a failure dialog is
                // shown instead.
                settingsPackage.setClassName("com.android.settings", "com.android.settings.TetherSettings");
                if (DashboardUtils.hasActivityFor(getContext(), settingsPackage)) {
                    try {
                        startActivity(settingsPackage);
                        return;
                    } catch (SecurityException ex) {
                    }
                }
                DialogHelper.showOkDialog(getContext(), R.string.failed, R.string.action_failed_settings, null);
            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once the fragment is detached.
        callbacks = null;
    }
}
