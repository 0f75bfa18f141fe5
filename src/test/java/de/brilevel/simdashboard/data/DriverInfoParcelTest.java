/*
 * Round-trips a DataStore built by Game44DataMapper from a Forza telemetry message, and a
 * DriverInfo filled by hand, through an Android Parcel using their $$Parcelable wrappers. Each
 * test writes the object, rewinds the parcel to position 0, and reads it back. It then checks that
 * the copy is a distinct but equal object, spot-checks fields, and confirms that reading used up
 * exactly the bytes written. The parcel is recycled in a finally block, even when an assertion
 * fails.
 */
package de.brilevel.simdashboard.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import telemetry.Game44DataMapper;
import telemetry3.ForzaH4Message;

/**
 * A DataStore filled by a telemetry mapper, and a driver entry filled the way
 * DataStore.updateWithExt1Data fills it, come back unchanged from a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DriverInfoParcelTest {

    @Test
    public void dataStoreFilledByAMapperSurvivesAParcel() {
        // The asserted outputs below match these inputs arithmetically: a (3, 4) velocity is 5
        // m/s, which is 18 km/h; 19.62 is twice 9.81; and 212 °F is 100 °C.
        ForzaH4Message.TelemetryData data = new ForzaH4Message.TelemetryData()
                .setCurrentEngineRpm(6543f).setEngineMaxRpm(8000f).setVelocityX(3f).setVelocityZ(4f)
                .setAccelerationX(19.62f).setAccelerationZ(-9.81f)
                .setGear(4).setLapNumber(2).setRacePosition(5).setCarClass(4).setTireTempFrontLeft(212f)
                .setBestLap(92.5f).setIsRaceOn(1);
        DataStore store = Game44DataMapper.createDataStore(7, new ForzaH4Message()
                .setSourceIpAddress("192.168.0.9").setTelemetryData(data), 44);

        // obtain takes a parcel from the shared pool, which is why it must be recycled afterwards.
        Parcel parcel = Parcel.obtain();
        try {
            new DataStore$$Parcelable(store).writeToParcel(parcel, 0);
            // Without rewinding, reading would start at the end of the data just written.
            parcel.setDataPosition(0);
            DataStore back = DataStore$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();

            // assertNotSame shows that a new instance was built, and assertEquals depends on
            // DataStore's equals.
            assertNotSame(store, back);
            assertEquals(store, back);
            assertEquals(6543f, back.mRpm(), 0f);
            assertEquals(18f, back.mSpeed(), 1e-4f);
            assertEquals(-2f, back.mGForceX(), 1e-4f);
            assertEquals(4, back.mGear());
            assertEquals(3, back.mCurrentLap());
            assertEquals("S1", back.mCarClass());
            assertEquals(100f, back.mTyreTempFrontLeft(), 1e-3f);
            assertEquals("192.168.0.9", back.mSenderIp());
            // Equal size and position show that every field written was also read back.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void driverFilledByTheMapperSurvivesAParcel() {
        DriverInfo info = new DriverInfo();
        // The flags byte combines two bits, and mGameDriverName is null to check that a null
        // string survives the round trip.
        info.mX(120.5f).mY(-33.25f).mFlags((byte) (DriverInfo.INPITS_OFFSET | DriverInfo.ISPLAYER_OFFSET))
                .mRacePosition(3).mLapDistance(1875.5f).mCurrentLap(7).mDriverId(12).mPenalties(2)
                .mSpeed(18.5f).mDriverName("Driver 12").mGameDriverName(null);
        info.mNumPitStops = 1;
        // 4711 is the message id stored with the sector, which is read back through mSectorMsgId.
        info.setSector((byte) 2, 4711);
        info.setLastLapTime(92.125f, 4710);

        Parcel parcel = Parcel.obtain();
        try {
            new DriverInfo$$Parcelable(info).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            DriverInfo back = DriverInfo$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();

            assertNotSame(info, back);
            assertEquals(info, back);
            assertEquals(4711, back.mSectorMsgId());
            assertEquals(92.125f, back.mLastLapTime(), 0f);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
        } finally {
            parcel.recycle();
        }
    }
}
