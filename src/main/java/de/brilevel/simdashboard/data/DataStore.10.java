package de.brilevel.simdashboard.data;
import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler serializes this class by its fields. They are left package-private rather than private
 * so generated code can reach them directly. A new field is carried across a Parcel only if it is
 * a type Parceler can write.
 */
@Parcel
public class DataStore
{
	/**
	 * Every field starts at the Java default (0, false or null) until something fills it. Readers
	 * cannot tell "not yet received" apart from a genuine zero, except where the code checks for
	 * it, as with the fastest-sector threshold below.
	 */
	double 	cFbed;
	int 	counterSinceGameStartOnThisScreen;
	double 	ePower;
	double 	eTorque;
	byte 	mAbs;
	byte 	mAeroDamage;
	float 	mAmbientTemp;
	byte 	mAntiRollbarFront;
	byte 	mAntiRollbarRear;
	float 	mBestLapTime;
	float 	mBestLapTimeExpiry;
	/**
	 * The five best-sector fields line up with the sector numbers 1 to 5 that
	 * getFastestSessionSectorTime accepts. Adding a sixth sector means adding a field here and a
	 * case in that switch.
	 */
	float 	mBestSector1Time;
	float 	mBestSector1TimeExpiry;
	float 	mBestSector2Time;
	float 	mBestSector2TimeExpiry;
	float 	mBestSector3Time;
	float 	mBestSector3TimeExpiry;
	float 	mBestSector4Time;
	float 	mBestSector4TimeExpiry;
	float 	mBestSector5Time;
	float 	mBestSector5TimeExpiry;
	float 	mBestTimeDelta;
	float 	mBrake01;
	byte 	mBrakeBias;
	@DataAnnotations.FieldAlias(field = "mBrakeTempFrontLeft")
	float 	mBrakeTempFrontLeft;
	@DataAnnotations.FieldAlias(field = "mBrakeTempFrontRight")
	float 	mBrakeTempFrontRight;
	@DataAnnotations.FieldAlias(field = "mBrakeTempRearLeft")
	float 	mBrakeTempRearLeft;
	@DataAnnotations.FieldAlias(field = "mBrakeTempRearRight")
	float 	mBrakeTempRearRight;
	String 	mCarClass;
	byte 	mCarData;
	byte 	mCarData2;
	byte 	mCarDataDataStore3;
	byte 	mCarDataDataStore4;
	String 	mCarName;
	int 	mCarPerformanceIndex;
	float 	mClutch01;
	byte 	mConfigured;
	float 	mCurrentDeltaSpeed;
	int 	mCurrentFlag;
	@DataAnnotations.FieldAlias(field = "mCurrentLap")
	int 	mCurrentLap;
	@DataAnnotations.FieldAlias(field = "mCurrentLapTime")
	float 	mCurrentLapTime;
	@DataAnnotations.FieldAlias(field = "mCurrentPos")
	int 	mCurrentPos;
	byte 	mCurrentSector;
	float 	mCurrentTime;
	float 	mDeltaAhead;
	float 	mDeltaBehind;
	float 	mDifferential;
	byte 	mDiffusorDamage;
	float 	mDistanceToDrsZone;
	int 	mDriveTrainType;
	int 	mDriverId;
	int 	mDriverIndex;
	DriverInfo[] mDriverInfo;
	String 	mDriverNameAhead;
	String 	mDriverNameBehind;
	byte 	mEngineCeDmg;
	byte 	mEngineDamage;
	byte 	mEngineEsDmg;
	byte 	mEngineIceDmg;
	byte 	mEngineMguHDmg;
	byte 	mEngineMguKDmg;
	byte 	mEngineMode;
	byte 	mEngineTcDmg;
	int 	mErsDeployMode;
	float 	mErsDeployedThisLap;
	float 	mErsDeployedThisLapMax;
	float 	mErsHarvestedThisLap;
	float 	mErsHarvestedThisLapMGUH;
	float 	mErsHarvestedThisLapMGUHMax;
	float 	mErsHarvestedThisLapMGUK;
	float 	mErsHarvestedThisLapMGUKMax;
	float 	mErsHarvestedThisLapMax;
	float 	mErsStoreEnergy;
	float 	mErsStoreEnergyMax;
	List<EventInfo> mEventInfos;
	long 	mEventInfosLastUpdate;
	float 	mEventTime;
	byte 	mExhaustDamage;
	List<ExtendedDriverInfo> mExtendedDriverInfo;
	/**
	 * These are the five values selected by getFastestSessionSectorTime. Its zero check treats
	 * anything under 0.001f here as "no fastest time known".
	 */
	float 	mFastestSessionTimeSector1;
	float 	mFastestSessionTimeSector2;
	float 	mFastestSessionTimeSector3;
	float 	mFastestSessionTimeSector4;
	float 	mFastestSessionTimeSector5;
	boolean 	mFlagTurnOn;
	byte 	mFloorDamage;
	int 	mFormula;
	byte 	mFrontLeftWingDamage;
	byte 	mFrontRightWingDamage;
	float 	mFuelAvgPerMin;
	float 	mFuelCapacity;
	float 	mFuelConsumptionLastLap;
	float 	mFuelConsumptionThisLap;
	float[] mFuelConsumptions;
	float 	mFuelEstimatedMinsUntilEmpty;
	float 	mFuelLapsLeft;
	float 	mFuelLevel;
	byte 	mFuelMix;
	float 	mFuelPerHour;
	float 	mFuelPerLap;
	float 	mFuelPressureKpa;
	@DataAnnotations.FieldAlias(field = "mGForceX")
	float 	mGForceX;
	@DataAnnotations.FieldAlias(field = "mGForceZ")
	float 	mGForceZ;
	boolean 	mGameProvidesBestTimeDelta;
	byte 	mGearBoxDamage;
	int 	mGridPositionByGame;
	boolean 	mHasSpeedoSpeed;
	float 	mHeading;
	float 	mKers;
	float 	mKersInput;
	@DataAnnotations.FieldAlias(field = "mLapDistance")
	float 	mLapDistance;
	TelemetrySnapshot[] 	mLapInfoFromGame;
	int  	mLapStatisticBestLapNumber;
	float 	mLapStatisticBestLapTime;
	int[] 	mLapStatisticBestSectorLapNumbers;
	float[] mLapStatisticBestSectorLapTimes;
	long 	mLapStatisticLastUpdate;
	boolean 	mLapStatisticPreviousLapInvalidated;
	float 	mLastLapTime;
	boolean 	mIsUdpGame;
	int  		mGameId;
	@DataAnnotations.FieldAlias(field = "mGear")
	byte 	mGear;
	/**
	 * The field shares its name with the isEmpty() accessor, which returns it unchanged.
	 */
	boolean 	isEmpty;
	int     mDriverIdBehind;
	int     mDriverIdAhead;

