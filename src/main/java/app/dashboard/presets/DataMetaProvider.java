/*
 * Declares how dashboard presets supply their DataMetaInformation, and offers shared label lists
 * through DEFAULT. Each NameLists getter builds and returns a new list of fixed labels for wheels,
 * doors, sectors or engines.
 */
package app.dashboard.presets;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import kotlin.ranges.IntRange;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface DataMetaProvider {

    /**
     * Interface fields are implicitly public static final, so implementers and callers reach the
     * single NameLists instance through DEFAULT.
     */
    static final NameLists DEFAULT = NameLists.INSTANCE;

    final class NameLists {
        static final NameLists INSTANCE = new NameLists();

        private NameLists() {}

        public final List getWheelNames() {
            return CollectionsKt.listOf("FL", "FR", "RL", "RR");
        }

        public final List getDoorNames() {
            // IntRange(1, 8) is inclusive, giving Door 1 to Door 8; it is not a Collection, so
            // collectionSizeOrDefault falls back to a capacity of 10.
            Iterable range = new IntRange(1, 8);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add("Door " + ((IntIterator) it).nextInt());
            }
            return arrayList;
        }

        public final List getSectorNames() {
            return CollectionsKt.listOf("Sector 1", "Sector 2", "Sector 3", "Sector 4", "Sector 5");
        }

        public final List getEngineNames() {
            return CollectionsKt.listOf("Eng 1", "Eng 2", "Eng 3", "Eng 4");
        }
    }

    /**
     * Gets the [DataMetaInformation] for the given [gameId].
     */
    public DataMetaInformation getInformation(int presetId, Context context);

}
