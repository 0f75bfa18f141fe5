package de.brilevel.simdashboard.data;
import java.util.HashMap;

import org.parceler.Parcel;

import mapping.FieldAlias;
import protocol.ByteReader;
import protocol.GameClock;

/**
 * Snapshot of one game's telemetry plus the ext data that the static updateWithExt methods merge
 * in, serialized through Parceler.
 */
@Parcel
public class DataStore {
    long millisGameRunning;
    int counterSinceGameStartOnThisScreen;
    int mGameId;
    int mDriverId;
    int mMsgId;
    float mHeading;
    long mTimestamp;
    boolean isEmpty;
    double eTorque;
    double ePower;
    double cFbed;
    @FieldAlias(field = "mSpeed")
    float mSpeed;
    @FieldAlias(field = "mRpm")
    float mRpm;
    @FieldAlias(field = "mMaxRpm")
    float mMaxRpm;
    @FieldAlias(field = "mGear")
    byte mGear;
    float mMaxTurboPressure;
    float mTurboPressure;
    float mThrottle01;
    float mClutch01;
    float mBrake01;
    float mSteering;
    @FieldAlias(field = "mGForceZ")
    float mGForceZ;
    @FieldAlias(field = "mGForceX")
    float mGForceX;
    byte mConfigured;
    @FieldAlias(field = "mBrakeTempRearRight")
    float mBrakeTempRearRight;
    @FieldAlias(field = "mBrakeTempRearLeft")
    float mBrakeTempRearLeft;
    @FieldAlias(field = "mBrakeTempFrontRight")
    float mBrakeTempFrontRight;
    @FieldAlias(field = "mBrakeTempFrontLeft")
    float mBrakeTempFrontLeft;
    float mTyreTempRearRight;
    float mTyreTempRearLeft;
    float mTyreTempFrontRight;
    float mTyreTempFrontLeft;
    float mTyreDirtLevelRearRight;
    float mTyreDirtLevelRearLeft;
    float mTyreDirtLevelFrontRight;
    float mTyreDirtLevelFrontLeft;
    int mMaxPos;
    @FieldAlias(field = "mCurrentPos")
    int mCurrentPos;
    float mTrackTemp;
    float mAmbientTemp;
    int mMaxLaps;
    @FieldAlias(field = "mCurrentLap")
    int mCurrentLap;
    float mDeltaBehind;
    float mDeltaAhead;
    float mBestLapTime;
    float mLastLapTime;
    @FieldAlias(field = "mCurrentLapTime")
    float mCurrentLapTime;
    float mTyreWearRearRight;
    float mTyreWearRearLeft;
    float mTyreWearFrontRight;
    float mTyreWearFrontLeft;
    float mWaterTempCelsius;
    float mOilPressureKpa;
    float mOilTempCelsius;
    float mFuelCapacity;
    float mFuelLevel;
    float mFuelPressureKpa;
    float mWaterPressureKpa;
    float mTyrePressureRearRightBAR;
    float mTyrePressureRearLeftBAR;
    float mTyrePressureFrontRightBAR;
    float mTyrePressureFrontLeftBAR;
    @FieldAlias(field = "mLapDistance")
    float mLapDistance;
    float mEventTime;
    @FieldAlias(field = "mX")
    float mX;
    @FieldAlias(field = "mY")
    float mY;
    @FieldAlias(field = "mTrackLength")
    float mTrackLength;
    float mTimeSector1;
    float mTimeSector2;
    float mTimeSector3;
    float mTimeSector4;
    float mTimeSector5;
    byte mAeroDamage;
    byte mEngineDamage;
    byte mTC;
    byte mAbs;
    float mBestSector1Time;
    float mBestSector2Time;
    float mBestSector3Time;
    float mBestSector4Time;
    float mBestSector5Time;
    float mBestSector1TimeExpiry;
    float mBestSector2TimeExpiry;
    float mBestSector3TimeExpiry;
    float mBestSector4TimeExpiry;
    float mBestSector5TimeExpiry;
    float mKers;
    byte mNumberOfSectors;
    float mBestTimeDelta;
    float mCurrentDeltaSpeed;
    int mCurrentFlag;
    byte mSessionType;
    float mNormalizedPos;
    byte mCarData2;
    byte mCarData;
    float mKersInput;
    float mRemainingErs;
    byte mBrakeBias;
    byte mExhaustDamage;
    byte mGearBoxDamage;
    byte mRearWingDamage;
    byte mFrontRightWingDamage;
    byte mFrontLeftWingDamage;
    byte mFuelMix;
    byte mTyreCompound;
    String mCarName;
    String mTrackLocation;
    String mTrackVariant;
    float mSessionBestTime;
    byte mCurrentSector;
    byte mCarDataDataStore3;
    byte mCarDataDataStore4;
    float mSessionRunningTime;
    float mSessionTimeRemaining;
    String mTyreCompoundStr;
    String mDriverNameAhead;
    String mDriverNameBehind;
    DriverInfo[] mDriverInfo;

