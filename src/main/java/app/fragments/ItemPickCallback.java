/*
 * Receives the picker choice from DataValueListFragment.showItemPicker and, unless another entry
 * already has the chosen kind, asks for a label with a prefilled default. item is the entry being
 * edited, or null when adding. NameInputCallback reads fragment and item from this object to apply
 * the result.
 */
package app.fragments;

import app.util.DialogHelper;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.WidgetItem;
import de.brilevel.simdashboard.widget.WidgetLabelHelper;

import java.util.List;

class ItemPickCallback implements DialogHelper.ItemSelectedListener {
    final DataValueListFragment fragment;
    private final List items;
    final WidgetItem item;

    ItemPickCallback(DataValueListFragment fragment,
                     List items,
                     WidgetItem item) {
        this.fragment = fragment;
        this.items = items;
        this.item = item;
    }

    @Override
    public void onItemSelected(int pos) {
        WidgetItem selitem = null;
        // pos indexes the filtered list given to the dialog; any position outside it is ignored.
        if (pos >= 0 && items.size() > pos) {
            selitem = (WidgetItem) items.get(pos);
        }
        if (selitem == null) return;
        boolean hasEntryForKind = false;
        // Only adding, or switching an edited entry to another kind, needs the duplicate check;
        // keeping the same kind is allowed.
        if (item == null
                || item.getKind() != selitem.getKind()) {
            for (WidgetItem wi : (List<WidgetItem>) fragment.items) {
                if (wi.getKind() == selitem.getKind()) {
                    hasEntryForKind = true;
                    break;
                }
            }
        }
        String label = WidgetLabelHelper.getCategoryLabel(fragment.getContext(), selitem.getKind());
        // When editing the same kind, prefill its custom title; otherwise the category label
        String defTitle;
        if (item == null
                || selitem.getKind() != item.getKind()
                || item.getTitle() == null
                || (defTitle = item.getTitle()).equals("D_F")) {
            defTitle = label;
        }
        // If the kind is already listed, no dialog opens and nothing changes.
        if (!hasEntryForKind) {
            // NameInputCallback compares the input with label rather than defTitle, so entering
            // the category label stores D_F.
            DialogHelper.showTextInputDialog(fragment.getContext(),
                    fragment.getString(R.string.title_dialog_value_label),
                    fragment.getString(R.string.hint_add_data_value_label),
                    defTitle,
                    fragment.getString(R.string.button_set_value_label),
                    fragment.getString(R.string.cancel),
                    new NameInputCallback(this, label, selitem),
                    new CancelCallback(this));
        }

    }
}
