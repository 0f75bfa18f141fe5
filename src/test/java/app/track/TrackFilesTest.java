/*
 * Saves a three-point track through the same task the recorder uses, then lists the tracks for
 * game 5 and game 6 and reads the file back. It checks that the name, the scale, the point count
 * and the last point survive the round trip. Only game 5 lists the file, so the listing filters on
 * the game id that buildFileName puts into the name.
 */
package app.track;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.brilevel.simdashboard.model.Bounds;
import de.brilevel.simdashboard.model.LabeledItem;
import de.brilevel.simdashboard.model.PointSeries;
import de.brilevel.simdashboard.model.TrackData;

/** A recorded track is saved encrypted, then listed for its game and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackFilesTest {

    @Test
    public void savedTrackIsListedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        List<TrackData> points = new ArrayList<>();
        // Each TrackData takes a distance, x and y; the third point is the one read back and
        // checked below.
        points.add(new TrackData(10, 1.5f, -2.0f));
        points.add(new TrackData(20, 3.0f, 4.25f));
        points.add(new TrackData(30, -7.0f, 8.0f));

        // TrackRecorder names the file for game 5, track 2, length 4500 m and saves it to tmp_maps.
        String name = TrackFiles.buildFileName(5, 2, 4500.0f);
        new SaveTrackTask(context).saveTrack(new SaveRequest(new PointSeries(points, new Bounds(), 1.5f), "tmp_maps", name));

        // The count of exactly one relies on the test application's storage starting without track
        // files.
        ArrayList entries = TrackFiles.listTrackEntries(context, 5);
        assertEquals(1, entries.size());
        assertEquals(name, ((LabeledItem) entries.get(0)).getName());
        assertEquals(0, TrackFiles.listTrackEntries(context, 6).size());

        PointSeries read = TrackFiles.loadTrack(context, name, false);
        // The scale comes back from the file rather than from the points: the 1.5 was passed to
        // PointSeries on its own.
        assertEquals(1.5f, read.getScale(), 0.001f);
        assertEquals(3, read.getPointCount());
        TrackData last = (TrackData) read.getPoints().get(2);
        assertEquals(30, last.getDistance());
        assertEquals(-7.0f, last.getPosx(), 0.001f);
        assertEquals(8.0f, last.getPosy(), 0.001f);
    }
}
