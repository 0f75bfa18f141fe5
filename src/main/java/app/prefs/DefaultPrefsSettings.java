/*
 * Static helpers that read and write the app's settings in the default SharedPreferences, turning
 * stored strings into unit ids through UnitConverter, platform selections into a five-slot boolean
 * array, and stored ports into checked port numbers. The typed getters read through the get*Pref
 * helpers near the end, which fall back to the caller's default on a null context, a missing store
 * or a value stored under another type; writers go through put*Pref and commit at once. Several
 * unit getters depend on the auto-units and auto-currency switches, which only take effect when
 * the caller passes measurement code 29 or 30. The port checks read each other's stored ports, so
 * changing one port preference changes what the other checks accept.
 */
package app.prefs;

import de.brilevel.simdashboard.R;
import app.util.DashboardUtils;
import app.util.UnitConverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Apart from the two platform arrays at the end, holds no state of its own; every setting lives in
 * the default preference store, fetched again on each call.
 */
public abstract class DefaultPrefsSettings
{
	/**
	 * Goes through resolveUnitPref, so with auto-units on and code 29 or 30 the stored value is
	 * ignored; unlike the speed getter it parses with parseUnitName and a second argument of 3.
	 */
	public static int getFuelUnit(Context context, int measUnit) { return UnitConverter.parseUnitName(resolveUnitPref(context, measUnit, "pref_fuelunit", "l", "gal"), 3); }

	/**
	 * Returns the raw stored string, "" when unset, with no parsing or auto-units handling.
	 */
	public static String getFuelUnitPref(Context context) { return getStringPref(context, "pref_fuelunit", ""); }

	public static int getSpeedUnit(Context context, int measUnit) { return UnitConverter.parseUnit(resolveUnitPref(context, measUnit, "pref_speedunit", "kmh", "mph")); }

	public static int getFuelConsumptionUnit(Context context, int measUnit) { return UnitConverter.parseUnit(resolveUnitPref(context, measUnit, "pref_fuelconsunit", "l/100km", "mpg")); }

	/**
	 * The distance unit that goes with the stored speed unit: miles with mph, else kilometres.
	 */
	public static int getDistanceUnit(Context context) { return UnitConverter.getLinearUnitFor(getSpeedUnit(context, 0)); }

	public static int getTempUnit(Context context) { return UnitConverter.parseUnit(getStringPref(context, "pref_tempunit", "")); }

	public static int getPressureUnit(Context context) { return UnitConverter.parseUnit(getStringPref(context, "pref_pressureunit", "")); }

	/**
	 * The default comes from a string resource with "dd.mm.yyyy" as fallback; nullToEmpty keeps
	 * toLowerCase from failing, and lowercasing means a stored "DD.MM.YYYY" is returned as
	 * "dd.mm.yyyy".
	 */
	public static String getDateUnit(Context context) { return DashboardUtils.nullToEmpty(getStringPref(context, "pref_dateunit", DashboardUtils.getStringSafe(context, R.string.pref_dateunit_def, "dd.mm.yyyy"))).toLowerCase(); }

	public static int getTorqueUnit(Context context) { return UnitConverter.parseUnit(getStringPref(context, "pref_torqueunit", "")); }

	public static int getPowerUnit(Context context) { return UnitConverter.parseUnit(getStringPref(context, "pref_powerunit", "")); }

	public static int getAirspeedUnit(Context context)
	{
		String airspeedUnit = getStringPref(context, "pref_airspeedunit", "");
		// An empty or missing value falls back to the resource default, whereas the temperature
		// and pressure getters hand "" straight to parseUnit.
		return UnitConverter.parseUnitName(TextUtils.isEmpty(airspeedUnit) ? DashboardUtils.getStringOrEmpty(context, R.string.pref_airspeedunit_def) : airspeedUnit, 14);
	}

	public static int getFlightFuelUnit(Context context)
	{
		String flightFuelUnit = getStringPref(context, "pref_flightfuelunit", "");
		return UnitConverter.parseUnitName(TextUtils.isEmpty(flightFuelUnit) ? DashboardUtils.getStringOrEmpty(context, R.string.pref_flightfuelunit_def) : flightFuelUnit, 3);
	}

