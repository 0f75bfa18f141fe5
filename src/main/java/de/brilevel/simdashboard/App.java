/*
 * Application subclass that keeps process-wide state in static fields: the instance, its context,
 * and flags for enabled, ready, debug build, pending reset and UI mode, each read and written
 * through static accessors. attachBaseContext applies the theme preference to the base context
 * before attaching it, then installs MultiDex. onCreate publishes this object as instance and
 * appContext and creates a PurchaseModule bound to it, so getInstance and getAppContext return
 * null until onCreate has run.
 */
package de.brilevel.simdashboard;

import app.util.DashboardUtils;

import billing.PurchaseModule;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

public class App extends Application {
    private static App instance;

    private static Context appContext;
    private static boolean enabled = true;
    private static boolean ready;
    private static boolean debugBuild;
    private static boolean pendingReset;
    /**
     * Starts at 1; setUiMode stores any int without a range check.
     */
    private static int uiMode = 1;
    public PurchaseModule appComponent;

    static {
        // Runs once when the class is loaded, before attachBaseContext or onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Context getAppContext() {
        return App.appContext;
    }

    public static boolean isEnabled() {
        return App.enabled;
    }

    public static App getInstance() {
        return App.instance;
    }

    public static int getUiMode() {
        return App.uiMode;
    }

    public static boolean isDebugBuild() {
        return App.debugBuild;
    }

    public static boolean isReady() {
        return App.ready;
    }

    public static boolean isPendingReset() {
        return App.pendingReset;
    }

    public static void setPendingReset(boolean pending) {
        App.pendingReset = pending;
    }

    public static void setEnabled(boolean enable) {
        App.enabled = enable;
    }

    public static void setUiMode(int nightMode) {
        App.uiMode = nightMode;
    }

    public static void setDebugBuild(boolean debugBuild) {
        App.debugBuild = debugBuild;
    }

    public static void setReady(boolean ready) {
        App.ready = ready;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The preference is applied to base before super.attachBaseContext runs. MultiDex.install is called
        // only after this object has a base context.
        DashboardUtils.applyThemePreference(base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // appComponent is built before appContext is assigned, so during the first onCreate, code
        // run by the PurchaseModule constructor still sees appContext as null.
        this.appComponent = new PurchaseModule(this);
        appContext = this;
        setTheme(R.style.AppThemeTranslucent);
    }
}