	/**
	 * Maps a sector number from 1 to 5 onto its mFastestSessionTimeSectorN field. Any other
	 * number, including 0 or 6, matches no case and returns 0.0f. When complainIfZero is set, that
	 * 0.0f also raises flag 1, so an out-of-range sector is reported the same way as an unknown
	 * time.
	 */
	private float getFastestSessionSectorTime(int sector, boolean complainIfZero)
	{
		// The 0.0f start value is what makes an unmatched sector fall through to "no time",
		// instead of failing to compile or throwing.
		float result = 0.0f;
		switch (sector)
		{
			case 1:
				result = mFastestSessionTimeSector1;
				break;
			case 2:
				result = mFastestSessionTimeSector2;
				break;
			case 3:
				result = mFastestSessionTimeSector3;
				break;
			case 4:
				result = mFastestSessionTimeSector4;
				break;
			case 5:
				result = mFastestSessionTimeSector5;
				break;
		}
		// The check is "below 0.001f" rather than "equal to zero", so negative and near-zero
		// values count as unknown too. For example, -1.0f and 0.0005f both raise the flag, while
		// 0.001f does not. The value is still returned unchanged either way.
		if (complainIfZero && result < 0.001f){
			// Report that no fastest sector time is known
			TelemetryHub.getInstance().addFlag(1);
		}
		return result;
	}

