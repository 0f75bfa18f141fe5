/*
 * Runs the dashboard's main screen, which switches one content container between a main menu, a
 * per-game design pager, a purchase screen and a studio screen, tracked by screenMode and
 * currentGame. Choosing a game starts or resumes the receiver thread for that game, pauses the
 * others and commits a DesignPagerFragment tagged "Game" plus the id. The many host callbacks find
 * that fragment by its tag and pass edit, page and widget actions on to it. Purchase flags arrive
 * through onFlagsChanged and updatePurchases, which redraw the lock icons and refresh the pager.
 * onResume registers telemetry, alert and button listeners, onPause removes them, and onDestroy
 * shuts the receiver threads down.
 */
package de.brilevel.simdashboard.activity;

import listeners.AlertActionListener;
import listeners.ConsoleListener;
import listeners.DesignDownloadListener;
import app.input.LayoutItem;
import listeners.DownloadListener;
import app.input.LayoutChangeListener;
import listeners.LayoutEditor;
import listeners.LayoutHost;
import listeners.LoginListener;
import listeners.PurchaseHost;
import app.input.RefreshListener;
import listeners.ShowcaseDoneCallback;
import listeners.StatusListener;
import listeners.TouchInterceptor;
import listeners.WidgetEditor;
import listeners.WidgetMenuHost;

import forza.ForzaReceiver;

import app.util.AlertRegistry;
import app.util.AsyncExecutors;
import app.util.EntryCache;
import app.util.DashboardUtils;
import app.device.DeviceInfo;
import app.util.DesignDownloadTask;
import app.util.DesignUploader;
import app.util.DialogHelper;
import app.util.DownloadController;
import app.util.FeedbackHelper;
import app.ui.DrawableCache;
import util.InputDialogs;
import app.util.LayoutCodec;
import app.util.MapInfoLoader;
import app.util.MapIdParser;
import app.util.IconCache;
import app.util.NetUtils;
import app.util.PicassoProvider;
import app.util.RateDialog;
import app.util.RotationSupport;
import app.util.SafeProgressDialog;
import app.util.SetupDialogs;
import app.util.SnackbarHelper;
import app.util.NoWifiSnackbarHelper;
import app.util.SnackbarQueue;
import app.util.StatusOverlay;
import app.util.ThrottleGate;
import app.util.ToastUtils;
import app.util.TypefaceCache;
import app.util.WindowInsetsHelper;
import app.util.XorDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonParseException;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions;
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning;
import com.squareup.picasso.PicassoTools;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.api.AuthenticatedAPIClient;
import de.brilevel.simdashboard.api.OpenAPIClient;
import de.brilevel.simdashboard.api.objects.AddPurchasesResult;
import de.brilevel.simdashboard.api.objects.Design;
import de.brilevel.simdashboard.api.objects.Login;
import de.brilevel.simdashboard.api.objects.NotifyPurchasesResult;
import de.brilevel.simdashboard.data.AssignButtonResult;
import de.brilevel.simdashboard.data.ButtonBox;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardWidget;
import de.brilevel.simdashboard.model.EmptyLayout;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.DatasetEntry;
import de.brilevel.simdashboard.model.PersistResult;
import de.brilevel.simdashboard.model.DataRepository;
import de.brilevel.simdashboard.model.DatabaseHelper;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.ui.custom.LetterIconButtonView;
import de.brilevel.simdashboard.ui.custom.NavigationViewWithoutBold;
import de.brilevel.simdashboard.R;

import app.billing.BillingManager;
import app.billing.FeatureTracker;
import app.billing.GameFeatures;
import app.input.AlertListener;
import app.input.AssignmentListener;
import app.input.ControllerEventListener;
import app.input.DashboardHostActivity;
import app.input.DesignHost;
import app.input.MenuVisibilityHost;
import app.input.PurchaseStateListener;
import billing.PurchaseModule;
import billing.PurchaseStateTracker;

import app.net2.CallUtils;
import app.net2.OpenApiClientFactory;
import app.net2.SessionManager;

import f1.telemetry.ButtonStateTracker;
import codemasters.CodemastersReceiver;

import dialogs.ActionDialog;
import dialogs.ActionButton;

import app.zip.MapZipContentProvider;

import forward.ForwardReceiver;

import horizon.HorizonReceiver;

import hostip.HostIpReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.license.LicenseVerifier;
import app.verification.StoreSource;

import permissions.OnPermissionGranted;
import permissions.PermissionHelper;

import app.net.ButtonState;
import projectcars.ProjectCarsReceiver;

import app.ui.resources.PromptDialog;
import app.display.HeaderStyle;

import purchases.PurchaseState;



import app.res.DrawableUtils;

import session.CompanionLink;
import session.DataServer;
import app.bytes.TelemetryBroadcaster;
import app.bytes.UdpSendTask;
import session.StudioServer;

import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.prefs.ShowcaseHelper;


import app.dashboard.ui.AlarmFragment;
import app.dashboard.ui.DesignDialogFragment;
import app.dashboard.ui.DesignDetailFragment;
import app.dashboard.ui.SettingsDialogFragment;

import ui.DialogUtils;

import udp.UdpReceiver;
import app.udp.Wreckfest2Receiver;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.shape.NoShape;
import uk.co.deanwild.materialshowcaseview.target.PositionTarget;

import app.fragments.DesignListFragment;
import app.fragments.GamePurchaseFragment;
import app.fragments.DesignPagerFragment;
import app.fragments.MainMenuFragment;
import app.fragments.LayoutGridFragment;
import app.fragments.StudioInfoFragment;

