/*
 * Handles a choice from the weather picker dialog. It maps the dialog position to the filtered
 * candidate list and does nothing for types already in the fragment's list, unless that type is
 * the entry being edited. Otherwise it asks for a name, then either updates the edited entry in
 * place or appends the new one and scrolls the list.
 */
package app.fragments;

import app.ui.ItemTypes;
import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.ProfileEntry;

import java.util.List;

class WeatherSelectionCallback implements app.util.DialogHelper.ItemSelectedListener {
    final WeatherListFragment fragment;
    final List list;
    final ProfileEntry entry;
    WeatherSelectionCallback(WeatherListFragment context, List data, ProfileEntry entry) {
        this.fragment = context;
        this.list = data;
        this.entry = entry;
    }

    @Override
    public void onItemSelected(int pos) {
        ProfileEntry selItem = null;
        // A position outside the candidate list leaves selItem null, and the method returns
        // without any change.
        if(pos >= 0 && list.size() > pos) {
            selItem = (ProfileEntry) list.get(pos);
        }

        if(selItem == null) return;

        // Re-choosing the edited entry's own type skips the duplicate check, since that type is
        // already in the list because of the entry itself.
        boolean isEditedEntry = (entry != null && entry.getIndex() == selItem.getIndex());
        boolean alreadyAdded = false;
        if(!isEditedEntry) {
            for(ProfileEntry item : (List<ProfileEntry>) fragment.weatherData) {
                if(item.getIndex() == selItem.getIndex()) {
                    alreadyAdded = true;
                    break;
                }
            }
        }
        final ProfileEntry FselItem = selItem;
        String defaultName = ItemTypes.getGroupName(fragment.getContext(), selItem.getIndex());
        String suggestedName = defaultName;
        // When re-choosing the same type for an entry that had a custom name, that name is offered
        // instead of the group name.
        if(this.entry != null && selItem.getIndex() == this.entry.getIndex() && this.entry.getName() != null && !this.entry.getName().equals("D_F")) {
            suggestedName = this.entry.getName();
        }

        if(!alreadyAdded) {
            app.util.DialogHelper.showTextInputDialog(fragment.getContext(), fragment.getString(R.string.act_overwrite), fragment.getString(R.string.enterweatherdescription), suggestedName,
                    fragment.getString(R.string.save), fragment.getString(R.string.cancel),
                    new app.util.DialogHelper.TextEnteredListener() {
                        @Override
                        public void onTextEntered(String text) {
                            // Text equal to the default group name is stored as the "D_F" marker,
                            // so the row keeps showing the looked-up group name.
                            if(defaultName.equals(text))
                                FselItem.setName("D_F");
                            else
                                FselItem.setName(text);
                            // Editing copies name, path and index into the existing entry, so it
                            // keeps its position in the list.
                            if(entry != null) {
                                entry.setName(FselItem.getName());
                                entry.setPath(FselItem.getPath());
                                entry.setIndex(FselItem.getIndex());
                                fragment.adapter.refresh();
                            }
                            else {
                                fragment.weatherData.add(FselItem);
                                fragment.adapter.refresh();
                                // getItemCount minus one is the add row, which sits just after the
                                // new entry, so the list scrolls to its end.
                                fragment.recyclerView.smoothScrollToPosition(fragment.adapter.getItemCount() - 1);
                            }
                        }
                    }, new app.util.DialogHelper.NegativeCallback() {
                        @Override
                        public void onNegative() {
                        }
                    }
            );
        }
    }
}
