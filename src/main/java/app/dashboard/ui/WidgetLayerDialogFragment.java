/*
 * Shows a list of widget layers in a RecyclerView that can be reordered by dragging. newInstance
 * passes the layer list and the selected index as arguments. onCreateView builds a
 * GroupedItemListAdapter that gets this fragment as its DragListener along with the item-selected
 * and widget listeners. An ItemTouchHelper with a GroupedItemTouchCallback performs the moves. The
 * listener setters must be called before onCreateView, because their values are copied into the
 * adapter when it is created.
 */
package app.dashboard.ui;

import app.ui.list.GroupedItemListAdapter;
import app.input.DragListener;
import app.input.ItemMoveCallback;
import app.input.ItemPickListener;
import app.util.GroupedItemTouchCallback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import de.brilevel.simdashboard.R;

public class WidgetLayerDialogFragment extends AppCompatDialogFragment implements DragListener {
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;

    private List widgetList;

    private ItemPickListener widgetListener;
    private ItemMoveCallback itemSelectedListener;
    private DialogInterface.OnDismissListener dismissListener;

    public static WidgetLayerDialogFragment newInstance(ArrayList widgetlayerList, int selectedItem) {
        WidgetLayerDialogFragment fragment = new WidgetLayerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("widgetlayer_list", widgetlayerList);
        bundle.putInt("widgetlayer_selecteditem", selectedItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.WhiteFrameDialogStyle_NoTitle;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        dlg.setTitle(R.string.title_widgetlayerlist);
        return dlg;
    }

    public void setItemSelectedListener(ItemMoveCallback listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter to begin dragging a row. touchHelper exists only after
        // onCreateView has run.
        touchHelper.startDrag(viewHolder);
    }

    public void setWidgetListener(ItemPickListener listener) {
        this.widgetListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The external dismiss listener is called after the base class has handled the dismissal.
        super.onDismiss(dialog);
        if (this.dismissListener != null)
            this.dismissListener.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_widgetlayer, container, false);

        recyclerView = v.findViewById(R.id.recyclerViewLayerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //Retrieve the dialog arguments
        final Bundle args = getArguments();
        // This assumes the arguments came from newInstance. The list read here is the one the
        // adapter shows and reorders.
        this.widgetList = args.getParcelableArrayList("widgetlayer_list");

        //Initialize the widget adapter
        final GroupedItemListAdapter adapter = new GroupedItemListAdapter(getActivity(), recyclerView, this.widgetList, args.getInt("widgetlayer_selecteditem", 0), this, this.itemSelectedListener, this.widgetListener);
        recyclerView.setAdapter(adapter);

        //Create a touch callback for the list items
        ItemTouchHelper.Callback callback = new GroupedItemTouchCallback(adapter);
        // Attaching the helper connects the callback's move handling to the RecyclerView, and
        // startDrag relies on it.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        return v;
    }
}
