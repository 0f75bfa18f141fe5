package listeners;

/** The editor commands of the widget menu. */
public interface WidgetEditor {
    void addWidget();

    void importWidget();

    void selectWidget();

    void moveBack();

    void moveFront();
}
