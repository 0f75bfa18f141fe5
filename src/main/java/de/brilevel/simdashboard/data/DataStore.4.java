package de.brilevel.simdashboard.data;

import java.util.List;
import java.util.zip.CRC32;

import app.util.ByteWriter;
import org.parceler.Parcel;

/**
 * Stores all data points for a single point in time
 */
@Parcel
public class DataStore {

    /**
     * Car data bit flags, decoded by the boolean getters below
     */
    byte mCarData;
    /**
     * Bits read by the getters: 0 TC active, 1 ESP active, 2 P2P available, 3 P2P active, 4 KERS
     * charging, 5 wheel ground speed, 6 current lap time invalid, 7 in pit lane.
     */
    byte mCarData2;
    /**
     * Bits read by the getters: 0 session has fixed time, 1 extra lap, 2 ABS/TC absolute override,
     * 3 ignition, 4 starter engine, 5 engine running, 6 left blinker, 7 right blinker.
     */
    byte mCarDataDataStore3;
    /**
     * Only bit 0 is read, meaning the speedometer speed comes from the game.
     */
    byte mCarDataDataStore4;

    float mThrottle01;
    float mBrake01;
    float mClutch01;

    float mTyrePressureFrontLeftBAR;
    float mTyrePressureFrontRightBAR;
    float mTyrePressureRearLeftBAR;
    float mTyrePressureRearRightBAR;

    float mFuelLevel;

    float mFuelCapacity;

    int mTyreRadius;
    byte mTyreCompound;
    byte mBrakeBias;
    byte mFuelMix;

    byte mEngineDamage;
    byte mAeroDamage;
    byte mFrontLeftWingDamage;
    byte mFrontRightWingDamage;
    byte mRearWingDamage;
    byte mGearBoxDamage;
    byte mExhaustDamage;
    byte mAbs;
    byte mTC;

    byte mCurrentSector;

    float mTimeSector1;
    float mTimeSector2;
    float mTimeSector3;
    float mTimeSector4;
    float mTimeSector5;
    float mBestSector1Time;
    float mBestSector2Time;
    float mBestSector3Time;
    float mBestSector4Time;
    float mBestSector5Time;

    float mTyreTempFrontLeftOutside;
    float mTyreTempFrontLeftInside;
    float mTyreTempFrontRightInside;
    float mTyreTempFrontRightOutside;
    float mTyreTempRearLeftOutside;
    float mTyreTempRearLeftInside;
    float mTyreTempRearRightInside;
    float mTyreTempRearRightOutside;

    byte mSector1TimeType,mSector2TimeType,mSector3TimeType,mSector4TimeType;

    float mEventTime;

    float mFastestSessionTimeSector1;
    float mFastestSessionTimeSector2;
    float mFastestSessionTimeSector3;
    @Aliases.FieldAlias( field="mLapDistance" ) float mLapDistance;


    byte mConfigured; //Flags about configured fields


    /**
     * Starts at 0 so a store that never receives these values still serializes zeros.
     */
    float mFuelPressureKpa = 0;
    float mTurboPressure = 0;
    float mMaxTurboPressure;

    float mSteering;
    @Aliases.FieldAlias( field="mGForceX" ) float mGForceX;
    @Aliases.FieldAlias( field="mGForceZ" ) float mGForceZ;
    @Aliases.FieldAlias( field="mBrakeTempFrontLeft" ) float mBrakeTempFrontLeft;
    @Aliases.FieldAlias( field="mBrakeTempFrontRight" ) float mBrakeTempFrontRight;
    @Aliases.FieldAlias( field="mBrakeTempRearLeft" ) float mBrakeTempRearLeft;
    @Aliases.FieldAlias( field="mBrakeTempRearRight" ) float mBrakeTempRearRight;
    float mTyreTempFrontLeft, mTyreTempFrontRight, mTyreTempRearLeft,mTyreTempRearRight;

    float mRemainingErs;
    float mKersInput;
    float mKers;
    float mWheelRotFrontLeft,mWheelRotFrontRight,mWheelRotRearLeft,mWheelRotRearRight;

