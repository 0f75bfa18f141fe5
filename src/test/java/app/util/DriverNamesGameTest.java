/*
 * Calls the per-game static lookups of DriverNamesGame68, 71, 75 and 83 and the shared DataHelper
 * for tracks, tyre compounds, driver names, team names and colours. It then builds two event
 * objects on a hand-filled message and checks their text. The unknown ids tested here give "", -1
 * or a text built from the number.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.brilevel.simdashboard.data.ExtendedDriverInfo;

import f1.telemetry.F123Message;
import f1.telemetry.F125Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** The per-game lookups of the F1 2021-2025 telemetry ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DriverNamesGameTest {

    @Test
    public void tracksOfTheNewerGamesAndTheSharedOnes() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Jeddah Corniche Circuit", DriverNamesGame75.getTrackVariant(29));
        assertEquals("Silverstone Circuit (Short)", DriverNamesGame68.getTrackVariant(22));
        assertEquals("Miami", DataHelper.getTrackLocation(context, 30));
        // The reversed layouts of F1 25 are placed at their circuit's town.
        assertEquals(DriverNamesGame83.getTrackLocation(context, 26), DriverNamesGame83.getTrackLocation(context, 41));
        // Id 99 has no variant and gives "".
        assertEquals("", DriverNamesGame71.getTrackVariant(99));
        // A null context gives "" for the location, even for id 30, which resolves when a context
        // is given.
        assertEquals("", DriverNamesGame71.getTrackLocation(null, 30));
    }

    @Test
    public void visualCompoundsMapByFormula() {
        // Visual id 16 gives 3 here but 0 in game 71 with a second argument of 2, so the mapping
        // depends on the game and that argument.
        assertEquals(3, DriverNamesGame68.getTyreCompound(16, 0));
        assertEquals(7, DriverNamesGame83.getTyreCompound(8, 0));
        assertEquals(2, DriverNamesGame71.getTyreCompound(19, 2));
        assertEquals(0, DriverNamesGame71.getTyreCompound(16, 2));
        // The unmapped visual id 42 gives 0.
        assertEquals(0, DriverNamesGame75.getTyreCompound(42, 0));
    }

    @Test
    public void driverNamesAndCodes() {
        assertEquals("O. Piastri", new DriverNamesGame75().getDriverName(112, 0));
        assertEquals("L. Hamilton", new DataHelper().getDriverName(7, 0));
        // Id 255 is formatted as "Player 255" instead of a name.
        assertEquals("Player 255", new DriverNamesGame83().getDriverName(255, 0));
        ExtendedDriverInfo info = new ExtendedDriverInfo();
        info.mDriverId = 10;
        assertEquals("HUL", DriverNamesGame75.getDisplayName(info));
        info.mDriverId = 7;
        assertEquals("HAM", DriverNamesGame75.getDisplayName(info));
        info.mDriverId = 255;
        // Without a code for id 255, the display name falls back to the id as text.
        assertEquals("255", DriverNamesGame75.getDisplayName(info));
        // A null info gives "".
        assertEquals("", DriverNamesGame68.getDisplayName(null));
        // Surrounding spaces do not keep a placeholder name from matching.
        assertTrue(DriverNamesGame83.isPlaceholderName(" player "));
        assertFalse(DriverNamesGame83.isPlaceholderName("HAMILTON"));
    }

    @Test
    public void networkSeatsTeamsAndColours() {
        F125Message.ParticipantData human = new F125Message.ParticipantData().setDriverId(255).setTeamId(1).setRaceNumber(44);
        // With the flag true, the human seat's 255 becomes -1; with false, the raw id passes
        // through.
        assertEquals(-1, DriverNamesGame83.getDriverId(human, true));
        assertEquals(255, DriverNamesGame83.getDriverId(human, false));
        // A replacement id comes only with true and a second argument of 0, here 7; the other two
        // cases give -1.
        assertEquals(7, DriverNamesGame83.getReplacementDriverId(true, 0, human));
        assertEquals(-1, DriverNamesGame83.getReplacementDriverId(true, 2, human));
        assertEquals(-1, DriverNamesGame83.getReplacementDriverId(false, 0, human));
        assertEquals("AlphaTauri", DriverNamesGame75.getTeamName(6));
        assertEquals("Sauber", DriverNamesGame83.getTeamName(9));
        assertEquals("ART Grand Prix", DriverNamesGame71.getTeamName(110));
        HashMap<Integer, Integer> colors = new DriverNamesGame83().getTeamColors();
        // Key 10001 holds the same colour as key 7.
        assertEquals(colors.get(10001), colors.get(7));
        // Key 10006 holds the colour DataHelper gives team 6.
        assertEquals(Integer.valueOf(new DataHelper().getTeamColor(6)), colors.get(10006));
    }

    @Test
    public void eventTextsNameTheCars() {
        F123Message message = new F123Message();
        message.setPacketBase(new F123Message.PacketHeader());
        // There are 22 slots, but only 0 and 1 are filled and the rest stay null.
        F123Message.ParticipantData[] cars = new F123Message.ParticipantData[22];
        cars[0] = new F123Message.ParticipantData().setName("VERSTAPPEN").setRaceNumber(1);
        // The name is blank, so the event texts must name this car through driver id 7 and race
        // number 44.
        cars[1] = new F123Message.ParticipantData().setName("").setDriverId(7).setRaceNumber(44);
        message.setParticipantsData(new F123Message.PacketParticipantsData().setParticipants(cars));

        F123Message.RaceWinnerEvent winner = new F123Message.RaceWinnerEvent(message);
        winner.setCarIndex(1);
        // load reads the names from the message, so the car index is set before it.
        winner.load(message);
        assertEquals("Racewinner: L. Hamilton (Car 44)", winner.getName());

        F123Message.PenaltyEvent penalty = new F123Message.PenaltyEvent(message);
        // The other-car index 255 lies outside the 22 slots and does not appear in the title.
        penalty.setPenaltyType(4).setInfringementType(7).setLapNumber(5).setCarIndex(0).setOtherCarIndex(255);
        penalty.load(message);
        assertEquals("Time penalty: Corner cutting gained time (Lap 5)", penalty.getName());
        // The title combines car 0's stored name with its race number 1.
        assertEquals("VERSTAPPEN (Car 1)", penalty.getTitle());
    }
}
