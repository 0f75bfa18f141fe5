/*
 * Converts one received PcMessage into a newly built DataStore for the dashboard by copying and
 * rescaling telemetry values, repacking car-flag bits into two flag bytes and building one
 * DriverInfo per participant. The single static method reads the message's telemetry data and
 * optional participant strings from top to bottom, fills the store field by field and returns it.
 * The only state kept between calls is the previous kers value, so each result depends on the call
 * before it, and calls from several threads share that one value.
 */
package telemetry;

import app.util.DashboardUtils;
import app.bytes.AppContext;
import app.net.PcMessage;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;

/**
 * Declared abstract and holding only static members, so it is used through its static method
 * rather than instantiated.
 */
public abstract class ProjectCarsDataStoreMapper {
    /**
     * Kers value from the previous call. It starts at 0, so on the first call the drop bit is set
     * only if kers is negative.
     */
    private static int previousKers = 0;

    /**
     * Needs a non-null message whose telemetry data is non-null, because both are dereferenced
     * without checks. gameVersion is stored as the message id and passed to every DriverInfo's
     * setSector. Null or too-short arrays leave their fields unset instead of failing.
     */
    public static DataStore buildDataStore(int gameVersion, PcMessage localeInfo) {
        DataStore ds = new DataStore();

        ds.mMsgId(gameVersion);
        ds.isEmpty(false);
        ds.millisGameRunning(AppContext.getInstance().getMillisRunning(4, false, false, -1L, 3));

        ds.mProtocolVersion((byte) 0xF);
        ds.mGameId(4);

        ds.mRpm(localeInfo.getTelemetryData().getRpm());
        ds.mMaxRpm(localeInfo.getTelemetryData().getMaxRpm());
        // Any reported maximum below 4000, including 0, is replaced by 6000, so a zero or
        // implausibly low maximum never reaches the store.
        if (ds.mMaxRpm() < 4000) { //fallback
            ds.mMaxRpm(6000);
        }
        // Multiplying by 3.6 converts metres per second to km/h, so 50 m/s is stored as 180.
        ds.mSpeed(localeInfo.getTelemetryData().getSpeed() * 3.6f);

        // the gear is stored in the low four bits
        byte gear = (byte) (localeInfo.getTelemetryData().getGearData() & 0xF);
        // A low nibble of 15 is stored as -1, and 0 to 14 pass through unchanged. For example,
        // gearData 0x3F gives 15, which is stored as -1.
        if (gear == 15) {
            ds.mGear((byte) -1);
        } else {
            ds.mGear(gear);
        }

        // Each set bit of carFlags is moved to a different bit of the first car-data byte: 0x10 to
        // 0x08, 0x04 to 0x02, 0x01 to 0x04, 0x20 to 0x01 and 0x08 to 0x40. For example, carFlags
        // 0x15 produces 0x0E.
        int assists = localeInfo.getTelemetryData().getCarFlags();
        byte flags = (byte) 0x00;
        if ((assists & 0x10) != 0) {
            flags |= 0x08;
        }

        if ((assists & 0x04) != 0) {
            flags |= 0x02;
        }
        if ((assists & 0x01) != 0) {
            flags |= 0x04;
        }

        if ((assists & 0x20) != 0) {
            flags |= 0x01;
        }

        if ((assists & 0x08) != 0) {
            flags |= 0x40;
        }

        // set when the kers value dropped since the previous call
        if (localeInfo.getTelemetryData().getKers() < previousKers) {
            flags |= 0x80;
        }
        // Stored only after the comparison, so the next call tests against this call's value.
        // Moving this line earlier would compare the value with itself and never set the bit.
        previousKers = localeInfo.getTelemetryData().getKers();
        ds.mCarData(flags);

        // The same local is reused for the second flag byte. carFlags 0x40 becomes 0x02 and 0x80
        // becomes 0x01, with 0x40 added while the indicator is on and 0x80 when any of the low
        // three status bits is set.
        flags = (byte) 0x00;
        if ((assists & 0x40) != 0) {
            flags |= 0x02;
        }
        if ((assists & 0x80) != 0) {
            flags |= 0x01;
        }

        if (localeInfo.getTelemetryData().isIndicatorOn()) {
            flags |= 0x40;
        }
        if ((localeInfo.getTelemetryData().getStatusBits() & 0x07) > 0) {
            flags |= 0x80;
        }
        ds.mCarData2(flags);

        ds.mKers(localeInfo.getTelemetryData().getKers());
        // Pedals are divided by 255 and steering by 127, so a throttle of 128 gives about 0.502
        // and a steering value of 127 gives 1.0.
        ds.mThrottle01(localeInfo.getTelemetryData().getThrottle() / 255.0f);
        ds.mBrake01(localeInfo.getTelemetryData().getBrake() / 255.0f);
        ds.mClutch01(localeInfo.getTelemetryData().getClutch() / 255.0f);
        ds.mSteering(localeInfo.getTelemetryData().getSteering() / 127.0f);

        // Only the first and third acceleration components are converted to g. A one- or
        // two-element array sets only X.
        float[] mAccSpeeds = localeInfo.getTelemetryData().getAcceleration();
        if (mAccSpeeds != null) {
            if (mAccSpeeds.length >= 1)
                ds.mGForceX((float) DataStore.MpSToGForce(mAccSpeeds[0]));
            if (mAccSpeeds.length >= 3)
                ds.mGForceZ((float) DataStore.MpSToGForce(mAccSpeeds[2]));
        }

        // Wear is stored as 100 minus the reported value, so 25 becomes 75. Arrays are read in
        // front-left, front-right, rear-left, rear-right order.
        if (localeInfo.getTelemetryData().getTyreWear() != null && localeInfo.getTelemetryData().getTyreWear().length >= 4) {
            ds.mTyreWearFrontLeft(100 - localeInfo.getTelemetryData().getTyreWear()[0]);
            ds.mTyreWearFrontRight(100 - localeInfo.getTelemetryData().getTyreWear()[1]);
            ds.mTyreWearRearLeft(100 - localeInfo.getTelemetryData().getTyreWear()[2]);
            ds.mTyreWearRearRight(100 - localeInfo.getTelemetryData().getTyreWear()[3]);
        }

        if (localeInfo.getTelemetryData().getBrakeTemps() != null && localeInfo.getTelemetryData().getBrakeTemps().length >= 4) {
            ds.mBrakeTempFrontLeft(localeInfo.getTelemetryData().getBrakeTemps()[0]);
            ds.mBrakeTempFrontRight(localeInfo.getTelemetryData().getBrakeTemps()[1]);
            ds.mBrakeTempRearLeft(localeInfo.getTelemetryData().getBrakeTemps()[2]);
            ds.mBrakeTempRearRight(localeInfo.getTelemetryData().getBrakeTemps()[3]);
        }

        if (localeInfo.getTelemetryData().getTyreTemps() != null && localeInfo.getTelemetryData().getTyreTemps().length >= 4) {
            ds.mTyreTempFrontLeft(localeInfo.getTelemetryData().getTyreTemps()[0]);
            ds.mTyreTempFrontRight(localeInfo.getTelemetryData().getTyreTemps()[1]);
            ds.mTyreTempRearLeft(localeInfo.getTelemetryData().getTyreTemps()[2]);
            ds.mTyreTempRearRight(localeInfo.getTelemetryData().getTyreTemps()[3]);
        }
        if (localeInfo.getTelemetryData().getWheelRotations() != null && localeInfo.getTelemetryData().getWheelRotations().length >= 4) {
            ds.mWheelRotFrontLeft(localeInfo.getTelemetryData().getWheelRotations()[0] * (-1));
            ds.mWheelRotFrontRight(localeInfo.getTelemetryData().getWheelRotations()[1] * (-1));
            ds.mWheelRotRearLeft(localeInfo.getTelemetryData().getWheelRotations()[2] * (-1));
            ds.mWheelRotRearRight(localeInfo.getTelemetryData().getWheelRotations()[3] * (-1));
        }

        // This index picks the participant whose position, lap and distance fill the store, and
        // the DriverInfo that gets flag 0x04 below.
        int viewedPart = localeInfo.getTelemetryData().getViewedParticipantIndex();
        PcMessage.ParticipantInfo[] participantInfoLapData = localeInfo.getTelemetryData().getParticipants();

        // A negative or out-of-range index, or missing participant data, sends control to the else
        // branch, which writes -1 placeholders for position, lap and distances.
        if (viewedPart >= 0 && participantInfoLapData != null && participantInfoLapData.length > viewedPart) {
            ds.mCurrentPos(participantInfoLapData[viewedPart].getRacePosition());
            ds.mCurrentLap(participantInfoLapData[viewedPart].getCurrentLap());
            ds.mNormalizedPos(participantInfoLapData[viewedPart].getLapDistance());
            ds.mLapDistance(participantInfoLapData[viewedPart].getLapDistance());

            float[] worldPositions = participantInfoLapData[viewedPart].getWorldPosition();
            // Only an exactly three-element position is copied, with the second and third
            // components swapped, so (10, 2, 30) gives X 10, Y 30 and Z 2.
            if (worldPositions != null && worldPositions.length == 3) {
                ds.mX(worldPositions[0]);
                ds.mY(worldPositions[2]);
                ds.mZ(worldPositions[1]);
            }

            // Source sectors 2 and 3 become 1 and 2, and anything else becomes 0. The sector 1
            // time is reported from source sector 2 onwards and the sector 2 time only in source
            // sector 3; both are zero otherwise.
            int setor = 0;
            int setorInt = participantInfoLapData[viewedPart].getCurrentSector();
            if (setorInt == 2) {
                setor = 1;
            } else if (setorInt == 3) {
                setor = 2;
            }

            if (setor >= 1) {
                ds.mTimeSector1(localeInfo.getTelemetryData().getSector1Time());
            } else {
                ds.mTimeSector1(0);
            }
            if (setor >= 2) {
                ds.mTimeSector2(localeInfo.getTelemetryData().getSector2Time());
            } else {
                ds.mTimeSector2(0);
            }
        } else {
            float emptyVal = -1.0f;
            ds.mNormalizedPos(emptyVal);
            ds.mLapDistance(emptyVal);
            ds.mCurrentPos(-1);
            ds.mCurrentLap(-1);
        }

        // The same count also sizes the DriverInfo array built below.
        int participantCount = localeInfo.getTelemetryData().getParticipantCount();
        ds.mMaxPos(participantCount);
        // When participant strings are missing, empty strings are stored instead of nulls.
        if (localeInfo.getParticipantInfoStrings() != null) {
            ds.mCarName(localeInfo.getParticipantInfoStrings().getCarName());
            ds.mTrackLocation(localeInfo.getParticipantInfoStrings().getTrackLocation());
            ds.mTrackVariant(localeInfo.getParticipantInfoStrings().getTrackVariant());
        } else {
            ds.mCarName("");
            ds.mTrackLocation("");
            ds.mTrackVariant("");
        }
        // Both neighbour names start empty and are filled only when the loop finds a driver one
        // place ahead of or behind the viewed car.
        ds.mDriverNameBehind("");
        ds.mDriverNameAhead("");

        PcMessage.ParticipantInfoStrings participantInfoStrings = localeInfo.getParticipantInfoStrings();
        // DriverInfos are built only when the count is positive and no larger than the participant
        // array, so participantInfoLapData[i] stays in bounds. Otherwise an empty array is stored.
        if (participantInfoLapData != null && participantInfoLapData.length > 0 && participantCount > 0 && participantCount <= participantInfoLapData.length) {
            DriverInfo[] dI = new DriverInfo[participantCount];
            for (int i = 0; i < dI.length; i++) {
                dI[i] = new DriverInfo();
                // The loop index is a provisional id, replaced by the name's hash code whenever a
                // name exists at the same index.
                dI[i].mDriverId(i);
                dI[i].mRacePosition(participantInfoLapData[i].getRacePosition());
                if (participantInfoStrings != null && participantInfoStrings.getDriverNames() != null
                        && participantInfoStrings.getDriverNames().length > i) {
                    String driver = DashboardUtils.safeString(participantInfoStrings.getDriverNames()[i]);
                    dI[i].mDriverName(driver);
                    dI[i].mDriverId(driver.hashCode());
                    // With the viewed car 5th, the driver in 4th becomes the name ahead and the
                    // one in 6th the name behind. If the viewed data was missing, the current
                    // position is -1, so positions -2 and 0 are tested.
                    if (dI[i].mRacePosition == ds.mCurrentPos() - 1) {
                        ds.mDriverNameAhead(driver);
                    }
                    if (dI[i].mRacePosition == ds.mCurrentPos() + 1) {
                        ds.mDriverNameBehind(driver);
                    }
                }

                // X and Y take the first and third world components, matching the axis swap used
                // for the viewed car.
                if (participantInfoLapData[i].getWorldPosition() != null && participantInfoLapData[i].getWorldPosition().length >= 3) {
                    dI[i].mX(participantInfoLapData[i].getWorldPosition()[0]);
                    dI[i].mY(participantInfoLapData[i].getWorldPosition()[2]);
                }
                byte diFlags = 0;
                // Bit 0x04 marks the viewed participant, and 0x10 is added when the participant
                // reports its status flag.
                if (i == viewedPart) {
                    diFlags |= 0x04;
                }
                if (participantInfoLapData[i].hasStatusFlag()) {
                    diFlags |= 0x10;
                }
                // Source sectors 2, 3 and 4 become 1, 2 and 3, and any other value becomes 0. In
                // source sector 3 the participant's sector time is recorded as its sector 1 time,
                // and in source sector 4 as its sector 2 time.
                int s = 0;
                int setorApi = participantInfoLapData[i].getCurrentSector();
                switch (setorApi) {
                    case 2:
                        s = 1;
                        break;
                    case 3: {
                        s = 2;
                        dI[i].mTimeSector1(participantInfoLapData[i].getSectorTime());
                    }
                    break;
                    case 4: {
                        s = 3;
                        dI[i].mTimeSector2(participantInfoLapData[i].getSectorTime());
                    }
                    break;
                }
                dI[i].setSector((byte) s, gameVersion);
                dI[i].mFlags(diFlags);
                dI[i].mLapDistance(participantInfoLapData[i].getLapDistance());
                dI[i].mCurrentLap(participantInfoLapData[i].getCurrentLap());
            }
            ds.mDriverInfo(dI);
        } else {
            ds.mDriverInfo(new DriverInfo[] {});
            ds.mSessionBestTime(0);
        }

        // Session states are grouped: 1 and 2 become 1, 3 becomes 2, 4 and 5 become 3, 6 becomes
        // 4, and any other state becomes 0.
        int sessionType = localeInfo.getTelemetryData().getSessionState();
        switch (sessionType) {
            case 1:
            case 2 :
                ds.mSessionType((byte) 1);
                break;
            case 3 :
                ds.mSessionType((byte) 2);
                break;
            case 4:
            case 5:
                ds.mSessionType((byte) 3);
                break;
            case 6:
                ds.mSessionType((byte) 4);
                break;
            default:
                ds.mSessionType((byte) 0);
                break;
        }

        // Flag codes are remapped rather than copied: 3 becomes 5, 4 and 5 both become 3, 1, 2, 6
        // and 7 keep their values, and everything else becomes 0.
        int flag = localeInfo.getTelemetryData().getFlag();
        switch (flag) {
            case 1:
                ds.mCurrentFlag(1);
                break;
            case 2:
                ds.mCurrentFlag(2);
                break;
            case 3:
                ds.mCurrentFlag(5);
                break;
            case 4:
            case 5:
                ds.mCurrentFlag(3);
                break;
            case 6:
                ds.mCurrentFlag(6);
                break;
            case 7:
                ds.mCurrentFlag(7);
                break;
            default:
                ds.mCurrentFlag(0);
                break;
        }

        float wheelrotations[] = localeInfo.getTelemetryData().getWheelRotations();
        if (wheelrotations != null && wheelrotations.length >= 4) {
            ds.mWheelRotFrontLeft(wheelrotations[0]);
            ds.mWheelRotFrontRight(wheelrotations[1]);
            ds.mWheelRotRearLeft(wheelrotations[2]);
            ds.mWheelRotRearRight(wheelrotations[3]);
        }

        ds.mAmbientTemp(localeInfo.getTelemetryData().getAmbientTemp());
        ds.mTrackTemp(localeInfo.getTelemetryData().getTrackTemp());
        // Any positive weather level is reported as condition 5, and zero or below as 2.
        if (localeInfo.getTelemetryData().getWeatherLevel() > 0) {
            ds.mWeatherConditions((byte) 5);
        } else {
            ds.mWeatherConditions((byte) 2);
        }

        // Wind direction components are divided by 127 to give about -1 to 1, and wind speed is
        // doubled, so a raw 10 is stored as 20.
        ds.mWindDirectionX(localeInfo.getTelemetryData().getWindDirectionX() / 127.0f);
        ds.mWindDirectionY(localeInfo.getTelemetryData().getWindDirectionY() / 127.0f);
        ds.mWindSpeed(localeInfo.getTelemetryData().getWindSpeed() * 2.0f);

        ds.mMaxLaps(localeInfo.getTelemetryData().getMaxLaps());
        // The running lap time is reported only while the game state equals 2, clamped at 0 like
        // the last and best lap times.
        if (localeInfo.getTelemetryData().getGameState() == 2) {
            ds.mCurrentLapTime(Math.max(localeInfo.getTelemetryData().getCurrentTime(), 0));
        } else {
            ds.mCurrentLapTime(0);
        }
        ds.mLastLapTime(Math.max(localeInfo.getTelemetryData().getLastLapTime(), 0));
        ds.mBestLapTime(Math.max(localeInfo.getTelemetryData().getBestLapTime(), 0));
        ds.mDeltaAhead(localeInfo.getTelemetryData().getDeltaAhead());
        ds.mDeltaBehind(localeInfo.getTelemetryData().getDeltaBehind());
        ds.mOilTempCelsius(localeInfo.getTelemetryData().getOilTemp());
        ds.mOilPressureKpa(localeInfo.getTelemetryData().getOilPressure());

        ds.mWaterTempCelsius(localeInfo.getTelemetryData().getWaterTemp());
        ds.mWaterPressureKpa(localeInfo.getTelemetryData().getWaterPressure());

        ds.mFuelPressureKpa(localeInfo.getTelemetryData().getFuelPressure());
        ds.mFuelLevel(localeInfo.getTelemetryData().getFuelLevel());
        ds.mFuelCapacity(localeInfo.getTelemetryData().getFuelCapacity());

        ds.mTrackLength(localeInfo.getTelemetryData().getTrackLength());

        // an event time of -1 means none is reported, so the current time is used instead
        boolean userUnfinishedRace = Math.abs(localeInfo.getTelemetryData().getEventTime() - (-1.0f)) > 0.01f;

        ds.mCurrentTime(localeInfo.getTelemetryData().getCurrentTime());
        // The 0.01 tolerance means a reported -1.005 also counts as no event time and falls back
        // to the current time.
        ds.mEventTime(userUnfinishedRace ? localeInfo.getTelemetryData().getEventTime() : localeInfo.getTelemetryData().getCurrentTime());

        // Damage values are narrowed with a plain byte cast, which keeps only the low eight bits.
        ds.mEngineDamage((byte) localeInfo.getTelemetryData().getEngineDamage());
        ds.mAeroDamage((byte) localeInfo.getTelemetryData().getAeroDamage());

        // Each call returns a new DataStore; only the kers value carries over to the next call.
        return ds;
    }

}
