/*
 * Turns one decoded game UDP message into a new DataStore for the dashboard. buildDataStore copies
 * the player's car channels from the main packet, packs several game bit fields into the
 * dashboard's own flag bytes, then fills lap, sector, flag and track data. When the info packet
 * carries participants, it builds one DriverInfo per used slot from the leaderboard, motion,
 * timing and sector arrays. It then derives each driver's gap to the player, the names of the
 * drivers directly ahead and behind, and the session's best sector and lap times. Two static
 * fields cache the last parsed track id across calls, so messages on an unchanged track skip the
 * parse.
 */
package telemetry;

import app.bytes.AppContext;
import app.udp.Wreckfest2Message;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.data.DataStore;
import de.brilevel.simdashboard.data.DriverInfo;

import java.util.Objects;

/**
 * Declared abstract so it cannot be instantiated directly; all logic and state are static.
 */
public abstract class Wreckfest2TelemetryMapper {


    /**
     * Raw track id string from the last call. It is compared with Objects.equals, so a null id
     * also counts as a change from the initial value.
     */
    private static String lastTrackName = "";
    /**
     * Numeric id computed for lastTrackName and reused while the id string is unchanged; a null id
     * leaves it untouched.
     */
    private static int lastTrackId;

    /**
     * gameId goes to mMsgId and to the per-driver setters, udpGameId to mOriginalGameId. The main,
     * header, info, timing, motion, sector and leaderboard packets are dereferenced directly.
     */
    public static DataStore buildDataStore(int gameId, Wreckfest2Message message, int udpGameId) {
        DataStore ds = new DataStore();

        ds.mOriginalGameId(udpGameId);
        ds.millisGameRunning(AppContext.getInstance().getMillisGameRunning());
        ds.mIsUdpGame(true);
        ds.mSenderIp(message.getSourceIpAddress());
        ds.mProtocolVersion((byte) 13);
        ds.mGameId(84);
        ds.mMsgId(gameId);
        ds.isEmpty(false);
        ds.mPowerByGame(true);
        ds.mConfigured((byte) 1);
        Wreckfest2Message.CarFull cr = message.getPacketMain().getCarFull();

        // A positive sector count gates whether per-driver sector times and session sector bests
        // are taken further down.
        boolean hasSession = (message.getPacketMain().getSession().getSectorCount() > 0);

        // 83500 ms becomes 83.5 s; the same value feeds current, session running and event time.
        float _timeCurrentS = message.getPacketHeader().getSessionTimeMs() / 1000.0f;
        // the game sends the time in milliseconds
        ds.mCurrentTime(_timeCurrentS);
        ds.mSessionRunningTime(_timeCurrentS);
        ds.mEventTime(_timeCurrentS);

        ds.mRpm(cr.getRpm());
        ds.mMaxRpm(cr.getRpmMax());
        // Power is scaled by 1/1000, so 150000 becomes 150.0; torque passes through unchanged.
        ds.ePower(cr.getPower() * 0.001);
        ds.eTorque(cr.getTorque());

        // z is a scratch byte reused for three flag fields, and each field is rebuilt from zero.
        byte z = 0;
        int assistFlags = cr.getAssistFlags();

        // Assist bit 2 maps to bit 0 and bit 4 to bit 1, so assistFlags 6 gives mCarData2 = 3.
        if ((assistFlags & 2) == 2) {
            //if ABS is active add flag
            z |= 1;

        }

        if ((assistFlags & 4) == 4) {
            //if TC is active add flag
            z |= (1 << 1);

        }

        ds.mCarData2(z);

        // Assist levels are narrowed to a byte; the ESC level goes into the second TC slot.
        ds.mAbs((byte) cr.getAssistLevelAbs());
        ds.mTC((byte) cr.getAssistLevelTcs());
        ds.mTC2((byte) cr.getAssistLevelEsc());
        // The raw gear is shifted down by one, so a raw 1 becomes 0.
        ds.mGear((byte) (cr.getGear() - 1));
        // Metres per second to km/h: 20 m/s gives 72.
        ds.mSpeed(cr.getSpeedMs() * 3.6f);


        // Engine bit 1 becomes 32 and bit 2 becomes 16, so engineFlags 3 yields 48.
        z = 0;
        int engineFlags = cr.getEngineFlags();
        if ((engineFlags & 1) == 1) {
            //if Automatic gearbox  add flag
            z |= 32;
        }

        if ((engineFlags & 2) == 2) {
            //if Engine limiter is active add flag
            z |= 16;
        }


        ds.mCarDataDataStore3(z);


        // Assist bit 1 gives 8, engine bit 0x80 gives 2 and any positive handbrake gives 1; all
        // three together make 11.
        z = 0;
        if ((assistFlags & 1) == 1) {
            z |= 8;
        }


        if ((engineFlags & 0x80) == 0x80) {
            z |= (1 << 1);
        }


        if (cr.getHandbrake() > 0) {
            //if Handbrake is active add flag
            z |= 1;

        }

        ds.mCarData(z);


        // Water temperature is converted from Kelvin; oil pressure, pedals and steering are copied
        // as sent.
        ds.mWaterTempCelsius(DataStore.KelvinToCelsius(cr.getTempWater()));
        ds.mOilPressureKpa(cr.getPressureOil());
        ds.mThrottle01(cr.getThrottle());
        ds.mBrake01(cr.getBrake());
        ds.mClutch01(cr.getClutch());
        ds.mSteering(cr.getSteering());

        // The game's Z coordinate fills mY and its Y fills mZ; the per-driver motion data below
        // uses the same X and Z pair.
        ds.mX(cr.getPositionX());
        ds.mY(cr.getPositionZ());

        ds.mZ(cr.getPositionY());


        // Local acceleration is negated and divided by 9.81, so a raw X of -19.62 becomes 2.0 g;
        // the Y axis is not mapped.
        float accelX = -cr.getAccelerationLocalX();
        float accelZ = -cr.getAccelerationLocalZ();

        ds.mGForceX(accelX / 9.81f);
        ds.mGForceZ(accelZ / 9.81f);


        Wreckfest2Message.Tire[] tires = cr.getTires();

        // Tyres are read as front left, front right, rear left, rear right; with fewer than four,
        // every wheel, tyre and suspension field is left unset.
        if (tires.length >= 4) {
            ds.mWheelRotFrontLeft(tires[0].getRps());
            ds.mWheelRotFrontRight(tires[1].getRps());
            ds.mWheelRotRearLeft(tires[2].getRps());
            ds.mWheelRotRearRight(tires[3].getRps());
            // Inner temperature feeds the main tyre temperature and tread temperature the surface
            // one.
            ds.mTyreTempFrontLeft(DataStore.KelvinToCelsius(tires[0].getTemperatureInner()));
            ds.mTyreTempFrontRight(DataStore.KelvinToCelsius(tires[1].getTemperatureInner()));
            ds.mTyreTempRearLeft(DataStore.KelvinToCelsius(tires[2].getTemperatureInner()));
            ds.mTyreTempRearRight(DataStore.KelvinToCelsius(tires[3].getTemperatureInner()));


            ds.mTyreTempSurfaceFrontLeft(DataStore.KelvinToCelsius(tires[0].getTemperatureTread()));
            ds.mTyreTempSurfaceFrontRight(DataStore.KelvinToCelsius(tires[1].getTemperatureTread()));
            ds.mTyreTempSurfaceRearLeft(DataStore.KelvinToCelsius(tires[2].getTemperatureTread()));
            ds.mTyreTempSurfaceRearRight(DataStore.KelvinToCelsius(tires[3].getTemperatureTread()));

            ds.mSuspensionPositionNormalizedFrontLeft(tires[0].getSuspensionDispNorm());
            ds.mSuspensionPositionNormalizedFrontRight(tires[1].getSuspensionDispNorm());
            ds.mSuspensionPositionNormalizedRearLeft(tires[2].getSuspensionDispNorm());
            ds.mSuspensionPositionNormalizedRearRight(tires[3].getSuspensionDispNorm());


            ds.mSuspensionPositionMetersFrontLeft(tires[0].getSuspensionDisplacement());
            ds.mSuspensionPositionMetersFrontRight(tires[1].getSuspensionDisplacement());
            ds.mSuspensionPositionMetersRearLeft(tires[2].getSuspensionDisplacement());
            ds.mSuspensionPositionMetersRearRight(tires[3].getSuspensionDisplacement());
        }


        // The checks run in a fixed priority, so when several bits are set the first match wins,
        // e.g. 0x44 reports yellow, not green; with none of these bits set mCurrentFlag is not
        // written.
        int raceFlags = message.getPacketMain().getMarshalFlagsPlayer();

        if ((raceFlags & 0x04) == 0x04)   // yellow flag
            ds.mCurrentFlag(7);
        else if ((raceFlags & 0x40) == 0x40)   // green flag
            ds.mCurrentFlag(2);
        else if ((raceFlags & 0x08) == 0x08)   // blue flag
            ds.mCurrentFlag(6);
        else if ((raceFlags & 0x80) == 0x80)   // white flag
            ds.mCurrentFlag(5);
        else if ((raceFlags & 0x01) == 0x01)    // chequered flag
            ds.mCurrentFlag(1);


        message.getPacketMain().getPlayerStatusFlags();

        // self and selft describe the player only, separate from the per-slot arrays read later.
        Wreckfest2Message.ParticipantLeaderboard self = message.getPacketMain().getParticipantLeaderboard();

        ds.mCurrentLap(self.getLapCurrent());
        ds.mCurrentPos(self.getPosition());

        Wreckfest2Message.ParticipantTiming selft = message.getPacketMain().getParticipantTiming();

        ds.mDeltaAhead(selft.getDeltaAhead() / 1000f);
        ds.mDeltaBehind(selft.getDeltaBehind() / 1000f);
        // The current penalty is taken out of the lap time, so 65200 ms with a 2000 ms penalty
        // shows 63.2 s, and the penalty is reported on its own.
        ds.mCurrentLapTime((selft.getLapTimeCurrent() - selft.getLapTimePenaltyCurrent()) / 1000f);
        ds.mLastLapTime(selft.getLapTimeLast() / 1000f);
        ds.mBestLapTime(selft.getLapTimeBest() / 1000f);
        ds.mPenaltySelf(selft.getLapTimePenaltyCurrent() / 1000f);
        Wreckfest2Message.ParticipantTimingSectors sects = message.getPacketMain().getParticipantTimingSectors();
        ds.mTimeSector1(sects.getSectorTimeCurrentLap1() / 1000f);
        ds.mTimeSector2(sects.getSectorTimeCurrentLap2() / 1000f);

        Wreckfest2Message.Session sess = message.getPacketMain().getSession();

        float trackLength = sess.getTrackLength();
        float playerProgressFraction = selft.getLapProgress();


        // With boundary fractions 0.33 and 0.66, progress 0.5 gives sector 2 and 0.8 gives 3. A
        // first fraction of zero or less leaves sector 0, and fewer than two sectors never reports
        // 3.
        int currentSector = 0;
        if (sess.getSectorFract1() > 0.0f) {
            if (playerProgressFraction <= sess.getSectorFract1()) {
                currentSector = 1;
            } else {
                if (playerProgressFraction <= sess.getSectorFract2() || sess.getSectorCount() < 2) {
                    currentSector = 2;
                } else {
                    currentSector = 3;
                }
            }
        }

        ds.mCurrentSector((byte) currentSector);

        // Progress 0.25 on a 4000 m track gives 1000 m; mNormalizedPos receives the same distance.
        float _lapDist = playerProgressFraction * trackLength;
        ds.mNormalizedPos(_lapDist);
        ds.mLapDistance(_lapDist);
        ds.mTrackLength(trackLength);
        ds.mTrackLocation(DashboardUtils.safeString(sess.getTrackName()));
        String trackId = sess.getTrackId();
        int trackId1;
        // The id is parsed only when the string differs from the previous call's; otherwise the
        // cached number is reused.
        if (!Objects.equals(Wreckfest2TelemetryMapper.lastTrackName, trackId)) {
            if (trackId != null) {
                // track id is encoded as "<prefix><track>_<layout>" or "<prefix><track>"
                int trackNumber = 0, layout = 0;
                // Leading non-digits are stripped, then track and layout pack as track * 10000 +
                // layout, so "abc12_3" gives "12_3" and 120003, while "abc7" gives 70000.
                String f = trackId.replaceFirst("^[^0-9]+", "");
                try {
                    if (f.contains("_")) {
                        String[] buf = f.split("_");
                        // Only an exact two-part split is parsed; "12_3_4" leaves both numbers 0.
                        if (buf.length == 2) {
                            trackNumber = Integer.parseInt(buf[0]);
                            layout = Integer.parseInt(buf[1]);
                        }
                    }
                    else {
                        trackNumber = Integer.parseInt(f);
                    }
                } catch (NumberFormatException e) {
                    // Any unparsable part resets both, so "x12_a" yields 0 even though 12 parsed.
                    trackNumber = 0;
                    layout = 0;
                }
                // Negative parts are clamped to 0 before packing.
                trackId1 = Math.max(0, trackNumber) * 10000 + Math.max(0, layout);
                Wreckfest2TelemetryMapper.lastTrackId = trackId1;
            } else {
                trackId1 = 0;
            }
            Wreckfest2TelemetryMapper.lastTrackName = trackId;
        } else {
            trackId1 = Wreckfest2TelemetryMapper.lastTrackId;
        }
        ds.mTrack(trackId1);

        ds.mMaxLaps(sess.getLaps());
        sess.getEventLength();
        ds.mMaxPos(sess.getGridSize());

        // Clamped to 0..36, so a grid of 40 gives 36; this sizes crsi2 and bounds both participant
        // loops.
        int numPart = Math.min(36, Math.max(0, sess.getGridSize()));

        Wreckfest2Message.ParticipantInfo[] pinfot = message.getPacketInfo().getParticipantInfos();
        // Participants, gaps, neighbour names and session bests are all skipped when there is no
        // participant array.
        if (pinfot != null) {


            // Each per-slot array is indexed by participant index and checked for null and length
            // before use.
            Wreckfest2Message.ParticipantTiming[] timeinfot = message.getPacketTiming().getParticipantTiming();
            Wreckfest2Message.ParticipantMotion[] motioninfot = message.getPacketMotion().getParticipantMotions();
            Wreckfest2Message.ParticipantTimingSectors[] sectinfot = message.getPacketTimingSectors().getParticipantTimingSectors();
            Wreckfest2Message.ParticipantLeaderboard[] posinfot = message.getPacketLeaderboard().getParticipantLeaderboard();

            // Each best time keeps the smallest positive value seen, in milliseconds; 0 means none
            // found yet.
            long hostLeaderDelta = 0;
            long leaderBestS1 = 0;
            long leaderBestS2 = 0;
            long leaderBestS3 = 0;
            long leaderBestLap = 0;

            DriverInfo[] crsi2 = new DriverInfo[numPart];
            if (numPart > 0) {
                int verifyPlayers = 0;
                // Entries are packed densely in slot order. The scan stops once numPart drivers
                // are kept; any crsi2 entries still null are filled by the next loop.
                for (int i = 0; i < 36; i++) {
                    Wreckfest2Message.ParticipantInfo vehicle = pinfot[i];

                    int pid = vehicle.getParticipantIndex();
                    // 255 marks an unused slot
                    if (pid == 255) continue;
                    DriverInfo crsii = new DriverInfo();
                    crsii.mGapDataProvidedByGame = true;
                    crsii.mDriverName = DashboardUtils.safeString(vehicle.getPlayerName());
                    crsii.mDriverId = pid;

                    byte flags = 0;
                    // Flag 4 marks the player's own entry, matched by participant index from the
                    // main packet.
                    boolean isPlayer = (pid == message.getPacketMain().getParticipantInfo().getParticipantIndex());
                    if (isPlayer) flags |= 4;

                    if (posinfot != null && posinfot.length > pid) {
                        Wreckfest2Message.ParticipantLeaderboard place = posinfot[pid];
                        if (place != null) {
                            int rs = place.getStatus();
                            // Leaderboard status values 5 through 8 inclusive set flag 8.
                            if ((rs >= 5)
                                    && (rs <= 8)) {
                                flags |= 8;
                            }

                            // mCurrentLap must be set before the timing block, whose personal-best
                            // check reads it.
                            crsii.mCurrentLap = place.getLapCurrent();
                            crsii.mRacePosition = place.getPosition();
                            crsii.mGapToLeader = place.getDeltaLeaderMs() / 1000f;
                            if (isPlayer) {
                                // The player's gap to the leader is kept for the relative gaps
                                // computed after the loop.
                                hostLeaderDelta = place.getDeltaLeaderMs();
                            }
                        }
                    }

                    if (motioninfot != null && motioninfot.length > pid) {
                        Wreckfest2Message.ParticipantMotion motionn = motioninfot[pid];
                        if (motionn != null) {
                            crsii.mX(motionn.getPositionX());
                            crsii.mY(motionn.getPositionZ());
                        }
                    }
                    if (timeinfot != null && timeinfot.length > pid) {
                        Wreckfest2Message.ParticipantTiming timingg = timeinfot[pid];
                        if (timingg != null) {
                            // Same sector rule as the player's, applied to this driver's progress.
                            float progress = timingg.getLapProgress();
                            int sector = 0;
                            if (sess.getSectorFract1() > 0.0f)
                                if (progress <= sess.getSectorFract1()) {
                                    sector = 1;
                                } else {
                                    if (progress <= sess.getSectorFract2() || sess.getSectorCount() < 2)
                                        sector = 2;
                                    else
                                        sector = 3;
                                }
                            crsii.setSector((byte) sector, gameId);
                            crsii.setLastLapTime(timingg.getLapTimeLast() / 1000f, gameId);
                            long bLRT = timingg.getLapTimeBest();
                            crsii.mBestLapTime = bLRT / 1000f;
                            // A best lap of 0 is ignored, so drivers without a timed lap never set
                            // the session best.
                            if ((bLRT > 0) && ((bLRT < leaderBestLap) || (leaderBestLap == 0))) {
                                leaderBestLap = bLRT;
                            }

                            // True when the best lap is the previous lap and last and best times
                            // match within 1 ms, e.g. on lap 5 with best lap 4 and both at 62.345
                            // s.
                            crsii.mIsPersonalBestLastLapTime = (timingg.getLapBest() == crsii.mCurrentLap - 1) &&
                                    (Math.abs(crsii.mLastLapTime() - crsii.mBestLapTime()) < 0.001f);

                            crsii.mLapDistance = progress * trackLength;
                            // A zero or negative delta ahead is shown as no gap.
                            if (timingg.getDeltaAhead() <= 0) {
                                crsii.mGap = 0.0f;
                            } else {
                                crsii.mGap = (timingg.getDeltaAhead() / 1000f);
                            }


                        }
                    }
                    if (sectinfot != null && sectinfot.length > pid) {
                        Wreckfest2Message.ParticipantTimingSectors sectt = sectinfot[pid];
                        if (sectt != null) {
                            if (hasSession) {
                                crsii.mTimeSector1 = sectt.getSectorTimeCurrentLap1() / 1000f;
                                crsii.mTimeSector2 = sectt.getSectorTimeCurrentLap2() / 1000f;

                                long bs1 = sectt.getSectorTimeBest1();
                                long bs2 = sectt.getSectorTimeBest2();
                                long bs3 = sectt.getSectorTimeBest3();
                                if ((bs1 > 0) && ((bs1 < leaderBestS1) || (leaderBestS1 == 0)))
                                    leaderBestS1 = bs1;
                                if ((bs2 > 0) && ((bs2 < leaderBestS2) || (leaderBestS2 == 0)))
                                    leaderBestS2 = bs2;
                                if ((bs3 > 0) && ((bs3 < leaderBestS3) || (leaderBestS3 == 0)))
                                    leaderBestS3 = bs3;
                            }
                        }
                    }

                    crsii.mFlags = flags;

                    // verifyPlayers counts drivers kept and is the next free index in crsi2.
                    crsi2[verifyPlayers] = crsii;
                    verifyPlayers++;

                    if (verifyPlayers >= numPart) {
                        break;
                    }
                }
            }


            // If the player's entry had no leaderboard data, hostLeaderDelta stays 0.
            boolean isLeader = self.getPosition() == 1;
            float hostLeaderDeltaS = hostLeaderDelta / 1000f;


            // With the player third and 4.0 s behind the leader, the leader gets -4.0, a
            // second-placed driver 1.5 s behind the leader gets -2.5, and a fifth-placed one 7.0 s
            // behind gets 3.0.
            for (int i = 0; i < numPart; i++) {
                DriverInfo crs2 = crsi2[i];

                if (crs2 == null) {
                    crsi2[i] = new DriverInfo();
                } else {
                    // When the player leads, each gap to the leader is already the gap to the
                    // player.
                    if (isLeader) {
                        crs2.mGapToPlayer = crs2.mGapToLeader;
                    } else {
                        if (crs2.mRacePosition == 1) {
                            // leader:
                            // Display negative delta -> player is ahead!
                            crs2.mGapToPlayer = -hostLeaderDeltaS;
                        } else if (crs2.mRacePosition < self.getPosition()) {
                            // driver ahead of player
                            crs2.mGapToPlayer = -(hostLeaderDeltaS - crs2.mGapToLeader);
                        } else {
                            // driver behind player
                            crs2.mGapToPlayer = crs2.mGapToLeader - hostLeaderDeltaS;
                        }
                    }
                }
            }


            // find driver ahead, behind
            boolean foundAhead = (ds.mCurrentPos() == 1);
            // A side's search starts done when the player is first or at position numPart; names
            // come from the first matching race position.
            boolean foundBehind = (ds.mCurrentPos() == numPart);
            for (int i = 0; i < numPart; i++) {
                DriverInfo crs2 = crsi2[i];
                if (!foundAhead && (crs2.mRacePosition == (ds.mCurrentPos() - 1))) {
                    ds.mDriverNameAhead(crs2.mDriverName);
                    foundAhead = true;
                }
                if (!foundBehind && (crs2.mRacePosition == (ds.mCurrentPos() + 1))) {
                    ds.mDriverNameBehind(crs2.mDriverName);
                    foundBehind = true;
                }
                if (foundAhead && foundBehind) {
                    break;
                }


            }

            // All numPart entries are non-null here. The session bests are sent in seconds and
            // stay 0 when no driver had a positive time.
            ds.mDriverInfo(crsi2);
            //and now fastest times
            ds.setFastestSessionSectorTime(1, leaderBestS1 / 1000f);
            ds.setFastestSessionSectorTime(2, leaderBestS2 / 1000f);
            ds.setFastestSessionSectorTime(3, leaderBestS3 / 1000f);
            ds.mSessionBestTime(leaderBestLap / 1000f);
        }

        return ds;
    }

}
