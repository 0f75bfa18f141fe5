/*
 * Supplies one built-in dashboard layout through the LayoutItem interface: constant getters report
 * its id, title, size and flags, and getLayout builds a fresh DashboardLayout of 96 widget entries
 * (95 when startlayoutno is 'B'), each a LayoutElement with integer and float arguments plus a
 * JSON settings string. The class has no fields, so every instance answers identically and the
 * Parcel constructor and writeToParcel exchange no data. getChildren fills a new list through
 * ButtonCodes.addHoldCodes, and getColumns returns a new empty list, so no list is shared between
 * calls. Every Context parameter is ignored.
 */
package app.layout;

import app.input.LayoutItem;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.brilevel.simdashboard.model.ButtonCodes;
import de.brilevel.simdashboard.model.DashboardLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class G1000Layout implements LayoutItem {

	/**
	 * Sets nothing because there are no fields; an object made here is indistinguishable from one
	 * made by the Parcel constructor.
	 */
	public G1000Layout() {

	}

	/**
	 * The title is a fixed literal rather than a string resource, so it is the same in every
	 * locale and does not depend on the Context passed in, which may even be null here.
	 */
	@NonNull
	@Override
	public String getTitle(Context context){
		// Returning a literal satisfies @NonNull without any lookup that could fail.
		return "G1000";
	}

	/**
	 * The id is the constant 43 for every instance and every call; nothing in the class derives
	 * it.
	 */
	@Override
	public long getLayoutId(){ return 43L; }

	@Nullable
	@Override
	public File getFile(){
		return null;
	}

	/**
	 * A new raw Pair is built on each call; 1920 and 1080 are autoboxed to Integer, and because
	 * the Pair is raw, callers read Object from first and second and have to cast.
	 */
	@NonNull
	@Override
	public Pair getSize() { return new Pair(1920,1080); }

	@Override
	@DrawableRes
	public int getHeight(){ return 2131231076; }

	@Nullable
	@Override
	public String getKey(){
		return null;
	}

	/**
	 * Always true; the value does not depend on any setting.
	 */
	@Override
	public boolean isVisible(){ return true; }

	/**
	 * Returns 96, which equals the number of putEntry calls getLayout makes when startlayoutno is
	 * not 'B'; with 'B' the built layout holds 95 entries while this still returns 96.
	 */
	@Override
	public int getCount(){ return 96; }

	/**
	 * The index argument is ignored: every value, including negative or very large ones, yields 2,
	 * and no bounds check is made.
	 */
	@Override
	public int getOffset(int index){ return 2; }

	/**
	 * A fixed 2, independent of getSize and of the entries getLayout builds.
	 */
	@Override
	public int getWidth(){ return 2; }

	/**
	 * A fixed 0; it does not read the -90 that entry 57 passes as its last LayoutElement argument.
	 */
	@Override
	public int getRotation(){ return 0; }

	/**
	 * Together with isLocked this returns false for every instance; neither flag can change
	 * because there is no state to hold it.
	 */
	@Override
	public boolean isEditable(){ return false; }

	@Override
	public boolean isLocked(){ return false; }

	/**
	 * A fixed type code of 1 for every instance.
	 */
	@Override
	public int getType(){ return 1;	}

	/**
	 * The contents come entirely from ButtonCodes.addHoldCodes; this method adds nothing itself
	 * and keeps no reference to the list it returns.
	 */
	@NonNull
	@Override
	public List getChildren() {
		// A fresh raw ArrayList per call means a caller that edits the result cannot affect the
		// next caller.
		final List itemList = new ArrayList();

		// The helper adds to the list in place, so it must be called before the return; returning
		// first would hand out an empty list.
		ButtonCodes.addHoldCodes(itemList);

		return itemList;
	}

	@NonNull
	@Override
	public List getColumns() {
		return new ArrayList();
	}

	/**
	 * Returns null for any Context; of the text getters only getTitle supplies a value.
	 */
	@Nullable
	@Override
	public String getName(Context context){
		return null;
	}

	@Nullable
	@Override
	public String getDescription(Context context){
		return null;
	}

	/**
	 * No summary is provided; like getName and getDescription this ignores the Context entirely.
	 */
	@Nullable
	@Override
	public String getSummary(Context context){
		return null;
	}

	/**
	 * Only startlayoutno changes the result, and only through the comparison with 'B'; the Context
	 * is unused. The JSON strings are passed on exactly as written, since this method neither
	 * parses nor checks them.
	 */
	@NonNull
	@Override
	public DashboardLayout getLayout(Context context, int startlayoutno) {
		// A new DashboardLayout is built on every call, so a caller may change the result without
		// affecting later defaults. In every call below, the id passed to putEntry equals the
		// first LayoutElement argument, and the ids are added in ascending order.
		final DashboardLayout dashboardLayout = new DashboardLayout();

		// Entry 1's settings carry sky, earth, pitch and roll colors and stroke widths, with
		// visiblepitch 35 and pitch line lengths 27 (main) and 13 (sub). Colors throughout are
		// signed 32-bit ints, e.g. -1 is 0xFFFFFFFF and -16777216 is 0xFF000000. Its third
		// argument, 30, is shared by entries 2 and 3; only entry 16 passes a larger one.
		dashboardLayout.putEntry(1L, new DashboardLayout.LayoutElement(1, 441, 30, 5.0f, 2.0f,
				"{\"widgetpref_centerhorizon\":false,\"widgetpref_visiblepitch\":35,\"widgetpref_skycolor\":-15836763,\"widgetpref_earthcolor\":-6639033,\"widgetpref_linecolor\":-1,\"widgetpref_strokewidth_per\":6,\"widgetpref_showattitudeindicator\":true,\"widgetpref_attitudeindicatorsize\":90,\"widgetpref_showarc\":false,\"widgetpref_trianglestyle\":\"1\",\"widgetpref_rollcolor\":-1,\"widgetpref_rollstrokewidth_per\":4,\"widgetpref_pitchcolor\":-1,\"widgetpref_pitchstrokewidth_per\":9,\"widgetpref_pitch_length_main\":27,\"widgetpref_pitch_length_sub\":13,\"widgetpref_rangetextvis_alternating\":false,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":50,\"widgetpref_arrowstyle\":\"1\",\"widgetpref_arrowcolor\":-2304,\"widgetpref_arrowsecondarycolor\":-3818752,\"widgetpref_roundcorners\":0,\"widgetpref_aspectratio\":\"30:19\"}",
				false, false, 0));
		// Entries 2 and 3 carry identical JSON (icon id "30", aspectratio "15:1") and the same
		// first float, 5.0; they differ only in the second float, 21.0 here and 0.0 there.
		dashboardLayout.putEntry(2L, new DashboardLayout.LayoutElement(2, 213, 30, 5.0f, 21.0f,
				"{\"widgetpref_iconid\":\"30\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_valign\":\"2\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_aspectratio\":\"15:1\"}",
				false, false, 0));
		// With 0.0 here and 21.0 in entry 2, this pair sits at the two ends of the range the
		// second float spans across all entries, 0.0 to 21.0.
		dashboardLayout.putEntry(3L, new DashboardLayout.LayoutElement(3, 213, 30, 5.0f, 0.0f,
				"{\"widgetpref_iconid\":\"30\",\"widgetpref_scaletype\":\"2\",\"widgetpref_halign\":\"2\",\"widgetpref_valign\":\"2\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_aspectratio\":\"15:1\"}",
				false, false, 0));
		// Inside the Java literal, \\\" becomes \" in the JSON text and a plain quote once parsed;
		// \\r\\n and \\/ likewise end as a CR LF pair and a slash. The path first moves to (15,0)
		// and (0,0), which draws nothing, then fills the strip x 0 to 2 over the whole 0 to 100
		// height of the 15 by 100 viewBox.
		dashboardLayout.putEntry(4L, new DashboardLayout.LayoutElement(4, 334, 1, 5.0f, 2.0f,
				"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 15 100\\\">\\r\\n<path d=\\\"M15,0 M0,0 L0,100 L2,100 L2,0 L0,0\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"1:18\"}",
				false, false, 0));
		// The mirror of entry 4 in the same viewBox: after moves to (0,0) and (13,0) it fills x 13
		// to 15. Both share the second float 2.0, while their first floats are 5.0 and 34.0.
		dashboardLayout.putEntry(5L, new DashboardLayout.LayoutElement(5, 334, 1, 34.0f, 2.0f,
				"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 15 100\\\">\\r\\n<path d=\\\"M0,0 M13,0 L13,100 L15,100 L15,0 L13,0\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-16777216,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"1:18\"}",
				false, false, 0));
		// Entries 6 and 7 share most keys; they differ in the second argument (444 and 443), in
		// alignment and scalealignment (left here, right there), in the range key (visiblefeet 400
		// here, visibleairspeed 60 there) and in entry 7's extra color-marking keys.
		dashboardLayout.putEntry(6L, new DashboardLayout.LayoutElement(6, 444, 4, 28.0f, 4.0f,
				"{\"widgetpref_dashcolor\":-2171170,\"widgetpref_mediumdashcolor\":-1,\"widgetpref_strokewidth_per\":6,\"widgetpref_scalealignment\":\"left\",\"widgetpref_arrowbgcolor\":-16777216,\"widgetpref_arrowstrokecolor\":-1,\"widgetpref_textcolor\":-1,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_alignment\":\"left\",\"widgetpref_fontsizeratio\":100,\"widgetpref_backgroundcolor\":637534208,\"widgetpref_bordercolor\":-725038904,\"widgetpref_borderwidth\":0,\"widgetpref_arrowbordercolor\":646482056,\"widgetpref_arrow_borderwidth\":10,\"widgetpref_visiblefeet\":400,\"widgetpref_rangetextvis_alternating\":false,\"widgetpref_aspectratio\":\"2:5\"}",
				false, false, 0));
		// The marking ranges overlap: normal runs 57 to 93 and contains the flap range 65 to 89,
		// with a maximum of 163. show_color_markings is true while custom_colormarkings is false,
		// and both flags travel in the same string.
		dashboardLayout.putEntry(7L, new DashboardLayout.LayoutElement(7, 443, 4, 8.0f, 4.0f,
				"{\"widgetpref_dashcolor\":-2171170,\"widgetpref_mediumdashcolor\":-16777216,\"widgetpref_strokewidth_per\":6,\"widgetpref_scalealignment\":\"right\",\"widgetpref_arrowbgcolor\":-16777216,\"widgetpref_arrowstrokecolor\":-1,\"widgetpref_textcolor\":-1,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_alignment\":\"right\",\"widgetpref_fontsizeratio\":100,\"widgetpref_backgroundcolor\":637534208,\"widgetpref_bordercolor\":-725038904,\"widgetpref_borderwidth\":0,\"widgetpref_arrowbordercolor\":646482056,\"widgetpref_arrow_borderwidth\":10,\"widgetpref_visibleairspeed\":60,\"widgetpref_rangetextvis_alternating\":false,\"widgetpref_show_color_markings\":true,\"widgetpref_custom_colormarkings\":false,\"widgetpref_red_before_flap_operating_range\":false,\"widgetpref_flap_operating_range_start\":65,\"widgetpref_flap_operating_range_end\":89,\"widgetpref_normal_operating_range_start\":57,\"widgetpref_normal_operating_range_end\":93,\"widgetpref_maximumspeed\":163,\"widgetpref_aspectratio\":\"2:5\"}",
				false, false, 0));
		// fontsize is the string "60" here; elsewhere in this method it is a JSON number (entries
		// 1 and 11) or a word such as "medium" or "large", so anything reading these settings sees
		// all three forms in one layout.
		dashboardLayout.putEntry(8L, new DashboardLayout.LayoutElement(8, 445, 4, 8.0f, 14.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":true,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-7895161,\"widgetpref_aspectratio\":\"4:1\",\"widgetpref_showunit\":true,\"widgetpref_unitblank\":false}",
				false, false, 0));
		// Entry 9 sits at the same floats, 28.0 and 3.0, as entry 10, and its fontcolor -15728678
		// equals entry 10's inactivecolor; it is right-aligned with pad 2.
		dashboardLayout.putEntry(9L, new DashboardLayout.LayoutElement(9, 469, 4, 28.0f, 3.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-15728678,\"widgetpref_fontsize\":\"85\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":true,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-7895161,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// In this 10 by 10 viewBox the leading moves to (10,10) and (0,0) draw nothing; the closed
		// polygon then runs from (2,2) through (2,8), (4,8), (4,6), (3,5), (4,4) and (4,2), so it
		// occupies only the left part. scaletype is "1" here but "2" in entries 4 and 5.
		dashboardLayout.putEntry(10L, new DashboardLayout.LayoutElement(10, 334, 1, 28.0f, 3.0f,
				"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 10 10\\\">\\r\\n<path d=\\\"M10,10 M0,0 M2,2 L2,8 L4,8 L4,6 L3,5 L4,4 L4,2 Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-15728678,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, 0));
		// usegradient is false, so the gradientcolor array travels with the settings but is
		// switched off by its flag; main ticks span 0 to 140 and subticks 0 to 100 with 3
		// subdivisions, inner ticks are off, and the needle uses id "14" with customneedle2 false.
		dashboardLayout.putEntry(11L, new DashboardLayout.LayoutElement(11, 429, 8, 16.0f, 13.0f,
				"{\"widgetpref_headingsource\":\"0\",\"widgetpref_showheadingbug\":true,\"widgetpref_arc_outer\":0,\"widgetpref_arc_inner\":1000,\"widgetpref_barcolor\":-1892996309,\"widgetpref_usegradient\":false,\"widgetpref_gradientcolor\":[{\"color\":0,\"colorStop\":50},{\"color\":-15297341,\"colorStop\":90},{\"color\":0,\"colorStop\":100}],\"widgetpref_radialgradient\":false,\"widgetpref_drawticks\":true,\"widgetpref_tickcolor\":-1,\"widgetpref_tickwidth\":14,\"widgetpref_tickstartpos\":0,\"widgetpref_tickendpos\":140,\"widgetpref_subdivtickcount\":3,\"widgetpref_subdivtickcolor\":-1,\"widgetpref_subtickwidth\":8,\"widgetpref_subtickstartpos\":0,\"widgetpref_subtickendpos\":100,\"widgetpref_draw_innerticks\":false,\"widgetpref_inner_tickcolor\":-1,\"widgetpref_innertickstartpos\":150,\"widgetpref_innertickendpos\":210,\"widgetpref_innersubdivtickcolor\":-1,\"widgetpref_innersubtickstartpos\":150,\"widgetpref_innersubtickendpos\":190,\"widgetpref_drawscale\":true,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontsize\":85,\"widgetpref_textcolor\":-789517,\"widgetpref_textpos\":297,\"widgetpref_needleid2\":\"14\",\"widgetpref_customneedle2\":false}",
				false, false, 0));
		dashboardLayout.putEntry(12L, new DashboardLayout.LayoutElement(12, 363, 3, 18.5f, 12.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":3,\"widgetpref_font\":\"OpenSans-SemiBold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"large\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\u00b0\",\"widgetpref_sufnonempty\":true,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-11053225,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// precision 2 here is the highest in the method; the other numeric entries use 0, except
		// entry 48 with 1.
		dashboardLayout.putEntry(13L, new DashboardLayout.LayoutElement(13, 447, 5, 28.0f, 14.0f,
				"{\"widgetpref_precision\":2,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-15728678,\"widgetpref_fontsize\":\"85\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":true,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-7895161,\"widgetpref_aspectratio\":\"5:1\",\"widgetpref_showunit\":true,\"widgetpref_unitblank\":false}",
				false, false, 0));
		// Entry 14 uses pad 15, the largest pad in this method, and shares its floats 5.0 and 20.0
		// with the "OAT" label of entry 17: the value is right-aligned, the label left-aligned on
		// a 0 background.
		dashboardLayout.putEntry(14L, new DashboardLayout.LayoutElement(14, 29, 5, 5.0f, 20.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":15,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:1\",\"widgetpref_showunit\":true,\"widgetpref_unitblank\":false}",
				false, false, 0));
		// The "TAS" label shares floats 8.0 and 14.0 with entry 8; label left, value right, both
		// with pad 4 and aspectratio "4:1".
		dashboardLayout.putEntry(15L, new DashboardLayout.LayoutElement(15, 25, 4, 8.0f, 14.0f,
				"{\"widgetpref_text\":\"TAS\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entry 16 is the only entry whose first boolean is true and the only one with third
		// argument 40, placed at 0.0 and 0.0. Its shift-light keys are present with
		// enableshiftlight false.
		dashboardLayout.putEntry(16L, new DashboardLayout.LayoutElement(16, 9, 40, 0.0f, 0.0f,
				"{\"widgetpref_backgroundcolor\":-14079703,\"widgetpref_enableshiftlight\":false,\"widgetpref_shiftcolor\":-65536,\"widgetpref_upshift_threshold\":95,\"widgetpref_blink\":true,\"widgetpref_blinkinterval\":100,\"widgetpref_blinklag\":200}",
				true, false, 0));
		// Sits exactly on entry 14, with pad 6 against entry 14's pad 15.
		dashboardLayout.putEntry(17L, new DashboardLayout.LayoutElement(17, 25, 5, 5.0f, 20.0f,
				"{\"widgetpref_text\":\"OAT\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":6,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:1\"}",
				false, false, 0));
		// Entry 18 and the "HDG" label of entry 19 share floats 13.0 and 13.0; the value carries
		// the degree suffix and fixedlength 3, right-aligned.
		dashboardLayout.putEntry(18L, new DashboardLayout.LayoutElement(18, 449, 4, 13.0f, 13.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":3,\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-16711730,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\u00b0\",\"widgetpref_sufnonempty\":true,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Left-aligned label at the same spot as entry 18, added after it.
		dashboardLayout.putEntry(19L, new DashboardLayout.LayoutElement(19, 25, 4, 13.0f, 13.0f,
				"{\"widgetpref_text\":\"HDG\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Same pairing as entries 18 and 19, one step right: entry 20 (second argument 451) and
		// the "CRS" label of entry 21 share floats 23.0 and 13.0.
		dashboardLayout.putEntry(20L, new DashboardLayout.LayoutElement(20, 451, 4, 23.0f, 13.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":3,\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1703681,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\u00b0\",\"widgetpref_sufnonempty\":true,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Mirrors entry 19's settings with only the text changed.
		dashboardLayout.putEntry(21L, new DashboardLayout.LayoutElement(21, 25, 4, 23.0f, 13.0f,
				"{\"widgetpref_text\":\"CRS\",\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entries 22, 23 and 25 are the only entries with second argument 454 that omit an
		// aspectratio key; each watches a single status value (105, 104, 103) and shows its
		// on_text when on, with off_active true and an empty off_text.
		dashboardLayout.putEntry(22L, new DashboardLayout.LayoutElement(22, 454, 2, 17.8f, 16.0f,
				"{\"widgetpref_statusvalues\":\"105\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-16777216,\"widgetpref_status_on_textcolor\":-16711936,\"widgetpref_status_on_text\":\"LOC2\",\"widgetpref_status_off_active\":true,\"widgetpref_status_off_backgroundcolor\":0,\"widgetpref_status_off_textcolor\":16711680,\"widgetpref_status_off_text\":\"\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"85\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":1632864063,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1}",
				false, false, 0));
		// Entry 23 has exactly the same floats, 17.7 and 16.0, as entry 25, so the two occupy one
		// position; entry 22 sits at 17.8.
		dashboardLayout.putEntry(23L, new DashboardLayout.LayoutElement(23, 454, 2, 17.7f, 16.0f,
				"{\"widgetpref_statusvalues\":\"104\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-16777216,\"widgetpref_status_on_textcolor\":-16711936,\"widgetpref_status_on_text\":\"LOC1\",\"widgetpref_status_off_active\":true,\"widgetpref_status_off_backgroundcolor\":0,\"widgetpref_status_off_textcolor\":16711680,\"widgetpref_status_off_text\":\"\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"85\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":1632864063,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1}",
				false, false, 0));
		// pre is "LCL " while prenonempty is false, and showday is false. aspectratio "14:2" is
		// not reduced; as a ratio it equals 7:1, matching the third argument 7.
		dashboardLayout.putEntry(24L, new DashboardLayout.LayoutElement(24, 161, 7, 28.0f, 20.0f,
				"{\"widgetpref_showday\":false,\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"LCL \",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"14:2\"}",
				false, false, 0));
		// Same position as entry 23, differing in status value (103), on_text and on_textcolor.
		dashboardLayout.putEntry(25L, new DashboardLayout.LayoutElement(25, 454, 2, 17.7f, 16.0f,
				"{\"widgetpref_statusvalues\":\"103\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-16777216,\"widgetpref_status_on_textcolor\":-1572609,\"widgetpref_status_on_text\":\"GPS\",\"widgetpref_status_off_active\":true,\"widgetpref_status_off_backgroundcolor\":0,\"widgetpref_status_off_textcolor\":16711680,\"widgetpref_status_off_text\":\"\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"85\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":1632864063,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1}",
				false, false, 0));
		// Entry 26 (second argument 455) and the "XPDR" label of entry 29 share floats 26.0 and
		// 20.0; the value is right-aligned with pad 2.
		dashboardLayout.putEntry(26L, new DashboardLayout.LayoutElement(26, 455, 4, 26.0f, 20.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-16157663,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":-16777216,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entry 27 watches status 108 at floats 7.0 and 1.0, the same spot as entry 37; entry 79
		// also watches 108, at 10.0 and 1.0. on_text is empty and off_active is false.
		dashboardLayout.putEntry(27L, new DashboardLayout.LayoutElement(27, 454, 3, 7.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"108\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-4934476,\"widgetpref_status_on_textcolor\":0,\"widgetpref_status_on_text\":\"\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":-16777216,\"widgetpref_status_off_textcolor\":-65536,\"widgetpref_status_off_text\":\"Off\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Entry 28 is entry 27's twin for status 107 at 7.0 and 0.0, sharing that spot with entry
		// 36; entry 78 also watches 107 at 10.0 and 0.0.
		dashboardLayout.putEntry(28L, new DashboardLayout.LayoutElement(28, 454, 3, 7.0f, 0.0f,
				"{\"widgetpref_statusvalues\":\"107\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-4934476,\"widgetpref_status_on_textcolor\":0,\"widgetpref_status_on_text\":\"\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":-16777216,\"widgetpref_status_off_textcolor\":-65536,\"widgetpref_status_off_text\":\"Off\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Left-aligned label with pad 6 over entry 26's value.
		dashboardLayout.putEntry(29L, new DashboardLayout.LayoutElement(29, 25, 5, 26.0f, 20.0f,
				"{\"widgetpref_text\":\"XPDR\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":6,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"5:1\"}",
				false, false, 0));
		// Entry 30 watches status 109 at 30.0 and 0.0, the spot of entry 41; entry 80 also watches
		// 109 at 29.0 and 0.0.
		dashboardLayout.putEntry(30L, new DashboardLayout.LayoutElement(30, 454, 3, 30.0f, 0.0f,
				"{\"widgetpref_statusvalues\":\"109\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-4934476,\"widgetpref_status_on_textcolor\":0,\"widgetpref_status_on_text\":\"\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":-16777216,\"widgetpref_status_off_textcolor\":-65536,\"widgetpref_status_off_text\":\"Off\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Entry 31 watches 110 at 30.0 and 1.0, the spot of entry 42; entry 81 watches the same
		// value at 29.0 and 1.0.
		dashboardLayout.putEntry(31L, new DashboardLayout.LayoutElement(31, 454, 3, 30.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"110\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":-4934476,\"widgetpref_status_on_textcolor\":0,\"widgetpref_status_on_text\":\"\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":-16777216,\"widgetpref_status_off_textcolor\":-65536,\"widgetpref_status_off_text\":\"Off\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Entries 32 and 43 (second arguments 460 and 461) form a pair at first float 26.0, second
		// floats 0.0 and 1.0.
		dashboardLayout.putEntry(32L, new DashboardLayout.LayoutElement(32, 460, 4, 26.0f, 0.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entries 33 and 38 (456 and 457) form the matching pair at first float 11.0, second
		// floats 0.0 and 1.0.
		dashboardLayout.putEntry(33L, new DashboardLayout.LayoutElement(33, 456, 3, 11.0f, 0.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// The "NAV1" and "NAV2" labels of entries 34 and 35 sit at first float 5.0, second floats
		// 0.0 and 1.0, the same two rows the paired entries below use.
		dashboardLayout.putEntry(34L, new DashboardLayout.LayoutElement(34, 25, 4, 5.0f, 0.0f,
				"{\"widgetpref_text\":\"NAV1\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Same settings as entry 34 apart from the text and second float.
		dashboardLayout.putEntry(35L, new DashboardLayout.LayoutElement(35, 25, 4, 5.0f, 1.0f,
				"{\"widgetpref_text\":\"NAV2\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entries 36 and 37 (458 and 459) are centered and land on status entries 28 and 27 at 7.0
		// with second floats 0.0 and 1.0.
		dashboardLayout.putEntry(36L, new DashboardLayout.LayoutElement(36, 458, 3, 7.0f, 0.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Same settings as entry 36 on the second row.
		dashboardLayout.putEntry(37L, new DashboardLayout.LayoutElement(37, 459, 3, 7.0f, 1.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Second-row partner of entry 33.
		dashboardLayout.putEntry(38L, new DashboardLayout.LayoutElement(38, 457, 3, 11.0f, 1.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// "COM1" and "COM2" (entries 39 and 40) sit at 31.0 and are right-aligned, while the
		// "NAV1" and "NAV2" labels are left-aligned.
		dashboardLayout.putEntry(39L, new DashboardLayout.LayoutElement(39, 25, 4, 31.0f, 0.0f,
				"{\"widgetpref_text\":\"COM1\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Same as entry 39 with the text changed and second float 1.0.
		dashboardLayout.putEntry(40L, new DashboardLayout.LayoutElement(40, 25, 4, 31.0f, 1.0f,
				"{\"widgetpref_text\":\"COM2\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// Entries 41 and 42 (462 and 463) are centered and share positions with status entries 30
		// and 31.
		dashboardLayout.putEntry(41L, new DashboardLayout.LayoutElement(41, 462, 3, 30.0f, 0.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Second-row partner of entry 41.
		dashboardLayout.putEntry(42L, new DashboardLayout.LayoutElement(42, 463, 3, 30.0f, 1.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Second-row partner of entry 32 at 26.0 and 1.0.
		dashboardLayout.putEntry(43L, new DashboardLayout.LayoutElement(43, 461, 4, 26.0f, 1.0f,
				"{\"widgetpref_font\":\"DroidSans.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":2,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"4:1\"}",
				false, false, 0));
		// In the 100 by 100 viewBox the path fills two 0.5-wide vertical lines at x 0 and x 99.5,
		// a horizontal band from y 49 to 51 between them, and a 0.5-wide line at x 40.75 above
		// that band. Third argument 12, floats 14.0 and 0.0, aspectratio "6:1".
		dashboardLayout.putEntry(44L, new DashboardLayout.LayoutElement(44, 334, 12, 14.0f, 0.0f,
				"{\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 100 100\\\">\\r\\n<path d=\\\"M0,0 L0,100 L0.5,100 L0.5,0 L0,0 M0.5,49 L99.5,49 L99.5,51 L0.5,51 L0.5,49 M99.5,0 L99.5,100 L100,100 L100,0 L99.5,0 M40.75,0 L40.75,49 L41.25,49 L41.25,0 L40.75,0\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_inactivecolor\":-1,\"widgetpref_scaletype\":\"2\",\"widgetpref_aspectratio\":\"6:1\"}",
				false, false, 0));

		// startlayoutno is an int compared with the char 'B', which promotes to 66; only that
		// exact value drops entry 45. Any other value, 0, 'A' and 'b' included, keeps it. With 'B'
		// the map ends up with ids 44 then 46 and no key 45.
		if(startlayoutno!='B') {
			// Entry 45 sits at 14.0 and 0.0, the same floats as entry 44, so with 'B' entry 44 has
			// nothing placed at its position.
			dashboardLayout.putEntry(45L, new DashboardLayout.LayoutElement(45, 464, 3, 14.0f, 0.0f,
					"{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1703681,\"widgetpref_fontsize\":\"65\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":5,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
					false, false, 0));
		}

		// Entry 46 (465) at 16.0 and 0.0 is right-aligned with the same fontcolor, -1703681, as
		// entries 45, 47 and 48.
		dashboardLayout.putEntry(46L, new DashboardLayout.LayoutElement(46, 465, 3, 16.0f, 0.0f,
				"{\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1703681,\"widgetpref_fontsize\":\"65\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":5,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Uses the degree suffix like entries 12, 18 and 20, but with fixedlength 1 and
		// aspectratio "2:1".
		dashboardLayout.putEntry(47L, new DashboardLayout.LayoutElement(47, 468, 2, 24.0f, 0.0f,
				"{\"widgetpref_precision\":0,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1703681,\"widgetpref_fontsize\":\"65\",\"widgetpref_alignment\":\"right\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\u00b0\",\"widgetpref_sufnonempty\":true,\"widgetpref_uppercase\":false,\"widgetpref_pad\":5,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"2:1\"}",
				false, false, 0));
		// precision 1 with showunit true; placed at 20.0 and 0.0, between the "DIS" label at 19.0
		// and the "BRG" label at 23.0.
		dashboardLayout.putEntry(48L, new DashboardLayout.LayoutElement(48, 467, 3, 20.0f, 0.0f,
				"{\"widgetpref_precision\":1,\"widgetpref_fixedlength\":1,\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1703681,\"widgetpref_fontsize\":\"60\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\",\"widgetpref_showunit\":true,\"widgetpref_unitblank\":false}",
				false, false, 0));
		// Entries 49 and 50 are labels on the row at second float 0.0, at 19.0 and 23.0, with
		// fontsize "65".
		dashboardLayout.putEntry(49L, new DashboardLayout.LayoutElement(49, 25, 2, 19.0f, 0.0f,
				"{\"widgetpref_text\":\"DIS\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"65\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"2:1\"}",
				false, false, 0));
		// Same settings as entry 49 except the text and the first float.
		dashboardLayout.putEntry(50L, new DashboardLayout.LayoutElement(50, 25, 2, 23.0f, 0.0f,
				"{\"widgetpref_text\":\"BRG\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"65\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"2:1\"}",
				false, false, 0));
		// statusvalues "98,106" holds two values in one comma-separated string, where the other
		// status entries list one; entry 52 watches 98 alone. This is the "PIT" indicator at 18.0
		// and 1.0 with pad 4.
		dashboardLayout.putEntry(51L, new DashboardLayout.LayoutElement(51, 454, 2, 18.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"98,106\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":65280,\"widgetpref_status_on_textcolor\":-16157663,\"widgetpref_status_on_text\":\"PIT\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":0,\"widgetpref_status_off_textcolor\":0,\"widgetpref_status_off_text\":\"\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":4,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"2:1\"}",
				false, false, 0));
		// The "AP" indicator shares status 98 with entry 51 and sits just left of it at 17.0 and
		// 1.0.
		dashboardLayout.putEntry(52L, new DashboardLayout.LayoutElement(52, 454, 2, 17.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"98\",\"widgetpref_status_on_active\":true,\"widgetpref_status_on_backgroundcolor\":65280,\"widgetpref_status_on_textcolor\":-16157663,\"widgetpref_status_on_text\":\"AP\",\"widgetpref_status_off_active\":false,\"widgetpref_status_off_backgroundcolor\":0,\"widgetpref_status_off_textcolor\":0,\"widgetpref_status_off_text\":\"\",\"widgetpref_status_intermediate_active\":false,\"widgetpref_status_intermediate_backgroundcolor\":-256,\"widgetpref_status_intermediate_textcolor\":-16777216,\"widgetpref_status_intermediate_text\":\"Intermediate\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"left\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"2:1\"}",
				false, false, 0));
		// Every entry with second argument 345 carries both command keys, widgetpref_xplanecommand
		// and widgetpref_simconnectname, with sendmode "onpress", toggle false and autoreset true.
		// Entries 53 and 72 use one style (padding_per 11, strokewidth_per 7, aspectratio "3:2");
		// the rest use padding_per 3 and strokewidth_per 1.
		dashboardLayout.putEntry(53L, new DashboardLayout.LayoutElement(53, 345, 3, 2.0f, 1.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/nav_standy_flip\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_SWAP_NAV_FREQUENCY\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":-13487566,\"widgetpref_backcolor_active\":-12303292,\"widgetpref_roundcorners_per\":10,\"widgetpref_padding_per\":11,\"widgetpref_linecolor\":-15066598,\"widgetpref_linecolor_active\":-1,\"widgetpref_strokewidth_per\":7,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"3:2\"}",
				false, false, 0));
		// Icon "43" has the same floats, 2.0 and 1.0, and the same "3:2" aspectratio as the button
		// of entry 53, so the two cover one area; entries 72 and 73 repeat this at 35.0.
		dashboardLayout.putEntry(54L, new DashboardLayout.LayoutElement(54, 213, 3, 2.0f, 1.0f,
				"{\"widgetpref_iconid\":\"43\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_valign\":\"2\",\"widgetpref_inactivecolor\":-1,\"widgetpref_aspectratio\":\"3:2\"}",
				false, false, 0));
		// Entries 55, 58, 60, 82 and 90 carry identical ring settings; only their floats differ.
		// The second ring and the background use gradients while the first ring is a solid color.
		dashboardLayout.putEntry(55L, new DashboardLayout.LayoutElement(55, 448, 3, 1.0f, 4.0f,
				"{\"widgetpref_firstring\":true,\"widgetpref_firstring_outer\":128,\"widgetpref_firstring_inner\":198,\"widgetpref_firstring_color\":-5131855,\"widgetpref_firstring_usegradient\":false,\"widgetpref_firstring_gradientcolor\":[{\"color\":-11711155,\"colorStop\":0},{\"color\":-16777216,\"colorStop\":50},{\"color\":-11711155,\"colorStop\":100}],\"widgetpref_firstring_useradialgradient\":false,\"widgetpref_secondring\":true,\"widgetpref_secondring_outer\":78,\"widgetpref_secondring_inner\":1000,\"widgetpref_secondring_color\":-16777216,\"widgetpref_secondring_usegradient\":true,\"widgetpref_secondring_gradientcolor\":[{\"color\":-11316397,\"colorStop\":0},{\"color\":-12369085,\"colorStop\":50},{\"color\":-16777216,\"colorStop\":51},{\"color\":-14474461,\"colorStop\":52},{\"color\":-15000805,\"colorStop\":65},{\"color\":-13421773,\"colorStop\":95},{\"color\":-15000805,\"colorStop\":100}],\"widgetpref_secondring_useradialgradient\":true,\"widgetpref_showbackground\":true,\"widgetpref_roundcorners\":50,\"widgetpref_backgroundpadding\":4,\"widgetpref_backcolor\":-16777216,\"widgetpref_background_usegradient\":true,\"widgetpref_background_gradientcolor\":[{\"color\":-14803426,\"colorStop\":0},{\"color\":-14342875,\"colorStop\":50},{\"color\":-15395563,\"colorStop\":100}],\"widgetpref_background_useradialgradient\":false}",
				false, false, 0));
		// The "NAV" label sits at 1.0 and 3.1, just above the ring of entry 55 at 1.0 and 4.0.
		dashboardLayout.putEntry(56L, new DashboardLayout.LayoutElement(56, 25, 3, 1.0f, 3.1f,
				"{\"widgetpref_text\":\"NAV\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Entry 57 is the only entry whose last LayoutElement argument is not 0; it passes -90.
		// Its icon "23" sits at 3.0 and 7.0 with inactivecolor -13158601.
		dashboardLayout.putEntry(57L, new DashboardLayout.LayoutElement(57, 213, 2, 3.0f, 7.0f,
				"{\"widgetpref_iconid\":\"23\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_valign\":\"2\",\"widgetpref_inactivecolor\":-13158601,\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, -90));
		// Ring at 1.0 and 19.0, the row where the altitude buttons of entries 70 and 71 sit.
		dashboardLayout.putEntry(58L, new DashboardLayout.LayoutElement(58, 448, 3, 1.0f, 19.0f,
				"{\"widgetpref_firstring\":true,\"widgetpref_firstring_outer\":128,\"widgetpref_firstring_inner\":198,\"widgetpref_firstring_color\":-5131855,\"widgetpref_firstring_usegradient\":false,\"widgetpref_firstring_gradientcolor\":[{\"color\":-11711155,\"colorStop\":0},{\"color\":-16777216,\"colorStop\":50},{\"color\":-11711155,\"colorStop\":100}],\"widgetpref_firstring_useradialgradient\":false,\"widgetpref_secondring\":true,\"widgetpref_secondring_outer\":78,\"widgetpref_secondring_inner\":1000,\"widgetpref_secondring_color\":-16777216,\"widgetpref_secondring_usegradient\":true,\"widgetpref_secondring_gradientcolor\":[{\"color\":-11316397,\"colorStop\":0},{\"color\":-12369085,\"colorStop\":50},{\"color\":-16777216,\"colorStop\":51},{\"color\":-14474461,\"colorStop\":52},{\"color\":-15000805,\"colorStop\":65},{\"color\":-13421773,\"colorStop\":95},{\"color\":-15000805,\"colorStop\":100}],\"widgetpref_secondring_useradialgradient\":true,\"widgetpref_showbackground\":true,\"widgetpref_roundcorners\":50,\"widgetpref_backgroundpadding\":4,\"widgetpref_backcolor\":-16777216,\"widgetpref_background_usegradient\":true,\"widgetpref_background_gradientcolor\":[{\"color\":-14803426,\"colorStop\":0},{\"color\":-14342875,\"colorStop\":50},{\"color\":-15395563,\"colorStop\":100}],\"widgetpref_background_useradialgradient\":false}",
				false, false, 0));
		// The "ALT" label at 18.2 sits just above entry 58's ring at 19.0.
		dashboardLayout.putEntry(59L, new DashboardLayout.LayoutElement(59, 25, 3, 1.0f, 18.2f,
				"{\"widgetpref_text\":\"ALT\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Ring at 1.0 and 9.0, shared by the heading buttons of entries 67 to 69.
		dashboardLayout.putEntry(60L, new DashboardLayout.LayoutElement(60, 448, 3, 1.0f, 9.0f,
				"{\"widgetpref_firstring\":true,\"widgetpref_firstring_outer\":128,\"widgetpref_firstring_inner\":198,\"widgetpref_firstring_color\":-5131855,\"widgetpref_firstring_usegradient\":false,\"widgetpref_firstring_gradientcolor\":[{\"color\":-11711155,\"colorStop\":0},{\"color\":-16777216,\"colorStop\":50},{\"color\":-11711155,\"colorStop\":100}],\"widgetpref_firstring_useradialgradient\":false,\"widgetpref_secondring\":true,\"widgetpref_secondring_outer\":78,\"widgetpref_secondring_inner\":1000,\"widgetpref_secondring_color\":-16777216,\"widgetpref_secondring_usegradient\":true,\"widgetpref_secondring_gradientcolor\":[{\"color\":-11316397,\"colorStop\":0},{\"color\":-12369085,\"colorStop\":50},{\"color\":-16777216,\"colorStop\":51},{\"color\":-14474461,\"colorStop\":52},{\"color\":-15000805,\"colorStop\":65},{\"color\":-13421773,\"colorStop\":95},{\"color\":-15000805,\"colorStop\":100}],\"widgetpref_secondring_useradialgradient\":true,\"widgetpref_showbackground\":true,\"widgetpref_roundcorners\":50,\"widgetpref_backgroundpadding\":4,\"widgetpref_backcolor\":-16777216,\"widgetpref_background_usegradient\":true,\"widgetpref_background_gradientcolor\":[{\"color\":-14803426,\"colorStop\":0},{\"color\":-14342875,\"colorStop\":50},{\"color\":-15395563,\"colorStop\":100}],\"widgetpref_background_useradialgradient\":false}",
				false, false, 0));
		// The "HDG" label at 8.1 sits just above the ring of entry 60.
		dashboardLayout.putEntry(61L, new DashboardLayout.LayoutElement(61, 25, 3, 1.0f, 8.1f,
				"{\"widgetpref_text\":\"HDG\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"medium\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// "PUSH" at 11.7 and "HDG SYNC" at 12.2 stack below the ring at 9.0 to caption the button
		// of entry 67.
		dashboardLayout.putEntry(62L, new DashboardLayout.LayoutElement(62, 25, 3, 1.0f, 11.7f,
				"{\"widgetpref_text\":\"PUSH\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Same style as entry 62 with a longer text.
		dashboardLayout.putEntry(63L, new DashboardLayout.LayoutElement(63, 25, 3, 1.0f, 12.2f,
				"{\"widgetpref_text\":\"HDG SYNC\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// "PUSH" at 6.6 and "1-2" at 7.0 stack below the ring of entry 55 to caption the button of
		// entry 66.
		dashboardLayout.putEntry(64L, new DashboardLayout.LayoutElement(64, 25, 3, 1.0f, 6.6f,
				"{\"widgetpref_text\":\"PUSH\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// fontsize "50" here against "35" for the "PUSH" line above it.
		dashboardLayout.putEntry(65L, new DashboardLayout.LayoutElement(65, 25, 3, 1.0f, 7.0f,
				"{\"widgetpref_text\":\"1-2\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"50\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Sends the "toggle_nav12" and "SIMDB_TOGGLE_NAV12" commands on press; it sits at 2.0 and
		// 4.0, between the nav buttons of entries 74 to 77 on the same row.
		dashboardLayout.putEntry(66L, new DashboardLayout.LayoutElement(66, 345, 1, 2.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/toggle_nav12\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_TOGGLE_NAV12\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Sends the heading sync commands; simconnectparam is empty, as in every button here.
		dashboardLayout.putEntry(67L, new DashboardLayout.LayoutElement(67, 345, 1, 2.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/autopilot/heading_sync\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"HEADING_BUG_SET\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Entries 68 and 69 use third argument 2 and aspectratio "2:3" against 1 and "1:3" for
		// most buttons; they sit at 3.0 and 0.0 on the heading row, either side of entry 67 at
		// 2.0.
		dashboardLayout.putEntry(68L, new DashboardLayout.LayoutElement(68, 345, 2, 3.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/autopilot/heading_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"HEADING_BUG_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"2:3\"}",
				false, false, 0));
		// Heading-down partner of entry 68 at first float 0.0.
		dashboardLayout.putEntry(69L, new DashboardLayout.LayoutElement(69, 345, 2, 0.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/autopilot/heading_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"HEADING_BUG_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"2:3\"}",
				false, false, 0));
		// Altitude up and down buttons at 2.4 and 0.5 on row 19.0, the same 2:3 shape as entries
		// 68 and 69.
		dashboardLayout.putEntry(70L, new DashboardLayout.LayoutElement(70, 345, 2, 2.4f, 19.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/autopilot/altitude_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"AP_ALT_VAR_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"2:3\"}",
				false, false, 0));
		// Altitude-down partner of entry 70.
		dashboardLayout.putEntry(71L, new DashboardLayout.LayoutElement(71, 345, 2, 0.5f, 19.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/autopilot/altitude_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"AP_ALT_VAR_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"2:3\"}",
				false, false, 0));
		// Same style as entry 53, sending the com standby flip commands at 35.0 and 1.0.
		dashboardLayout.putEntry(72L, new DashboardLayout.LayoutElement(72, 345, 3, 35.0f, 1.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/com_standy_flip\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_SWAP_COM_FREQUENCY\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":-13487566,\"widgetpref_backcolor_active\":-12303292,\"widgetpref_roundcorners_per\":10,\"widgetpref_padding_per\":11,\"widgetpref_linecolor\":-15066598,\"widgetpref_linecolor_active\":-1,\"widgetpref_strokewidth_per\":7,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"3:2\"}",
				false, false, 0));
		// Icon over the button of entry 72, same settings as entry 54.
		dashboardLayout.putEntry(73L, new DashboardLayout.LayoutElement(73, 213, 3, 35.0f, 1.0f,
				"{\"widgetpref_iconid\":\"43\",\"widgetpref_scaletype\":\"1\",\"widgetpref_halign\":\"2\",\"widgetpref_valign\":\"2\",\"widgetpref_inactivecolor\":-1,\"widgetpref_aspectratio\":\"3:2\"}",
				false, false, 0));
		// Entries 74 to 77 are the four nav tuning buttons on row 4.0: fine up at 3.0, coarse up
		// at 4.0, fine down at 1.0, coarse down at 0.0, around entry 66 at 2.0.
		dashboardLayout.putEntry(74L, new DashboardLayout.LayoutElement(74, 345, 1, 3.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_nav_fine_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_NAV_FRACT_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Coarse-up nav button at the outer right position, 4.0.
		dashboardLayout.putEntry(75L, new DashboardLayout.LayoutElement(75, 345, 1, 4.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_nav_coarse_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_NAV_WHOLE_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Fine-down nav button at 1.0, mirroring entry 74 across entry 66.
		dashboardLayout.putEntry(76L, new DashboardLayout.LayoutElement(76, 345, 1, 1.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_nav_fine_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_NAV_FRACT_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Coarse-down nav button at the outer left position, 0.0.
		dashboardLayout.putEntry(77L, new DashboardLayout.LayoutElement(77, 345, 1, 0.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_nav_coarse_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_NAV_WHOLE_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Entries 78 to 81 share one SVG path and watch statuses 107 to 110, at the first floats
		// 10.0 and 29.0 next to status entries 28, 27, 30 and 31. Their intermediatecolor and
		// inactivecolor are 0, fully transparent as an Android color int, so only the active state
		// shows.
		dashboardLayout.putEntry(78L, new DashboardLayout.LayoutElement(78, 324, 1, 10.0f, 0.0f,
				"{\"widgetpref_statusvalues\":\"107\",\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 22\\\">\\r\\n<path d=\\\"M0,2 M24,22 M1,12L5,16V13H17.17 17.58,9.83 17.17,11H5V8 M23,12L19,16V13H6.83L5,13 5,11 6.42,11H19V8Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_activecolor\":-15728678,\"widgetpref_intermediatecolor\":0,\"widgetpref_inactivecolor\":0,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, 0));
		// Watches status 108 on the second row, beside entry 27.
		dashboardLayout.putEntry(79L, new DashboardLayout.LayoutElement(79, 324, 1, 10.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"108\",\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 22\\\">\\r\\n<path d=\\\"M0,2 M24,22 M1,12L5,16V13H17.17 17.58,9.83 17.17,11H5V8 M23,12L19,16V13H6.83L5,13 5,11 6.42,11H19V8Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_activecolor\":-15728678,\"widgetpref_intermediatecolor\":0,\"widgetpref_inactivecolor\":0,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, 0));
		// Watches status 109 at 29.0, beside entry 30 at 30.0.
		dashboardLayout.putEntry(80L, new DashboardLayout.LayoutElement(80, 324, 1, 29.0f, 0.0f,
				"{\"widgetpref_statusvalues\":\"109\",\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 22\\\">\\r\\n<path d=\\\"M0,2 M24,22 M1,12L5,16V13H17.17 17.58,9.83 17.17,11H5V8 M23,12L19,16V13H6.83L5,13 5,11 6.42,11H19V8Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_activecolor\":-15728678,\"widgetpref_intermediatecolor\":0,\"widgetpref_inactivecolor\":0,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, 0));
		// Watches status 110 at 29.0 and 1.0, beside entry 31.
		dashboardLayout.putEntry(81L, new DashboardLayout.LayoutElement(81, 324, 1, 29.0f, 1.0f,
				"{\"widgetpref_statusvalues\":\"110\",\"widgetpref_path\":\"<svg width=\\\"24\\\" height=\\\"24\\\" viewBox=\\\"0 0 24 22\\\">\\r\\n<path d=\\\"M0,2 M24,22 M1,12L5,16V13H17.17 17.58,9.83 17.17,11H5V8 M23,12L19,16V13H6.83L5,13 5,11 6.42,11H19V8Z\\\" \\/>\\r\\n<\\/svg>\",\"widgetpref_activecolor\":-15728678,\"widgetpref_intermediatecolor\":0,\"widgetpref_inactivecolor\":0,\"widgetpref_scaletype\":\"1\",\"widgetpref_aspectratio\":\"1:1\"}",
				false, false, 0));
		// Ring at 36.0 and 4.0, which also holds the com fine-down button of entry 88.
		dashboardLayout.putEntry(82L, new DashboardLayout.LayoutElement(82, 448, 3, 36.0f, 4.0f,
				"{\"widgetpref_firstring\":true,\"widgetpref_firstring_outer\":128,\"widgetpref_firstring_inner\":198,\"widgetpref_firstring_color\":-5131855,\"widgetpref_firstring_usegradient\":false,\"widgetpref_firstring_gradientcolor\":[{\"color\":-11711155,\"colorStop\":0},{\"color\":-16777216,\"colorStop\":50},{\"color\":-11711155,\"colorStop\":100}],\"widgetpref_firstring_useradialgradient\":false,\"widgetpref_secondring\":true,\"widgetpref_secondring_outer\":78,\"widgetpref_secondring_inner\":1000,\"widgetpref_secondring_color\":-16777216,\"widgetpref_secondring_usegradient\":true,\"widgetpref_secondring_gradientcolor\":[{\"color\":-11316397,\"colorStop\":0},{\"color\":-12369085,\"colorStop\":50},{\"color\":-16777216,\"colorStop\":51},{\"color\":-14474461,\"colorStop\":52},{\"color\":-15000805,\"colorStop\":65},{\"color\":-13421773,\"colorStop\":95},{\"color\":-15000805,\"colorStop\":100}],\"widgetpref_secondring_useradialgradient\":true,\"widgetpref_showbackground\":true,\"widgetpref_roundcorners\":50,\"widgetpref_backgroundpadding\":4,\"widgetpref_backcolor\":-16777216,\"widgetpref_background_usegradient\":true,\"widgetpref_background_gradientcolor\":[{\"color\":-14803426,\"colorStop\":0},{\"color\":-14342875,\"colorStop\":50},{\"color\":-15395563,\"colorStop\":100}],\"widgetpref_background_useradialgradient\":false}",
				false, false, 0));
		// Sends the "toggle_com12" commands at 37.0 and 4.0, the com counterpart of entry 66.
		dashboardLayout.putEntry(83L, new DashboardLayout.LayoutElement(83, 345, 1, 37.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/toggle_com12\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_TOGGLE_COM12\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// "PUSH" and "1-2" at 6.6 and 7.0 repeat entries 64 and 65 at first float 36.0.
		dashboardLayout.putEntry(84L, new DashboardLayout.LayoutElement(84, 25, 3, 36.0f, 6.6f,
				"{\"widgetpref_text\":\"PUSH\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Same settings as entry 65 at first float 36.0.
		dashboardLayout.putEntry(85L, new DashboardLayout.LayoutElement(85, 25, 3, 36.0f, 7.0f,
				"{\"widgetpref_text\":\"1-2\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"50\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Entries 86 to 89 are the com tuning buttons on row 4.0: fine up at 38.0, coarse up at
		// 39.0, fine down at 36.0, coarse down at 35.0.
		dashboardLayout.putEntry(86L, new DashboardLayout.LayoutElement(86, 345, 1, 38.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_com_fine_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_COM_FRACT_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Coarse-up com button at the outer right, 39.0.
		dashboardLayout.putEntry(87L, new DashboardLayout.LayoutElement(87, 345, 1, 39.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_com_coarse_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_COM_WHOLE_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Fine-down com button at 36.0, the same floats as the ring of entry 82.
		dashboardLayout.putEntry(88L, new DashboardLayout.LayoutElement(88, 345, 1, 36.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_com_fine_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_COM_FRACT_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Coarse-down com button at the outer left, 35.0.
		dashboardLayout.putEntry(89L, new DashboardLayout.LayoutElement(89, 345, 1, 35.0f, 4.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"simdb/radios/stby_com_coarse_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_COM_WHOLE_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Ring at 36.0 and 9.0; entry 94 sits at exactly the same floats.
		dashboardLayout.putEntry(90L, new DashboardLayout.LayoutElement(90, 448, 3, 36.0f, 9.0f,
				"{\"widgetpref_firstring\":true,\"widgetpref_firstring_outer\":128,\"widgetpref_firstring_inner\":198,\"widgetpref_firstring_color\":-5131855,\"widgetpref_firstring_usegradient\":false,\"widgetpref_firstring_gradientcolor\":[{\"color\":-11711155,\"colorStop\":0},{\"color\":-16777216,\"colorStop\":50},{\"color\":-11711155,\"colorStop\":100}],\"widgetpref_firstring_useradialgradient\":false,\"widgetpref_secondring\":true,\"widgetpref_secondring_outer\":78,\"widgetpref_secondring_inner\":1000,\"widgetpref_secondring_color\":-16777216,\"widgetpref_secondring_usegradient\":true,\"widgetpref_secondring_gradientcolor\":[{\"color\":-11316397,\"colorStop\":0},{\"color\":-12369085,\"colorStop\":50},{\"color\":-16777216,\"colorStop\":51},{\"color\":-14474461,\"colorStop\":52},{\"color\":-15000805,\"colorStop\":65},{\"color\":-13421773,\"colorStop\":95},{\"color\":-15000805,\"colorStop\":100}],\"widgetpref_secondring_useradialgradient\":true,\"widgetpref_showbackground\":true,\"widgetpref_roundcorners\":50,\"widgetpref_backgroundpadding\":4,\"widgetpref_backcolor\":-16777216,\"widgetpref_background_usegradient\":true,\"widgetpref_background_gradientcolor\":[{\"color\":-14803426,\"colorStop\":0},{\"color\":-14342875,\"colorStop\":50},{\"color\":-15395563,\"colorStop\":100}],\"widgetpref_background_useradialgradient\":false}",
				false, false, 0));
		// Course-up button at 38.0 on row 9.0.
		dashboardLayout.putEntry(91L, new DashboardLayout.LayoutElement(91, 345, 1, 38.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/GPS/g1000n1_crs_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_VOR_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// "PUSH" and "CRS CTR" at 11.7 and 12.2 mirror entries 62 and 63 on the right side.
		dashboardLayout.putEntry(92L, new DashboardLayout.LayoutElement(92, 25, 3, 36.0f, 11.7f,
				"{\"widgetpref_text\":\"PUSH\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Same style as entry 63 with different text.
		dashboardLayout.putEntry(93L, new DashboardLayout.LayoutElement(93, 25, 3, 36.0f, 12.2f,
				"{\"widgetpref_text\":\"CRS CTR\",\"widgetpref_font\":\"DroidSans-Bold.ttf\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontsize\":\"35\",\"widgetpref_alignment\":\"center\",\"widgetpref_backcolor\":0,\"widgetpref_pre\":\"\",\"widgetpref_prenonempty\":false,\"widgetpref_suf\":\"\",\"widgetpref_sufnonempty\":false,\"widgetpref_uppercase\":false,\"widgetpref_pad\":0,\"widgetpref_roundcorners\":0,\"widgetpref_strokewidth_per\":0,\"widgetpref_linecolor\":-1,\"widgetpref_aspectratio\":\"3:1\"}",
				false, false, 0));
		// Course-down button; note that entries 94 to 96 place buttons of third argument 1 at
		// 36.0, 35.0 and 39.0 on row 9.0.
		dashboardLayout.putEntry(94L, new DashboardLayout.LayoutElement(94, 345, 1, 36.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/GPS/g1000n1_crs_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"SIMDB_VOR_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// Sends the "KOHLSMAN_DEC" and baro-down commands at 35.0.
		dashboardLayout.putEntry(95L, new DashboardLayout.LayoutElement(95, 345, 1, 35.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/GPS/g1000n1_baro_down\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"KOHLSMAN_DEC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));
		// The last entry: baro-up at 39.0 with "KOHLSMAN_INC".
		dashboardLayout.putEntry(96L, new DashboardLayout.LayoutElement(96, 345, 1, 39.0f, 9.0f,
				"{\"widgetpref_xplanebutton\":true,\"widgetpref_xplanecommand\":\"sim/GPS/g1000n1_baro_up\",\"widgetpref_simconnectbutton\":true,\"widgetpref_simconnectname\":\"KOHLSMAN_INC\",\"widgetpref_simconnectparam\":\"\",\"widgetpref_sendmode\":\"onpress\",\"widgetpref_modifier1\":\"0\",\"widgetpref_modifier2\":\"0\",\"widgetpref_key\":\"0\",\"widgetpref_sendtext\":false,\"widgetpref_text\":\"\",\"widgetpref_vibrate\":true,\"widgetpref_toggle\":false,\"widgetpref_statusvalues\":\"\",\"widgetpref_autoreset\":true,\"widgetpref_altkeystrokeonoff\":false,\"widgetpref_modifier_alt1\":\"0\",\"widgetpref_modifier_alt2\":\"0\",\"widgetpref_key_alt\":\"0\",\"widgetpref_backcolor\":8947848,\"widgetpref_backcolor_active\":-1855757469,\"widgetpref_roundcorners_per\":15,\"widgetpref_padding_per\":3,\"widgetpref_linecolor\":16777215,\"widgetpref_linecolor_active\":16777215,\"widgetpref_strokewidth_per\":1,\"widgetpref_captiontext\":\"\",\"widgetpref_font\":\"\",\"widgetpref_fontcolor\":-1,\"widgetpref_fontcolor_active\":-1,\"widgetpref_fontsize_per\":40,\"widgetpref_alignment\":\"center\",\"widgetpref_pad\":0,\"widgetpref_valignment\":\"center\",\"widgetpref_vpad\":0,\"widgetpref_aspectratio\":\"1:3\"}",
				false, false, 0));

		// Holds 96 entries, or 95 when startlayoutno is 'B'; the caller owns this object, since
		// nothing here keeps a reference.
		return dashboardLayout;
	}

	/**
	 * The raw Creator rebuilds objects through the Parcel constructor, which reads nothing, so it
	 * stays consistent with writeToParcel writing nothing.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		@Override
		public G1000Layout createFromParcel(Parcel parcel) {
			return new G1000Layout(parcel);
		}

		// Returns an array of i null references; a negative i throws NegativeArraySizeException.
		@Override
		public G1000Layout[] newArray(int i) {
			return new G1000Layout[i];
		}
	};

	/**
	 * Reads nothing because writeToParcel writes nothing; if a field is added, both must read and
	 * write it in the same order.
	 */
	public G1000Layout(Parcel in) {

	}

	/**
	 * Zero tells Android the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing; an instance rebuilt by CREATOR answers every getter the same as the original
	 * because all answers are constants.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {

	}
}
