package app.input;

/**
 * CustomizableWidget is in the same package, so no import is needed.
 */
public interface ContextMenuListener  {
	/** The widget's config dialog was dismissed. */
	void onItemUpdated(CustomizableWidget widget);
	/** The widget's config dialog was accepted. */
	void onItemApplied(CustomizableWidget widget);
}
