/*
 * Shows PcEndpoint entries in a ListView, with the hostname above the address. One row can be
 * marked selected, and the icon is hidden on every row when imageVisible is false. getView reuses
 * rows through an ItemViewHolder stored in each view's tag.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.PcEndpoint;

import java.util.List;

public class ItemListAdapter extends BaseAdapter {

    /**
     * -1 matches no row. setSelectedPosition does not refresh any views; the new value takes
     * effect on the next getView.
     */
    private int selectedPosition = -1;
    private List items;
    private LayoutInflater inflater;
    private boolean imageVisible = true;

    public ItemListAdapter(Context context, List items, boolean imageVisible) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.imageVisible = imageVisible;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int mPosition) {
        return items.get(mPosition);
    }

    @Override
    public long getItemId(int mPosition) {
        return mPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder holder;
        if (convertView == null) {
            // A new row gets its holder created and stored in the tag; a reused row gets it back
            // from the tag, avoiding repeated view lookups.
            convertView = inflater.inflate(R.layout.row_item, null);

            holder = new ItemViewHolder();
            holder.primaryText = convertView.findViewById(R.id.text_primary);
            holder.secondaryText = convertView.findViewById(R.id.text_secondary);
            holder.icon = convertView.findViewById(R.id.image_main);

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Every element must be a PcEndpoint, since each bind casts it.
        holder.primaryText.setText(((PcEndpoint)items.get(position)).getHostname());
        holder.secondaryText.setText(((PcEndpoint)items.get(position)).getAddress());
        holder.icon.setVisibility(imageVisible ? View.VISIBLE : View.GONE);

        // The selected state is set on every bind, so a reused row loses the highlight of its
        // previous position.
        convertView.setSelected(selectedPosition == position);

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return items.size() == 0;
    }

    static class ItemViewHolder {
        TextView primaryText;
        TextView secondaryText;
        ImageView icon;
    }
}
