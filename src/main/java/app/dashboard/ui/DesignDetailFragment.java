/*
 * Shows one design in a dialog with its title, description and image, plus a spinner of sources
 * that each map to an integer code. onCreate copies the arguments written by Factory.create into
 * fields, and onCreateView inflates the binding and the toolbar. onViewCreated then fills the
 * views and wires the confirm button, in that order. Each spinner change stores the chosen code in
 * selectedSlot and asks StatusRules for a status, which sets the status label, the badges, the
 * button text and designSelected. The confirm button reports selectedSlot to the hosting activity
 * through one of the three DesignDetailCallback methods, picked by designSelected and
 * isCommunityItem.
 */
package app.dashboard.ui;

import app.input.DesignHost;
import app.input.LayoutItem;

import app.util.GeometryUtils;
import app.util.IconCache;
import app.util.SourceNameMap;
import app.util.DashboardUtils;
import app.util.ViewGraphicsUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.RequestCreator;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.widget.DiagonalBadgeImageView;

import app.billing.StatusRules;
import app.prefs.DefaultPrefsSettings;
import theme.DialogHelper;
import app.image.LoadListener;

import de.brilevel.simdashboard.R;
import app.databinding.DesignDetailBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link DialogFragment} subclass.
 */
public final class DesignDetailFragment extends DialogFragment {

    /**
     * Argument keys. The Factory writes them and onCreate reads them back, so a rename must change both
     * sides.
     */
    private static final String KEY_DESIGN_INTO_TEXT = "KEY_DESIGN_INTO_TEXT";
    private static final String KEY_LAYOUT_ITEM = "KEY_LAYOUT_ITEM";
    private static final String KEY_CURRENTGAME = "KEY_CURRENTGAME";
    private static final String KEY_GAMEOFDESIGN = "KEY_GAMEOFDESIGN";
    private static final String KEY_NUMBEROFWIDGETSINDESIGN = "KEY_NUMBEROFWIDGETSINDESIGN";
    private static final String KEY_ISCOMMUNITYDESIGN_ITEM = "KEY_ISCOMMUNITYDESIGN_ITEM";
    private static final String KEY_ISINEDITMODE = "KEY_ISINEDITMODE";
    private static final String KEY_QRCODE_DATA = "KEY_QRCODE_DATA";

    /**
     * Companion for {@link DesignDetailFragment}.  Creates new instances with their arguments
     * stored in a {@link Bundle}.
     */
    public static final class Factory {
        /**
         * Private, so the shared static factory field is the only way to reach create.
         */
        private Factory() {}

        /**
         * Packs every value into the fragment's argument Bundle instead of fields, so the values
         * come back in onCreate even when the system recreates the fragment; designIntoTextRes is
         * a string resource id later passed to setText.
         */
        public DesignDetailFragment create(LayoutItem layoutItem,
                                           int designIntoTextRes,
                                           int currentGame,
                                           int gameOfDesign,
                                           int numberOfWidgetsInDesign,
                                           boolean isCommunityItem,
                                           boolean isEditMode,
                                           String localQRCode) {
            Bundle requestedBundle = new Bundle();
            requestedBundle.putParcelable(KEY_LAYOUT_ITEM, layoutItem);
            requestedBundle.putInt(KEY_DESIGN_INTO_TEXT, designIntoTextRes);
            requestedBundle.putInt(KEY_CURRENTGAME, currentGame);
            requestedBundle.putInt(KEY_GAMEOFDESIGN, gameOfDesign);
            requestedBundle.putInt(KEY_NUMBEROFWIDGETSINDESIGN, numberOfWidgetsInDesign);
            requestedBundle.putBoolean(KEY_ISCOMMUNITYDESIGN_ITEM, isCommunityItem);
            requestedBundle.putBoolean(KEY_ISINEDITMODE, isEditMode);
            requestedBundle.putString(KEY_QRCODE_DATA, localQRCode);
            DesignDetailFragment result = new DesignDetailFragment();
            result.setArguments(requestedBundle);
            return result;
        }
    }

