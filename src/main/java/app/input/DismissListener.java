package app.input;

/**
 * An int passed as flag widens silently. A long passed as id does not compile.
 */
public interface DismissListener {
    void onDismissed(long flag, int id);
}
