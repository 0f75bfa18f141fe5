/*
 * Callback receiving the LabeledItem of a selected track.
 */
package app.input;

import de.brilevel.simdashboard.model.LabeledItem;

public interface TrackSelectListener {
	void onTrackSelected(LabeledItem item);
}
