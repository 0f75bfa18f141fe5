/*
 * Lists the telemetry forwarding targets, checks each target's state, and redraws only the rows
 * whose state changed. reloadItems fetches the targets for the current Wi-Fi address, runs the
 * sent-data, host and port checks so every item carries a status, then refills forwardingItems,
 * which the adapter shares. While the screen is resumed, two handler loops repeat the checks: the
 * fast one every second checks sent data only, and the slow one every three seconds also updates
 * the Wi-Fi subtitle, the broadcaster state, hosts and ports. Adding, editing or a confirmed
 * delete reloads the list, rebinds the adapter, refreshes broadcaster clients and restarts the
 * fast loop.
 */
package de.brilevel.simdashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.list.ResultAdapter;
import app.bytes.TelemetryBroadcaster;
import app.billing.GameFeatures;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.NetUtils;
import app.util.WindowInsetsHelper;
import app.input.ItemClickListener;
import app.prefs.DefaultPrefsSettings;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.ForwardingTarget;
import de.brilevel.simdashboard.model.SimDataSource;
import de.brilevel.simdashboard.util.EmptyRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForwardingActivity extends AppCompatActivity {

    /**
     * Holds the activity and handler weakly, so a queued task does not keep them reachable. Once
     * the activity is collected, run does nothing and stops rescheduling, which ends the loop.
     */
    private static final class SlowRefreshTask implements Runnable {
        private final WeakReference activityRef;
        private final WeakReference handlerRef;
        protected SlowRefreshTask(ForwardingActivity activity, Handler handler) {
            activityRef = new WeakReference<>(activity);
            handlerRef = new WeakReference<>(handler);
        }
        @Override
        public void run() {
            ForwardingActivity activity = (ForwardingActivity) activityRef.get();
            Handler handler = (Handler) handlerRef.get();
            if (activity != null) {
                // When Wi-Fi is off, ip and netmask stay empty strings, and the checks below
                // receive them as they are.
                boolean connected = NetUtils.isWifiConnected(activity);
                String ip = connected ? NetUtils.getWifiIpString(activity) : "";
                String netmask = connected ? NetUtils.getNetmask(activity) : "";

                // Display the current ip
                activity.setSubtitle(connected ? ip : "");

                // enable or disable forwarding and update the filter if the state changed or timed out
                boolean serverStateChanged = TelemetryBroadcaster.getInstance().setEnabled(activity, connected);
                // A true result from setEnabled counts as a state change. The filter is also
                // rebuilt while connected whenever the broadcaster reports a timeout, so a stale
                // filter is renewed at the next three-second tick.
                if (serverStateChanged || (connected && TelemetryBroadcaster.getInstance().isTimedOut())) {
                    TelemetryBroadcaster.getInstance().updateFilter(activity, ip, true);
                }

                List<?> items = activity.getItems();
                if (items != null) {
                    //check the status of sent data
                    List<Integer> sentIndices = collectTimedIndices(items);

                    //check the target hosts
                    List<Integer> recvIndices = collectConnectionIndices(activity, items, connected, ip, netmask);

                    //check ports
                    List<Integer> illegalIndices = collectPortIndices(activity, items, connected ? ip : "");

                    //collect indices
                    Set<Integer> result = new LinkedHashSet<>(sentIndices);
                    // The set drops duplicates but keeps first-seen order, so a row flagged by
                    // several checks is notified once. For example, sent [0,2], hosts [2] and
                    // ports [1] give [0,2,1].
                    result.addAll(recvIndices);
                    result.addAll(illegalIndices);
                    activity.setHighlightedIndices(new ArrayList<>(result));
                }

                // Reposts itself every 3000 ms on the same handler. stopSlowRefresh clears the
                // pending post.
                if (handler != null) {
                    handler.postDelayed(this,3000L);
                }
            }
        }
    }

    /**
     * Repeats only the sent-data check, which depends on five-second time windows, so it runs
     * every 1000 ms, more often than the full check.
     */
    private static final class FastRefreshTask implements Runnable {
        private final WeakReference activityRef;
        private final WeakReference handlerRef;
        protected FastRefreshTask(ForwardingActivity activity, Handler handler) {
            activityRef = new WeakReference<>(activity);
            handlerRef = new WeakReference<>(handler);
        }
        @Override
        public void run() {
            ForwardingActivity activity = (ForwardingActivity) activityRef.get();
            Handler handler = (Handler) handlerRef.get();
            if (activity != null) {
                List<?> items = activity.getItems();
                if (items != null) {
                    List<Integer> sentIndices = collectTimedIndices(items);
                    activity.setHighlightedIndices(sentIndices);
                }
                if (handler != null) {
                    handler.postDelayed(this,1000L);
                }
            }
        }
    }

    private EmptyRecyclerView recyclerView;
    private ResultAdapter adapter;
    /**
     * Shared by reference with the adapter and the refresh tasks. Copy-on-write iteration works on
     * a snapshot, so a loop over the list is not broken by the clear and addAll in reloadItems.
     */
    private CopyOnWriteArrayList forwardingItems = new CopyOnWriteArrayList<>();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so both
     * loops run on that thread. Separate handlers let each loop be cleared without touching the
     * other.
     */
    private Handler fastRefreshHandler = new Handler();
    private Handler slowRefreshHandler = new Handler();
    private Toolbar toolbar;
    private TextView messageView;

    /**
     * Requests immersive sticky fullscreen with the navigation bar hidden. onResume and
     * onWindowFocusChanged apply it again.
     */
    private void hideSystemUi() {
        Window window = getWindow();
        View decorView = window.getDecorView();
    
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Clearing first means repeated calls, such as after each reload, never leave two fast loops
     * queued. The first tick runs as soon as the handler processes the post.
     */
    private void startFastRefresh(){
        stopFastRefresh();
        if (fastRefreshHandler != null)
            fastRefreshHandler.post(new FastRefreshTask(this, fastRefreshHandler));
    }

    private void startSlowRefresh(){
        stopSlowRefresh();
        if (slowRefreshHandler != null)
            slowRefreshHandler.post(new SlowRefreshTask(this, slowRefreshHandler));
    }

    private void stopFastRefresh(){
        if (fastRefreshHandler != null){
            fastRefreshHandler.removeCallbacksAndMessages(null);
        }
    }

    private void stopSlowRefresh(){
        if (slowRefreshHandler != null){
            slowRefreshHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The three checks run here only for their effect of setting each item's status. Their index
     * lists are dropped, because callers follow with adapter.setItems, which rebinds every row.
     */
    private void reloadItems(){
        boolean connected = NetUtils.isWifiConnected(this);
        String ip = connected ? NetUtils.getWifiIpString(this) : "";
        String netmask = connected ? NetUtils.getNetmask(this) : "";

        //enable and update filter
        TelemetryBroadcaster.getInstance().setEnabled(this, connected);
        if (connected) {
            TelemetryBroadcaster.getInstance().updateFilter(this, ip, true);
        }
        List<?> items = SimDataSource.getInstance(this).getForwardings(
                ForwardingActivity.this,
                DefaultPrefsSettings.getSelectedPlatformFlags(ForwardingActivity.this),
                TelemetryBroadcaster.getInstance().getEnabledFlags(),
                GameFeatures.buildGameIndexMap(),
                ip);

        //check the status of sent data
        collectTimedIndices(items);

        //check the target hosts
        collectConnectionIndices(this, items, connected, ip, netmask);

        //check ports
        collectPortIndices(this, items, connected ? ip : "");

        //add items to list
        forwardingItems.clear();
        forwardingItems.addAll(items);
    }

    /**
     * Status codes, in order of precedence: 1 when the target's game is inactive, or when nothing
     * was sent and no request is recent. 2 when the source sent within 5 s, 4 when the target made
     * a request within 5 s, and 3 when something was sent before but not within 5 s. Example with
     * now=100000: lastSend=97000 gives 2, and lastSend=90000 with no recent request gives 3.
     * Math.abs also accepts timestamps up to 5 s ahead of now.
     */
    private static List<Integer> collectTimedIndices(List<?> items) {
        if (items == null) return new ArrayList<>();
        //check the status of sent data
        long now = System.currentTimeMillis();
        List<Integer> indices = new ArrayList<>();
        int pos = 0;
        for (ForwardingTarget l : (List<ForwardingTarget>)items) {
            int status = 1;

            //check status of sent from the source
            if (TelemetryHub.getInstance().isGameActive(l.getTargetType())) {
                // The send time is looked up by the source type, while the game activity and the
                // request time use the target type.
                long lastSend = TelemetryBroadcaster.getInstance().getLastSentTime(l.getSourceType());

                if (Math.abs(lastSend - now) <= (5 * 1000L)) {
                    status = 2;
                } else if (Math.abs(TelemetryBroadcaster.getInstance().getLastRequestTime(l.getTargetType()) - now) <= (5 * 1000L)) {
                    status = 4;
                } else if (lastSend != 0L) {
                    //no new package sent since 5 seconds
                    status = 3;
                }
            }
            // A position is collected only when setSentCount returns true.
            if(l.setSentCount(status)){
                indices.add(pos);
            }
            pos++;
        }

        return indices;
    }

    private static List<Integer> collectConnectionIndices(Context appContext, List<?> items, boolean connected, String ip, String netmask) {
        if (items == null || appContext == null) return new ArrayList<>();

        List<Integer> indices = new ArrayList<>();
        int pos = 0;
        for (ForwardingTarget l : (List<ForwardingTarget>)items) {
            int status = 0;
            //check the target host against the own address and subnet
            if (connected && AddForwardingActivity.isValidIpAddress(ip)) {
                if(!AddForwardingActivity.isValidIpAddress(l.getHost())){
                    status = 2;
                }
                else if (TextUtils.equals(l.getHost(), ip)) {
                    status = 3;
                } else if(!AddForwardingActivity.isValidIpFormat(netmask) || TextUtils.equals("127.0.0.1", l.getHost()))  {
                    status = 0;
                }
                else{
                    try {
                        status = NetUtils.isInSubnet(l.getHost(), ip, netmask) ? 0 : 1;
                    } catch (Exception ex) {
                        status = 0;
                    }
                }
            }
            if(l.setReceivedCount(status)){
                indices.add(pos);
            }
            pos++;
        }

        return indices;
    }

    /**
     * Status codes: 3 for ports 0 to 1023, 2 when isUserPort rejects the port, 1 when
     * isPortAllowed rejects it for this host and own IP, and 0 otherwise. Negative ports skip the
     * reserved branch and go to isUserPort, so -1 is never given 3.
     */
    private static List<Integer> collectPortIndices(Context appContext, List<?> items, String ip) {
        if (items == null || appContext == null) return new ArrayList<>();

        List<Integer> indices = new ArrayList<>();
        //check ports
        int pos = 0;
        for (ForwardingTarget l : (List<ForwardingTarget>)items) {
            int status = 0;
            // Quick check for a reserved port
            if (l.getPort() < 0 || l.getPort() >= 1024)  {
                if (!AddForwardingActivity.isUserPort(l.getPort())) {
                    status = 2;
                } else if (!AddForwardingActivity.isPortAllowed(appContext, l.getHost(), ip, l.getPort())){
                    status = 1;
                }
            }
            else {
                status = 3;
            }
            if(l.setMode(status)){
                indices.add(pos);
            }
            pos++;
        }

        return indices;
    }

    /**
     * Returns the live field, not a copy, so the refresh tasks read and update the same item
     * objects the adapter shows.
     */
    public List<?> getItems(){
        return this.forwardingItems;
    }

    /**
     * Rebinds the rows whose status changed, so they show it. A null list is ignored.
     */
    public void setHighlightedIndices(List<Integer> indices){
        if (adapter != null && indices != null) {
            for (Integer pos : indices) {
                adapter.notifyItemChanged(pos);
            }
        }
    }

    public void setSubtitle(String subtitle){
        if (messageView != null){
            messageView.setText(subtitle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 10 (add) and 11 (edit) match the startActivityForResult calls below. resultCode is
        // not checked, so the list also reloads after a cancel.
        if (requestCode == 10 || requestCode == 11) {
            reloadItems();
            adapter.setItems(forwardingItems);
            TelemetryBroadcaster.getInstance().refreshClients(this);
            startFastRefresh();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_forwarding);
        DashboardUtils.applyOrientationPreference(this);
        DashboardUtils.applyThemePreference(this);

        // Off unless the preference was set.
        boolean keepScreenOn = DefaultPrefsSettings.getBooleanPref(this, "pref_keepscreenon", false);
        DashboardUtils.setKeepScreenOn(this, keepScreenOn);

        //init the toolbar
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.ToolbarBackground));
        this.setSupportActionBar(toolbar);
        WindowInsetsHelper.applyToolbarInsets(this.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Button btnAdd = (Button)findViewById(R.id.btn_add_entry);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ForwardingActivity.this, AddForwardingActivity.class);
                startActivityForResult(intent, 10);
            }
        });

        this.messageView = findViewById(R.id.txtInfo);

        //init the recyclerview
        this.recyclerView = (EmptyRecyclerView)findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager( this ));
        WindowInsetsHelper.applyHorizontalPaddingInsets(this.recyclerView, false, true);
        View emptyView = findViewById(R.id.empty_view);
        this.recyclerView.setEmptyView(emptyView);

        // The platform flags are read once here for the adapter, while reloadItems reads them
        // again on every reload.
        boolean[] selPlatform = DefaultPrefsSettings.getSelectedPlatformFlags(this);
        this.adapter = new ResultAdapter(ForwardingActivity.this, forwardingItems, selPlatform, new ItemClickListener() {
            @Override
            public void onDeleteRequested(final ForwardingTarget item) {
                if (item != null) {
                    DialogHelper.showConfirmDialogByResource(ForwardingActivity.this, R.string.str_confirm, R.string.str_confirmdel_message, android.R.string.yes, android.R.string.cancel, new DialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The entry is removed by its source type. The same reload, rebind,
                            // client refresh and fast restart sequence as onActivityResult
                            // follows.
                            SimDataSource.getInstance(ForwardingActivity.this).deleteForwarding(item.getSourceType());
                            reloadItems();
                            adapter.setItems(forwardingItems);
                            TelemetryBroadcaster.getInstance().refreshClients(ForwardingActivity.this);
                            startFastRefresh();
                        }
                    }, null);
                }
            }

            @Override
            public void onEditRequested(ForwardingTarget item) {
                if (item != null) {
                    Intent intent = new Intent(ForwardingActivity.this, AddForwardingActivity.class);
                    // The edited item travels under the key "extraEditItem", and the result comes
                    // back with request code 11.
                    intent.putExtra("extraEditItem", item);
                    startActivityForResult(intent, 11);
                }
            }
        });
        this.recyclerView.setAdapter(adapter);

        // Fills the list before the first draw. The refresh loops start only in onResume.
        reloadItems();
        adapter.setItems(forwardingItems);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_forwarding, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_help:
                DashboardUtils.openUrl(this, DashboardUtils.buildHelpUrl(this, "For_PS4_and_XBox_One_Gamers/Advanced/Forward_UDP_Telemetry_to_other_applications_or_Devices"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both loops stop while paused, so no ticks touch the views in the background. onResume
        // starts them again.
        stopFastRefresh();
        stopSlowRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        startFastRefresh();
        startSlowRefresh();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            hideSystemUi();
        }
    }
}