public class MainActivity extends AppCompatActivity implements ConsoleListener, PurchaseStateListener, AlertListener,
        LayoutHost, WidgetMenuHost, RefreshListener, DesignDownloadListener,
        View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener, PurchaseHost, LayoutChangeListener,
        PermissionHelper.Callbacks, NavigationView.OnNavigationItemSelectedListener,
        SettingsDialogFragment.OnHelpRequestedListener, SettingsDialogFragment.OnTagChosenListener,
        AlertActionListener, ControllerEventListener, AssignmentListener, LayoutGridFragment.LayoutActionListener, MapInfoLoader.LoadListener,
        DesignListFragment.Listener, DownloadListener, DesignDetailFragment.DesignDetailCallback, DashboardHostActivity, LoginListener,
        ProviderInstaller.ProviderInstallListener, StatusListener, FeatureTracker.Listener, DesignHost, MenuVisibilityHost {
    private static final String TAG;
    /**
     * Set from the alarm menu item's action view in onCreateOptionsMenu. Until the menu exists
     * both are null, so updateAlarmBadge checks for null before using them.
     */
    private TextView alarmCountText;
    private View alarmBadge;
    /**
     * Created once in onCreate and shows design download progress: onIndexChanged sets the value,
     * onDismissed resets it to 0 of 100, and cancelling the dialog cancels downloadTask.
     */
    private SafeProgressDialog progressDialog;
    CountDownTimer countDownTimer;
    /**
     * Holds at most one running design download, because downloadDesign and onPause cancel the
     * previous task before anything else happens.
     */
    private DesignDownloadTask downloadTask;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private ProgressBar loadingProgress;
    WeakReference activityReference;
    /**
     * Inflated from importOverlayStub on the first loadSharedDesign call and reused after that. It
     * stays visible while designCall is in flight.
     */
    private View importOverlay;
    private AppCompatImageView importCancelButton;
    /**
     * The pending shared-design lookup. The overlay's cancel button cancels it, and its onFailure
     * then skips the error dialog because the call reports isCanceled.
     */
    private Call designCall;
    private ViewStub importOverlayStub;
    private StatusOverlay statusOverlay;
    private Toolbar toolbar;
    /**
     * Merged last purchase state cached by onResume and passed to the alert count. It stays null
     * until the first onResume, and Arrays.equals treats that null as a change.
     */
    private boolean[] ownedGames;
    /**
     * Runs DataServer. onCreate starts it only when the server doesn't already report that it is
     * running, so a recreated activity doesn't start a second thread.
     */
    private Thread sessionThread;
    /**
     * One receiver thread per telemetry source. The start methods create each one on demand or
     * replace it when restart is true. showGame pauses the ones the current game doesn't use, and
     * onDestroy shuts down those still alive.
     */
    ProjectCarsReceiver projectCarsReceiver;
    CodemastersReceiver codemastersReceiver;
    private HostIpReceiver hostReceiver;
    private ForzaReceiver forzaReceiver;
    /**
     * Set only by onActivityResult for request code 563. onPostResume reads it once, starts the
     * provider install again and clears it.
     */
    private boolean providerRetryPending;
    private HorizonReceiver horizonReceiver;
    /**
     * Feature tracker from the app component. Every unlock check goes through it via
     * GameFeatures.isFlagSetFor, and its listener callbacks (onFlagsChanged, onModeChanged, onIdle
     * and others) drive login and the lock icons.
     */
    private FeatureTracker purchaseManager;
    private UdpReceiver udpReceiver;
    /**
     * Left null when billing is unavailable during onCreate. showPurchases then falls back to
     * empty price texts, zero values and an empty currency, sized by GameFeatures.getFlagCount.
     */
    private PurchaseStateTracker priceCache;
    private ForwardReceiver primaryForwardReceiver;
    /**
     * Assigned together with priceCache, only when billing is available at onCreate. onResume
     * checks it for null before restoring purchases.
     */
    private BillingManager billingConnector;
    private ForwardReceiver secondaryForwardReceiver;
    private Wreckfest2Receiver wreckfest2Receiver;
    /**
     * The four Retrofit calls are kept so that a new request can replace or cancel the pending one
     * of the same kind. onPause cancels all four and clears them.
     */
    private Call addPurchasesCall;
    protected SharedPreferences preferences;
    private Call notifyPurchasesCall;
    /**
     * Main-thread handler created in onCreate. Callbacks from receivers and the data server post
     * through it so that fragments and dialogs are touched on the UI thread.
     */
    private Handler handler;
    private Call syncPurchasesCall;
    private Call loginCall;
    CoordinatorLayout coordinatorLayout;
    /**
     * The edit menu holds the page actions (add and duplicate layout) and the selected widget's
     * buttons. The widget menu holds add, import, select and the move buttons. The two are kept
     * mutually exclusive by their button click listeners in onCreate.
     */
    private FloatingActionMenu editMenu;
    private FloatingActionButton secondaryEditButton;
    private FloatingActionButton primaryEditButton;
    private FloatingActionButton editWidgetButton;
    private FloatingActionButton shareWidgetButton;
    private FloatingActionButton deleteWidgetButton;
    private FloatingActionButton cancelWidgetButton;
    private FloatingActionMenu widgetMenu;
    private FloatingActionButton importWidgetButton;
    private FloatingActionButton selectWidgetButton;
    private FloatingActionButton addWidgetButton;
    private FloatingActionButton moveBackButton;
    private FloatingActionButton moveFrontButton;
    private NavigationViewWithoutBold navigationView;
    private LetterIconButtonView accountButton;
    /**
     * The map info check that onResume starts at most once per calendar day. A check still running
     * is cancelled and cleared on each resume before the day test.
     */
    private MapInfoLoader updateCheckTask;
    /**
     * Header tap counter. Ten taps on the logo followed by one tap on the scroll button set
     * secretUnlocked, and the next logo tap then opens the code dialog. Opening or closing the
     * drawer resets the count and the unlock.
     */
    private int secretTapCount = 0;
    private boolean secretUnlocked = false;
    private boolean secretDialogShown = false;
    /**
     * Edit mode of the pager taken just before a QR scan starts. Each scan outcome reads it,
     * clears it and restores edit mode if it was on.
     */
    private boolean scanEditMode = false;
    private boolean restartPending = false;
    /**
     * Id of the game whose page was last committed, 0 while none. showGame changes it only after
     * its fragment transaction was committed or committed with state loss.
     */
    int currentGame = 0;
    private GestureDetector gestureDetector = null;
    private GestureDetector tapGestureDetector = null;
    /**
     * Read from preferences in onCreate and kept current by onSharedPreferenceChanged. Defaults
     * are true for both game-change flags and false for everGotData.
     */
    boolean changeGame = true;
    boolean changeGameConfirmation = true;
    boolean everGotData = false;
    /**
     * Runs the SettingsSyncTask loop, which reposts itself every 2000 ms. updateConnectionCheck
     * clears its queue before it starts or stops the loop.
     */
    private Handler connectionHandler = new Handler();
    private NoWifiSnackbarHelper connectionSnackbar = new NoWifiSnackbarHelper();
    SnackbarHelper setupSnackbar = new SnackbarHelper();
    private String accountInitial = "";
    /**
     * Half the display width in pixels, taken in onCreate. A single tap left of it pages back and
     * one right of it pages forward; on a 1080 px wide display the split is at 540.
     */
    private int halfScreenWidth = 0;
    private boolean singleTap = false;
    private boolean longTapOverview = false;
    /**
     * Set once a console reports its address. SettingsSyncTask then stops sending hello probes to
     * the broadcast addresses.
     */
    private boolean consoleIpFound = false;
    private List attachedFragments = new ArrayList<>();
    /**
     * Mirrors whether setToolbarHidden last slid the toolbar away. SettingsSyncTask passes its
     * negation when it shows the no-Wi-Fi snackbar.
     */
    private boolean toolbarHidden = false;
    /**
     * Set when a VIEW intent arrives before any game fragment exists. The next fragment view
     * creation handles getIntent() again and clears the flag.
     */
    private boolean pendingIntentHandling = false;
    /**
     * 0 means the main menu or a game page, 1 the purchase screen and 2 the studio screen. Menu
     * visibility, back and home handling and the toolbar hiding all branch on it.
     */
    private int screenMode = 0;
    private boolean pendingPurchaseScreen = false;
    /**
     * Time of the last edit result (request code 3). onResume skips the snackbar and setup-hint
     * reset when less than 1000 ms have passed since then.
     */
    private long lastEditResult = 0L;
    /**
     * Candidate studio ports as last seen. When onResume reads a different list, the studio server
     * is restarted if the studio screen is shown or always-on is set.
     */
    private List studioDevices = new ArrayList<>();
    /**
     * Night mode as it was when the activity was created. onConfigurationChanged compares against
     * it to decide whether the theme really flipped.
     */
    private boolean darkMode = false;
    /**
     * Set when the theme flips during an active telemetry session. recreateIfPending later asks
     * before calling recreate.
     */
    private boolean recreatePending = false;
    /**
     * Optional view that gets each touch first. It only takes effect when it implements
     * TouchInterceptor.
     */
    private View touchInterceptView = null;
    /**
     * Starts at -1 so that the first badge update with 0 counts as a change and rebuilds the menu.
     */
    private int alarmCount = -1;

    static {
        TAG = "MainActivity";
    }

    /**
     * Handles the toolbar home button, which calls it only for android.R.id.home. On the game
     * screen it toggles the drawer and stops there. In purchase or studio mode the screen may
     * consume the press first, and the activity then goes back to currentGame's page, or to the
     * main menu when currentGame is 0.
     */
    private void onHomePressed() {
        int mode = screenMode;
        if (mode != 1) {
            if (mode != 2) {
                DrawerLayout layout = drawerLayout;
                if (layout != null) {
                    // With no drawer layout found the press does nothing; otherwise an open drawer
                    // is closed and a closed one is opened.
                    if (layout.isDrawerVisible(8388611)) {
                        drawerLayout.closeDrawer(8388611);
                        return;
                    }
                    drawerLayout.openDrawer(8388611);
                }
                return;
            }
            Fragment fragment = findStudioFragment();
            if (fragment instanceof StudioInfoFragment) {
                // When applyKeepScreenOn returns true the studio screen consumed the press.
                // Otherwise the studio server is stopped unless it is set to stay on, and the
                // method falls through to reopen the game.
                if (((StudioInfoFragment) fragment).applyKeepScreenOn()) {
                    return;
                }
                if (!DefaultPrefsSettings.isStudioAlwaysOn(this)) {
                    StudioServer.stop();
                }
            }
        } else {
            Fragment fragment = findPurchaseFragment();
            // While the purchase sheet is shown, tryHideSheet hides it and returns true, so the
            // first press only closes the sheet and the second one leaves the screen.
            if (fragment instanceof GamePurchaseFragment && ((GamePurchaseFragment) fragment).tryHideSheet()) {
                return;
            }
        }
        int game = currentGame;
        if (game == 0) {
            showMainMenu();
        } else {
            showGame(game);
        }
    }

    /**
     * The flag is cleared before the dialog is shown, so the question is asked only once per
     * pending theme change. Declining keeps the old theme until the next configuration change or
     * restart.
     */
    private void recreateIfPending() {
        if (recreatePending) {
            recreatePending = false;
            DialogHelper.showYesNoDialog(this, 2131890216, 2131890215, new DialogHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    MainActivity.this.recreate();
                }
            });
        }
    }

    /**
     * Restarts or stops the connection loop. Queued runs are always dropped first, so two loops
     * never run at the same time. The loop starts when start is true and either the connection
     * check setting is on or the current game is local or needs a connection check; otherwise the
     * no-Wi-Fi snackbar is hidden.
     */
    private void updateConnectionCheck(boolean start) {
        Handler checkHandler = connectionHandler;
        if (checkHandler != null) {
            checkHandler.removeCallbacksAndMessages(null);
            boolean enabled = AppSettings.isConnectionCheckEnabled(this);
            if (!enabled) {
                if (!ButtonCodes.isLocalGame(currentGame) && !ButtonCodes.needsConnectionCheck(currentGame)) {
                    enabled = false;
                } else {
                    enabled = true;
                }
            }
            if (start && enabled) {
                Handler postHandler = connectionHandler;
                postHandler.post(new SettingsSyncTask(this, coordinatorLayout, postHandler,
                        DeviceInfo.getDeviceName()));
            } else {
                connectionSnackbar.hideNoWifiSnackbar();
            }
        }
    }

    /**
     * Turns every leaf item non-checkable, recursing into submenus, so that no item shows as
     * selected. checkMenuItem then marks the one item wanted.
     */
    private void uncheckMenu(Menu menu) {
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            if (item.hasSubMenu()) {
                uncheckMenu(item.getSubMenu());
            } else {
                item.setCheckable(false);
            }
        }
    }

    /**
     * Shows the badge only for a positive count; with 0 it is set invisible rather than gone, so
     * the action view keeps its size. The count text is updated even when the badge is hidden.
     */
    private void updateAlarmBadge(int count) {
        View view = alarmBadge;
        if (view != null) {
            view.setVisibility(count > 0 ? 0 : 4);
        }
        TextView countText = alarmCountText;
        if (countText != null) {
            countText.setText(String.valueOf(count));
        }
        // Going from 2 to 0 or from 0 to 2 rebuilds the menu. Going from 2 to 5, or from the
        // starting -1 to 5, only changes the text.
        int previousCount = this.alarmCount;
        if (previousCount != count) {
            // The menu only needs rebuilding when the badge appears or disappears.
            if (count == 0 || previousCount == 0) {
                this.alarmCount = count;
                invalidateOptionsMenu();
            }
            this.alarmCount = count;
        }
    }

    /**
     * Sends completed purchases to the server once the completion dialog is dismissed, and does
     * nothing for an empty or null list. Failures are ignored on both paths, and a dialog appears
     * only for a successful body that asks for one.
     */
    private void reportPurchases(List list) {
        if (DatasetEntry.isNullOrEmpty(list)) {
            return;
        }
        DataRepository.ChartSeries purchases = DataRepository.ChartSeries.fromEntries(list);
        // With community access the report goes through SessionManager's authenticated queue,
        // which replaces any pending addPurchasesCall. Without it, an open client sends the
        // install index, the device id and the purchase labels and values.
        if (AppSettings.hasCommunityAccess(this)) {
            MainActivity activity = this;
            addPurchasesCall = SessionManager.getInstance().enqueueWithCallback(addPurchasesCall,
                    client -> activity.createAddPurchasesCall(purchases, client), new Callback() {
                @Override
                public void onFailure(Call call, Throwable error) {}

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        AddPurchasesResult result = (AddPurchasesResult) response.body();
                        if (result != null && result.isSuccess() && result.hasMultiple()) {
                            DialogHelper.showOkDialog(MainActivity.this, 2131887237, 2131890426, null);
                        }
                    }
                }
            });
        } else {
            OpenAPIClient client = OpenApiClientFactory.createOpenApiClient();
            // The previous notify call is cancelled before the new one is created, so only the
            // latest report can show its message.
            CallUtils.cancelQuietly(notifyPurchasesCall);
            (notifyPurchasesCall = client.notifyPurchases(238, AppSettings.getOrCreateIdx(this),
                    DashboardUtils.getDeviceIdSafe(), purchases.getLabels(), purchases.getValues())).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable error) {}

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        NotifyPurchasesResult result = (NotifyPurchasesResult) response.body();
                        if (result != null && result.isSuccess() && result.isShowmessage()) {
                            DialogHelper.showMessageDialog(MainActivity.this, 2131887237, result.getMessage(), null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates the receiver only when none exists or restart is true. Alert key 5 holds one value
     * at a time: a socket failure puts this receiver's value (16), and a later success removes it
     * only if it still holds 16, so another receiver's failure alert is not cleared.
     */
    private void startHostReceiver(boolean restart) {
        if (hostReceiver == null || restart) {
            try {
                (hostReceiver = new HostIpReceiver(AppSettings.getAcUdpIp(this))).start();
                AlertRegistry.getInstance().removeIfEquals(5, 16);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 16);
            }
        }
    }

    /**
     * Takes the forwarding flag from settings and passes it on to the two-argument form.
     */
    private void startCodemastersReceiver(boolean restart) {
        startCodemastersReceiver(restart, DefaultPrefsSettings.isForwardingEnabled(this));
    }

    /**
     * Forwarding and the forward targets are applied on every call, even when the existing
     * receiver is kept, so a settings change reaches a receiver that is already running.
     */
    private void startCodemastersReceiver(boolean restart, boolean forwarding) {
        if (codemastersReceiver == null || restart) {
            try {
                (codemastersReceiver = new CodemastersReceiver()).start();
                AlertRegistry.getInstance().removeIfEquals(5, 7001);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 7001);
            }
        }
        setCodemastersForwarding(forwarding);
        updateForwardTargets();
    }

    /**
     * The listening port comes from DefaultPrefsSettings.getValidForza4Port. onHelpRequested
     * restarts the receiver when that port changes.
     */
    private void startHorizonReceiver(boolean restart) {
        if (horizonReceiver == null || restart) {
            try {
                (horizonReceiver = new HorizonReceiver(this, DefaultPrefsSettings.getValidForza4Port(this))).start();
                AlertRegistry.getInstance().removeIfEquals(5, 44);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 44);
            }
        }
    }

    private void openPurchases(int game, boolean force) {
        // When isStateSaved() is true only the flag is kept. onPostResume then opens the purchase screen for
        // currentGame; the game and force arguments are not kept.
        if (getSupportFragmentManager().isStateSaved()) {
            pendingPurchaseScreen = true;
            return;
        }
        try {
            // Without force, a game that is already unlocked doesn't open the screen. Any
            // exception from the flag lookup is only logged, and the screen stays closed.
            int[] gameIds = GameFeatures.buildGameIndexMap();
            if (force || !GameFeatures.isFlagSetFor(purchaseManager, gameIds, game)) {
                ((DrawerLayout) findViewById(2131296635)).closeDrawer(8388611, false);
                showPurchases(game);
            }
        } catch (Exception e) {
            Log.d(MainActivity.TAG, "upgrade button click failed: " + e.toString());
        }
    }

    /**
     * One receiver serves both game ids 38 and 76. Its failure alert is stored under both values
     * so that the alert list shows it for either game.
     */
    private void startForzaReceiver(boolean restart) {
        if (forzaReceiver == null || restart) {
            try {
                (forzaReceiver = new ForzaReceiver(this, DefaultPrefsSettings.getValidForza7Port(this))).start();
                AlertRegistry.getInstance().removeIfEquals(5, 38);
                AlertRegistry.getInstance().removeIfEquals(5, 76);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 38);
                AlertRegistry.getInstance().put(5, 76);
            }
        }
    }

    /**
     * Both forward receivers take the same saved IP from AppSettings.getGtUdpIp and differ only in
     * the id passed with it (74 here, 72 for the primary one).
     */
    private void startSecondaryForwardReceiver(boolean restart) {
        if (secondaryForwardReceiver == null || restart) {
            try {
                (secondaryForwardReceiver = new ForwardReceiver(AppSettings.getGtUdpIp(this), 74)).start();
                AlertRegistry.getInstance().removeIfEquals(5, 74);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 74);
            }
        }
    }

    /**
     * An empty code does nothing. A code that parses to widgets opens the import detail dialog,
     * with a widget entry of id -1 named "QR Code Design" that carries the widget count, the
     * source game of the layout and the code itself. Otherwise a long toast reports the failure.
     */
    private void importQrDesign(String code, boolean editing) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        LayoutCodec.DecodedLayout data = LayoutCodec.parseCompressedLayout(code);
        if (data != null && data.getWidgets() != null) {
            int widgetCount = data.getWidgets().getEntryCount();
            DashboardWidget widget = new DashboardWidget.Builder(1, -1,
                    "QR Code Design", widgetCount).setLayoutType(2131230928).setEnabled(true).setBackgroundAllowed(true).build();
            DialogUtils.showDialog(DesignDetailFragment.factory.create(widget, 2131887224, currentGame,
                    data.getGame(), widgetCount, false, editing, code), getSupportFragmentManager(),
                    "ImportDesignDialog");
            return;
        }
        ToastUtils.makeText(this, getString(2131887220), 1).show();
    }

    private void startPrimaryForwardReceiver(boolean restart) {
        if (primaryForwardReceiver == null || restart) {
            try {
                (primaryForwardReceiver = new ForwardReceiver(AppSettings.getGtUdpIp(this), 72)).start();
                AlertRegistry.getInstance().removeIfEquals(5, 72);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 72);
            }
        }
    }

    /**
     * The receiver takes no port from settings, unlike the Forza and Horizon receivers.
     */
    private void startUdpReceiver(boolean restart) {
        if (udpReceiver == null || restart) {
            try {
                (udpReceiver = new UdpReceiver()).start();
                AlertRegistry.getInstance().removeIfEquals(5, 41);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 41);
            }
        }
    }

    /**
     * Uses the port from DefaultPrefsSettings.getWreckfest2Port. Its failure alert value is 84,
     * the same id showGame uses to start it.
     */
    private void startLegacyReceiver(boolean restart) {
        if (wreckfest2Receiver == null || restart) {
            try {
                (wreckfest2Receiver = new Wreckfest2Receiver(DefaultPrefsSettings.getWreckfest2Port(this))).start();
                AlertRegistry.getInstance().removeIfEquals(5, 84);
            } catch (IOException e) {
                AlertRegistry.getInstance().put(5, 84);
            }
        }
    }

    /**
     * Writes a decoded layout into the database and then updates the UI. Null data or missing
     * widgets do nothing. When the target game is showing, the pager's active layout is the
     * install target; otherwise -1 lets createWidgetPage pick one. The result is then shown by
     * FeedbackHelper, whose clickable action jumps to the last page.
     */
    private void installLayout(int game, LayoutCodec.DecodedLayout data, LayoutItem design) {
        if (data != null && data.getWidgets() != null) {
            boolean unlocked = isGameUnlocked(game);
            Pair screenSize = DashboardUtils.getScreenSize(this);
            int displayMode = AppSettings.getGridSize(this);
            Fragment fragment;
            long selectedLayoutId;
            if (game == currentGame && (fragment = findGameFragment()) instanceof DesignPagerFragment) {
                selectedLayoutId = ((DesignPagerFragment) fragment).getActiveLayoutId();
            } else {
                selectedLayoutId = -1L;
            }
            PersistResult result = SimDataSource.getInstance(this).createWidgetPage(screenSize, data, design, game,
                    selectedLayoutId, unlocked, displayMode);
            if (result.isValid()) {
                // The active layout's thumbnail is rendered again so the cache matches the new
                // install: marked dirty, the page's editor saves it again.
                long activeLayoutId = selectedLayoutId;
                if (activeLayoutId != -1) {
                    SimDataSource.getInstance(this).markDirty(activeLayoutId, true);
                }
                // A different game is shown with afterInstall true. For the current game the pager
                // either reloads its cursor, when a new design was created, or updates just the
                // changed layout.
                if (game != currentGame) {
                    showGame(game, true, false, false);
                } else {
                    Fragment gameFragment = findGameFragment();
                    if (gameFragment instanceof DesignPagerFragment) {
                        if (result.isInstalledToNewDesign()) {
                            ((DesignPagerFragment) gameFragment).reloadCursor();
                        } else {
                            ((DesignPagerFragment) gameFragment).updateDesignLayout(result.getLayoutId(), unlocked);
                        }
                    }
                }
            }
            // When FeedbackHelper reports that it showed the result, the menu is rebuilt and the
            // design-installed tutorial runs if it hasn't been shown yet.
            if (FeedbackHelper.showResult(this, result, coordinatorLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Fragment fragment = MainActivity.this.findGameFragment();
                    if (fragment instanceof DesignPagerFragment) {
                        ((DesignPagerFragment) fragment).selectLastPage();
                    }
                }
            })) {
                invalidateOptionsMenu();
                showDesignInstalledShowcase();
            }
        }
    }

    /**
     * Off whenever the game fragment is missing or isn't a DesignPagerFragment, such as on the
     * main menu or the purchase screen.
     */
    private boolean isEditMode() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            return ((DesignPagerFragment) fragment).isEditMode();
        }
        return false;
    }

    /**
     * The third argument is the inverse of manual, so an automatic check sends true and a
     * user-started retry sends false.
     */
    private Call createLoginCall(boolean manual, AuthenticatedAPIClient client) {
        return client.login(238, AppSettings.getOrCreateIdx(this), !manual, DashboardUtils.getDeviceIdSafe());
    }

    /**
     * Opens DesignBrowserActivity on its account page, limited to the user's own account and
     * without the install button.
     */
    private void openAccount(View view) {
        Intent intent = new Intent(this, DesignBrowserActivity.class);
        intent.putExtra("SettingsPage", "MyAccount");
        intent.putExtra("ArgOnlyMyAcc", true);
        intent.putExtra("ArgShowInstallBtn", false);
        startActivity(intent);
    }

    /**
     * From API 35 on, the system bar insets are handled here: the left inset becomes menu padding
     * and the insets are consumed, so the navigation view's children don't apply them a second
     * time. Older versions pass the insets on unchanged.
     */
    private WindowInsetsCompat applyNavigationInsets(View view, WindowInsetsCompat insets) {
        if (Build.VERSION.SDK_INT >= 35) {
            Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            navigationView.setMenuPaddingLeft(systemInsets.left);
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }

    /**
     * These factories are handed to SessionManager, which calls them with its authenticated client
     * to build the actual call.
     */
    private Call createSyncPurchasesCall(DataRepository.ChartSeries purchases, AuthenticatedAPIClient client) {
        return client.syncPurchases(238, AppSettings.getOrCreateIdx(this), DashboardUtils.getDeviceIdSafe(),
                purchases.getLabels(), purchases.getValues());
    }

    private Call createAddPurchasesCall(DataRepository.ChartSeries purchases, AuthenticatedAPIClient client) {
        return client.addPurchases(238, AppSettings.getOrCreateIdx(this), DashboardUtils.getDeviceIdSafe(),
                purchases.getLabels(), purchases.getValues());
    }

    /**
     * Community login. It runs only with community access and when purchaseManager says a check is
     * due for this reason, and it marks the check as done before sending. Reason 2 is the manual
     * retry started from alert 9, and only that one shows a toast on failure. Without community
     * access alert 9 is simply removed.
     */
    private void login(int reason) {
        if (AppSettings.hasCommunityAccess(this)) {
            if (purchaseManager.isCheckDue(reason)) {
                purchaseManager.markChecked();
                MainActivity activity = this;
                boolean manual = reason == 2;
                loginCall = SessionManager.getInstance().enqueueWithCallback(loginCall, client -> activity.createLoginCall(manual, client),
                        new Callback() {
                    private void openHelpUrl(String url) {
                        DashboardUtils.openUrl(MainActivity.this, url);
                    }

                    @Override
                    public void onFailure(Call call, Throwable error) {
                        // Any transport failure deactivates the tracker. A non-successful HTTP
                        // response, or a body without success, leaves the state as it was.
                        MainActivity.this.purchaseManager.deactivate();
                        if (manual) {
                            ToastUtils.make(MainActivity.this, 2131890410, 0).show();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            Login login = (Login) response.body();
                            if (login != null && login.isSuccess()) {
                                String[] skus = login.getSkus();
                                int userid = login.getUserid();
                                // A user id that AppSettings rejects is treated as logged out: id
                                // 0, no SKUs and a blank initial. The flags derived from no SKUs
                                // are still saved and activated.
                                if (!AppSettings.isValidCommunityUserId(userid)) {
                                    userid = 0;
                                    skus = new String[0];
                                    MainActivity.this.accountInitial = "";
                                } else {
                                    MainActivity.this.accountInitial = login.getInitial();
                                }
                                AlertRegistry.getInstance().remove(9);
                                // The SKUs become one flag per feature, GameFeatures.applyRules
                                // adjusts them, and the result is saved as the last community
                                // state before the tracker is activated with it.
                                boolean[] owned = GameFeatures.toFlagArray(skus);
                                GameFeatures.applyRules(owned);
                                AppSettings.setCommunityUserId(MainActivity.this, userid);
                                AppSettings.setLastCState(MainActivity.this, owned);
                                MainActivity activity1 = MainActivity.this;
                                activity1.setAccountInitial(activity1.accountInitial);
                                MainActivity.this.purchaseManager.activate(owned, userid);
                                // An info text from the server is shown in a dialog titled
                                // infotitle, or "Info" by default. A help button is added only
                                // when both the help URL and the help text are present.
                                if (!TextUtils.isEmpty(login.getInfotext())) {
                                    String infotitle = login.getInfotitle();
                                    String title = TextUtils.isEmpty(infotitle)
                                            ? DashboardUtils.getStringSafe(MainActivity.this, 2131887237, "Info")
                                            : infotitle;
                                    if (!TextUtils.isEmpty(login.getHelpurl())
                                            && !TextUtils.isEmpty(login.getHelptext())) {
                                        String helpurl = login.getHelpurl();
                                        DialogHelper.showThreeButtonDialog(MainActivity.this, title, login.getInfotext(),
                                                DashboardUtils.getStringSafe(MainActivity.this, 2131890261, "OK"), null,
                                                null, null, login.getHelptext(), () -> openHelpUrl(helpurl));
                                    } else {
                                        DialogHelper.showConfirmDialogByText(MainActivity.this, title, login.getInfotext(),
                                                DashboardUtils.getStringSafe(MainActivity.this, 2131890261, "OK"), null,
                                                null, null);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        } else {
            AlertRegistry.getInstance().remove(9);
        }
    }

    private void onProviderUnavailable() {}

    /**
     * Does nothing when the pager was not in edit mode before, so a scan started outside edit mode
     * never switches it on.
     */
    private void restoreEditMode(boolean wasEditing) {
        if (!wasEditing) {
            return;
        }
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            ((DesignPagerFragment) fragment).setEditMode(true);
        }
    }

    /**
     * Reloads the pager's cursor and redraws its page arrows after a layout was added, saved or
     * removed.
     */
    private void reloadLayouts() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
            layoutFragment.reloadCursor();
            layoutFragment.updateArrowsForCurrentPage();
        }
    }

    /**
     * Deletes every file in the private "community" directory that SimDataSource.isUsableFile
     * accepts, together with its stored resources. When listFiles returns null (the directory
     * can't be listed) nothing happens.
     */
    private void cleanupCommunityFiles() {
        int index = 0;
        File dir = getDir("community", 0);
        File[] files = dir.listFiles();
        if (files != null) {
            int length = files.length;
            for (; index < length; index++) {
                String name = files[index].getName();
                if (SimDataSource.getInstance(this).isUsableFile(name)) {
                    new File(dir, name).delete();
                    SimDataSource.getInstance(this).deleteFileResources(name);
                }
            }
        }
    }

    /**
     * Same filter as cleanupCommunityFiles for the "user_images" directory, but only the files are
     * deleted and no database resources are touched.
     */
    private void cleanupUserImages() {
        int index = 0;
        File dir = getDir("user_images", 0);
        File[] files = dir.listFiles();
        if (files != null) {
            int length = files.length;
            for (; index < length; index++) {
                File file = files[index];
                if (SimDataSource.getInstance(this).isUsableFile(file.getName())) {
                    new File(dir, file.getName()).delete();
                }
            }
        }
    }

    /**
     * Step 1 points the tutorial at the toolbar's navigation button. Step 2 marks the drawer area
     * left of and below the anchor item. Any other step does nothing.
     */
    private void showMenuShowcase(int step) {
        NavigationView view = (NavigationView) findViewById(2131296967);
        if (step != 1) {
            if (step == 2) {
                View anchor = findViewById(2131296677);
                if (anchor != null) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    // The target spans from the drawer's left edge to the anchor's left edge, and
                    // from the anchor's top to the bottom of the navigation view.
                    Rect targetRect = new Rect(0, rect.top, rect.left, view.getHeight());
                    MaterialShowcaseView showcase = ShowcaseHelper.createBuilder(this, "showcase_menu",
                            getLightTypeface(), getString(2131887253), 50, false, null)
                            .setTarget(new PositionTarget(targetRect)).setShape(new CircleShape(targetRect)).setDismissText("").setTitleTextGravity(8388613)
                            .setDismissTextGravity(8388613).setContentTextGravity(8388613).setDismissOnTouch(false).build();
                    showcase.bringToFront();
                    showcase.show(this);
                }
            }
        } else {
            ImageButton button = DashboardUtils.getToolbarNavigationButton(toolbar);
            if (button != null) {
                // A toolbar hidden by fullscreen mode is shown and moved back into place first,
                // because the tutorial needs its button on screen.
                if (toolbar.getVisibility() == 4) {
                    toolbar.setVisibility(0);
                    toolbar.setTranslationY(0.0F);
                }
                if (view != null) {
                    try {
                        // The drawer list is scrolled to the top so that the items step 2 points
                        // at are in view. Any failure of the cast or the scroll is ignored.
                        RecyclerView childAt = (RecyclerView) view.getChildAt(0);
                        if (childAt != null && childAt.getLayoutManager() instanceof LinearLayoutManager) {
                            ((LinearLayoutManager) childAt.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }
                    } catch (Exception e) {}
                }
                ShowcaseHelper.setMenuShown(this, false);
                ShowcaseHelper.createBuilder(this, "showcase_menubutton", getLightTypeface(), getString(2131887256),
                        50, false, null).setTarget(button).setContentTextGravity(1).setDismissTextGravity(1).show();
            }
        }
    }

    private void setAccountIcon(int icon) {
        accountButton.setText("");
        accountButton.setIconResource(icon);
        accountButton.invalidate();
    }

    /**
     * Shows the first non-blank character in upper case; " anna" becomes "A". Blank or null text
     * shows the default account icon instead.
     */
    private void setAccountInitial(String initial) {
        if (!DashboardUtils.isBlank(initial)) {
            accountButton.setText(initial.trim().substring(0, 1).toUpperCase());
            accountButton.invalidate();
        } else {
            setAccountIcon(2131230841);
        }
    }

    private void setCodemastersForwarding(boolean forwarding) {
        CodemastersReceiver receiver = codemastersReceiver;
        if (receiver != null) {
            receiver.setForwarding(forwarding);
        }
    }

    final void showGame(int game) {
        showGame(game, false, false, false);
    }

    /**
     * Shows a game's design pager. Unknown ids, whose menu id is -1, are ignored before any work.
     * Receivers are started for the chosen game even when the page is already showing.
     * afterInstall is passed to the pager, force rebuilds a page already shown, and allowStateLoss
     * lets the commit happen after the state was saved.
     */
    final void showGame(int game, boolean afterInstall, boolean force, boolean allowStateLoss) {
        if (ButtonCodes.getMenuId(game) == -1) {
            return;
        }
        MapZipContentProvider.requestRelease(this, "release_memory", null);
        // Routes game ids to receivers. 4 and 35 use ProjectCars; 8, 33, 39, 45, 56, 68, 71, 75,
        // 79 and 83 use Codemasters; 16 the host receiver; 41 the UDP one; 38 and 76 Forza; 44
        // Horizon; 72 the primary and 74 the secondary forward receiver; 84 the Wreckfest 2 one.
        // Any other id starts none.
        startReceivers: {
            startProjectCars: {
                if (game != 4) {
                    if (game != 8) {
                        if (game == 16) {
                            startHostReceiver(false);
                            HostIpReceiver receiver = hostReceiver;
                            if (receiver != null) {
                                receiver.resumeReceiving();
                            }
                            break startReceivers;
                        }
                        if (game != 33) {
                            if (game == 35) {
                                break startProjectCars;
                            }
                            if (game == 41) {
                                startUdpReceiver(false);
                                break startReceivers;
                            }
                            if (game != 56 && game != 68 && game != 79) {
                                if (game == 38) {
                                    startForzaReceiver(false);
                                    break startReceivers;
                                }
                                if (game != 39) {
                                    if (game == 44) {
                                        startHorizonReceiver(false);
                                        break startReceivers;
                                    }
                                    if (game != 45 && game != 71) {
                                        if (game == 72) {
                                            startPrimaryForwardReceiver(false);
                                            ForwardReceiver receiver = primaryForwardReceiver;
                                            if (receiver != null) {
                                                receiver.resumeReceiving();
                                            }
                                            break startReceivers;
                                        }
                                        if (game != 83) {
                                            if (game == 84) {
                                                startLegacyReceiver(false);
                                                break startReceivers;
                                            }
                                            switch (game) {
                                                case 74:
                                                    {
                                                        startSecondaryForwardReceiver(false);
                                                        ForwardReceiver receiver = secondaryForwardReceiver;
                                                        if (receiver != null) {
                                                            receiver.resumeReceiving();
                                                        }
                                                        break startReceivers;
                                                    }
                                                case 75:
                                                    break;
                                                case 76:
                                                    startForzaReceiver(false);
                                                    break startReceivers;
                                                default:
                                                    break startReceivers;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Codemasters games set DataServer forwarding from settings, except 83, which
                    // always turns it off. The receiver is started only when the hub receives
                    // neither source 7 nor source 32.
                    boolean forwardingEnabled = DefaultPrefsSettings.isForwardingEnabled(this);
                    boolean forwarding = game == 83 ? false : forwardingEnabled;
                    DataServer.getInstance().setForwarding(forwarding);
                    if (!TelemetryHub.getInstance().isReceiving(7) && !TelemetryHub.getInstance().isReceiving(32)) {
                        startCodemastersReceiver(false);
                    }
                    break startReceivers;
                }
            }
            // A ProjectCars receiver is created only if none exists and the hub receives neither
            // source 3 nor source 34. A receiver that already exists is never restarted here.
            if (!TelemetryHub.getInstance().isReceiving(3) && !TelemetryHub.getInstance().isReceiving(34)
                    && projectCarsReceiver == null) {
                try {
                    (projectCarsReceiver = new ProjectCarsReceiver()).start();
                    AlertRegistry.getInstance().removeIfEquals(5, 7002);
                } catch (IOException e) {
                    AlertRegistry.getInstance().put(5, 7002);
                }
            }
        }
        // Receivers that can pause are paused unless they serve this game, so only the needed one
        // keeps receiving.
        if (game != 16) {
            HostIpReceiver receiver = hostReceiver;
            if (receiver != null) {
                receiver.pause();
            }
        }
        if (game != 72) {
            ForwardReceiver receiver = primaryForwardReceiver;
            if (receiver != null) {
                receiver.pause();
            }
        }
        if (game != 74) {
            ForwardReceiver receiver = secondaryForwardReceiver;
            if (receiver != null) {
                receiver.pause();
            }
        }
        View layout = coordinatorLayout;
        if (layout != null) {
            layout.setBackground(null);
        }
        hideLoading();
        int mode = screenMode;
        int committed = 1;
        // With screenMode 0, no force and the same game, the method stops here, so repeated taps
        // only ensure the receivers. From the purchase or studio screen the page is always
        // rebuilt. Example: game 8 showing, tapping 8 again returns; tapping 8 from the studio
        // screen rebuilds the page.
        if ((mode != 0 ? false : !force) && currentGame == game) {
            return;
        }
        AlertRegistry.getInstance().remove(2);
        AlertRegistry.getInstance().setCurrentFilter(game);
        if (isFinishing()) {
            return;
        }
        // The entry, Picasso and drawable caches are cleared, so the new pager loads nothing left
        // over from the previous game.
        EntryCache.getInstance().clear();
        PicassoTools.clearCache(PicassoProvider.getPicasso(this));
        DrawableCache.getInstance().clear();
        FragmentManager manager = getSupportFragmentManager();
        SnackbarQueue.getInstance().dismiss("ScalingSnackbar");
        hideWidgetMenu(false);
        hideEditMenu(false);
        if (isFinishing()) {
            return;
        }
        // Old fragments are removed in a separate transaction with the same state-loss rule before
        // the new pager is added.
        removeAttachedFragments(allowStateLoss);
        String tag = "Game" + game;
        DesignPagerFragment fragment = DesignPagerFragment.newInstance(game, afterInstall);
        // A negative window brightness returns to the system brightness, undoing any override the
        // previous page set.
        setScreenBrightness(-1.0F);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction().replace(2131296550, fragment, tag);
            if (!manager.isStateSaved()) {
                transaction.commit();
            } else if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                committed = 0;
            }
            // committed becomes 0 only when manager.isStateSaved() is true and allowStateLoss is false. Then
            // screenMode, currentGame, the title, the last-game setting and the menu check all
            // keep their old values.
            if (committed != 0) {
                screenMode = 0;
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(2131886225);
                    View toolbarView = toolbar;
                    if (toolbarView != null) {
                        toolbarView.setBackgroundColor(ContextCompat.getColor(this, 2131100628));
                    }
                    boolean customGame = ButtonCodes.isCustomGame(game);
                    boolean[] owned = AppSettings.getMergedLastState(this);
                    // The subtitle is the game title followed by a fixed suffix string. Custom
                    // games get no suffix.
                    actionBar.setSubtitle(new StringBuilder().append(ButtonCodes.getTitle(this, game, owned))
                            .append(customGame ? "" : getString(2131890250)).toString());
                }
                currentGame = game;
                AppSettings.setLastGame(this, game);
                NavigationView navigation = navigationView;
                if (navigation != null) {
                    uncheckMenu(navigation.getMenu());
                    checkMenuItem(navigationView.getMenu(), ButtonCodes.getMenuId(game));
                }
                updateSetupHint();
                NoWifiSnackbarHelper snackbar = connectionSnackbar;
                if (snackbar != null) {
                    snackbar.setSuppressed(false);
                }
                setBackNavigation(false);
                // Leaving the studio screen for a game stops the studio server unless it is set to
                // stay on.
                if (!DefaultPrefsSettings.isStudioAlwaysOn(this)) {
                    StudioServer.stop();
                }
            }
        }
    }

    /**
     * Depth-first search for itemId. The first match is made checkable and checked. A return
     * inside a submenu only ends that submenu's search, so a later top-level item with the same id
     * could also be checked.
     */
    private void checkMenuItem(Menu menu, int itemId) {
        int size = menu.size();
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            if (item.hasSubMenu()) {
                checkMenuItem(item.getSubMenu(), itemId);
            } else if (item.getItemId() == itemId) {
                item.setCheckable(true);
                item.setChecked(true);
                return;
            }
        }
    }

    /**
     * Slides the toolbar up by its own bottom edge and makes it invisible when the animation ends,
     * or shows it and slides it back. Outside screenMode 0 hiding is refused. Reason 0 comes from
     * a double tap, 1 from resume with fullscreen set, 2 from other callers and 3 from the
     * fullscreen menu item.
     */
    private void setToolbarHidden(boolean hide, int reason) {
        int mode = screenMode;
        boolean showHint = false;
        if (mode != 0) {
            hide = false;
        }
        if (hide && toolbar.getVisibility() == 0) {
            toolbarHidden = true;
            ViewCompat.animate(toolbar).translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.toolbar.setVisibility(4);
                }
            }).start();
            boolean notShownYet = !MaterialShowcaseView.hasAlreadyFired(this, "showcase_fullscreen");
            // The fullscreen tutorial fires once: never for reason 2, and for reason 1 only while
            // the user is marked as a new fullscreen user. Example: reason 3 on a first hide shows
            // it; reason 1 for an existing user does not.
            if (reason != 2 && (reason != 1 || AppSettings.isNewFullscreenUsers(this)) ? notShownYet : showHint) {
                ShowcaseHelper.createFullscreenBuilder(this, "showcase_fullscreen", getLightTypeface(),
                        getString(2131887238), 50, false).setDismissText("").setTargetTouchable(true).setTitleTextGravity(8388613).setDismissTextGravity(1).setContentTextGravity(1).show();
            }
        } else if (!hide && toolbar.getVisibility() != 0) {
            toolbarHidden = false;
            toolbar.setVisibility(0);
            toolbar.animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Removes every tracked fragment, including dialogs, because the list holds everything
     * attached to this activity's manager.
     */
    private void removeAttachedFragments(boolean allowStateLoss) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every tracked fragment still alive goes into one transaction. A DesignPagerFragment gets
        // onRemove first.
        for (WeakReference reference : (List<WeakReference>) attachedFragments) {
            Fragment fragment = (Fragment) reference.get();
            if (fragment != null) {
                if (fragment instanceof DesignPagerFragment) {
                    ((DesignPagerFragment) fragment).removeAllPages(allowStateLoss);
                }
                transaction.remove(fragment);
            }
        }
        // When isStateSaved() is true and allowStateLoss is false, the transaction is neither committed
        // with commit() nor with commitAllowingStateLoss().
        if (!manager.isStateSaved()) {
            transaction.commit();
        } else if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Replaces the container with the main menu using a plain commit. currentGame is kept, so the
     * back and home buttons and a later resume still know the last game, and the no-Wi-Fi snackbar
     * is suppressed and hidden.
     */
    private void showMainMenu() {
        MainMenuFragment fragment = MainMenuFragment.newInstance();
        NoWifiSnackbarHelper snackbar = connectionSnackbar;
        if (snackbar != null) {
            snackbar.setSuppressed(true);
            connectionSnackbar.hideNoWifiSnackbar();
        }
        if (fragment != null) {
            View layout = coordinatorLayout;
            if (layout != null) {
                layout.setBackground(null);
            }
            hideLoading();
            getSupportFragmentManager().beginTransaction().replace(2131296550, fragment, MainMenuFragment.TAG).commit();
            screenMode = 0;
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(2131886225);
                View toolbarView = toolbar;
                if (toolbarView != null) {
                    toolbarView.setBackgroundColor(ContextCompat.getColor(this, 2131100628));
                }
            }
            setBackNavigation(false);
        }
    }

    /**
     * Downloads a community design for gameId after the terms were accepted. Null designs are
     * ignored, and any running download is cancelled first. For a locked game, a design with more
     * than 3 widgets, or any existing used layout page, leads to a purchase prompt instead; a
     * 3-widget design on an empty locked game goes through.
     */
    private void downloadDesign(LayoutItem design, int currentGameId, int gameId) {
        if (design == null) {
            return;
        }
        AsyncTask task = downloadTask;
        if (task != null) {
            task.cancel(true);
        }
        if (!isGameUnlocked(gameId)) {
            if (design.getCount() > 3) {
                DialogHelper.showYesNoDialog(this, 2131890023, 2131890024, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        MainActivity.this.openPurchases(gameId);
                    }
                });
                return;
            }
            if (SimDataSource.getInstance(this).countUsedLayoutPages(gameId) > 0) {
                DialogHelper.showYesNoDialog(this, 2131890023, 2131890022, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        MainActivity.this.openPurchases(gameId);
                    }
                });
                return;
            }
        }
        String designDir = DashboardUtils.getCommunityDir(this);
        String cachedFile = DesignDownloadTask.lookup.findCachedFile(designDir, design);
        // A design already in the download directory skips the network and goes straight to
        // onResult.
        if (!TextUtils.isEmpty(cachedFile)) {
            onResult(gameId, design, cachedFile);
        } else {
            // The download task gets the stored purchase series, the install index and the device
            // id along with the design. It runs on the shared executor and reports back through
            // onResult or onTextEntered.
            DataRepository.ChartSeries purchases = DataRepository.getInstance().buildSeries(this);
            (downloadTask = new DesignDownloadTask(designDir, currentGameId, gameId, AppSettings.getOrCreateIdx(this),
                    DashboardUtils.getDeviceIdSafe(), purchases, this))
                    .executeOnExecutor(AsyncExecutors.executor, new LayoutItem[]{design});
        }
    }

    /**
     * Shows the purchase screen for game. It stops the price connection, shows the loading
     * spinner, removes old fragments allowing state loss and executes them at once, so the removal
     * is done before the new fragment replaces the container. The fragment gets the tracker's
     * flags and the cached prices, or empty fallbacks.
     */
    private void showPurchases(int game) {
        PurchaseStateTracker cache = priceCache;
        if (cache != null) {
            cache.stopConnection();
        }
        setScreenBrightness(-1.0F);
        View layout = coordinatorLayout;
        if (layout != null) {
            layout.setBackgroundColor(ContextCompat.getColor(this, 2131099985));
        }
        View progress = loadingProgress;
        if (progress != null) {
            progress.setVisibility(0);
        }
        AlertRegistry.getInstance().remove(2);
        FragmentManager manager = getSupportFragmentManager();
        SnackbarQueue.getInstance().dismiss("ScalingSnackbar");
        hideWidgetMenu(false);
        hideEditMenu(false);
        if (isFinishing()) {
            return;
        }
        removeAttachedFragments(true);
        getSupportFragmentManager().executePendingTransactions();
        PurchaseStateTracker prices = priceCache;
        String[] priceTexts;
        long[] priceMicros;
        String currency;
        if (prices != null) {
            priceTexts = prices.getPrices();
            priceMicros = priceCache.getExpiryTimes();
            currency = priceCache.getCurrency();
        } else {
            priceTexts = new String[GameFeatures.getFlagCount()];
            Arrays.fill(priceTexts, "");
            priceMicros = new long[GameFeatures.getFlagCount()];
            currency = "";
        }
        GamePurchaseFragment fragment = GamePurchaseFragment.newInstance(game, purchaseManager.getFlags(), priceTexts,
                priceMicros, currency);
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction().replace(2131296550, fragment, "Iaps");
            // Unlike showGame, this commit never gets dropped: after the state was saved it
            // commits with state loss.
            if (!manager.isStateSaved()) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
            screenMode = 1;
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(DashboardUtils.getString(this, 2131886229) + DashboardUtils.getString(this, 2131886227));
                View toolbarView = toolbar;
                if (toolbarView != null) {
                    toolbarView.setBackgroundColor(ContextCompat.getColor(this, 2131100614));
                }
                actionBar.setSubtitle("");
            }
            NavigationView navigation = navigationView;
            if (navigation != null) {
                uncheckMenu(navigation.getMenu());
            }
            NoWifiSnackbarHelper snackbar = connectionSnackbar;
            if (snackbar != null) {
                snackbar.setSuppressed(false);
            }
            setToolbarHidden(false, 2);
            setBackNavigation(true);
            if (!DefaultPrefsSettings.isStudioAlwaysOn(this)) {
                StudioServer.stop();
            }
        }
    }

    /**
     * Remote command codes: 0 shows the previous page and 1 the next (both ignored while editing),
     * 2 and 3 change brightness by -1 and +1, 4 and 5 by -5 and +5, and other codes are ignored.
     * Negative codes return before anything is posted. Any fragment under the game tag is cast to
     * DesignPagerFragment.
     */
    private void handleRemoteAction(int action) {
        if (action < 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null) {
                    DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
                    int type = action;
                    if (type != 0 && type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type == 5) {
                                        layoutFragment.adjustBrightness(5);
                                    }
                                } else {
                                    layoutFragment.adjustBrightness(-5);
                                }
                            } else {
                                layoutFragment.adjustBrightness(1);
                            }
                        } else {
                            layoutFragment.adjustBrightness(-1);
                        }
                    } else {
                        if (layoutFragment.isEditMode()) {
                            return;
                        }
                        int direction = action;
                        if (direction != 0) {
                            if (direction == 1) {
                                layoutFragment.showNextPage(false);
                            }
                        } else {
                            layoutFragment.showPreviousPage(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pushes the current forward target list from settings to the Codemasters receiver, if one
     * exists.
     */
    private void updateForwardTargets() {
        CodemastersReceiver receiver = codemastersReceiver;
        if (receiver != null) {
            receiver.setTargets(DefaultPrefsSettings.getForwardTargets(this));
        }
    }

    /**
     * Called from onCreate only when RotationSupport reports that the rotation animation attribute
     * is supported.
     */
    private void enableSeamlessRotation() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.rotationAnimation = 1;
        window.setAttributes(attributes);
    }

    private char[] getKeyPart1() {
        return new char[]{'K', 'E', 'Y', '_', 'P', 'A', 'R', 'T', '_', '1'};
    }

    /**
     * Mirrors showPurchases for the studio screen, without the loading spinner, and starts the
     * studio server after the commit.
     */
    private void showStudio() {
        View layout = coordinatorLayout;
        if (layout != null) {
            layout.setBackgroundColor(ContextCompat.getColor(this, 2131099985));
        }
        hideLoading();
        AlertRegistry.getInstance().remove(2);
        FragmentManager manager = getSupportFragmentManager();
        SnackbarQueue.getInstance().dismiss("ScalingSnackbar");
        hideWidgetMenu(false);
        hideEditMenu(false);
        if (isFinishing()) {
            return;
        }
        removeAttachedFragments(true);
        getSupportFragmentManager().executePendingTransactions();
        StudioInfoFragment fragment = StudioInfoFragment.newInstance();
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction().replace(2131296550, fragment, "Studio");
            if (!manager.isStateSaved()) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
            screenMode = 2;
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(2131891503);
                View toolbarView = toolbar;
                if (toolbarView != null) {
                    toolbarView.setBackgroundColor(ContextCompat.getColor(this, 2131100614));
                }
                actionBar.setSubtitle("");
            }
            NavigationView navigation = navigationView;
            if (navigation != null) {
                uncheckMenu(navigation.getMenu());
            }
            NoWifiSnackbarHelper snackbar = connectionSnackbar;
            if (snackbar != null) {
                snackbar.setSuppressed(false);
            }
            setToolbarHidden(false, 2);
            setBackNavigation(true);
            StudioServer.start(this, false);
        }
    }

    private char[] getKeyPart2() {
        return new char[]{'K', 'E', 'Y', '_', 'P', 'A', 'R', 'T', '_', '2'};
    }

    /**
     * Applies the immersive system UI flags to the decor view and returns it, so
     * setupImmersiveMode can chain a listener. dispatchTouchEvent and onWindowFocusChanged call it
     * again, so the bars hide again after the system shows them.
     */
    private View hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(5894);
        return decorView;
    }

    /**
     * Only the pager committed by showGame carries this tag. After the main menu, the purchase or
     * the studio screen replaced it the lookup returns null, even though currentGame keeps its
     * value.
     */
    private Fragment findGameFragment() {
        return getSupportFragmentManager().findFragmentByTag("Game" + currentGame);
    }

    private void setupImmersiveMode() {
        hideSystemUi().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {}
        });
    }

    /**
     * Asks for a design id. A valid id is turned into a VIEW intent for the design page and
     * handled like a link, with fromDialog true so that a parse error adds an extra hint. An
     * invalid one shows an error whose OK button opens this dialog again. The neutral button opens
     * the design website.
     */
    private void showDesignIdDialog() {
        InputDialogs.show(this, 2131886878, 2131886879, "", android.R.string.ok, android.R.string.cancel,
                new DialogHelper.TextEnteredListener() {
            @Override
            public void onTextEntered(String text) {
                MapIdParser parser = new MapIdParser();
                if (parser.parseMapId(text)) {
                    MainActivity.this.handleIntent(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.vendor.example/simdashboard/designs/view?id=" + parser.getMapId())),
                            true);
                } else {
                    DialogHelper.showOkDialog(MainActivity.this, 2131886888, 2131886786, new DialogHelper.PositiveCallback() {
                        @Override
                        public void onPositive() {
                            MainActivity.this.showDesignIdDialog();
                        }
                    });
                }
            }
        }, null, DashboardUtils.getString(this, 2131890272), new DialogHelper.NeutralCallback() {
            @Override
            public void onNeutral() {
                DashboardUtils.openUrl(MainActivity.this, "https://www.vendor.example/simdashboard/designs");
            }
        }, null, true);
    }

    private Fragment findPurchaseFragment() {
        return getSupportFragmentManager().findFragmentByTag("Iaps");
    }

    /**
     * Opens the design overview dialog only for games that support designs and are unlocked, and
     * not while finishing. An IllegalStateException from showing it, as after the state was saved,
     * is ignored.
     */
    private void showDesignOverview(boolean fromLongTap) {
        if (!ButtonCodes.supportsDesigns(currentGame)) {
            return;
        }
        if (!isGameUnlocked(currentGame)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        DesignDialogFragment dialog = DesignDialogFragment.newInstance(currentGame, fromLongTap);
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (manager != null) {
                dialog.setListener(this);
                dialog.show(manager, "TAG_FRAGMENT_DESIGNOVERVIEW");
            }
        } catch (IllegalStateException e) {}
    }

    private String getKeySuffix() {
        return "kZ7n3";
    }

    /**
     * Shows the setup snackbar and alert 3 only after first start, once the edit-menu tutorial has
     * fired, for a non-local game that has never received data and has neither a saved server IP
     * nor a registered IP. In every other case both are removed.
     */
    private void updateSetupHint() {
        if (!AppSettings.isFirstStart(this) && MaterialShowcaseView.hasAlreadyFired(this, "showcase_editmenu")) {
            int game = currentGame;
            if (game > 0 && !ButtonCodes.isLocalGame(game)) {
                if (!everGotData && TextUtils.isEmpty(AppSettings.getLastServerIp(this))
                        && TextUtils.isEmpty(AppSettings.getRegisteredIp(this))) {
                    AlertRegistry.getInstance().add(3);
                    setupSnackbar.show(coordinatorLayout, getString(2131890299), getString(2131891328),
                            new SnackbarHelper.ActionListener() {
                        @Override
                        public void onAction() {
                            Intent intent = new Intent(MainActivity.this, PCWizardActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    });
                    return;
                }
                AlertRegistry.getInstance().remove(3);
                setupSnackbar.dismiss();
                return;
            }
        }
        AlertRegistry.getInstance().remove(3);
        setupSnackbar.dismiss();
    }

    /**
     * Back mode switches off the drawer indicator and routes the navigation button to
     * onBackPressed. Turning home-as-up off and on again around that makes the toolbar show the up
     * arrow. Drawer mode turns the indicator back on and syncState redraws it.
     */
    private void setBackNavigation(boolean showBack) {
        if (showBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.this.onBackPressed();
                }
            });
        } else {
            drawerToggle.setDrawerIndicatorEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.syncState();
        }
    }

    private Fragment findStudioFragment() {
        return getSupportFragmentManager().findFragmentByTag("Studio");
    }

    /**
     * Runs the widget-menu tutorial once. Steps whose target is gone (visibility 8) or not found
     * in the toolbar are left out, and the intro step appears only when the design-installed
     * tutorial has not run. Order: intro, import, add, move back, move front, done, settings.
     */
    private void showWidgetShowcase() {
        if (!MaterialShowcaseView.hasAlreadyFired(this, "showcase_widgetadded")) {
            boolean designInstalledShown = MaterialShowcaseView.hasAlreadyFired(this, "showcase_designinstalled");
            Typeface typeface = getLightTypeface();
            int color = ContextCompat.getColor(this, 2131100635);
            MaterialShowcaseView settingsView = null;
            MaterialShowcaseView introView;
            if (!designInstalledShown) {
                introView = new MaterialShowcaseView.Builder(this).setTarget(new PositionTarget(new Rect(0, 0, 10, 10)))
                        .setShape(new NoShape()).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1).setTypeface(typeface).setMaskColour(color).setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setDismissText("")
                        .setTitleText(getString(2131887245)).setContentText(getString(2131887257)).setDelay(5).build();
            } else {
                introView = null;
            }
            MaterialShowcaseView importView;
            if (importWidgetButton.getVisibility() != 8) {
                importView = new MaterialShowcaseView.Builder(this).setTarget(importWidgetButton).setTypeface(typeface).setMaskColour(color).setDismissOnTouch(false)
                        .setDismissOnTargetTouch(false).setTargetTouchable(true).setTitleText(getString(2131887245)).setContentText(getString(2131887258)).build();
            } else {
                importView = null;
            }
            MaterialShowcaseView addView = new MaterialShowcaseView.Builder(this).setTarget(addWidgetButton).setTypeface(typeface)
                    .setMaskColour(color).setDismissOnTouch(false).setDismissOnTargetTouch(false).renderOverNavigationBar().setTargetTouchable(true).setDismissText("").setTitleText(getString(2131887245))
                    .setContentText(getString(2131887259)).build();
            MaterialShowcaseView moveBackView;
            if (moveBackButton.getVisibility() != 8) {
                moveBackView = new MaterialShowcaseView.Builder(this).setTarget(moveBackButton).setTypeface(typeface).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1)
                        .setMaskColour(color).renderOverNavigationBar().setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setTitleText(getString(2131887245))
                        .setContentText(getString(2131887260)).build();
            } else {
                moveBackView = null;
            }
            MaterialShowcaseView moveFrontView;
            if (moveFrontButton.getVisibility() != 8) {
                moveFrontView = new MaterialShowcaseView.Builder(this).setTarget(moveFrontButton).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1).setTypeface(typeface)
                        .setMaskColour(color).renderOverNavigationBar().setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setTitleText(getString(2131887245))
                        .setContentText(getString(2131887261)).build();
            } else {
                moveFrontView = null;
            }
            View doneItem = findToolbarItemView(2131296351);
            MaterialShowcaseView doneView;
            if (doneItem != null) {
                doneView = new MaterialShowcaseView.Builder(this).setTarget(doneItem).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1).setTypeface(typeface).setMaskColour(color).renderOverNavigationBar()
                        .setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setTitleText(getString(2131887245)).setContentText(getString(2131887262)).build();
            } else {
                doneView = null;
            }
            View settingsItem = findToolbarItemView(2131296365);
            if (settingsItem != null) {
                settingsView = new MaterialShowcaseView.Builder(this).setTarget(settingsItem).setTypeface(typeface).setMaskColour(color).setDismissOnTouch(true)
                        .setDismissOnTargetTouch(true).renderOverNavigationBar().setTargetTouchable(true).setTitleText(getString(2131887030)).setContentText(getString(2131887263))
                        .setListener(new IShowcaseListener() {
                    @Override
                    public void onShowcaseDisplayed(MaterialShowcaseView view) {}

                    // Dismissing the last step marks the edit tutorial as shown, re-evaluates the
                    // setup hint and restarts the page hint.
                    @Override
                    public void onShowcaseDismissed(MaterialShowcaseView view, int index) {
                        ShowcaseHelper.markEditShown(MainActivity.this);
                        MainActivity.this.updateSetupHint();
                        MainActivity.this.resumeLayout();
                    }
                }).build();
            }
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "showcase_widgetadded");
            if (introView != null) {
                sequence.addSequenceItem(introView);
            }
            if (importView != null) {
                sequence.addSequenceItem(importView);
            }
            sequence.addSequenceItem(addView);
            if (moveBackView != null) {
                sequence.addSequenceItem(moveBackView);
            }
            if (moveFrontView != null) {
                sequence.addSequenceItem(moveFrontView);
            }
            if (doneView != null) {
                sequence.addSequenceItem(doneView);
            }
            if (settingsView != null) {
                sequence.addSequenceItem(settingsView);
            }
            sequence.start();
        }
    }

    /**
     * refreshCurrentFragment redraws only the visible page, unlike reloadLayouts, which reloads
     * the whole cursor.
     */
    private void refreshGameFragment() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            ((DesignPagerFragment) fragment).refreshCurrentFragment();
        }
    }

    private void handleIntent(Intent intent, boolean fromDialog) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if ("android.intent.action.VIEW".equals(action) && data != null) {
            Fragment fragment = findGameFragment();
            // With no game fragment yet, the intent is deferred. With a fragment that isn't a
            // DesignPagerFragment, it is dropped.
            if (fragment != null) {
                if (fragment instanceof DesignPagerFragment) {
                    loadSharedDesign(intent, fromDialog, ((DesignPagerFragment) fragment).isEditMode());
                }
            } else {
                pendingIntentHandling = true;
            }
        }
    }

    /**
     * Switching the hint off and on again restarts it on the current page.
     */
    private void resumeLayout() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
            layoutFragment.setHintEnabled(false);
            layoutFragment.setHintEnabled(true);
        }
    }

    @Override
    public void onSilent() {
        AlertRegistry.getInstance().add(9);
    }

    /**
     * Passes the download task's progress value straight to the dialog.
     */
    @Override
    public void onIndexChanged(int progress) {
        SafeProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    @Override
    public void showEditMenuButton(boolean animate) {
        FloatingActionMenu menu = editMenu;
        if (menu != null) {
            menu.showMenuButton(animate);
        }
    }

    @Override
    public void onLayoutCountChanged(long layoutId, int selectedCount) {
        FloatingActionButton button = primaryEditButton;
        if (button != null) {
            // The label text depends on whether any item is selected (selectedCount above 0).
            button.setLabelText(getString(selectedCount > 0 ? 2131886182 : 2131886183));
        }
    }

    /**
     * Goes through the terms dialog with currentGame as the current game id, the same path as
     * confirmDesignDownload.
     */
    @Override
    public void onLayoutConfirmed(int gameId, LayoutItem design) {
        confirmDesignDownload(design, currentGame, gameId);
    }

    /**
     * For hosted views that pass touches on: the single-tap paging detector sees the event only
     * when a detector and an event exist.
     */
    public boolean handleGestureTouch(MotionEvent event) {
        GestureDetector detector = tapGestureDetector;
        if (detector != null && event != null) {
            return detector.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List permissions) {}

    public void hideLoading() {
        View view = loadingProgress;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public void setImportWidgetButtonVisibility(int visibility) {
        FloatingActionButton button = importWidgetButton;
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    /**
     * Called when the alert registry changes; the visible count for the current game and the
     * cached purchase state updates the badge.
     */
    @Override
    public void onChanged() {
        updateAlarmBadge(AlertRegistry.getInstance().countVisible(currentGame, ownedGames));
    }

    /**
     * Redraws the drawer. The loop assumes the first ButtonCodes.count() menu items are game
     * entries in order. Unsupported games are hidden when pref_showonlysupportedgames is set, the
     * hidden-games item shows the count, and the custom games submenu is rebuilt from the
     * database.
     */
    public void updateNavigationMenu() {
        boolean onlySupported = DefaultPrefsSettings.getBooleanPref(this, "pref_showonlysupportedgames", false);
        boolean[] owned = AppSettings.getMergedLastState(this);
        boolean[] platforms = DefaultPrefsSettings.getSelectedPlatformFlags(this);
        int hiddenCount = 0;
        for (int index = 0; index < ButtonCodes.count(); index++) {
            MenuItem item = navigationView.getMenu().getItem(index);
            if (item != null) {
                int game = ButtonCodes.getGameId(item.getItemId());
                if (game == 44) {
                    if (ButtonCodes.ownsAnyHorizon(owned)) {
                        item.setTitle(2131887089);
                    } else {
                        item.setTitle(2131887090);
                    }
                }
                boolean visible;
                if (onlySupported && !ButtonCodes.isSupported(game, platforms)) {
                    hiddenCount++;
                    visible = false;
                } else {
                    visible = true;
                }
                item.setVisible(visible);
            }
        }
        Menu menu = navigationView.getMenu();
        MenuItem hiddenItem = menu.findItem(2131296759);
        if (hiddenItem != null) {
            hiddenItem.setVisible(hiddenCount > 0);
            if (hiddenCount > 0) {
                // Counts above ten are capped in the text: 12 hidden games read "10+", while 7
                // read "7".
                String countText = hiddenCount > 10 ? "10+" : String.valueOf(hiddenCount);
                hiddenItem.setTitle(String.format(getString(2131891693), countText));
            }
        }
        MenuItem customItem = menu.findItem(2131296397);
        // Game 42 is the custom game entry; its lock state picks the action view and limits the
        // custom games listed below.
        int[] gameIds = GameFeatures.buildGameIndexMap();
        boolean customUnlocked = GameFeatures.isFlagSetFor(purchaseManager, gameIds, 42);
        if (customItem != null) {
            customItem.setActionView(customUnlocked ? 2131493056 : 2131493055);
            View actionView = (ImageView) customItem.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(null);
                actionView.setTag(Integer.valueOf(42));
                actionView.setOnClickListener(this);
            }
        }
        MenuItem customGamesItem = menu.findItem(2131296486);
        if (customGamesItem != null) {
            boolean visible;
            // The custom games group is hidden only when the supported-games filter is on and the
            // first ownership flag is false.
            if (onlySupported && !owned[0]) {
                visible = false;
            } else {
                visible = true;
            }
            customGamesItem.setVisible(visible);
            if (visible) {
                List list = SimDataSource.getInstance(this).getButtonBoxes();
                Menu subMenu = customGamesItem.getSubMenu();
                if (subMenu != null) {
                    // The group is removed before items are added again, so repeated calls don't
                    // duplicate entries. Without the custom unlock the loop stops after index 0,
                    // so only the first custom game is listed.
                    subMenu.removeGroup(2131296485);
                    for (int index = 0; index < list.size() && (customUnlocked || index <= 0); index++) {
                        ButtonBox info = (ButtonBox) list.get(index);
                        if (info != null) {
                            MenuItem gameItem = subMenu.add(2131296485, info.getButtonBoxGameId(), 0, info.getName());
                            if (gameItem != null) {
                                gameItem.setActionView(2131493054);
                                View actionView = (ImageView) gameItem.getActionView();
                                if (actionView != null) {
                                    actionView.setTag(info);
                                    actionView.setOnClickListener(this);
                                }
                            }
                        }
                    }
                }
            }
            // When a custom game's page is showing, its item is checked again, because re-adding
            // the group dropped the old check.
            Fragment fragment = findGameFragment();
            if (fragment instanceof DesignPagerFragment && navigationView != null) {
                int game = ((DesignPagerFragment) fragment).getGameId();
                if (ButtonCodes.isCustomGame(game)) {
                    uncheckMenu(navigationView.getMenu());
                    checkMenuItem(navigationView.getMenu(), game);
                }
            }
        }
    }

    /**
     * Applies purchase flags to the drawer and to the open screens. An empty array counts as
     * owning everything and hides the upgrade item. onCreate calls it with all flags false, so
     * locks show until real flags arrive. silent skips redrawing the visible page.
     */
    public void updatePurchases(boolean[] owned, boolean silent) {
        NavigationView view = (NavigationView) findViewById(2131296967);
        view.setNavigationItemSelectedListener(this);
        int[] gameIds = GameFeatures.buildGameIndexMap();
        int itemIndex = 0;
        for (int index = 0; index < ButtonCodes.count(); index++) {
            // Old click listeners come off first so that a lock view swapped below never keeps a
            // stale tag and handler.
            View actionView = (ImageView) view.getMenu().getItem(index).getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(null);
            }
        }
        int length = owned.length;
        int index = 0;
        boolean ownsAll;
        while (true) {
            if (index >= length) {
                ownsAll = true;
                break;
            }
            if (!owned[index]) {
                ownsAll = false;
                break;
            }
            index++;
        }
        MenuItem upgradeItem = view.getMenu().findItem(2131297327);
        if (upgradeItem != null) {
            upgradeItem.setVisible(!ownsAll);
        }
        for (; itemIndex < ButtonCodes.count(); itemIndex++) {
            MenuItem item = view.getMenu().getItem(itemIndex);
            if (item != null) {
                int game = ButtonCodes.getGameId(item.getItemId());
                // Each game item gets an unlocked or a locked action view, tagged with its game
                // id; a click on it reaches onClick and opens purchases for that game.
                item.setActionView(GameFeatures.checkFlag(owned, gameIds, game) ? 2131493056 : 2131493055);
                View actionView = (ImageView) item.getActionView();
                if (actionView != null) {
                    actionView.setOnClickListener(null);
                    actionView.setTag(Integer.valueOf(game));
                    actionView.setOnClickListener(this);
                }
            }
        }
        updateNavigationMenu();
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
            layoutFragment.updateDesignLayout(-1L, isGameUnlocked(layoutFragment.getGameId()));
            layoutFragment.updateArrowsForCurrentPage();
            if (!silent) {
                refreshGameFragment();
            }
        }
        Fragment purchaseFragment = findPurchaseFragment();
        if (purchaseFragment instanceof GamePurchaseFragment) {
            ((GamePurchaseFragment) purchaseFragment).updateProductStates(owned);
        }
    }

    @Override
    public boolean isGameLicensed(int game) {
        return isGameUnlocked(game);
    }

    /**
     * Any exception from the index map or the tracker counts as locked.
     */
    @Override
    public boolean isGameUnlocked(int game) {
        try {
            int[] gameIds = GameFeatures.buildGameIndexMap();
            return GameFeatures.isFlagSetFor(purchaseManager, gameIds, game);
        } catch (Exception e) {
            return false;
        }
    }

    public void openPurchases(int game) {
        openPurchases(game, false);
    }

    /**
     * Runs on the main thread. When found is true, the address is stored when none was saved, the
     * saved one isn't valid IPv4 or it differs. consoleIpFound is set either way and stops the
     * broadcast probes; found false changes nothing.
     */
    @Override
    public void onConsoleFound(boolean found, boolean manual, String ip) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    String savedIp = AppSettings.getRegisteredIp(MainActivity.this);
                    if (TextUtils.isEmpty(savedIp) || !NetUtils.isValidIpv4(savedIp) || !savedIp.equals(ip)) {
                        AppSettings.setRegisteredIp(MainActivity.this, ip);
                    }
                    MainActivity.this.consoleIpFound = true;
                }
            }
        });
    }

    /**
     * runOnUiThread puts the game switch on the main thread whatever thread reports the detection.
     */
    @Override
    public void onGameDetected(int game) {
        runOnUiThread(new GameChangeTask(this, game));
    }

    @Override
    public void onItemsLoaded(List list) {}

    @Override
    public void onItemsUpdated(List list) {}

    /**
     * When a download dialog is showing, it turns to a determinate bar from 0 to 100, ready for
     * onIndexChanged.
     */
    @Override
    public void onDismissed() {
        SafeProgressDialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
        }
    }

    /**
     * Alert 3 opens the setup wizard and alert 9 retries login manually. Alerts 2 and 7 open the
     * connection settings of the current game. Any other alert is ignored, and true is returned in
     * every case.
     */
    @Override
    public boolean onAlertAction(int alert) {
        if (alert != 2) {
            if (alert == 3) {
                startActivity(new Intent(this, PCWizardActivity.class));
                return true;
            }
            if (alert != 7) {
                if (alert != 9) {
                    return true;
                }
                login(2);
                return true;
            }
        }
        // Connection settings per game: 16 the host IP dialog, 38 and 76 the Forza settings, 44
        // Horizon, 72 and 74 the primary or secondary forward IP dialog. Other games from 1 on get
        // the pager's connection help, and 0 gets nothing.
        int game = currentGame;
        if (game != 16) {
            if (game != 38) {
                if (game == 44) {
                    showHorizonSettings();
                    return true;
                }
                if (game == 72) {
                    showForwardIpDialog(true);
                    return true;
                }
                if (game == 74) {
                    showForwardIpDialog(false);
                    return true;
                }
                if (game != 76) {
                    if (game >= 1) {
                        Fragment fragment = findGameFragment();
                        // The game fragment is cast directly to DesignPagerFragment here.
                        if (fragment != null) {
                            ((DesignPagerFragment) fragment).showConnectionHelp();
                            return true;
                        }
                    }
                    return true;
                }
            }
            showForzaSettings();
        } else {
            showHostIpDialog();
        }
        return true;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List permissions) {
        if (requestCode == 106) {
            ToastUtils.make(this, 2131890314, 0).show();
        }
    }

    @Override
    public void onPurchasesPending() {
        DialogHelper.showOkDialog(this, 2131890430, 2131890428, null);
    }

    /**
     * Unlocked games may always add a layout, and a failed unlock check refuses. A locked game's
     * first page is free (page count 0); after that a purchase prompt is shown and false is
     * returned.
     */
    @Override
    public boolean canAddLayout(int game) {
        try {
            int[] gameIds = GameFeatures.buildGameIndexMap();
            if (GameFeatures.isFlagSetFor(purchaseManager, gameIds, game)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        if (SimDataSource.getInstance(this).countLayoutPages(game) == 0) {
            return true;
        }
        new PromptDialog.Builder(this).setIcon(2131231010).setTitle(2131890023).setMessage(2131890022)
                .setPositiveText(2131887145).setNegativeText(2131886346)
                .setButtonIcon(2131230922, ActionButton.POSITIVE).setPositiveColor(2131099854)
                .setNegativeColor(2131100487).setDarkTheme(DashboardUtils.isNightMode(this))
                .setCancelable(Boolean.TRUE).onPositive(new ActionDialog.ButtonCallback() {
            @Override
            public void onClick(ActionDialog dialog, ActionButton button) {
                MainActivity.this.openPurchases(game);
            }
        }).show();
        return false;
    }

    /**
     * Restored purchases replace the stored list and are applied through the deferred update;
     * onPurchasesCompleted appends and applies at once instead.
     */
    @Override
    public void onPurchasesRestored(boolean[] owned, List purchases) {
        DataRepository.getInstance().replaceAndSave(this, purchases);
        AppSettings.setLastState(this, owned);
        purchaseManager.updateFlagsDeferred(owned);
    }

    @Override
    public void hideEditMenu(boolean animate) {
        FloatingActionMenu menu = editMenu;
        if (menu != null) {
            menu.hideMenu(animate);
        }
    }

    /**
     * Loads a design shared by link. The import overlay is inflated on first use, and a missing
     * stub or view stops here. Only VIEW intents with an "id" query parameter go on; the overlay
     * stays up until the design lookup answers.
     */
    public void loadSharedDesign(Intent intent, boolean fromDialog, boolean editing) {
        if (importOverlay == null) {
            ViewStub stub = importOverlayStub;
            if (stub == null) {
                return;
            }
            View view = stub.inflate();
            importOverlay = view;
            if (view == null) {
                return;
            }
            (importCancelButton = (AppCompatImageView) view.findViewById(2131296621))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainActivity.this.designCall != null) {
                        MainActivity.this.designCall.cancel();
                    }
                    if (MainActivity.this.importOverlay != null) {
                        MainActivity.this.importOverlay.setVisibility(8);
                    }
                }
            });
        }
        String action = intent.getAction();
        Uri data = intent.getData();
        if ("android.intent.action.VIEW".equals(action) && data != null) {
            String queryParameter = data.getQueryParameter("id");
            if (queryParameter != null) {
                designCall = OpenApiClientFactory.createOpenApiClient().getCustomDesign(queryParameter);
                View view = importOverlay;
                if (view != null) {
                    view.setVisibility(0);
                }
                designCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (MainActivity.this.importOverlay != null) {
                            MainActivity.this.importOverlay.setVisibility(8);
                        }
                        // A response without a body (HTTP error or an empty reply) only hides the
                        // overlay. A design builds the detail entry, with its preview link,
                        // author, description, version and changelog, and opens the import dialog
                        // for currentGame.
                        Design design = (Design) response.body();
                        if (design != null) {
                            DashboardWidget widget = new DashboardWidget.Builder(1, design.getId(), design.getName(),
                                    design.getWidgetcount())
                                    .setSubtitle(String.format(Locale.US,
                                    "https://www.vendor.example/simdashboard/designs/web/simdb/v2/preview/%1$d/%2$d",
                                    Integer.valueOf(design.getId()), Integer.valueOf(design.getVersioncode())))
                                    .setLabel(design.getAuthor()).setPriority(design.getUserid()).setEnabled(true)
                                    .setBackgroundAllowed(true).setDescription(design.getDescription())
                                    .setMaxRows(design.getVersioncode()).setHint(design.getChangelog())
                                    .build();
                            DialogUtils.showDialog(DesignDetailFragment.factory.create(widget, 2131887224,
                                    MainActivity.this.currentGame, -1, design.getWidgetcount(), true, editing, ""),
                                    MainActivity.this.getSupportFragmentManager(), "ImportDesignDialog");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable error) {
                        if (MainActivity.this.importOverlay != null) {
                            MainActivity.this.importOverlay.setVisibility(8);
                        }
                        // Errors show a dialog only when the call wasn't cancelled and the body
                        // failed to parse as JSON; network errors pass silently. Entries from the
                        // id dialog add a second hint paragraph.
                        if (!call.isCanceled() && error instanceof JsonParseException) {
                            String message = DashboardUtils.getString(MainActivity.this, 2131891682);
                            String fullMessage = fromDialog
                                    ? message + "\n\n" + DashboardUtils.getString(MainActivity.this, 2131886785)
                                    : message;
                            DialogHelper.showMessageDialog(MainActivity.this, 2131886888, fullMessage, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showWidgetMenuButton(boolean animate) {
        FloatingActionMenu menu = widgetMenu;
        if (menu != null) {
            menu.showMenuButton(animate);
        }
    }

    /**
     * true places the widget menu's labels on one side (value 1) and false on the other (value 0),
     * through the reflection helper below.
     */
    public void setLabelsPosition(boolean left) {
        FloatingActionMenu menu = widgetMenu;
        if (menu == null) {
            return;
        }
        if (left) {
            applyLabelsPosition(menu, 1);
        } else {
            applyLabelsPosition(menu, 0);
        }
    }

    /** The fab library (1.6.4) sets the labels' side only from XML, so its field is set here. */
    private static void applyLabelsPosition(FloatingActionMenu menu, int position) {
        // A failed reflection lookup or write is ignored and leaves the labels where the XML put
        // them.
        try {
            java.lang.reflect.Field field = FloatingActionMenu.class.getDeclaredField("mLabelsPosition");
            field.setAccessible(true);
            field.setInt(menu, position);
            menu.requestLayout();
        } catch (ReflectiveOperationException e) {}
    }

    @Override
    public boolean isEditMenuOpen() {
        FloatingActionMenu menu = editMenu;
        return menu != null && menu.isOpened();
    }

    public void refreshPrices() {
        PurchaseStateTracker cache = priceCache;
        if (cache != null) {
            cache.startConnection();
        }
    }

    @Override
    public void onSessionChanged(int nid, int type, int count, int group, String title) {
        // Remote commands pass their group as the action code. While the page is edited, the pressed
        // button (count, named by title) of the game nid is assigned an action instead.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.this.isEditMode()) {
                    MainActivity.this.showAssignDialog(nid, count, group, title);
                } else {
                    MainActivity.this.handleRemoteAction(group);
                }
            }
        });
    }

    /**
     * Lists the app actions with the current one preselected. A choice saves the mapping, then
     * reloads both mapping tables into ButtonState and ButtonStateTracker so that button presses
     * use it at once.
     */
    private void showAssignDialog(int game, int button, int action, String name) {
        new AlertDialog.Builder(this).setTitle(getString(R.string.assigninfo, name))
                .setSingleChoiceItems(R.array.appactions, action, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SimDataSource source = SimDataSource.getInstance(MainActivity.this);
                source.saveActionMapping(game, button, which);
                ButtonState.getInstance().updateValues(source.getActionMappings(35, "projectcars"));
                ButtonStateTracker.getInstance().updateAxes(source.getActionMappings(39, "codemasters"));
            }
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent intent) {
        if (isDestroyed()) {
            return;
        }
        try {
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            // When availability.isUserResolvableError(errorCode) is true, a dialog with request code 563 is shown. Its
            // result sets providerRetryPending, and onPostResume calls ProviderInstaller.installIfNeededAsync again.
            // Cancelling the dialog, or any other error, goes to onProviderUnavailable.
            if (availability.isUserResolvableError(errorCode)) {
                availability.showErrorDialogFragment(this, errorCode, 563, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        MainActivity.this.onProviderUnavailable();
                    }
                });
            } else {
                onProviderUnavailable();
            }
        } catch (IllegalStateException e) {}
    }

    @Override
    public void onBillingUnavailable() {
        DialogHelper.showOkDialog(this, 2131886888, 2131886213, null);
    }

    /**
     * Drawer item handler. Game items show that game; special items open dialogs, activities or
     * pages. Studio is opened only while the fragment state isn't saved. The drawer closes at the
     * end, except after the custom game name prompt, which returns early and leaves it open.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        int game = 0;
        if (itemId == 2131296397) {
            int customCount = SimDataSource.getInstance(this).countButtonBoxes();
            int[] gameIds = GameFeatures.buildGameIndexMap();
            boolean customUnlocked = GameFeatures.isFlagSetFor(purchaseManager, gameIds, 42);
            // Creating a custom game while locked and at least one already exists leads to a
            // purchase prompt. Otherwise, unlocked or with none yet, the name prompt opens; an
            // empty name shows an error and nothing is added.
            if (!customUnlocked && customCount > 0) {
                DialogHelper.showYesNoDialog(this, 2131890023, 2131890018, new DialogHelper.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        MainActivity.this.openPurchases(42);
                    }
                });
            } else if (customUnlocked || customCount == 0) {
                DialogHelper.showTextInputDialog(this, getString(2131886174), getString(2131886173), "", getString(2131886174),
                        getString(android.R.string.cancel), new DialogHelper.TextEnteredListener() {
                    @Override
                    public void onTextEntered(String text) {
                        if (TextUtils.isEmpty(text)) {
                            Context context = MainActivity.this;
                            DialogHelper.showMessageDialog(context, 2131886888, context.getString(2131892317), null);
                        } else {
                            SimDataSource.getInstance(MainActivity.this).addButtonBox(text);
                            MainActivity.this.updateNavigationMenu();
                        }
                    }
                }, null);
                return true;
            }
        } else if (itemId == 2131296759) {
            String platforms = DashboardUtils.getString(this, 2131890241);
            Set set = DefaultPrefsSettings.getStringSetPref(this, "pref_selectedplatforms", null);
            if (set != null && set.size() > 0) {
                platforms = TextUtils.join(", ", DashboardUtils.mapToLocalizedSet(this, 2130903174, 2130903175, set));
            }
            boolean[] selectedPlatforms = DefaultPrefsSettings.getSelectedPlatformFlags(this);
            int unsupportedCount = 0;
            int supportedCount = 0;
            // Counts the supported and unsupported games for the selected platforms, from id 1
            // upwards and skipping the custom id 42. Example: with 9 unsupported and 30 supported
            // games the message names the platforms, 30 and "9".
            for (int index = 1; index < ButtonCodes.count(); index++) {
                if (index != 42) {
                    if (!ButtonCodes.isSupported(index, selectedPlatforms)) {
                        unsupportedCount++;
                    } else {
                        supportedCount++;
                    }
                }
            }
            // No dialog appears when every game is supported on the selected platforms.
            if (unsupportedCount > 0) {
                String format = DashboardUtils.getString(this, 2131891576);
                if (!TextUtils.isEmpty(format)) {
                    String countText = unsupportedCount > 10 ? "10+" : String.valueOf(unsupportedCount);
                    String message = String.format(Locale.US, format, platforms, Integer.valueOf(supportedCount),
                            countText);
                    DialogHelper.showThreeButtonDialog(this, DashboardUtils.getString(this, 2131891577), message,
                            DashboardUtils.getString(this, 2131890261), DashboardUtils.getString(this, 2131886153),
                            null, new DialogHelper.NegativeCallback() {
                        @Override
                        public void onNegative() {
                            Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    }, DashboardUtils.getString(this, 2131886143), new DialogHelper.ExtraButtonCallback() {
                        @Override
                        public void onExtraButton() {
                            MainActivity activity = MainActivity.this;
                            DashboardUtils.openUrl(activity, DashboardUtils.buildHelpUrl(activity,
                                    "For_PS4_and_XBox_One_Gamers/Game_Configuration/Unsupported_Games"));
                        }
                    });
                }
            }
        } else if (itemId == 2131297253) {
            Intent intent = new ShareCompat.IntentBuilder(this).setType("text/plain").setSubject("SIM Dashboard App").setText(getString(2131887268))
                    .setChooserTitle(getString(2131887269)).createChooserIntent();
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if (itemId == 2131297079) {
            RateDialog.showRateDialogPrompt(this, true);
        } else if (itemId == 2131297173) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (itemId == 2131296284) {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("SettingsPage", "SupportFragment");
            startActivity(intent);
        } else if (itemId == 2131297327) {
            openPurchases(currentGame, true);
        } else if (itemId == 2131297226) {
            if (!getSupportFragmentManager().isStateSaved()) {
                showStudio();
            }
        } else if (itemId == 2131297007) {
            DashboardUtils.openUrl(this, DashboardUtils.getCommunityUrl(this));
        } else if (itemId == 2131296929) {
            DialogHelper.showMessageDialogWithButton(this, 2131887237, getString(2131891692), null, 2131890272,
                    new DialogHelper.NeutralCallback() {
                @Override
                public void onNeutral() {
                    MainActivity activity = MainActivity.this;
                    DashboardUtils.openUrl(activity,
                            DashboardUtils.buildHelpUrl(activity, "For_PC_Gamers/Game_Configuration/Unsupported_Games"));
                }
            });
        } else {
            game = ButtonCodes.getGameId(itemId);
        }
        if (game > 0) {
            showGame(game);
        }
        ((DrawerLayout) findViewById(2131296635)).closeDrawer(8388611);
        return true;
    }

    @Override
    public void onReset() {}

    @Override
    public void showContextMenu() {
        // The five edit actions below are passed to the game fragment only when it implements
        // LayoutChangeListener; on other screens they are dropped.
        Fragment fragment = findGameFragment();
        if (fragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) fragment).showContextMenu();
        }
    }

    @Override
    public void growWidget() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) fragment).growWidget();
        }
    }

    @Override
    public void shrinkWidget() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) fragment).shrinkWidget();
        }
    }

    @Override
    public void confirmRemove() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) fragment).confirmRemove();
        }
    }

    @Override
    public void showCustomizeDialog() {
        Fragment fragment = findGameFragment();
        if (fragment instanceof LayoutChangeListener) {
            ((LayoutChangeListener) fragment).showCustomizeDialog();
        }
    }

    @Override
    public void setToolbarShown(boolean shown) {
        // Uses reason 2, so showing or hiding through this path never starts the fullscreen
        // tutorial.
        setToolbarHidden(!shown, 2);
    }

    @Override
    public void setMenuShown(boolean shown) {
        if (shown) {
            editMenu.showMenu(true);
        } else {
            editMenu.hideMenu(true);
        }
    }

    @Override
    public void setMenuExpanded(boolean expanded) {
        if (expanded) {
            editMenu.open(true);
        } else {
            editMenu.close(true);
        }
    }

    @Override
    public void setFabMenuShown(boolean shown) {
        if (shown) {
            widgetMenu.showMenu(true);
        } else {
            widgetMenu.hideMenu(true);
        }
    }

    @Override
    public void setEditVisibility(int visibility) {
        editWidgetButton.setVisibility(visibility);
    }

    @Override
    public void setDeleteVisibility(int visibility) {
        deleteWidgetButton.setVisibility(visibility);
    }

    @Override
    public void setShareVisibility(int visibility) {
        shareWidgetButton.setVisibility(visibility);
    }

    @Override
    public void setCancelVisibility(int visibility) {
        cancelWidgetButton.setVisibility(visibility);
    }

    /** The selected widget's buttons are in the edit menu, so they can be seen while it is open. */
    @Override
    public boolean isMenuVisible() {
        return editMenu.isOpened();
    }

    @Override
    public void setMoveBackButtonVisibility(int visibility) {
        FloatingActionButton button = moveBackButton;
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    /**
     * Touch routing. With the long-tap overview on, the interceptor is asked first, the views get
     * the event next, and gestures are read afterwards. With it off, gestures and the interceptor
     * come before the views. While ThrottleGate is suppressed, the gesture detector, the system UI
     * reset and the interceptor are all skipped.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (longTapOverview) {
            if (ThrottleGate.getInstance().isSuppressed()) {
                return super.dispatchTouchEvent(event);
            }
            View interceptView = this.touchInterceptView;
            if (interceptView instanceof TouchInterceptor && ((TouchInterceptor) interceptView).interceptTouch(event)) {
                return true;
            }
            boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
            if (!ThrottleGate.getInstance().isSuppressed()) {
                gestureDetector.onTouchEvent(event);
                hideSystemUi();
            }
            return dispatchTouchEvent;
        }
        if (!ThrottleGate.getInstance().isSuppressed()) {
            gestureDetector.onTouchEvent(event);
            hideSystemUi();
            View interceptView = this.touchInterceptView;
            if (interceptView instanceof TouchInterceptor && ((TouchInterceptor) interceptView).interceptTouch(event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onPurchaseError() {
        // After the error dialog is confirmed, the purchase screen's sheet is hidden if that
        // screen is showing.
        DialogHelper.showOkDialog(this, 2131886888, 2131890429, new DialogHelper.PositiveCallback() {
            @Override
            public void onPositive() {
                Fragment fragment = MainActivity.this.findPurchaseFragment();
                if (fragment instanceof GamePurchaseFragment) {
                    ((GamePurchaseFragment) fragment).hideSheet();
                }
            }
        });
    }

    @Override
    public boolean canApply(int game) {
        return onAddLayout(game);
    }

    /**
     * Adds a page sized from the screen's ratio data after the license check, then reloads the
     * pager. The first of the pair is read as an Integer and the second as a Float.
     */
    @Override
    public boolean onAddLayout(int game) {
        if (canAddLayout(game)) {
            Pair size = DashboardUtils.getScreenSizeRatio(this);
            SimDataSource.getInstance(this).addLayoutPage(game, (Integer) size.first, (Float) size.second, false);
            reloadLayouts();
            return true;
        }
        return false;
    }

    @Override
    public void onSaved() {
        reloadLayouts();
    }

    @Override
    public void confirmDesignDownload(LayoutItem design, int currentGameId, int gameId) {
        // Every community download goes through the terms dialog first; only confirming it starts
        // downloadDesign.
        DialogHelper.showTermsDialog(this, new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                MainActivity.this.downloadDesign(design, currentGameId, gameId);
            }
        }, null);
    }

    /**
     * Edits the IP used by the host receiver. It returns while finishing and marks the dialog as
     * shown. The field starts with the saved IP; phone-style input (type 3) shows the digit
     * keyboard.
     */
    public void showHostIpDialog() {
        if (isFinishing()) {
            return;
        }
        AppSettings.setAcUdpDialogShown(this, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(2131886128));
        builder.setMessage(getString(2131886877));
        EditText input = new EditText(this);
        input.setInputType(3);
        input.setText(AppSettings.getAcUdpIp(this));
        input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    String destText = dest.toString();
                    String result = destText.substring(0, dstart) + source.subSequence(start, end)
                            + destText.substring(dend);
                    if (!result.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                        return "";
                    }
                    String[] parts = result.split("\\.");
                    for (String part : parts) {
                        if (Integer.valueOf(part).intValue() > 255) {
                            return "";
                        }
                    }
                }
                return null;
            }
        }});
        input.addTextChangedListener(new TextWatcher() {
            boolean deleting = false;
            int lastLength = 0;

            // Adds a dot after a group that is complete: three digits, a single "0", or two digits
            // above 25, since a third digit could only exceed 255. Example: "19" waits, "26"
            // becomes "26.".
            @Override
            public void afterTextChanged(Editable editable) {
                if (!this.deleting) {
                    String[] parts = editable.toString().split("\\.");
                    String lastPart = parts[parts.length - 1];
                    if (lastPart.length() == 3 || lastPart.equalsIgnoreCase("0")
                            || lastPart.length() == 2 && Integer.parseInt(lastPart) > 25) {
                        editable.append('.');
                    }
                }
            }

            // Marks the change as a deletion when the text didn't grow, so backspacing over a dot
            // doesn't add it again at once.
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                this.deleting = lastLength >= sequence.length();
                lastLength = sequence.length();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty field clears the saved IP and pauses the receiver. Invalid IPv4 shows
                // an error and keeps the old value. A valid one is saved, set on the receiver and
                // resumes it.
                String ip = input.getText().toString();
                if (TextUtils.isEmpty(ip)) {
                    AppSettings.setAcUdpIp(MainActivity.this, "");
                    if (MainActivity.this.hostReceiver != null) {
                        MainActivity.this.hostReceiver.setHost("");
                        MainActivity.this.hostReceiver.pause();
                    }
                } else if (!NetUtils.isValidIpv4(ip)) {
                    DialogHelper.showConfirmDialog(MainActivity.this, 2131887265, 2131886886, 2131890261, true, null);
                } else {
                    AppSettings.setAcUdpIp(MainActivity.this, ip);
                    if (MainActivity.this.hostReceiver != null) {
                        MainActivity.this.hostReceiver.setHost(ip);
                        MainActivity.this.hostReceiver.resumeReceiving();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.show();
    }

    @Override
    public void hideWidgetMenuButton(boolean animate) {
        FloatingActionMenu menu = widgetMenu;
        if (menu != null) {
            menu.hideMenuButton(animate);
        }
    }

    /**
     * Called by the download task or directly for a cached file. It closes the progress dialog,
     * loads the design file and installs it, unless the activity is finishing.
     */
    @Override
    public void onResult(int game, LayoutItem design, String file) {
        SafeProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isFinishing()) {
            return;
        }
        installLayout(game, DesignUploader.loadDesign(this, file), design);
    }

    /**
     * The dialog is added with commitAllowingStateLoss, so it can open from an alert even after
     * the state was saved. This activity receives both its help and its subtitle link callbacks.
     */
    public void showHorizonSettings() {
        AppSettings.setForza4DialogShown(this, true);
        FragmentManager manager = getSupportFragmentManager();
        SettingsDialogFragment dialog = SettingsDialogFragment.newInstance("ForzaH4SettingsFragment", 2132148349,
                getString(2131886139), true);
        dialog.setHelpListener(this);
        dialog.setSubtitle(getString(2131886143), this);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, "forza4Dialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Changes smaller than 0.01 are skipped, so a repeated -1 reset doesn't rewrite the window
     * attributes.
     */
    public void setScreenBrightness(float screenBrightness) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (Math.abs(screenBrightness - attributes.screenBrightness) > 0.01) {
            attributes.screenBrightness = screenBrightness;
            getWindow().setAttributes(attributes);
        }
    }

    @Override
    public boolean isWidgetMenuOpen() {
        FloatingActionMenu menu = widgetMenu;
        return menu != null && menu.isOpened();
    }

    /**
     * Runs when a Forza settings dialog reports back. The new port is read; when it differs from
     * the running receiver's port, the receiver is shut down and a new one is started on it. A
     * failed start is ignored. CompanionLink is restarted in both cases.
     */
    @Override
    public void onHelpRequested(String tag) {
        tag.hashCode();
        if (!tag.equals("ForzaH4SettingsFragment")) {
            if (tag.equals("Forza7SettingsFragment")) {
                int port = DefaultPrefsSettings.getValidForza7Port(this);
                AppSettings.setForza7UdpMsgRead(this, true);
                ForzaReceiver receiver = forzaReceiver;
                if (receiver != null && receiver.getPort() != port) {
                    if (forzaReceiver.isAlive()) {
                        forzaReceiver.shutdown();
                    }
                    forzaReceiver = null;
                    try {
                        (forzaReceiver = new ForzaReceiver(this, port)).start();
                    } catch (IOException e) {}
                }
                CompanionLink.getInstance().restart(this);
            }
        } else {
            int port = DefaultPrefsSettings.getValidForza4Port(this);
            AppSettings.setForza4UdpMsgRead(this, true);
            HorizonReceiver receiver = horizonReceiver;
            if (receiver != null && receiver.getPort() != port) {
                if (horizonReceiver.isAlive()) {
                    horizonReceiver.shutdown();
                }
                horizonReceiver = null;
                try {
                    (horizonReceiver = new HorizonReceiver(this, port)).start();
                } catch (IOException e) {}
            }
            CompanionLink.getInstance().restart(this);
        }
    }

    public void showForzaSettings() {
        AppSettings.setForza7DialogShown(this, true);
        FragmentManager manager = getSupportFragmentManager();
        SettingsDialogFragment dialog = SettingsDialogFragment.newInstance("Forza7SettingsFragment", 2132148350,
                getString(2131886140), true);
        dialog.setHelpListener(this);
        dialog.setSubtitle(getString(2131886143), this);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, "forza7Dialog");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSlotConfirmed(int game) {
        openPurchases(game);
    }

    /**
     * Edits the IP shared by both forward receivers; primary picks the title and text and which
     * receiver resumes. Input filtering and auto dots work as in showHostIpDialog.
     */
    public void showForwardIpDialog(boolean primary) {
        if (isFinishing()) {
            return;
        }
        AppSettings.setGtUdpDialogShown(this, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (primary) {
            builder.setTitle(getString(2131886142));
            builder.setMessage(getString(2131886881));
        } else {
            builder.setTitle(getString(2131886141));
            builder.setMessage(getString(2131886882));
        }
        EditText input = new EditText(this);
        input.setInputType(3);
        input.setText(AppSettings.getGtUdpIp(this));
        input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    String destText = dest.toString();
                    String result = destText.substring(0, dstart) + source.subSequence(start, end)
                            + destText.substring(dend);
                    if (!result.matches("^\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3}(\\.(\\d{1,3})?)?)?)?)?)?")) {
                        return "";
                    }
                    String[] parts = result.split("\\.");
                    for (String part : parts) {
                        if (Integer.valueOf(part).intValue() > 255) {
                            return "";
                        }
                    }
                }
                return null;
            }
        }});
        input.addTextChangedListener(new TextWatcher() {
            boolean deleting = false;
            int lastLength = 0;

            @Override
            public void afterTextChanged(Editable editable) {
                if (!this.deleting) {
                    String[] parts = editable.toString().split("\\.");
                    String lastPart = parts[parts.length - 1];
                    if (lastPart.length() == 3 || lastPart.equalsIgnoreCase("0")
                            || lastPart.length() == 2 && Integer.parseInt(lastPart) > 25) {
                        editable.append('.');
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                this.deleting = this.lastLength >= sequence.length();
                this.lastLength = sequence.length();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        builder.setView(input);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input clears the IP and pauses both receivers. A valid IP is set on both
                // receivers, but only the one chosen by primary resumes; the other keeps its
                // paused or running state.
                String ip = input.getText().toString();
                if (TextUtils.isEmpty(ip)) {
                    AppSettings.setGtUdpIp(MainActivity.this, "", primary);
                    if (MainActivity.this.primaryForwardReceiver != null) {
                        MainActivity.this.primaryForwardReceiver.setHost("");
                        MainActivity.this.primaryForwardReceiver.pause();
                    }
                    if (MainActivity.this.secondaryForwardReceiver != null) {
                        MainActivity.this.secondaryForwardReceiver.setHost("");
                        MainActivity.this.secondaryForwardReceiver.pause();
                    }
                } else if (!NetUtils.isValidIpv4(ip)) {
                    DialogHelper.showConfirmDialog(MainActivity.this, 2131887265, 2131886886, 2131890261, true, null);
                } else {
                    AppSettings.setGtUdpIp(MainActivity.this, ip, primary);
                    if (MainActivity.this.primaryForwardReceiver != null) {
                        MainActivity.this.primaryForwardReceiver.setHost(ip);
                        if (primary) {
                            MainActivity.this.primaryForwardReceiver.resumeReceiving();
                        }
                    }
                    if (MainActivity.this.secondaryForwardReceiver != null) {
                        MainActivity.this.secondaryForwardReceiver.setHost(ip);
                        if (!primary) {
                            MainActivity.this.secondaryForwardReceiver.resumeReceiving();
                        }
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.show();
    }

    /**
     * The dialog's subtitle link opens help: the help page of game 38 for the Forza 7 dialog, the
     * source help for 44 for the Horizon one.
     */
    @Override
    public void onTagChosen(String tag, SettingsDialogFragment dialog) {
        tag.hashCode();
        if (!tag.equals("ForzaH4SettingsFragment")) {
            if (tag.equals("Forza7SettingsFragment")) {
                DashboardUtils.openUrl(this, DashboardUtils.getHelpPageUrl(this, 38));
            }
        } else {
            SetupDialogs.showHelpForSource(this, 44);
        }
    }

    /**
     * status "-1" checks whether billing is unavailable and, if so, shows the reason. "ok" goes
     * on. Any other status is shown as the error. The SKU comes from the game index map; a bad
     * index or any other exception shows a generic error dialog.
     */
    public void startPurchase(int game, String status) {
        if (TextUtils.equals("-1", status)) {
            if (DashboardUtils.isBillingUnavailable(this)) {
                String reason = DashboardUtils.getBillingUnavailableReason(this);
                DialogHelper.showMessageDialog(this, 2131891691, String.format(getString(2131887165), reason), null);
                return;
            }
        } else if (!TextUtils.equals("ok", status)) {
            DialogHelper.showMessageDialog(this, 2131891691, String.format(getString(2131887165), status), null);
            return;
        }
        try {
            String sku = GameFeatures.getGameName(GameFeatures.buildGameIndexMap()[game]);
            int userId = AppSettings.getCommunityUserId(this);
            String userIdText;
            if (AppSettings.isValidCommunityUserId(userId)) {
                userIdText = String.valueOf(userId);
            } else {
                userIdText = "";
            }
            // When isConnected() is false the purchase flow starts at once. When it is true a
            // confirm dialog comes first, and its negative button starts the flow.
            if (!billingConnector.isConnected()) {
                billingConnector.launchPurchaseFlow(this, sku, userIdText);
            } else {
                String accountId = userIdText;
                DialogHelper.showConfirmDialogByResource(this, 2131886214, 2131886215, 2131891742, 2131891373, null,
                        new DialogHelper.NegativeCallback() {
                    @Override
                    public void onNegative() {
                        MainActivity.this.billingConnector.launchPurchaseFlow(MainActivity.this, sku, accountId);
                    }
                });
            }
        } catch (Exception e) {
            DialogHelper.showOkDialog(this, 2131886888, 2131891382, null);
        }
    }

    @Override
    public void setMoveFrontButtonVisibility(int visibility) {
        FloatingActionButton button = this.moveFrontButton;
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    @Override
    public void onProviderInstalled() {}

    /**
     * Order matters to readers of PurchaseState: the global state and the companion link are
     * updated before the UI reads the flags.
     */
    @Override
    public void onFlagsChanged(boolean[] owned, boolean silent) {
        PurchaseState.getInstance().setOwned(owned);
        CompanionLink.getInstance().updatePurchases(this, owned);
        updatePurchases(owned, silent);
    }

    @Override
    public void onRemoveItem(int position, LayoutInfo layout) {
        // The page's background resources are released in the pager before the layout row is
        // deleted.
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            ((DesignPagerFragment) fragment).removeBackgrounds(layout.getLayoutId());
        }
        SimDataSource.getInstance(this).deleteLayout(layout.getLayoutId());
        reloadLayouts();
    }

    @Override
    public void onQrCodeConfirmed(int game, String code) {
        // The code is parsed again here, and an EmptyLayout is passed as the design since the QR
        // import has no community entry.
        installLayout(game, LayoutCodec.parseCompressedLayout(code), new EmptyLayout());
    }

    @Override
    public void onAssigned(AssignButtonResult result) {}

    public void applyPendingRecreate() {
        recreateIfPending();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 563 is the request code of the recovery dialog shown in onProviderInstallFailed. It only arms a provider
        // retry for onPostResume and is never passed to super.
        if (requestCode == 563) {
            providerRetryPending = true;
        } else {
            int code = 0xffff & requestCode;
            int handled = 0;
            if (code == 3) {
                lastEditResult = System.currentTimeMillis();
                for (WeakReference reference : (List<WeakReference>) attachedFragments) {
                    Fragment fragment = (Fragment) reference.get();
                    if (fragment instanceof DesignPagerFragment) {
                        // Result 3 goes to every tracked DesignPagerFragment. Once at least one
                        // received it, super.onActivityResult is skipped.
                        fragment.onActivityResult(code, resultCode, intent);
                        handled = 1;
                    }
                }
                // After the first edit result a prompt opens. Its positive button opens the store
                // when rating is possible, otherwise an info dialog.
                if (DashboardUtils.isFirstEditResult(this)) {
                    boolean canRate = DashboardUtils.canRate(this);
                    new PromptDialog.Builder(this).setHeaderStyle(HeaderStyle.HEADER_WITH_TITLE).setHeaderHeight(72)
                            .setHeaderColor(2131099857).setTitle(2131887237).setMessage(2131886833)
                            .setPositiveText(canRate ? 2131890271 : 2131890261).setNegativeText(2131886346)
                            .setPositiveColor(2131099737).setNegativeColor(2131100487).setCancelable(Boolean.TRUE)
                            .onPositive(new ActionDialog.ButtonCallback() {
                        @Override
                        public void onClick(ActionDialog dialog, ActionButton button) {
                            if (canRate) {
                                DashboardUtils.openStore(MainActivity.this);
                            } else {
                                DialogHelper.showOkDialog(MainActivity.this, 2131887237, 2131891683, null);
                            }
                        }
                    }).show();
                }
            }
            if (handled == 0) {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Same screen flow as onHomePressed, except that on the game or menu screen back finishes the
     * activity instead of toggling the drawer, and an open drawer is closed first on every screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout layout = (DrawerLayout) findViewById(2131296635);
        if (layout.isDrawerOpen(8388611)) {
            layout.closeDrawer(8388611);
        } else {
            int mode = screenMode;
            if (mode != 1) {
                if (mode != 2) {
                    finish();
                    return;
                }
                Fragment fragment = findStudioFragment();
                if (fragment instanceof StudioInfoFragment) {
                    if (((StudioInfoFragment) fragment).applyKeepScreenOn()) {
                        return;
                    }
                    if (!DefaultPrefsSettings.isStudioAlwaysOn(this)) {
                        StudioServer.stop();
                    }
                }
            } else {
                Fragment fragment = findPurchaseFragment();
                if (fragment instanceof GamePurchaseFragment && ((GamePurchaseFragment) fragment).tryHideSheet()) {
                    return;
                }
            }
            int game = currentGame;
            if (game == 0) {
                showMainMenu();
            } else {
                showGame(game);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ImageView) {
            // An Integer tag is a game id and opens its purchase screen. A ButtonBox tag is a
            // custom game and opens rename or delete.
            if (view.getTag() instanceof Integer) {
                openPurchases((Integer) view.getTag());
            } else if (view.getTag() instanceof ButtonBox) {
                ButtonBox info = (ButtonBox) view.getTag();
                // Rename: an empty name shows an error. Otherwise the button box is renamed, the
                // subtitle is updated if that custom game is showing, and the drawer is rebuilt.
                DialogHelper.showTextInputDialogWithHint(this, getString(2131886861), getString(2131886860), info.getName(),
                        getString(android.R.string.ok), getString(2131886346), new DialogHelper.TextEnteredListener() {
                    @Override
                    public void onTextEntered(String text) {
                        if (TextUtils.isEmpty(text)) {
                            Context context = MainActivity.this;
                            DialogHelper.showMessageDialog(context, 2131886888, context.getString(2131892317), null);
                        } else {
                            SimDataSource.getInstance(MainActivity.this).updateButtonBox(info.getButtonBoxId(), text);
                            Fragment fragment = MainActivity.this.findGameFragment();
                            if (fragment instanceof DesignPagerFragment
                                    && ((DesignPagerFragment) fragment).getGameId() == info.getButtonBoxGameId()) {
                                ActionBar actionBar = MainActivity.this.getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setSubtitle(ButtonCodes.getTitle(MainActivity.this, info.getButtonBoxGameId(),
                                            DefaultPrefsSettings.defaultPlatforms));
                                }
                            }
                            MainActivity.this.updateNavigationMenu();
                        }
                    }
                }, null, getString(2131886716), new DialogHelper.NeutralCallback() {
                    @Override
                    public void onNeutral() {
                        Context context = MainActivity.this;
                        DialogHelper.showConfirmDialogByText(context, context.getString(2131886722),
                                String.format(MainActivity.this.getString(2131886241), info.getName()),
                                MainActivity.this.getString(2131886716), MainActivity.this.getString(2131886346),
                                new DialogHelper.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // Delete: the game's layouts go before the button box itself. If
                                // that game is showing, the main menu replaces it and currentGame
                                // becomes 0. If it was the last game, the stored last game is
                                // reset so the next start doesn't open it.
                                SimDataSource.getInstance(MainActivity.this).deleteLayoutsOfGame(info.getButtonBoxGameId());
                                SimDataSource.getInstance(MainActivity.this).deleteButtonBox(info.getButtonBoxId());
                                MainActivity.this.updateNavigationMenu();
                                Fragment fragment = MainActivity.this.findGameFragment();
                                if (fragment instanceof DesignPagerFragment
                                        && ((DesignPagerFragment) fragment).getGameId() == info.getButtonBoxGameId()) {
                                    MainActivity.this.showMainMenu();
                                    ActionBar actionBar = MainActivity.this.getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setSubtitle("");
                                    }
                                    MainActivity.this.currentGame = 0;
                                }
                                if (AppSettings.getLastGame(MainActivity.this) == info.getButtonBoxGameId()) {
                                    AppSettings.setLastGame(MainActivity.this, 0);
                                }
                            }
                        }, null);
                    }
                });
            }
        }
    }

    /**
     * Only follows system night mode when pref_design is "system". It recreates only when the
     * night state (uiMode masked with 0x30: 32 night, 16 day) differs from darkMode. During an
     * active telemetry session the recreate waits in recreatePending.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int nightMode = configuration.uiMode & 0x30;
        if (TextUtils.equals("system", DefaultPrefsSettings.getStringPref(this, "pref_design", "bright"))
                && (nightMode == 32 && !darkMode || nightMode == 16 && darkMode)) {
            if (TelemetryHub.getInstance().isSessionActive()) {
                recreatePending = true;
            } else {
                recreate();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Registered before super.onCreate so that fragments restored by super are tracked too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentActivityCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                super.onFragmentActivityCreated(manager, fragment, state);
            }

            @Override
            public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context context) {
                super.onFragmentAttached(manager, fragment, context);
                if (fragment != null) {
                    // Fragments reported to onFragmentAttached are kept as weak references and removed again in
                    // onFragmentDetached. removeAttachedFragments and onActivityResult walk this list.
                    MainActivity.this.attachedFragments.add(new WeakReference(fragment));
                }
            }

            @Override
            public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                super.onFragmentCreated(manager, fragment, state);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
                super.onFragmentDestroyed(manager, fragment);
            }

            @Override
            public void onFragmentDetached(FragmentManager manager, Fragment fragment) {
                super.onFragmentDetached(manager, fragment);
                if (fragment != null) {
                    DashboardUtils.removeWeakReference(MainActivity.this.attachedFragments, fragment);
                }
            }

            @Override
            public void onFragmentPaused(FragmentManager manager, Fragment fragment) {
                super.onFragmentPaused(manager, fragment);
            }

            @Override
            public void onFragmentPreAttached(FragmentManager manager, Fragment fragment, Context context) {
                super.onFragmentPreAttached(manager, fragment, context);
            }

            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                super.onFragmentResumed(manager, fragment);
            }

            @Override
            public void onFragmentSaveInstanceState(FragmentManager manager, Fragment fragment, Bundle state) {
                super.onFragmentSaveInstanceState(manager, fragment, state);
            }

            @Override
            public void onFragmentStarted(FragmentManager manager, Fragment fragment) {
                super.onFragmentStarted(manager, fragment);
            }

            @Override
            public void onFragmentStopped(FragmentManager manager, Fragment fragment) {
                super.onFragmentStopped(manager, fragment);
            }

            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                super.onFragmentViewCreated(manager, fragment, view, state);
                // Handles an intent deferred by handleIntent once any fragment view is created.
                // handleIntent sets the flag again if the game fragment still doesn't exist.
                if (MainActivity.this.pendingIntentHandling) {
                    MainActivity activity = MainActivity.this;
                    activity.handleIntent(activity.getIntent(), false);
                    MainActivity.this.pendingIntentHandling = false;
                }
            }

            @Override
            public void onFragmentViewDestroyed(FragmentManager manager, Fragment fragment) {
                super.onFragmentViewDestroyed(manager, fragment);
            }
        }, false);
        super.onCreate(bundle);
        // The purchase flow, billing client and purchase store all come from the app component;
        // billing and the store are only taken further down when billing is available.
        PurchaseModule services = App.getInstance().appComponent;
        purchaseManager = services.purchaseFlow;
        try {
            recreatePending = false;
            darkMode = DashboardUtils.isNightMode(this);
        } catch (Exception e) {}
        // Below API 22 the security provider is updated in the background; the result comes to
        // onProviderInstalled or onProviderInstallFailed.
        if (Build.VERSION.SDK_INT < 22) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        NetUtils.trustAllCertificates();
        (progressDialog = new SafeProgressDialog(this)).setMessage(getString(2131886837));
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(1);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (MainActivity.this.downloadTask != null) {
                    MainActivity.this.downloadTask.cancel(true);
                }
            }
        });
        // An older sim.db is upgraded at the start behind the upgrade task's progress dialog.
        if (DatabaseHelper.isUpgradeNeeded(this)) {
            new DatabaseUpgradeTask(this, null).execute();
        }
        handler = new Handler();
        // Preference defaults are applied once per marker value. When "spl" differs from 5, the
        // XML defaults and units are written and 5 is stored, so later starts skip this block.
        if ((preferences = PreferenceManager.getDefaultSharedPreferences(this)).getInt("spl", 0) != 5) {
            PreferenceManager.setDefaultValues(this, 2132148374, true);
            PreferenceManager.setDefaultValues(this, 2132148512, true);
            DefaultPrefsSettings.setDefaultDateUnit(this);
            DefaultPrefsSettings.setDefaultWindUnit(this);
            DefaultPrefsSettings.setDefaultFuelConsUnit(this);
            DefaultPrefsSettings.setDefaultWeightUnit(this);
            DefaultPrefsSettings.setDefaultPowerUnit(this);
            DefaultPrefsSettings.setDefaultTorqueUnit(this);
            DefaultPrefsSettings.ensurePlatformsSet(this);
            preferences.edit().putInt("spl", 5).apply();
        }
        String fuelUnit = DefaultPrefsSettings.getFuelUnitPref(this);
        // The old "imp.gal" fuel unit setting is replaced by "gal".
        if (!TextUtils.isEmpty(fuelUnit) && "imp.gal".equals(fuelUnit)) {
            DefaultPrefsSettings.setFuelUnit(this, "gal");
        }
        preferences.registerOnSharedPreferenceChangeListener(this);
        try {
            if (MaterialShowcaseView.hasAlreadyFired(this, "showcase_edit")) {
                ShowcaseHelper.markEditShown(this);
            }
        } catch (Exception e) {}
        // These dialog-shown flags start false on every create, so the settings dialogs may be
        // offered again in this run.
        AppSettings.setForza7DialogShown(this, false);
        AppSettings.setAcUdpDialogShown(this, false);
        try {
            App.setPendingReset(DashboardUtils.isAlwaysFinishActivitiesEnabled(this));
        } catch (Exception e) {
            App.setPendingReset(false);
        }
        App.setDebugBuild(DefaultPrefsSettings.getDebugBuild(this));
        App.setReady(DefaultPrefsSettings.isReduceImageQuality(this));
        App.setEnabled(DefaultPrefsSettings.isGlobalVibrationEnabled(this));
        App.setUiMode(DefaultPrefsSettings.getMemoryPerf(this));
        // The large memory class is stored once, when none is stored yet (0).
        if (AppSettings.getMemoryClass(this) == 0) {
            AppSettings.setMemoryClass(this, ((ActivityManager) getSystemService("activity")).getLargeMemoryClass());
        }
        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        DashboardUtils.setKeepScreenOn(this, preferences.getBoolean("pref_keepscreenon", false));
        TelemetryHub.getInstance().setCaptureTracks(DefaultPrefsSettings.isCaptureTracks(this));
        singleTap = preferences.getBoolean("pref_singletap", false);
        longTapOverview = preferences.getBoolean("pref_longtap_designoverview", false);
        setupImmersiveMode();
        changeGame = preferences.getBoolean("pref_changegame", true);
        changeGameConfirmation = preferences.getBoolean("pref_changegameconfirmation", true);
        everGotData = preferences.getBoolean("pref_evergotdata", false);
        if (RotationSupport.ROTATION_ANIMATION_SUPPORTED) {
            enableSeamlessRotation();
        }
        // finish() here doesn't stop onCreate; the rest of the setup still runs before the
        // activity goes away.
        if (!TextUtils.isEmpty(DashboardUtils.findInstalledPackageIndex(this))) {
            finish();
        }
        // The tracker is marked for a forced refresh and gets this activity as listener before any
        // login or billing call below.
        purchaseManager.markForceRefresh();
        purchaseManager.setListener(this);
        boolean firstStart = AppSettings.isFirstStart(this);
        // Builds the license key from its obfuscated parts.
        String licenseKey = XorDecoder.decodeXor(String.valueOf(DashboardUtils.concatChars(getKeyPart1(), getKeyPart2())),
                getKeySuffix() + new StringBuilder("J$!_lP").reverse().toString());
        new LicenseVerifier(this).addInstallerRule(StoreSource.GOOGLE_PLAY).setLicenseKey(licenseKey).check();
        // The data server thread is started only if none is running; a recreated activity reuses
        // the existing one.
        DataServer dataServer = DataServer.getInstance();
        if (!dataServer.isRunning()) {
            (sessionThread = new Thread(dataServer)).start();
        }
        DefaultPrefsSettings.ensurePlatformsSet(this);
        // The candidate port list is kept so onResume can tell when it changes.
        boolean studioAlways = preferences.getBoolean("pref_studioalways", false);
        studioDevices = DefaultPrefsSettings.getCandidatePorts(this);
        if (studioAlways) {
            StudioServer.start(this, false);
        }
        // Unlike showGame, onCreate starts every receiver with restart true, so each one gets a
        // fresh socket and its failure alert is refreshed.
        try {
            (projectCarsReceiver = new ProjectCarsReceiver()).start();
            AlertRegistry.getInstance().removeIfEquals(5, 7002);
        } catch (IOException e) {
            AlertRegistry.getInstance().put(5, 7002);
        }
        startCodemastersReceiver(true);
        startHostReceiver(true);
        startForzaReceiver(true);
        startHorizonReceiver(true);
        startUdpReceiver(true);
        startPrimaryForwardReceiver(true);
        startSecondaryForwardReceiver(true);
        startLegacyReceiver(true);
        // The receivers relay through the broadcaster: it takes the saved forwardings at start.
        TelemetryBroadcaster.getInstance().refreshClients(this);
        setContentView(2131492898);
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // Paints the window black behind the content, so transitions between screens don't
                // show a light window background.
                decorView.setBackgroundColor(-16777216);
            }
        }
        DrawerLayout layout = drawerLayout = (DrawerLayout) findViewById(2131296635);
        ActionBarDrawerToggle toggle = drawerToggle = new ActionBarDrawerToggle(this, layout, toolbar, 2131890202,
                2131890201);
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {}

            @Override
            public void onDrawerSlide(View view, float offset) {}

            @Override
            public void onDrawerOpened(View view) {
                if (!MaterialShowcaseView.hasAlreadyFired(MainActivity.this, "showcase_edit")
                        && !MaterialShowcaseView.hasAlreadyFired(MainActivity.this, "showcase_menu")) {
                    MainActivity.this.showMenuShowcase(2);
                }
            }

            @Override
            public void onDrawerClosed(View view) {}
        });
        coordinatorLayout = (CoordinatorLayout) findViewById(2131296560);
        loadingProgress = (ProgressBar) findViewById(2131296426);
        importOverlayStub = (ViewStub) findViewById(2131297064);
        setSupportActionBar(toolbar = (Toolbar) findViewById(2131297298));
        WindowInsetsHelper.applyToolbarInsets(toolbar);
        // On each toolbar layout, until the edit tutorial has fired, a task is posted to find the
        // edit menu view by its content description and start the tutorial there; after the
        // tutorial the page hint restarts.
        toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                if (!MaterialShowcaseView.hasAlreadyFired(MainActivity.this, "showcase_edit") && MainActivity.this.handler != null) {
                    MainActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            View editView = MainActivity.this.findEditMenuView();
                            if (editView != null) {
                                ShowcaseHelper.prepareEditShowcase(MainActivity.this);
                                MainActivity activity1 = MainActivity.this;
                                ShowcaseHelper.createBuilder(activity1, "showcase_edit", activity1.getLightTypeface(),
                                        MainActivity.this.getString(2131891344), 250, true,
                                        new ShowcaseDoneCallback() {
                                    @Override
                                    public void onDone() {
                                        MainActivity.this.resumeLayout();
                                    }
                                }).setTarget(editView).show();
                            }
                        }
                    });
                }
            }
        });
        editMenu = (FloatingActionMenu) coordinatorLayout.findViewById(2131296398);
        widgetMenu = (FloatingActionMenu) coordinatorLayout.findViewById(2131296645);
        WindowInsetsHelper.applyHorizontalPaddingInsets(editMenu, false, true);
        WindowInsetsHelper.applyHorizontalPaddingInsets(widgetMenu, false, true);
        // Opening the edit menu first closes the widget menu without animation, and the widget
        // menu button ignores taps while the edit menu is open, so at most one menu is open.
        editMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.widgetMenu.isOpened()) {
                    MainActivity.this.widgetMenu.close(false);
                }
                MainActivity.this.editMenu.toggle(MainActivity.this.editMenu.isAnimated());
            }
        });
        editMenu.getMenuIconView().setImageDrawable(DrawableUtils.getDrawable(this, 2131231057));
        // Both menus start hidden; onPrepareOptionsMenu shows them only in edit mode.
        editMenu.hideMenu(false);
        editMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // On the first opening of the edit menu, a two-step tutorial points at the
                // duplicate and then the add-layout buttons.
                if (opened && !MaterialShowcaseView.hasAlreadyFired(MainActivity.this, "showcase_editmenu")) {
                    MaterialShowcaseView firstView = new MaterialShowcaseView.Builder(MainActivity.this)
                            .setTarget(MainActivity.this.secondaryEditButton).setTypeface(MainActivity.this.getLightTypeface())
                            .setMaskColour(ContextCompat.getColor(MainActivity.this, 2131100635)).setDismissOnTouch(false).setContentTextGravity(1).setDismissTextGravity(1).setDismissOnTargetTouch(true)
                            .renderOverNavigationBar().setTargetTouchable(true).setTitleText(MainActivity.this.getString(2131887245))
                            .setContentText(MainActivity.this.getString(2131887246)).setDelay(0).setDismissText("").build();
                    MainActivity activity1 = MainActivity.this;
                    MaterialShowcaseView secondView = ShowcaseHelper.createBuilder(activity1, "",
                            activity1.getLightTypeface(), MainActivity.this.getString(2131887247), 50, false,
                            new ShowcaseDoneCallback() {
                        @Override
                        public void onDone() {
                            MainActivity.this.resumeLayout();
                        }
                    }).setTarget(MainActivity.this.primaryEditButton).build();
                    MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(MainActivity.this,
                            "showcase_editmenu");
                    sequence.addSequenceItem(firstView);
                    sequence.addSequenceItem(secondView);
                    sequence.start();
                }
            }
        });
        (primaryEditButton = (FloatingActionButton) coordinatorLayout.findViewById(2131296404))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131231203));
        // The add and duplicate buttons act only on a game fragment that implements LayoutEditor.
        primaryEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof LayoutEditor) {
                    ((LayoutEditor) fragment).addLayout(MainActivity.this);
                }
            }
        });
        (secondaryEditButton = (FloatingActionButton) coordinatorLayout.findViewById(2131296402))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131231201));
        secondaryEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof LayoutEditor) {
                    ((LayoutEditor) fragment).duplicateLayout(MainActivity.this);
                }
            }
        });
        // The selected widget's buttons: customize and delete as the page offers them, share (copy) and
        // cancel (deselect) as the page's menu items.
        (editWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(R.id.main_activity_edit_widget_button))
                .setOnClickListener(clicked -> showCustomizeDialog());
        (deleteWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(R.id.main_activity_delete_widget_button))
                .setOnClickListener(clicked -> confirmRemove());
        (shareWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(R.id.main_activity_share_widget_button))
                .setOnClickListener(clicked -> toolbar.getMenu().performIdentifierAction(2131296357, 0));
        (cancelWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(R.id.main_activity_cancel_widget_button))
                .setOnClickListener(clicked -> toolbar.getMenu().performIdentifierAction(2131296360, 0));
        widgetMenu.getMenuIconView().setImageDrawable(DrawableUtils.getDrawable(this, 2131231190));
        widgetMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.editMenu.isOpened()) {
                    return;
                }
                MainActivity.this.widgetMenu.toggle(MainActivity.this.widgetMenu.isAnimated());
            }
        });
        // Each toggle of the widget menu calls showWidgetShowcase, which returns at once after the
        // tutorial has fired.
        widgetMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                MainActivity.this.showWidgetShowcase();
            }
        });
        widgetMenu.hideMenu(false);
        (addWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(2131296590))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131231157));
        // The widget buttons act only on a game fragment that implements WidgetEditor.
        addWidgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof WidgetEditor) {
                    ((WidgetEditor) fragment).addWidget();
                }
            }
        });
        (importWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(2131296577))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131231198));
        importWidgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof WidgetEditor) {
                    ((WidgetEditor) fragment).importWidget();
                }
            }
        });
        (selectWidgetButton = (FloatingActionButton) coordinatorLayout.findViewById(2131297105))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131231208));
        selectWidgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof WidgetEditor) {
                    ((WidgetEditor) fragment).selectWidget();
                }
            }
        });
        (moveBackButton = (FloatingActionButton) coordinatorLayout.findViewById(2131297118))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131230872));
        moveBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ThrottleGate is suppressed before the move, so dispatchTouchEvent skips gesture
                // detection and the touch interceptor while it stays suppressed.
                ThrottleGate.getInstance().suppress();
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof WidgetEditor) {
                    ((WidgetEditor) fragment).moveBack();
                }
            }
        });
        (moveFrontButton = (FloatingActionButton) coordinatorLayout.findViewById(2131297117))
                .setImageDrawable(DrawableUtils.getDrawable(this, 2131230870));
        moveFrontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThrottleGate.getInstance().suppress();
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment != null && fragment instanceof WidgetEditor) {
                    ((WidgetEditor) fragment).moveFront();
                }
            }
        });
        // Header setup is wrapped in a catch-all, so a header without one of these views doesn't
        // stop onCreate.
        NavigationViewWithoutBold navigation = (NavigationViewWithoutBold) findViewById(2131296967);
        navigationView = navigation;
        if (navigation != null) {
            try {
                View header = navigation.getHeaderView(0);
                if (header != null) {
                    TextView versionText = (TextView) header.findViewById(2131297264);
                    if (versionText != null) {
                        DashboardUtils.applyVersionText(versionText);
                    }
                    LetterIconButtonView letterButton = (LetterIconButtonView) header.findViewById(2131296331);
                    accountButton = letterButton;
                    if (letterButton != null) {
                        MainActivity activity = this;
                        letterButton.setOnClickListener(clicked -> activity.openAccount(clicked));
                    }
                    View scrollButton = (AppCompatImageView) header.findViewById(2131297128);
                    if (scrollButton != null) {
                        scrollButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                // After ten logo taps this button unlocks the code dialog instead
                                // of scrolling; otherwise it smooth-scrolls the drawer list to its
                                // last item.
                                if (MainActivity.this.secretTapCount >= 10) {
                                    MainActivity.this.secretUnlocked = true;
                                    return;
                                }
                                if (MainActivity.this.navigationView != null) {
                                    RecyclerView childAt = (RecyclerView) MainActivity.this.navigationView.getChildAt(0);
                                    if (childAt != null && childAt.getLayoutManager() instanceof LinearLayoutManager) {
                                        RecyclerView.LayoutManager layoutManager =
                                                (LinearLayoutManager) childAt.getLayoutManager();
                                        RecyclerView.SmoothScroller scroller =
                                                new LinearSmoothScroller(MainActivity.this) {
                                            @Override
                                            protected int getVerticalSnapPreference() {
                                                // Snaps the target to the top of the list view (-1),
                                                // so the last item ends up as high as it can.
                                                return -1;
                                            }
                                        };
                                        scroller.setTargetPosition(layoutManager.getItemCount() - 1);
                                        layoutManager.startSmoothScroll(scroller);
                                    }
                                }
                            }
                        });
                    }
                    View logoButton = (AppCompatImageView) header.findViewById(2131296785);
                    if (logoButton != null) {
                        logoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View clicked) {
                                // The dialog opens on a tap once the count has reached ten, the
                                // unlock is set and no dialog is showing. Every way out of the
                                // dialog (cancel, dismiss, unknown code) resets the count and the
                                // unlock.
                                MainActivity.this.secretTapCount++;
                                if (MainActivity.this.secretTapCount >= 10 && !MainActivity.this.secretDialogShown
                                        && MainActivity.this.secretUnlocked) {
                                    MainActivity.this.secretDialogShown = true;
                                    DialogHelper.buildTextInputDialog(MainActivity.this, "SIM Dashboard", "?", "", "OK",
                                            "Cancel", new DialogHelper.TextEnteredListener() {
                                        @Override
                                        public void onTextEntered(String text) {
                                            String code = DashboardUtils.normalizeArabicDigits(text);
                                            code.hashCode();
                                            // "dev1" writes a set of settings that skip notices,
                                            // hints and confirmations, turns on developer mode and
                                            // clears the studio password. "dev2" asks for a fixed
                                            // server IP and saves it with priority 100 if it is
                                            // valid IPv4. Any other text only resets.
                                            if (!code.equals("dev1")) {
                                                if (!code.equals("dev2")) {
                                                    MainActivity.this.secretTapCount = 0;
                                                    MainActivity activity1 = MainActivity.this;
                                                    activity1.secretDialogShown = activity1.secretUnlocked = false;
                                                } else {
                                                    DialogHelper.showTextInputDialog(MainActivity.this, "Server IP",
                                                            "Enter Server Ip Address", "192.168.0.", "OK", "Cancel",
                                                            new DialogHelper.TextEnteredListener() {
                                                        @Override
                                                        public void onTextEntered(String input) {
                                                            String ip = DashboardUtils.normalizeArabicDigits(input);
                                                            if (NetUtils.isValidIpv4(ip)) {
                                                                AppSettings.setUseFixedServer(MainActivity.this, true);
                                                                AppSettings.setServerPriority(MainActivity.this, 100);
                                                                AppSettings.setLastServerIp(MainActivity.this, ip);
                                                                AppSettings.setRegisteredIp(MainActivity.this, ip);
                                                                ToastUtils.makeText(MainActivity.this, "ok", 0).show();
                                                            }
                                                        }
                                                    }, null);
                                                    MainActivity.this.secretTapCount = 0;
                                                    MainActivity activity1 = MainActivity.this;
                                                    activity1.secretDialogShown = activity1.secretUnlocked = false;
                                                }
                                            } else {
                                                DefaultPrefsSettings.putBooleanPref(MainActivity.this, "pref_studioalways", true);
                                                DefaultPrefsSettings.putBooleanPref(MainActivity.this, "pref_studio_usepassword",
                                                        false);
                                                DefaultPrefsSettings.putBooleanPref(MainActivity.this,
                                                        "pref_changegameconfirmation", false);
                                                AppSettings.setShowPurchaseHints(MainActivity.this, false);
                                                AppSettings.setTermsConfirmed(MainActivity.this, true);
                                                AppSettings.markDontShowRating(MainActivity.this);
                                                AppSettings.setFirstStart(MainActivity.this, false);
                                                AppSettings.setBetaNoticeShown(MainActivity.this, true);
                                                AppSettings.setChangelogNoticeShown(MainActivity.this, true);
                                                AppSettings.setStudioNoticeShown(MainActivity.this, true);
                                                AppSettings.setLayoutNoticeShown(MainActivity.this, true);
                                                AppSettings.setImportNoticeShown(MainActivity.this, true);
                                                AppSettings.setForza7UdpMsgRead(MainActivity.this, true);
                                                AppSettings.setForza4UdpMsgRead(MainActivity.this, true);
                                                AppSettings.setAlarmHintShown(MainActivity.this, true);
                                                AppSettings.setPageHintShown(MainActivity.this, true);
                                                AppSettings.setIsNewSwipeTutorialUser(MainActivity.this, false);
                                                AppSettings.setWidgetHintShown(MainActivity.this, true);
                                                AppSettings.setDesignHintShown(MainActivity.this, true);
                                                AppSettings.setMenuHintShown(MainActivity.this, true);
                                                AppSettings.setIsNewFullscreenUsers(MainActivity.this, false);
                                                AppSettings.setBrightnessHintShown(MainActivity.this, true);
                                                AppSettings.setOrientationHintShown(MainActivity.this, true);
                                                AppSettings.setShareHintShown(MainActivity.this, true);
                                                AppSettings.clearPendingNotices(MainActivity.this);
                                                AppSettings.clearPendingOffers(MainActivity.this);
                                                AppSettings.setDeveloperMode(MainActivity.this, true);
                                                StudioServer server = StudioServer.getInstance();
                                                if (server != null) {
                                                    server.setPassword("");
                                                }
                                                ToastUtils.makeText(MainActivity.this, "ok", 0).show();
                                            }
                                        }
                                    }, new DialogHelper.NegativeCallback() {
                                        @Override
                                        public void onNegative() {
                                            MainActivity.this.secretTapCount = 0;
                                            MainActivity activity = MainActivity.this;
                                            activity.secretDialogShown = activity.secretUnlocked = false;
                                        }
                                    }, "", null, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            MainActivity.this.secretTapCount = 0;
                                            MainActivity activity = MainActivity.this;
                                            activity.secretDialogShown = activity.secretUnlocked = false;
                                        }
                                    }, false);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {}
        }
        NavigationViewWithoutBold insetsTarget = navigationView;
        if (insetsTarget != null) {
            MainActivity activity = this;
            // Passes the navigation view's insets to applyNavigationInsets.
            ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, (view, insets) -> activity.applyNavigationInsets(view, insets));
        }
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                // On every drawer state change the drawer icons are set again as vector drawables,
                // and the rate item's visibility is re-evaluated from the rating settings.
                if (MainActivity.this.navigationView != null) {
                    Menu menu = MainActivity.this.navigationView.getMenu();
                    MenuItem studioItem = menu.findItem(2131297226);
                    if (studioItem != null) {
                        studioItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131230868, null));
                    }
                    MenuItem upgradeItem = menu.findItem(2131297327);
                    if (upgradeItem != null) {
                        upgradeItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131231571, null));
                    }
                    MenuItem rateItem = menu.findItem(2131297079);
                    if (rateItem != null) {
                        rateItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131231221, null));
                        rateItem.setVisible(!AppSettings.isDontShowRating(MainActivity.this)
                                && AppSettings.isRatingAvailable(MainActivity.this));
                    }
                    MenuItem shareItem = menu.findItem(2131297253);
                    if (shareItem != null) {
                        shareItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131230843, null));
                    }
                    MenuItem settingsItem = menu.findItem(2131297173);
                    if (settingsItem != null) {
                        settingsItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131231186,
                                null));
                    }
                    MenuItem supportItem = menu.findItem(2131296284);
                    if (supportItem != null) {
                        supportItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131231188, null));
                    }
                    MenuItem communityItem = menu.findItem(2131297007);
                    if (communityItem != null) {
                        communityItem.setIcon(VectorDrawableCompat.create(MainActivity.this.getResources(), 2131231175,
                                null));
                    }
                }
            }

            @Override
            public void onDrawerSlide(View view, float offset) {}

            @Override
            public void onDrawerOpened(View view) {
                // Opening or closing the drawer clears the header tap count and the unlock, so the
                // tap sequence has to happen in one opening of the drawer.
                MainActivity.this.secretTapCount = 0;
                MainActivity.this.secretUnlocked = false;
            }

            @Override
            public void onDrawerClosed(View view) {
                MainActivity.this.secretTapCount = 0;
                MainActivity.this.secretUnlocked = false;
            }
        });
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // On first start the supported-games filter is switched on with no platforms selected,
        // both tutorials are marked new, the no-Wi-Fi snackbar is suppressed, and the main menu is
        // shown under the wizard.
        if (firstStart) {
            DefaultPrefsSettings.putBooleanPref(this, "pref_showonlysupportedgames", true);
            DefaultPrefsSettings.setSelectedPlatforms(this, false, false, false, false, false);
            AppSettings.setIsNewFullscreenUsers(this, true);
            AppSettings.setIsNewSwipeTutorialUser(this, true);
            connectionSnackbar.setSuppressed(true);
            showMainMenu();
            startActivity(new Intent(this, WizardActivity.class));
            overridePendingTransition(0, 0);
        }
        // Game ids are tied to drawer positions: game 1 is the item at position 0, game 2 at
        // position 1, and so on. A tap on its action view then opens purchases for that game.
        for (int game = 1; game < ButtonCodes.count(); game++) {
            View actionView = (ImageView) navigationView.getMenu().getItem(game - 1).getActionView();
            if (actionView != null) {
                actionView.setTag(Integer.valueOf(game));
                actionView.setOnClickListener(this);
            }
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        halfScreenWidth = metrics.widthPixels / 2;
        GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                // Single-tap paging only works with pref_singletap on. The game fragment is cast
                // directly, so it has to be a DesignPagerFragment here.
                if (MainActivity.this.singleTap) {
                    Fragment fragment = MainActivity.this.findGameFragment();
                    if (fragment != null) {
                        if (event.getRawX() < MainActivity.this.halfScreenWidth) {
                            ((DesignPagerFragment) fragment).showPreviousPage(false);
                        } else {
                            ((DesignPagerFragment) fragment).showNextPage(false);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        tapGestureDetector = new GestureDetector(this, tapListener);
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // A double tap toggles the toolbar with reason 0, which can start the fullscreen
                // tutorial.
                MainActivity activity = MainActivity.this;
                activity.setToolbarHidden(activity.toolbar.getVisibility() == 0, 0);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // A long press opens the design overview only with pref_longtap_designoverview on
                // and while the pager isn't in edit mode.
                if (!MainActivity.this.longTapOverview) {
                    return;
                }
                Fragment fragment = MainActivity.this.findGameFragment();
                if (fragment instanceof DesignPagerFragment && !((DesignPagerFragment) fragment).isEditMode()) {
                    MainActivity.this.showDesignOverview(true);
                }
            }
        };
        (gestureDetector = new GestureDetector(this, gestureListener)).setOnDoubleTapListener(gestureListener);
        cleanupUserImages();
        cleanupCommunityFiles();
        int viewedVersion = -1;
        int versionCode = 0;
        int firstView;
        // firstView is 1 when no viewed version is stored yet or when the package lookup fails, in
        // which case versionCode stays 0.
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            viewedVersion = DefaultPrefsSettings.getIntPref(this, "changelog_version_viewed", -1);
            firstView = viewedVersion == -1 ? 1 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            firstView = 1;
        }
        // A restored state reopens the saved game id. Otherwise pref_startscreen chooses:
        // "LastGame" uses the stored last game, and a number uses that id. 0 and unparsable text
        // become game 1. Ids outside 1 to count-1 that aren't custom games show the main menu.
        if (bundle != null) {
            showGame(bundle.getInt("fragmentTag"));
        } else if (!firstStart) {
            String startScreen = DefaultPrefsSettings.getStringPref(this, "pref_startscreen", "LastGame");
            int startGame;
            if (startScreen.equals("LastGame")) {
                startGame = AppSettings.getLastGame(this);
            } else {
                startGame = 0;
                try {
                    startGame = Integer.parseInt(startScreen);
                } catch (NumberFormatException e) {}
            }
            if (startGame == 0) {
                startGame = 1;
            }
            if (startGame >= 1 && startGame < ButtonCodes.count() || ButtonCodes.isCustomGame(startGame)) {
                showGame(startGame);
                NavigationView startNavigation = navigationView;
                if (startNavigation != null) {
                    uncheckMenu(startNavigation.getMenu());
                    checkMenuItem(navigationView.getMenu(), ButtonCodes.getMenuId(startGame));
                }
            } else {
                showMainMenu();
            }
        }
        // All flags start false; the tracker's callbacks replace them once real purchase data is
        // known.
        updatePurchases(new boolean[GameFeatures.getFlagCount()], false);
        if (firstView != 0) {
            DefaultPrefsSettings.putIntPref(this, "changelog_version_viewed", versionCode);
            viewedVersion = versionCode;
        }
        // The changelog opens on an upgrade, where the stored version is lower, or on the first
        // run of a version that stored none, unless this is the very first start. Example: stored
        // 40, current 41 opens it. On a fresh install the version is stored and nothing opens.
        if (viewedVersion < versionCode || firstView != 0 && !firstStart) {
            int currentVersion = versionCode;
            DashboardUtils.showChangelog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    DefaultPrefsSettings.putIntPref(MainActivity.this, "changelog_version_viewed", currentVersion);
                    DashboardUtils.showChangelog(MainActivity.this);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    DefaultPrefsSettings.putIntPref(MainActivity.this, "changelog_version_viewed", currentVersion);
                }
            });
        }
        // Login reason 1 is the automatic startup check. Billing is connected only when
        // DashboardUtils says it is available.
        RateDialog.onAppStart(this);
        login(1);
        if (!DashboardUtils.isBillingUnavailable(this)) {
            billingConnector = services.billingClient;
            (priceCache = services.purchaseStore).addListener(this);
            billingConnector.connect();
        }
        // The launch intent is handled last, after a game page may have been committed above;
        // without one it is deferred to the first fragment view.
        handleIntent(getIntent(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu icons are picked by night mode. The QR, settings, fullscreen and alarm items depend
        // on screenMode, the game and the alert count, and onPrepareOptionsMenu checks the same
        // conditions again.
        getMenuInflater().inflate(2131623939, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        boolean dark = DashboardUtils.isNightMode(this);
        MenuItem qrItem = menu.findItem(2131296383);
        IconCache.setMenuIcon(this, dark ? 2131231447 : 2131231446, qrItem);
        int mode = screenMode;
        boolean visible = false;
        qrItem.setVisible(mode == 0 && ButtonCodes.supportsDesigns(currentGame));
        MenuItem settingsItem = menu.findItem(2131296386);
        IconCache.setMenuIcon(this, dark ? 2131231215 : 2131231213, settingsItem);
        int settingsMode = screenMode;
        settingsItem.setVisible(settingsMode == 0 || settingsMode == 2);
        MenuItem fullscreenItem = menu.findItem(2131296369);
        IconCache.setMenuIcon(this, dark ? 2131231170 : 2131231169, fullscreenItem);
        fullscreenItem.setVisible(screenMode == 0);
        MenuItem alarmItem = menu.findItem(2131296342);
        IconCache.setMenuIcon(this, 2131231232, alarmItem);
        View actionView = alarmItem.getActionView();
        if (actionView != null) {
            // The badge views are taken from the action view here, and tapping that view goes to
            // onOptionsItemSelected like a plain item tap.
            alarmBadge = actionView.findViewById(2131297341);
            alarmCountText = (TextView) actionView.findViewById(2131297340);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity.this.onOptionsItemSelected(alarmItem);
                }
            });
        }
        int count = AlertRegistry.getInstance().countVisible(currentGame, AppSettings.getMergedLastState(this));
        alarmItem.setVisible(count > 0 ? true : visible);
        updateAlarmBadge(count);
        return true;
    }

    /**
     * Shuts down only the receivers still alive; dead threads keep their fields. The database
     * helper is closed and the preference listener removed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            CountDownTimer timer = countDownTimer;
            if (timer != null) {
                timer.cancel();
                countDownTimer = null;
            }
        } catch (Exception e) {}
        PurchaseStateTracker cache = priceCache;
        if (cache != null) {
            cache.removeListener(this);
        }
        SharedPreferences prefs = preferences;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
        SimDataSource.getInstance(this).close();
        Thread thread = projectCarsReceiver;
        if (thread != null && thread.isAlive()) {
            projectCarsReceiver.shutdown();
            projectCarsReceiver = null;
        }
        Thread thread1 = codemastersReceiver;
        if (thread1 != null && thread1.isAlive()) {
            codemastersReceiver.shutdown();
            codemastersReceiver = null;
        }
        Thread thread2 = hostReceiver;
        if (thread2 != null && thread2.isAlive()) {
            hostReceiver.shutdown();
            // The host receiver is resumed after shutdown, which no other receiver gets.
            hostReceiver.resumeReceiving();
            hostReceiver = null;
        }
        Thread thread3 = forzaReceiver;
        if (thread3 != null && thread3.isAlive()) {
            forzaReceiver.shutdown();
            forzaReceiver = null;
        }
        Thread thread4 = horizonReceiver;
        if (thread4 != null && thread4.isAlive()) {
            horizonReceiver.shutdown();
            horizonReceiver = null;
        }
        Thread thread5 = udpReceiver;
        if (thread5 != null && thread5.isAlive()) {
            udpReceiver.shutdown();
            udpReceiver = null;
        }
        Thread thread6 = primaryForwardReceiver;
        if (thread6 != null && thread6.isAlive()) {
            primaryForwardReceiver.shutdown();
            primaryForwardReceiver = null;
        }
        Thread thread7 = secondaryForwardReceiver;
        if (thread7 != null && thread7.isAlive()) {
            secondaryForwardReceiver.shutdown();
            secondaryForwardReceiver = null;
        }
        if (wreckfest2Receiver != null && wreckfest2Receiver.isAlive()) {
            wreckfest2Receiver.shutdown();
            wreckfest2Receiver = null;
        }
        super.onDestroy();
    }

    /**
     * A new intent, such as a link opened while the activity already exists, goes through the same
     * VIEW handling as the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The alarm item opens the alarm list. With no visible alerts it only refreshes the badge,
        // which hides it and may rebuild the menu.
        if (itemId == 2131296342) {
            int count = AlertRegistry.getInstance().countVisible(currentGame, ownedGames);
            if (count == 0) {
                updateAlarmBadge(count);
            } else {
                AlarmFragment dialog = AlarmFragment.newInstance(currentGame);
                FragmentManager manager = getSupportFragmentManager();
                if (manager != null) {
                    dialog.setListener(this);
                    dialog.show(manager, "TAG_FRAGMENT_ALARMS");
                }
            }
            return true;
        }
        if (itemId == 2131296386) {
            // On the studio screen the settings item opens the studio settings page directly.
            if (screenMode == 2) {
                Intent intent = new Intent(this, SettingsActivity.class);
                intent.putExtra("SettingsPage", "StudioInfoFragment");
                startActivity(intent);
            } else {
                startActivity(new Intent(this, SettingsActivity.class));
            }
        } else {
            if (itemId == 2131296361) {
                showDesignOverview(false);
                return true;
            }
            if (itemId == R.id.main_activity_grow_item) {
                growWidget();
                return true;
            }
            if (itemId == R.id.main_activity_shrink_item) {
                shrinkWidget();
                return true;
            }
            if (itemId == R.id.main_activity_rotate_item) {
                showContextMenu();
                return true;
            }
            if (itemId == 2131296383) {
                // The QR item opens a chooser with two options, scanning a code and typing a
                // design id. Both close the chooser first.
                scanEditMode = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(2131493144, null);
                ((TextView) view.findViewById(2131297282))
                        .setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getDrawable(this, 2131231446), null,
                                null);
                ((TextView) view.findViewById(2131297281))
                        .setCompoundDrawablesWithIntrinsicBounds(null, DrawableUtils.getDrawable(this, 2131231070), null,
                                null);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                view.findViewById(2131296491).setOnClickListener(new View.OnClickListener() {
                    private void onScanned(Barcode barcode) {
                        // Each scan outcome clears scanEditMode and restores edit mode if it was
                        // on before the scan.
                        boolean wasEditing = MainActivity.this.scanEditMode;
                        MainActivity.this.scanEditMode = false;
                        MainActivity.this.restoreEditMode(wasEditing);
                        String value = barcode.getRawValue();
                        // An empty value shows an error toast. A design view link is opened
                        // through handleIntent. Anything else is tried as a compressed layout and
                        // imported, or reported as invalid.
                        if (TextUtils.isEmpty(value)) {
                            Context context = MainActivity.this;
                            ToastUtils.makeText(context, context.getString(2131887267), 1).show();
                        } else if (!value.startsWith("https://www.vendor.example/simdashboard/designs/view")
                                && !value.startsWith("http://www.vendor.example/simdashboard/designs/view")) {
                            LayoutCodec.DecodedLayout data = LayoutCodec.parseCompressedLayout(value);
                            if (data != null && data.getWidgets() != null) {
                                MainActivity.this.importQrDesign(value, wasEditing);
                            } else {
                                Context context = MainActivity.this;
                                ToastUtils.makeText(context, context.getString(2131887267), 1).show();
                            }
                        } else {
                            MainActivity.this.handleIntent(new Intent("android.intent.action.VIEW", Uri.parse(value)),
                                    false);
                        }
                    }

                    private void onScanCanceled() {
                        boolean wasEditing = MainActivity.this.scanEditMode;
                        MainActivity.this.scanEditMode = false;
                        MainActivity.this.restoreEditMode(wasEditing);
                    }

                    private void onScanFailed(Exception error) {
                        boolean wasEditing = MainActivity.this.scanEditMode;
                        MainActivity.this.scanEditMode = false;
                        MainActivity.this.restoreEditMode(wasEditing);
                        ToastUtils.makeText(MainActivity.this, error.getLocalizedMessage(), 1).show();
                    }

                    @Override
                    public void onClick(View clicked) {
                        dialog.dismiss();
                        MainActivity activity = MainActivity.this;
                        // The pager's edit mode is saved before the scanner opens. Only QR codes
                        // (format 256) are accepted.
                        activity.scanEditMode = activity.isEditMode();
                        GmsBarcodeScannerOptions options = new GmsBarcodeScannerOptions.Builder().setBarcodeFormats(256).build();
                        GmsBarcodeScanning.getClient(MainActivity.this, options).startScan().addOnSuccessListener(barcode -> onScanned(barcode))
                                .addOnCanceledListener(() -> onScanCanceled()).addOnFailureListener(error -> onScanFailed(error));
                    }
                });
                view.findViewById(2131296488).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        dialog.dismiss();
                        MainActivity.this.showDesignIdDialog();
                    }
                });
                dialog.show();
            } else {
                if (itemId == 2131296369) {
                    setToolbarHidden(true, 3);
                    return true;
                }
                if (itemId == android.R.id.home) {
                    onHomePressed();
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mirrors onResume: the download and the four Retrofit calls are cancelled, the status overlay
     * is hidden, the connection loop is stopped and every listener added in onResume is removed.
     */
    @Override
    public void onPause() {
        super.onPause();
        AsyncTask task = downloadTask;
        if (task != null) {
            task.cancel(true);
        }
        CallUtils.cancelQuietly(addPurchasesCall);
        addPurchasesCall = null;
        CallUtils.cancelQuietly(notifyPurchasesCall);
        notifyPurchasesCall = null;
        CallUtils.cancelQuietly(syncPurchasesCall);
        syncPurchasesCall = null;
        CallUtils.cancelQuietly(loginCall);
        loginCall = null;
        StatusOverlay overlay = statusOverlay;
        if (overlay != null) {
            overlay.hide();
            statusOverlay = null;
        }
        updateConnectionCheck(false);
        ButtonState.getInstance().removeListener(this);
        ButtonStateTracker.getInstance().removeListener(this);
        AlertRegistry.getInstance().removeListener(this);
        DataServer.getInstance().removeStatusListener(this);
        DataServer.getInstance().removeDataListener(this);
        TelemetryHub.getInstance().removeStatusListener(this);
        TelemetryHub.getInstance().removePacketListener(this);
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ActionBarDrawerToggle toggle = drawerToggle;
        if (toggle != null) {
            toggle.syncState();
        }
    }

    /**
     * Deferred work runs here because fragment transactions are allowed again: the provider
     * install retry and the purchase screen postponed by openPurchases.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (providerRetryPending) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }
        providerRetryPending = false;
        if (pendingPurchaseScreen) {
            pendingPurchaseScreen = false;
            showPurchases(currentGame);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Alarm, QR and fullscreen items appear only on the game or menu screen; settings also
        // appears on the studio screen.
        menu.findItem(2131296342).setVisible(screenMode == 0 && alarmCount > 0);
        menu.findItem(2131296383).setVisible(screenMode == 0 && ButtonCodes.supportsDesigns(currentGame));
        MenuItem settingsItem = menu.findItem(2131296386);
        int mode = screenMode;
        settingsItem.setVisible(mode == 0 || mode == 2);
        menu.findItem(2131296369).setVisible(screenMode == 0);
        // The floating menus are there while the page is edited; resizing and rotating while the selected
        // widget can be edited.
        boolean editing = isEditMode();
        setMenuShown(editing);
        setFabMenuShown(editing);
        boolean editable = editing && editWidgetButton.getVisibility() != View.GONE;
        menu.findItem(R.id.main_activity_grow_item).setVisible(editable);
        menu.findItem(R.id.main_activity_shrink_item).setVisible(editable);
        menu.findItem(R.id.main_activity_rotate_item).setVisible(editable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    @OnPermissionGranted(124)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds the tracker listener after onStop deactivated it.
        purchaseManager.attachListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // onCreate already showed this game from the same bundle, so in screenMode 0 this call
        // only ensures the receivers and returns early.
        showGame(bundle.getInt("fragmentTag"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A change in the candidate ports restarts the studio server with its restart flag when it
        // is in use: the studio screen is shown or always-on is set.
        List devices = DefaultPrefsSettings.getCandidatePorts(this);
        List previousDevices = studioDevices;
        if (previousDevices == null || !previousDevices.equals(devices)) {
            studioDevices = devices;
            if (screenMode == 2 || DefaultPrefsSettings.isStudioAlwaysOn(this)) {
                StudioServer.start(this, true);
            }
        }
        boolean[] owned = AppSettings.getMergedLastState(this);
        // When ownership changed, the Horizon page's subtitle is rebuilt with a suffix that
        // depends on whether data for game 44 is arriving.
        if (!Arrays.equals(owned, ownedGames)) {
            ownedGames = owned;
            if (currentGame == 44) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    String suffix = getString(TelemetryHub.getInstance().isReceiving(44) ? 2131890479 : 2131890250);
                    actionBar.setSubtitle(ButtonCodes.getTitle(this, 44, ownedGames) + suffix);
                }
            }
        }
        updateAlarmBadge(AlertRegistry.getInstance().countVisible(currentGame, ownedGames));
        AlertRegistry.getInstance().addListener(this);
        try {
            App.setPendingReset(DashboardUtils.isAlwaysFinishActivitiesEnabled(this));
        } catch (Exception e) {
            App.setPendingReset(false);
        }
        App.setDebugBuild(DefaultPrefsSettings.getDebugBuild(this));
        boolean forwarding = DefaultPrefsSettings.isForwardingEnabled(this);
        // Only the receiver of the current game is started here, never restarted. Other games,
        // including 0, start none.
        if (ButtonCodes.usesCodemasters(currentGame)) {
            startCodemastersReceiver(false);
        } else {
            int game = currentGame;
            if (game != 16) {
                if (game != 38) {
                    if (game == 41) {
                        startUdpReceiver(false);
                    } else if (game == 44) {
                        startHorizonReceiver(false);
                    } else if (game == 72) {
                        startPrimaryForwardReceiver(false);
                    } else if (game == 74) {
                        startSecondaryForwardReceiver(false);
                    } else if (game != 76) {
                        if (game == 84) {
                            startLegacyReceiver(false);
                        }
                    } else {
                        startForzaReceiver(false);
                    }
                } else {
                    startForzaReceiver(false);
                }
            } else {
                startHostReceiver(false);
            }
        }
        setCodemastersForwarding(forwarding);
        updateForwardTargets();
        DataServer.getInstance().setForwarding(forwarding);
        purchaseManager.notifyResume();
        // Without billing, the stored login is cleared and the tracker reset; with a connected
        // billing client, purchases are restored.
        if (DashboardUtils.isBillingUnavailable(this)) {
            AppSettings.clearLogin(this);
            purchaseManager.resetState();
        } else {
            BillingManager connector = billingConnector;
            if (connector != null) {
                connector.restorePurchasesIfConnected();
            }
        }
        updateNavigationMenu();
        // Within 1000 ms of an edit result, the snackbar state and the setup hint are left as they
        // are.
        if (System.currentTimeMillis() - lastEditResult > 1000L) {
            connectionSnackbar.setSuppressed(currentGame == 0);
            connectionSnackbar.setDismissed(false);
            updateSetupHint();
        }
        updateConnectionCheck(true);
        // The button mapping tables are reloaded before their listeners are added, so the first
        // events already use the current mappings.
        ButtonState.getInstance().updateValues(SimDataSource.getInstance(this).getActionMappings(35, "projectcars"));
        ButtonState.getInstance().addListener(this);
        ButtonStateTracker.getInstance().updateAxes(SimDataSource.getInstance(this).getActionMappings(39, "codemasters"));
        ButtonStateTracker.getInstance().addListener(this);
        DataServer.getInstance().addStatusListener(this);
        DataServer.getInstance().addDataListener(this);
        TelemetryHub.getInstance().addStatusListener(this);
        TelemetryHub.getInstance().addPacketListener(this);
        if (DefaultPrefsSettings.isFullscreen(this) && MaterialShowcaseView.hasAlreadyFired(this, "showcase_edit")) {
            setToolbarHidden(true, 1);
        }
        boolean ready = DefaultPrefsSettings.isReduceImageQuality(this);
        int uiMode = DefaultPrefsSettings.getMemoryPerf(this);
        App.setEnabled(DefaultPrefsSettings.isGlobalVibrationEnabled(this));
        // A change to image quality or memory mode rebuilds the current page with force.
        if (App.isReady() != ready || App.getUiMode() != uiMode) {
            App.setReady(ready);
            App.setUiMode(uiMode);
            showGame(currentGame, false, true, false);
        }
        // Once the drawer tutorial has run but the edit tutorial hasn't, the menu is rebuilt so
        // the toolbar relayout can start the edit tutorial.
        if (MaterialShowcaseView.hasAlreadyFired(this, "showcase_menu") && !MaterialShowcaseView.hasAlreadyFired(this, "showcase_edit")
                && currentGame >= 1) {
            invalidateOptionsMenu();
        }
        AsyncTask task = updateCheckTask;
        if (task != null) {
            task.cancel(true);
            updateCheckTask = null;
        }
        long lastCheck = DefaultPrefsSettings.getLastMapInfoCheck(this);
        long currentTimeMillis = System.currentTimeMillis();
        long lastCheckDay = lastCheck / 86400000L;
        // Checks for updates at most once per day.
        if (currentTimeMillis / 86400000L != lastCheckDay) {
            DefaultPrefsSettings.updateLastMapInfoCheck(this);
            // The check date is stored before the loader starts, so a failed check isn't retried
            // the same day. No map infos in the database means no request.
            if (SimDataSource.getInstance(this).hasMapInfos()) {
                (updateCheckTask = new MapInfoLoader(this, this)).executeOnExecutor(AsyncExecutors.executor,
                        new Integer[]{Build.VERSION.SDK_INT, 238, 1, DefaultPrefsSettings.getMapInfoVersion(this)});
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // A bundle over 500000 bytes when written to a parcel is cleared. fragmentTag is put after
        // the clear, so the game id is always saved. Any exception leaves the bundle as
        // super.onSaveInstanceState left it.
        try {
            super.onSaveInstanceState(bundle);
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(bundle);
            if (parcel.dataSize() > 500000) {
                bundle.clear();
            }
            bundle.putInt("fragmentTag", currentGame);
            parcel.recycle();
        } catch (Exception e) {}
    }

    /**
     * Updates the cached flags and services for each changed key. A null key, sent when
     * preferences are cleared, is ignored. Turning off pref_studioalways stops the server only off
     * the studio screen. A pref_design change recreates at once, even during a session.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key == null) {
            return;
        }
        if (key.equals("pref_keepscreenon")) {
            DashboardUtils.setKeepScreenOn(this, prefs.getBoolean(key, false));
        } else if (key.equals("pref_changegame")) {
            changeGame = prefs.getBoolean(key, true);
        } else if (key.equals("pref_changegameconfirmation")) {
            changeGameConfirmation = prefs.getBoolean(key, true);
        } else if (key.equals("pref_singletap")) {
            singleTap = prefs.getBoolean(key, false);
        } else if (key.equals("pref_longtap_designoverview")) {
            longTapOverview = prefs.getBoolean(key, false);
        } else if (key.equals("pref_capturetracks")) {
            TelemetryHub.getInstance().setCaptureTracks(prefs.getBoolean(key, true));
        } else if (key.equals("pref_orientation")) {
            DashboardUtils.applyOrientationPreference(this);
        } else if (key.equals("pref_studioalways")) {
            if (prefs.getBoolean(key, false)) {
                StudioServer.start(this, false);
            } else if (screenMode != 2) {
                StudioServer.stop();
            }
        } else if (key.equals("pref_design")) {
            DashboardUtils.applyThemePreference(this);
            recreate();
        } else if (key.equals("pref_invalidated_laptimes")) {
            TelemetryHub.getInstance().reloadInvalidatedLaptimes();
        }
    }

    /**
     * The tracker is deactivated on every stop and reattached by onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        purchaseManager.deactivate();
    }

    @Override
    public void onTrimMemory(int level) {
        // Levels 5, 10 and 15 (memory getting low while the app runs) reduce the pager's offscreen
        // pages. Levels 40, 60 and 80 (app in the background) release the pager's memory. Other
        // levels do nothing.
        Fragment fragment = findGameFragment();
        if (level != 5 && level != 10 && level != 15) {
            if ((level == 40 || level == 60 || level == 80) && fragment instanceof DesignPagerFragment) {
                ((DesignPagerFragment) fragment).releaseMemory();
            }
        } else if (fragment instanceof DesignPagerFragment) {
            ((DesignPagerFragment) fragment).decreaseOffscreenPageLimit();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again whenever the window regains focus, for example
        // after a dialog closes.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    public void onItemClick(LayoutInfo layout) {
        Fragment fragment = findGameFragment();
        if (fragment instanceof DesignPagerFragment) {
            DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
            int game = layoutFragment.getGameId();
            // The page is selected only for an unlocked game, and only when the layout's getSpan
            // matches the pager's game id.
            if (isGameUnlocked(game) && game == layout.getSpan()) {
                layoutFragment.selectPageById(layout.getLayoutId());
            }
        }
    }

    @Override
    public void onMapInfosLoaded(boolean start, boolean appDownload, int designId, List widgets) {
        // Map infos are saved only when start is true.
        if (start) {
            DownloadController.getInstance().saveMapInfos(this, appDownload, designId, widgets);
        }
    }

    /**
     * Clears the stored initial and shows the default account icon.
     */
    @Override
    public void onIdle() {
        accountInitial = "";
        setAccountInitial("");
        setAccountIcon(2131230841);
    }

    @Override
    public void requestRefresh(View view) {
        Fragment fragment = findGameFragment();
        if (fragment instanceof RefreshListener) {
            ((RefreshListener) fragment).requestRefresh(view);
        }
    }

    @Override
    public void setSelectWidgetButtonVisibility(int visibility) {
        FloatingActionButton button = selectWidgetButton;
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    @Override
    public void hideWidgetMenu(boolean animate) {
        FloatingActionMenu menu = widgetMenu;
        if (menu != null) {
            menu.hideMenu(animate);
        }
    }

    /**
     * Finds a view by content description (flag 2) matching the edit menu's label string; the
     * first match wins and none gives null.
     */
    public View findEditMenuView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        ArrayList<View> list = new ArrayList<>();
        decorView.findViewsWithText(list, getString(2131886137), 2);
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Called by hosted views; only a view that implements TouchInterceptor gets touches in
     * dispatchTouchEvent.
     */
    public void setDispatchTouchEventView(View view) {
        this.touchInterceptView = view;
    }

    /**
     * Adds login alert 9 and switches the account button to its inactive icon.
     */
    @Override
    public void onInactive() {
        AlertRegistry.getInstance().add(9);
        setAccountIcon(2131230842);
    }

    /**
     * Uploads the stored purchase series through the authenticated queue, replacing any pending
     * sync call. It is skipped without community access or when the series is invalid.
     */
    @Override
    public void onSynced() {
        if (!AppSettings.hasCommunityAccess(this)) {
            return;
        }
        DataRepository.ChartSeries purchases = DataRepository.getInstance().buildSeries(this);
        if (!purchases.isInvalid()) {
            MainActivity activity = this;
            syncPurchasesCall = SessionManager.getInstance().enqueue(syncPurchasesCall,
                    client -> activity.createSyncPurchasesCall(purchases, client));
        }
    }

    @Override
    public void closeWidgetMenu(boolean animate) {
        FloatingActionMenu menu = widgetMenu;
        if (menu != null) {
            menu.close(animate);
        }
    }

    @Override
    public void onStatusChanged(int action) {
        handleRemoteAction(action);
    }

    public Typeface getLightTypeface() {
        return TypefaceCache.getInstance().loadTypeface(this, "Roboto-Light.ttf");
    }

    /**
     * Two-step tutorial shown after the first design install. Dismissing the second step puts the
     * pager into edit mode.
     */
    public void showDesignInstalledShowcase() {
        if (!MaterialShowcaseView.hasAlreadyFired(this, "showcase_designinstalled")) {
            Typeface typeface = getLightTypeface();
            int color = ContextCompat.getColor(this, 2131100635);
            MaterialShowcaseView firstView = new MaterialShowcaseView.Builder(this)
                    .setTarget(new PositionTarget(new Rect(0, 0, 10, 10))).setShape(new NoShape()).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1).setTypeface(typeface).setMaskColour(color)
                    .setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setDismissText("").setTitleText(getString(2131887245)).setContentText(getString(2131887254)).setDelay(5).build();
            MaterialShowcaseView secondView = new MaterialShowcaseView.Builder(this)
                    .setTarget(new PositionTarget(new Rect(0, 0, 10, 10))).setShape(new NoShape()).setTitleTextGravity(1).setContentTextGravity(1).setDismissTextGravity(1).setTypeface(typeface).setMaskColour(color)
                    .setDismissOnTouch(false).setDismissOnTargetTouch(false).setTargetTouchable(true).setDismissText("").setTitleText(getString(2131887245)).setContentText(getString(2131887255))
                    .setListener(new IShowcaseListener() {
                @Override
                public void onShowcaseDisplayed(MaterialShowcaseView view) {}

                @Override
                public void onShowcaseDismissed(MaterialShowcaseView view, int index) {
                    Fragment fragment = MainActivity.this.findGameFragment();
                    if (fragment instanceof DesignPagerFragment) {
                        ((DesignPagerFragment) fragment).enterEditMode();
                    }
                }
            }).build();
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "showcase_designinstalled");
            sequence.addSequenceItem(firstView);
            sequence.addSequenceItem(secondView);
            sequence.start();
        }
    }

    /**
     * The purchases are reported once the thank-you dialog is dismissed; they are stored and the
     * flags applied right away, not deferred as in onPurchasesRestored.
     */
    @Override
    public void onPurchasesCompleted(boolean[] owned, boolean multiple, List purchases) {
        DialogHelper.showConfirmDialogWithDismiss(this, 2131890430, multiple ? 2131890425 : 2131890427, android.R.string.ok, true,
                null, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MainActivity.this.reportPurchases(purchases);
            }
        });
        DataRepository.getInstance().appendAndSave(this, purchases);
        AppSettings.setLastState(this, owned);
        purchaseManager.updateFlagsNow(owned);
    }

    @Override
    public void hideEditMenuButton(boolean animate) {
        FloatingActionMenu menu = editMenu;
        if (menu != null) {
            menu.hideMenuButton(animate);
        }
    }

    @Override
    public void onModeChanged(int reason) {
        login(reason);
    }

    /**
     * Empty messages are ignored. The overlay is created on first use and reused until onPause
     * hides and drops it.
     */
    @Override
    public void showStatus(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (statusOverlay == null) {
            statusOverlay = new StatusOverlay(this, 2131492996);
        }
        statusOverlay.show(null, message, duration);
    }

    public void showMenuButtonShowcase() {
        showMenuShowcase(1);
    }

    /**
     * Download error callback: the progress dialog closes, and an error dialog shows the given
     * title and message or defaults. A link button appears only when both linkUrl and linkText are
     * present.
     */
    @Override
    public void onTextEntered(String title, String message, String linkUrl, String linkText) {
        SafeProgressDialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(message) ? DashboardUtils.getStringSafe(this, 2131886835, "Download failed")
                : message;
        String heading = TextUtils.isEmpty(title) ? DashboardUtils.getStringSafe(this, 2131886888, "Error") : title;
        if (!TextUtils.isEmpty(linkUrl) && !TextUtils.isEmpty(linkText)) {
            DialogHelper.showThreeButtonDialog(this, heading, text, DashboardUtils.getStringSafe(this, 2131890261, "OK"), null,
                    null, null, linkText, new DialogHelper.ExtraButtonCallback() {
                @Override
                public void onExtraButton() {
                    DashboardUtils.openUrl(MainActivity.this, linkUrl);
                }
            });
        } else {
            DialogHelper.showConfirmDialogByText(this, heading, text, DashboardUtils.getStringSafe(this, 2131890261, "OK"), null, null,
                    null);
        }
    }

    @Override
    public boolean apply(int game, long designId, int quantity, boolean limitOnly) {
        boolean unlocked = isGameUnlocked(game);
        int extra = 1;
        if (unlocked) {
            return true;
        }
        // Locked games allow at most 3 widget items per page; a quantity below 1 counts as 1. With 2
        // installed, adding 1 gives 3 and is allowed; adding 2 gives 4 and is refused.
        int count = Math.max(1, quantity);
        int installed = SimDataSource.getInstance(this).countLayoutItems(designId);
        if (count + installed <= 3) {
            return true;
        }
        // limitOnly shows a plain limit dialog. Otherwise the prompt offers a purchase, and its
        // message gets a removal link when countLayoutWidgets is below the installed item count.
        if (limitOnly) {
            DialogHelper.showOkDialog(this, 2131890023, 2131890027, new DialogHelper.PositiveCallback() {
                @Override
                public void onPositive() {}
            });
        } else {
            int canRemove = SimDataSource.getInstance(this).countLayoutWidgets(designId) >= installed ? 0 : extra;
            CharSequence string = getString(2131890024);
            CharSequence message = canRemove != 0 ? DashboardUtils.appendLink(this, 2131890025, string, 2131890024)
                    : string;
            new PromptDialog.Builder(this).setIcon(2131231010).setTitle(2131890023).setMessage(message)
                    .setPositiveText(2131887145).setNegativeText(2131886386)
                    .setButtonIcon(2131230922, ActionButton.POSITIVE).setPositiveColor(2131099854)
                    .setNegativeColor(2131099853).setDarkTheme(DashboardUtils.isNightMode(this))
                    .setCancelable(Boolean.TRUE).onPositive(new ActionDialog.ButtonCallback() {
                @Override
                public void onClick(ActionDialog dialog, ActionButton button) {
                    MainActivity.this.openPurchases(game);
                }
            }).onNegative(new ActionDialog.ButtonCallback() {
                @Override
                public void onClick(ActionDialog dialog, ActionButton button) {
                    // Removing extra layouts asks first, then trims the pager and adds a layout
                    // through this activity, which runs the license check again.
                    DialogHelper.showYesNoDialog(MainActivity.this, 2131886386, 2131886240,
                            new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            Fragment fragment = MainActivity.this.findGameFragment();
                            if (fragment != null) {
                                DesignPagerFragment layoutFragment = (DesignPagerFragment) fragment;
                                layoutFragment.removeExtraLayouts();
                                layoutFragment.addLayout(MainActivity.this);
                            }
                        }
                    });
                }
            }).show();
        }
        return false;
    }

    /**
     * Searches only the action views shown in the toolbar; items in the overflow menu have no view
     * and give null.
     */
    public View findToolbarItemView(int itemId) {
        for (int index = 0; index < toolbar.getChildCount(); index++) {
            View childAt = toolbar.getChildAt(index);
            if (childAt instanceof ActionMenuView) {
                ViewGroup group = (ActionMenuView) childAt;
                for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
                    View menuChild = group.getChildAt(childIndex);
                    if (menuChild instanceof ActionMenuItemView
                            && ((ActionMenuItemView) menuChild).getItemData().getItemId() == itemId) {
                        return menuChild;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears alert 9 and shows the initial from the last successful login again.
     */
    @Override
    public void onReconnected() {
        AlertRegistry.getInstance().remove(9);
        setAccountInitial(accountInitial);
    }

    /**
     * An expired login clears the stored login and resets the tracker, the same as onResume does
     * without billing.
     */
    @Override
    public void onLoginExpired() {
        AppSettings.clearLogin(this);
        purchaseManager.resetState();
    }

    /**
     * Connection check loop posted on connectionHandler. It holds the activity, layout and handler
     * only weakly, so the loop ends once the activity or layout is collected. Each run checks
     * Wi-Fi, updates alerts and the companion link, sends discovery probes, and reposts itself
     * after 2000 ms.
     */
    private static final class SettingsSyncTask implements Runnable {
        private final WeakReference activityRef;
        private final WeakReference layoutRef;
        private final WeakReference handlerRef;
        private final String deviceName;

        protected SettingsSyncTask(MainActivity activity, CoordinatorLayout layout, Handler handler, String name) {
            activityRef = new WeakReference<>(activity);
            layoutRef = new WeakReference<>(layout);
            handlerRef = new WeakReference<>(handler);
            deviceName = name;
        }

        private static void checkPurchases(MainActivity activity) {
            activity.purchaseManager.poll();
        }

        @Override
        public void run() {
            MainActivity activity = (MainActivity) activityRef.get();
            CoordinatorLayout layout = (CoordinatorLayout) layoutRef.get();
            Handler handler = (Handler) handlerRef.get();
            if (activity != null && layout != null) {
                boolean wifiConnected = NetUtils.isWifiConnected(activity);
                // Offline means no Wi-Fi while no game is selected or the current game isn't
                // receiving, so telemetry arriving without Wi-Fi still counts as connected.
                // Offline shows the snackbar, adds alert 1 and updates the companion link with
                // false.
                if (!wifiConnected && (activity.currentGame <= 0
                        || !TelemetryHub.getInstance().isReceiving(activity.currentGame))) {
                    activity.connectionSnackbar.showNoWifiSnackbar(layout, activity.getString(2131890225),
                            activity.getString(2131886829), !activity.toolbarHidden);
                    AlertRegistry.getInstance().add(1);
                    CompanionLink.getInstance().update(activity, false);
                } else {
                    activity.connectionSnackbar.hideNoWifiSnackbar();
                    // remove reports whether alert 1 was present. After coming back online, or
                    // when the registry has expired, the Wi-Fi IP is fetched and stored as the
                    // unit, and purchases are polled 2000 ms later.
                    boolean wasOffline = AlertRegistry.getInstance().remove(1);
                    String localIp;
                    if (!wasOffline && !AlertRegistry.getInstance().isExpired()) {
                        localIp = "";
                    } else {
                        localIp = NetUtils.getWifiIpString(activity);
                        AlertRegistry.getInstance().setUnit(localIp);
                    }
                    if (wasOffline) {
                        handler.postDelayed(() -> checkPurchases(activity), 2000L);
                    }
                    // Until a console answers, for non-local games, a hello probe with the device
                    // name goes to port 39897 on each broadcast address, in reverse order, one
                    // thread per address. If listing the addresses fails, one probe goes to the
                    // limited broadcast address.
                    if (activity.currentGame > 0 && !ButtonCodes.isLocalGame(activity.currentGame)
                            && !activity.consoleIpFound) {
                        try {
                            LinkedHashSet set = NetUtils.getBroadcastAddresses(activity);
                            Iterator iterator = new LinkedList<>(set).descendingIterator();
                            while (iterator.hasNext()) {
                                String address = (String) iterator.next();
                                new Thread(new UdpSendTask(address, 39897, "hello?", "deviceid", deviceName)).start();
                            }
                        } catch (Exception e) {
                            new Thread(new UdpSendTask("255.255.255.255", 39897, "hello?", "deviceid", deviceName))
                                    .start();
                        }
                    }
                    // The companion link is announced when enabled and either updated or already
                    // connected; the local IP is fetched here if the step above didn't fetch it.
                    if (CompanionLink.getInstance().isEnabled()
                            && (CompanionLink.getInstance().update(activity, wifiConnected)
                            || CompanionLink.getInstance().isConnected())) {
                        String ip = TextUtils.isEmpty(localIp) ? NetUtils.getWifiIpString(activity) : localIp;
                        CompanionLink.getInstance().announce(activity, ip, true);
                    }
                }
                // A null handler (collected) ends the loop after this run.
                AlertRegistry.getInstance().setActive(wifiConnected);
                if (handler != null) {
                    handler.postDelayed(this, 2000L);
                }
            }
        }
    }
}