    /**
     * Parses the per-driver position packet and rebuilds mDriverInfo from it. Returns null when
     * the packet belongs to another game.
     */
    public static DataStore updateWithExt1Data(DataStore store, byte[] data, int offset, int length) {
        ByteReader reader = new ByteReader(data, offset);
        byte version = reader.readByte();
        // Each flag gates fields in the wire layout. A packet older than a flag's version must not
        // have those bytes read, or every later field is misaligned.
        boolean hasLapData = version >= 15;
        boolean hasDriverId = version >= 16;
        boolean hasPenalties = version >= 18;
        boolean hasSectors = version >= 19;
        boolean hasPitStops = version >= 20;
        boolean hasSpeed = version >= 22;
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        // On a game id mismatch nothing in the store has been changed yet. Callers get null and
        // must drop the packet rather than use the result.
        if (store.mGameId() != gameId) {
            return null;
        }
        store.mMsgId = msgId;
        store.mConfigured = reader.readByte();
        store.mTimestamp = reader.readLong();
        store.millisGameRunning = GameClock.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
        int driverCount = reader.readUnsignedByte();
        if (driverCount > 0) {
            DriverInfo[] infos = new DriverInfo[driverCount];
            for (int i = 0; i < driverCount; i++) {
                float x = reader.readFloat();
                float y = reader.readFloat();
                DriverInfo info = new DriverInfo();
                info.mX(x);
                info.mY(y);
                info.mFlags(reader.readByte());
                info.mRacePosition(reader.readUnsignedByte());
                if (hasLapData) {
                    info.mLapDistance(reader.readFloat());
                    int currentLap = reader.readUnsignedShort();
                    // 65535 is the largest unsigned short and is stored as -1, the same value used
                    // when the packet has no lap data.
                    if (currentLap >= 65535) {
                        currentLap = -1;
                    }
                    info.mCurrentLap(currentLap);
                } else {
                    info.mLapDistance(0.0F);
                    info.mCurrentLap(-1);
                }
                if (hasDriverId) {
                    info.mDriverId(reader.readUnsignedByte());
                } else {
                    info.mDriverId(-1);
                }
                if (hasPenalties) {
                    info.mPenalties(reader.readUnsignedByte());
                } else {
                    info.mPenalties(0);
                }
                infos[i] = info;
            }
            // The sector, pit stop and speed blocks follow all per-driver records, in that order,
            // and each is present only from its version. Reading them out of order would shift
            // every later field.
            if (hasSectors) {
                for (int i = 0; i < driverCount; i++) {
                    infos[i].setSector((byte) reader.readUnsignedByte(), msgId);
                }
            }
            if (hasPitStops) {
                // each byte packs the pit stop counts of two drivers, 4 bits each
                int byteCount = driverCount % 2 == 0 ? driverCount / 2 : (driverCount + 1) / 2;
                int byteIndex = 0;
                int driverIndex = 0;
                // Low nibbles go to even driver indexes and high nibbles to odd ones. With 5
                // drivers, 3 bytes are read and the last byte's high nibble is ignored, because
                // index 5 does not exist.
                while (byteIndex < byteCount) {
                    byte packed = (byte) reader.readUnsignedByte();
                    byte lowNibble = (byte) (packed & 0xf);
                    // The packed value was widened to a signed byte, so a set top bit makes the
                    // shift carry sign bits; the mask drops them. Example: 0xA3 gives low nibble 3
                    // and high nibble 10, not -6.
                    byte highNibble = (byte) (packed >> 4 & 0xf);
                    if (driverCount > driverIndex) {
                        infos[driverIndex].mNumPitStops = lowNibble;
                    }
                    int nextDriverIndex = driverIndex + 1;
                    if (driverCount > nextDriverIndex) {
                        infos[nextDriverIndex].mNumPitStops = highNibble;
                    }
                    byteIndex++;
                    driverIndex += 2;
                }
            }
            if (hasSpeed) {
                for (int i = 0; i < driverCount; i++) {
                    int speed = reader.readUnsignedShort();
                    // The speed is sent as an unsigned 8.8 fixed-point value, so the range is 0 to
                    // just under 256. Example: 4736 / 256 = 18.5.
                    infos[i].mSpeed(speed / 256.0F);
                }
            }
            // The new array replaces the old one. Older per-driver state is carried over only for
            // driver ids present in both, and drivers missing from this packet are dropped. When
            // several entries share an id, as with -1 before version 16, the map keeps only the
            // last index, so every matching old entry merges into that one.
            if (store.mDriverInfo != null) {
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                for (int i = 0; i < driverCount; i++) {
                    indexByDriverId.put(infos[i].mDriverId, i);
                }
                int i = 0;
                while (true) {
                    DriverInfo[] oldInfos = store.mDriverInfo;
                    if (i >= oldInfos.length) {
                        break;
                    }
                    if (indexByDriverId.containsKey(oldInfos[i].mDriverId)) {
                        int index = indexByDriverId.get(store.mDriverInfo[i].mDriverId);
                        if (index >= 0 && index < driverCount) {
                            infos[index].MergeWithNonExt1Data(store.mDriverInfo[i]);
                        }
                    }
                    i++;
                }
            }
            store.mDriverInfo(infos);
        } else {
            store.mDriverInfo(new DriverInfo[0]);
        }
        return store;
    }