    @Aliases.FieldAlias( field="mTrackLength" ) float mTrackLength;

    long mLastTimingCompResetTimestamp;

    float mNormalizedPos;

    //timing computer
    @Aliases.FieldAlias( field="mCurrentPos" ) int mCurrentPos;
    @Aliases.FieldAlias( field="mCurrentLap" ) int mCurrentLap;
    int mMaxPos;
    int mMaxLaps;

    @Aliases.FieldAlias( field="mCurrentLapTime" ) float mCurrentLapTime;
    float mLastLapTime;
    float mDeltaAhead;
    float mDeltaBehind;
    float mBestLapTime;
    float mBestTimeDelta;

    float mOilPressureKpa; //kPa
    float mOilTempCelsius;
    float mWaterPressureKpa;
    float mWaterTempCelsius;

    //Tyre state
    float mTyreWearFrontLeft;
    float mTyreWearFrontRight;
    float mTyreWearRearLeft;
    float mTyreWearRearRight;

    float mTyreDirtLevelFrontLeft;
    float mTyreDirtLevelFrontRight;
    float mTyreDirtLevelRearLeft;
    float mTyreDirtLevelRearRight;

    float mAmbientTemp;
    float mTrackTemp;

    @Aliases.FieldAlias( field="mRpm" ) float mRpm;
    @Aliases.FieldAlias( field="mMaxRpm" ) float mMaxRpm;
    @Aliases.FieldAlias( field="mSpeed" ) float mSpeed;
    byte mProtocolVersion; //Protocol version byte
    int mMsgId;

    byte mSessionType;

    @Aliases.FieldAlias( field="mGear" ) byte mGear;

    int mGameId;

    long mTimestamp;

    boolean isEmpty; //data store indicates empty data

    float mCurrentTime;

    float mSessionBestTime;

    int mCurrentFlag;

    int mSafetyCarStatus; //Safety Car Status

    byte mNumberOfSectors;

    @Aliases.FieldAlias( field="mX" ) float mX; //Position
    @Aliases.FieldAlias( field="mY" ) float mY;
    @Aliases.FieldAlias( field="mZ" ) float mZ;
    @Aliases.FieldAlias( field="mTrack" ) float mTrack;

    /**
     * Returned as is by getExtendedDriverInfo, so callers share this list. It is not part of
     * getBytes.
     */
    List<ExtendedDriverInfo> mExtendedDriverInfo;


    public boolean getAbsActive(){
        return (mCarData & 0b00001000) == 0b00001000;
    }

    public boolean getAbsTCAbsoluteOverride(){
        return (mCarDataDataStore3 & 0b00000100) == 0b00000100;
    }

    /**
     * Sectors are numbered 1 to 5. Any other number returns 0 instead of failing.
     */
    public float getBestSectorTime(int sector){
        switch(sector){
            case 1:
                return mBestSector1Time();
            case 2:
                return mBestSector2Time();
            case 3:
                return mBestSector3Time();
            case 4:
                return mBestSector4Time();
            case 5:
                return mBestSector5Time();
        }
        return 0;
    }

