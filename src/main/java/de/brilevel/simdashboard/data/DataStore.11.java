package de.brilevel.simdashboard.data;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parceler builds the Parcelable form from this class. The fields are left package-private rather
 * than private so its generated code can reach them directly.
 */
@Parcel
public class DataStore {
	float	mSessionBestTimeDelta;
	float	mSessionOptimalTimeDelta;
	float	mSessionRunningTime;
	float	mSessionTimeRemaining;
	byte	mSessionType;
	int		mSessionTypeRaw;
	byte	mSidePodDamage;
	float	mSpeedoSpeed;
	boolean	mSplitScreenAvailable;
	float	mSteering;
	byte	mSuggestedGear;
	boolean	mSupportsEngineRunning;
	boolean	mSupportsIgnitionOn;
	float	mSuspensionPositionMetersFrontLeft;
	float	mSuspensionPositionMetersFrontRight;
	float	mSuspensionPositionMetersRearLeft;
	float	mSuspensionPositionMetersRearRight;
	float	mSuspensionPositionNormalizedFrontLeft;
	float	mSuspensionPositionNormalizedFrontRight;
	float	mSuspensionPositionNormalizedRearLeft;
	float	mSuspensionPositionNormalizedRearRight;
	byte	mTC;
	byte	mTC2;
	int		mTechLevel;
	float	mThrottle01;
	byte	mThrottleShape;
	float	mTimeSector1;
	float	mTimeSector2;
	float	mTimeSector3;
	float	mTimeSector4;
	float	mTimeSector5;
	long	mTimestamp;
	/**
	 * The annotation's field string repeats the Java field name. A rename must change both or the
	 * two will no longer match.
	 */
	@fieldinfo.FieldName(field="mTrack")
	float	mTrack;
	@fieldinfo.FieldName(field="mTrackLength")
	float	mTrackLength;
	String	mTrackLocation;
	float	mTrackTemp;
	String	mTrackVariant;
	TrackZone[] mTrackZones;
	byte	mTyreCompound;
	int		mTyreCompoundInternal;
	String	mTyreCompoundStr;
	float	mTyreDamageFrontLeft;
	float	mTyreDamageFrontRight;
	float	mTyreDamageRearLeft;
	float	mTyreDamageRearRight;
	float	mTyreDirtLevelFrontLeft;
	float	mTyreDirtLevelFrontRight;
	float	mTyreDirtLevelRearLeft;
	float	mTyreDirtLevelRearRight;
	float	mTyrePressureFrontLeftBAR;
	float	mTyrePressureFrontRightBAR;
	float	mTyrePressureRearLeftBAR;
	float	mTyrePressureRearRightBAR;
	int		mTyreRadius;
	float	mTyreTempFrontLeft;
	float	mTyreTempFrontLeftInside;
	float	mTyreTempFrontLeftOutside;
	float	mTyreTempFrontRight;
	float	mTyreTempFrontRightInside;
	float	mTyreTempFrontRightOutside;
	float	mTyreTempRearLeft;
	float	mTyreTempRearLeftInside;
	float	mTyreTempRearLeftOutside;
	float	mTyreTempRearRight;
	float	mTyreTempRearRightInside;
	float	mTyreTempRearRightOutside;
	float	mTyreTempSurfaceFrontLeft;
	float	mTyreTempSurfaceFrontRight;
	float	mTyreTempSurfaceRearLeft;
	float	mTyreTempSurfaceRearRight;
	float	mTyreWearFrontLeft;
	float	mTyreWearFrontRight;
	float	mTyreWearRearLeft;
	float	mTyreWearRearRight;
	float	mWaterPressureKpa;
	float	mWaterTempCelsius;
	List<WeatherForecastInfo> mWeatherForecastInfos;
	int		mWeightJackerLeft;
	int		mWeightJackerRight;
	float	mWheelRotFrontLeft;
	float	mWheelRotFrontRight;
	float	mWheelRotRearLeft;
	float	mWheelRotRearRight;
	float	mWindDirectionX;
	float	mWindDirectionY;
	float	mWindSpeed;
	@fieldinfo.FieldName(field="mX")
	float	mX;
	@fieldinfo.FieldName(field="mY")
	float	mY;
	float	mYawNorth;
	@fieldinfo.FieldName(field="mZ")
	float	mZ;
	long	millisGameRunning;
	long	startOfProcessingUnixTime = 0;
	byte	mWeatherConditions = 0;
	boolean mIsUdpGame;
	byte    mProtocolVersion;
	int 	mMsgId;
	int 	mGameId;
	@fieldinfo.FieldName(field="mRpm")
	float   mRpm;
	@fieldinfo.FieldName(field="mMaxRpm")
	float   mMaxRpm;
	@fieldinfo.FieldName(field="mSpeed")
	float 	mSpeed;
	@fieldinfo.FieldName(field="mGear")
	byte 	mGear;
	boolean	isEmpty;
	float   mTurboPressure;
	float	mMaxTurboPressure;
	int		mDriverIdBehind;
	int		mDriverIdAhead;

