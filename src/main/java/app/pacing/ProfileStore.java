package app.pacing;

import de.brilevel.simdashboard.model.ProfileRef;

import java.util.ArrayList;
import java.util.List;

/** The drag strip distances a pace run times, in feet, by profile id. */
public class ProfileStore {

    private static final String[] NAMES = {"60 ft", "330 ft", "1/8 mile", "1000 ft", "1/4 mile"};
    private static final int[] TARGETS = {60, 330, 660, 1000, 1320};

    /** A new list on each call, ordered by distance; name and tag are the distance's label. */
    public static List<ProfileRef> getProfiles() {
        List<ProfileRef> profiles = new ArrayList<>();
        for (int id = 0; id < NAMES.length; id++) {
            ProfileRef profile = new ProfileRef(id, NAMES[id]);
            profile.setTag(NAMES[id]);
            profiles.add(profile);
        }
        return profiles;
    }

    /** The distance in feet of the profile with this id, 0 for an unknown id. */
    public static int getTarget(int id) {
        return id >= 0 && id < TARGETS.length ? TARGETS[id] : 0;
    }
}
