/*
 * Applies the name typed into the lap name dialog. Text equal to the default display name is
 * stored as the marker "D_F", any other text as the name. The chosen item's name, value and index
 * are then copied onto the edited item, or the item is appended to the fragment's list. In both
 * cases the adapter is refreshed.
 */
package app.fragments;

import app.util.DialogHelper;
import de.brilevel.simdashboard.model.DashboardItem;

class LapNameInputListener implements DialogHelper.TextEnteredListener {
    final LapTypeChooser chooser;
    final String defaultName;
    final DashboardItem lap;

    LapNameInputListener(LapTypeChooser lapTypeChooser, String defaultName1, DashboardItem item) {
        chooser = lapTypeChooser;
        defaultName = defaultName1;
        lap = item;
    }

    @Override
    public void onTextEntered(String input) {
        // Storing the marker instead of the text makes the row show whatever ItemFilters currently
        // returns as display name.
        if (defaultName.equals(input)) {
            lap.setName("D_F");
        }
        else {
            lap.setName(input);
        }

        if (chooser.lap != null) {
            // replace the edited item's settings
            chooser.lap.setName(lap.getName());
            chooser.lap.setValue(lap.getValue());
            chooser.lap.setIndex(lap.getIndex());
            chooser.fragment.adapter.refresh();
        }
        else {
            // add the new item at the end of the list
            chooser.fragment.laps.add(lap);
            chooser.fragment.adapter.refresh();
            // getItemCount is size+1, so this is the add row just below the new lap: with 3 laps
            // before adding, the count is 5 and it scrolls to position 4.
            chooser.fragment.recyclerView.smoothScrollToPosition(chooser.fragment.adapter.getItemCount() - 1);
        }
    }
}
