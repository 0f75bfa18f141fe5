/*
 * Shows a two-pane picker for choosing a widget config: a list of source items on one side and an
 * expandable list of grouped configs for the selected source on the other. The constructor starts
 * a background task that loads the available sources for the category and preloads the children of
 * the first one. Tapping a source starts another task that reloads the children. Tapping a child
 * hands a prepared config to the listener, sometimes only after a confirming warning. The items
 * and childItems fields are replaced only in onPostExecute, which runs on the main thread, so the
 * click handlers always index into the lists the adapters were last given.
 */
package app.dashboard.ui;

import app.ui.list.GroupedListAdapter;
import app.ui.list.MenuAdapter;
import app.input.ViewRefreshListener;
import app.prefs.AppSettings;
import app.prefs.DefaultPrefsSettings;
import app.res.DrawableUtils;
import app.util.AsyncExecutors;
import app.util.DashboardUtils;
import app.util.DialogHelper;
import app.util.FlagSet;
import app.util.ModelRegistry;
import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.AbstractListSource;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ItemPickerDialog extends Dialog {

    private int itemType;
    private ListView listView;
    private Button closeButton;
    private ExpandableListView expandableList;

    private List items = new ArrayList();
    private MenuAdapter itemAdapter;
    private ArrayList childItems = new ArrayList();
    private GroupedListAdapter childAdapter;

    private boolean firstShow = true;

    /**
     * Calls to dismiss() do nothing. The dialog is closed with dismissQuietly(), and the pickers
     * in this file only hide() it.
     */
    @Override
    public void dismiss() {
        //Ignored, use dismissQuietly() instead
    }

    /**
     * Closes the dialog and ignores any exception the base dismiss throws.
     */
    public void dismissQuietly() {
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    public ItemPickerDialog(final Context context, int accessibilityCategory, final ViewRefreshListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.itemType = accessibilityCategory;

        //Load all accessiblity items in the background
        LoadItemsTask runner = new LoadItemsTask();
        // The task's onPostExecute is posted to the main thread. When the dialog is built on that
        // thread, it runs after this constructor has created both adapters that it fills.
        runner.executeOnExecutor(AsyncExecutors.executor, accessibilityCategory);

        setTitle("");
        setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog_layout = inflater.inflate(R.layout.dialog_itempicker, null);

        //Set the title icon
        TextView title = dialog_layout.findViewById(R.id.txtTitle);
        title.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(this.getContext(), R.drawable.simdashboard_title), null, null, null);

        this.listView = dialog_layout.findViewById(R.id.listViewItemList);
        this.expandableList = dialog_layout.findViewById(R.id.expandedItemList);
        this.closeButton = dialog_layout.findViewById(R.id.buttonitemclose);

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        //Initially populate the list with empty values
        this.itemAdapter = new MenuAdapter(context, items);
        this.listView.setAdapter(this.itemAdapter);

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Update the selection
                itemAdapter.setSelectedPosition(position);

                //Load the child elements of the selected MenuItem
                if (items != null) {
                    AbstractListSource sourceItem = (AbstractListSource) items.get(position);
                    // Only the custom-values source triggers the platform check. The child load
                    // below still starts whether or not the warning is shown.
                    if (sourceItem != null && sourceItem.getTitleRes() == R.string.label_customvalues_item) {
                        //Warn if more than one platform is selected
                        boolean[] selectedPlatformValues = DefaultPrefsSettings.getSelectedPlatformFlags(App.getAppContext());
                        // Counts the selected platform flags. For example, flags {true, false,
                        // true} give 2, which passes the check below.
                        int countPlatforms = 0;
                        for (int i = 0; i < selectedPlatformValues.length; i++) {
                            if (selectedPlatformValues[i])
                                countPlatforms++;
                        }

                        if (countPlatforms > 1) {
                            // The warning appears only when more than one platform is selected and
                            // the category is one of the listed values.
                            if (DashboardUtils.containsInt(itemType, 39, 45, 56, 68, 71, 75, 79, 83)) {
                                DialogHelper.showOkDialog(context, R.string.title_warning, R.string.desc_customvalues_multiplatform_threshold_categories, null);
                            }
                        }
                    }

                    LoadChildItemsTask childRunner = new LoadChildItemsTask();
                    childRunner.executeOnExecutor(AsyncExecutors.executor, sourceItem);
                }
            }
        });

        //Initialize the expandable list view
        this.childAdapter = new GroupedListAdapter(context, this.childItems, accessibilityCategory);
        this.expandableList.setAdapter(this.childAdapter);
        this.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the click unconsumed when there is no group at that
                // position.
                ItemCollection group = (ItemCollection)childItems.get(groupPosition);
                if (group == null)
                    return false;

                // The config is made editable and its custom data is cleared before it goes to the
                // listener.
                final WidgetConfig config = group.getItem(childPosition);
                config.setReadOnly(false);
                config.setCustomData("");

                // When the config's allowed ids include 68 and the category has flag 194, the
                // listener fires only if the user confirms the warning. Otherwise it fires at
                // once.
                if (config.getAllowedIds()!=null && config.getAllowedIds().contains(68) && new FlagSet(itemType).hasFlag(194)) {
                    //Show a warning first and apply the item once it is confirmed
                    DialogHelper.showOkDialog(getContext(), R.string.title_warning, R.string.dialogwarning_invalidcustomvaluetype, new DialogHelper.PositiveCallback() {
                        @Override
                        public void onPositive() {
                            if (listener!=null)
                                listener.onItemTapped(config);
                        }
                    });
                } else {
                    if (listener != null)
                        listener.onItemTapped(config);
                }

                // The picker is hidden straight away in both branches, so any warning appears
                // after the picker is gone.
                hide();

                return true;
            }
        });

        setContentView(dialog_layout);
    }

    /**
     * Expands every group the adapter reports, so all configs are visible after each reload.
     */
    private void expandAllGroups() {
        for (int i=0; i<this.childAdapter.getGroupCount(); i++) {
            this.expandableList.expandGroup(i);
        }
    }

    /**
     * Called from both background tasks. Filtering uses the registry for this dialog's category.
     */
    private ArrayList loadChildItems(AbstractListSource sourceItem) {
        ModelRegistry registry = ModelRegistry.getInstance(this.itemType);
        return registry.filterEntries(sourceItem, true);
    }

    /**
     * Shows at most one category-specific notice, and only on the first call, and only if the
     * setting is enabled. firstShow is cleared even when nothing is shown, so later calls never
     * show the notice.
     */
    public void showStartupWarning() {
        if (firstShow) {
            boolean isWarningEnabled = AppSettings.isShowFewDataValuesMsg(getContext());
            if (isWarningEnabled) {
                switch(itemType) {
                    case 64:
                        DialogHelper.showOkDialog(getContext(), R.string.title_customvalues_multiplatform, R.string.desc_customvalues_multiplatform, null);
                        break;
                    case 86:
                        DialogHelper.showOkDialog(getContext(), R.string.title_menuitem_multiplatform, R.string.desc_menuitem_multiplatform, null);
                        break;
                    case 87:
                        DialogHelper.showOkDialog(getContext(), R.string.title_topmenuitem_multiplatform, R.string.desc_topmenuitem_multiplatform, null);
                        break;
                }
            }
        }

        firstShow = false;
    }

    /**
     * Takes the category and returns a Pair of the source list and the first source's children. An
     * empty source list gives empty children.
     */
    private class LoadItemsTask extends AsyncTask<Integer, Void, Pair> {

        @Override
        protected Pair doInBackground(Integer... accessibilityCategory) {
            ModelRegistry registry = ModelRegistry.getInstance(accessibilityCategory[0]);

            //Load the list of available items
            List itemList = registry.getAvailable();

            //Preload the first item of the list immediately in the background
            ArrayList childlist;
            if (itemList.size()>0) {
                childlist = loadChildItems((AbstractListSource) itemList.get(0));
            } else {
                childlist = new ArrayList();
            }

            return new Pair(itemList, childlist);
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }

        @Override
        protected void onPostExecute(Pair resultvalues) {
            // The adapter is normally created in the constructor. This branch only rebuilds it if
            // it is missing.
            if (itemAdapter == null) {
                itemAdapter = new MenuAdapter(getContext());
                listView.setAdapter(itemAdapter);
            } else {
                itemAdapter.clear();
            }

            itemAdapter.addItems((List)resultvalues.first);
            itemAdapter.notifyDataSetChanged();

            // Selects row 0 to match the children that were preloaded for the first source.
            if (itemAdapter.getCount() > 0)
                itemAdapter.setSelectedPosition(0);

            items = (List)resultvalues.first;
            childItems = (ArrayList)resultvalues.second;
            childAdapter.setGroups(childItems);
            childAdapter.notifyDataSetChanged();
            expandAllGroups();
        }
    }

    /**
     * Loads the children of a single source off the main thread and swaps them into the grouped
     * adapter.
     */
    private class LoadChildItemsTask extends AsyncTask<AbstractListSource, Void, ArrayList> {

        @Override
        protected ArrayList doInBackground(AbstractListSource... accessibilityItem) {

            return loadChildItems(accessibilityItem[0]);
        }

        @Override
        protected void onProgressUpdate(Void... progress) {
        }

        @Override
        protected void onPostExecute(final ArrayList resultvalues) {
            childItems = resultvalues;
            childAdapter.setGroups(childItems);
            childAdapter.notifyDataSetChanged();
            expandAllGroups();
            // Moves the expandable list back to its first group after a reload, but only if there
            // is one.
            if (childItems.size() > 0)
                expandableList.setSelectedGroup(0);
        }
    }
}
