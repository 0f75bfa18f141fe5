/*
 * Shows a link and an optional password for the studio, and keeps the screen on while the view
 * exists. The link uses the Wi-Fi address, then the tethering address, then a placeholder text,
 * and adds the LoginSession port when it is not 80. setupViews wires the views during onCreateView
 * and ends with updateInfo, which onResume runs again. Tapping the link copies it to the
 * clipboard. The chevron switches between two values that setOverlayAlpha passes to a MainActivity
 * host.
 */
package app.fragments;

import app.util.DashboardUtils;
import app.util.IconCache;
import app.util.NetUtils;
import app.prefs.DefaultPrefsSettings;
import app.bytes.LoginSession;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.MainActivity;

public class StudioInfoFragment extends Fragment {

    private TextView linkText;
    private TextView passwordText;
    private AppCompatImageView toggleButton;

    /**
     * Whether the chevron is in its expanded state. It is not saved, so it starts collapsed after
     * recreation.
     */
    private boolean expanded = false;


    /**
     * Runs from onCreateView while the view is created. The text views must be assigned before updateInfo at
     * the end, because updateInfo skips any view that is still null.
     */
    private void setupViews(ViewGroup view, Bundle savedInstanceState) {
        // Children may draw into the root's padding area.
        view.setClipToPadding(false);

        if (savedInstanceState != null) restoreState(savedInstanceState);
        else if (getArguments() != null) restoreState(getArguments());

        // The screen stays on from setup onward. applyKeepScreenOn later sets it from the user
        // preference.
        DashboardUtils.setKeepScreenOn(getActivity(), true);

        // Starts collapsed, matching expanded = false and the left chevron set below.
        setOverlayAlpha(-1f);

        linkText = view.findViewById(R.id.txt_link);
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if (context != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        // The clip holds the link exactly as shown, including any port suffix.
                        ClipData clip = ClipData.newPlainText("SIM Dashboard Studio Link", linkText.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getContext(), "Link copied to ClipBoard!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        passwordText = view.findViewById(R.id.txt_password);


        toggleButton = view.findViewById(R.id.btn_expand);
        toggleButton.setImageResource(R.drawable.ic_chevron_left_white_24dp);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, sending 0.15 when expanded and -1 when collapsed, with
                // the chevron pointing right or left to match.
                expanded = !expanded;
                setOverlayAlpha(expanded ? 0.15f : -1f);
                toggleButton.setImageResource(expanded ? R.drawable.ic_chevron_right_white_24dp : R.drawable.ic_chevron_left_white_24dp);
            }
        });

        updateInfo();
    }

    private void restoreState(Bundle savedInstanceState) {

    }

    /**
     * When the fragment is not attached, getActivity returns null and the instanceof check skips
     * the call.
     */
    private void setOverlayAlpha(float value) {
        androidx.fragment.app.FragmentActivity host = getActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).setScreenBrightness(value);
        }
    }

    /**
     * Can run again from onResume, so it only rewrites the views and never creates them.
     */
    private void updateInfo() {
        String ipString = NetUtils.getWifiIpString(getContext());
        if (TextUtils.isEmpty(ipString)) {
            ipString = NetUtils.getTetherAddress();
            if (TextUtils.isEmpty(ipString))
                ipString = "IpAddressOfYourDevice";
        }
        String url = "http://" + ipString;
        // The port is appended only when it is not 80: port 8080 adds ":8080", while port 80 or a
        // null session leaves the plain address.
        if (LoginSession.getInstance() != null) {
            int port = LoginSession.getInstance().getPort();
            if (port != 80) {
                url += ":" + port;
            }
        }

        if (linkText != null)
            linkText.setText(url);

        boolean usePassword = DefaultPrefsSettings.getBooleanPref(getContext(), "pref_studio_usepassword", true);
        String password = DefaultPrefsSettings.getStringPref(getContext(), "pref_studio_password", "");
        // The password line shows only when the use-password preference is on (default true) and a
        // non-empty password is stored. Otherwise the view is removed from the layout.
        if (usePassword && !TextUtils.isEmpty(password)) {
            if (passwordText != null) {
                passwordText.setText(DashboardUtils.getStringSafe(getContext(), R.string.password, "Password") + ": " + password);
                passwordText.setVisibility(View.VISIBLE);
            }
        } else {
            if (passwordText != null)
                passwordText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateInfo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets keep-screen-on from pref_keepscreenon (default off), resets the host value to -1, and
     * shows a warning when studio always-on is disabled. It always returns false.
     */
    public boolean applyKeepScreenOn() {
        DashboardUtils.setKeepScreenOn(getActivity(), DefaultPrefsSettings.getBooleanPref(getContext(), "pref_keepscreenon", false));
        setOverlayAlpha(-1f);

        if (!DefaultPrefsSettings.isStudioAlwaysOn(getContext()))
            Toast.makeText(getContext(), R.string.keepscreenon_warning, Toast.LENGTH_LONG).show();

        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_studiofragment, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_help);
        IconCache.setMenuIcon(getContext(), R.drawable.ic_help_outline_white_24dp, menuItem);
        if (menuItem != null)
            menuItem.setTitle(R.string.help);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_studioinfo, container, false);
        setupViews((ViewGroup) rootView, savedInstanceState);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Each arguments bundle is also passed to restoreState as soon as it is set.
        restoreState(args);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_help) {
            // Opens the studio help page built by DashboardUtils.buildHelpUrl.
            DashboardUtils.openUrl(getContext(), DashboardUtils.buildHelpUrl(getContext(), "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The bundle is empty, so the restoreState call made through setArguments gets no values.
     */
    public static StudioInfoFragment newInstance() {
        StudioInfoFragment fragment = new StudioInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
