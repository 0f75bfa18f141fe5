/*
 * Converts one telemetry message into a dashboard DataStore, mostly by copying fields and partly
 * by converting or deriving them. The lap index is shifted to be one-based, speed goes from m/s to
 * km/h, and the X position and both g-forces change sign. Values the message gives only once, such
 * as wheel rotation and brake temperature, are spread over several wheels. Track length and names
 * come from a fixed lookup on the track name. The current sector is set last, because it reads the
 * track length and sector times stored earlier in the same call.
 */
package telemetry;

import app.util.DashboardUtils;
import sybelia.SybeLia18Message;

import de.brilevel.simdashboard.data.DataStore;

/**
 * Builds a DataStore from one SybeLia18Message. Each call creates a fresh store and reads every
 * value from getTelemetryData(), so nothing carries over between messages.
 */
public abstract class LiveDataMapper {

    /**
     * Callers supply the message id as i; it is stored unchanged. The message, its telemetry data
     * and its track name must be non-null, since toLowerCase on a null track name throws a
     * NullPointerException.
     */
    public static DataStore toDataStore(int i, SybeLia18Message sybeLia18Message) {

        DataStore dataStore = new DataStore();

        // Protocol version and game id are fixed constants rather than values read from the
        // message.
        dataStore.mProtocolVersion((byte) 13);
        dataStore.mGameId(41);
        dataStore.mMsgId(i);

        // Marks the store as holding live data, since every field below is filled from the
        // message.
        dataStore.isEmpty(false);

        // Fixed tyre radius
        dataStore.mTyreRadius(300);

        // A null car name is stored as null; otherwise each underscore becomes a space, so "A_B_C"
        // is stored as "A B C".
        String name = sybeLia18Message.getTelemetryData().getCarName();
        if (name != null)
            name = name.replace('_', ' ');

        dataStore.mCarName(name);

        // A lap index of 255 is treated as having no lap and shown as lap 1. Any other index is
        // zero-based, so index 0 becomes lap 1 and index 4 becomes lap 5.
        if (sybeLia18Message.getTelemetryData().getCurrentLapIndex() != 255)
            dataStore.mCurrentLap(sybeLia18Message.getTelemetryData().getCurrentLapIndex() + 1);
        else
            dataStore.mCurrentLap(1);

        dataStore.millisGameRunning(sybeLia18Message.getTelemetryData().getGameTimeMillis());

        dataStore.mCurrentPos(sybeLia18Message.getTelemetryData().getPosition());

        dataStore.mCurrentLapTime(sybeLia18Message.getTelemetryData().getCurrentLapTime());
        dataStore.mLastLapTime(sybeLia18Message.getTelemetryData().getLastLapTime());

        dataStore.mEventTime(sybeLia18Message.getTelemetryData().getEventTime());

        dataStore.mTimeSector1(sybeLia18Message.getTelemetryData().getSector1Time());
        dataStore.mTimeSector2(sybeLia18Message.getTelemetryData().getSector2Time());
        dataStore.mTimeSector3(sybeLia18Message.getTelemetryData().getSector3Time());

        // The sector derivation at the end yields values from 1 to 4, which matches this count.
        dataStore.mNumberOfSectors((byte) 4);

        // Both the normalised position and the lap distance take the lap progress value, so the
        // sector check below compares this same fraction directly.
        dataStore.mNormalizedPos(sybeLia18Message.getTelemetryData().getLapProgress());
        dataStore.mLapDistance(sybeLia18Message.getTelemetryData().getLapProgress());

        // Mirror by X axis
        dataStore.mX(-sybeLia18Message.getTelemetryData().getWorldX());
        // Only X is mirrored; Y and Z keep the sign they have in the message.
        dataStore.mY(sybeLia18Message.getTelemetryData().getWorldY());
        dataStore.mZ(sybeLia18Message.getTelemetryData().getWorldZ());

        dataStore.mMaxRpm(sybeLia18Message.getTelemetryData().getMaxRpm());
        dataStore.mGear((byte) sybeLia18Message.getTelemetryData().getGear());
        dataStore.mRpm(sybeLia18Message.getTelemetryData().getRpm());
        dataStore.mSteering(sybeLia18Message.getTelemetryData().getSteering());

        dataStore.mThrottle01(sybeLia18Message.getTelemetryData().getThrottle());
        dataStore.mClutch01(sybeLia18Message.getTelemetryData().getClutch());

        // Brake input is the larger of the two brake values, so 0.3 left and 0.7 right store 0.7.
        dataStore.mBrake01(Math.max(sybeLia18Message.getTelemetryData().getBrakeLeft(), sybeLia18Message.getTelemetryData().getBrakeRight()));

        // A single front rotation value is written to both front wheels, and the rear value
        // likewise to both rear wheels.
        dataStore.mWheelRotFrontLeft(sybeLia18Message.getTelemetryData().getFrontWheelRotation());
        dataStore.mWheelRotFrontRight(sybeLia18Message.getTelemetryData().getFrontWheelRotation());

        dataStore.mWheelRotRearLeft(sybeLia18Message.getTelemetryData().getRearWheelRotation());
        dataStore.mWheelRotRearRight(sybeLia18Message.getTelemetryData().getRearWheelRotation());

        // Codes 2, 4 and 6 map to compounds 3, 4 and 5 with matching names. Any other code leaves
        // compound and name as the fresh store holds them.
        switch (sybeLia18Message.getTelemetryData().getTyreCompoundCode()) {
            case 2:
                dataStore.mTyreCompound((byte) 3);
                dataStore.mTyreCompoundStr("Soft");
                break;
            case 4:
                dataStore.mTyreCompound((byte) 4);
                dataStore.mTyreCompoundStr("Medium");
                break;
            case 6:
                dataStore.mTyreCompound((byte) 5);
                dataStore.mTyreCompoundStr("Hard");
                break;
        }

        // If the two compound codes differ, append the other compound as well
        if (sybeLia18Message.getTelemetryData().getTyreCompoundCode() != sybeLia18Message.getTelemetryData().getOtherTyreCompound()) {
            String compundRearStr = "";
            // An unmatched second code leaves the suffix empty, so the name stays as it is.
            switch (sybeLia18Message.getTelemetryData().getOtherTyreCompound()) {
                case 2:
                    compundRearStr = " & Soft";
                    break;
                case 4:
                    compundRearStr = " & Medium";
                    break;
                case 6:
                    compundRearStr = " & Hard";
                    break;
            }
            // The suffix is appended to the first compound's name. For example, codes 2 and 6 give
            // "Soft & Hard".
            dataStore.mTyreCompoundStr(dataStore.mTyreCompoundStr() + compundRearStr);
        }

        // The single brake temperature feeds both front brakes, and the check below reads it back
        // from the front-left slot.
        dataStore.mBrakeTempFrontLeft(sybeLia18Message.getTelemetryData().getBrakeTemp());
        dataStore.mBrakeTempFrontRight(sybeLia18Message.getTelemetryData().getBrakeTemp());

        if (dataStore.mBrakeTempFrontLeft() < 40) { // Below 40 degrees the rear brakes take the front temperature
            dataStore.mBrakeTempRearLeft(dataStore.mBrakeTempFrontLeft());
            dataStore.mBrakeTempRearRight(dataStore.mBrakeTempFrontLeft());
        } else {
            // Rear temperature slightly below the front one, randomised
            float randomDiscTemp = (float) DashboardUtils.randomBetween(0.95, 0.965) * sybeLia18Message.getTelemetryData().getBrakeTemp();
            // Both rear brakes share one factor drawn for this message, so a front temperature of
            // 500 with a factor of 0.96 gives 480 on each side. A new factor is drawn on every
            // call.
            dataStore.mBrakeTempRearLeft(randomDiscTemp);
            dataStore.mBrakeTempRearRight(randomDiscTemp);
        }

        // Both g-forces are negated, in the same way as the X position.
        dataStore.mGForceX(-sybeLia18Message.getTelemetryData().getGForceX());
        dataStore.mGForceZ(-sybeLia18Message.getTelemetryData().getGForceZ());

        // Converts metres per second to km/h, so 50 m/s is stored as 180.
        dataStore.mSpeed(sybeLia18Message.getTelemetryData().getSpeedMs() * 3.6f);


        // The name is lowercased before matching, so "Mugello" and "MUGELLO" both match "mugello".
        // Each known track sets length, variant and location together.
        switch (sybeLia18Message.getTelemetryData().getTrackName().toLowerCase()) {
            case "phillipisland":
                dataStore.mTrackLength(4445);
                dataStore.mTrackVariant("Phillip Island Grand Prix Circuit");
                dataStore.mTrackLocation("Phillip Island");
                break;
            case "valencia":
                dataStore.mTrackLength(4005);
                dataStore.mTrackVariant("Circuit Ricardo Tormo");
                dataStore.mTrackLocation("Valencia");
                break;
            case "aragon":
                dataStore.mTrackLength(5078);
                dataStore.mTrackVariant("Motorland Aragón");
                dataStore.mTrackLocation("Alcañiz");
                break;
            case "lemans":
                dataStore.mTrackLength(4185);
                dataStore.mTrackVariant("Circuit Bugatti");
                dataStore.mTrackLocation("Le Mans");
                break;
            case "losail":
                dataStore.mTrackLength(5380);
                dataStore.mTrackVariant("Losail International Circuit");
                dataStore.mTrackLocation("Losail");
                break;
            case "misano":
                dataStore.mTrackLength(4226);
                dataStore.mTrackVariant("Misano World Circuit Marco Simoncelli");
                dataStore.mTrackLocation("Misano Adriatico");
                break;
            case "motegi":
                dataStore.mTrackLength(4801);
                dataStore.mTrackVariant("Twin Ring Motegi");
                dataStore.mTrackLocation("Motegi");
                break;
            case "sepang":
                dataStore.mTrackLength(5543);
                dataStore.mTrackVariant("Sepang International Circuit");
                dataStore.mTrackLocation("Selangor");
                break;
            case "brno":
                dataStore.mTrackLength(5403);
                dataStore.mTrackVariant("Automotodrom Brno");
                dataStore.mTrackLocation("Brno");
                break;
            case "assen":
                dataStore.mTrackLength(4555);
                dataStore.mTrackVariant("TT Circuit Assen");
                dataStore.mTrackLocation("Assen");
                break;
            case "chang":
                dataStore.mTrackLength(4554);
                dataStore.mTrackVariant("Buriram International Circuit");
                dataStore.mTrackLocation("Buriram");
                break;
            case "jerez":
                dataStore.mTrackLength(4428);
                dataStore.mTrackVariant("Circuito de Jerez-Ángel Nieto");
                dataStore.mTrackLocation("Jerez de la Frontera");
                break;
            case "texas":
                dataStore.mTrackLength(5516);
                dataStore.mTrackVariant("Circuit of the Americas");
                dataStore.mTrackLocation("Austin, Texas");
                break;
            case "silverstone":
                dataStore.mTrackLength(5891);
                dataStore.mTrackVariant("Silverstone Circuit");
                dataStore.mTrackLocation("Silverstone");
                break;
            case "redbullring":
                dataStore.mTrackLength(4318);
                dataStore.mTrackVariant("Red Bull Ring");
                dataStore.mTrackLocation("Spielberg");
                break;
            case "mugello":
                dataStore.mTrackLength(5245);
                dataStore.mTrackVariant("Mugello Circuit");
                dataStore.mTrackLocation("Scarperia e San Piero");
                break;
            case "catalunya":
                dataStore.mTrackLength(4655);
                dataStore.mTrackVariant("Circuit de Barcelona-Catalunya");
                dataStore.mTrackLocation("Montmeló");
                break;
            case "argentina":
                dataStore.mTrackLength(4806);
                dataStore.mTrackVariant("Autódromo Termas de Río Hondo");
                dataStore.mTrackLocation("Santiago del Estero");
                break;
            case "sachsenring":
                dataStore.mTrackLength(3671);
                dataStore.mTrackVariant("Sachsenring");
                dataStore.mTrackLocation("Hohenstein-Ernstthal");
                break;
            default:
                // Unknown tracks get a length of 0, which skips the sector derivation below and
                // leaves the current sector unset.
                dataStore.mTrackLength(0);
                dataStore.mTrackVariant("");
                dataStore.mTrackLocation("");
        }

        // Calculate and set sector number from the sector times and the lap distance
        if (dataStore.mTrackLength() > 0) {
            // Sector 2 is the default for the case where sector 1 has a time and sector 2 does
            // not.
            int sector = 2;
            // The negated comparison also catches zero, negative and NaN times, all of which mean
            // sector 1. For example, times 0, 0 and 0 give sector 1.
            if (!(dataStore.mTimeSector1() > 0)) {
                sector = 1;
            } else if (dataStore.mTimeSector2() > 0) {
                if (dataStore.mTimeSector3() > 0) {
                    // The position compared here is the lap progress fraction stored earlier, so
                    // 0.25 is a quarter of the lap.
                    if (dataStore.mNormalizedPos() < 0.25)
                        sector = 1;
                    else
                        sector = 4;
                } else {
                    sector = 3;
                }
            }
            // The result is always between 1 and 4, so the byte cast keeps it unchanged.
            dataStore.mCurrentSector((byte) sector);
        }

        // The caller receives a new store on every call; no instance is reused.
        return dataStore;
    }
}
