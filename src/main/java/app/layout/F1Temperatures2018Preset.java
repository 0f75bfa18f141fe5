/*
 * Builds one fixed landscape dashboard layout of 28 elements, offered in several style variants,
 * and reports fixed metadata through the LayoutItem interface. getLayout picks a style name and
 * four row positions from the variant id. It then creates each LayoutElement with a JSON settings
 * string passed through applyStyle and stores it in a new DashboardLayout under its own id.
 * getChildren lists the variant ids that getLayout distinguishes. The class holds no fields, so
 * any instance gives the same results, and its Parcelable support writes and reads nothing.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.DashboardUtils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless preset: every getter returns a constant or a freshly built object, and only getLayout
 * and getTitle use the Context, for string lookup.
 */
public class F1Temperatures2018Preset implements LayoutItem
{
	public F1Temperatures2018Preset() {
	}

	/**
	 * The preset has no fields, so nothing is read here. This must stay symmetric with
	 * writeToParcel if state is ever added.
	 */
	public F1Temperatures2018Preset(Parcel in) {
	}

	// Replaces the default "f12018" style placeholder with the variant's style
	private String applyStyle(String style, String prefs) {
		// String.replace swaps every literal "f12018" in the whole JSON, including any text
		// spliced in before the call, such as the localized header label. For variant 39 the style
		// is "f12018" itself, so nothing changes.
		return prefs.replace("f12018", style);
	}

