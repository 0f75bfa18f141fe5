/*
 * Runs MainActivity under Robolectric with the store package installed and recorded as the app's
 * install source, and checks how one game's lock behaves. start resets the test database, sets up
 * the package manager and the Picasso provider, builds the activity and drains the main looper.
 * stop clears every owned flag, tears the activity down and resets the database again, so no test
 * sees another's unlock. Each test drives the app and calls settle so that background results land
 * on the main thread before asserting.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.fragments.GamePurchaseFragment;
import app.widget.render.WidgetImageProvider;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.activity.MainActivity;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.model.TestDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * In MainActivity as the app starts it, with the store app installed but no store service: the billing
 * library answers unpaid, and only a purchase the test hands on unlocks a game; the licence check refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Game id used for the page, the purchase SKU, the drawer item and every unlock check.
     */
    private static final int GAME = 38;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        TestDatabase.reset();
        App app = (App) RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        packages.installPackage(store);
        // The app's own install source is set to the store package installed above.
        packages.setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() throws Exception {
        // A new boolean array is all false, so this drops any unlock the test made; its size comes
        // from GameFeatures.getFlagCount.
        purchases.PurchaseState.getInstance().setOwned(new boolean[GameFeatures.getFlagCount()]);
        controller.pause().stop().destroy();
        TestDatabase.reset();
    }

    /**
     * Ten rounds of a 30 ms sleep and a looper drain, about 300 ms in all, give work finishing on
     * other threads time to post back and have it run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void lockedGameKeepsItsLimitsUntilAPurchaseTheTestHandsOnUnlocksIt() throws Exception {
        SimDataSource db = SimDataSource.getInstance(activity);
        // One page for the game; the returned id is the design passed to apply below.
        long design = db.addLayoutPage(GAME, 0, 1.6f, false);
        db.addLayoutWidget(design, new DashboardLayout.LayoutElement(1, 143, 40, 0f, 0f, "{}", false), 0, false, 0L);
        // The game id goes through the index map to its position in the game-id list, which yields
        // the product id put in the purchase JSON.
        String sku = (String) GameFeatures.getGameIds().get(GameFeatures.buildGameIndexMap()[GAME]);

        assertFalse(activity.isGameUnlocked(GAME));
        // While the game is locked, apply accepts 2 widgets for the design and refuses 3.
        assertTrue(activity.apply(GAME, design, 2, true));
        assertFalse(activity.apply(GAME, design, 3, true)); // 3 widgets per page
        // resolveStatus answers 2 while the game is locked and 0 after the verified purchase
        // further down.
        assertEquals(2, StatusRules.checker.resolveStatus(activity, activity, 3, GAME)); // 1 design per game
        assertFalse(WidgetImageProvider.getInstance().isFlagSet(GAME));

        // The JSON names this app's package and the game's SKU; the signature is the literal text
        // unsigned.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"" + activity.getPackageName()
                + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":true}", "unsigned");
        // Handed to the purchase-updated path as the store would: without the store's signature it unlocks nothing.
        List<Purchase> list = new ArrayList<>(List.of(purchase));
        // Response code 0 is the billing library's OK code.
        App.getInstance().appComponent.billingClient.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), list);
        settle();
        assertFalse(activity.isGameUnlocked(GAME));

        // The same purchase handed on as BillingManager hands on the ones it verified.
        PurchaseMap verified = new PurchaseMap();
        verified.addPurchase(purchase);
        // Passing the map to purchaseStore directly is enough to unlock the game once settle has
        // run.
        App.getInstance().appComponent.purchaseStore.onPurchase(verified);
        settle();
        assertTrue(activity.isGameUnlocked(GAME));
        assertTrue(activity.apply(GAME, design, 3, true));
        assertEquals(0, StatusRules.checker.resolveStatus(activity, activity, 3, GAME));
        assertTrue(WidgetImageProvider.getInstance().isFlagSet(GAME)); // the Studio's limits
    }

    @Test
    public void licenceCheckAtStartEndsInTheNotLicensedDialogThatClosesTheApp() throws Exception {
        // The start-up licence check ends unlicensed, and settle gives it time to show its dialog.
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(app.license.StringResources.app_unlicensed_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the not-licensed dialog finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The drawer's Upgrade opens the shop with the picked game's offer; buying it with no store leaves it locked. */
    @Test
    public void drawerUpgradeShowsTheLockedGamesOfferAndBuyingWithoutAStoreLeavesItUnpaid() throws Exception {
        NavigationView drawer = activity.findViewById(2131296967);
        // Selecting the game's drawer entry, by the menu id ButtonCodes gives for it, picks the
        // game whose offer the shop later shows.
        assertTrue(drawer.getMenu().performIdentifierAction(ButtonCodes.getMenuId(GAME), 0));
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.main_activity_upgrade_item, 0));
        settle();
        // The shop fragment opened by Upgrade is found by its tag Iaps.
        GamePurchaseFragment shop = (GamePurchaseFragment) activity.getSupportFragmentManager().findFragmentByTag("Iaps");
        RecyclerView offers = shop.getView().findViewById(R.id.recycler_view);
        offers.getChildAt(3).performClick(); // the picked game's offer comes after the full package
        settle();
        // The details sheet expands for the clicked offer, and its title is the pro_option_forza7
        // string.
        View details = shop.getView().findViewById(R.id.sheetArt);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(details);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(activity.getString(R.string.pro_option_forza7), ((TextView) details.findViewById(R.id.title)).getText().toString());

        // Buying with no store service shows the possibly-offline dialog and leaves the game
        // locked.
        shop.getView().findViewById(R.id.action_button).performClick();
        settle();
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.purchase_possibly_offline),
                ((TextView) offline.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isGameUnlocked(GAME));
        // Dismissing that dialog hides the details sheet.
        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    }
}
