/*
 * Handles the position picked in the value chooser and opens a name input dialog for the matching
 * item. When editing, picking the same value proposes its previous custom name; otherwise the
 * display name from ItemFilters is proposed. A value already in the fragment's list, other than
 * the edited one, opens no dialog.
 */
package app.fragments;

import java.util.List;

import app.items.ItemFilters;
import app.util.DialogHelper;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardItem;

class LapTypeChooser implements DialogHelper.ItemSelectedListener {
    final LapDataFragment fragment;
    final List<DashboardItem> laps;
    final DashboardItem lap;

    LapTypeChooser(LapDataFragment lapDataFragment, List<DashboardItem> lapsToChoose, DashboardItem lapToEdit) {
        fragment = lapDataFragment;
        laps = lapsToChoose;
        lap = lapToEdit;
    }

    @Override
    public void onItemSelected(int position) {
        DashboardItem item = null;
        // An out-of-range position leaves item null and returns without a dialog.
        if (position >= 0 && laps.size() > position) {
            item = laps.get(position);
        }
        if (item == null) return;

        boolean exists = false;
        // Choosing the edited item's own value skips the check, since that value is in the list by
        // definition.
        if (lap == null || item.getIndex() != lap.getIndex()) {
            for (DashboardItem addeditem : fragment.laps) {
                if (addeditem.getIndex() == item.getIndex()) {
                    exists = true;
                    break;
                }
            }
        }

        String defaultName = ItemFilters.getDisplayName(fragment.getContext(), item.getIndex());
        String proposedName = defaultName;
        if (lap != null && item.getIndex() == lap.getIndex()) {
            // take previous name of edited item
            String itemName = (lap.getName() != null) ? lap.getName() : null;
            if (itemName != null && !itemName.equals("D_F")) proposedName = itemName;
        }

        // An existing value is skipped without any message.
        if (!exists) {
            DialogHelper.showTextInputDialog(fragment.getContext(), fragment.getString(R.string.title_setting), fragment.getString(R.string.label_lapdata), proposedName,
                    fragment.getString(R.string.button_ok), fragment.getString(R.string.button_cancel), new LapNameInputListener(this, defaultName, item), new LapCancelListener(this));
        }
    }
}
