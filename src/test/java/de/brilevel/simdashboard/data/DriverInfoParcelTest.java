package de.brilevel.simdashboard.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A driver entry filled the way DataStore.updateWithExt1Data fills it comes back unchanged from a
 * parcel, as DataStore's own parcel carries its drivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DriverInfoParcelTest {

    @Test
    public void driverFilledByTheMapperSurvivesAParcel() {
        DriverInfo info = new DriverInfo();
        info.mX(120.5f).mY(-33.25f).mFlags((byte) (DriverInfo.INPITS_OFFSET | DriverInfo.ISPLAYER_OFFSET))
                .mRacePosition(3).mLapDistance(1875.5f).mCurrentLap(7).mDriverId(12).mPenalties(2)
                .mSpeed(18.5f).mDriverName("Driver 12").mGameDriverName(null);
        info.mNumPitStops = 1;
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
