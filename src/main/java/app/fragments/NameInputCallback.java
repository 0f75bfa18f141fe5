/*
 * Applies the label typed into the dialog that ItemPickCallback opens: text equal to the category
 * label is stored as the D_F marker, and anything else is stored as typed. When editing, the
 * chosen item's title, id and kind are copied onto the existing entry; when adding, the chosen
 * item is appended.
 */
package app.fragments;

import app.util.DialogHelper;
import de.brilevel.simdashboard.model.WidgetItem;

class NameInputCallback implements DialogHelper.TextEnteredListener {
    private final ItemPickCallback pickCallback;
    private final String defTitle;
    private final WidgetItem selitem;

    NameInputCallback(ItemPickCallback pickCallback, String defTitle, WidgetItem selitem) {
        this.pickCallback = pickCallback;
        this.defTitle = defTitle;
        this.selitem = selitem;
    }

    @Override
    public void onTextEntered(String newText) {
        if (defTitle.equals(newText)) {
            selitem.setTitle("D_F");
        } else {
            selitem.setTitle(newText);
        }
        if (pickCallback.item != null) {
            pickCallback.item.setTitle(selitem.getTitle());
            pickCallback.item.setId(selitem.getId());
            pickCallback.item.setKind(selitem.getKind());
            pickCallback.fragment.adapter.refresh();
        } else {
            pickCallback.fragment.items.add(selitem);
            pickCallback.fragment.adapter.refresh();
            // getItemCount() - 1 is the add row, which sits just after the new entry, so the list
            // scrolls to its end.
            pickCallback.fragment.recyclerView.smoothScrollToPosition(pickCallback.fragment.adapter.getItemCount() - 1);
        }
    }
}
