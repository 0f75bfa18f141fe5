package flags;

/**
 * A widget type whose setting items are flags that it loads before its settings are listed.
 */
public interface FlagProvider {
    void loadFlags();
}
