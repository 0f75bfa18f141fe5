/*
 * Resolves a TrackMap for a game id, track id and track length. buildTrack first uses the game id
 * and the truncated track id to decide whether the built-in table may hold the track. It then gets
 * that table from getTracksForGame and lets findClosestTrack pick an entry, by id first and
 * otherwise by nearest length. When no built-in entry fits, it falls back to a bare TrackMap whose
 * pit file name comes from TrackFiles, but only if TrackFiles accepts the game and length. The
 * class keeps no state, and each getTracksForGame call builds new TrackMap objects, so setScale on
 * a returned track never touches a shared table.
 */
package app.track;

import de.brilevel.simdashboard.model.TrackMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and holding only static methods, so it is used through the class and never
 * instantiated.
 */
public abstract class TrackFactory {

    /**
     * Picks from tracks the entry whose getHeight() equals id within 0.01, or else the entry whose
     * getLengthScale() is nearest to length, if it is closer than 0.1. Returns null when neither
     * test passes.
     */
    private static TrackMap findClosestTrack(List tracks, float id, float length) {
        // An empty list, which getTracksForGame returns for game ids it has no table for, gives
        // null at once.
        if( tracks.size() == 0 ) {
            return null;
        } else {
            int closestIndex = 0;
            // An id of -1 skips the id match and goes straight to the length match. Otherwise the
            // first entry in list order that is non-null, has a getHeight() other than -1 and lies
            // within 0.01 of id is returned, so 3.0F matches an entry whose getHeight() is 3.
            if (id != -1.0F) {
                for (int i = 0; i < tracks.size(); ++i) {
                    TrackMap track = (TrackMap) tracks.get(i);
                    if (track != null && track.getHeight() != -1 && Math.abs(track.getHeight() - id) < 0.01F) {
                        return track;
                    }
                }
            }

            // The empty case returned above, so this branch always runs here.
            if (tracks.size() >= 1) {
                // The search is seeded from entry 0 without a null check, so it relies on the
                // first element being non-null, as lists from getTracksForGame always are.
                float minLength = Math.abs(((TrackMap) tracks.get(0)).getLengthScale() - length);
                for (int i = 1; i < tracks.size(); ++i) {
                    TrackMap track = (TrackMap) tracks.get(i);
                    if (track != null) {
                        float calc = Math.abs(track.getLengthScale() - length);
                        // A strict comparison keeps the earliest entry when two lengths are
                        // equally close.
                        if (calc < minLength) {
                            minLength = calc;
                            closestIndex = i;
                        }
                    }
                }

                // For length 5301.3, an entry with getLengthScale() 5301.2812 differs by about
                // 0.02 and is returned. If the nearest entry differed by 0.2, the method would
                // fall through to null.
                if (minLength < 0.1F) {
                    return (TrackMap) tracks.get(closestIndex);
                }
            }

            return null;
        }
    }

    /**
     * Returns a built-in track when the game and track id allow one and a table entry matches.
     * Otherwise it returns a bare track named by TrackFiles, or null when TrackFiles rejects the
     * game and length. Both non-null results get their scale set to mTrackLength.
     */
    public static TrackMap buildTrack(int mGameId, float mTrackId, float mTrackLength) {
        // The cast truncates toward zero, so 3.7F becomes index 3, and any value between -1 and 1
        // (exclusive) becomes 0.
        int mTrackIndex = (int)mTrackId;
        boolean hasBuiltInTrack;
        // For this group of game ids the built-in range is 0 to 20 without index 1. For example,
        // game 39 with track id 1.0 skips the table and goes to the TrackFiles fallback.
        if (mGameId == 39 || mGameId == 45 || mGameId == 56 || mGameId == 68 || mGameId == 71 || mGameId == 75 || mGameId == 79 || mGameId == 83) {
            hasBuiltInTrack = mTrackIndex >= 0 && mTrackIndex <= 20 && mTrackIndex != 1;
        } else {
            // For game ids 7, 8, 32 and 33 the full range 0 to 20 qualifies. Every other game id
            // never uses the built-in table.
            hasBuiltInTrack = (mGameId == 32 || mGameId == 33 || mGameId == 7 || mGameId == 8) && mTrackIndex >= 0 && mTrackIndex <= 20;
        }

        TrackMap track;
        if (hasBuiltInTrack) {
            // The raw float id, not the truncated index, goes to the matcher, so a fractional id
            // such as 2.5 fails the 0.01 id test and is matched by length only.
            track = findClosestTrack(getTracksForGame(mGameId), mTrackId, mTrackLength);
            if (track != null) {
                // The matched entry is a new object from getTracksForGame, so setting its scale to
                // the requested length affects only this result.
                track.setScale(mTrackLength);
                return track;
            }
        }

        // The fallback also runs when the table exists but no entry matched by id or length.
        if (TrackFiles.isValidTrack(mGameId, mTrackLength)) {
            // The builder gets the truncated index, zeroed values in the four float slots and an
            // empty name. The pit file name is built from the raw float mTrackId, so 3.7F and 3.0F
            // share the index 3 but may yield different file names.
            track = (new TrackMap.Builder(mGameId, mTrackIndex, mTrackLength, 0.0F, 0.0F, 0.0F, 0.0F, "")).setPitFile(TrackFiles.buildFileName(mGameId, mTrackId, mTrackLength)).build();
            track.setScale(mTrackLength);
            return track;
        }

        // Null here means neither a table entry nor TrackFiles could supply the track.
        return null;
    }

