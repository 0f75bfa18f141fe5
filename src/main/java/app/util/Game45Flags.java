package app.util;

/** Raw DRS flag bits of game 45: bit 0 enabled (as game 39), bit 1 ready, bit 2 active. */
public class Game45Flags extends Game39Flags {
    public static boolean isReady(int rawFlags) {
        return (rawFlags & 2) != 0;
    }

    public static boolean isActive(int rawFlags) {
        return (rawFlags & 4) != 0;
    }
}
