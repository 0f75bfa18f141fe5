/*
 * Groups fixed attribute identifiers as int constants, one per attribute name. The class is
 * abstract, so it cannot be instantiated directly. Because the values are literal static finals,
 * the compiler inlines them wherever they are used.
 */
package app.resources3;

public abstract class AttrIds {

	public static final int alpha = 2130968661;
	public static final int font = 2130969234;
	public static final int fontProviderAuthority = 2130969236;
	public static final int fontProviderCerts = 2130969237;
	public static final int fontProviderFetchStrategy = 2130969238;
	public static final int fontProviderFetchTimeout = 2130969239;
	public static final int fontProviderPackage = 2130969240;
	public static final int fontProviderQuery = 2130969241;
	public static final int fontProviderSystemFontFamily = 2130969242;
	public static final int fontStyle = 2130969243;
	public static final int fontVariationSettings = 2130969244;
	public static final int fontWeight = 2130969245;
	public static final int lStar = 2130969437;
	public static final int nestedScrollViewStyle = 2130969783;
	public static final int queryPatterns = 2130969873;
	public static final int shortcutMatchRequired = 2130969950;
	public static final int ttcIndex = 2130970250;

}
