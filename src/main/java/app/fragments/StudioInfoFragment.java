package app.fragments;

import app.util.DashboardUtils;
import app.util.IconCache;
import app.util.NetUtils;
import app.prefs.AppSettings2;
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

/**
 * Info screen for the studio link: shows the address to open and, when enabled, the password, and
 * keeps the screen on while it is shown.
 */
public class StudioInfoFragment extends Fragment {

    private TextView linkText;
    private TextView passwordText;
    private AppCompatImageView toggleButton;

    private boolean expanded = false;


    /**
     * Runs from p2 while the view is created. The text views must be assigned before updateInfo at
     * the end, because updateInfo skips any view that is still null.
     */
    private void setupViews(ViewGroup view, Bundle savedInstanceState) {
        view.setClipToPadding(false);

        // Saved state wins over the arguments. Arguments are used only on first creation.
        if (savedInstanceState != null) restoreState(savedInstanceState);
        else if (c1() != null) restoreState(c1());

        // The screen is forced on here regardless of the preference. applyKeepScreenOn later sets
        // it back to the stored setting.
        DashboardUtils.setKeepScreenOn(Y0(), true);

        // -1 is the collapsed value. The toggle below switches between -1 and 0.15.
        setOverlayAlpha(-1f);

        linkText = view.findViewById(R.id.txt_link);
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the context and the clipboard service may be null, and either one makes the
                // tap do nothing. The copied text is whatever updateInfo last wrote into the view.
                Context context = e1();
                if (context != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("SIM Dashboard Studio Link", linkText.getText());
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(e1(), "Link copied to ClipBoard!", Toast.LENGTH_SHORT).show();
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
                // expanded is not saved, so every new view starts collapsed with the left chevron
                // and -1.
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
     * Has an effect only when the host is a MainActivity. Any other host ignores the value.
     */
    private void setOverlayAlpha(float value) {
        androidx.fragment.app.j_2 host = Y0();
        if (host instanceof MainActivity) {
            ((MainActivity) host).setScreenBrightness(value);
        }
    }

    /**
     * Can run again from F2, so it only rewrites the views and never creates them.
     */
    private void updateInfo() {
        // Address lookup order: Wi-Fi IP, then the tether address, then a fixed placeholder text
        // when both are empty.
        String ipString = NetUtils.getWifiIpString(e1());
        if (TextUtils.isEmpty(ipString)) {
            ipString = NetUtils.getTetherAddress();
            if (TextUtils.isEmpty(ipString))
                ipString = "IpAddressOfYourDevice";
        }
        String url = "http://" + ipString;
        if (LoginSession.getInstance() != null) {
            int port = LoginSession.getInstance().getPort();
            if (port != 80) {
                url += ":" + port;
            }
        }

        if (linkText != null)
            linkText.setText(url);

        boolean usePassword = AppSettings2.getBooleanPref(e1(), "pref_studio_usepassword", true);
        String password = AppSettings2.getStringPref(e1(), "pref_studio_password", "");
        // The password is shown only when the setting is on (default true) and a non-empty
        // password is stored. Otherwise the line is removed from the layout with GONE.
        if (usePassword && !TextUtils.isEmpty(password)) {
            if (passwordText != null) {
                passwordText.setText(DashboardUtils.getStringSafe(e1(), R.string.password, "Password") + ": " + password);
                passwordText.setVisibility(View.VISIBLE);
            }
        } else {
            if (passwordText != null)
                passwordText.setVisibility(View.GONE);
        }
    }

    @Override
    public void B2() {
        super.B2();
    }

    @Override
    public void F2() {
        super.F2();
        updateInfo();
    }

    @Override
    public void G2(Bundle outState) {
        super.G2(outState);
    }

    /**
     * Sets screen-on back to the user's preference and restores the -1 value. It always returns
     * false.
     */
    public boolean applyKeepScreenOn() {
        DashboardUtils.setKeepScreenOn(Y0(), AppSettings2.getBooleanPref(e1(), "pref_keepscreenon", false));
        setOverlayAlpha(-1f);

        // The warning toast appears whenever the studio always-on setting is off.
        if (!AppSettings2.isStudioAlwaysOn(e1()))
            Toast.makeText(e1(), R.string.keepscreenon_warning, Toast.LENGTH_LONG).show();

        return false;
    }

    @Override
    public void o2(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_studiofragment, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_help);
        IconCache.setMenuIcon(e1(), R.drawable.ic_help_outline_white_24dp, menuItem);
        if (menuItem != null)
            menuItem.setTitle(R.string.help);

        super.o2(menu, inflater);
    }

    @Override
    public View p2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_studioinfo, container, false);
        setupViews((ViewGroup) rootView, savedInstanceState);
        w3(true);
        return rootView;
    }

    @Override
    public void u3(Bundle args) {
        super.u3(args);
        restoreState(args);
    }

    @Override
    public boolean z2(MenuItem item) {
        if (item.getItemId() == R.id.menu_help) {
            DashboardUtils.openUrl(e1(), DashboardUtils.buildHelpUrl(e1(), "SIM_Dashboard_App/Design_Editor/SIM_Dashboard_Studio"));
            return true;
        }

        return super.z2(item);
    }

    /**
     * The bundle is empty, so the restoreState call made through u3 gets no values.
     */
    public static StudioInfoFragment newInstance() {
        StudioInfoFragment fragment = new StudioInfoFragment();
        Bundle args = new Bundle();
        fragment.u3(args);
        return fragment;
    }
}
