/*
 * Checks two paths that both follow a game's sector flags. One is the item list ItemFilters offers
 * for a game. The other is a saved list, read from JSON and pruned by DashboardItem.filterBy.
 */
package app.items;

import static org.junit.Assert.assertEquals;

import app.util.FlagSet;

import android.content.Context;

import de.brilevel.simdashboard.model.DashboardItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The lap table offers and keeps only the columns whose sectors the game reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemFiltersTest {

    /**
     * Reduces items to their indexes, in list order, so a whole list compares in one assertEquals.
     */
    private static List<Integer> indexes(List<DashboardItem> items) {
        List<Integer> result = new ArrayList<>();
        for (DashboardItem item : items) result.add(item.getIndex());
        return result;
    }

    @Test
    public void columnsFollowTheGamesSectorFlags() {
        Context context = RuntimeEnvironment.getApplication();
        // Game 13 reports sectors 1 to 4, game 0 no sectors at all.
        List<DashboardItem> offered = ItemFilters.filterItems(context, 13, new FlagSet(13));
        // The expected list skips only indexes 6 and 12, so for these flags the filter drops
        // exactly those two items.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 13, 14, 15, 16), indexes(offered));
        // Position 5 holds index 5, so its value is compared with the resource string rather than
        // a literal text.
        assertEquals(context.getString(de.brilevel.simdashboard.R.string.lapdata_sector4), offered.get(5).getValue());

        List<DashboardItem> saved = DashboardItem.fromJson(
                "[{\"id\":0,\"name\":\"D_F\"},{\"id\":2,\"name\":\"D_F\"},{\"id\":6,\"name\":\"D_F\"},{\"id\":7,\"name\":\"D_F\"}]", true);
        // filterBy prunes the list in place. With the flags of game 0, the saved ids 2 and 6 go,
        // while 0 and 7 stay.
        DashboardItem.filterBy(saved, new FlagSet(0), 0);
        assertEquals(List.of(0, 7), indexes(saved));
    }
}