    public static DataStore updateWithExt2Data(DataStore store, byte[] data, int offset, int length) {
        ByteReader reader = new ByteReader(data, offset);
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        store.mMsgId = msgId;
        store.mConfigured = reader.readByte();
        store.mTimestamp = reader.readLong();
        store.millisGameRunning = GameClock.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
        int entryCount = reader.readUnsignedByte();
        for (int i = 0; i < entryCount; i++) {
            int type = reader.readUnsignedByte();
            // The string is read before the type switch, so unknown types still consume their
            // bytes and later entries stay aligned.
            String value = reader.readString(reader.readUnsignedByte());
            switch (type) {
                case 1:
                    store.mTrackLocation = value;
                    break;
                case 2:
                    store.mTrackVariant = value;
                    break;
                case 3:
                    store.mCarName = value;
                    break;
                case 4:
                    store.mTyreCompoundStr = value;
                    break;
                case 5:
                    store.mDriverNameAhead = value;
                    break;
                case 6:
                    store.mDriverNameBehind = value;
                    break;
                default:
                    break;
            }
        }
        // This runs after all entries and also on values kept from earlier packets when this
        // packet did not carry them.
        if (gameId == 1) {
            store.mTrackLocation = fixACString(store.mTrackLocation);
            store.mTrackVariant = fixACString(store.mTrackVariant);
            store.mCarName = fixACString(store.mCarName);
        }
        return store;
    }