    /**
     * Stateless shared instance; callers write DesignDetailFragment.factory.create(...).
     */
    public static final Factory factory = new Factory();

    /**
     * Set in onCreateView and used by bindDesignData, setupConfirmButton and all the listeners
     * they register.
     */
    private DesignDetailBinding binding;
    private LayoutItem layoutItem;

    /**
     * Holds the integer code of the chosen spinner entry. It stays -1 until the spinner listener
     * runs, and that listener also writes -1 when the position has no matching code.
     */
    private int selectedSlot = -1;
    private int widgetCount;
    private int currentGame;
    private int gameOfDesign;
    private boolean isCommunityItem;
    private boolean isEditMode;
    /**
     * True when the status for the chosen code is non-zero; it is set first in bindDesignData,
     * then on each spinner selection, and it routes the confirm click to onSlotConfirmed.
     */
    private boolean designSelected;
    /**
     * Defaults to empty so onQrCodeConfirmed gets "" rather than null when no QR string was
     * passed.
     */
    private String qrCodeData = "";

    /**
     * Implemented by the hosting activity; every call site checks getActivity() with instanceof
     * first, so an activity without it simply receives nothing.
     */
    public interface DesignDetailCallback {
        void onLayoutConfirmed(int slot, LayoutItem layoutItem);
        void onSlotConfirmed(int slot);
        void onQrCodeConfirmed(int slot, String qrCodeData);
    }

