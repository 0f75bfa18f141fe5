/*
 * Shows the designs registered for one game in a RecyclerView and sends taps out of the fragment.
 * newInstance packs the game id, the license flag, the install-button flag and the pager index
 * into the arguments. onCreateView reads them back, normalizes the game id with ButtonCodes,
 * fetches the list from WidgetRegistry and hands it to a HeaderAdapter that has a footer. A footer
 * tap switches the host DesignBrowserActivity to its page named "Community", and a design tap
 * opens DesignViewActivity with the stored flags.
 */
package app.fragments;

import app.input.DesignActionListener;
import app.input.LayoutItem;

import app.ui.list.HeaderAdapter;

import app.util.WidgetRegistry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.DesignBrowserActivity;
import de.brilevel.simdashboard.activity.DesignViewActivity;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ShareConfig;

import java.util.ArrayList;

public class CommunityFragment extends Fragment {

    private boolean installButtonVisible;
    private int viewPagerIndex;

    private boolean licensed;

    /**
     * The four keys written here are the ones onCreateView reads, so a renamed key must change in
     * both places. Keeping the values in the arguments bundle lets them come back when the system
     * recreates the fragment.
     */
    public static CommunityFragment newInstance(int gameId, boolean isLicensed, boolean showPreBtn, int viewPagerIndex) {

        final CommunityFragment fragment = new CommunityFragment();

        final Bundle args = new Bundle();
        args.putInt("ArgGameId", gameId);
        args.putBoolean("ArgLicensed", isLicensed);
        args.putBoolean("ArgInstallBtn", showPreBtn);
        args.putInt("ArgViewPagerIndex", viewPagerIndex);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Does nothing when the host is not a DesignBrowserActivity, for example while the fragment is
     * detached: getActivity() then returns null and the instanceof test fails.
     */
    public void openCommunity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DesignBrowserActivity) {
            DesignBrowserActivity browserActivity = (DesignBrowserActivity)activity;
            browserActivity.selectPageByName("Community");
        }
    }
// ------------------------------------------------------------------------------------------
// Overrides
// ------------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.view_community_list, container, false);

        final RecyclerView listView = rootView.findViewById(R.id.communityRecyclerList);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle args = getArguments();
        int gameId = args.getInt("ArgGameId");
        licensed = args.getBoolean("ArgLicensed");
        installButtonVisible = args.getBoolean("ArgInstallBtn");
        viewPagerIndex = args.getInt("ArgViewPagerIndex");

        // The registry is queried with the normalized code, not with the raw id taken from the
        // arguments.
        final int  gameCode = ButtonCodes.normalizeCode(gameId);
        ArrayList list = WidgetRegistry.getWidgetsFor(gameCode);

        final HeaderAdapter adapter = new HeaderAdapter(getContext(), listView, list, licensed, new DesignActionListener() {
            @Override
            public void onFooterClick() {
                openCommunity();
            }

            @Override
            public void onDesignClicked(LayoutItem item, ImageView preview, ShareConfig shareConfig) {
                // The intent is started through the host activity with request code 5, so the
                // result arrives in the activity's onActivityResult and not in this fragment's.
                // licensed, installButtonVisible and viewPagerIndex are read at click time from
                // the fields set above.
                Intent intent = new Intent(getContext(), DesignViewActivity.class);
                intent.putExtra("extra_layoutItem", item);
                intent.putExtra("extra_isLicensed", licensed);
                intent.putExtra("extra_layoutItemTransition", "image");
                intent.putExtra("extra_showInstallBtn", installButtonVisible);
                intent.putExtra("extra_viewPagerIndex", viewPagerIndex);
                getActivity().startActivityForResult(intent, 5);
            }
        });
        adapter.showFooter(R.string.notice_more_entries);
        listView.setAdapter(adapter);

        return rootView;
    }
}