	/**
	 * Unlike the airspeed getter, the resource default only applies when the key is absent; a
	 * stored "" is parsed as is.
	 */
	public static int getWindUnit(Context context) { return UnitConverter.parseUnit(getStringPref(context, "pref_windunit", DashboardUtils.getStringSafe(context, R.string.pref_windunit_def, "mps"))); }

	public static int getFlightPressureUnit(Context context)
	{
		String flightPressureUnit = getStringPref(context, "pref_flightpressureunit", "");
		return UnitConverter.parseUnit(TextUtils.isEmpty(flightPressureUnit) ? DashboardUtils.getStringOrEmpty(context, R.string.pref_flightpressureunit_def) : flightPressureUnit);
	}

	/**
	 * No resource fallback here; setDefaultWeightUnit is what fills an empty value.
	 */
	public static int getWeightUnit(Context context) { return UnitConverter.parseUnitName(getStringPref(context, "pref_weightunit", ""), 8); }

	public static int getCurrencyUnit(Context context, int measUnit)
	{
		// Both per-game currency preferences are read on every call, even when resolveCurrencyPref
		// ends up using neither.
		return UnitConverter.parseUnit(resolveCurrencyPref(context, measUnit, getStringPref(context, "pref_currencyunit_ets2", "eur"), getStringPref(context, "pref_currencyunit_ats", "dollar")));
	}

	public static boolean isEts2AtsAutoCurrency(Context context) { return getBooleanPref(context, "pref_ets2ats_autocurrency", false); }

	public static boolean isEts2AtsAutoUnits(Context context) { return getBooleanPref(context, "pref_ets2ats_autounits", false); }

	public static int getEts2AtsDecisionMapVersion(Context context) { return getIntPref(context, "ets2ats_decision_mapversion", 0); }

	public static int getEts2AtsMapVersion(Context context)
	{
		int mapVersion = 0;
		// Stored as a string, unlike the decision map version above, which is stored as an int.
		String strMapVersion = getStringPref(context, "ets2ats_mapversion", String.valueOf(0));

		try
		{
			// A non-numeric or null value throws NumberFormatException, leaving the result at 0.
			mapVersion = Integer.parseInt(strMapVersion);
		}
		catch (NumberFormatException nfe)
		{
			// Keep the default
		}

		return mapVersion;
	}

	public static void setSelectedPlatforms(Context context, boolean pc, boolean xbox1, boolean ps4, boolean ps5, boolean xsx)
	{
		// A fresh set is built each time, so the stored selection is replaced whole rather than
		// merged with the old one.
		Set<String> selected = new HashSet<>();

		if (pc)
		{
			selected.add("pc");
		}

		if (xbox1)
		{
			selected.add("xbox1");
		}

		if (ps4)
		{
			selected.add("ps4");
		}

		if (ps5)
		{
			selected.add("ps5");
		}

		if (xsx)
		{
			selected.add("xsx");
		}

		// With all five flags false an empty set is stored, which buildPlatformFlags treats the
		// same as no selection at all.
		putStringSetPref(context, "pref_selectedplatforms", selected);
	}

	public static void ensurePlatformsSet(Context context)
	{
		Set<String> platforms = getStringSetPref(context, "pref_selectedplatforms", null);

		// After this call the key always exists, though it may hold an empty set.
		if (platforms == null || platforms.size() == 0)
		{
			putStringSetPref(context, "pref_selectedplatforms", new HashSet<>());
		}
	}

	/**
	 * With no selection stored, every platform reads as selected.
	 */
	public static boolean[] getSelectedPlatformFlags(Context context) { return getPlatformFlags(context, true); }

	/**
	 * With no selection stored, every platform reads as unselected.
	 */
	public static boolean[] getPlatformFlagsDefaultOff(Context context) { return getPlatformFlags(context, false); }

	private static boolean[] getPlatformFlags(Context context, boolean selectAllDefault)
	{
		Set<String> selected = getStringSetPref(context, "pref_selectedplatforms", null);
		return buildPlatformFlags(context, selectAllDefault, selected);
	}