	/**
	 * The result depends only on variantId and on the localized header text read through ctx. For
	 * example, variant 45 gets style "f12019" and keeps rows 13, 13.4, 19 and 19.5, while variant
	 * 71 gets "f12022" and has its rows swapped.
	 */
	@Override
	public DashboardLayout getLayout(Context ctx, int variantId) {

		// A new layout is built on every call, so changes a caller makes to the returned object
		// never reach later calls.
		DashboardLayout layout = new DashboardLayout();

		// This is the shared x position for the left-hand value column. Element 16 uses the
		// literal 6f, which is equal to it but will not follow a change here.
		float secondColumn = 6.0f;

		String style = "f124";
		// Any variant id not matched below keeps the default "f124". Adding an id to getVariantIds
		// without a branch here therefore gets the newest style silently. 79 and 83 are listed
		// explicitly even though they match the default.
		if( variantId == 39) {
			style = "f12018";
		} else if( variantId == 45 || variantId == 56) {
			// Variants 45 and 56 share a style and are absent from the row swap below, so they
			// produce identical layouts.
			style = "f12019";
		} else if( variantId == 68) {
			style = "f12021";
		} else if( variantId == 71) {
			style = "f12022";
		} else if( variantId == 75) {
			style = "f123";
		} else if( variantId == 79 || variantId == 83) {
			// Variants 79 and 83 match the default style and both take the row swap, so their
			// layouts are identical.
			style = "f124";
		}

		// Only elements placed with row1–row4 move between variants. Elements with literal y
		// values (7f, 16f, 4.5f and others) stay put in every variant.
		float row1 = 13;
		// The rows come in pairs, row1 with row2 and row3 with row4, each pair offset by under one
		// unit. The swap below moves whole pairs, so each icon keeps its small offset from the
		// value it sits beside.
		float row2 = 13.4f;
		float row3 = 19;
		float row4 = 19.5f;

		// Upper and lower rows swap places for the newer variants
		if( variantId == 68
				|| variantId == 71
				|| variantId == 75
				|| variantId == 79
				|| variantId == 83 ) {
			// After this swap, elements 5 and 6 (row1), 14 and 15 (row2), 4 and 9 (row3), and 25
			// and 28 (row4) trade vertical places. No other element moves.
			row1 = 19;
			row2 = 19.5f;
			row3 = 13;
			row4 = 13.4f;
		}

		// 1
		DashboardLayout.LayoutElement w = new DashboardLayout.LayoutElement(1, 208, 11, 14.5f, 0.5f - 0.1f,
				applyStyle(style, "{\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		// Map keys repeat each element's first constructor argument (1L for 1, and so on up to
		// 28L).
		layout.putEntry(1L, w);

		// 2
		w = new DashboardLayout.LayoutElement(2, 210, 8, secondColumn, 1f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_unitblank\":false,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		// Every value element uses wheelindex 0 to 3 with a consistent side. Indexes 0 and 2 sit
		// in the left column at x 6 with left alignment, and 1 and 3 sit at x 26 with right
		// alignment. Elements 2 to 9 and 16 to 19 all follow this, so a new value element should
		// choose its column from its index.
		layout.putEntry(2L, w);

		// 3
		w = new DashboardLayout.LayoutElement(3, 209, 8, secondColumn, 7f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		layout.putEntry(3L, w);

		// 4
		w = new DashboardLayout.LayoutElement(4, 210, 8, secondColumn, row3,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_unitblank\":false,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		layout.putEntry(4L, w);

		// 5
		w = new DashboardLayout.LayoutElement(5, 209, 8, secondColumn, row1,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		layout.putEntry(5L, w);

		// 6
		w = new DashboardLayout.LayoutElement(6, 209, 8, 26f, row1,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(6L, w);

		// 7
		w = new DashboardLayout.LayoutElement(7, 209, 8, 26f, 7f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(7L, w);

		// 8
		w = new DashboardLayout.LayoutElement(8, 210, 8, 26f, 1f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_unitblank\":false,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(8L, w);

		// 9
		w = new DashboardLayout.LayoutElement(9, 210, 8, 26f, row3,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontcolor\":-1,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_unitblank\":false,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(9L, w);

		// Headers
		w = new DashboardLayout.LayoutElement(10, 25, 12, 3f, 10,
				applyStyle(style, "{\"widgetpref_fontsize\":\"30\",\"widgetpref_fontcolor\":-3750202,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(ctx, R.string.text_temperature, "TEMPERATURE") + "\",\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		// Both headers show the same label, once left-aligned at x 3 and once right-aligned at x
		// 25. With width 12 the right header ends at 37.
		layout.putEntry(10L, w);

		// 11
		w = new DashboardLayout.LayoutElement(11, 25, 12, 25, 10,
				applyStyle(style, "{\"widgetpref_fontsize\":\"30\",\"widgetpref_fontcolor\":-3750202,\"widgetpref_font\":\"Roboto-Regular.ttf\",\"widgetpref_aspectratio\":\"12:3\",\"widgetpref_text\":\"" + DashboardUtils.getStringSafe(ctx, R.string.text_temperature, "TEMPERATURE") + "\",\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(11L, w);

		// 12
		w = new DashboardLayout.LayoutElement(12, 284, 2, 3, 7.4f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_style\":\"f12018\"}"), false, false, 45) ;
		// Elements 12 to 15 are the only ones passing 45 as the last constructor argument. The
		// icon elements (12 to 26 and 28, excluding the value fields) carry widgetpref_style set
		// to "f12018", which applyStyle rewrites to the variant's style.
		layout.putEntry(12L, w);

		// 13
		w = new DashboardLayout.LayoutElement(13, 284, 2, 35, 7.4f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_style\":\"f12018\"}"), false, false, 45) ;
		layout.putEntry(13L, w);

		// 14
		w = new DashboardLayout.LayoutElement(14, 284, 2, 3, row2,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_style\":\"f12018\"}"), false, false, 45) ;
		layout.putEntry(14L, w);

		// 15
		w = new DashboardLayout.LayoutElement(15, 284, 2, 35, row2,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_style\":\"f12018\"}"), false, false, 45) ;
		layout.putEntry(15L, w);

		// 16
		w = new DashboardLayout.LayoutElement(16, 282, 8, 6f, 4f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		// Element 16 is the only value element with the literal 6f as its x instead of
		// secondColumn.
		layout.putEntry(16L, w);

		// 17
		w = new DashboardLayout.LayoutElement(17, 282, 8, secondColumn, 16f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"left\"}"), false, false, 0) ;
		layout.putEntry(17L, w);

		// 18
		w = new DashboardLayout.LayoutElement(18, 282, 8, 26f, 16f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(18L, w);

		// 19
		w = new DashboardLayout.LayoutElement(19, 282, 8, 26f, 4f,
				applyStyle(style, "{\"widgetpref_disablecoloring\":true,\"widgetpref_fontsize\":\"medium\",\"widgetpref_showunit\":true,\"widgetpref_font\":\"Roboto-Medium.ttf\",\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_unitblank\":false,\"widgetpref_alignment\":\"right\"}"), false, false, 0) ;
		layout.putEntry(19L, w);

		// 20
		w = new DashboardLayout.LayoutElement(20, 286, 2, 3, 4.5f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(20L, w);

		// 21
		w = new DashboardLayout.LayoutElement(21, 286, 2, 3, 16.5f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(21L, w);

		// 22
		w = new DashboardLayout.LayoutElement(22, 286, 2, 35, 16.6f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(22L, w);

		// 23
		w = new DashboardLayout.LayoutElement(23, 285, 2, 3, 1.6f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"0\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(23L, w);

		// 24
		w = new DashboardLayout.LayoutElement(24, 286, 2, 35, 4.5f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(24L, w);

		// 25
		w = new DashboardLayout.LayoutElement(25, 285, 2, 35, row4,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"3\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(25L, w);

		// 26
		w = new DashboardLayout.LayoutElement(26, 285, 2, 35, 1.5f,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"1\",\"widgetpref_style\":\"f12018\"}"), false, false, 0) ;
		layout.putEntry(26L, w);

		// 27
		w = new DashboardLayout.LayoutElement(27, 9, 40, 0, 0,
				applyStyle(style, "{\"widgetpref_backgroundcolor\":-14474461}"), true, false, 0) ;
		// Element 27 is the only one passing true as the first boolean. It spans width 40 from 0,0
		// and carries only a background colour, with no style key for applyStyle to change.
		layout.putEntry(27L, w);

		// 28
		w = new DashboardLayout.LayoutElement(28, 285, 2, 2.9f, row4,
				applyStyle(style, "{\"widgetpref_aspectratio\":\"1:1\",\"widgetpref_wheelindex\":\"2\",\"widgetpref_style\":\"f12018\"}"), false, false, 0);
		layout.putEntry(28L, w);

		// The returned layout holds keys 1 to 28 with no gaps, which is the count getCount
		// reports.
		return layout;
	}

	// LayoutItem interface
	@Override
	public boolean isEditable() {
		// Returning false here marks the preset as fixed, unlike layouts a user builds.
		return false;
	}

	@Override
	public int getOffset(int columnCount) {
		// The result does not depend on columnCount. It is always 2.
		return 2;
	}

	@Override
	public int getRotation() {
		// No rotation is applied to the preset as a whole; per-element rotation comes from each
		// element's last constructor argument.
		return 0;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public int getWidth() {
		// The value is a fixed 2 and does not depend on the variant or on the layout's contents.
		return 2;
	}

	@Override
	public Pair getSize() {
		// This is the fixed 1920×1080 reference size the preset reports for its design.
		return new Pair( 1920, 1080 );
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nothing is written because the class has no fields, which keeps this in step with the Parcel
	 * constructor that reads nothing.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	/**
	 * Android's Parcelable mechanism uses this static CREATOR to rebuild instances. Because the
	 * parcel carries no data, createFromParcel simply returns a fresh preset.
	 */
	public static final Parcelable.Creator<F1Temperatures2018Preset> CREATOR = new Parcelable.Creator<F1Temperatures2018Preset>() {
		@Override
		public F1Temperatures2018Preset createFromParcel(Parcel in) {
			return new F1Temperatures2018Preset(in);
		}

		@Override
		public F1Temperatures2018Preset[] newArray(int size) {
			// The array elements start as null, as Parcelable.Creator.newArray requires; callers
			// fill them in.
			return new F1Temperatures2018Preset[size];
		}
	};

	@Override
	public long getLayoutId() {
		// This value is returned as a constant, independent of variant.
		return 24;
	}

	/**
	 * The suffix " 2018-25" is appended to both the localized string and the fallback.
	 */
	@Override public String getTitle(Context ctx) { return DashboardUtils.getStringSafe(ctx, R.string.text_screen_landscape_2018_style, "F1 Temperatures") + " 2018-25"; }
	/**
	 * Name, description, key and summary are all null, so any caller that reads them must handle
	 * null.
	 */
	@Override public String getName(Context ctx) { return null; }
	@Override public String getDescription(Context ctx) { return null; }
	@Override public String getKey() { return null; }
	@Override public String getSummary(Context ctx) { return null; }
	/**
	 * The height getter returns a drawable resource id rather than a measurement.
	 */
	@Override public int getHeight() { return R.drawable.ic_preset_desktop; }
	/**
	 * No backing file exists because the layout is built in code by getLayout.
	 */
	@Override public File getFile() { return null; }
	@Override public boolean isLocked() { return false; }
	@Override
	public List getChildren() {
		// These are the only variants this preset offers. Each id should have a matching case in
		// buildWidgets' style and row logic.
		List items = new ArrayList();
		// The int values are autoboxed to Integer when added to this raw List.
		items.add( 39 );
		items.add( 45 );
		items.add( 56 );
		items.add( 68 );
		items.add( 71 );
		items.add( 75 );
		items.add( 79 );
		items.add( 83 );
		return items;
	}

	@Override
	public int getType() {
		// The type is a constant 1 for every instance and variant.
		return 1;
	}

	@Override
	public List getColumns() {
		// A new empty list is returned on each call, so callers may change it without affecting
		// other callers.
		return new ArrayList();
	}

	/**
	 * The returned 28 equals the number of entries getLayout puts into the layout, so the two must
	 * change together.
	 */
	@Override public int getCount() {
		// This constant is returned for every variant.
		return 28;
	}
}
