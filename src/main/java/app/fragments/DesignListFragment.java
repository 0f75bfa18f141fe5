/*
 * Builds a scrolling list of dashboard layout designs for one page of the design browser. Settings
 * come from the argument bundle written by newInstance and are read in onCreateView. That method
 * then gathers layout pages from SimDataSource for the button codes and for each distinct
 * button-box game id, and hands them to a HeaderAdapter. A click on a design opens
 * DesignViewActivity with the design and the fragment's flags as extras. A click on the footer
 * switches the hosting DesignBrowserActivity to its Community page.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.input.DesignActionListener;
import app.input.LayoutItem;
import app.ui.list.HeaderAdapter;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.DesignBrowserActivity;
import de.brilevel.simdashboard.activity.DesignViewActivity;
import de.brilevel.simdashboard.data.ButtonBox;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ShareConfig;
import de.brilevel.simdashboard.model.SimDataSource;

import java.util.ArrayList;
import java.util.List;

public class DesignListFragment extends Fragment {

    /**
     * Replaced by a fresh list in every onCreateView, so designs from an earlier view are never
     * carried over.
     */
    private ArrayList<LayoutItem> designs = new ArrayList<LayoutItem>();
    private int gameId;
    /**
     * licensed, installButtonShown and viewPagerIndex are copied from the arguments and passed
     * unchanged to the adapter and to the detail activity's extras.
     */
    private boolean licensed;
    private boolean installButtonShown;
    private int viewPagerIndex;
    private RecyclerView recyclerView;
    private HeaderAdapter adapter;

    /**
     * Everything goes into the argument bundle so the values survive fragment re-creation; titleId
     * is stored under ArgViewPagerIndex and read back as viewPagerIndex.
     */
    public static DesignListFragment newInstance(int gameId, boolean licensed, boolean installButtonShown, int titleId) {
        DesignListFragment f = new DesignListFragment();

        Bundle args = new Bundle();
        args.putInt("ArgGameId", gameId);
        args.putBoolean("ArgLicensed", licensed);
        args.putBoolean("ArgInstallBtn", installButtonShown);
        args.putInt("ArgViewPagerIndex", titleId);
        f.setArguments(args);

        return f;
    }

    public void openCommunity() {
        // switch to the community page
        FragmentActivity activity = getActivity();
        // When the host is not a DesignBrowserActivity, or the fragment is detached and
        // getActivity returns null, the check fails and nothing happens.
        if (activity instanceof DesignBrowserActivity) {
            ((DesignBrowserActivity) activity).selectPageByName("Community");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_pagedlist, container, false);

        recyclerView = (RecyclerView) result.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Expects the fragment to have been made by newInstance; without arguments, args is null
        // and the reads below throw.
        final Bundle args = getArguments();
        gameId = args.getInt("ArgGameId");
        licensed = args.getBoolean("ArgLicensed");
        installButtonShown = args.getBoolean("ArgInstallBtn");
        viewPagerIndex = args.getInt("ArgViewPagerIndex");

        // load data
        Context context = getContext();
        SimDataSource dataSource = SimDataSource.getInstance(context);
        designs = new ArrayList<>();
        // Without a data source the list stays empty, which later selects the empty-designs footer
        // text.
        if (dataSource != null) {
            // Starts at 1 and stops before getMaxCode, so a max code of 4 loads the pages of codes
            // 1, 2 and 3.
            for (int i = 1; i < ButtonCodes.getMaxCode(); i++) {
                List<LayoutItem> items = dataSource.getLayoutPageList(getActivity(), i, true);
                designs.addAll(items);
            }

            // add the designs of each button box game id
            final List<ButtonBox> buttonBoxes = dataSource.getButtonBoxes();
            // Game ids are collected once each, so boxes sharing an id do not load the same pages
            // twice; boxes with ids 20, 20 and 21 give two lookups.
            List<Integer> boxGameIds = new ArrayList<Integer>();
            for (final ButtonBox box : buttonBoxes) {
                if (!boxGameIds.contains(box.getButtonBoxGameId())) {
                    boxGameIds.add(box.getButtonBoxGameId());
                }
            }
            for (final int boxGameId : boxGameIds) {
                List<LayoutItem> items = dataSource.getLayoutPageList(getActivity(), boxGameId, true);
                designs.addAll(items);
            }
        }

        // create adapter after data update
        adapter = new HeaderAdapter(getActivity(), recyclerView, designs, licensed,
                new DesignActionListener() {
                    @Override
                    public void onDesignClicked(@NonNull final LayoutItem item, @NonNull final ImageView itemImage, @Nullable ShareConfig shareConfig) {
                        // open detail view of clicked item
                        Intent i = new Intent(getActivity(), DesignViewActivity.class);
                        i.putExtra("extra_layoutItem", item);
                        i.putExtra("extra_isLicensed", licensed);
                        i.putExtra("extra_layoutItemTransition", "image");
                        i.putExtra("extra_showInstallBtn", installButtonShown);
                        i.putExtra("extra_viewPagerIndex", viewPagerIndex);
                        // Started on the activity, so the result for request code 5 goes to the
                        // host activity's onActivityResult, not to this fragment.
                        getActivity().startActivityForResult(i, 5);
                    }

                    @Override
                    public void onFooterClick() {
                        openCommunity();
                    }
                });
        int footerTitle = (designs.size() == 0) ? R.string.msg_emptydesigns : R.string.title_header_community; // an empty list shows a hint instead of the community title
        // The footer row also carries the click that leads to onFooterClick.
        adapter.showFooter(footerTitle);
        recyclerView.setAdapter(adapter);

        return result;
    }

    /** The host of the design list. */
    public interface Listener {
    }
}