	/**
	 * Index order is fixed: 0 for "pc", 1 "xbox1", 2 "ps4", 3 "ps5", 4 "xsx"; keys outside these
	 * five are ignored.
	 */
	public static boolean[] buildPlatformFlags(Context context, boolean selectAllDefault, Set<String> selected)
	{
		boolean[] platformFlags = new boolean[5];

		for (int num = 0; num < 5; num++)
		{
			// Start every slot at the default; it decides the result only when the set is null or
			// empty.
			platformFlags[num] = selectAllDefault;
		}

		// If there are selected platforms, work with it
		if (selected != null && selected.size() > 0)
		{
			// For a non-empty set both branches yield the same array, true exactly for the keys
			// present; for example {"pc","ps5"} gives [true,false,false,true,false] whichever
			// default is passed.
			if(selectAllDefault)
			{
				if (!selected.contains("xbox1"))
					platformFlags[1] = false;

				if (!selected.contains("pc"))
					platformFlags[0] = false;

				if (!selected.contains("ps4"))
					platformFlags[2] = false;

				if (!selected.contains("ps5"))
					platformFlags[3] = false;

				if (!selected.contains("xsx"))
					platformFlags[4] = false;
			} else
			{
				if (selected.contains("xbox1"))
					platformFlags[1] = true;

				if (selected.contains("pc"))
					platformFlags[0] = true;

				if (selected.contains("ps4"))
					platformFlags[2] = true;

				if (selected.contains("ps5"))
					platformFlags[3] = true;

				if (selected.contains("xsx"))
					platformFlags[4] = true;
			}
		}

		return platformFlags;
	}

	public static boolean hasNonPcPlatform(Context context)
	{
		boolean[] boolPlatforms = getSelectedPlatformFlags(context);
		// Checks every slot except index 0; with no stored selection all slots default to true, so
		// this returns true.
		return boolPlatforms[2] || boolPlatforms[3] || boolPlatforms[1] || boolPlatforms[4];
	}

	public static boolean shouldInvalidateLaptimes(Context context) { return getBooleanPref(context, "pref_invalidated_laptimes", true); }

	public static boolean isF12019FastestLapTime(Context context) { return getBooleanPref(context, "pref_f12019_fastestlaptime", true); }

	public static boolean isSingleTap(Context context) { return getBooleanPref(context, "pref_singletap", false); }

	public static boolean isHudMode(Context context) { return getBooleanPref(context, "pref_hudmode", false); }

	public static void setHudMode(Context context, boolean hudMode) { putBooleanPref(context, "pref_hudmode", hudMode); }

	public static int getNoneFlag(Context context) { return 0; }

	public static boolean isReduceImageQuality(Context context) { return getBooleanPref(context, "pref_reduceimagequality", false); }

	/**
	 * Stored as a string; both a missing key and a non-numeric value give 1.
	 */
	public static int getMemoryPerf(Context context) { String strMemoryPerf = getStringPref(context, "pref_memoryperf", "1"); try { return Integer.parseInt(strMemoryPerf); } catch (NumberFormatException ex) { return 1; }  }

	public static boolean is24HourFormat(Context context) { return getBooleanPref(context, "pref_24hformat", true); }

	/**
	 * The listen ports and forward ports share the same defaults, 5685 and 4843.
	 */
	public static int getForza4Port(Context context) { return getIntPref(context, "forza4_port", 5685); }

	public static int getForza7Port(Context context) { return getIntPref(context, "forza7_port", 4843); }

	public static int getForza4ForwardPort(Context context) { return getIntPref(context, "forza4_forward_port1", 5685); }

	public static int getForza7ForwardPort(Context context) { return getIntPref(context, "forza7_forward_port1", 4843); }

	public static boolean isForza4ForwardEnabled(Context context) { return getBooleanPref(context, "forza4_forward_1", false); }

	public static boolean isForza7ForwardEnabled(Context context) { return getBooleanPref(context, "forza7_forward_1", false); }

	public static int getForza7ForwardFormat(Context context)
	{
		String format = getStringPref(context, "forza7_forward_format1", "dash");
		// Only "sled" maps to 1; "dash" and any other stored string map to 0.
		switch (format)
		{
			case "sled":
				return 1;
			default:
			case "dash":
				return 0;
		}
	}