    public static DataStore updateWithExt3Data(DataStore store, byte[] data, int offset, int length) {
        ByteReader reader = new ByteReader(data, offset);
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        // Per-driver timing attaches to the list built by updateWithExt1Data. While that list is
        // null or empty, the store's message id and timestamp also stay unchanged.
        if (store.mDriverInfo() != null && store.mDriverInfo().length != 0) {
            store.mMsgId = msgId;
            store.mConfigured = reader.readByte();
            store.mTimestamp = reader.readLong();
            store.millisGameRunning = GameClock.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
            int entryCount = reader.readUnsignedByte();
            if (entryCount > 0) {
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                DriverInfo[] driverInfos = store.mDriverInfo;
                int entry = 0;
                if (driverInfos != null) {
                    int i = 0;
                    while (true) {
                        DriverInfo[] currentInfos = store.mDriverInfo;
                        if (i >= currentInfos.length) {
                            break;
                        }
                        indexByDriverId.put(currentInfos[i].mDriverId, i);
                        i++;
                    }
                }
                for (; entry < entryCount; entry++) {
                    // All fields of an entry are read before the id lookup, so entries for unknown
                    // drivers are still consumed and later entries stay aligned.
                    int driverId = reader.readUnsignedByte();
                    float lastLapTime = reader.readFloat();
                    float bestLapTime = reader.readFloat();
                    float timeSector1 = reader.readFloat();
                    float timeSector2 = reader.readFloat();
                    int tyreCompound = reader.readUnsignedByte();
                    if (indexByDriverId.containsKey(driverId)) {
                        int index = indexByDriverId.get(driverId);
                        if (index >= 0) {
                            DriverInfo[] currentInfos = store.mDriverInfo;
                            if (index < currentInfos.length) {
                                currentInfos[index].setLastLapTime(lastLapTime, msgId);
                                DriverInfo info = store.mDriverInfo[index];
                                info.mBestLapTime = bestLapTime;
                                info.mTimeSector1 = timeSector1;
                                info.mTimeSector2 = timeSector2;
                                info.mTyreCompound = tyreCompound;
                            }
                        }
                    }
                }
            }
        }
        return store;
    }

    public static DataStore updateWithExt4Data(DataStore store, byte[] data, int offset, int length) {
        ByteReader reader = new ByteReader(data, offset);
        reader.readByte();
        int msgId = reader.readUnsignedShort();
        int gameId = reader.readUnsignedByte();
        if (store.mGameId() != gameId) {
            return null;
        }
        if (store.mDriverInfo() != null && store.mDriverInfo().length != 0) {
            store.mMsgId = msgId;
            store.mConfigured = reader.readByte();
            store.mTimestamp = reader.readLong();
            store.millisGameRunning = GameClock.getInstance().getMillisGameRunning(gameId, false, false, msgId, 1);
            int entryCount = reader.readUnsignedByte();
            if (entryCount > 0) {
                HashMap<Integer, Integer> indexByDriverId = new HashMap<>();
                DriverInfo[] driverInfos = store.mDriverInfo;
                int entry = 0;
                if (driverInfos != null) {
                    int i = 0;
                    while (true) {
                        DriverInfo[] currentInfos = store.mDriverInfo;
                        if (i >= currentInfos.length) {
                            break;
                        }
                        indexByDriverId.put(currentInfos[i].mDriverId, i);
                        i++;
                    }
                }
                for (; entry < entryCount; entry++) {
                    // The name is read even when the driver id is unknown, which keeps the
                    // following entries aligned.
                    int driverId = reader.readUnsignedByte();
                    String driverName = reader.readString(reader.readUnsignedByte());
                    if (indexByDriverId.containsKey(driverId)) {
                        int index = indexByDriverId.get(driverId);
                        if (index >= 0) {
                            DriverInfo[] currentInfos = store.mDriverInfo;
                            if (index < currentInfos.length) {
                                currentInfos[index].mDriverName = driverName;
                            }
                        }
                    }
                }
            }
        }
        return store;
    }

