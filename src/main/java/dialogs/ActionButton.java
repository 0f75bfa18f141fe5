package dialogs;

/** The button of an ActionDialog that was pressed. */
public enum ActionButton {
    POSITIVE,
    NEGATIVE
}
