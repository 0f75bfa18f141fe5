package app.pitstop;

/**
 * Stand-in: suggests the seconds a pit stop costs on a track, regular or under a (virtual) safety
 * car. The app ships no table of pit losses per track, so there is no suggestion for any track
 * (null), and the pit window widget asks the driver to pick the loss on its grid.
 */
public class PitStopCalculator {

    public Integer getSuggestedPitStopTime(int gameId, int trackId, boolean safetyCar) {
        return null;
    }
}
