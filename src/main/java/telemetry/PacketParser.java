package telemetry;

import app.bytes.AppContext;
import app.bytes.BufferReader;

import de.brilevel.simdashboard.data.DataStore;

/**
 * Decodes one binary telemetry packet into a new DataStore. Fields are read strictly in wire
 * order. Each size check is the running byte total once its block has been read, so reads inside a
 * block cannot be reordered and new blocks can only go at the end.
 */
public abstract class PacketParser {

    /**
     * Only the bytes from receivePos up to receivePacketLen count. A packet under 206 bytes reads
     * no fields, yet its game time is still resolved at the end from whatever game id and message
     * id the store then holds.
     */
    public static DataStore parsePacket(byte[] data, int receivePos, int receivePacketLen) {
        final DataStore dataStore = new DataStore();

        final int packetSize = receivePacketLen - receivePos;
        final BufferReader reader = new BufferReader(data, receivePos);
        // Fields are present depending on the packet size
        if (packetSize >= 206) {
            // 206 bytes covers exactly the header and core fields, from the protocol byte through
            // the KERS float.
            dataStore.isEmpty(false);
            dataStore.mProtocolVersion(reader.readByte());//Protocol version
            dataStore.mMsgId(reader.readUShort());//Message ID
            dataStore.mGameId(reader.readByte());//Game id
            dataStore.mConfigured(reader.readByte());//Configured flag

            dataStore.mRpm(reader.readFloat());//Current RPM
            // Any reading under 4000, such as 0 or 3999, is replaced by 6000, while 4000 itself is
            // kept.
            dataStore.mMaxRpm(reader.readFloat());//Maximum rotations of the engine
            //Avoid having a zero that makes problems
            if (dataStore.mMaxRpm() < 4000)
                dataStore.mMaxRpm(6000f);

            dataStore.mSpeed(reader.readFloat());//Speed in km/h

            dataStore.mSessionTimeRemaining(reader.readFloat());
            dataStore.mSessionRunningTime(reader.readFloat());

            dataStore.mGear(reader.readByte());//The current gear
            dataStore.mCarData(reader.readByte());

            dataStore.mTurboPressure(reader.readFloat());//current boost or turbo pressure
            dataStore.mMaxTurboPressure(reader.readFloat());//max boost or turbo pressure

            //Throttle, brake and clutch (all 0 ... 1f)
            //From protocol version 18 on the values use the full byte range
            if (dataStore.mProtocolVersion() >= 18) {
                // Version 18 and later go through byteToFloat01, and older versions through
                // byte100ToFloat01. Either branch reads three bytes, so the offset is the same.
                dataStore.mThrottle01(DataStore.byteToFloat01(reader.readByte()));
                dataStore.mBrake01(DataStore.byteToFloat01(reader.readByte()));
                dataStore.mClutch01(DataStore.byteToFloat01(reader.readByte()));
            }
            else {
                dataStore.mThrottle01(DataStore.byte100ToFloat01(reader.readByte()));
                dataStore.mBrake01(DataStore.byte100ToFloat01(reader.readByte()));
                dataStore.mClutch01(DataStore.byte100ToFloat01(reader.readByte()));
            }

            dataStore.mSteering(reader.readFloat());//steering

            dataStore.mGForceX(reader.readFloat());//X g-force
            dataStore.mGForceZ(reader.readFloat());//Z g-force

            dataStore.mBrakeTempFrontLeft(reader.readFloat());//front left brake temperature
            dataStore.mBrakeTempFrontRight(reader.readFloat());//front right brake temperature
            dataStore.mBrakeTempRearLeft(reader.readFloat());//rear left brake temperature
            dataStore.mBrakeTempRearRight(reader.readFloat());//rear right brake temperature

            dataStore.mTyreTempFrontLeft(reader.readFloat());//front left tyre temperature
            dataStore.mTyreTempFrontRight(reader.readFloat());//front right tyre temperature
            dataStore.mTyreTempRearLeft(reader.readFloat());//rear left tyre temperature
            dataStore.mTyreTempRearRight(reader.readFloat());//rear right tyre temperature

            dataStore.mTyreDirtLevelFrontLeft(reader.readFloat());
            dataStore.mTyreDirtLevelFrontRight(reader.readFloat());
            dataStore.mTyreDirtLevelRearLeft(reader.readFloat());
            dataStore.mTyreDirtLevelRearRight(reader.readFloat());

            //Miscellaneous data
            dataStore.mCurrentPos(reader.readShort()); //Position
            dataStore.mMaxPos(reader.readShort()); //Max-Position
            dataStore.mTrackTemp(reader.readFloat());//track temperature
            dataStore.mAmbientTemp(reader.readFloat());//ambient temperature

            //Laps & Time
            dataStore.mCurrentLap(reader.readShort());//Current lap
            dataStore.mMaxLaps(reader.readShort());//Maximum Laps of the race/session

            //Negative lap times become 0
            dataStore.mCurrentLapTime(Math.max(reader.readFloat(), 0f));
            // A lap time of -1, for example, is stored as 0.
            dataStore.mLastLapTime(Math.max(reader.readFloat(), 0f));
            dataStore.mBestLapTime(Math.max(reader.readFloat(), 0f));

            dataStore.mDeltaAhead(reader.readFloat());//delta time to car ahead
            dataStore.mDeltaBehind(reader.readFloat());//delta time to car behind

            //Tyre wear
            dataStore.mTyreWearFrontLeft(reader.readFloat());//front left tyre wear
            dataStore.mTyreWearFrontRight(reader.readFloat());//front right tyre wear
            dataStore.mTyreWearRearLeft(reader.readFloat());//rear left tyre wear
            dataStore.mTyreWearRearRight(reader.readFloat());//rear right tyre wear

            //Temperature and pressures
            dataStore.mOilTempCelsius(reader.readFloat());//engine oil temperature in °C
            dataStore.mOilPressureKpa(reader.readFloat());//engine oil pressure in kPa
            dataStore.mWaterTempCelsius(reader.readFloat());//engine water temperature in °C

            dataStore.mWaterPressureKpa(reader.readFloat());//engine Water pressure in kPa
            dataStore.mFuelPressureKpa(reader.readFloat());//engine Fuel pressure in kPa

            dataStore.mFuelLevel(reader.readFloat());//Fuel level
            dataStore.mFuelCapacity(reader.readFloat());//Fuel capacity

            dataStore.mTrackLength(reader.readFloat());//Track length in meters
            dataStore.mLapDistance(reader.readFloat());//distance driven in current lap

            dataStore.mTimeSector1(reader.readFloat());
            dataStore.mTimeSector2(reader.readFloat());

            dataStore.mEventTime(reader.readFloat());

            dataStore.mAbs(reader.readByte());//ABS level
            dataStore.mTC(reader.readByte());//TC level

            dataStore.mEngineDamage(reader.readByte());//engine damage
            dataStore.mAeroDamage(reader.readByte());//aero damage

            dataStore.mKers(reader.readFloat());//KERS
        }

        // Adds 16 bytes of position and track data: 206 + 16 = 222.
        if (packetSize >= 222) {
            dataStore.mX(reader.readFloat());//X position of the car
            dataStore.mY(reader.readFloat());//Y position of the car
            dataStore.mZ(reader.readFloat());//Z position of the car
            dataStore.mTrack(reader.readFloat());
        }

        if (packetSize >= 223) {
            // Byte value 2 marks the packet as empty and overrides the false set in the core
            // block. Any other value leaves it non-empty.
            dataStore.isEmpty(reader.readByte() == 2);
        }

        // Two bytes, eight floats and one byte: 223 + 35 = 258.
        if (packetSize >= 258) {
            dataStore.mNumberOfSectors(reader.readByte());
            dataStore.mCurrentSector(reader.readByte());

            dataStore.mTimeSector3(reader.readFloat());
            dataStore.mTimeSector4(reader.readFloat());
            dataStore.mTimeSector5(reader.readFloat());
            dataStore.mBestSector1Time(reader.readFloat());
            dataStore.mBestSector2Time(reader.readFloat());
            dataStore.mBestSector3Time(reader.readFloat());
            dataStore.mBestSector4Time(reader.readFloat());
            dataStore.mBestSector5Time(reader.readFloat());

            dataStore.mSessionType(reader.readByte());
        }

        if (packetSize >= 260) {
            dataStore.mCurrentFlag(reader.readUShort());
        }

        // Inside and outside swap order between left and right tyres, and the reads must keep that
        // order.
        if (packetSize >= 292) {
            dataStore.mTyreTempFrontLeftOutside(reader.readFloat());
            dataStore.mTyreTempFrontLeftInside(reader.readFloat());

            dataStore.mTyreTempFrontRightInside(reader.readFloat());
            dataStore.mTyreTempFrontRightOutside(reader.readFloat());

            dataStore.mTyreTempRearLeftOutside(reader.readFloat());
            dataStore.mTyreTempRearLeftInside(reader.readFloat());

            dataStore.mTyreTempRearRightInside(reader.readFloat());
            dataStore.mTyreTempRearRightOutside(reader.readFloat());
        }

        // 296 = 292 plus one float.
        if (packetSize >= 296) {
            dataStore.mNormalizedPos(reader.readFloat());
        }
        else {
            // No normalized position in the packet, fall back to the lap distance
            dataStore.mNormalizedPos(dataStore.mLapDistance());
        }

        // 303 = 296 + 1 + 4 + 1 + 1.
        if (packetSize >= 303) {
            dataStore.mCarData2(reader.readByte());
            dataStore.mBestTimeDelta(reader.readFloat());
            dataStore.mRemainingErs(DataStore.byteToFloat01(reader.readByte()));
            dataStore.mKersInput(DataStore.byteToFloat01(reader.readByte()));
        }

        if (packetSize >= 321) {
            dataStore.mWheelRotFrontLeft(reader.readFloat());
            dataStore.mWheelRotFrontRight(reader.readFloat());
            dataStore.mWheelRotRearLeft(reader.readFloat());
            dataStore.mWheelRotRearRight(reader.readFloat());
            // The tyre radius takes 2 bytes, which closes the block at 321.
            dataStore.mTyreRadius(reader.readUShort()); // UInt16
        }

        if (packetSize >= 329) {
            dataStore.mTyreCompound(reader.readByte());

            dataStore.mBrakeBias(reader.readByte());
            dataStore.mFuelMix(reader.readByte());

            dataStore.mFrontLeftWingDamage(reader.readByte());
            dataStore.mFrontRightWingDamage(reader.readByte());
            dataStore.mRearWingDamage(reader.readByte());

            dataStore.mGearBoxDamage(reader.readByte());
            dataStore.mExhaustDamage(reader.readByte());
        }

        if (packetSize >= 333) {
            dataStore.mSessionBestTime(reader.readFloat());
        }

        if (packetSize >= 337) {
            dataStore.mCurrentTime(reader.readFloat());
        }
        if (packetSize >= 349) {
            dataStore.mFastestSessionTimeSector1(reader.readFloat());
            dataStore.mFastestSessionTimeSector2(reader.readFloat());
            dataStore.mFastestSessionTimeSector3(reader.readFloat());
        }

        if (packetSize >= 365) {
            dataStore.mTyrePressureFrontLeftBAR(reader.readFloat());
            dataStore.mTyrePressureFrontRightBAR(reader.readFloat());
            dataStore.mTyrePressureRearLeftBAR(reader.readFloat());
            dataStore.mTyrePressureRearRightBAR(reader.readFloat());
        }

        if (packetSize >= 366) {
            dataStore.mOriginalGameId(reader.readByte());
        }

        if (packetSize >= 370) {
            dataStore.mWeatherConditions(reader.readByte());
            // A signed byte divided by 127 gives about -1 to 1. -127 gives -1, while -128 gives
            // about -1.008.
            dataStore.mWindDirectionX(reader.readRawByte()/127f); // Wind Direction from -127 to 127
            dataStore.mWindDirectionY(reader.readRawByte()/127f); // Wind Direction from -127 to 127

            // An unsigned byte divided by 2.55 gives 0 to 100, so 255 becomes 100 and 128 about
            // 50.2.
            dataStore.mWindSpeed(reader.readUnsignedByte()/2.55f); // 0 - 255 scaled
        }

        if (packetSize >= 376) {
            dataStore.mTC2(reader.readByte());
            dataStore.mThrottleShape(reader.readByte());
            dataStore.mAntiRollbarFront(reader.readByte());
            dataStore.mAntiRollbarRear(reader.readByte());
            dataStore.mWeightJackerLeft(reader.readRawByte());
            dataStore.mWeightJackerRight(reader.readRawByte());
        }

        if (packetSize >= 377) {
            dataStore.mCarDataDataStore3(reader.readByte());
        }

        // 389 = 377 + two floats + 4 skipped bytes.
        if (packetSize >= 389) {
            dataStore.mYawNorth(reader.readFloat());
            // Fuel per lap is always read so the offset stays right, then zeroed below for older
            // versions.
            dataStore.mFuelPerLap(reader.readFloat());

            // Fuel per lap is not used before protocol version 34
            if (dataStore.mProtocolVersion() < 34) {
                dataStore.mFuelPerLap(0);
            }
            // 4 byte padding
            reader.skip(4);
        }

        if (packetSize >= 401) {
            dataStore.mOptimalTimeDelta(reader.readFloat());
            dataStore.mSessionBestTimeDelta(reader.readFloat());
            dataStore.mSessionOptimalTimeDelta(reader.readFloat());
        }

        if (packetSize >= 402) {
            dataStore.mNumberOfSessionResets(reader.readByte());
        }

        // 407 = 402 + 1 + 4.
        if (packetSize >= 407) {
            dataStore.mCarDataDataStore4(reader.readByte());
            dataStore.mSpeedoSpeed(reader.readFloat());
            // Must stay after the speedo read, and is derived from getHasSpeedoSpeedByGame on this
            // store.
            dataStore.mHasSpeedoSpeed(dataStore.getHasSpeedoSpeedByGame());
        }

        //Set the game time in milliseconds
        dataStore.millisGameRunning(AppContext.getInstance().resolveGameTime(dataStore.mGameId(), false, false, dataStore.mMsgId(), 1));

        return dataStore;

    }
}