    /**
     * Serializes this data store, followed by a CRC32 of the written bytes
     */
    public byte[] getBytes() {
        // The write order below is the wire layout. Readers depend on each field's position, so
        // insert, drop or reorder a write only together with the matching reader. The CRC is
        // appended after the last write.
        ByteWriter bw = new ByteWriter(370);
        // Leading constant 1 byte, written before the protocol version.
        bw.writeByte((byte) 1);
        bw.writeByte(mProtocolVersion);
        bw.writeChar(mMsgId);
        // The cast keeps only the low 8 bits of the game id, so 300 would be sent as 44.
        bw.writeByte((byte) mGameId);

        bw.writeByte(mConfigured);
        bw.writeFloat(mRpm);
        bw.writeFloat(mMaxRpm);
        bw.writeFloat(mSpeed);
        bw.writeLong(mTimestamp);
        bw.writeByte(mGear);
        bw.writeByte(mCarData);
        bw.writeFloat(mTurboPressure);
        bw.writeFloat(mMaxTurboPressure);

        // Throttle, brake and clutch go through float01toByte, one byte each, unlike the
        // neighbouring float fields.
        bw.writeByte(float01toByte(mThrottle01));
        bw.writeByte(float01toByte(mBrake01));
        bw.writeByte(float01toByte(mClutch01));
        bw.writeFloat(mSteering);
        bw.writeFloat(mGForceX);
        bw.writeFloat(mGForceZ);
        bw.writeFloat(mBrakeTempFrontLeft);
        bw.writeFloat(mBrakeTempFrontRight);
        bw.writeFloat(mBrakeTempRearLeft);
        bw.writeFloat(mBrakeTempRearRight);
        bw.writeFloat(mTyreTempFrontLeft);
        bw.writeFloat(mTyreTempFrontRight);
        bw.writeFloat(mTyreTempRearLeft);
        bw.writeFloat(mTyreTempRearRight);

        bw.writeFloat(mTyreDirtLevelFrontLeft);
        bw.writeFloat(mTyreDirtLevelFrontRight);
        bw.writeFloat(mTyreDirtLevelRearLeft);
        bw.writeFloat(mTyreDirtLevelRearRight);

        // Position, laps and their maxima are written as shorts, not as the full ints held here.
        bw.writeShort(mCurrentPos);
        bw.writeShort(mMaxPos);
        bw.writeFloat(mTrackTemp);
        bw.writeFloat(mAmbientTemp);
        bw.writeShort(mCurrentLap);
        bw.writeShort(mMaxLaps);

        bw.writeFloat(mCurrentLapTime);
        bw.writeFloat(mLastLapTime);
        bw.writeFloat(mBestLapTime);
        bw.writeFloat(mDeltaAhead);
        bw.writeFloat(mDeltaBehind);

        bw.writeFloat(mTyreWearFrontLeft);
        bw.writeFloat(mTyreWearFrontRight);
        bw.writeFloat(mTyreWearRearLeft);
        bw.writeFloat(mTyreWearRearRight);

        bw.writeFloat(mOilTempCelsius);
        bw.writeFloat(mOilPressureKpa);
        bw.writeFloat(mWaterTempCelsius);
        bw.writeFloat(mWaterPressureKpa);
        bw.writeFloat(mFuelPressureKpa);
        bw.writeFloat(mFuelLevel);
        bw.writeFloat(mFuelCapacity);

        bw.writeFloat(mTrackLength);
        bw.writeFloat(mLapDistance);
        // Only sectors 1 and 2 are written here. Sectors 3 to 5 and all best sector times follow
        // later, after the sector count.
        bw.writeFloat(mTimeSector1);
        bw.writeFloat(mTimeSector2);

        bw.writeFloat(mEventTime);
        bw.writeByte(mAbs);
        bw.writeByte(mTC);
        bw.writeByte(mEngineDamage);
        bw.writeByte(mAeroDamage);
        bw.writeFloat(mKers);

        bw.writeFloat(mX);
        bw.writeFloat(mY);
        bw.writeFloat(mZ);
        bw.writeFloat(mTrack);

        // Empty stores are sent as 2 and filled ones as 1, so neither value is ever 0.
        bw.writeByte(isEmpty ? (byte) 2 : 1);
        bw.writeByte(mNumberOfSectors);
        bw.writeByte(mCurrentSector);
        bw.writeFloat(mTimeSector3);
        bw.writeFloat(mTimeSector4);
        bw.writeFloat(mTimeSector5);
        bw.writeFloat(mBestSector1Time);
        bw.writeFloat(mBestSector2Time);
        bw.writeFloat(mBestSector3Time);
        bw.writeFloat(mBestSector4Time);
        bw.writeFloat(mBestSector5Time);

        bw.writeByte(mSessionType);
        bw.writeChar(mCurrentFlag);
        bw.writeFloat(mTyreTempFrontLeftOutside);
        bw.writeFloat(mTyreTempFrontLeftInside);
        bw.writeFloat(mTyreTempFrontRightInside);
        bw.writeFloat(mTyreTempFrontRightOutside);
        bw.writeFloat(mTyreTempRearLeftOutside);
        bw.writeFloat(mTyreTempRearLeftInside);
        bw.writeFloat(mTyreTempRearRightInside);
        bw.writeFloat(mTyreTempRearRightOutside);

        bw.writeFloat(mNormalizedPos);
        bw.writeByte(mCarData2);

        bw.writeFloat(mBestTimeDelta);

        // Remaining ERS and KERS input are sent as single bytes through float01toByte, not as
        // floats.
        bw.writeByte(float01toByte(mRemainingErs));
        bw.writeByte(float01toByte(mKersInput));
        bw.writeFloat(mWheelRotFrontLeft);
        bw.writeFloat(mWheelRotFrontRight);
        bw.writeFloat(mWheelRotRearLeft);
        bw.writeFloat(mWheelRotRearRight);
        bw.writeChar(mTyreRadius);
        bw.writeByte(mTyreCompound);
        bw.writeByte(mBrakeBias);

        bw.writeByte(mFuelMix);
        bw.writeByte(mFrontLeftWingDamage);
        bw.writeByte(mFrontRightWingDamage);
        bw.writeByte(mRearWingDamage);
        bw.writeByte(mGearBoxDamage);
        bw.writeByte(mExhaustDamage);
        bw.writeFloat(mSessionBestTime);
        bw.writeFloat(mCurrentTime);
        bw.writeFloat(mFastestSessionTimeSector1);
        bw.writeFloat(mFastestSessionTimeSector2);
        bw.writeFloat(mFastestSessionTimeSector3);
        bw.writeFloat(mTyrePressureFrontLeftBAR);
        bw.writeFloat(mTyrePressureFrontRightBAR);
        bw.writeFloat(mTyrePressureRearLeftBAR);
        bw.writeFloat(mTyrePressureRearRightBAR);

        // Taken before the CRC is written, so the checksum covers only the bytes written so far.
        byte[] data = bw.getBuffer();

        // CRC for data blob, 32 bit
        CRC32 crc = new CRC32();
        // The length is the writer position, not the buffer length, so any unused capacity is
        // excluded from the checksum.
        crc.update(data, 0, bw.getPosition());
        // getValue() holds an unsigned 32-bit value in a long. The int cast keeps exactly those 32
        // bits, which can make the stored int negative.
        bw.writeInt((int) crc.getValue());

        return bw.getBuffer();
    }