	public static String getForza4ForwardIp(Context context) { return getStringPref(context, "forza4_forward_ip1", ""); }

	public static String getForza7ForwardIp(Context context) { return getStringPref(context, "forza7_forward_ip1", ""); }

	/**
	 * The replacement 5685 is returned without being run through the check again.
	 */
	public static int ensureValidForza4Port(Context context, int port)
	{
		if (!isPortAllowedForForza4(context, port))
			return 5685;

		return port;
	}

	public static int ensureValidForza7Port(Context context, int port)
	{
		if (!isPortAllowedForForza7(context, port))
			return 4843;

		return port;
	}

	/**
	 * Reads the stored port and replaces it with the default when the check below rejects it.
	 */
	public static int getValidForza4Port(Context context) { return ensureValidForza4Port(context, getForza4Port(context)); }

	public static int getValidForza7Port(Context context) { return ensureValidForza7Port(context, getForza7Port(context)); }

	public static boolean isPortAllowedForForza4(Context context, int portNumber)
	{
		// Ports below 1024 and above 65535 are rejected before any preference is read.
		if (portNumber < 1024 || portNumber > 65535)
			return false;

		// Excluded ports
		if (portNumber == 20777 || portNumber == 5606)
		{
			return false;
		}

		// The stored port of the other listener is read live, so a later change there can make
		// this port invalid.
		if (portNumber == getWreckfest2Port(context))
			return false;

		// Keeps the two port preferences apart: if both are stored as 4843, this check fails and
		// ensureValidForza4Port falls back to 5685.
		if (portNumber == getForza7Port(context))
			return false;

		if (portNumber == 39897 || portNumber == 39896)
			return false;

		return true;
	}

	public static boolean isPortAllowedForForza7(Context context, int portNumber)
	{
		if (portNumber < 1024 || portNumber > 65535)
			return false;

		// Excluded ports
		if (portNumber == 20777 || portNumber == 5606)
		{
			return false;
		}

		if (portNumber == getWreckfest2Port(context))
			return false;

		if (portNumber == getForza4Port(context))
			return false;

		if (portNumber == 39897 || portNumber == 39896)
			return false;

		return true;
	}

	public static boolean isPortAllowedForStudio(Context context, int portNumber)
	{
		if (portNumber < 1024 || portNumber > 65535)
			return false;

		// Excluded ports
		if (portNumber == 20777 || portNumber == 5606)
		{
			return false;
		}

		if (portNumber == getWreckfest2Port(context))
			return false;

		// Both other ports are excluded, so this listener can collide with neither of them.
		if (portNumber == getForza7Port(context) || portNumber == getForza4Port(context))
			return false;

		if (portNumber == 39897 || portNumber == 39896)
			return false;

		return true;
	}

	/**
	 * Returns ports in trial order: the custom port first when enabled, numeric and allowed, then
	 * 8080 and 8998 unchecked, then whichever of 8999 to 9003 pass the check, for at most eight
	 * entries.
	 */
	public static List<Integer> getCandidatePorts(Context context)
	{
		List<Integer> result = new ArrayList<>();

		// User selected port
		boolean useCustomPort = getBooleanPref(context, "pref_studio_usecustomport", false);

		// A non-numeric custom port is dropped quietly and the fixed candidates still follow.
		if (useCustomPort)
		{
			String strCustomPort = getStringPref(context, "pref_studio_customport", "");

			try
			{
				int customPort = Integer.parseInt(strCustomPort);

				if (isPortAllowedForStudio(context, customPort))
					result.add(customPort);
			}
			catch (NumberFormatException nfe)
			{
				// Do nothing
			}
		}

		// 8080 and 8998 are added without the allowed-port check.
		result.add(8080);

		// First alternative
		int port = 8998;
		result.add(port);

		// 5 more candidates
		for (int i = 0; i < 5; i++)
		{
			// Incrementing before the check makes the loop try 8999 through 9003, never 8998
			// again.
			port++;

			if (isPortAllowedForStudio(context, port))
				result.add(port);
		}

		return result;
	}

	public static void updateLastMapInfoCheck(Context context) { setLastMapInfoCheck(context, System.currentTimeMillis()); }

