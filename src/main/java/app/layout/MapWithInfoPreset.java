/*
 * Describes a map-based layout item through the LayoutItem interface: almost every getter returns
 * a constant, getOffset derives 0 or 1 from a capability flag set, and getLayout builds a
 * five-element DashboardLayout anew on each call. The class holds no fields, so its Parcelable
 * support writes and reads nothing and a recreated instance behaves like any other.
 */
package app.layout;

import app.input.LayoutItem;

import app.util.FlagSet;
import app.util.DashboardUtils;

import de.brilevel.simdashboard.model.DashboardLayout;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapWithInfoPreset implements LayoutItem {
	@Override
	public int getWidth() {
		return 2;
	}

	@Override
	public long getLayoutId() {
		return 20;
	}

	@Override
	public int getRotation() {
		return 0;
	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public List getChildren() {
		List<Integer> groups = new ArrayList<>();
		groups.add(42);
		return groups;
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public String getKey() {
		return null;
	}

	@Override
	public int getHeight() {
		return 2131231325;
	}

	@Override
	public File getFile() {
		return null;
	}

	@Override
	public Pair getSize() {
		return new Pair(1920, 1080);
	}

	@Override
	public String getTitle(Context context) {
		return DashboardUtils.getStringSafe(context, 2131890063, "Map with Info");
	}

	@Override
	public String getName(Context context) {
		return null;
	}

	@Override
	public String getDescription(Context context) {
		return null;
	}

	@Override
	public String getSummary(Context context) {
		return null;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public int getOffset(int capabilities) {
		// The flag set is rebuilt from the argument on every call, so the result depends only on
		// capabilities and nothing is cached.
		FlagSet requiredFeatures = new FlagSet(capabilities);
		// 0 as soon as either flag 68 or flag 63 is set, otherwise 1
		return (requiredFeatures.has(68) || requiredFeatures.has(63)) ? 0 : 1;
	}

	@Override
	public List getColumns() {
		return new ArrayList<>();
	}

	@Override
	public int getCount() {
		return 7;
	}

	@Override
	public DashboardLayout getLayout(Context context, int i) {
		DashboardLayout preset = new DashboardLayout();
		// Entry 1 is the only one with both booleans true and 40 as third argument; entries 2 and
		// 3 differ only in their second and fifth arguments.
		preset.putEntry(1, new DashboardLayout.LayoutElement(1, 97, 40, 0, 0, "{\"widgetpref_mapbg\":true,\"widgetpref_camerapos\":\"ahead\",\"widgetpref_followme\":true,\"widgetpref_showopponents\":true,\"widgetpref_showailine\":false,\"widgetpref_camerapos\":\"centered\",\"widgetpref_cameradist\":\"60\"}", true, true, 0));
		preset.putEntry(2, new DashboardLayout.LayoutElement(2, 214, 24, 15, 1, "{\"widgetpref_aspectratio\":\"26:2\",\"widgetpref_fontsize\":\"80\",\"widgetpref_alignment\":\"right\"}", false, false, 0));
		preset.putEntry(3, new DashboardLayout.LayoutElement(3, 215, 24, 15, 3, "{\"widgetpref_aspectratio\":\"26:2\",\"widgetpref_fontsize\":\"80\",\"widgetpref_alignment\":\"right\"}", false, false, 0));
		preset.putEntry(4, new DashboardLayout.LayoutElement(4, 61, 10, 1, 17, "{\"widgetpref_aspectratio\":\"8:3\",\"widgetpref_fontsize\":\"medium\",\"widgetpref_pre\":\"L \",\"widgetpref_alignment\":\"left\"}", false, false, 0));
		preset.putEntry(5, new DashboardLayout.LayoutElement(5, 26, 8, 1, 1, "{\"widgetpref_aspectratio\":\"4:2\",\"widgetpref_fontsize\":\"80\",\"widgetpref_pre\":\"P\",\"widgetpref_alignment\":\"left\"}", false, false, 0));
		return preset;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

	}

	public MapWithInfoPreset() {
	}

	public MapWithInfoPreset(Parcel in) {
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<MapWithInfoPreset> CREATOR = new Parcelable.Creator<MapWithInfoPreset>() {
		@Override
		public MapWithInfoPreset createFromParcel(Parcel source) {
			return new MapWithInfoPreset(source);
		}

		@Override
		public MapWithInfoPreset[] newArray(int size) {
			return new MapWithInfoPreset[size];
		}
	};
}