    public int getCurrentLap(){
        return mCurrentLap;
    }

    public boolean getDrsActive(){
        return (mCarData & 0b00100000) == 0b00100000;
    }

    /**
     * DRS active implies available, so this is true whenever getDrsActive() is true, even if the
     * available bit (0x10) is clear.
     */
    public boolean getDrsAvailable(){
        return getDrsActive() || (mCarData & 0b00010000) == 0b00010000;
    }

    public boolean getESPActive(){
        return (mCarData2 & 0b00000010) == 0b00000010;
    }

    public boolean getEngineWarningOn(){
        return (mCarData & 0b00000010) == 0b00000010;
    }

    public List<ExtendedDriverInfo> getExtendedDriverInfo(){
        return this.mExtendedDriverInfo;
    }

    public float getFastestSessionSectorTime(int sectorId){
        return getFastestSessionSectorTime(sectorId,true);
    }

    public float getFastestSessionSectorTimeRaw(int sectorId){
        return getFastestSessionSectorTime(sectorId,false);
    }


    public int getGameId(){
        return mGameId;
    }

    public boolean getHandbreakOn(){
        return (mCarData & 0b00000001) == 0b00000001;
    }

    public boolean getHasExtraLap(){
        return (mCarDataDataStore3 & 0b00000010) == 0b00000010;
    }

    public boolean getHasSpeedoSpeedByGame(){
        return (mCarDataDataStore4 & 0b00000001) == 0b00000001;
    }

    public boolean getHeadlightOn(){
        return (mCarData & 0b00000100) == 0b00000100;
    }

    public boolean getIsBlinkerLeftOn(){
        return (mCarDataDataStore3 & 0b01000000) == 0b01000000;
    }

    public boolean getIsBlinkerRightOn(){
        return (mCarDataDataStore3 & 0b10000000) == 0b10000000;
    }

