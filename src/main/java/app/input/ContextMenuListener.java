package app.input;

/**
 * CustomizableWidget is in the same package, so no import is needed.
 */
public interface ContextMenuListener  {
	void onWidgetAdded(CustomizableWidget widget);
	void onWidgetRemoved(CustomizableWidget widget);
}