    /**
     * Builds a new list of built-in TrackMap entries for the given game id. Every supported id
     * gets the same 21 entries, and each one's second builder argument equals its list index.
     */
    public static List getTracksForGame(int game_id) {
        List tracks = new ArrayList<>();
        // These twelve ids are exactly the union of the two groups that buildTrack lets into the
        // table. Any other id leaves the list empty.
        if (game_id == 7 || game_id == 8 || game_id == 32 || game_id == 33 || game_id == 39 || game_id == 45 || game_id == 56 || game_id == 68 || game_id == 71 || game_id == 75 || game_id == 79 || game_id == 83) {
            // Entries are added with indices 0 to 20 in order, so list position and builder index
            // always agree.
            tracks.add(new TrackMap.Builder(game_id, 0, 5301.2812F, -882.66675F, -739.4901F, 880.743F, 739.84406F, "Albert Park Circuit")
                    .setTrackFile("trackdata/f12016/Australia_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Australia_outerlimit.track")
                    .setRightFile("trackdata/f12016/Australia_racingline.track")
                    .setCenterFile("trackdata/f12016/Australia_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 1, 5551.8403F, -520.7831F, -637.4203F, 524.6778F, 640.4792F, "Sepang International Circuit")
                    .setTrackFile("trackdata/f12016/Malaysia_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Malaysia_outerlimit.track")
                    .setRightFile("trackdata/f12016/Malaysia_racingline.track")
                    .setCenterFile("trackdata/f12016/Malaysia_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 2, 5441.673F, -591.6503F, -654.0487F, 641.0668F, 696.3317F, "Shanghai International Circuit")
                    .setTrackFile("trackdata/f12016/China_innerlimit.track")
                    .setLeftFile("trackdata/f12016/China_outerlimit.track")
                    .setRightFile("trackdata/f12016/China_racingline.track")
                    .setCenterFile("trackdata/f12016/China_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 3, 5408.883F, -704.5727F, -470.2194F, 660.7944F, 509.8903F, "Bahrain International Circuit")
                    .setTrackFile("trackdata/f12016/Bahrain_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Bahrain_outerlimit.track")
                    .setRightFile("trackdata/f12016/Bahrain_racingline.track")
                    .setCenterFile("trackdata/f12016/Bahrain_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 4, 4650.8223F, -638.829F, -556.5039F, 600.0815F, 491.642F, "Circuit de Barcelona-Catalunya")
                    .setTrackFile("trackdata/f12016/Spain_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Spain_outerlimit.track")
                    .setRightFile("trackdata/f12016/Spain_racingline.track")
                    .setCenterFile("trackdata/f12016/Spain_boundaries.track").build());
            // Unlike every other entry, index 5 sets no center file.
            tracks.add(new TrackMap.Builder(game_id, 5, 3323.958F, -458.6871F, -358.8476F, 509.5671F, 397.3524F, "Circuit de Monaco")
                    .setTrackFile("trackdata/f12016/Monaco_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Monaco_outerlimit.track")
                    .setRightFile("trackdata/f12016/Monaco_racingline.track").build());
            tracks.add(new TrackMap.Builder(game_id, 6, 4371.447F, -512.6359F, -197.5525F, 1482.917F, 447.9963F, "Circuit Gilles-Villeneuve")
                    .setTrackFile("trackdata/f12016/Canada_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Canada_outerlimit.track")
                    .setRightFile("trackdata/f12016/Canada_racingline.track")
                    .setCenterFile("trackdata/f12016/Canada_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 7, 5896.311F, -766.2152F, -633.0686F, 1034.721F, 470.2246F, "Silverstone Circuit")
                    .setTrackFile("trackdata/f12016/Britain_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Britain_outerlimit.track")
                    .setRightFile("trackdata/f12016/Britain_racingline.track")
                    .setCenterFile("trackdata/f12016/Britain_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 8, 4573.807F, -482.5086F, -803.3442F, 525.9962F, 771.5688F, "Hockenheimring")
                    .setTrackFile("trackdata/f12016/Hockenheimring_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Hockenheimring_outerlimit.track")
                    .setRightFile("trackdata/f12016/Hockenheimring_racingline.track")
                    .setCenterFile("trackdata/f12016/Hockenheimring_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 9, 4378.1084F, -649.3506F, -643.7913F, 608.8295F, 514.2399F, "Hungaroring")
                    .setTrackFile("trackdata/f12016/Hungary_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Hungary_outerlimit.track")
                    .setRightFile("trackdata/f12016/Hungary_racingline.track")
                    .setCenterFile("trackdata/f12016/Hungary_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 10, 7003.586F, -1099.554F, -749.1779F, 1011.356F, 561.0942F, "Circuit de Spa-Francorchamps")
                    .setTrackFile("trackdata/f12016/Belgium_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Belgium_outerlimit.track")
                    .setRightFile("trackdata/f12016/Belgium_racingline.track")
                    .setCenterFile("trackdata/f12016/Belgium_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 11, 5798.1597F, -1101.692F, -649.4452F, 1120.007F, 655.89F, "Autodromo Nazionale Monza")
                    .setTrackFile("trackdata/f12016/Italy_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Italy_outerlimit.track")
                    .setRightFile("trackdata/f12016/Italy_racingline.track")
                    .setCenterFile("trackdata/f12016/Italy_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 12, 5063.793F, -445.5847F, -732.1808F, 517.6304F, 750.6977F, "Marina Bay Street Circuit")
                    .setTrackFile("trackdata/f12016/Singapore_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Singapore_outerlimit.track")
                    .setRightFile("trackdata/f12016/Singapore_racingline.track")
                    .setCenterFile("trackdata/f12016/Singapore_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 13, 5817.5283F, -534.1974F, -1028.305F, 532.4236F, 1026.307F, "Suzuka International Racing Course")
                    .setTrackFile("trackdata/f12016/Japan_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Japan_outerlimit.track")
                    .setRightFile("trackdata/f12016/Japan_racingline.track")
                    .setCenterFile("trackdata/f12016/Japan_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 14, 5547.117F, -327.1953F, -751.116F, 699.5818F, 857.9271F, "Yas Marina Circuit")
                    .setTrackFile("trackdata/f12016/Abu_Dhabi_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Abu_Dhabi_outerlimit.track")
                    .setRightFile("trackdata/f12016/Abu_Dhabi_racingline.track")
                    .setCenterFile("trackdata/f12016/Abu_Dhabi_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 15, 5514.6064F, -82.19752F, -883.2545F, 1088.471F, 1046.642F, "Circuit of The Americas")
                    .setTrackFile("trackdata/f12016/USA_innerlimit.track")
                    .setLeftFile("trackdata/f12016/USA_outerlimit.track")
                    .setRightFile("trackdata/f12016/USA_racingline.track")
                    .setCenterFile("trackdata/f12016/USA_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 16, 4294.413F, -367.3731F, -576.0915F, 726.5526F, 139.6592F, "Autódromo José Carlos Pace")
                    .setTrackFile("trackdata/f12016/Brazil_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Brazil_outerlimit.track")
                    .setRightFile("trackdata/f12016/Brazil_racingline.track")
                    .setCenterFile("trackdata/f12016/Brazil_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 17, 4323.4863F, -509.6183F, -582.8279F, 330.9904F, 751.4945F, "Red Bull Ring")
                    .setTrackFile("trackdata/f12016/Austria_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Austria_outerlimit.track")
                    .setRightFile("trackdata/f12016/Austria_racingline.track")
                    .setCenterFile("trackdata/f12016/Austria_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 18, 5824.941F, -609.2803F, -882.3374F, 659.1202F, 977.9187F, "Sochi Autodrom")
                    .setTrackFile("trackdata/f12016/Russia_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Russia_outerlimit.track")
                    .setRightFile("trackdata/f12016/Russia_racingline.track")
                    .setCenterFile("trackdata/f12016/Russia_boundaries.track").build());
            tracks.add(new TrackMap.Builder(game_id, 19, 4521.0933F, -1038.513F, -1032.955F, 89.53458F, 542.4543F, "Autódromo Hermanos Rodríguez")
                    .setTrackFile("trackdata/f12016/Mexico_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Mexico_outerlimit.track")
                    .setRightFile("trackdata/f12016/Mexico_racingline.track")
                    .setCenterFile("trackdata/f12016/Mexico_boundaries.track").build());
            // Index 20 is the last entry, matching the upper bound of 20 that buildTrack checks.
            tracks.add(new TrackMap.Builder(game_id, 20, 5993.649F, -932.2439F, -1203.564F, 621.4312F, 961.73F, "Baku City Circuit")
                    .setTrackFile("trackdata/f12016/Azerbaijan_innerlimit.track")
                    .setLeftFile("trackdata/f12016/Azerbaijan_outerlimit.track")
                    .setRightFile("trackdata/f12016/Azerbaijan_racingline.track")
                    .setCenterFile("trackdata/f12016/Azerbaijan_boundaries.track").build());
        }

        // A new list is returned on every call, so callers may change the entries without
        // affecting later calls.
        return tracks;
    }
}
