/*
 * Single callback handed a DataStore once it is reported ready.
 */
package app.input;

import de.brilevel.simdashboard.data.DataStore;

public interface DataStoreListener {
	void onDataStoreReady(DataStore dataStore);
}
