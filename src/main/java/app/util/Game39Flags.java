package app.util;

/** Raw DRS flag bits of game 39: bit 0 = DRS enabled in the session. */
public class Game39Flags {
    public static boolean isEnabled(int rawFlags) {
        return (rawFlags & 1) != 0;
    }
}
