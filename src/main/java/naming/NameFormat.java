package naming;

/**
 * How a game's name is written.
 */
public enum NameFormat {
    DEFAULT
}