    public DesignDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView, so binding is already set when both helpers use it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindDesignData(view);
        setupConfirmButton(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle sourceBundle = getArguments();
        // With no argument Bundle every field keeps its default: layoutItem null, ints 0, booleans
        // false and qrCodeData "". Bundle.getInt and getBoolean also return 0 or false for a
        // missing key.
        layoutItem = sourceBundle != null ? (LayoutItem) sourceBundle.getParcelable(KEY_LAYOUT_ITEM) : null;

        Bundle incomingArguments = getArguments();
        if (incomingArguments != null) {
            currentGame = incomingArguments.getInt(KEY_CURRENTGAME);
        }

        Bundle supplementalArguments = getArguments();
        if (supplementalArguments != null) {
            gameOfDesign = supplementalArguments.getInt(KEY_GAMEOFDESIGN);
        }

        Bundle trailingArguments = getArguments();
        if (trailingArguments != null) {
            widgetCount = trailingArguments.getInt(KEY_NUMBEROFWIDGETSINDESIGN);
        }

        Bundle communityArguments = getArguments();
        if (communityArguments != null) {
            isCommunityItem = communityArguments.getBoolean(KEY_ISCOMMUNITYDESIGN_ITEM);
        }

        Bundle editArguments = getArguments();
        if (editArguments != null) {
            isEditMode = editArguments.getBoolean(KEY_ISINEDITMODE);
        }

        Bundle qrCodeArguments = getArguments();
        if (qrCodeArguments != null) {
            String qrData = qrCodeArguments.getString(KEY_QRCODE_DATA);
            if (qrData != null) {
                qrCodeData = qrData;
            }
        }

        // Drops the dialog's title area; theme 0 lets DialogFragment pick its default theme for
        // this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DesignDetailBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        Toolbar tb = root.findViewById(R.id.toolbar);

        // The only handled action calls dismiss. Every click is reported as consumed.
        tb.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.action_add_dashwidget) {

                dismiss();
            }
            return true;
        });
        tb.inflateMenu(R.menu.dialog_menu);
        Menu menu = tb.getMenu();
        // The close icon goes on the add-widget item, which the listener above treats as a close
        // action; a missing menu or item just skips the icon.
        MenuItem addWidgetItem = menu != null ? menu.findItem(R.id.action_add_dashwidget) : null;
        if (addWidgetItem != null) {
            IconCache.setMenuIcon(getContext(), R.drawable.baseline_close_24,
                    addWidgetItem);
        }

        return root;
    }

    /**
     * The dialog exists by onStart, so DialogHelper.apply restyles its window on every start;
     * getDialog is null when the fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dlg = getDialog();
        if (dlg != null) {
            DialogHelper.apply(dlg);
        }
    }


    /**
     * Fills the intro text, spinner, status label and image, and then installs the spinner
     * listener that keeps those views in step with the selection.
     */
    private void bindDesignData(View rootView) {
        Bundle incomingArguments = getArguments();
        if (incomingArguments != null) {
            int displayTextResId = incomingArguments.getInt(KEY_DESIGN_INTO_TEXT);
            binding.introText.setText(displayTextResId);
        }

        // The platform flags and the host activity, or null if it is not a DesignHost, decide
        // which entries the name map contains.
        boolean[] lockedGames = DefaultPrefsSettings.getSelectedPlatformFlags(getContext());
        Map<String, Integer> rawDeviceMapping = SourceNameMap.companion.buildNameMap(getContext(),
                lockedGames,
                (getActivity() instanceof DesignHost) ? (DesignHost) getActivity() : null);

        // Parallel lists: the spinner shows deviceNames[i], and deviceTypes[i] is the code for
        // that same position.
        List<String> deviceNames = new ArrayList<>();
        List<Integer> deviceTypes = new ArrayList<>();

        // preferredIndex finds the design's own game and currentIndex the current game. Both stay
        // -1 when absent, and a duplicate code keeps the last match.
        int preferredIndex = -1;
        int currentIndex = -1;
        int localIndex = 0;

        // The map's iteration order becomes the spinner's order.
        for (Map.Entry<String, Integer> entry : rawDeviceMapping.entrySet()) {
            String sourceName = entry.getKey();
            int gamespace = entry.getValue();
            deviceNames.add(sourceName);
            deviceTypes.add(gamespace);

            if (gameOfDesign == gamespace) {
                preferredIndex = localIndex;
            }

            // A currentGame below 1 never matches, so 0 leaves currentIndex at -1.
            if (currentGame >= 1 && currentGame == gamespace) {
                currentIndex = localIndex;
            }

            localIndex++;
        }

        // Example with entries A→3 and B→5, gameOfDesign 5 and currentGame 3: preferredIndex is 1
        // and currentIndex is 0. Outside edit mode, a status of 0 for code 5 moves the selection
        // to 1, otherwise it stays at 0. In edit mode with 3 found, this block is skipped and 0 is
        // kept.
        if (!isEditMode || currentIndex < 0) {
            if (preferredIndex >= 0 &&
                    StatusRules.checker.resolveStatus(getContext(), (getActivity() instanceof DesignHost) ? (DesignHost) getActivity() : null, widgetCount, gameOfDesign)
                            == 0) {
                currentIndex = preferredIndex;
            } else if (currentIndex < 0) {
                currentIndex = 0;
            }
        }

        // Status for the code at the chosen position, or for -1 when the list is too short, as
        // with an empty map where currentIndex is 0 and the size is 0.
        int initialStatus = StatusRules.checker.resolveStatus(
                getContext(),
                (getActivity() instanceof DesignHost) ? (DesignHost) getActivity() : null,
                widgetCount,
                deviceTypes.size() > currentIndex ? deviceTypes.get(currentIndex) : -1);
        applyStatusLabel(binding.statusText, initialStatus);

        ArrayAdapter<String> deviceAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.spinner_layout,
                deviceNames);
        deviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.gameSpinner.setAdapter(deviceAdapter);
        binding.gameSpinner.setSelection(currentIndex);

        // Gives the confirm button a routing decision even before any spinner event.
        designSelected = initialStatus != 0;

        // Show title, description and image when a layout item is available.
        if (layoutItem != null) {
            binding.titleText.setText(layoutItem.getTitle(getContext()));
            binding.descriptionText.setText(layoutItem.getDescription(getContext()));
            CharSequence descriptionText = binding.descriptionText.getText();
            // An empty description is hidden so no blank text block remains.
            if (descriptionText == null || descriptionText.length() == 0) {
                binding.descriptionText.setVisibility(View.GONE);
            }
            // The listener below sets badges from the status when the request started, not from
            // later spinner changes, which update the badges themselves.
            final int initialStatusValue = initialStatus;
            // A null request means no image is loaded and no badge update happens here.
            RequestCreator request = DashboardUtils.loadImage(getContext(), layoutItem);
            if (request != null) {
                // noFade shows the image at once without the cross-fade.
                RequestCreator preparedRequest = request.noFade();
                if (preparedRequest != null) {
                    preparedRequest.into(binding.designImage, new LoadListener() {
                        @Override
                        public void onComplete() {
                            // The loaded drawable is copied into the backdrop view, and both views
                            // get black behind it.
                            binding.designImage.setBackgroundColor(android.graphics.Color.BLACK);
                            binding.backdropImage.setImageDrawable(binding.designImage.getDrawable());
                            binding.backdropImage.setBackgroundColor(android.graphics.Color.BLACK);

                            Context ctx = getContext();
                            // A null context means the fragment is no longer attached when loading
                            // finishes, so resizing is skipped.
                            if (ctx != null) {
                                // 1. Get the CoordinatorLayout behavior of the scroll view
                                CoordinatorLayout.LayoutParams layoutParams =
                                        binding.scrollView.getLayoutParams()
                                                instanceof CoordinatorLayout.LayoutParams ?
                                                (CoordinatorLayout.LayoutParams) binding.scrollView.getLayoutParams() : null;

                                // The overlay height only applies when the scroll view is driven
                                // by AppBarLayout.ScrollingViewBehavior.
                                if (layoutParams != null
                                        && layoutParams.getBehavior() instanceof AppBarLayout.ScrollingViewBehavior) {

                                    AppBarLayout.ScrollingViewBehavior behavior =
                                            (AppBarLayout.ScrollingViewBehavior)
                                                    layoutParams.getBehavior();

                                    // 2. Read the screen metrics from the dialog's display
                                    DisplayMetrics m = new DisplayMetrics();
                                    Dialog d = getDialog();
                                    if (d != null) {
                                        Window window = d.getWindow();
                                        if (window != null) {
                                            WindowManager windowManager = window.getWindowManager();
                                            if (windowManager != null) {
                                                Display defaultDisplay = windowManager.getDefaultDisplay();
                                                if (defaultDisplay != null) {
                                                    // If any step is null, m keeps heightPixels 0, so
                                                    // the screen-based candidate below becomes 0.
                                                    defaultDisplay.getMetrics(m);
                                                }
                                            }
                                        }
                                    }

                                    // 3. Image height from dialog height, 144dp and 60% of the screen height
                                    int maxAllowedHeight = GeometryUtils.maxOfInts(
                                            (int) (rootView.getHeight() * 0.75f), // 75% of dialog height
                                            ViewGraphicsUtils.dpToPxRounded(DesignDetailFragment.this.getContext(), 144),
                                            (int) (m.heightPixels * 0.6f)
                                    );

                                    // The scroll view overlaps the app bar by this many pixels.
                                    // For example, a 1000 px root gives a 750 px candidate and a
                                    // 2000 px screen a 1200 px one.
                                    behavior.setOverlayTop(maxAllowedHeight);
                                }
                            }

                            // Badges are applied only now, after the image is in place.
                            updateBadgeVisibility(layoutItem != null && layoutItem.isValid(), initialStatusValue != 0,
                                    binding.designImage, binding.backdropImage);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the same black backgrounds and badges are applied, so
                            // both outcomes leave the views in the same state.
                            binding.designImage.setBackgroundColor(android.graphics.Color.BLACK);
                            binding.backdropImage.setBackgroundColor(android.graphics.Color.BLACK);

                            updateBadgeVisibility(layoutItem != null && layoutItem.isValid(), initialStatusValue != 0,
                                    binding.designImage, binding.backdropImage);
                        }
                    });
                }
            }
        }

        binding.gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the position to its code, or to -1 when it is out of range, before the
                // status is recomputed with the current widget count.
                int selectedPosition = binding.gameSpinner.getSelectedItemPosition();
                setSelectedSlot(selectedPosition >= 0 && deviceTypes.size() > selectedPosition ? deviceTypes.get(selectedPosition) : -1);
                int spinnerRc = StatusRules.checker.resolveStatus(getContext(), (getActivity() instanceof DesignHost) ? (DesignHost) getActivity() : null, getWidgetCount(), getSelectedSlot());
                applyStatusLabel(binding.statusText, spinnerRc);
                updateBadgeVisibility(getLayoutItem() != null && getLayoutItem().isValid(), spinnerRc != 0,
                        binding.designImage, binding.backdropImage);

                // designSelected must be updated here because the confirm listener reads it on
                // click.
                setDesignSelected(spinnerRc != 0);
                // Status 0 gets its own label; every other status shows the add-widget label.
                switch (spinnerRc) {
                    case 0:
                        binding.confirmButton.setText(2131887241);
                        break;
                    case 1:
                    case 2:
                        binding.confirmButton.setText(R.string.button_addwidget);
                        break;
                    default:
                        binding.confirmButton.setText(R.string.button_addwidget);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Registers the click handler only; all decisions use the field values current at click time.
     */
    private void setupConfirmButton(View rootView) {
        // designSelected is checked before isCommunityItem, so a non-zero status sends
        // onSlotConfirmed even for community items. The dialog closes on every click, whether or
        // not a callback fires.
        binding.confirmButton.setOnClickListener(v -> {
            // Close the dialog, then report the chosen game to the hosting activity (the purchase
            // screen that onSlotConfirmed opens removes the activity's fragments, this one too)
            dismiss();
            // Nothing is reported unless ButtonCodes.isValidCode accepts selectedSlot, so a
            // rejected slot just closes the dialog.
            if (ButtonCodes.isValidCode(selectedSlot)) {
                if (designSelected) {
                    if (getActivity() instanceof DesignDetailCallback) {
                        ((DesignDetailCallback) getActivity()).onSlotConfirmed(selectedSlot);
                    }
                } else if (isCommunityItem) {
                    // The community path also needs a layoutItem; without one the click reports
                    // nothing.
                    if (layoutItem != null && getActivity() instanceof DesignDetailCallback) {
                        ((DesignDetailCallback) getActivity()).onLayoutConfirmed(selectedSlot, layoutItem);
                    }
                } else {
                    // The remaining case sends the QR string, which is "" when none was passed.
                    if (getActivity() instanceof DesignDetailCallback) {
                        ((DesignDetailCallback) getActivity()).onQrCodeConfirmed(selectedSlot, qrCodeData);
                    }
                }
            }
        });
    }

    public LayoutItem getLayoutItem() {
        return layoutItem;
    }

    public int getWidgetCount() {
        return widgetCount;
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    /**
     * Called from the spinner listener; the setters change only fields and refresh no view.
     */
    public void setSelectedSlot(int selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public void setDesignSelected(boolean designSelected) {
        this.designSelected = designSelected;
    }

    /**
     * An invalid layout always gets the secondary badge whatever the status; a valid one gets the
     * primary badge for a non-zero status and no badge for 0. Null views are skipped.
     */
    private void updateBadgeVisibility(boolean isValid, boolean hasMismatch, @Nullable DiagonalBadgeImageView... badges) {
        for (DiagonalBadgeImageView b : badges) {
            if (b != null) {
                if (!isValid) {
                    DashboardUtils.applySecondaryBadge(getContext(), b);
                } else {
                    if (hasMismatch) {
                        DashboardUtils.applyPrimaryBadge(getContext(), b);
                    } else {
                        b.setBadgeVisibility(false);
                    }
                }
            }
        }
    }

    /**
     * Hides the label for 0 and shows different texts for 1 and 2; any other value leaves the
     * label as it was, and a null view is ignored.
     */
    private void applyStatusLabel(TextView target, int filloutState) {
        switch (filloutState) {
            case 0:
                if (target != null) target.setVisibility(View.GONE);
                break;
            case 1:
                if (target != null) target.setVisibility(View.VISIBLE);
                if (target != null) target.setText(2131890021);
                break;
            case 2:
                if (target != null) target.setVisibility(View.VISIBLE);
                if (target != null) target.setText(2131890020);
                break;
        }
    }
}