	public double cFbed() { return cFbed; }
	public int counterSinceGameStartOnThisScreen()
	{
		return counterSinceGameStartOnThisScreen;
	}
	public double ePower() { return ePower; }
	public double eTorque() { return eTorque; }
	public boolean isEmpty() { return isEmpty;  }
	public byte mAbs() {return mAbs;	}
	public byte mAeroDamage() {	return mAeroDamage;	}
	public float mAmbientTemp() { return mAmbientTemp; }
	public byte mAntiRollbarFront() {	return mAntiRollbarFront;	}
	public byte mAntiRollbarRear() {	return mAntiRollbarRear;	}
	public float mBestLapTime() {return mBestLapTime;	}
	public float mBestLapTimeExpiry() { return mBestLapTimeExpiry; }
	public float mBestSector1Time() { return mBestSector1Time; }
	public float mBestSector1TimeExpiry() {	return mBestSector1TimeExpiry;		}
	public float mBestSector2Time() { return mBestSector2Time; }
	public float mBestSector2TimeExpiry() {	return mBestSector2TimeExpiry;		}
	public float mBestSector3Time() { return mBestSector3Time; }
	public float mBestSector3TimeExpiry() {	return mBestSector3TimeExpiry;		}
	public float mBestSector4Time() { return mBestSector4Time; }
	public float mBestSector4TimeExpiry() {	return mBestSector4TimeExpiry;		}
	public float mBestSector5Time() { return mBestSector5Time; }
	public float mBestSector5TimeExpiry() {	return mBestSector5TimeExpiry;		}
	public float mBestTimeDelta() { return mBestTimeDelta; }
	public float mBrake01() { return mBrake01; }
	public byte mBrakeBias() {	return mBrakeBias;	}
	public float mBrakeTempFrontLeft() { return mBrakeTempFrontLeft; }
	public float mBrakeTempFrontRight() { return mBrakeTempFrontRight; }
	public float mBrakeTempRearLeft() { return mBrakeTempRearLeft; }
	public float mBrakeTempRearRight() { return mBrakeTempRearRight; }
	public String mCarClass() { return mCarClass; }
	public byte mCarData() {return mCarData;}
	public byte mCarData2() {return mCarData2;}
	public byte mCarDataDataStore3() {return mCarDataDataStore3;}
	public byte mCarDataDataStore4() {return mCarDataDataStore4;}
	public String mCarName() { return mCarName; }
	public int mCarPerformanceIndex() { return mCarPerformanceIndex; }
	public float mClutch01() { return mClutch01; }
	public byte mConfigured() { return mConfigured;}
	public float mCurrentDeltaSpeed() {return mCurrentDeltaSpeed;}
	public int mCurrentFlag() { return mCurrentFlag; }
	public int mCurrentLap() { return mCurrentLap; }
	public float mCurrentLapTime() { return mCurrentLapTime; }
	public int mCurrentPos() { return mCurrentPos; }
	public byte mCurrentSector() { return mCurrentSector; }
	public float mCurrentTime() { return mCurrentTime; }
	public float mDeltaAhead() { return mDeltaAhead; }
	public float mDeltaBehind() { return mDeltaBehind; }
	public float mDifferential() { return mDifferential; }
	public byte mDiffusorDamage() {return mDiffusorDamage;	}
	public float mDistanceToDrsZone() { return mDistanceToDrsZone; }
	public int mDriveTrainType() { return mDriveTrainType; }
	public int mDriverId() { return mDriverId; }
	public int mDriverIdAhead() { return mDriverIdAhead; }
	public int mDriverIdBehind() { return mDriverIdBehind; }
	public int mDriverIndex() { return mDriverIndex; }
	/**
	 * This returns the stored array itself, not a copy. Writing into the result changes this
	 * DataStore and whatever is later parcelled from it.
	 */
	public DriverInfo[] mDriverInfo()
	{
		return mDriverInfo;
	}
	public String mDriverNameAhead()
	{
		return mDriverNameAhead;
	}
	public String mDriverNameBehind()
	{
		return mDriverNameBehind;
	}
	public byte mEngineCeDmg() {return mEngineCeDmg;}
	public byte mEngineDamage() {	return mEngineDamage;	}
	public byte mEngineEsDmg() {return mEngineEsDmg;}
	public byte mEngineIceDmg() {return mEngineIceDmg;}
	public byte mEngineMguHDmg() {return mEngineMguHDmg;}
	public byte mEngineMguKDmg() {return mEngineMguKDmg;}
	public byte mEngineMode() {	return mEngineMode;	}
	public byte mEngineTcDmg() {return mEngineTcDmg;}
	public int mErsDeployMode() { return mErsDeployMode; }
	public float mErsDeployedThisLap() { return mErsDeployedThisLap; }
	public float mErsDeployedThisLapMax() { return mErsDeployedThisLapMax; }
	public float mErsHarvestedThisLap() { return mErsHarvestedThisLap; }
	public float mErsHarvestedThisLapMGUH() { return mErsHarvestedThisLapMGUH; }
	public float mErsHarvestedThisLapMGUHMax() { return mErsHarvestedThisLapMGUHMax; }
	public float mErsHarvestedThisLapMGUK() { return mErsHarvestedThisLapMGUK; }
	public float mErsHarvestedThisLapMGUKMax() { return mErsHarvestedThisLapMGUKMax; }
	public float mErsHarvestedThisLapMax() { return mErsHarvestedThisLapMax; }
	public float mErsStoreEnergy() { return mErsStoreEnergy; }
	public float mErsStoreEnergyMax() { return mErsStoreEnergyMax; }
	/**
	 * This returns the stored list itself and may be null. Adding to or removing from it changes
	 * this store's contents.
	 */
	public List<EventInfo> mEventInfos() { return mEventInfos; }
	public long mEventInfosLastUpdate() { return mEventInfosLastUpdate; }
	public float mEventTime() { return mEventTime;}
	public byte mExhaustDamage() {return mExhaustDamage;}
	public List<ExtendedDriverInfo> mExtendedDriverInfo()
	{
		return mExtendedDriverInfo;
	}
	public float mFastestSessionTimeSector1()
	{
		return mFastestSessionTimeSector1;
	}
	public float mFastestSessionTimeSector2()
	{
		return mFastestSessionTimeSector2;
	}
	public float mFastestSessionTimeSector3()
	{
		return mFastestSessionTimeSector3;
	}
	public float mFastestSessionTimeSector4()
	{
		return mFastestSessionTimeSector4;
	}
	public float mFastestSessionTimeSector5()
	{
		return mFastestSessionTimeSector5;
	}
	public boolean mFlagTurnOn() { return mFlagTurnOn; }
	public byte mFloorDamage() {	return mFloorDamage;	}
	public int mFormula() { return mFormula; }
	public byte mFrontLeftWingDamage() { return mFrontLeftWingDamage; }
	public byte mFrontRightWingDamage() { return mFrontRightWingDamage; }
	public float mFuelAvgPerMin() { return mFuelAvgPerMin; }
	public float mFuelCapacity() { return mFuelCapacity; }
	public float mFuelConsumptionLastLap() { return mFuelConsumptionLastLap; }
	public float mFuelConsumptionThisLap() { return mFuelConsumptionThisLap; }
	/**
	 * This returns the live array. Element writes by a caller show up in every other reader of
	 * this store.
	 */
	public float[] mFuelConsumptions() { return mFuelConsumptions; }
	public float mFuelEstimatedMinsUntilEmpty() { return mFuelEstimatedMinsUntilEmpty; }
	public float mFuelLapsLeft() { return mFuelLapsLeft; }
	public float mFuelLevel() {	return mFuelLevel;		}
	public byte mFuelMix() {	return mFuelMix;	}
	public float mFuelPerHour() { return mFuelPerHour; }
	public float mFuelPerLap() { return mFuelPerLap; }
	public float mFuelPressureKpa() {	return mFuelPressureKpa;		}
	public float mGForceX() { return mGForceX; }
	public float mGForceZ() { return mGForceZ; }
	public int mGameId() { return mGameId;}
	public boolean mGameProvidesBestTimeDelta() {	return mGameProvidesBestTimeDelta;}
	public byte mGear() { return mGear; }
	public byte mGearBoxDamage() {return mGearBoxDamage;	}
	public int mGridPositionByGame() { return mGridPositionByGame; }
	public boolean mHasSpeedoSpeed() { return mHasSpeedoSpeed; }
	public float mHeading() { return mHeading; }
	public boolean mIsUdpGame() { return mIsUdpGame;

	}
	public float mKers() { return mKers; }
	public float mKersInput() { return mKersInput; }
	public float mLapDistance() { return mLapDistance; }
	/**
	 * This returns the live snapshot array. Replacing an element here replaces it for all readers
	 * of this store.
	 */
	public TelemetrySnapshot[] mLapInfoFromGame() {			return mLapInfoFromGame;		}
	public int mLapStatisticBestLapNumber() {			return mLapStatisticBestLapNumber;		}
	public float mLapStatisticBestLapTime() {			return mLapStatisticBestLapTime;		}
	/**
	 * This returns the live array. Writes through it change the stored best-sector lap numbers.
	 */
	public int[] mLapStatisticBestSectorLapNumbers() {			return mLapStatisticBestSectorLapNumbers;		}
	/**
	 * This returns the live array. Writes through it change the stored best-sector lap times.
	 */
	public float[] mLapStatisticBestSectorLapTimes() {			return mLapStatisticBestSectorLapTimes;		}
	public long mLapStatisticLastUpdate() {			return mLapStatisticLastUpdate;		}
	public boolean mLapStatisticPreviousLapInvalidated() {			return mLapStatisticPreviousLapInvalidated;		}
	public List<TelemetrySnapshot> mLapStatisticTimes() {			return mLapStatisticTimes;		}
	public boolean mLapStatisticUpdatedThisTime() {			return mLapStatisticUpdatedThisTime;		}
	public int mLapStatisticsBestLapNumberWithoutGame() {			return mLapStatisticsBestLapNumberWithoutGame;		}
	public float mLapStatisticsBestLapTimeWithoutGame() {			return mLapStatisticsBestLapTimeWithoutGame;		}
	public float mLastLapTime() { return mLastLapTime; }
	public float mLastSectorTime() { return mLastSectorTime; }
	public long mLastSectorTimeChangeTimestamp() { return mLastSectorTimeChangeTimestamp; }
	public long mLastStartLightsEventTime() { return mLastStartLightsEventTime; }
	public long mLastTimingCompResetTimestamp() {			return mLastTimingCompResetTimestamp;		}
	public float mLightsDashboard() { return mLightsDashboard; }
	public long mLightsOutEventTime() { return mLightsOutEventTime; }
	public int mMaxLaps() { return mMaxLaps; }
	public int mMaxPos() { return mMaxPos; }
	public float mMaxRpm() { return mMaxRpm; }
	public float mMaxTurboPressure() { return mMaxTurboPressure; }
	public int mMsgId() {return mMsgId;	}
	public float mNormalizedPos() {return mNormalizedPos;	}
	public int mNumCyclinders() { return mNumCyclinders; }
	public byte mNumberOfSectors() { return mNumberOfSectors; }
	public byte mNumberOfSessionResets() { return mNumberOfSessionResets;}
	public int mNumberOfStartLightsOn() { return mNumberOfStartLightsOn;}
	public float mOilPressureKpa() {	return mOilPressureKpa;		}
	public float mOilTempCelsius() {	return mOilTempCelsius;		}
	public float mOptimalTimeDelta() {	return mOptimalTimeDelta;	}
	public int mOriginalGameId() { return mOriginalGameId;}
	public byte mPacketType() {return mPacketType;	}
	public float mPenaltyAhead() {	return mPenaltyAhead;}
	public float mPenaltyBehind() {	return mPenaltyBehind;}
	public float mPenaltySelf() { return mPenaltySelf;}
	public int mPitStopWindowIdealLap() {	return mPitStopWindowIdealLap;}
	public int mPitStopWindowLatestLap() {	return mPitStopWindowLatestLap;	}
	public boolean mPowerByGame() { return mPowerByGame; }
	public byte mProtocolVersion() {return mProtocolVersion;	}
	public byte mRearWingDamage(){ return mRearWingDamage;}
	public int mRejoinPosition() { return mRejoinPosition; }
	public float mRemainingErs() { return mRemainingErs;}
	public int mRevLightsBitValue() {	return mRevLightsBitValue;	}
	public int mRevLightsPercent() { return mRevLightsPercent; }
	public float mRpm() { return mRpm; }
	public float mSafetyCarDelta() {		return mSafetyCarDelta;	}
	public int mSafetyCarStatus() { return mSafetyCarStatus; }
	public byte mSector1TimeType() { return mSector1TimeType; }
	public byte mSector2TimeType() { return mSector2TimeType; }
	public byte mSector3TimeType() { return mSector3TimeType; }
	public byte mSector4TimeType() { return mSector4TimeType; }
	public byte mSector5TimeType() { return mSector5TimeType; }
	public long mSectorChangeTimestamp() { return mSectorChangeTimestamp;}
	public byte mSectorYellowBits() { return mSectorYellowBits; }
	public String mSenderIp() {return mSenderIp;	}
	public String mServerIp() {return mServerIp;	}
	public float mSessionBestTime() { return mSessionBestTime; }
}
