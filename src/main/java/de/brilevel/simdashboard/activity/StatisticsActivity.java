/*
 * Shows live connection and telemetry statistics plus Wi-Fi state in a table that refreshes
 * itself. onCreate binds every view, then posts two self-repeating runnables. One calls
 * updateStats every 250 ms, reading counts, rates and durations from the AppContext singleton; the
 * other calls updateWifi every 1500 ms using NetUtils. Both loops run on handlers created with the
 * activity and keep re-posting until removeCallbacksAndMessages runs, from the toolbar home action
 * or from onDestroy. The reset button clears the AppContext counters and redraws at once instead
 * of waiting for the next tick.
 */
package de.brilevel.simdashboard.activity;

import app.bytes.AppContext;

import app.prefs.DefaultPrefsSettings;
import app.util.DashboardUtils;
import app.util.NetUtils;
import app.util.WindowInsetsHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ButtonCodes;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StatisticsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView connectionNameView, countView, errorRateView, avgView, maxView, avgRateView, detailsView;
    private TextView lostPercentView, errorPercentView;
    private TextView elapsedView, durationView, wifiStatusView, signalView, bandView, versionView;
    private TableRow errorRow, lostRow, lostRowExtra, countRow;
    private Button resetButton;

    /**
     * These flags cache the visibility last applied to each optional row, so updateStats only
     * calls setVisibility when a condition changes. Starting as true means the first pass hides
     * every row whose condition is false.
     */
    private boolean errorRowVisible = true;
    private boolean lostRowVisible = true;
    private boolean countRowVisible = true;

    /**
     * Created in a field initializer, so the handler binds to the looper of the thread
     * constructing the activity, the main thread, and the runnables may touch views directly.
     */
    private final Handler statsHandler = new Handler();
    private final Runnable statsUpdater = new Runnable() {
        @Override
        public void run() {
            updateStats();
            // Re-posts itself after each refresh, so updates run about every 250 ms counted from
            // the end of the previous one; the loop only stops when the handler's callbacks are
            // removed.
            statsHandler.postDelayed(this, 250);
        }
    };

    private final Handler wifiHandler = new Handler();
    private final Runnable wifiUpdater = new Runnable() {
        @Override
        public void run() {
            updateWifi();
            // Same self-scheduling pattern on a slower 1500 ms cycle, run independently of the
            // stats loop.
            wifiHandler.postDelayed(this, 1500);
        }
    };

    /**
     * Splits milliseconds into whole hours, then the remaining minutes, then the remaining
     * seconds, dropping fractions. Example: 3,723,500 ms gives 1 h, leaving 123,500 ms for 2 min,
     * leaving 3,500 ms for 3 s, so "01:02:03". Hours are not wrapped at 24 and print with more
     * digits past 99.
     */
    private static String formatElapsed(long elapsedMs) {
        long hours = TimeUnit.MILLISECONDS.toHours(elapsedMs);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedMs - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMs - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes));
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    private void updateStats() {
        // refresh() is called before any getter, so every value read in this pass comes after the
        // refresh.
        AppContext.getInstance().refresh();
        final int gameId = AppContext.getInstance().getGameId();
        // A row stays visible when the game supports that statistic, or when a count has already
        // been recorded even if it doesn't. The skipped-count row has no game check and appears
        // only once the skipped count is above zero.
        boolean showError = ButtonCodes.hasErrorStats(gameId) || AppContext.getInstance().getErrorCount() > 0;
        boolean showLost = ButtonCodes.hasLostStats(gameId) || AppContext.getInstance().getLostCount() > 0;
        boolean showCount = AppContext.getInstance().getSkippedCount() > 0;

        if (errorRowVisible != showError) {
            errorRow.setVisibility(showError ? TableRow.VISIBLE : TableRow.GONE);
            errorRowVisible = showError;
        }
        if (lostRowVisible != showLost) {
            lostRow.setVisibility(showLost ? TableRow.VISIBLE : TableRow.GONE);
            // The rowAvg row is tied to the lost statistic and is shown or hidden together with
            // rowLost.
            lostRowExtra.setVisibility(showLost ? TableRow.VISIBLE : TableRow.GONE);
            lostRowVisible = showLost;
        }
        if (countRowVisible != showCount) {
            countRow.setVisibility(showCount ? TableRow.VISIBLE : TableRow.GONE);
            countRowVisible = showCount;
        }

        // Shows time since device boot, including deep sleep, through the same hh:mm:ss formatting
        // as the read duration below.
        final String elapsedTime = formatElapsed(SystemClock.elapsedRealtime());
        elapsedView.setText(elapsedTime);

        final String readTime = formatElapsed(AppContext.getInstance().getDuration());
        durationView.setText(readTime);

        connectionNameView.setText(AppContext.getInstance().getConnectionName(this));
        countView.setText(String.valueOf(AppContext.getInstance().getPacketCount()));

        final double errorRate = AppContext.getInstance().getErrorRate();
        // Shows the rate with one decimal and the raw count, e.g. 12.34 and 7 become "12.3% (7)";
        // Locale.US keeps the dot as decimal separator on any device locale.
        errorRateView.setText(String.format(Locale.US, "%.1f%% (%d)", errorRate, AppContext.getInstance().getErrorCount()));
        // Three colour bands: below 10 uses the first colour, 10 up to just under 20 the second,
        // and 20 or more the third, so exactly 10.0 lands in the middle band.
        if (errorRate < 10.0) {
            errorRateView.setTextColor(Color.parseColor("#4CFF00"));
        } else if (errorRate < 20.0) {
            errorRateView.setTextColor(Color.parseColor("#FF6A00"));
        } else {
            errorRateView.setTextColor(Color.parseColor("#FF0000"));
        }

        final double errorPercent = AppContext.getInstance().getSkippedRate();
        errorPercentView.setText(String.format(Locale.US, "%.1f%% (%d)", errorPercent, AppContext.getInstance().getSkippedCount()));
        // The skipped rate uses much higher bands: below 50, 50 up to just under 55, and 55 or
        // more.
        if (errorPercent < 50.0) {
            errorPercentView.setTextColor(Color.parseColor("#4CFF00"));
        } else if (errorPercent < 55.0) {
            errorPercentView.setTextColor(Color.parseColor("#FF6A00"));
        } else {
            errorPercentView.setTextColor(Color.parseColor("#FF0000"));
        }

        avgView.setText(String.format(Locale.US, "%.2f", AppContext.getInstance().getAverageValue()));
        // The maximum is cast to int, so its fraction is truncated, e.g. 17.9 shows as 17.
        maxView.setText(String.valueOf((int) AppContext.getInstance().getMaxValue()));
        avgRateView.setText(String.format(Locale.US, "%.1f", AppContext.getInstance().getAverageRate()));
        final double lostPercent = AppContext.getInstance().getLostRate();
        lostPercentView.setText(String.format(Locale.US, "%.1f%% (%d)", lostPercent, AppContext.getInstance().getLostCount()));
        // The lost rate sets the colour of both the lost text and the average rate text: below 15,
        // 15 up to just under 50, and 50 or more.
        if (lostPercent < 15.0) {
            lostPercentView.setTextColor(Color.parseColor("#4CFF00"));
            avgRateView.setTextColor(Color.parseColor("#4CFF00"));
        } else if (lostPercent < 50.0) {
            lostPercentView.setTextColor(Color.parseColor("#FF6A00"));
            avgRateView.setTextColor(Color.parseColor("#FF6A00"));
        } else {
            lostPercentView.setTextColor(Color.parseColor("#FF0000"));
            avgRateView.setTextColor(Color.parseColor("#FF0000"));
        }
    }

    private void updateWifi() {
        final boolean hasWifi = NetUtils.isWifiConnected(this);
        // (0, 0) is the placeholder that the check below treats as no reading.
        Pair<Integer, Integer> wifiSignal = new Pair<>(0, 0);
        if (hasWifi) {
            final int useWifiFrequencies = NetUtils.isDualBandSupported(this);
            wifiSignal = NetUtils.getWifiSignalStrength(this, 6);
            final int wifiSpeed = NetUtils.getWifiLinkSpeed(this);
            final int wifiFreq = NetUtils.getWifiFrequency(this);

            // Both views are made visible first; the signal view may be hidden again below when no
            // usable reading came back.
            bandView.setVisibility(TextView.VISIBLE);
            signalView.setVisibility(TextView.VISIBLE);

            wifiStatusView.setText(String.format(Locale.US, "%s (%d mbps)", "Connected", wifiSpeed));
            // The signal line appears only when both parts are non-null and not both zero, so a
            // reading such as (0, -70) is still shown. Levels of 2 or less are red, exactly 3 the
            // middle colour, 4 and up the last colour.
            if ((wifiSignal.first != null && wifiSignal.second != null) && !(wifiSignal.first == 0 && wifiSignal.second == 0)) {
                signalView.setText(String.format(Locale.US, "%d/5 (Rssi: %d)", wifiSignal.first, wifiSignal.second));
                if (wifiSignal.first <= 2) {
                    signalView.setTextColor(Color.RED);
                } else if (wifiSignal.first == 3) {
                    signalView.setTextColor(Color.parseColor("#FF6A00"));
                } else {
                    signalView.setTextColor(Color.parseColor("#4CFF00"));
                }
                signalView.setVisibility(TextView.VISIBLE);
            } else {
                signalView.setVisibility(TextView.GONE);
            }

            // Red only on 2.4GHz when the 5GHz support is known
            int wifiFreqColor = Color.RED;
            // Values below 2500 count as 2.4GHz and all others as 5GHz. Example: 2437 with
            // dual-band result 1 shows "2.4GHz (better use 5GHz!)" in red; with 0 or -1 it shows
            // "2.4GHz" in black; 5180 shows "5GHz" in black whatever the dual-band result.
            if (wifiFreq >= 2500 || useWifiFrequencies == 0 || useWifiFrequencies == -1) {
                wifiFreqColor = Color.BLACK;
            }
            StringBuilder band = new StringBuilder();
            if (wifiFreq < 2500) {
                band.append("2.4GHz");
                if (useWifiFrequencies == 1) {
                    band.append(" (better use 5GHz!)");
                }
            } else {
                band.append("5GHz");
            }
            bandView.setText(band.toString());
            bandView.setTextColor(wifiFreqColor);

        } else {
            // Band and signal views are hidden so readings from an earlier connection don't remain
            // on screen.
            wifiStatusView.setText("Not connected");
            bandView.setVisibility(TextView.GONE);
            signalView.setVisibility(TextView.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);

        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);
        // The keep-screen-on preference is read once here and defaults to false when unset.
        DashboardUtils.setKeepScreenOn(this, DefaultPrefsSettings.getBooleanPref(this, "pref_keepscreenon", false));

        toolbar = (Toolbar) findViewById(R.id.a_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.simdb_primary));
        setSupportActionBar(toolbar);
        WindowInsetsHelper.applyToolbarInsets(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        versionView = findViewById(R.id.statsVersion);

        wifiStatusView = findViewById(R.id.statsWifiStatus);
        bandView = findViewById(R.id.statsBand);
        signalView = findViewById(R.id.statsSignal);

        connectionNameView = findViewById(R.id.statsConnectionName);
        countView = findViewById(R.id.statsCount);
        errorRateView = findViewById(R.id.statsErrorRate);
        errorPercentView = findViewById(R.id.statsErrorPercent);
        avgView = findViewById(R.id.statsAvg);
        maxView = findViewById(R.id.statsMax);
        avgRateView = findViewById(R.id.statsAvgRate);
        detailsView = findViewById(R.id.statsDetails);
        lostPercentView = findViewById(R.id.statsLostPercent);

        elapsedView = findViewById(R.id.statsElapsed);
        durationView = findViewById(R.id.statsDuration);

        errorRow = findViewById(R.id.rowErrorRate);
        lostRow = findViewById(R.id.rowLost);
        lostRowExtra = findViewById(R.id.rowAvg);
        countRow = findViewById(R.id.rowCount);

        resetButton = findViewById(R.id.statsResetButton);
        // Reset clears the counters and redraws immediately; the 250 ms loop keeps running
        // afterwards.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppContext.getInstance().reset();
                updateStats();
            }
        });

        final StringBuilder versionString = new StringBuilder();
        versionString.append("Android ").append(Build.VERSION.RELEASE)
                .append(" (SDK: ").append(Build.VERSION.SDK_INT).append(")");
        // If the package lookup fails the exception is ignored, and the line shows only the
        // Android release and SDK level without the app part.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionString.append(" App: ").append(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        versionView.setText(versionString.toString());

        ScrollView scroll = findViewById(R.id.statsScroll);
        WindowInsetsHelper.applyHorizontalPaddingInsets(scroll, true, true);

        // A delay of 0 still queues the first run on the message loop, so it executes after
        // onCreate returns and every view above has been bound.
        statsHandler.postDelayed(statsUpdater, 0);
        wifiHandler.postDelayed(wifiUpdater, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Both loops are stopped before finish(), so no further update is queued for a
            // finishing activity; onDestroy removes them again without harm.
            statsHandler.removeCallbacksAndMessages(null);
            wifiHandler.removeCallbacksAndMessages(null);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume to hide the status and navigation bars in sticky immersive
        // mode, with content laid out behind them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks with a null token stops both repeating runnables, which would
        // otherwise keep re-posting and hold a reference to this activity.
        statsHandler.removeCallbacksAndMessages(null);
        wifiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
