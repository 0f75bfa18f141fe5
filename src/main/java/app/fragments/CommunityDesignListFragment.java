/*
 * Lists community dashboard designs fetched page by page through OpenAPIClient, filtered by
 * comma-joined tags and sorted by a numeric order, and switches to a single unpaged search when a
 * query is submitted. loadDesigns is reached only through reloadDesigns, which shows the terms
 * dialog first and loads only on confirmation. Later pages come from the scroll listener's
 * loadMore calling loadNextPage. pendingCall is cancelled before each new request and in onStop.
 * currentPage, loadingMore, hasMorePages and isSearchResult are shared by the callbacks and the
 * scroll listener and decide whether another page is requested.
 */
package app.fragments;

import app.input.DesignActionListener;
import app.input.DesignSelectionListener;
import app.input.LayoutItem;
import app.dashboard.ui.TagSelectDialog;
import app.net2.OpenApiClientFactory;
import app.prefs.AppSettings;
import app.ui.list.DesignAdapter;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.EndlessScrollListener;
import app.util.IconCache;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.activity.DesignViewActivity;
import de.brilevel.simdashboard.api.OpenAPIClient;
import de.brilevel.simdashboard.api.objects.Designs;
import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.ShareConfig;
import de.brilevel.simdashboard.util.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityDesignListFragment extends Fragment implements SearchView.OnQueryTextListener, DesignSelectionListener, TagSelectDialog.OnTagsConfirmedListener {

    private DesignAdapter adapter;
    private TextView emptyView;
    private RecyclerViewEmptySupport recyclerView;
    private LinearLayoutManager layoutManager;
    private View countContainer;
    private TextView countText;
    private SwipeRefreshLayout swipeRefresh;
    private SearchView searchView;
    private OpenAPIClient apiClient;
    /**
     * The request most recently enqueued. loadNextPage's failure handler compares the failed call
     * against it to tell whether that call is still the current one.
     */
    private Call pendingCall;

    /**
     * True while a next-page request is outstanding, so the scroll listener's isLoading keeps it
     * from asking for another page. It is saved as "isLoading" across recreation.
     */
    private boolean loadingMore = false;
    /**
     * Set to true once a response reports the final page and to false while pages remain. The
     * scroll listener returns it from isLastPage, so true stops further loadMore calls.
     */
    private boolean hasMorePages = false;
    /**
     * Page index sent with each request, starting at 1. loadDesigns resets it, loadMore raises it
     * before loadNextPage, and a failing current next-page call lowers it again.
     */
    private int currentPage = 1;
    /**
     * Overwritten from each response by isLastPage before it is compared.
     */
    private int totalPages = 5;
    /**
     * True after a search submit. It blocks loadMore and makes the order menu offer only
     * relevance; loadDesigns and loadNextPage set it back to false.
     */
    private boolean isSearchResult = false;

    /**
     * Sort order sent to the server: the order dialog maps latest to 1, popular to 2 and rating to
     * 3. onCreateView reads it from the "Order" argument.
     */
    private int order;

    /**
     * Created lazily by showFilterDialog and dropped in onStop, so the next use builds a fresh
     * dialog seeded with the current filters.
     */
    private TagSelectDialog filterDialog;

    /**
     * Selected tag filters, joined with commas into the filter parameter. A search submit clears
     * them and onTagsConfirmed replaces the whole list.
     */
    private List selectedFilters = new ArrayList<>();


    private int gameId;
    private boolean licensed;
    private boolean showInstallButton;
    private int viewPagerIndex;

    /**
     * A missing body counts as the last page. Otherwise it stores the server's page count and
     * compares: with currentPage 3 and 3 total pages it returns true, and with currentPage 2 it
     * returns false.
     */
    private boolean isLastPage(Response response) {
        Designs designs = (Designs) response.body();
        if (designs == null)
            return true;

        totalPages = designs.getTotalPages();
        return currentPage >= totalPages;
    }


    /**
     * The second argument is true only when simple is set and currentPage is above 1, so a
     * first-page request never sets it. The game id goes through ButtonCodes.normalizeCode, and
     * the settings index and device id are sent with every request.
     */
    private Call requestDesigns(boolean simple, String filter, int order, int gameId) {
        return apiClient.getCustomDesigns(currentPage, currentPage > 1 && simple, filter, 238,
                ButtonCodes.normalizeCode(gameId), AppSettings.getOrCreateIdx(getContext()), DashboardUtils.getDeviceIdSafe(), order);
    }

    /**
     * Returns an empty list for a missing body, so callers can pass the result straight to
     * adapter.addDesigns.
     */
    private List extractDesigns(Response response) {
        Designs result = ((Designs) response.body());
        if (result == null) return new ArrayList();

        return result.getDesigns();
    }

    private int getOrder() {
        return order;
    }

    /**
     * Only builds the dialog: it seeds the query with the comma-joined filters and starts loading
     * tags, but does not show it. An existing dialog is reused as is, and onOptionsItemSelected
     * calls show afterwards.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new TagSelectDialog(getContext());
            filterDialog.setQuery(TextUtils.join(",", selectedFilters));
            filterDialog.adjustWindowSize();
            filterDialog.setListener(this);
            filterDialog.loadTags();
        }
    }

    /**
     * Confirming the terms dialog runs loadDesigns. Declining stops the spinner only for a swipe,
     * the case where SwipeRefreshLayout turned the spinner on by itself.
     */
    private void reloadDesigns(final boolean swiped, final int order) {
        final Context context = getContext();
        // Returns without loading when the fragment has no context.
        if (context == null) return;
        DialogHelper.showTermsDialog(context, new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                loadDesigns(swiped, order);
            }
        }, new DialogHelper.NegativeCallback() {
            @Override
            public void onNegative() {
                if (swiped) swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Starts over from page 1. It clears the list and shows the spinner unless the swipe gesture
     * already did. It cancels any older request, so that request ends in a cancelled failure
     * instead of adding items to the new list.
     */
    private void loadDesigns(boolean swiped, int order) {
        currentPage = 1;
        adapter.setLoading(true);
        adapter.clear();
        if (!swiped) swipeRefresh.setRefreshing(true);
        isSearchResult = false;
        if (pendingCall != null) pendingCall.cancel();

        String filter = TextUtils.join(",", selectedFilters);
        pendingCall = requestDesigns(true, filter, order, gameId);
        pendingCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                // A cancelled call was replaced by a newer request or stopped in onStop, so the UI
                // is left to that newer state.
                if (!call.isCanceled()) {
                    emptyView.setText(R.string.designs_unavailable);
                    adapter.setLoading(false);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<LayoutItem> result = extractDesigns(response);
                swipeRefresh.setRefreshing(false);
                adapter.addDesigns(result);

                // While pages remain, the loading footer is appended and hasMorePages stays false
                // so scrolling can request more. On the last page hasMorePages becomes true.
                if (!isLastPage(response)) {
                    adapter.addLoadingFooter();
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
                // The empty view text changes to the no-results message only when the list stayed
                // empty.
                if (adapter.isEmpty()) {
                    emptyView.setText(R.string.no_designs_found);
                }
            }
        });

    }

    /**
     * Requests currentPage, which the caller has already raised. As in loadDesigns it resets
     * isSearchResult and cancels the previous request, but it keeps the list and appends the new
     * items.
     */
    private void loadNextPage(int order) {
        isSearchResult = false;
        if (pendingCall != null) pendingCall.cancel();

        String filter = TextUtils.join(",", selectedFilters);
        pendingCall = requestDesigns(false, filter, order, gameId);
        pendingCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                loadingMore = false;
                // Only the current call rolls back its page step. A call cancelled by a newer
                // request must not lower the page that the newer request set, for example the 1
                // set by loadDesigns.
                if (call == pendingCall) {
                    adapter.removeLoadingFooter();
                    currentPage -= 1;
                }
                Context context = getContext();
                // The toast is skipped for cancellations and when the fragment has no context.
                if (!call.isCanceled() && context != null) {
                    android.widget.Toast.makeText(context, R.string.designs_unavailable, android.widget.Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The footer from the previous response is removed before the new items are added.
                // It is added again below them if more pages remain.
                adapter.removeLoadingFooter();
                loadingMore = false;
                List<LayoutItem> result = extractDesigns(response);
                adapter.addDesigns(result);
                if (!isLastPage(response)) {
                    adapter.addLoadingFooter();
                    hasMorePages = false;
                } else {
                    hasMorePages = true;
                }
            }
        });
    }


    /**
     * Packs the values into the arguments bundle so they survive recreation; onCreateView reads
     * them back.
     */
    public static CommunityDesignListFragment newInstance(int gameId, boolean allowTestMode, boolean showInstallBtn, int order, int viewPagerIndex) {
        CommunityDesignListFragment fragment = new CommunityDesignListFragment();
        Bundle args = new Bundle();
        args.putInt("ArgGameId", gameId);
        // "ArgLicensed" holds allowTestMode. These keys must match the ones read in onCreateView.
        args.putBoolean("ArgLicensed", allowTestMode);
        args.putInt("Order", order);
        args.putBoolean("InstallBtn", showInstallBtn);
        args.putInt("ViewPagerIndex", viewPagerIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both views come from the menu's action view and stay null until onCreateOptionsMenu runs.
     * INVISIBLE keeps the badge's space: two filters show "2", and with none the badge is hidden.
     */
    private void updateCountBadge() {
        boolean visible = selectedFilters.size() > 0;
        if (countContainer != null)
            countContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (countText != null)
            countText.setText(String.valueOf(selectedFilters.size()));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null)
            throw new NullPointerException("outState is marked non-null but is null");
        super.onSaveInstanceState(outState);

        // The adapter writes its own items into the bundle, and onCreateView hands the same bundle
        // to adapter.restoreState.
        adapter.saveState(outState);
        // Read back in onCreateView, where a true value puts the loading footer back.
        outState.putBoolean("isLoading", loadingMore);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling makes the live request's onFailure see a cancelled call. The filter dialog's
        // tag load is cancelled and the dialog is dismissed and released.
        if (pendingCall != null) pendingCall.cancel();
        if (filterDialog != null) {
            filterDialog.cancelLoading();
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (searchView != null)
            searchView.clearFocus();

        // A search does not use tag filters, so they are cleared and the badge is updated before
        // the request.
        selectedFilters.clear();
        updateCountBadge();

        swipeRefresh.setRefreshing(true);
        adapter.setLoading(true);
        adapter.clear();
        // Pull-to-refresh stays off while search results are shown. Collapsing the search view
        // turns it back on.
        swipeRefresh.setEnabled(false);
        isSearchResult = true;
        if (pendingCall != null) pendingCall.cancel();
        // Search results arrive in one response with no paging. loadMore checks isSearchResult and
        // skips them.
        pendingCall = apiClient.searchDesigns(query);
        pendingCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable e) {
                adapter.setLoading(false);
                // On cancellation the spinner is left to the request that replaced this one.
                if (!call.isCanceled()) swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<LayoutItem> result = extractDesigns(response);
                swipeRefresh.setRefreshing(false);

                adapter.addDesigns(result);

            }
        });
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true consumes each text change; searching runs only on submit.
        return true;
    }


    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops any items already in the menu before this fragment's menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_recyclerview, menu);

        final MenuItem countItem = menu.findItem(R.id.menu_showfilter);

        IconCache.setMenuIcon(getContext(), R.drawable.ic_filter_list_white_24dp, countItem);

        // The filter item's custom action view holds the count badge. Its views are kept for
        // updateCountBadge.
        View actionView = countItem.getActionView();
        if (actionView != null) {
            countContainer = actionView.findViewById(R.id.menu_count_container);
            countText = actionView.findViewById(R.id.menu_count);
            // The custom action view forwards taps to onOptionsItemSelected, so it acts like the menu item.
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOptionsItemSelected(countItem);
                }
            });
        }
        updateCountBadge();

        MenuItem item = menu.findItem(R.id.menu_order);
        IconCache.setMenuIcon(getContext(), R.drawable.ic_sort_white_24dp, item);

        //set up searchview
        MenuItem menuItemSearch = menu.findItem(R.id.menu_search);
        IconCache.setMenuIcon(getContext(), R.drawable.ic_search_white_24dp, menuItemSearch);
        searchView = (SearchView) androidx.core.view.MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));

        if (searchView != null) {
            searchView.setQueryHint(getString(R.string.search_hint));
            searchView.setOnQueryTextListener(this);
        }

        androidx.core.view.MenuItemCompat.setOnActionExpandListener(menuItemSearch, new androidx.core.view.MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing the search turns swipe back on and replaces the search results with a
                // full reload, which also goes through the terms dialog.
                swipeRefresh.setEnabled(true);
                reloadDesigns(false, getOrder());
                return true;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);


        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // getArguments is not null-checked, so the fragment has to be created through newInstance.
        order = args.getInt("Order");

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadDesigns(true, getOrder());
            }
        });


        recyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = (TextView) rootView.findViewById(R.id.txt_detailinfo);
        Context context = getContext();
        if (context != null) {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_warning_red_128dp), null, null, null);
        }
        recyclerView.setEmptyView(emptyView);

        gameId = args.getInt("ArgGameId");
        licensed = args.getBoolean("ArgLicensed");
        showInstallButton = args.getBoolean("InstallBtn");
        viewPagerIndex = args.getInt("ViewPagerIndex");

        // The game's car categories become the initial tag filters.
        List<String> tags = ButtonCodes.getCarCategories(gameId);
        selectedFilters.addAll(tags);
        // Remove any duplicates
        Set<String> tmpSet = new HashSet<String>(selectedFilters);
        // Rebuilding the list from the set loses the tag order. This matters because
        // onTagsConfirmed compares lists with equals, where order counts.
        selectedFilters = new ArrayList<String>(tmpSet);

        adapter = new DesignAdapter(getContext(), licensed, new DesignActionListener() {
            @Override
            public void onFooterClick() {
            }

            @Override
            public void onDesignClicked(LayoutItem layoutItem, ImageView image, ShareConfig overrides) {
                Activity activity = CommunityDesignListFragment.this.getActivity();
                if (activity != null) {
                    // When the overrides report port 5, the tap opens the store listing instead.
                    // If no app handles the market URI, the exception is swallowed and nothing
                    // opens.
                    if (overrides != null && overrides.getPort() == 5) {
                        try {

                            activity.startActivity(
                                    new Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id="
                                                    + "com.example.simdashboard")));
                        } catch (ActivityNotFoundException anfe) {
                        }
                    } else {
                        // Otherwise the design, the licence and button flags, the pager index and
                        // the overrides go to DesignViewActivity, which is started for a result
                        // with request code 5.
                        Intent transitionIntent = new Intent(CommunityDesignListFragment.this.getActivity(), DesignViewActivity.class);
                        transitionIntent.putExtra("extra_layoutItem", layoutItem);
                        transitionIntent.putExtra("extra_isLicensed", licensed);
                        transitionIntent.putExtra("extra_layoutItemTransition", "image");
                        transitionIntent.putExtra("extra_showInstallBtn", showInstallButton);
                        transitionIntent.putExtra("extra_viewPagerIndex", viewPagerIndex);
                        transitionIntent.putExtra("extra_showShareBtn", layoutItem.isShareable());
                        transitionIntent.putExtra("extra_Overrides", overrides);

                        activity.startActivityForResult(transitionIntent, 5);
                    }
                }
            }
        });

        // After recreation the adapter's items come back from the bundle, and a saved loadingMore
        // adds the footer again. A fresh view starts in the loading state instead.
        if (savedInstanceState != null) {
            adapter.restoreState(savedInstanceState);
            if (savedInstanceState.containsKey("isLoading")) {
                loadingMore = savedInstanceState.getBoolean("isLoading");
                if (loadingMore) {
                    adapter.addLoadingFooter();
                }
            }
        } else adapter.setLoading(true);

        // This manager replaces the one set above, and it is the one the scroll listener watches.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return hasMorePages;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMore() {
                // Paging is off for search results. currentPage is raised before the request and
                // lowered again if the request fails while still current.
                if (!isSearchResult) {
                    loadingMore = true;
                    currentPage += 1;
                    loadNextPage(getOrder());
                }
            }
        });

        // The client has to exist before the resumed load below, because requestDesigns uses it.
        apiClient = OpenApiClientFactory.createOpenApiClient();
        // A next-page load that was outstanding when the state was saved is started again.
        // currentPage is not part of the saved state.
        if (loadingMore) {
            currentPage += 1;
            loadNextPage(getOrder());
        }
        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_showfilter) {
            showFilterDialog();
            // showFilterDialog makes sure filterDialog is set before show is called.
            filterDialog.show();
            return true;
        }
        if (id == R.id.menu_order) {
            // Search results have a single order, so this dialog only offers relevance and closes
            // on selection without reloading.
            if (isSearchResult) {
                CharSequence[] values = {getString(R.string.order_relevance)};
                int checkedItem = 0;

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.menu_filter));
                builder.setSingleChoiceItems(values, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            } else {
                CharSequence[] values = {getString(R.string.order_latest), getString(R.string.order_popular), getString(R.string.order_rating)};
                // Order values start at 1 and list positions at 0: order 3 checks the third entry,
                // and an unset order 0 gives -1, which is clamped to the first entry.
                int checkedItem = getOrder() - 1;
                if (checkedItem < 0) checkedItem = 0;

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.menu_filter));
                builder.setSingleChoiceItems(values, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 1 maps to order 2, position 2 to order 3, and any other
                        // position to order 1. The choice is saved in AppSettings and applied
                        // through a full reload.
                        switch (which) {
                            case 1:
                                AppSettings.setCommunityDesignOrder(getContext(), 2);
                                setOrder(2);
                                break;
                            case 2:
                                AppSettings.setCommunityDesignOrder(getContext(), 3);
                                setOrder(3);
                                break;
                            default:
                                AppSettings.setCommunityDesignOrder(getContext(), 1);
                                setOrder(1);
                                break;
                        }
                        reloadDesigns(false, getOrder());
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTagsConfirmed(List tags) {
        // List equals compares elements in order, so the same tags in another order also trigger a
        // reload. The badge is updated either way.
        if (!tags.equals(selectedFilters)) {
            selectedFilters = tags;
            reloadDesigns(false, getOrder());
        }
        updateCountBadge();
    }

    @Override
    public void onSelectionChanged() {
        // An empty list after a selection change triggers a reload. It also builds the filter
        // dialog, but does not show it.
        if (adapter != null && adapter.getItemCount() == 0) {
            reloadDesigns(false, getOrder());
            showFilterDialog();
        }
    }
}