	public float	mSessionBestTimeDelta() 				{return mSessionBestTimeDelta;}
	public float	mSessionOptimalTimeDelta() 				{return mSessionOptimalTimeDelta;}
	public float	mSessionRunningTime() 					{return mSessionRunningTime;}
	public float	mSessionTimeRemaining() 				{return mSessionTimeRemaining;}
	public byte		mSessionType() 							{return mSessionType;}
	public int		mSessionTypeRaw() 						{return mSessionTypeRaw;}
	public byte		mSidePodDamage() 						{return mSidePodDamage;}
	public float	mSpeed() 								{return mSpeed;}
	public float	mSpeedoSpeed() 							{return mSpeedoSpeed;}
	public boolean	mSplitScreenAvailable() 				{return mSplitScreenAvailable;}
	public float	mSteering() 							{return mSteering;}
	public byte		mSuggestedGear() 						{return mSuggestedGear;}
	public boolean	mSupportsEngineRunning() 				{return mSupportsEngineRunning;}
	public boolean	mSupportsIgnitionOn() 					{return mSupportsIgnitionOn;}
	public float	mSuspensionPositionMetersFrontLeft() 		{return mSuspensionPositionMetersFrontLeft;}
	public float	mSuspensionPositionMetersFrontRight() 		{return mSuspensionPositionMetersFrontRight;}
	public float	mSuspensionPositionMetersRearLeft() 		{return mSuspensionPositionMetersRearLeft;}
	public float	mSuspensionPositionMetersRearRight() 		{return mSuspensionPositionMetersRearRight;}
	public float	mSuspensionPositionNormalizedFrontLeft() 	{return mSuspensionPositionNormalizedFrontLeft;}
	public float	mSuspensionPositionNormalizedFrontRight() 	{return mSuspensionPositionNormalizedFrontRight;}
	public float	mSuspensionPositionNormalizedRearLeft() 	{return mSuspensionPositionNormalizedRearLeft;}
	public float	mSuspensionPositionNormalizedRearRight() 	{return mSuspensionPositionNormalizedRearRight;}
	public byte		mTC() 									{return mTC;}
	public byte		mTC2() 									{return mTC2;}
	public int		mTechLevel() 							{return mTechLevel;}
	public float	mThrottle01() 							{return mThrottle01;}
	public byte		mThrottleShape() 						{return mThrottleShape;}
	public float	mTimeSector1() 							{return mTimeSector1;}
	public float	mTimeSector2() 							{return mTimeSector2;}
	public float	mTimeSector3() 							{return mTimeSector3;}
	public float	mTimeSector4() 							{return mTimeSector4;}
	public float	mTimeSector5() 							{return mTimeSector5;}
	public long		mTimestamp() 							{return mTimestamp;}
	public float	mTrack() 								{return mTrack;}
	public float	mTrackLength() 							{return mTrackLength;}
	public String	mTrackLocation() 						{return mTrackLocation;}
	public float	mTrackTemp() 							{return mTrackTemp;}
	public String	mTrackVariant() 						{return mTrackVariant;}
	/**
	 * Returns the stored array itself, not a copy, so writes through the result change this store.
	 * It is null unless something else assigns the field.
	 */
	public TrackZone[] mTrackZones() 						{return mTrackZones;}
	public float	mTurboPressure() 						{return mTurboPressure;}
	public byte		mTyreCompound() 						{return mTyreCompound;}
	public int		mTyreCompoundInternal() 				{return mTyreCompoundInternal;}
	public String	mTyreCompoundStr() 						{return mTyreCompoundStr;}
	public float	mTyreDamageFrontLeft() 					{return mTyreDamageFrontLeft;}
	public float	mTyreDamageFrontRight() 				{return mTyreDamageFrontRight;}
	public float	mTyreDamageRearLeft() 					{return mTyreDamageRearLeft;}
	public float	mTyreDamageRearRight() 					{return mTyreDamageRearRight;}
	public float	mTyreDirtLevelFrontLeft() 				{return mTyreDirtLevelFrontLeft;}
	public float	mTyreDirtLevelFrontRight() 				{return mTyreDirtLevelFrontRight;}
	public float	mTyreDirtLevelRearLeft() 				{return mTyreDirtLevelRearLeft;}
	public float	mTyreDirtLevelRearRight() 				{return mTyreDirtLevelRearRight;}
	public float	mTyrePressureFrontLeftBAR() 			{return mTyrePressureFrontLeftBAR;}
	public float	mTyrePressureFrontRightBAR() 			{return mTyrePressureFrontRightBAR;}
	public float	mTyrePressureRearLeftBAR() 				{return mTyrePressureRearLeftBAR;}
	public float	mTyrePressureRearRightBAR() 			{return mTyrePressureRearRightBAR;}
	public int		mTyreRadius() 							{return mTyreRadius;}
	public float	mTyreTempFrontLeft() 					{return mTyreTempFrontLeft;}
	public float	mTyreTempFrontLeftInside() 				{return mTyreTempFrontLeftInside;}
	public float	mTyreTempFrontLeftOutside() 			{return mTyreTempFrontLeftOutside;}
	public float	mTyreTempFrontRight() 					{return mTyreTempFrontRight;}
	public float	mTyreTempFrontRightInside() 			{return mTyreTempFrontRightInside;}
	public float	mTyreTempFrontRightOutside() 			{return mTyreTempFrontRightOutside;}
	public float	mTyreTempRearLeft() 					{return mTyreTempRearLeft;}
	public float	mTyreTempRearLeftInside() 				{return mTyreTempRearLeftInside;}
	public float	mTyreTempRearLeftOutside() 				{return mTyreTempRearLeftOutside;}
	public float	mTyreTempRearRight() 					{return mTyreTempRearRight;}
	public float	mTyreTempRearRightInside() 				{return mTyreTempRearRightInside;}
	public float	mTyreTempRearRightOutside() 			{return mTyreTempRearRightOutside;}
	public float	mTyreTempSurfaceFrontLeft() 			{return mTyreTempSurfaceFrontLeft;}
	public float	mTyreTempSurfaceFrontRight() 			{return mTyreTempSurfaceFrontRight;}
	public float	mTyreTempSurfaceRearLeft() 				{return mTyreTempSurfaceRearLeft;}
	public float	mTyreTempSurfaceRearRight() 			{return mTyreTempSurfaceRearRight;}
	public float	mTyreWearFrontLeft() 					{return mTyreWearFrontLeft;}
	public float	mTyreWearFrontRight() 					{return mTyreWearFrontRight;}
	public float	mTyreWearRearLeft() 					{return mTyreWearRearLeft;}
	public float	mTyreWearRearRight() 					{return mTyreWearRearRight;}
	public float	mWaterPressureKpa() 					{return mWaterPressureKpa;}
	public float	mWaterTempCelsius() 					{return mWaterTempCelsius;}
	public byte		mWeatherConditions() 					{return mWeatherConditions;}
	/**
	 * Returns the stored list itself, not a copy, and it is null when the instance comes from the
	 * constructor.
	 */
	public List<WeatherForecastInfo> mWeatherForecastInfos() {return mWeatherForecastInfos;}
	public int		mWeightJackerLeft() 					{return mWeightJackerLeft;}
	public int		mWeightJackerRight() 					{return mWeightJackerRight;}
	public float	mWheelRotFrontLeft() 					{return mWheelRotFrontLeft;}
	public float	mWheelRotFrontRight() 					{return mWheelRotFrontRight;}
	public float	mWheelRotRearLeft() 					{return mWheelRotRearLeft;}
	public float	mWheelRotRearRight() 					{return mWheelRotRearRight;}
	public float	mWindDirectionX() 						{return mWindDirectionX;}
	public float	mWindDirectionY() 						{return mWindDirectionY;}
	public float	mWindSpeed() 							{return mWindSpeed;}
	public float	mX() 									{return mX;}
	public float	mY() 									{return mY;}
	public float	mYawNorth() 							{return mYawNorth;}
	public float	mZ() 									{return mZ;}
	public long		millisGameRunning() 					{return millisGameRunning;}
	public long		startOfProcessingUnixTime() 			{return startOfProcessingUnixTime;}

