/*
 * Turns one F1 UDP TelemetryMessage into a DataStore, with game id 8 for the 2016 game and 33
 * otherwise. The game year decides the steering sign, the brake temperature units, the position
 * offset and how the engine-on bit is inferred. It also decides whether the per-car block with
 * tyres, damage and driver info is filled, which happens only for 2017. Static fields hold a start
 * time and a stable-speed counter across calls, so messages must arrive in order and every caller
 * shares that state.
 */
package telemetry;

import app.util.UnitConverter;
import app.util.DashboardUtils;
import app.bytes.AppContext;
import f1.telemetry.CarTelemetryData;
import f1.telemetry.TelemetryMessage;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;

public abstract class UdpDataMapper {
    /**
     * Zero means no start time is recorded. It is set when the pit state is near 2 and cleared
     * after 30 s if speed never became stable.
     */
    private static long startMillis = 0;

    /**
     * Number of consecutive calls whose speed lay in (0, 100] km/h and changed by less than 1.5
     * from the call before; any other call resets it to 0.
     */
    private static int stableSpeedCount = 0;
    private static float previousSpeed = 0;

    /**
     * f1Data and its telemetry are dereferenced without checks, so neither may be null; previous
     * may be null.
     */
    public static DataStore buildDataStore(int msgId, TelemetryMessage f1Data, TelemetryMessage previous) {
        DataStore data = new DataStore();
        data.mMsgId(msgId);
        data.isEmpty(false);

        // Every year other than 2016 also sets a maximum of 20 positions.
        if (f1Data.getF1Game() == 2016)
            data.mGameId(8);
        else {
            data.mGameId(33);
            data.mMaxPos(20);
        }
        data.millisGameRunning(AppContext.getInstance().getRunningMillis(data.mGameId(), false, false, -1L, 3));
        data.mIsUdpGame(true);
        data.mSenderIp(f1Data.getSourceIpAddress());
        data.mProtocolVersion((byte) 18);
        data.mRpm(f1Data.getTelemetryData().getEngineRate());
        // A reported maximum at or below 0.01 is kept as is; otherwise 750 is added before
        // roundTo500, e.g. 11500 becomes roundTo500(12250). The next line replaces anything below
        // 4000, including the near-zero case, with 6000.
        data.mMaxRpm(f1Data.getTelemetryData().getMaxRpm() <= 0.01f ? f1Data.getTelemetryData().getMaxRpm() : DashboardUtils.roundTo500((int)(f1Data.getTelemetryData().getMaxRpm() + 750)));

        if (data.mMaxRpm() < 4000) data.mMaxRpm(6000);
        // Speed is multiplied by 3.6, e.g. 50 becomes 180, and the km/h limits further down test
        // this value.
        data.mSpeed(f1Data.getTelemetryData().getSpeed() * 3.6f);

        // Gear is cast to int. Then 1 maps to 0, zero or below maps to -1, and higher values drop
        // by one, e.g. 5 gives 4.
        int gear = (int) f1Data.getTelemetryData().getGear();
        if (gear == 1) data.mGear((byte) 0);
        else if (gear <= 0) data.mGear((byte) -1);
        else data.mGear((byte) (gear - 1));

        data.mWheelRotFrontLeft(f1Data.getTelemetryData().getWheelSpeedFl());
        data.mWheelRotFrontRight(f1Data.getTelemetryData().getWheelSpeedFr());
        data.mWheelRotRearLeft(f1Data.getTelemetryData().getWheelSpeedBl());
        data.mWheelRotRearRight(f1Data.getTelemetryData().getWheelSpeedBr());

        data.mTyrePressureFrontLeftBAR(UnitConverter.convert(8, 6, f1Data.getTelemetryData().getWheelsPressureFrontLeft()));
        data.mTyrePressureFrontRightBAR(UnitConverter.convert(8, 6, f1Data.getTelemetryData().getWheelsPressureFrontRight()));
        data.mTyrePressureRearLeftBAR(UnitConverter.convert(8, 6, f1Data.getTelemetryData().getWheelsPressureRearLeft()));
        data.mTyrePressureRearRightBAR(UnitConverter.convert(8, 6, f1Data.getTelemetryData().getWheelsPressureRearRight()));

        data.mX(f1Data.getTelemetryData().getX());
        data.mY(f1Data.getTelemetryData().getY());
        data.mZ(f1Data.getTelemetryData().getZ());
        data.mTrack(f1Data.getTelemetryData().getTrackNumber());

        data.mThrottle01(f1Data.getTelemetryData().getThrottle());
        data.mBrake01(f1Data.getTelemetryData().getBrake());
        data.mClutch01(f1Data.getTelemetryData().getClutch());
        data.mSteering(f1Data.getTelemetryData().getSteer());
        //invert steering for 2016 and 2017 games
        if (f1Data.getF1Game() == 2016 || f1Data.getF1Game() == 2017)
            data.mSteering(data.mSteering() * -1);

        data.mGForceX(f1Data.getTelemetryData().getGforceLat());
        // Longitudinal force is negated and lateral force is copied unchanged.
        data.mGForceZ(-f1Data.getTelemetryData().getGforceLon());

        // Only the 2016 game passes brake temperatures through KelvinToCelsius; later years store
        // them unchanged.
        if (f1Data.getF1Game() == 2016) {
            data.mBrakeTempFrontLeft(DataStore.KelvinToCelsius(f1Data.getTelemetryData().getBrakesTempFrontLeft()));
            data.mBrakeTempFrontRight(DataStore.KelvinToCelsius(f1Data.getTelemetryData().getBrakesTempFrontRight()));
            data.mBrakeTempRearLeft(DataStore.KelvinToCelsius(f1Data.getTelemetryData().getBrakesTempRearLeft()));
            data.mBrakeTempRearRight(DataStore.KelvinToCelsius(f1Data.getTelemetryData().getBrakesTempRearRight()));
        }
        else {
            data.mBrakeTempFrontLeft(f1Data.getTelemetryData().getBrakesTempFrontLeft());
            data.mBrakeTempFrontRight(f1Data.getTelemetryData().getBrakesTempFrontRight());
            data.mBrakeTempRearLeft(f1Data.getTelemetryData().getBrakesTempRearLeft());
            data.mBrakeTempRearRight(f1Data.getTelemetryData().getBrakesTempRearRight());
        }

        data.mCurrentPos((int) f1Data.getTelemetryData().getCarPosition());
        // Lap is shifted by one, so lap 0 is reported as lap 1.
        data.mCurrentLap((int) f1Data.getTelemetryData().getLap() + 1);
        data.mMaxLaps((int) f1Data.getTelemetryData().getTotalLaps());
        data.mCurrentLapTime(f1Data.getTelemetryData().getLapTime());
        data.mLastLapTime(f1Data.getTelemetryData().getLastLapTime());

        // The float session type snaps to 0, 1, 2 or 3 within 0.01, e.g. 2.005 gives 2. Values
        // such as 1.5 or 4 match no branch and leave the session type unset.
        float sessionType = f1Data.getTelemetryData().getSessionType();
        if(sessionType <= 0.01f) data.mSessionType((byte) 0);
        else if(Math.abs(sessionType - 3f) < 0.01f) data.mSessionType((byte) 3);
        else if(Math.abs(sessionType - 2f) < 0.01f) data.mSessionType((byte) 2);
        else if(Math.abs(sessionType - 1f) < 0.01f) data.mSessionType((byte) 1);

        TelemetryMessage previousMessage = previous;
        // A previous message from a different session type is discarded.
        if(previousMessage != null && Math.abs(f1Data.getTelemetryData().getSessionType() - previousMessage.getTelemetryData().getSessionType()) > 0.01f)
        {
            previousMessage = null;
        }

        // The start time is set only once, when the pit state is near 2 (in the pit area).
        if(startMillis == 0 && Math.abs(f1Data.getTelemetryData().getInPits() - 2f) < 0.01f)
        {
            startMillis = System.currentTimeMillis();
        }
        else if(startMillis != 0 && System.currentTimeMillis() - startMillis > 30000 && stableSpeedCount == 0)
        {
            startMillis = 0;
        }

        // E.g. 80 then 81 km/h raises the counter, 80 then 82 resets it, and a speed of 0 or above
        // 100 always resets it.
        if(data.mSpeed() > 0 && data.mSpeed() <= 100)
        {
            if(Math.abs(data.mSpeed() - previousSpeed) < 1.5f)
            {
                stableSpeedCount++;
            }
            else
            {
                stableSpeedCount = 0;
            }
        }
        else
        {
            stableSpeedCount = 0;
        }
        // Stored on every call, so the next comparison uses this frame even when the counter was
        // reset.
        previousSpeed = data.mSpeed();

        // Capacity goes through FuelKgToLiters for this field, but the fuel level below is a ratio
        // of the raw values.
        data.mFuelCapacity(DataStore.FuelKgToLiters(f1Data.getTelemetryData().getFuelCapacity()));

        byte carData = 0;
        if(f1Data.getF1Game() == 2016)
        {
            // For 2016 the car position is raised by one.
            data.mCurrentPos(data.mCurrentPos() + 1);

            // Engine on is inferred from at least 5 stable frames plus either a pit state in (0,
            // 2.1) or a start within the last 30 s. When startMillis is 0 the time test fails.
            if(stableSpeedCount >= 5 && ((f1Data.getTelemetryData().getInPits() > 0 && f1Data.getTelemetryData().getInPits() < 2.1f)
                || System.currentTimeMillis() - startMillis <= 30000))
            {
                carData |= (1 << 6);
            }
        }
        else
        {
            // Later years set the engine bit only when the pit value is exactly 1.
            if(f1Data.getTelemetryData().getInPits() == 1)
                carData |= (1 << 6); // engine on
        }

        // Bit 4 is DRS, bit 5 is the pit limiter and bit 3 is ABS, each set when its
        // flag is near 1.
        if (Math.abs(f1Data.getTelemetryData().getDrs() - 1f) < 0.01f) carData |= (1 << 4);
        if (Math.abs(f1Data.getTelemetryData().getPitLimiterStatus() - 1f) < 0.01f) carData |= (1 << 5);
        if (Math.abs(f1Data.getTelemetryData().getAntiLockBrakes() - 1f) < 0.01f) carData |= (1 << 3);
        data.mCarData(carData);

        // Fuel level is a fraction of capacity, e.g. 25 of 100 gives 0.25; a capacity of 0 or less
        // gives 0 instead of dividing.
        data.mFuelLevel(f1Data.getTelemetryData().getFuelCapacity() > 0 ? (f1Data.getTelemetryData().getFuelInTank() / f1Data.getTelemetryData().getFuelCapacity()) : 0);

        // The normalized position receives the raw lap distance here, not a 0 to 1 fraction.
        data.mNormalizedPos(f1Data.getTelemetryData().getLapDistance());
        data.mLapDistance(f1Data.getTelemetryData().getLapDistance());
        data.mTrackLength(f1Data.getTelemetryData().getTrackLength());
        data.mTimeSector1(f1Data.getTelemetryData().getSector1Time());
        data.mTimeSector2(f1Data.getTelemetryData().getSector2Time());

        byte carData2 = 0;
        // Bit 5 is always set and bit 6 marks an invalid lap for 2017 only. Bit 7 is added later
        // when the player car is in the pits.
        carData2 |= (1 << 5);
        if((f1Data.getF1Game() == 2017 && f1Data.getTelemetryData().getCurrentLapInvalid() == 1))
            carData2 |= (1 << 6);
        data.mCarData2(carData2);

        // 2017 messages of version 13 or later in session types 1 or 2 report the remaining
        // session time. Every other case reports the elapsed time, which also fills the current
        // time.
        if(f1Data.getF1Game() == 2017 && f1Data.getVersion() >= 13
                && (data.mSessionType() == 1 || data.mSessionType() == 2))
            data.mEventTime(f1Data.getTelemetryData().getSessionTimeLeft());
        else
            data.mEventTime(f1Data.getTelemetryData().getTime());

        data.mCurrentTime(f1Data.getTelemetryData().getTime());

        // Flags outside 1 to 4 are stored as 0, e.g. 5 or -1 becomes 0.
        int currentFlag = (int)f1Data.getTelemetryData().getVehicleFiaFlags();
        if(currentFlag > 0 && currentFlag <= 4)
            data.mCurrentFlag(currentFlag);
        else
            data.mCurrentFlag(0);

        // Tyres, damage, best times and driver info are filled only for the 2017 game.
        if(f1Data.getF1Game() == 2017)
        {
            data.mTyreTempFrontLeft(f1Data.getTelemetryData().getTyresTemperatureFrontLeft());
            data.mTyreTempFrontRight(f1Data.getTelemetryData().getTyresTemperatureFrontRight());
            data.mTyreTempRearLeft(f1Data.getTelemetryData().getTyresTemperatureRearLeft());
            data.mTyreTempRearRight(f1Data.getTelemetryData().getTyresTemperatureRearRight());

            // Wear is inverted, e.g. 30 becomes 70.
            data.mTyreWearFrontLeft(100 - f1Data.getTelemetryData().getTyresWearFrontLeft());
            data.mTyreWearFrontRight(100 - f1Data.getTelemetryData().getTyresWearFrontRight());
            data.mTyreWearRearLeft(100 - f1Data.getTelemetryData().getTyresWearRearLeft());
            data.mTyreWearRearRight(100 - f1Data.getTelemetryData().getTyresWearRearRight());

            // Compound index is raised by one.
            data.mTyreCompound((byte) (f1Data.getTelemetryData().getTyreCompound() + 1));
            data.mWaterTempCelsius(f1Data.getTelemetryData().getEngineTemperature());

            data.mBrakeBias((byte)f1Data.getTelemetryData().getFrontBrakeBias());
            data.mFuelMix((byte)f1Data.getTelemetryData().getFuelMix());

            data.mFrontLeftWingDamage((byte)f1Data.getTelemetryData().getFrontLeftWingDamage());
            data.mFrontRightWingDamage((byte)f1Data.getTelemetryData().getFrontRightWingDamage());
            data.mRearWingDamage((byte)f1Data.getTelemetryData().getRearWingDamage());
            data.mEngineDamage((byte)f1Data.getTelemetryData().getEngineDamage());
            data.mGearBoxDamage((byte)f1Data.getTelemetryData().getGearBoxDamage());
            data.mExhaustDamage((byte)f1Data.getTelemetryData().getExhaustDamage());

            //check game version of session data
            if(f1Data.getF1Game() < 2017)
            {
                data.mTyreCompound((byte) 8);
            }

            CarTelemetryData[] carData3 = f1Data.getTelemetryData().getCarData();
            // One slot per car, filled only when the game sends exactly 20 car entries; otherwise
            // an empty array is stored with a session best of 0.
            DriverInfo[] driverInfoData = new DriverInfo[20];

            if(previousMessage != null)
            {
                f1Data.getTelemetryData().getCarData();
            }

            if (carData3 != null && carData3.length == 20) {
                // Float.MAX_VALUE stands for no time yet. Only positive best laps can lower it,
                // and it becomes 0 after the loop if none did.
                float sessionBestTime = Float.MAX_VALUE;

                for(int i = 0; i < 20; i++)
                {
                    if(carData3[i].getBestLapTime() > 0 && carData3[i].getBestLapTime() < sessionBestTime)
                        sessionBestTime = carData3[i].getBestLapTime();

                    //write driverinfo array -> driver, position, sector, world and lap pos
                    DriverInfo info = new DriverInfo();
                    info.mDriverId(carData3[i].getDriverId());
                    info.mTeamId(carData3[i].getTeamId());
                    info.mRacePosition(carData3[i].getCarPosition());
                    // World Z goes into X and world X into Y.
                    info.mX(carData3[i].getWorldPositionZ());
                    info.mY(carData3[i].getWorldPositionX());

                    // Bit 0 marks any pit state of 1 or more, bit 1 a pit state of exactly 1, bit
                    // 4 an invalid lap and bit 2 the player car.
                    byte flags = 0;
                    if(carData3[i].getInPits() >= 1)
                        flags |= (1 << 0);

                    if(carData3[i].getInPits() == 1)
                        flags |= (1 << 1);

                    if(carData3[i].getCurrentLapInvalid() == 1)
                        flags |= (1 << 4);

                    // The player car sets bit 2 and supplies the best lap. If no
                    // index matches, the best lap time is left untouched.
                    if(i == f1Data.getTelemetryData().getPlayerCarIndex())
                    {
                        flags |= (1 << 2);
                        data.mBestLapTime(carData3[i].getBestLapTime());
                        // A player car in the pits also sets bit 7 of the session-wide second car
                        // data byte.
                        if(carData3[i].getInPits() >= 1)
                            data.mCarData2((byte) (data.mCarData2() | (1 << 7)));
                    }

                    byte sectorValue = 0;
                    // Sectors 0, 1 and 2 become 1, 2 and 3; any other value becomes 0.
                    switch(carData3[i].getSector())
                    {
                        case 0: sectorValue = 1; break;
                        case 1: sectorValue = 2; break;
                        case 2: sectorValue = 3; break;
                        default: sectorValue = 0; break;
                    }


                    // Sector and last lap time go through setters that also take msgId, unlike the
                    // other driver fields.
                    info.setSector(sectorValue, msgId);
                    info.mTimeSector1(carData3[i].getSector1Time());
                    info.mTimeSector2(carData3[i].getSector2Time());

                    info.mFlags(flags);
                    info.mLapDistance(carData3[i].getLapDistance());
                    info.mCurrentLap(carData3[i].getCurrentLapNum());
                    info.mPenalties(carData3[i].getPenalties());
                    info.setLastLapTime(carData3[i].getLastLapTime(), msgId);
                    info.mBestLapTime(carData3[i].getBestLapTime());
                    // Compound is raised by one, as for the player car above.
                    info.mTyreCompound(carData3[i].getTyreCompound() + 1);

                    if(f1Data.getF1Game() < 2017)
                        info.mTyreCompound(8);

                    driverInfoData[i] = info;
                }

                //session best time is zero when no lap time was set
                if(Math.abs(Float.MAX_VALUE - sessionBestTime) < 0.01f)
                    sessionBestTime = 0;

                data.mSessionBestTime(sessionBestTime);
                data.mDriverInfo(driverInfoData);
            }
            else
            {
                //no complete car data available
                driverInfoData = new DriverInfo[0];
                data.mDriverInfo(driverInfoData);
                data.mSessionBestTime(0);
            }
        }


        return data;
    }
}