	public static String getStudioPassword(Context context)
	{
		boolean usePassword = getBooleanPref(context, "pref_studio_usepassword", true);
		return getOrCreateStudioPassword(context, usePassword);
	}

	/**
	 * When usePassword is false the result is "" and the store is not touched, so an earlier saved
	 * password stays.
	 */
	public static String getOrCreateStudioPassword(Context context, boolean usePassword)
	{
		String password = "";

		if(usePassword)
		{
			password = getStringPref(context, "pref_studio_password", "");

			if (TextUtils.isEmpty(password))
			{
				// The first call with an empty stored value creates and saves the password, so
				// later calls return the same one until the preference is cleared.
				password = randomAlphanumeric(6);
				putStringPref(context, "pref_studio_password", password);
			}
		}

		return password;
	}

	private static String randomAlphanumeric(int length)
	{
		SecureRandom rng = new SecureRandom();
		// 36 characters, ten digits and 26 lowercase letters; six uniform picks give 36^6 =
		// 2,176,782,336 possible passwords.
		String characters = "0123456789qwertyuiopasdfghjklzxcvbnm";

		StringBuilder sb = new StringBuilder(length);

		for (int i = 0; i < length; i++)
			sb.append(characters.charAt(rng.nextInt(characters.length())));

		return sb.toString();
	}

	// With automatic units, 29 selects the metric value and 30 the imperial value
	private static String resolveUnitPref(Context context, int measUnit, String key, String metricValue, String imperialValue)
	{
		// Read on every call, even when measUnit is neither 29 nor 30 and the switch cannot
		// matter.
		boolean autoUnits = isEts2AtsAutoUnits(context);

		String result;

		if ((measUnit == 29 || measUnit == 30) && autoUnits)
		{
			if (measUnit == 29)
			{
				result = metricValue;
			} else
			{
				result = imperialValue;
			}
		} else
		{
			result = getStringPref(context, key, "");
		}

		return result;
	}

	// With automatic currency, 29 selects the first preference and 30 the alternative one
	private static String resolveCurrencyPref(Context context, int measUnit, String pref, String altPref)
	{
		String currency;

		boolean autoUnits = DefaultPrefsSettings.isEts2AtsAutoCurrency(context);

		if ((measUnit == 29 || measUnit == 30) && autoUnits)
		{
			if (measUnit == 29)
			{
				currency = pref;
			} else
			{
				currency = altPref;
			}
		} else
		{
			// Outside auto mode the shared currency preference is used, defaulting to "game".
			currency = DefaultPrefsSettings.getStringPref(context, "pref_currencyunit", "game");
		}

		return currency;
	}

	public static int getWreckfest2Port(Context context) { return getIntPref(context, "wreckfest2_port", 23123); }

	public static boolean isCaptureTracks(Context context) { return getBooleanPref(context, "pref_capturetracks", true); }

	public static UnitConverter.UnitInfo getUnitSettings(Context context, int measUnit)
	{
        // Argument order must match the UnitInfo constructor; each getter reads the store
        // separately, so this makes one read per field.
        return new UnitConverter.UnitInfo(DefaultPrefsSettings.is24HourFormat(context), DefaultPrefsSettings.getTempUnit(context), DefaultPrefsSettings.getSpeedUnit(context, measUnit), DefaultPrefsSettings.getWindUnit(context),
				DefaultPrefsSettings.getPressureUnit(context), DefaultPrefsSettings.getFuelUnit(context, measUnit), DefaultPrefsSettings.getFuelConsumptionUnit(context, measUnit), DefaultPrefsSettings.getTorqueUnit(context), DefaultPrefsSettings.getPowerUnit(context),
				DefaultPrefsSettings.getWeightUnit(context), DefaultPrefsSettings.getCurrencyUnit(context, measUnit), DefaultPrefsSettings.getAirspeedUnit(context), DefaultPrefsSettings.getFlightPressureUnit(context),
				DefaultPrefsSettings.getFlightFuelUnit(context), DefaultPrefsSettings.getDateUnit(context));
	}

