/*
 * Backs an ExpandableListView whose groups are ItemCollection objects and whose children are the
 * WidgetConfig entries each collection returns from getItems. Each child row shows either a text
 * preview or an image preview, chosen by isScrollable. displayMode is passed to the child when it
 * resolves its title and tint color. Group and child ids are simply their positions.
 */
package app.ui.list;

import color.Colorable;
import app.display.FlagProvider;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ItemCollection;
import de.brilevel.simdashboard.model.WidgetConfig;

import java.util.ArrayList;

public class GroupedListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Each element is cast to ItemCollection by getChild, getChildrenCount and getGroupView.
     */
    private ArrayList groups;

    /**
     * Mode passed to the items when resolving their text and color
     */
    private int displayMode;

    public GroupedListAdapter(Context context, ArrayList groups, int displayMode) {
        super();
        this.context = context;
        this.groups = groups;
        this.displayMode = displayMode;
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setGroups(ArrayList groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList chList = ((ItemCollection) groups.get(groupPosition))
                .getItems();
        return chList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the positions themselves, which hasStableIds reports as stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final WidgetConfig child = (WidgetConfig) getChild(groupPosition, childPosition);


        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so layout params declared on the row's root are not
            // applied from the parent.
            convertView = infalInflater.inflate(R.layout.row_widgetconfig, null);
        }

        TextView titleText = convertView.findViewById(R.id.text_title);
        // The value from getIconRes goes through TextView.setText(int), which treats it as a
        // string resource id; the tag keeps the plain title.
        titleText.setText(child.getIconRes(displayMode));
        titleText.setTag(child.getTitle());

        View lockIcon = convertView.findViewById(R.id.image_lock);
        lockIcon.setVisibility(child.isMultiple() ? View.VISIBLE : View.GONE);

        TextView countText = convertView.findViewById(R.id.text_count);
        countText.setText(String.valueOf(child.getCount()));

        TextView spacingText = convertView.findViewById(R.id.text_spacing);
        // A nonzero spacing value is used as a string resource id; zero clears the text so a
        // recycled row shows none.
        if (child.getSpacing() != 0) {
            spacingText.setText(child.getSpacing());
        } else {
            spacingText.setText("");
        }

        View alertIcon = convertView.findViewById(R.id.image_alert);
        alertIcon.setVisibility(child.hasItems() ? View.VISIBLE : View.GONE);

        ImageView childImage = convertView.findViewById(R.id.image_badge);
        TextView childText = convertView.findViewById(R.id.text_main);

        // Text mode: getGravity is used as a string resource id and getRowSpan as a color, with
        // dark gray when it is 0. Text of 8 or more characters is drawn at 18sp, otherwise 24sp,
        // so "Throttle" gets 18sp and "Speed" 24sp.
        if (child.isScrollable()) {
            childText.setVisibility(View.VISIBLE);
            childImage.setVisibility(View.GONE);

            if (child.getGravity() != 0) {
                childText.setText(child.getGravity());
            } else {
                childText.setText("");
            }

            if (child.getRowSpan() != 0) {
                childText.setTextColor(child.getRowSpan());
            } else {
                childText.setTextColor(Color.DKGRAY);
            }

            if (childText.getText().length() >= 8) {
                childText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else {
                childText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
        } else {
            // Image mode: getGravity is used as a drawable resource id, and 0 clears the image.
            childText.setVisibility(View.GONE);
            childImage.setVisibility(View.VISIBLE);

            childImage.setBackgroundColor(child.getBackgroundColor());

            if (child.getGravity() != 0) {
                childImage.setImageResource(child.getGravity());
            } else {
                childImage.setImageDrawable(null);
            }
        }

        // Padding and scale type are set on the image even in text mode, so a row that switches
        // back to image mode already has current values.
        int padding = child.getPaddingSize(context);
        boolean asFlag = child instanceof FlagProvider;

        childImage.setPadding(padding, padding, padding, padding);
        // FlagProvider children are stretched with FIT_XY; all others keep their aspect ratio with
        // FIT_CENTER.
        childImage.setScaleType(asFlag ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);

        // getColorRes returns a color resource id, resolved through ContextCompat. Other children
        // clear the filter, because a reused view would otherwise keep the previous tint.
        if (child instanceof Colorable) {
            //Colorize item
            int color = ((Colorable)child).getColorRes(displayMode);
            childImage.setColorFilter(ContextCompat.getColor(context, color));
        } else {
            childImage.clearColorFilter();
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((ItemCollection) groups.get(groupPosition)).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ItemCollection object = (ItemCollection) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater
                    .inflate(R.layout.row_widgetconfig_group, null);
        }

        TextView countText = convertView.findViewById(R.id.text_group);
        // The group row shows only the collection's getCount value.
        countText.setText(object.getCount());

        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
