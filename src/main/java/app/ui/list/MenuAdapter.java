/*
 * Supplies rows for a list-style AdapterView from AbstractListSource entries, each showing a title
 * and an icon resource. One position can be marked through setSelectedPosition, which changes that
 * row's background and selected state on the next redraw. Icons are tinted in night mode and left
 * untinted otherwise.
 */
package app.ui.list;

import app.util.DashboardUtils;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.AbstractListSource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    /**
     * -1 marks no selection; any index outside the list also leaves every row unselected.
     */
    private int selectedPosition = -1;

    private List items;

    private Context context;

    private LayoutInflater inflater;

    private boolean enabled = true;

    /**
     * Starts with its own empty list, to be filled through addItems.
     */
    public MenuAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the held list without notifying, so the view refreshes only after a later
     * notifyDataSetChanged, for example from setSelectedPosition.
     */
    public void addItems(List items) {
        this.items.addAll(items);
    }

    public void clear() {
        items.clear();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so addItems and clear then change that list as well.
     */
    public MenuAdapter(Context context, List items){
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class MenuViewHolder {
        TextView label;
        ImageView icon;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuViewHolder holder;

        // The holder stored in a recycled view's tag is reused, so findViewById runs once per
        // inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.menu_item_result, null);
            holder = new MenuViewHolder();
            holder.label = view.findViewById(R.id.text_item);
            holder.icon = view.findViewById(R.id.icon_item);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) view.getTag();
        }

        holder.label.setText(((AbstractListSource) items.get(i)).getTitleRes());
        holder.icon.setImageResource(((AbstractListSource) items.get(i)).getIconRes());
        // The tint is cleared in day mode because a recycled row may still carry the night tint.
        if(DashboardUtils.isNightMode(context)) {
            ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_night)));
        } else {
            ImageViewCompat.setImageTintList(holder.icon, null);
        }
        // Background and selected state are set on every call so a recycled row does not keep
        // another row's highlight.
        if(selectedPosition == i) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_selected));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.menu_normal));
        }
        view.setSelected(selectedPosition == i);

        return view;
    }

    @Override
    public boolean isEmpty() {
        return items.size() == 0;
    }
}
