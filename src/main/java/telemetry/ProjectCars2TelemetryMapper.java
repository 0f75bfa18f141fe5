/*
 * Converts one parsed racing-game telemetry message into a fresh DataStore for the dashboard,
 * covering car inputs, tyres, per-participant timing and position, session state and weather.
 * Values are rescaled along the way, for example metres per second to km/h, 0–255 pedal bytes to
 * 0–1 and packed bit fields to separate flags. Each participant becomes a DriverInfo, and the
 * entry at the viewed participant index also fills the top-level player fields such as sector,
 * position, flag and lap. Two pieces of state link successive calls: the static previousKers holds
 * the last boost amount, and previousStore supplies the last sector for sector-change timing.
 * Calls should therefore come in packet order, one stream at a time.
 */
package telemetry;

import app.bytes.AppContext;
import app.net.Pc2Message;
import app.net.Pc2Message.ParticipantInfo;
import app.net.Pc2Message.ParticipantStatsInfo;
import app.net.Pc2Message.ParticipantsData;
import app.net.Pc2Message.VehicleInfo;
import app.util.DashboardUtils;
import app.util.GeometryUtils;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;

/**
 * Holds only static state and one static method; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class ProjectCars2TelemetryMapper
{
	/**
	 * Boost amount from the previous call, shared by every caller in the process; on the first
	 * call it is 0, so no drop can be detected yet.
	 */
	private static int previousKers = 0;

	/**
	 * Dereferences the packet's telemetry, timings, time-stats, vehicle-name, race and game-state
	 * parts without null checks, so all must be present; previousStore may be null, and
	 * dataStoreSequence also stamps per-driver sector and lap-time updates.
	 */
	public static DataStore toDataStore(int dataStoreSequence, DataStore previousStore, Pc2Message tmpPacket)
	{
		DataStore dataStore = new DataStore();

		dataStore.mMsgId(dataStoreSequence);
		dataStore.isEmpty(false);

		// Running time is derived through AppContext from this packet's number.
		dataStore.millisGameRunning(AppContext.getInstance().getMillisGameRunning(35, false, false, tmpPacket.getPacketBase().getPacketNumber(), 3));
		dataStore.mProtocolVersion((byte)15);
		dataStore.mGameId(35);

		dataStore.mRpm(tmpPacket.getTelemetryData().getRpm());
		dataStore.mMaxRpm(tmpPacket.getTelemetryData().getMaxRpm());

		//fallback if for some reason rpm is not detected
		if (dataStore.mMaxRpm() < 4000) {
			// Any reported maximum under 4000, including 0, is replaced, e.g. 3500 becomes 6000.
			dataStore.mMaxRpm(6000);
		}

		// Speed arrives in metres per second; e.g. 50 m/s becomes 180 km/h.
		dataStore.mSpeed(tmpPacket.getTelemetryData().getSpeed() * 3.6f);
		// Only the low four bits hold the current gear, e.g. 0x53 gives 3; the all-ones value 15
		// is reported as -1.
		byte gear = (byte)(tmpPacket.getTelemetryData().getGearNumGears() & 15);
		if (gear == 15) {
			dataStore.mGear((byte)-1);
		} else {
			dataStore.mGear(gear);
		}

		int flags = tmpPacket.getTelemetryData().getCarFlags();

		// Remaps the game's flag bits to dashboard bits: 16→8, 4→2, 1→4, 32→1, 8→64; e.g. flags
		// 0x15 (1+4+16) give 4|2|8 = 14.
		byte carData = (byte)((flags & 16) != 0 ? 8 : 0);
		carData |= (flags & 4) != 0 ? 2 : 0;
		carData |= (flags & 1) != 0 ? 4 : 0;
		carData |= (flags & 32) != 0 ? 1 : 0;
		carData |= (flags & 8) != 0 ? 64 : 0;

		//check for kers activation
		if (tmpPacket.getTelemetryData().getBoostAmount() < previousKers) {
			// A boost amount lower than last call's counts as usage and sets the top bit.
			carData |= 128;
		}
		// Must run after the comparison above, since it overwrites the value being compared.
		previousKers = tmpPacket.getTelemetryData().getBoostAmount();

		dataStore.mCarData(carData);

		// Second flag byte: game bit 64→2 and 128→1; the viewed participant's pit bits are OR-ed
		// in later.
		byte cardata2 = (byte)((flags & 64) != 0 ? 2 : 0);
		cardata2 |= (flags & 128) != 0 ? 1 : 0;

		dataStore.mCarData2(cardata2);

		// previousKers now equals this packet's boost amount.
		dataStore.mKers(previousKers);

		// Pedal bytes 0–255 scale to 0–1, e.g. 255 gives 1.0; steering divides by 127 so ±127
		// gives ±1.
		dataStore.mThrottle01(tmpPacket.getTelemetryData().getThrottle() / 255f);
		dataStore.mBrake01(tmpPacket.getTelemetryData().getBrake() / 255f);
		dataStore.mClutch01(tmpPacket.getTelemetryData().getClutch() / 255f);
		dataStore.mSteering(tmpPacket.getTelemetryData().getSteering() / 127f);

		// Clamped to 0–255, turned into a percent and inverted: raw 140 gives 0.549, rounds to 55,
		// stored as 45; raw 0 stores 0 rather than 100.
		double brakeBias = GeometryUtils.clampInt(tmpPacket.getTelemetryData().getBrakeBias(), 0, 255) / 255d;
		brakeBias = Math.round(brakeBias * 100.0);

		if (brakeBias > 0) {
			dataStore.mBrakeBias((byte) (100 - brakeBias));
		} else {
			dataStore.mBrakeBias((byte) 0);
		}

		// Each four-wheel block runs only for a non-null array of at least four entries, in
		// front-left, front-right, rear-left, rear-right order; otherwise those fields stay
		// untouched.
		if(tmpPacket.getTelemetryData().getTyrePressure() != null && tmpPacket.getTelemetryData().getTyrePressure().length >= 4) {
			// Divided by 100, e.g. 190 becomes 1.9 bar.
			dataStore.mTyrePressureFrontLeftBAR(tmpPacket.getTelemetryData().getTyrePressure()[0] / 100f);
			dataStore.mTyrePressureFrontRightBAR(tmpPacket.getTelemetryData().getTyrePressure()[1] / 100f);
			dataStore.mTyrePressureRearLeftBAR(tmpPacket.getTelemetryData().getTyrePressure()[2] / 100f);
			dataStore.mTyrePressureRearRightBAR(tmpPacket.getTelemetryData().getTyrePressure()[3] / 100f);

			// An out-of-range front-left reading takes the front-right value instead.
			if (dataStore.mTyrePressureFrontLeftBAR() > 100 || dataStore.mTyrePressureFrontLeftBAR() < 0.5f) {
				dataStore.mTyrePressureFrontLeftBAR(dataStore.mTyrePressureFrontRightBAR());
			}
		}

		float[] gForces = tmpPacket.getTelemetryData().getLocalAcceleration();

		if(gForces != null) {
			if(gForces.length >= 1) {
				// Only the first and third acceleration axes are stored, as X and Z.
				dataStore.mGForceX((float)DataStore.MpSToGForce(gForces[0]));
			}
			if(gForces.length >= 3) {
				dataStore.mGForceZ((float)DataStore.MpSToGForce(gForces[2]));
			}
		}

		if(tmpPacket.getTelemetryData().getTyreWear() != null && tmpPacket.getTelemetryData().getTyreWear().length >= 4) {
			// Game wear is inverted into remaining percent, e.g. wear 20 gives 80.
			dataStore.mTyreWearFrontLeft(100 - tmpPacket.getTelemetryData().getTyreWear()[0]);
			dataStore.mTyreWearFrontRight(100 - tmpPacket.getTelemetryData().getTyreWear()[1]);
			dataStore.mTyreWearRearLeft(100 - tmpPacket.getTelemetryData().getTyreWear()[2]);
			dataStore.mTyreWearRearRight(100 - tmpPacket.getTelemetryData().getTyreWear()[3]);
		}

		if(tmpPacket.getTelemetryData().getBrakeTempCelsius() != null && tmpPacket.getTelemetryData().getBrakeTempCelsius().length >= 4) {
			dataStore.mBrakeTempFrontLeft(tmpPacket.getTelemetryData().getBrakeTempCelsius()[0]);
			dataStore.mBrakeTempFrontRight(tmpPacket.getTelemetryData().getBrakeTempCelsius()[1]);
			dataStore.mBrakeTempRearLeft(tmpPacket.getTelemetryData().getBrakeTempCelsius()[2]);
			dataStore.mBrakeTempRearRight(tmpPacket.getTelemetryData().getBrakeTempCelsius()[3]);
		}

		if(tmpPacket.getTelemetryData().getTyreTemp() != null && tmpPacket.getTelemetryData().getTyreTemp().length >= 4) {
			dataStore.mTyreTempFrontLeft(tmpPacket.getTelemetryData().getTyreTemp()[0]);
			dataStore.mTyreTempFrontRight(tmpPacket.getTelemetryData().getTyreTemp()[1]);
			dataStore.mTyreTempRearLeft(tmpPacket.getTelemetryData().getTyreTemp()[2]);
			dataStore.mTyreTempRearRight(tmpPacket.getTelemetryData().getTyreTemp()[3]);
		}

		if(tmpPacket.getTelemetryData().getTyreTempLeft() != null && tmpPacket.getTelemetryData().getTyreTempLeft().length >= 4) {
			dataStore.mTyreTempFrontLeftOutside(tmpPacket.getTelemetryData().getTyreTempLeft()[0]);
			dataStore.mTyreTempFrontRightInside(tmpPacket.getTelemetryData().getTyreTempLeft()[1]);
			dataStore.mTyreTempRearLeftOutside(tmpPacket.getTelemetryData().getTyreTempLeft()[2]);
			dataStore.mTyreTempRearRightInside(tmpPacket.getTelemetryData().getTyreTempLeft()[3]);
		}

		if(tmpPacket.getTelemetryData().getTyreTempRight() != null && tmpPacket.getTelemetryData().getTyreTempRight().length >= 4) {
			dataStore.mTyreTempFrontLeftInside(tmpPacket.getTelemetryData().getTyreTempRight()[0]);
			dataStore.mTyreTempFrontRightOutside(tmpPacket.getTelemetryData().getTyreTempRight()[1]);
			dataStore.mTyreTempRearLeftInside(tmpPacket.getTelemetryData().getTyreTempRight()[2]);
			dataStore.mTyreTempRearRightOutside(tmpPacket.getTelemetryData().getTyreTempRight()[3]);
		}

		//complete possible missing values with values from other wheels.
		if (Math.abs(dataStore.mTyreTempFrontLeft()) < 0.01f) {dataStore.mTyreTempFrontLeft(dataStore.mTyreTempFrontRight());}
		// Treats |value| < 0.01 as missing and copies the front-right counterpart.
		if (Math.abs(dataStore.mTyreTempFrontLeftInside()) < 0.01f) {dataStore.mTyreTempFrontLeftInside(dataStore.mTyreTempFrontRightInside());}
		if (Math.abs(dataStore.mTyreTempFrontLeftOutside()) < 0.01f) {dataStore.mTyreTempFrontLeftOutside(dataStore.mTyreTempFrontRightOutside());}

		//invert the sign of the wheel rotation
		if(tmpPacket.getTelemetryData().getTyreRps() != null && tmpPacket.getTelemetryData().getTyreRps().length >= 4) {
			dataStore.mWheelRotFrontLeft(tmpPacket.getTelemetryData().getTyreRps()[0] * -1f);
			dataStore.mWheelRotFrontRight(tmpPacket.getTelemetryData().getTyreRps()[1] * -1f);
			dataStore.mWheelRotRearLeft(tmpPacket.getTelemetryData().getTyreRps()[2] * -1f);
			dataStore.mWheelRotRearRight(tmpPacket.getTelemetryData().getTyreRps()[3] * -1f);
		}

		//participants
		VehicleInfo[] participantsVehicleInfo = tmpPacket.getParticipantVehicleNamesData().getVehicles();
		ParticipantInfo[] participantsData = tmpPacket.getTimingsData().getParticipants();
		ParticipantStatsInfo[] timeStatsData = tmpPacket.getTimeStatsData().getParticipantStats();

		int playerIndex = tmpPacket.getTelemetryData().getViewedParticipantIndex();
		// Player fields default to -1, which stays when the viewed index matches no active
		// participant.
		float normalizedPos = -1f;
		dataStore.mNormalizedPos(normalizedPos);

		float lapDistance = -1f;
		dataStore.mLapDistance(lapDistance);

		int playerRacePosition = -1;
		dataStore.mCurrentPos(playerRacePosition);
		dataStore.mCurrentLap(-1);

		// Minimum over all positive fastest laps; stays at Float.MAX_VALUE when none is found.
		float bestLapTimeAll = Float.MAX_VALUE;

		if (participantsData != null) {

			// Sized to every participant; inactive ones leave their slot null.
			DriverInfo[] driverInfo = new DriverInfo[participantsData.length];

			//names
			ParticipantsData names_packet = tmpPacket.getParticipantsData();

			// Stay null when the packet has no names part, which disables names here and the
			// ahead/behind lookup.
			int[] idx = null;
			String[] names = null;

			if(names_packet != null) {
				idx = names_packet.getIndex();
				names = names_packet.getName();
			}

			for (int i = 0; i < participantsData.length; i++) {
				DriverInfo singleData = new DriverInfo();

				ParticipantInfo singlePart = participantsData[i];
				singlePart.getCarIndex();
				singlePart.getCarIndex();

				//get coords only of participant that are active
				if ((singlePart.getRacePosition() >> 7) == 1) {
					float[] pos = DataStore.toFloatArray(singlePart.getWorldPosition(), 1f);
					//fractional position parts are packed into the upper sector bits
					float scaleX = ((singlePart.getSector() >> 6) & 3) / 4f;
					// Upper sector bits add quarter units to the coordinates: sector 0xD0 gives
					// (0xD0>>6)&3 = 3 → 0.75 on X and (0xD0>>4)&3 = 1 → 0.25 on the second axis.
					float scaleY = ((singlePart.getSector() >> 4) & 3) / 4f;

					pos[0] = pos[0] + scaleX;
					pos[2] = pos[2] + scaleY;

					singleData.mX(pos[0]);
					// The world position's third component becomes the map Y, the second one
					// becomes Z for the player.
					singleData.mY(pos[2]);

					singleData.mDriverId(i);
					// Masking bit 7 leaves the position, e.g. 0x85 gives 5.
					singleData.mRacePosition = participantsData[i].getRacePosition() & 127;

					if (names != null && i < names.length) {
						if (names[i] != null) {
							singleData.mDriverName(names[i]);
							// With a name present, its hash replaces the index as driver id.
							singleData.mDriverId(names[i].hashCode());
						}
					}

					// Low three bits 0, 1, 2 map to sectors 1, 2, 3; anything else gives 0.
					int bits = participantsData[i].getSector() & 7;

					byte sector = 0;
					switch (bits) {
						case 0:
							sector = 1;
							break;
						case 1:
							sector = 2;
							break;
						case 2:
							sector = 3;
							break;
					}

					singleData.setSector(sector, dataStoreSequence);

					if (i == playerIndex) {
						playerRacePosition = singleData.mRacePosition;
						normalizedPos = singlePart.getCurrentLapDistance();
						dataStore.mCurrentSector(sector);

						byte rseValue = dataStore.mCarData2();

						// Player-only: race-state bit 8 sets bit 64 and any low pit-schedule bits
						// set bit 128 in the second flag byte.
						if ((participantsData[i].getRaceState() & 8) == 8) {
							rseValue |= 64;
						}
						if ((participantsData[i].getPitModeSchedule() & 7) > 0) {
							rseValue |= 128;
						}
						dataStore.mCarData2(rseValue);

						if (participantsVehicleInfo != null && participantsVehicleInfo.length > i && participantsVehicleInfo[i] !=  null) {
							String carName = DashboardUtils.nullToEmpty(participantsVehicleInfo[i].getName());
							// A leading "e" is dropped from names longer than one character, e.g.
							// "eAbc" becomes "Abc"; a lone "e" stays.
							if (carName.length() > 1 && carName.startsWith("e")) {
								carName = carName.substring(1);
							}
							dataStore.mCarName(carName);
						}
					}

					singleData.mTimeSector1 = participantsData[i].getSector1Time();
					singleData.mTimeSector2 = participantsData[i].getSector2Time();
					singleData.mTimeSector3 = participantsData[i].getSector3Time();

					if (timeStatsData != null && timeStatsData.length > i) {
						// Negative lap times are clamped to 0.
						singleData.setLastLapTime(Math.max(0f, timeStatsData[i].getLastLapTime()), dataStoreSequence);
						singleData.mBestLapTime = Math.max(0f, timeStatsData[i].getFastestLapTime());
						// Marked as personal best when the last lap is within 0.001 of the fastest
						// lap.
						singleData.mIsPersonalBestLastLapTime = Math.abs((singleData.mLastLapTime() - timeStatsData[i].getFastestLapTime())) < 0.001f;

						if (singleData.mBestLapTime > 0f && singleData.mBestLapTime < bestLapTimeAll) {
							bestLapTimeAll = singleData.mBestLapTime;
						}
					}

					singleData.mLapDistance = participantsData[i].getCurrentLapDistance();
					singleData.mCurrentLap(participantsData[i].getCurrentLap());

					driverInfo[i] = singleData;

					byte carFlags = 0;

					//pit status
					if ((participantsData[i].getRaceState() & 8) == 8) {
						// Per-driver flags: 16 when race-state bit 8 is set, plus 4 for the viewed
						// participant.
						carFlags |= 16;
					}

					//fill player data
					if (i == playerIndex) {
						dataStore.mTimeSector1(singleData.mTimeSector1);
						dataStore.mTimeSector2(singleData.mTimeSector2);
						dataStore.mTimeSector3(singleData.mTimeSector3);

						carFlags |= 4;

						dataStore.mX(pos[0]);
						dataStore.mY(pos[2]);
						dataStore.mZ(pos[1]);

						dataStore.mCurrentTime(participantsData[i].getCurrentTime());
						// Current lap time is the current time clamped at 0.
						dataStore.mCurrentLapTime(Math.max(dataStore.mCurrentTime(), 0f));
						// Values 8, 9 and anything above 0x0b fall to the default 0.
						switch (participantsData[i].getHighestFlag() & 0x0F) //mask off invalid
						{
							case 0x01://green)
								dataStore.mCurrentFlag(1);
								break;
							case 0x02://blue)
								dataStore.mCurrentFlag(2);
								break;
							case 0x03: //white_slow_car):
							case 0x04: //white_finished):
								dataStore.mCurrentFlag(5);
								break;
							case 0x05: //yellow
								dataStore.mCurrentFlag(4);
								break;
							case 0x06: //red
							case 0x07: //yellow+red (at some sectors yellow at others red)
								dataStore.mCurrentFlag(3);
								break;
							case 0x0a: //chequered):
								dataStore.mCurrentFlag(6);
								break;
							case 0x0b: //black_and_white_mesh
								dataStore.mCurrentFlag(7);
								break;
							default:
								dataStore.mCurrentFlag(0x00);
								break;
						}

						dataStore.mCurrentLap(participantsData[i].getCurrentLap());
						// Position again masked to seven bits and published together with lap
						// distance, which reuses the current lap distance for both fields.
						playerRacePosition = participantsData[i].getRacePosition() & 127;
						dataStore.mCurrentPos(playerRacePosition);
						dataStore.mNormalizedPos(normalizedPos);
						dataStore.mLapDistance(normalizedPos);
					}

					singleData.mFlags(carFlags);
				}
			}

			// The untouched sentinel means no valid lap, reported as 0.
			dataStore.mSessionBestTime(Math.abs(Float.MAX_VALUE - bestLapTimeAll) < 0.01f ? 0f : bestLapTimeAll);

			dataStore.mDriverNameBehind("");
			dataStore.mDriverNameAhead("");

			// Ahead and behind are the neighbours by position: player at 5 takes names from
			// positions 4 and 6; otherwise both stay empty.
			if (names_packet != null && playerRacePosition >= 0 && idx != null && names != null) {
				for (int i = 0; i < participantsData.length; i++) {
					int racepos = participantsData[i].getRacePosition() & 127;
					if (racepos == playerRacePosition - 1) {
						if (i < names.length && names[i] != null)
							dataStore.mDriverNameAhead(names[i]);
					} else if (racepos == playerRacePosition + 1) {
						if (i < names.length && names[i] != null)
							dataStore.mDriverNameBehind(names[i]);
					}
				}
			}
			dataStore.mDriverInfo(driverInfo);
		} else {
			dataStore.mDriverInfo(new DriverInfo[0]);
			dataStore.mSessionBestTime(0f);
		}

		//reset sector times
		byte currentSector = dataStore.mCurrentSector();

		// Sector 1 clears times 1 and 2, sector 2 clears 2 and 3, sector 3 clears 3; sector 0
		// keeps all.
		switch (currentSector) {
			case 1:
				dataStore.mTimeSector1(0f);
				dataStore.mTimeSector2(0f);
				break;
			case 2:
				dataStore.mTimeSector2(0f);
				dataStore.mTimeSector3(0f);
				break;
			case 3:
				dataStore.mTimeSector3(0f);
				break;
		}

		//check for sector change
		if(previousStore != null && previousStore.mCurrentSector() != dataStore.mCurrentSector())
		{
			//timestamp is the moment the new sector is entered
			dataStore.mSectorChangeTimestamp(System.currentTimeMillis()- 1L);
		} else {
			// Carries the last change time forward while the sector is unchanged; without a
			// previous store it starts at 0.
			dataStore.mSectorChangeTimestamp(previousStore != null ? previousStore.mSectorChangeTimestamp() : 0L);
		}

		dataStore.mMaxPos(tmpPacket.getTimingsData().getNumParticipants());

		//other data
		String track = DashboardUtils.nullToEmpty(tmpPacket.getRaceData().getTrackLocation());

		dataStore.mTrackLocation(track);

		String trackVariant = DashboardUtils.nullToEmpty(tmpPacket.getRaceData().getTrackVariation());

		dataStore.mTrackVariant(trackVariant);

		// Only the first compound entry is used.
		if (tmpPacket.getTelemetryData().getTyreCompound() != null && tmpPacket.getTelemetryData().getTyreCompound().length > 0) {
			dataStore.mTyreCompoundStr(DashboardUtils.nullToEmpty(tmpPacket.getTelemetryData().getTyreCompound()[0]));
		}

		byte current_session = 0x00;

		// Game states 1–2 map to 1, 3 to 2, 4–5 to 3, 6 to 4; all others to 0.
		switch (tmpPacket.getGameStateData().getGameState()) {
			case 1: //game_frontend):
			case 2: //game_inside_pits):
				current_session = 1;
				break;
			case 3: //game_presession):
				current_session = 2;
				break;
			case 4: //game_ingame_paused):
			case 5: //game_ingame_in_replay):
				current_session = 3;
				break;
			case 6: //game_ingame_showing_scores):
				current_session = 4;
				break;
		}

		dataStore.mSessionType(current_session);

		// Repeats the wheel-rotation mapping from above with the same sign inversion.
		float[] tmpFloatArray = tmpPacket.getTelemetryData().getTyreRps();
		if(tmpFloatArray != null && tmpFloatArray.length >= 4){
			dataStore.mWheelRotFrontLeft(tmpFloatArray[0] * -1f);
			dataStore.mWheelRotFrontRight(tmpFloatArray[1] * -1f);
			dataStore.mWheelRotRearLeft(tmpFloatArray[2] * -1f);
			dataStore.mWheelRotRearRight(tmpFloatArray[3] * -1f);
		}

		dataStore.mAmbientTemp(tmpPacket.getGameStateData().getAmbientTemperature());
		dataStore.mTrackTemp(tmpPacket.getGameStateData().getTrackTemperature());

		if (tmpPacket.getGameStateData() != null) {
			// Any rain density gives 7; otherwise cloud density/255 picks a band, e.g. 100/255 ≈
			// 0.39 gives 5, and 2/255 ≈ 0.008 gives 1.
			if (tmpPacket.getGameStateData().getRainDensity() > 0) {
				//enable rain
				dataStore.mWeatherConditions((byte) 7);
			} else {
				float rainPercent = (float) tmpPacket.getGameStateData().getCloudDensity() / (float) 255;
				if (rainPercent > 0.01f && rainPercent <= 0.15f) {
					dataStore.mWeatherConditions((byte) 4); //Light Cloud with rain moving towards it
				} else if (rainPercent > 0.15f && rainPercent <= 0.30f) {
					dataStore.mWeatherConditions((byte) 4); //Light Cloud with rain moving towards it
				} else if (rainPercent > 0.30f && rainPercent <= 0.60f) {
					dataStore.mWeatherConditions((byte) 5); //Medium Cloud with rain moving towards it
				} else if (rainPercent > 0.60f && rainPercent <= 0.75f) {
					dataStore.mWeatherConditions((byte) 5); //Medium Cloud with rain moving towards it
				} else if (rainPercent > 0.75f) {
					dataStore.mWeatherConditions((byte) 6); //Heavy Cloud with rain moving towards it
				} else {
					dataStore.mWeatherConditions((byte) 1); //All Clear
				}
			}
		}

		//scale to [-1, 1]
		dataStore.mWindDirectionX(tmpPacket.getGameStateData().getWindDirectionX() / 127f);
		//scale to [-1, 1]
		dataStore.mWindDirectionY(tmpPacket.getGameStateData().getWindDirectionY() / 127f);

		// Raw wind speed is doubled.
		dataStore.mWindSpeed(tmpPacket.getGameStateData().getWindSpeed() * 2f);

		//top bit set: no lap limit; lower 15 bits: number of laps
		int bit1 = tmpPacket.getRaceData().getLapsTimeInEvent() >> 15;

		// E.g. 20 gives 20 laps; 0x801E has bit 15 set, so bit1 is 1 and mMaxLaps is left unset.
		int gameLapsLimit = tmpPacket.getRaceData().getLapsTimeInEvent() & 32767;

		boolean lapBasedRace = bit1 != 1;

		if (lapBasedRace) {
			dataStore.mMaxLaps(gameLapsLimit);
		}

		ParticipantStatsInfo[] playerStatsData = tmpPacket.getTimeStatsData().getParticipantStats();
		// Needs a viewed index inside the stats array; otherwise the top-level lap times are left
		// unset.
		if (playerStatsData != null && playerStatsData.length > playerIndex && playerIndex >= 0) {
			dataStore.mLastLapTime(Math.max(playerStatsData[playerIndex].getLastLapTime(), 0f));
			dataStore.mBestLapTime(Math.max(playerStatsData[playerIndex].getFastestLapTime(), 0f));
		}

		dataStore.mDeltaAhead(tmpPacket.getTimingsData().getSplitTimeAhead());
		dataStore.mDeltaBehind(tmpPacket.getTimingsData().getSplitTimeBehind());

		dataStore.mOilTempCelsius(tmpPacket.getTelemetryData().getOilTempCelsius());
		dataStore.mOilPressureKpa(tmpPacket.getTelemetryData().getOilPressureKpa());

		dataStore.mWaterTempCelsius(tmpPacket.getTelemetryData().getWaterTempCelsius());
		dataStore.mWaterPressureKpa(tmpPacket.getTelemetryData().getWaterPressureKpa());

		dataStore.mFuelPressureKpa(tmpPacket.getTelemetryData().getFuelPressureKpa());
		dataStore.mFuelLevel(tmpPacket.getTelemetryData().getFuelLevel());
		dataStore.mFuelCapacity(tmpPacket.getTelemetryData().getFuelCapacity());

		dataStore.mTrackLength(tmpPacket.getRaceData().getTrackLength());

		// A remaining time of -1 (within 0.01) falls back to the player's current time.
		dataStore.mEventTime(Math.abs(tmpPacket.getTimingsData().getEventTimeRemaining() - (-1)) > 0.01f ? tmpPacket.getTimingsData().getEventTimeRemaining() : dataStore.mCurrentTime());

		// Damage values are narrowed to byte by the cast.
		dataStore.mEngineDamage((byte)tmpPacket.getTelemetryData().getEngineDamage());
		dataStore.mAeroDamage((byte)tmpPacket.getTelemetryData().getAeroDamage());

		return dataStore;
	}
}