    /**
     * Copies only the ext fields, the names and the driver list, from source. All telemetry values
     * in store are left as they are.
     */
    public static DataStore updateWithExtData(DataStore store, DataStore source) {
        store.mTyreCompoundStr(source.mTyreCompoundStr);
        store.mTrackLocation(source.mTrackLocation);
        store.mTrackVariant(source.mTrackVariant);
        store.mCarName(source.mCarName);
        store.mDriverInfo(source.mDriverInfo);
        store.mDriverNameAhead(source.mDriverNameAhead);
        store.mDriverNameBehind(source.mDriverNameBehind);
        return store;
    }

    public DataStore cFbed(double cFbed) {
        this.cFbed = cFbed;
        return this;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DataStore;
    }

    /**
     * Resets only the ext fields, using empty strings and an empty array rather than null. The
     * ext3 and ext4 updates do nothing until new driver data arrives.
     */
    public void clearExtData() {
        this.mTyreCompoundStr("");
        this.mTrackLocation("");
        this.mTrackVariant("");
        this.mCarName("");
        this.mDriverNameAhead("");
        this.mDriverNameBehind("");
        this.mDriverInfo(new DriverInfo[0]);
    }

    /**
     * Resets per-frame telemetry and marks the store empty. The game id, driver id, running time,
     * current sector, driver list, tyre compound string and driver names ahead and behind are
     * kept. Car and track names are cleared here too.
     */
    public void clearUserData() {
        this.mHeading = 0.0F;
        this.mTimestamp = 0L;
        this.isEmpty = true;
        this.mMsgId = 0;
        this.mSpeed = 0.0F;
        this.mRpm = 0.0F;
        // The maximum RPM resets to 6000 rather than 0, unlike the other telemetry values.
        this.mMaxRpm =6000.0F;
        this.mGear = 0;
        this.mMaxTurboPressure = 0.0F;
        this.mTurboPressure = 0.0F;
        this.mThrottle01 = 0.0F;
        this.mClutch01 = 0.0F;
        this.mBrake01 = 0.0F;
        this.mSteering = 0.0F;
        this.mGForceZ = 0.0F;
        this.mGForceX = 0.0F;
        this.mConfigured = 0;
        this.mBrakeTempRearRight = 0.0F;
        this.mBrakeTempRearLeft = 0.0F;
        this.mBrakeTempFrontRight = 0.0F;
        this.mBrakeTempFrontLeft = 0.0F;
        this.mTyreTempRearRight = 0.0F;
        this.mTyreTempRearLeft = 0.0F;
        this.mTyreTempFrontRight = 0.0F;
        this.mTyreTempFrontLeft = 0.0F;
        this.mTyreDirtLevelRearRight = 0.0F;
        this.mTyreDirtLevelRearLeft = 0.0F;
        this.mTyreDirtLevelFrontRight = 0.0F;
        this.mTyreDirtLevelFrontLeft = 0.0F;
        // Positions reset to -1 rather than 0.
        this.mMaxPos = -1;
        this.mCurrentPos = -1;
        this.mTrackTemp = 0.0F;
        this.mAmbientTemp = 0.0F;
        this.mMaxLaps = 0;
        this.mCurrentLap = 0;
        this.mDeltaBehind = 0.0F;
        this.mDeltaAhead = 0.0F;
        this.mBestLapTime = 0.0F;
        this.mLastLapTime = 0.0F;
        this.mCurrentLapTime = 0.0F;
        this.mTyreWearRearRight = 0.0F;
        this.mTyreWearRearLeft = 0.0F;
        this.mTyreWearFrontRight = 0.0F;
        this.mTyreWearFrontLeft = 0.0F;
        this.mWaterTempCelsius = 0.0F;
        this.mOilPressureKpa = 0.0F;
        this.mOilTempCelsius = 0.0F;
        this.mFuelCapacity = 0.0F;
        this.mFuelLevel = 0.0F;
        this.mFuelPressureKpa = 0.0F;
        this.mWaterPressureKpa = 0.0F;
        this.mTyrePressureRearRightBAR = 0.0F;
        this.mTyrePressureRearLeftBAR = 0.0F;
        this.mTyrePressureFrontRightBAR = 0.0F;
        this.mTyrePressureFrontLeftBAR = 0.0F;
        this.mLapDistance = 0.0F;
        this.mEventTime = 0.0F;
        this.mTimeSector5 = 0.0F;
        this.mTimeSector4 = 0.0F;
        this.mTimeSector3 = 0.0F;
        this.mTimeSector2 = 0.0F;
        this.mTimeSector1 = 0.0F;
        this.mTrackLength = 0.0F;
        this.mAeroDamage = 0;
        this.mEngineDamage = 0;
        this.mTC = 0;
        this.mAbs = 0;
        this.mBestSector5Time = 0.0F;
        this.mBestSector4Time = 0.0F;
        this.mBestSector3Time = 0.0F;
        this.mBestSector2Time = 0.0F;
        this.mBestSector1Time = 0.0F;
        this.mBestSector5TimeExpiry = 0.0F;
        this.mBestSector4TimeExpiry = 0.0F;
        this.mBestSector3TimeExpiry = 0.0F;
        this.mBestSector2TimeExpiry = 0.0F;
        this.mBestSector1TimeExpiry = 0.0F;
        this.mKers = 0.0F;
        this.mNumberOfSectors = 0;
        this.mBestTimeDelta = 0.0F;
        this.mCurrentDeltaSpeed = 0.0F;
        this.mCurrentFlag = 0;
        this.mSessionType = 0;
        this.mNormalizedPos = 0.0F;
        this.mCarData2 = 0;
        this.mCarData = 0;
        this.mKersInput = 0.0F;
        this.mRemainingErs = 0.0F;
        this.mBrakeBias = 0;
        this.mExhaustDamage = 0;
        this.mGearBoxDamage = 0;
        this.mRearWingDamage = 0;
        this.mFrontRightWingDamage = 0;
        this.mFrontLeftWingDamage = 0;
        this.mFuelMix = 0;
        this.mTyreCompound = 0;
        this.mCarName = "";
        this.mTrackLocation = "";
        this.mTrackVariant = "";
        this.mSessionBestTime = 0.0F;
        // This field resets to 4, not 0.
        this.mCarDataDataStore3 = 4;
        this.mCarDataDataStore4 = 0;
        this.mSessionRunningTime = 0.0F;
        this.mSessionTimeRemaining = 0.0F;
    }

