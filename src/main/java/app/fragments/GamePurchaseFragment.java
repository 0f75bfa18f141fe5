/*
 * Shows a game's in-app products as a list and opens a bottom sheet with the details of whichever
 * product is picked, from which a purchase can be started through MainActivity. Product states,
 * prices, price micros, currency and game id come in through the argument Bundle; setArguments
 * restores them at once, and setupViews turns them into PackageItems for an InventoryAdapter that
 * gets the fragment as its listener. onEventReceived fills the sheet, expands it and arms the buy
 * button with the chosen item. Meanwhile a RegionLoadTask, restarted on each resume and cancelled
 * on pause, fills the region string that is sent along with every purchase request.
 */
package app.fragments;

import app.util.AsyncExecutors;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.WindowInsetsHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.util.UserLockBottomSheetBehavior;
import de.brilevel.simdashboard.widget.CropImageView;
import de.brilevel.simdashboard.widget.IapIcon;

import app.billing.GameFeatures;
import app.billing.InventoryAdapter;
import app.billing.PackageItem;

import decoration.HorizontalInsetDecoration;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GamePurchaseFragment extends Fragment implements DialogHelper.ResultListener {

    private static final String ARG_PSTATE = "ARG_PSTATE";
    private static final String ARG_PRICES = "ARG_PRICES";
    private static final String ARG_PRICESMICROS = "ARG_PRICESMICROS";
    private static final String ARG_CURRENCY = "ARG_CURRENCY";

    private static final String ARG_GAMEID     = "ARG_GAMEID";

    /**
     * Left and right padding for list rows; starts at zero and is replaced by the system bar
     * insets in onApplyWindowInsets.
     */
    private HorizontalInsetDecoration insetRect = new HorizontalInsetDecoration(0, 0);

    /**
     * The three per-product arrays start sized by GameFeatures.getFlagCount(), but
     * restoreArguments swaps in whatever arrays the Bundle holds, so their lengths then depend on
     * the caller of newInstance.
     */
    private boolean[] productStates = new boolean[GameFeatures.getFlagCount()];
    private String[] prices = new String[GameFeatures.getFlagCount()];
    private long[] priceMicros=new long[GameFeatures.getFlagCount()];
    private int gameId = 0;
    private String currency = "";

    private List<PackageItem> items = new ArrayList<>();

    private Guideline topGuideline;
    private Guideline bottomGuideline;
    private BottomSheetBehavior bottomSheetBehavior;

    private RecyclerView recyclerView;

    private CropImageView iconImage;
    private TextView titleText;
    private TextView descriptionText;
    private TextView subtitleText;
    private TextView brandText;
    private TextView priceText;
    private TextView originalPriceText;
    private FloatingActionButton buyButton;
    private IapIcon iapIcon;

    private InventoryAdapter adapter;

    private RegionLoadTask currentTask;

    /**
     * Region value sent with purchases; it is reset to "-1" on each resume and only changes when a
     * RegionLoadTask finishes without being cancelled.
     */
    private String region = "-1";

    private float offset = 0;

    /**
     * Only keys present in the Bundle overwrite a field, so a Bundle missing e.g. ARG_CURRENCY
     * keeps the current currency (empty by default).
     */
    private void restoreArguments(Bundle arguments) {
        if (arguments.containsKey(ARG_PSTATE))
            productStates = arguments.getBooleanArray(ARG_PSTATE);
        if (arguments.containsKey(ARG_PRICES))
            prices = arguments.getStringArray(ARG_PRICES);
        if (arguments.containsKey(ARG_PRICESMICROS))
            priceMicros = arguments.getLongArray(ARG_PRICESMICROS);
        if (arguments.containsKey(ARG_CURRENCY))
            currency = arguments.getString(ARG_CURRENCY);
        if (arguments.containsKey(ARG_GAMEID))
            gameId = arguments.getInt(ARG_GAMEID);
    }

    private DividerItemDecoration createItemDecoration(int orientation) {
        // The divider drawable is tinted with the divider color via SRC_ATOP, then handed to a
        // DividerItemDecoration that follows the list's orientation.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.listview_divider);
        drawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.divider), PorterDuff.Mode.SRC_ATOP);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), orientation);
        itemDecoration.setDrawable(drawable);

        return itemDecoration;
    }

    /**
     * Hides the sheet only when it is open in some way (expanded, dragging, settling, etc.);
     * already hidden or collapsed sheets are left alone and false is returned, which tryHideSheet
     * passes on to its caller.
     */
    private boolean collapseSheet() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            Context context = getContext();
            // With a context the subtitle is reset to the shop string joined with the types
            // string; without one only the title resource can be set, since the strings cannot be
            // looked up.
            if(context!=null)
                setActionBarSubtitle(DashboardUtils.getStringOrEmpty(context,R.string.InAppShop) + DashboardUtils.getStringOrEmpty(context,R.string.libTypesDash));
            else
                setActionBarTitleRes(R.string.InAppShop);
            return true;
        }
        return false;
    }

    /**
     * Ends the activity's loading indicator; it is called once, after the list has first been laid
     * out.
     */
    private void refreshMainActivity(){
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity) {
            ((MainActivity)activity).hideLoading();
        }
    }

    /**
     * Setup the views
     */
    private void setupViews(@NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the fragment arguments when both exist.
        container.setClipToPadding(false);

        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
        } else if (getArguments() != null) {
            restoreArguments(getArguments());
        }

        final View sheetArtView = container.findViewById(R.id.sheetArt);
        topGuideline = (Guideline) sheetArtView.findViewById(R.id.topInset);
        bottomGuideline = (Guideline) sheetArtView.findViewById(R.id.bottomInset);

        // The sheet starts hidden and, when the custom behavior class is used, cannot be dragged
        // by the user, so it only opens through onEventReceived and closes through collapseSheet.
        bottomSheetBehavior = BottomSheetBehavior.from(sheetArtView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        if(bottomSheetBehavior instanceof UserLockBottomSheetBehavior) {
            ((UserLockBottomSheetBehavior)bottomSheetBehavior).setDraggable(false);
        }
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // When the sheet closes, the action bar returns to the shop heading, the buy
                // button is hidden and the sheet content is scrolled back to the top so the next
                // product opens at its start.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    Context context = getContext();
                    if(context!=null)
                        setActionBarSubtitle(DashboardUtils.getStringOrEmpty(context,R.string.InAppShop) + DashboardUtils.getStringOrEmpty(context,R.string.libTypesDash));
                    else
                        setActionBarTitleRes(R.string.InAppShop);
                    buyButton.hide();
                    bottomSheet.scrollTo(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


        titleText = (TextView) container.findViewById(R.id.title);
        descriptionText = (TextView) container.findViewById(R.id.description);
        brandText = (TextView) container.findViewById(R.id.brand);
        subtitleText = (TextView) container.findViewById(R.id.subtitle);
        priceText = (TextView) container.findViewById(R.id.price);
        originalPriceText = (TextView) container.findViewById(R.id.price_original);
        buyButton = (FloatingActionButton) container.findViewById(R.id.action_button);
        iconImage = (CropImageView) container.findViewById(R.id.icon);
        iconImage.setOffset(0.0F, 0.0F);

        iapIcon = (IapIcon) container.findViewById(R.id.icon_view);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set in onEventReceived; a purchase starts only for a PackageItem that
                // is not selected, so tapping the button for a selected item does nothing here.
                if (buyButton.getTag() instanceof PackageItem) {
                    PackageItem item = (PackageItem) buyButton.getTag();
                    if (item != null && !item.isSelected()){
                        FragmentActivity activity = getActivity();
                        if(activity instanceof MainActivity) {
                            ((MainActivity)activity).startPurchase(item.getIndex(),region);
                        }
                    }
                }
            }
        });

        recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the loading indicator is
                // hidden only once, after the first layout pass.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                refreshMainActivity();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(insetRect);

        // The game id is normalized before the list is built from the restored state, price and
        // currency fields.
        items = PackageItem.buildList(getContext(), ButtonCodes.normalizeCode(gameId), productStates, prices, priceMicros, currency, 0);
        adapter = new InventoryAdapter(getContext(), items, this);

        DividerItemDecoration dividerItemDecoration = createItemDecoration(layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

    }

    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

        // Only the left and right system bar insets are used, as horizontal padding for the rows.
        Insets insets0 = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Decorations are invalidated only when updateInsets reports true, so repeated inset
        // passes with the same values do not re-lay out the rows.
        if (insetRect.updateInsets(insets0.left, insets0.right)) {
            recyclerView.invalidateItemDecorations();
        }

        // Returning CONSUMED stops these insets from being dispatched further to the list's
        // children.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Packs all product data into the arguments; setArguments below restores it into fields right
     * away, so the fragment holds the data before any view exists.
     */
    public static GamePurchaseFragment newInstance(int gameId, boolean[] pState, String[] prices, long[] priceMicros, String currency) {
        GamePurchaseFragment fragment = new GamePurchaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_GAMEID, gameId);
        args.putBooleanArray(ARG_PSTATE, pState);
        args.putStringArray(ARG_PRICES, prices);
        args.putLongArray(ARG_PRICESMICROS, priceMicros);
        args.putString(ARG_CURRENCY, currency);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when the host is not an AppCompatActivity or it has no support action bar.
     */
    private void setActionBarTitleRes(@StringRes int titleRes){
        FragmentActivity activity = getActivity();
        if(activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity)activity).getSupportActionBar();
            if(actionBar!=null)
                actionBar.setTitle(titleRes);
        }
    }

    private void setActionBarSubtitle(String subtitle){
        FragmentActivity activity = getActivity();
        if(activity instanceof androidx.appcompat.app.AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity)activity).getSupportActionBar();
            if(actionBar!=null)
                actionBar.setSubtitle(subtitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling here means the task's result is not delivered while paused, so the region
        // keeps its "-1" value until the next resume starts a new task.
        if (currentTask != null) {
            currentTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any earlier task is cancelled before a fresh one starts, so only the newest task can
        // write the region.
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        region = "-1";
        currentTask = new RegionLoadTask(getContext(), new RegionCallback() {
            @Override
            public void onRegionResult(String result) {
                region = result;
            }
        });
        currentTask.executeOnExecutor(AsyncExecutors.executor);

        Context context = getContext();

        // For game ids 64, 86 and 87 an extra hint dialog is shown on every resume while the
        // setting allows it; other ids show nothing.
        if (AppSettings.isShowFewDataValuesMsg(context)) {
            switch (gameId) {
                case 64:
                    DialogHelper.showOkDialog(getContext(), R.string.hint_title_shift, R.string.app_hint_shift, null);
                    break;
                case 86:
                    DialogHelper.showOkDialog(getContext(), R.string.hint_title_nfsshift2, R.string.app_hint_nfshift2, null);
                    break;
                case 87:
                    DialogHelper.showOkDialog(getContext(), R.string.hint_title_nfshot, R.string.app_hint_nfshot, null);
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Listener callback that opens the in-app billing info page from the string resource in a
     * browser.
     */
    @Override
    public void onStateChanged() {
        Context context = getContext();

        DashboardUtils.openUrl(context, DashboardUtils.getStringOrEmpty(context, R.string.url_iabinfo));
    }

    public void hideSheet() {
        collapseSheet();
    }

    public boolean tryHideSheet() {
        return collapseSheet();
    }

    /**
     * The new states are stored even before the views exist, so a later setupViews builds the list
     * from them; if the adapter already exists the list is rebuilt and swapped in. The sheet is
     * closed in both cases.
     */
    public void updateProductStates(boolean[] pState) {
        this.productStates = pState;
        if (adapter != null) {
            items = PackageItem.buildList(getContext(), ButtonCodes.normalizeCode(gameId), pState, prices, priceMicros, currency, 0);
            adapter.setItems(items);
        }
        collapseSheet();
    }

    @Override
    public void onEventReceived(PackageItem item) {
        // Fills the sheet with one product. The activity is asked to refresh prices, and the title
        // switches to the info heading. When name and label are equal the subtitle is blanked, so
        // e.g. name "Pack" with label "Pack" shows the name once.
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity) {
            ((MainActivity)activity).refreshPrices();
        }
        setActionBarTitleRes(R.string.InAppInfo);
        titleText.setText(item.getName());
        brandText.setText(item.getDescription());
        if (TextUtils.equals(item.getName(), item.getLabel())) {
            subtitleText.setText("");
        } else {
            subtitleText.setText(item.getLabel());
        }
        priceText.setText(item.getKey());
        // Prices are shown only for items that are not selected; the extra price appears only if
        // the item also has one.
        priceText.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        originalPriceText.setText(item.getExtra());
        originalPriceText.setVisibility(!item.isSelected() && item.hasExtra() ? View.VISIBLE : View.GONE);

        // A leading "-" marks a discount text, which is not struck through
        if(item.getExtra() != null && item.getExtra().startsWith("-")) {
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The tag carries the item to the click handler. Selected items get the alternate tint and
        // download icon, others the accent tint and cart icon.
        buyButton.setTag(item);
        if (item.isSelected()) {
            buyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.altAccentBright)));
            buyButton.setImageResource(R.drawable.ic_outline_get_app_24px);
        } else {
            buyButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.accentBright)));
            buyButton.setImageResource(R.drawable.ic_shopping_cart_white_24dp);
        }
        int vectResId = R.drawable.inapp_img_00;
        // Group 1 and group 3 have their own artwork; every other group falls back to the 00
        // image.
        switch (item.getGroup()){

            case 1:
                vectResId= R.drawable.inapp_img_01;
                break;
            case 3:
                vectResId= R.drawable.inapp_img_03;
                break;
        }
        iconImage.setImageResource(vectResId);

        String descText = DashboardUtils.getStringOrEmpty(getContext(),R.string.desc_iap01);


        // The tire line is added only when the product index is available for the platform flags
        // stored in the default preferences.
        boolean isTirePartsAvail = GameFeatures.isAvailable(DefaultPrefsSettings.getSelectedPlatformFlags(getContext()), item.getIndex());
        if(isTirePartsAvail){
            descText += "\n";
            descText += DashboardUtils.getStringOrEmpty(getContext(),R.string.libAvailableTire);
        }

        // The final text is the first description, an optional tire line after one newline, then a
        // blank line and the second description.
        descText = descText + "\n\n" + DashboardUtils.getStringOrEmpty(getContext(), R.string.desc_iap02);

        iapIcon.setBgColor(item.getPrimaryColor());
        iapIcon.setForeColor(item.getSecondaryColor());
        iapIcon.setBadgeColor( ContextCompat.getColor(getContext(), R.color.primary_sharp));
        iapIcon.setBadgeText(item.getTitle());
        iapIcon.setVectorIcon(item.getIcon());
        descriptionText.setText(descText);

        // The description block is hidden for product index 23 only.
        descriptionText.setVisibility(item.getIndex() == 23 ? View.GONE : View.VISIBLE);

        // The sheet is expanded before the button is shown; unselected items wait 350 ms, selected
        // ones show the button at once.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        buyButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                buyButton.show();
            }
        }, item.isSelected() ? 0 : 350);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_iap, container, false);

        // setupViews must run first because it assigns the guidelines and recyclerView used below.
        setupViews((ViewGroup) view, savedInstanceState);

        WindowInsetsHelper.applyGuidelineBeginInsets(topGuideline);
        WindowInsetsHelper.applyGuidelineEndInsets(bottomGuideline);

        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, (v, insets) -> onApplyWindowInsets(v, insets));

        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Restoring here fills the fields as soon as newInstance sets the Bundle, not only when
        // views are created.
        restoreArguments(args);
    }

    private interface RegionCallback {

        void onRegionResult(String region);

    }

    /**
     * Looks up the region string off the main thread and hands it to the callback on the main
     * thread after doInBackground finishes.
     */
    private class RegionLoadTask extends AsyncTask<Void, Void, String> {

        /**
         * The context is held weakly, so a task still running does not keep it from being
         * collected; a collected context yields "-1".
         */
        private WeakReference<Context> contextRef;
        private RegionCallback callback;

        public RegionLoadTask(Context context, RegionCallback callback) {
            contextRef = new WeakReference<>(context);
            this.callback = callback;
        }

        protected String loadRegion(@NonNull Void... voids) {
            Context context = contextRef != null ? contextRef.get() : null;
            if (context == null)
                return "-1";

            // Returns the installed package index when any companion app is present, otherwise the
            // string "ok".
            return DashboardUtils.hasAnyCompanionApp(context) ? DashboardUtils.findInstalledPackageIndex(context) : "ok";
        }

        /**
         * Runs on the main thread, so the callback can write the fragment's region field without
         * extra synchronization.
         */
        protected void deliverResult(String region) {
            super.onPostExecute(region);
            if (callback != null) {
                callback.onRegionResult(region);
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            return loadRegion(voids);
        }

        @Override
        protected void onPostExecute(String result) {
            deliverResult(result);
        }

        @Override
        protected void onPreExecute() {
        }
    }
}
