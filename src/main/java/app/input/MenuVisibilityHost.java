package app.input;

/**
 * final on interface parameters is not part of the signature, so implementations may keep it or
 * drop it.
 */
public interface MenuVisibilityHost {
	
	void setMenuVisible(final boolean state);
	
	void setMenuId(final int resId);

	void setIconRes(final int iconRes);

	void setCanGoBack(final boolean canGoBack);
	
	void setTextSize(final int action);
	
	void setHasOptions(final boolean hasOptions);

	void setHomeEnabled(final boolean isOpen);

	void setOrientation(int orientation);

	boolean isMenuVisible();
}
