package flags;

/**
 * A widget type whose setting items carry labels that it refreshes before its settings are listed.
 */
public interface Labelled {
    void refreshLabels();
}
