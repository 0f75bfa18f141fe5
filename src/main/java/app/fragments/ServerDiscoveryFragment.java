/*
 * Wizard page that finds servers on the network and lets the user pick one. Showing the page reads
 * from the wizard activity whether the device is on a local network or a hotspot, updates the hint
 * text and starts a discovery run; the button repeats the run. Answers come from DataServer, which
 * this fragment subscribes to between attach and detach, and are appended to the servers list
 * behind the adapter. Picking a row writes the server address and version into the page data.
 */
package app.fragments;

import app.input.ModelListener;

import session.DataServer;
import app.bytes.UdpSendTask;

import app.util.NetUtils;
import app.util.DashboardUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.PCWizardActivity;
import de.brilevel.simdashboard.model.PcEndpoint;

import app.ui.list.ItemListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Wizard page that sends a UDP "discover" command on port 39897 and lists every server that
 * answers through onEndpointSelected.
 */
public class ServerDiscoveryFragment extends VisibilityAwareFragment implements ModelListener {
    private PageFragmentCallbacks listener;
    private String pageKey;
    private Page page;
    private Button discoverButton;
    private TextView statusText;
    /**
     * Defaults to local-network mode until a PCWizardActivity host reports otherwise.
     */
    private boolean localNetwork = true;

    /**
     * Holds PcEndpoint entries in row order; onItemClick maps a row position straight into it.
     */
    List servers = new ArrayList();
    private ListView serverList;
    ItemListAdapter serverAdapter;

    public static ServerDiscoveryFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);

        ServerDiscoveryFragment fragment = new ServerDiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With startDiscovery false only the mode and hint text are refreshed, which is what hiding
     * the page does.
     */
    private void refreshStatus(boolean startDiscovery)
    {
        FragmentActivity activity = getActivity();

        if(activity != null && activity instanceof PCWizardActivity) {
            localNetwork = ((PCWizardActivity)activity).isLocalNetwork();
        }

        if(statusText != null){
            statusText.setText(localNetwork ? R.string.text_wizard_statusvisitserver_local : R.string.text_wizard_statusvisitserver_hotspot);
        }

        if(startDiscovery){
            this.startDiscovery();
        }
    }

    /**
     * The list is cleared first so each run starts empty. Answers arrive later through
     * onEndpointSelected, not from this method.
     */
    private void startDiscovery() {
        // clearServers uses serverAdapter, so discovery needs onCreateView to have run first.
        clearServers();

        if(localNetwork){
            try{
                LinkedHashSet broadcastAddresses = NetUtils.getBroadcastAddresses(getContext());

                LinkedList list = new LinkedList(broadcastAddresses);
                //Now send a discover command to all of the addresses
for (Iterator iterator = list.descendingIterator(); iterator.hasNext();) {
    String address = (String) iterator.next();
        Thread thread = new Thread(new UdpSendTask(address, 39897, "discover"));
        thread.start();
}
            }catch (Exception ex){
                // Any exception while gathering addresses or sending falls back to the limited
                // broadcast address, possibly after the loop has already sent some packets.
                Thread thread = new Thread(new UdpSendTask("255.255.255.255",39897, "discover"));
                thread.start();
            }
        }
        else{
            String tetherIp = NetUtils.getTetherAddress();
            // In hotspot mode the tether address is used only if it is non-empty both before and
            // after formatting; otherwise nothing is sent.
            if(!TextUtils.isEmpty(tetherIp)){
                tetherIp = NetUtils.formatIpAddress(tetherIp);
                if(!TextUtils.isEmpty(tetherIp)) {
                    Thread thread = new Thread(new UdpSendTask(tetherIp, 39897, "discover"));
                    thread.start();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        discoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDiscovery();
            }
        });

        serverList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index servers directly, so the list and the adapter rows must stay
                // in the same order.
                PcEndpoint selectedServer = (PcEndpoint) servers.get(position);
                page.getData().putString("serverip", selectedServer.getIP());
                // A failing version lookup is ignored, so the chosen IP is still stored and the
                // page is still notified.
                try {
                    page.getData().putString("serverversion", String.valueOf(selectedServer.getVersion()));
                } catch (Exception ex) {
                }
                page.notifyDataChanged();
                serverAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    public void onHiddenToUser() {
        refreshStatus(false);
    }

    @Override
    public void onShownToUser() {
        refreshStatus(true);
    }

    public void clearServers()
    {
        servers.clear();
        serverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEndpointSelected(final PcEndpoint endpoint)
    {
        // The list is changed on the UI thread so it stays in step with the adapter;
        // List.contains, which relies on PcEndpoint equality, keeps a server that answers twice
        // from being listed twice.
        DashboardUtils.runOnUiThread(getActivity(),new Runnable(){
            public void run()
            {
                if(!servers.contains(endpoint)){
                    servers.add(endpoint);
                    serverAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof PageFragmentCallbacks)) {
            throw new ClassCastException("Activity must implement PageFragmentCallbacks");
        }

        listener = (PageFragmentCallbacks) context;

        // Paired with the removal in onDetach, so answers are only received while the fragment is
        // attached.
        DataServer.getInstance().addModelListener(this);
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
        View rootView = inflater.inflate(R.layout.model_wizard_serverdiscovery_page, container, false);

        TextView textView = ((TextView) rootView.findViewById(android.R.id.title));
        textView.setText(page.getTitle());

        discoverButton = (Button) rootView.findViewById(R.id.discover_button);

        serverList = (ListView) rootView.findViewById(R.id.serverList);
        serverList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        statusText = (TextView) rootView.findViewById(R.id.statusText);

        //Setup the empty list view
        View emptyView = rootView.findViewById(R.id.emptyServerListView);
        serverList.setEmptyView(emptyView);
        serverAdapter = new ItemListAdapter(getActivity(), servers,false);
        serverList.setAdapter(serverAdapter);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

        DataServer.getInstance().removeModelListener(this);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (serverList != null) {
            Context context = getActivity();
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

                // When the page stops being the visible one, any soft keyboard opened for it is
                // hidden using this fragment's window token.
                if (!menuVisible) {
                    View focusedView = getView();
                    if (focusedView != null && imm != null) {
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
            }
        }
    }

}
