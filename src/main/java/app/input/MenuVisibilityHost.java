package app.input;

/**
 * The activity's editing controls that the design editor shows and hides: toolbar, the floating
 * menu that holds the selected widget's edit, delete, share and cancel buttons (visibilities as
 * View.VISIBLE etc.; isMenuVisible while it is open) and the floating widget menu.
 */
public interface MenuVisibilityHost {
	void setToolbarShown(boolean shown);
	void setMenuShown(boolean shown);
	void setMenuExpanded(boolean expanded);
	void setFabMenuShown(boolean shown);
	void setEditVisibility(int visibility);
	void setDeleteVisibility(int visibility);
	void setShareVisibility(int visibility);
	void setCancelVisibility(int visibility);
	boolean isMenuVisible();
}