	/**
	 * Maps a unit index 0 to 20 to a unit id; some come from preferences, some are fixed ids, and
	 * any other index gives -1.
	 */
	public static int getUnitForIndex(Context context, int unitIndex)
	{
		switch (unitIndex)
		{
			case 0:
				return DefaultPrefsSettings.getTempUnit(context);
			case 1:
				// Passing -1 keeps auto-units from applying, so the stored speed preference is
				// always used here.
				return DefaultPrefsSettings.getSpeedUnit(context, -1);
			case 2:
				return DefaultPrefsSettings.getPressureUnit(context);
			case 3:
				return DefaultPrefsSettings.getFuelUnit(context, -1);
			case 4:
				return DefaultPrefsSettings.getFuelConsumptionUnit(context, -1);
			case 5:
				// Same derivation as getDistanceUnit, which passes 0; neither is 29 or 30, so both
				// read the stored speed unit.
				return UnitConverter.getLinearUnitFor(DefaultPrefsSettings.getSpeedUnit(context, -1));
			case 6:
				return DefaultPrefsSettings.getPowerUnit(context);
			case 7:
				return DefaultPrefsSettings.getTorqueUnit(context);
			case 8:
				return DefaultPrefsSettings.getWeightUnit(context);
			case 9:
				// Indexes 9, 10, 11, 15, 19 and 20 return fixed ids that no preference can change.
				return 28;
			case 10:
				return 29;
			case 11:
				return 30;
			case 12:
				return DefaultPrefsSettings.getWindUnit(context);
			case 13:
				return DefaultPrefsSettings.getCurrencyUnit(context, -1);
			case 14:
				return DefaultPrefsSettings.getAirspeedUnit(context);
			case 15:
				return 58;
			case 16:
				return DefaultPrefsSettings.getFlightPressureUnit(context);
			case 17:
				return DefaultPrefsSettings.getFlightFuelUnit(context);
			case 18:
				return UnitConverter.getFlowUnitFor(DefaultPrefsSettings.getFlightFuelUnit(context));
			case 19:
				return 63;
			case 20:
				return 59;
		}

		// Reached for negative indexes and for any index above 20.
		return -1;
	}

	public static void setDefaultDateUnit(Context context)
	{
		// Only an absent or empty value is replaced, so a choice already made is never
		// overwritten.
		if(getStringPref(context, "pref_dateunit", "").equals(""))
		{
			// getStringPref returns "" for a null context, so this check is what keeps the write
			// from running then.
			if (context != null)
				putStringPref(context, "pref_dateunit", context.getString(R.string.pref_dateunit_def));
		}
	}

	public static void setDefaultWindUnit(Context context)
	{
		if(getStringPref(context, "pref_windunit", "").equals(""))
		{
			if (context != null)
				putStringPref(context, "pref_windunit", context.getString(R.string.pref_windunit_def));
		}
	}

	public static void setDefaultFuelConsUnit(Context context)
	{
		if(getStringPref(context, "pref_fuelconsunit", "").equals(""))
		{
			if (context != null)
				putStringPref(context, "pref_fuelconsunit", context.getString(R.string.pref_fuelconsunit_def));
		}
	}

	public static void setDefaultWeightUnit(Context context)
	{
		if(getStringPref(context, "pref_weightunit", "").equals(""))
		{
			if (context != null)
				putStringPref(context, "pref_weightunit", context.getString(R.string.pref_weightunit_def));
		}
	}

	public static void setDefaultPowerUnit(Context context)
	{
		if(getStringPref(context, "pref_powerunit", "").equals(""))
		{
			if (context != null)
				putStringPref(context, "pref_powerunit", context.getString(R.string.pref_powerunit_def));
		}
	}

	public static void setDefaultTorqueUnit(Context context)
	{
		if(getStringPref(context, "pref_torqueunit", "").equals(""))
		{
			// Same pattern as the other setDefault methods, filling an empty torque preference
			// from its resource default.
			if (context != null)
				putStringPref(context, "pref_torqueunit", context.getString(R.string.pref_torquenit_def));
		}
	}

	public static boolean isStudioAlwaysOn(Context context) { return getBooleanPref(context, "pref_studioalways", false); }

	public static boolean isSynchronizeSelectedMaps(Context context) { return getBooleanPref(context, "pref_synchronize_selectedmaps", true); }

