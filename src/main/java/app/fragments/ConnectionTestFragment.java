/*
 * Wizard page that checks whether telemetry reaches this device from the server chosen earlier in
 * the wizard. Becoming visible registers with TelemetryHub and, for a valid IPv4 server address,
 * sends start-test and register commands over UDP; becoming hidden unregisters and sends a stop
 * command. Each data callback is moved to the main thread. There the first callback marks the page
 * data as successful and every callback redraws the gauge. The status text switches to success
 * only for data that arrives after a ten-second window.
 */
package app.fragments;

import app.util.WidgetUpdater;
import app.util.NetUtils;
import app.util.UnitConverter;

import app.input.DataStoreListener;

import app.bytes.UdpSendTask;

import app.device.DeviceInfo;

import app.prefs.AppSettings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.PCWizardActivity;
import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.TelemetryHub;
import de.brilevel.simdashboard.model.SettingItem;
import de.brilevel.simdashboard.widget.SpeedGaugeView;

public class ConnectionTestFragment extends VisibilityAwareFragment implements DataStoreListener {
    private PageFragmentCallbacks listener;
    private String pageKey;
    private Page page;
    private SpeedGaugeView gauge;
    Handler handler;

    /**
     * Time in milliseconds after which incoming data shows the success message; set to now plus
     * 10000 when a test starts.
     */
    private long deadline = 0;
    private boolean finished = false;
    private TextView statusText;
    /**
     * Set on the first data callback and never cleared, so "testsuccessful" is written once per
     * fragment instance.
     */
    private boolean successRecorded = false;
    private int sampleCount = 0;
    private String serverIp;
    private String deviceId = "";

    public static ConnectionTestFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);

        ConnectionTestFragment fragment = new ConnectionTestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-reads the server IP and device id from the wizard activity on every call, since the
     * chosen server can change between visits. Listener registration happens before the IPv4
     * check, so an invalid address still subscribes or unsubscribes but sends nothing.
     */
    private void setTestRunning(boolean start) {
        FragmentActivity activity = this.getActivity();
        if (activity != null && activity instanceof PCWizardActivity) {
            serverIp = ((PCWizardActivity)activity).getServerIp();
            deviceId = AppSettings.getOrCreatePcId(activity);
        }

        if (start) {
            TelemetryHub.getInstance().addDataListener((DataStoreListener) this, null);
        } else {
            TelemetryHub.getInstance().removeDataListener((DataStoreListener) this);
        }

        //If the ip is not v4, return
        if (!NetUtils.isValidIpv4(serverIp)) {
            return;
        }

        if (start) {
            statusText.setText(R.string.text_wizard_statusconnectiontest);
            deadline = System.currentTimeMillis() + 10000; //10 seconds from now
            finished = false;
            // Each UDP command runs on its own thread because Android forbids network I/O on the
            // main thread.
            Thread thread = new Thread(new UdpSendTask(serverIp, 39897, "sendtestdata"));
            thread.start();

            //Register this device with the server
            Thread regThread = new Thread(new UdpSendTask(serverIp, 39897, "register", "deviceid", deviceId, "devicename", DeviceInfo.getDeviceName()));
            regThread.start();

        } else {
            Thread thread = new Thread(new UdpSendTask(serverIp, 39897, "stoptestdata"));
            thread.start();
        }
    }

    @Override
    public void onHiddenToUser() {
        setTestRunning(false);
    }

    @Override
    public void onShownToUser() {
        setTestRunning(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement PageFragmentCallbacks, which onCreate uses to look up this page
        // by its key.
        if (!(context instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        listener = (PageFragmentCallbacks) context;

        handler = new android.os.Handler(context.getMainLooper());

        deviceId = AppSettings.getOrCreatePcId(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        pageKey = args.getString("key");
        page = listener.onGetPage(pageKey);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.model_wizard_connectiontest_page, container, false);

        TextView textView = ((TextView) rootView.findViewById(android.R.id.title));
        textView.setText(page.getTitle());

        gauge = rootView.findViewById(R.id.test_gauge);
        SettingItem settings = new SettingItem(1,2,1,"",false, false);
        gauge.setTag(settings);

        statusText = rootView.findViewById(R.id.labelConnectionStatus);
        return rootView;
    }

    @Override
    public void onDataStoreReady(final DataStore store) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // The update is posted to the main looper because views may only be touched on the UI
        // thread.
        android.os.Handler handler = new android.os.Handler(context.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                if(!successRecorded){
                    page.getData().putBoolean("testsuccessful", true);
                    page.notifyDataChanged();
                    successRecorded = true;
                }


                //Update the gauge
                UnitConverter.UnitInfo unitInfo = new UnitConverter.UnitInfo(true, 0, 3, 5, 6, 9, 16, 22, 21, 25, 34, 53, 60, 10, "dd.mm.yyyy");
                WidgetUpdater.updateWidget(getContext(), gauge, store, unitInfo, 0.0F, 1);

                // Example: a test starting at t=0 sets deadline 10000. Data at t=3000 records
                // success and moves the gauge but leaves the status text. Data at t=10001 shows
                // the success text and sets finished, so the text is not set again.
                if(!finished && (System.currentTimeMillis() > deadline)){
                    statusText.setText(R.string.text_wizard_statusconnectiontestsuccess);
                    finished = true;
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