    public boolean getIsCurrentLapTimeInvalid(){
        return (mCarData2 & 0b01000000) == 0b01000000;
    }

    public boolean getIsEngineRunning(){
        return (mCarDataDataStore3 & 0b00100000) == 0b00100000;
    }

    public boolean getIsIgnitionOn(){
        return (mCarDataDataStore3 & 0b00001000) == 0b00001000;
    }

    public boolean getIsInPitLane(){
        return (mCarData2 & 0b10000000) == 0b10000000;
    }

    public boolean getIsStarterEngineOn(){
        return (mCarDataDataStore3 & 0b00010000) == 0b00010000;
    }

    public boolean getIsWheelGroundSpeed(){
        return (mCarData2 & 0b00100000) == 0b00100000;
    }

    public boolean getKersActive(){
        // Bit 7 of a byte. Sign extension on promotion to int does not matter, because the mask
        // keeps only 0x80.
        return (mCarData & 0b10000000) == 0b10000000;
    }

    public boolean getKersCharging(){
        return (mCarData2 & 0b00010000) == 0b00010000;
    }

    /**
     * Current lap completed in percent
     * @return Percent clamped to 0-100
     */
    public int getLapCompletedPercent(){
       // Truncates rather than rounds, so a ratio of 0.999 gives 99 and 100 appears only at a full
       // ratio of 1.
       int percent = (int)(getLapCompletedRatio() * 100);
       if (percent > 100) return 100;
       if (percent < 0) return 0;
       return percent;
    }

    /**
     * Current lap completed as ratio
     * @return Ratio 0 = lap started, 1 = lap completed
     */
    public float getLapCompletedRatio(){
        // Both guards avoid dividing by a zero or near-zero track length. Any position below 0.01
        // counts as the lap start.
        if (mTrackLength < 0.01f || mNormalizedPos < 0.01f) return 0;
        // Capped at 1 so a position past the track length still reads as a completed lap. For
        // example, 2500 / 5000 gives 0.5.
        return Math.min(mNormalizedPos / mTrackLength, 1f);
    }

    public float getLastLapTime(){
        return mLastLapTime;
    }

    public long getLastTimingCompResetTimestamp(){
        return mLastTimingCompResetTimestamp;
    }

    public boolean getP2PActive(){
        return (mCarData2 & 0b00001000) == 0b00001000;
    }

    public boolean getP2PAvailable(){
        return (mCarData2 & 0b00000100) == 0b00000100;
    }

    public boolean getPitLimiterOn(){
        return (mCarData & 0b01000000) == 0b01000000;
    }

    public int getSafetyCarStatus(){
        return mSafetyCarStatus;
    }

    /**
     * Sectors are numbered 1 to 5. Any other number returns 0 instead of failing.
     */
    public float getSectorTime(int sector) {
        switch(sector){
            case 1:
                return mTimeSector1();
            case 2:
                return mTimeSector2();
            case 3:
                return mTimeSector3();
            case 4:
                return mTimeSector4();
            case 5:
                return mTimeSector5();
        }
        return 0;
    }

    public byte getSectorTimeType(int sector){
        ModelData.getInstance().addFlag(1);
        switch(sector){
            case 1:
                return mSector1TimeType;
            case 2:
                return mSector2TimeType;
            case 3:
                return mSector3TimeType;
            case 4:
                return mSector4TimeType;
            case 5:
                return mSector5TimeType;
        }
        return 0;
    }

    public boolean getSessionHasFixedTime(){
        return (mCarDataDataStore3 & 0b00000001) == 0b00000001;
    }

    public float getSpeedometerSpeed(){
        if (!mHasSpeedoSpeed){
            return mSpeed;
        } else {
            return mSpeedoSpeed;
        }
    }

    public long getStartOfProcessingUnixTime(){
        return startOfProcessingUnixTime;
    }

    public boolean getTCActive(){
        return (mCarData2 & 0b00000001) == 0b00000001;
    }

    public float getTrack(){
        return mTrack;
    }

    public float getTrackLength(){
        return mTrackLength;
    }
}
