/*
 * Hosts a settings preference fragment inside a dialog. The fragment is chosen by a tag string and
 * built from a preference XML id given in the arguments. onCreate reads the arguments, and
 * onCreateView builds the help button, the subtitle button and the content fragment. onStart sizes
 * the window depending on orientation. The help and subtitle listeners are held through weak
 * references, so the dialog does not keep them alive. If a listener has been collected, its
 * notification is skipped.
 */
package app.dashboard.ui;

import app.fragments.Forza4SettingsFragment;
import app.fragments.Forza7SettingsFragment;
import app.fragments.SettingsPreferenceFragment;
import app.prefs.DefaultPrefsSettings;
import app.util.DashboardUtils;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import de.brilevel.simdashboard.R;

public class SettingsDialogFragment extends AppCompatDialogFragment {
    private boolean landscape;
    private int prefXmlId;
    private String fragmentTag;
    /**
     * This value is kept so that setSubtitle can be called before the view exists. onCreateView
     * applies it later.
     */
    private String subtitleText = "";

    private Button subtitleView;

    private WeakReference helpListener;

    private WeakReference tagListener;

    public static SettingsDialogFragment newInstance(String fragmentTag, int preffrg, String title, boolean land) {
        Bundle args = new Bundle();
        args.putString(ARG_FRAGMENT_TAG, fragmentTag);
        args.putInt(ARG_PREFXML, preffrg);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_LANDSCAPE, land);

        SettingsDialogFragment fragment = new SettingsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.WhiteFrameDialogStyle_NoTitle;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sets a lower bound on the window width in pixels. In landscape, a screen 1920 px wide
        // gives 1440 px. In portrait, a screen 480 px wide gives 432 px, which is raised to 500
        // px.
        final int MIN_WIDTH = 500;

        Window window = getDialog().getWindow();
        if (window != null) {
            Point size = new Point();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getSize(size);
            //Check if we're in landscape or portrait mode and then adjust the width of the dialog window
            double wndwidth = MIN_WIDTH;
            if (landscape) {
                wndwidth = Math.max(MIN_WIDTH, (int) (size.x * 0.75));
            } else {
                wndwidth = Math.max(MIN_WIDTH, (int) (size.x * 0.9));
            }

            window.setLayout((int) wndwidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // title is filled in onCreate, which runs before this callback.
        getDialog().setTitle(title);
    }

    /**
     * Passes the fragment tag so the listener can tell which settings page asked for help.
     */
    protected void notifyHelpRequested() {
        if (helpListener != null) {
            OnHelpRequestedListener listener = (OnHelpRequestedListener)helpListener.get();
            if (listener != null)
                listener.onHelpRequested(fragmentTag);
        }
    }

    /**
     * Passes this dialog along so the listener can act on it, for example to close it.
     */
    protected void notifyTagChosen() {
        if (tagListener != null) {
            OnTagChosenListener listener = (OnTagChosenListener)tagListener.get();
            if (listener != null)
                listener.onTagChosen(fragmentTag, SettingsDialogFragment.this);
        }
    }

    /**
     * A null or empty tag gives the plain preference fragment. The isEmpty check also keeps null
     * out of the string switch, which would throw.
     */
    protected SettingsPreferenceFragment createContentFragment() {
        if (TextUtils.isEmpty(fragmentTag))
            return SettingsPreferenceFragment.newInstance(prefXmlId);

        SettingsPreferenceFragment fragment;
        switch (fragmentTag) {
            case "Forza7SettingsFragment":
                fragment = Forza7SettingsFragment.newInstance(prefXmlId);
                break;
            case "ForzaH4SettingsFragment":
                String url = "";
                String helpText = "";
                String labelSW = "";
                String descSW = "";
                // The switch label, description, help URL and help text are filled only when the
                // platform flag at index 4 is set. Otherwise they are passed as empty strings.
                boolean[] selPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
                if (selPlatforms[4]) {
                    labelSW = DashboardUtils.getStringOrEmpty(getContext(), R.string.title_fh4softwarewheel);
                    descSW = DashboardUtils.getStringOrEmpty(getContext(), R.string.desc_fh4softwarewheel);
                    url = DashboardUtils.getHelpPageUrl(getContext(), 44);
                    helpText = "Click to open the FH4 Help page";
                }
                fragment = Forza4SettingsFragment.newInstance(prefXmlId, labelSW, descSW, url, helpText);
                break;
            default:
                fragment = SettingsPreferenceFragment.newInstance(prefXmlId);
                break;
        }
        return fragment;
    }

    public void setHelpListener(OnHelpRequestedListener listener) {
        this.helpListener = new WeakReference(listener);
    }

    /**
     * Stores the text and listener for a later onCreateView. If the view already exists, it is
     * updated and shown right away.
     */
    public void setSubtitle(String text, OnTagChosenListener tagListener) {
        this.tagListener = new WeakReference<>(tagListener);
        this.subtitleText = text;
        if (this.subtitleView != null) {
            this.subtitleView.setText(text);
            this.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    protected String title;

    private static final String ARG_FRAGMENT_TAG = "ARG_FRAGMENT_TAG";
    private static final String ARG_PREFXML = "ARG_PREFXML";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_LANDSCAPE = "ARG_LANDSCAPE";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the arguments were set by newInstance. Without them getArguments() is null.
        landscape = getArguments().getBoolean(ARG_LANDSCAPE);
        title = getArguments().getString(ARG_TITLE);
        prefXmlId = getArguments().getInt(ARG_PREFXML);
        fragmentTag = getArguments().getString(ARG_FRAGMENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.dialog_settings, null);

        final Button buttonHelp = (Button) v.findViewById(R.id.buttonhelp);
        buttonHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyHelpRequested();
                dismiss();
            }
        });

        this.subtitleView = (Button) v.findViewById(R.id.txtDocumentationSubTitle);
        this.subtitleView.setText(subtitleText);
        // The subtitle is made visible only for non-empty text. Otherwise its visibility is
        // whatever the layout declares.
        if (!TextUtils.isEmpty(this.subtitleText))
            this.subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 notifyTagChosen();
             }
         });

        SettingsPreferenceFragment f = createContentFragment();
        if (f != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace removes any fragment already in the container, such as one restored by the
            // child manager, so only the new one is shown.
            ft.replace(R.id.fragmentSettingsEntry, f);
            ft.commit();
        }

        return v;
    }

    /**
     * Receives the dialog's fragment tag when the help button is tapped, just before the dialog
     * dismisses itself.
     */
    public interface OnHelpRequestedListener {
        public void onHelpRequested(String fragmentTag);
    }

    /**
     * Receives the tag and the dialog when the subtitle is tapped. The dialog stays open in this
     * case.
     */
    public interface OnTagChosenListener {
        public void onTagChosen(String fragmentTag, SettingsDialogFragment callingDialog);
    }
}