	public static boolean isReuseAddressEnabled(Context context) { return getBooleanPref(context, "reuse_addr", false); }

	/**
	 * 0 is returned when no check time was ever stored.
	 */
	public static long getLastMapInfoCheck(Context context) { return getLongPref(context, "last_map_info_check", 0); }

	public static void setLastMapInfoCheck(Context context, long value) { putLongPref(context, "last_map_info_check", value); }

	public static boolean isFullscreen(Context context) { return getBooleanPref(context, "pref_fullscreen", false); }

	public static boolean isGlobalVibrationEnabled(Context context) { return getBooleanPref(context, "pref_global_vibration", true); }

	public static boolean isForwardingEnabled(Context context) { return getBooleanPref(context, "pref_forwarding", false); }

	public static boolean getForwardTargets(Context context) { return getBooleanPref(context, "pref_forwardtargets", false); }

	public static boolean getDebugBuild(Context context) { return getBooleanPref(context, "pref_debugbuild", false); }

	public static int getMapInfoVersion(Context context) { return getIntPref(context, "map_info_version", 0); }

	public static void setMapInfoVersion(Context context, int version) { putIntPref(context, "map_info_version", version); }

	public static boolean getBooleanPref(Context context, String key, boolean defValue)
	{
		// Each read fetches the default store again, so values written elsewhere are seen at once.
		if (context == null)
			return defValue;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs == null)
			return defValue;

		try
		{
			// A value stored under another type throws ClassCastException, which turns into the
			// caller's default rather than an error.
			return prefs.getBoolean(key, defValue);
		}
		catch(ClassCastException cce)
		{
			return defValue;
		}
	}

	public static void putBooleanPref(Context context, String key, boolean value)
	{
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putBoolean(key, value);
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		edit.commit();
	}

	public static int getIntPref(Context context, String key, int defValue)
	{
		if (context == null)
			return defValue;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs == null)
			return defValue;

		try
		{
			return prefs.getInt(key, defValue);
		}
		catch(ClassCastException cce)
		{
			return defValue;
		}
	}

	public static void putIntPref(Context context, String key, int value)
	{
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public static long getLongPref(Context context, String key, long defValue)
	{
		if (context == null)
			return defValue;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs == null)
			return defValue;

		try
		{
			return prefs.getLong(key, defValue);
		}
		catch(ClassCastException cce)
		{
			return defValue;
		}
	}

	public static void putLongPref(Context context, String key, long value)
	{
		if (context == null)
			return;

		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public static String getStringPref(Context context, String key, String defValue)
	{
		if (context == null)
			return defValue;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs == null)
			return defValue;

		try
		{
			// A missing key returns defValue, which may itself be null when a caller passes null.
			return prefs.getString(key, defValue);
		}
		catch(ClassCastException cce)
		{
			return defValue;
		}
	}

	public static void putStringPref(Context context, String key, String value)
	{
		if (context == null)
			return;

		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		edit.putString(key, value);
		edit.commit();
	}

	public static Set<String> getStringSetPref(Context context, String key, Set<String> defValue)
	{
		if (context == null)
			return defValue;

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		if (prefs == null)
			return defValue;

		try
		{
			// Returns null when the key is missing and the caller passed null, which
			// ensurePlatformsSet and getPlatformFlags rely on to spot an unset selection.
			return prefs.getStringSet(key, defValue);
		} catch (ClassCastException cce)
		{
			return defValue;
		}
	}


	
	public static void putStringSetPref(Context context, String key, Set<String> value)
	{
		if (context == null)
			return;

		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// Stores the given set as the whole value for the key; it is not merged with an earlier
		// set.
		edit.putStringSet(key, value);
		edit.commit();
	}

	public static void setFuelUnit(Context context, String value)
	{
		if(context != null)
			putStringPref(context, "pref_fuelunit", value);
	}

	/**
	 * Five slots in the same order as buildPlatformFlags; defaultPlatforms has only index 0 set,
	 * and both are public and can be changed by callers.
	 */
	public static boolean[] allPlatforms = new boolean[] { true, true, true, true, true };
	public static boolean[] defaultPlatforms = new boolean[] { true, false, false, false, false };
}
