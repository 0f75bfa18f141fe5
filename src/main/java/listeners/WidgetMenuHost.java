package listeners;

/** The host's edit and widget menus (floating buttons) that the editor shows and hides. */
public interface WidgetMenuHost {
    void showEditMenuButton(boolean animate);

    void hideEditMenuButton(boolean animate);

    void hideEditMenu(boolean animate);

    boolean isEditMenuOpen();

    void showWidgetMenuButton(boolean animate);

    void hideWidgetMenuButton(boolean animate);

    boolean isWidgetMenuOpen();

    void hideWidgetMenu(boolean animate);

    void closeWidgetMenu(boolean animate);

    void setImportWidgetButtonVisibility(int visibility);

    void setSelectWidgetButtonVisibility(int visibility);

    void setMoveBackButtonVisibility(int visibility);

    void setMoveFrontButtonVisibility(int visibility);
}
