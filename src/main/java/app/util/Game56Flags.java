package app.util;

/** Raw DRS flag bits of game 56: the layout of game 45. */
public class Game56Flags extends Game45Flags {
}