	/**
	 * Only the values passed in plus the flags below are set. Every other field keeps its Java
	 * default of 0, false or null, so mTrackZones, mWeatherForecastInfos and the string fields are
	 * null on an instance built here.
	 */
	public DataStore(int 	msgId,
	                 int 	gameId,
	                 float   rpm,
	                 float   maxRpm,
	                 float 	speed,
	                 byte   gear,
	                 float   turboPressure,
			         float   maxTurboPressure)
	{
		this.mIsUdpGame 	= false;
		this.mProtocolVersion = 0;
		this.mMsgId 		= msgId;
		this.mGameId 		= gameId;
		this.mRpm 			= rpm;
		this.mMaxRpm 		= maxRpm;
		this.mSpeed 		= speed;
		this.mGear 			= gear;
		this.isEmpty		= false;
		this.mTurboPressure     = turboPressure;
		this.mMaxTurboPressure  = maxTurboPressure;
		// Neighbour ids start at -1 rather than the default 0, so any test for an unset neighbour
		// has to compare against -1.
		this.mDriverIdBehind = -1;
		this.mDriverIdAhead = -1;
	}
	public static float FuelKgToLiters(float fuelKg)
	{
		// 0.7142 kg per litre
		final float resultInLiters = fuelKg/0.7142f;
		return resultInLiters;
	}
	public static float KelvinToCelsius(float tempK)
	{
		final float kelvinDeg = 273.1500f;
		// For example, 300 K gives 26.85 °C, subject to float rounding.
		return tempK-kelvinDeg;
	}
	public static double MpSToGForce(double accInMS2)
	{
		// Divides by 9.81 m/s² per g, so 19.62 m/s² gives 2.0 g.
		final double resultInG = accInMS2/9.81;
		return resultInG;
	}
	@Deprecated
	public static float byte100ToFloat01(byte val)
	{
		// Masked to unsigned like byteToFloat01 but divided by 100, so only inputs 0..100 land in
		// [0, 1]. Larger raw values go above 1, up to 2.55 for 0xFF.
		return ((float)(val&0xFF))/100.0f;
	}
	public static float byteToFloat01(byte val)
	{
		// The & 0xFF mask reads the byte as unsigned 0..255 before scaling. Without it 0xFF would
		// be -1 and give -0.004 instead of 1.0. For example, 0x80 gives 128/255, about 0.502.
		return ((float)(val&0xFF))/255.0f;
	}
	// Clamps to [0, 1] and scales to an unsigned byte
	public static byte float01toByte(float val)
	{
		if (val<0) return 0;
		if (val>1.0f) return (byte)0xFF;
		// Truncates instead of rounding, so 0.5 gives 127 (127.5 cut down) and only exactly 1.0
		// reaches 255. A NaN input fails both checks above and (int)NaN is 0, so NaN maps to 0.
		// Values of 128 and up come out as negative Java bytes and must be read back with & 0xFF.
		int byteValI = ((int)(val*255.0f))&0x000000FF;
		byte byteVal = (byte)byteValI;
		return byteVal;
	}

	/**
	 * Always reports false, whatever the stored data holds.
	 */
	public boolean hasAutomaticGearBox()
	{
		return false;
	}
}
