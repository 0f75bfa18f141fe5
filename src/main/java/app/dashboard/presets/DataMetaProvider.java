package app.dashboard.presets;

import F2.j_2;
import F2.y_2;

import V2.c_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface DataMetaProvider {

    /**
     * Single shared instance; NameLists has a private constructor, so this field and INSTANCE are
     * the only ways to reach it.
     */
    static final NameLists DEFAULT = NameLists.INSTANCE;

    final class NameLists {
        static final NameLists INSTANCE = new NameLists();

        private NameLists() {}

        public final List getWheelNames() {
            return j_2.e("FL", "FR", "RL", "RR");
        }

        public final List getDoorNames() {
            Iterable range = new c_2(1, 8);
            ArrayList arrayList = new ArrayList(j_2.i(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                // Each label is "Door " followed by a number the iteration yields, kept in
                // iteration order in a new list on every call.
                arrayList.add("Door " + ((y_2) it).a());
            }
            return arrayList;
        }

        public final List getSectorNames() {
            return j_2.e("Sector 1", "Sector 2", "Sector 3", "Sector 4", "Sector 5");
        }

        public final List getEngineNames() {
            return j_2.e("Eng 1", "Eng 2", "Eng 3", "Eng 4");
        }
    }

    /**
     * Gets the [DataMetaInformation] for the given [gameId].
     */
    public DataMetaInformation getInformation(int gameId, Context context);

}