    public DataStore counterSinceGameStartOnThisScreen(int counterSinceGameStartOnThisScreen) {
        this.counterSinceGameStartOnThisScreen = counterSinceGameStartOnThisScreen;
        return this;
    }

    /**
     * Time spent in the current sector so far. Example: sector 3 with a 75.0 lap time and sector
     * times of 25.0 and 26.0 gives 24.0. Returns 0 when no sector is set, the current sector is
     * above 5, or no earlier sector time has been summed yet.
     */
    public float currentSectorTime() {
        byte currentSector = this.mCurrentSector;
        float previousSectorsTime = 0.0F;
        float currentLapTime;
        if (currentSector >= 1) {
            currentLapTime = this.mCurrentLapTime;
            // Written as a negated comparison, so a NaN lap time is not rejected here, while
            // anything below 0.01 returns 0.
            if (!(currentLapTime < 0.01F)) {
                if (currentSector == 1) {
                    return currentLapTime;
                }

                for(int sector = 1; sector <= 5; ++sector) {
                    if (this.mCurrentSector == sector) {
                        // A zero sum of earlier sectors returns 0 rather than the whole lap time.
                        if (previousSectorsTime > 0.0F) {
                            return this.mCurrentLapTime - previousSectorsTime;
                        }

                        return 0.0F;
                    }

                    previousSectorsTime += this.getSectorTime(sector);
                }
            }
        }

        return 0.0F;
    }

    public DataStore ePower(double ePower) {
        this.ePower = ePower;
        return this;
    }

    public DataStore eTorque(double eTorque) {
        this.eTorque = eTorque;
        return this;
    }
}
