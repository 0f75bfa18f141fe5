package dialogs;

/** The buttons of an ActionDialog. */
public enum ActionButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
