/*
 * Typed accessors for app settings, each method reading or writing one fixed key through
 * PrefsHelper with a fixed default, so a getter returns its default until the matching setter has
 * run. Some setters do more than store: the UDP message-read and UDP IP setters also put or
 * withdraw AlertRegistry pairs, IP setters validate or skip their input, and setLastServerVersion
 * keeps a running maximum. Two boolean lists are stored as ";"-joined text and decoded by
 * readBoolArray into arrays sized by GameFeatures.getFlagCount(). Install identifiers and an AES
 * key are created lazily on first read and then persisted.
 */
package app.prefs;

import app.util.NetUtils;
import app.util.DashboardUtils;
import app.util.AlertRegistry;
import app.billing.GameFeatures;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppSettings extends PrefsHelper {
    /**
     * Values of 0 or below are stored as given but fail isValidCommunityUserId, so
     * hasCommunityAccess treats them as no account; clearLogin relies on writing 0.
     */
    public static void setCommunityUserId(Context ctx, int userId) {
        putInt2(ctx, "communityUserId", userId);
    }

    public static void setAcUdpIp(Context ctx, String ip) {
        putString2(ctx, "acUdpIp", ip);
        // The ip is stored even when empty or null, so clearing overwrites the old address; a
        // non-empty ip withdraws the (2, 16) registry pair, an empty one puts it back.
        if (!TextUtils.isEmpty(ip)) {
            AlertRegistry.getInstance().removeIfEquals(2, 16);
        } else {
            AlertRegistry.getInstance().put(2, 16);
        }
    }

    public static boolean isNewSwipeTutorialUser(Context c) {
        return getBoolean2(c, "isNewSwipeTutorialUser", false);
    }

    public static int getLastServerVersion(Context c) {
        return getInt2(c, "lastserverversion", 0);
    }

    public static int getServerUpdateVersion(Context c) {
        return getInt2(c, "serverupdateversion", 0);
    }

    public static String getRegisteredIp(Context c) {
        return getString2(c, "registeredIp", "");
    }

    /**
     * Only true touches the registry: marking read withdraws the (2, 44) pair, while false just
     * stores false and leaves any withdrawn pair withdrawn. The other UDP message setters below
     * follow the same pattern with their own second number.
     */
    public static void setForza4UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "forza4UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 44);
        }
    }

    public static void setRegisteredIp(Context c, String ip) {
        // Addresses that NetUtils.isValidIpv4 rejects are dropped without error, so the previously
        // registered address stays in place.
        if (NetUtils.isValidIpv4(ip)) {
            putString2(c, "registeredIp", ip);
        }
    }

    public static void setHasSaidLaterRate(Context ctx, boolean later) {
        putBoolean2(ctx, "hasSaidLaterRate", later);
    }

    /**
     * Defaults to 1, not 0, when no order has been stored.
     */
    public static int getCommunityDesignOrder(Context ctx) {
        return getInt2(ctx, "communityDesignOrder", 1);
    }

    public static boolean isF12021UdpMsgRead(Context c) {
        return getBoolean2(c, "f12021UdpMsgRead", false);
    }

    /**
     * Overwrites any earlier value on each call, so callers wanting the real first date must check
     * getDateFirstLaunch (0 when unset) first; the returned millis are the ones passed to
     * putLong2.
     */
    public static long saveDateFirstLaunch(Context context) {
        long millis = System.currentTimeMillis();
        putLong2(context, "dateFirstLaunch", millis);
        return millis;
    }

    public static boolean isF123UdpMsgRead(Context c) {
        return getBoolean2(c, "f123UdpMsgRead", false);
    }

    public static void setDirt3CrashMsgRead(Context c, boolean read) {
        putBoolean2(c, "dirt3CrashMsgRead", read);
    }

    public static boolean isF124UdpMsgRead(Context c) {
        return getBoolean2(c, "f124UdpMsgRead", false);
    }

    public static boolean isF125UdpMsgRead(Context c) {
        return getBoolean2(c, "f125UdpMsgRead", false);
    }

    public static boolean isPcarsUdpMsgRead(Context c) {
        return getBoolean2(c, "pcarsUdpMsgRead", false);
    }

    public static void setMemoryClass(Context ctx, int mem) {
        // Values under 16 are ignored and keep the previous value; getMemoryClass returns 0 until
        // a value of at least 16 has been stored. Example: setMemoryClass(ctx, 8) writes nothing.
        if (mem >= 16) {
            putInt2(ctx, "memoryclass", mem);
        }
    }

    public static void markDontShowCrop(Context c) {
        putBoolean2(c, "dontShowCrop", true);
    }

    public static int getScreenHeight(Context ctx) {
        return getInt2(ctx, "screenHeight", 0);
    }

    public static void markDontShowRating(Context c) {
        putBoolean2(c, "dontShowRating", true);
    }

    public static int getScreenWidth(Context ctx) {
        return getInt2(ctx, "screenWidth", 0);
    }

    public static String getAcUdpIp(Context ctx) {
        return getString2(ctx, "acUdpIp", "");
    }

    public static boolean isFirstStart(Context c) {
        // Defaults to true, so a fresh install counts as a first start until setFirstStart(ctx,
        // false) runs.
        return getBoolean2(c, "firstStart", true);
    }

    public static int getCommunityUserId(Context ctx) {
        return getInt2(ctx, "communityUserId", 0);
    }

    public static void setF12016UdpMsgRead(Context context, boolean read) {
        putBoolean2(context, "f12016UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 8);
        }
    }

    public static void setF12017UdpMsgRead(Context context, boolean read) {
        putBoolean2(context, "f12017UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 33);
        }
    }

    public static void setF12018UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f12018UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 39);
        }
    }

    public static void setWifiServer(Context c, boolean wifi) {
        putBoolean2(c, "wifiserver", wifi);
    }

    public static void setF12019UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f12019UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 45);
        }
    }

    public static boolean isHasSaidLaterRate(Context ctx) {
        return getBoolean2(ctx, "hasSaidLaterRate", false);
    }

    public static boolean isDontShowRating(Context c) {
        return getBoolean2(c, "dontShowRating", false);
    }

    public static void setF12020UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f12020UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 56);
        }
    }

    public static boolean isF12022UdpMsgRead(Context c) {
        return getBoolean2(c, "f12022UdpMsgRead", false);
    }

    public static void setF12021UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f12021UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 68);
        }
    }

    public static void setF12022UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f12022UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 71);
        }
    }

    public static void setForza7UdpMsgRead(Context c, boolean read) {
        // Unlike the other message setters, marking read withdraws two pairs, (2, 38) and (2, 76).
        putBoolean2(c, "forza7UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 38);
            AlertRegistry.getInstance().removeIfEquals(2, 76);
        }
    }

    public static boolean isAceMsgRead(Context c) {
        return getBoolean2(c, "aceMsgRead", false);
    }

    public static void resetLaunchCount(Context c) {
        putLong2(c, "launchCount", 0L);
    }

    public static void setF123UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f123UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 75);
        }
    }

    public static void setGtUdpIp(Context ctx, String ip, boolean isGt6) {
        // The ip is stored under one key whatever isGt6 says; isGt6 only chooses which registry
        // pair changes, 72 when true and 74 when false, and the pair for the other flag value is
        // left alone. Example: setGtUdpIp(ctx, "", false) stores "" and puts (2, 74); a later
        // non-empty call with false removes it.
        putString2(ctx, "gtUdpIp", ip);
        int isGt6Int;
        if (!TextUtils.isEmpty(ip)) {
            if (isGt6) {
                isGt6Int = 72;
            } else {
                isGt6Int = 74;
            }
            AlertRegistry.getInstance().removeIfEquals(2, isGt6Int);
        } else {
            if (isGt6) {
                isGt6Int = 72;
            } else {
                isGt6Int = 74;
            }
            AlertRegistry.getInstance().put(2, isGt6Int);
        }
    }

    public static void setAcUdpDialogShown(Context ctx, boolean read) {
        putBoolean2(ctx, "acUDPDialogShown", read);
    }

    public static void setF124UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f124UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 79);
        }
    }

    public static void setLastGame(Context ctx, int game) {
        putInt2(ctx, "lastGame", game);
    }

    public static void setF125UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "f125UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 83);
        }
    }

    public static void setTermsConfirmed(Context c, boolean confirmed) {
        putBoolean2(c, "termsConfirmed", confirmed);
    }

    public static String getOrCreateIdx(Context ctx) {
        // A null context returns "" without generating or storing anything.
        if (ctx == null) return "";
        String idx = getString2(ctx, "idx", "");
        if (TextUtils.isEmpty(idx)) {
            try {
                // Produces the 36-character hyphenated UUID form; it is assigned before storing,
                // so if storing throws the new id is still returned but not kept, and the next
                // call generates another.
                idx = UUID.randomUUID().toString();
                putString2(ctx, "idx", idx);
            } catch (Exception ignored) {
            }
        }
        return idx;
    }

    public static void setCommunityDesignOrder(Context ctx, int order) {
        putInt2(ctx, "communityDesignOrder", order);
    }

    public static String getOrCreatePcId(Context ctx) {
        if (ctx == null) return "";
        String idpc = getString2(ctx, "idpc", "");
        if (TextUtils.isEmpty(idpc)) {
            try {
                // Hyphens are stripped, giving 32 hex characters; the value lives under its own
                // key, independent of getOrCreateIdx.
                idpc = UUID.randomUUID().toString().replace("-", "");
                putString2(ctx, "idpc", idpc);
            } catch (Exception ignored) {
            }
        }
        return idpc;
    }

    /**
     * Returns the stored AES key, generating and storing a new one on first use.
     * Returns null if AES is not available.
     */
    public static SecretKey getOrCreateKey(Context ctx) {
        // With a null context getString2 returns "" and putString2 writes nothing, so each such
        // call generates a fresh key that is never kept.
        String stored = getString2(ctx, "key", "");
        if (TextUtils.isEmpty(stored)) {
            try {
                SecretKey key = KeyGenerator.getInstance("AES").generateKey();
                // The key bytes are stored as Base64 text with NO_PADDING; the decode below uses
                // the same flag so the round trip restores the same bytes.
                byte[] encoded = Base64.encode(key.getEncoded(), Base64.NO_PADDING);
                putString2(ctx, "key", new String(encoded));
                return key;
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
        byte[] decoded = Base64.decode(stored, Base64.NO_PADDING);
        // The key length follows the decoded bytes, so whatever size KeyGenerator produced is what
        // comes back.
        return new SecretKeySpec(decoded, "AES");
    }

    public static void setLastServerVersion(Context c, int version) {
        putInt2(c, "lastserverversion", version);
        // Compared after the last version is written, so the highest value only ever grows.
        // Example: highest 5, then setLastServerVersion(3) stores last 3 and keeps highest 5; a
        // later 7 sets both to 7. Since highest defaults to 0, versions of 0 or below never update
        // it.
        if (version > AppSettings.getHighestServerVersion(c)) {
            putInt2(c, "highestserverversion", version);
        }
    }

    public static boolean isStatisticUnlocked(Context c) {
        return getBoolean2(c, "statisticUnlocked", false);
    }

    public static boolean isAcUdpDialogShown(Context ctx) {
        return getBoolean2(ctx, "acUDPDialogShown", false);
    }

    public static boolean isGrid1MsgRead(Context c) {
        return getBoolean2(c, "grid1MsgRead", false);
    }

    public static boolean isAcrMsgRead(Context c) {
        return getBoolean2(c, "acrMsgRead", false);
    }

    public static int getGridSize(Context c) {
        return getInt2(c, "gridSize", 0);
    }

    /**
     * Each slot has its own key, for example "lastlocalip_0". Empty or null addresses leave
     * the slot unchanged.
     */
    public static void setLastLocalIp(Context ctx, int slot, String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        putString2(ctx, "lastlocalip_" + slot, address);
    }

    public static void setLastCState(Context ctx, boolean[] states) {
        // The array length is not stored; readBoolArray splits on the same ";" and parses each
        // piece with Boolean.parseBoolean, so only pieces reading "true" (ignoring case) come back
        // true, and reading resizes to the current flag count.
        putString2(ctx, "lastCState", TextUtils.join(";", DashboardUtils.toObjectArray(states)));
    }

    public static boolean isF12018UdpMsgRead(Context c) {
        return getBoolean2(c, "f12018UdpMsgRead", false);
    }

    public static void setStatisticUnlocked(Context c, boolean unlocked) {
        putBoolean2(c, "statisticUnlocked", unlocked);
    }

    public static long getDateFirstLaunch(Context ctx) {
        return getLong2(ctx, "dateFirstLaunch", 0L);
    }

    public static boolean isForza4DialogShown(Context c) {
        return getBoolean2(c, "forza4DialogShown", false);
    }

    public static void setGtUdpDialogShown(Context ctx, boolean read) {
        putBoolean2(ctx, "gtUDPDialogShown", read);
    }

    public static boolean isSybeLia18MsgRead(Context c) {
        // The key literal differs from the method name; setSybeLia18MsgRead writes the same
        // literal, so both must change together or stored values are lost.
        return getBoolean2(c, "MotoGP18MsgRead", false);
    }

    public static boolean isDirt3CrashMsgRead(Context c) {
        return getBoolean2(c, "dirt3CrashMsgRead", false);
    }

    public static void setLastServerIp(Context c, String ip) {
        // Same validation as setRegisteredIp: rejected addresses leave the last server ip
        // unchanged.
        if (NetUtils.isValidIpv4(ip)) {
            putString2(c, "lastServerIp", ip);
        }
    }

    public static void setShowFewDataValuesMsg(Context ctx, boolean showMsg) {
        putBoolean2(ctx, "showFewDataValuesMsg", showMsg);
    }

    public static void setIsNewFullscreenUsers(Context c, boolean isNew) {
        putBoolean2(c, "isNewFullscreenUsers", isNew);
    }

    public static boolean isWifiServer(Context c) {
        // Defaults to true when never set.
        return getBoolean2(c, "wifiserver", true);
    }

    public static void resetLastCState(Context ctx) {
        // Writes one false entry per GameFeatures flag, so getLastCState afterwards returns an
        // all-false array of that size.
        setLastCState(ctx, new boolean[GameFeatures.getFlagCount()]);
    }

    public static void setGrid1MsgRead(Context c, boolean read) {
        putBoolean2(c, "grid1MsgRead", read);
    }

    public static boolean isWrc789MsgRead(Context c) {
        return getBoolean2(c, "wrc789MsgRead", false);
    }

    public static void setSybeLia18MsgRead(Context c, boolean read) {
        putBoolean2(c, "MotoGP18MsgRead", read);
    }

    public static boolean isF12017UdpMsgRead(Context c) {
        return getBoolean2(c, "f12017UdpMsgRead", false);
    }

    public static int getMemoryClass(Context ctx) {
        return getInt2(ctx, "memoryclass", 0);
    }

    public static void setAcrMsgRead(Context c, boolean read) {
        putBoolean2(c, "acrMsgRead", read);
    }

    public static int getHighestServerVersion(Context c) {
        return getInt2(c, "highestserverversion", 0);
    }

    public static boolean isGtUdpDialogShown(Context ctx) {
        return getBoolean2(ctx, "gtUDPDialogShown", false);
    }

    public static int getLastGame(Context ctx) {
        // -1 is the default when no game has been stored; setLastGame accepts any int.
        return getInt2(ctx, "lastGame", -1);
    }

    public static void setPcars2UdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "pcars2UdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 35);
        }
    }

    public static void setServerUpdateVersion(Context c, int version) {
        putInt2(c, "serverupdateversion", version);
    }

    public static String getLastServerIp(Context c) {
        return getString2(c, "lastServerIp", "");
    }

    public static void resetLastState(Context ctx) {
        setLastState(ctx, new boolean[GameFeatures.getFlagCount()]);
    }

    public static void incrementLaunchCount(Context ctx) {
        // Read and write are separate steps; resetLaunchCount puts it back to 0. With a null
        // context the read yields 0 and the write does nothing.
        long count = AppSettings.getLaunchCount(ctx);
        putLong2(ctx, "launchCount", count + 1L);
    }

    public static void setPcarsUdpMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "pcarsUdpMsgRead", read);
        if (read) {
            AlertRegistry.getInstance().removeIfEquals(2, 4);
        }
    }

    public static void setLastState(Context ctx, boolean[] states) {
        putString2(ctx, "lastState", TextUtils.join(";", DashboardUtils.toObjectArray(states)));
    }

    public static long getGameRunningCount(Context c) {
        return getLong2(c, "gameRunningCount", 0L);
    }

    public static void incrementGameRunningCount(Context c) {
        long count = AppSettings.getGameRunningCount(c);
        putLong2(c, "gameRunningCount", count + 1L);
    }

    public static void setAceMsgRead(Context ctx, boolean read) {
        putBoolean2(ctx, "aceMsgRead", read);
    }

    public static void setForza4DialogShown(Context ctx, boolean read) {
        putBoolean2(ctx, "forza4DialogShown", read);
    }

    public static void setFirstStart(Context c, boolean start) {
        putBoolean2(c, "firstStart", start);
    }

    public static long getLaunchCount(Context ctx) {
        return getLong2(ctx, "launchCount", 0L);
    }

    public static void setScreenWidth(Context ctx, int width) {
        putInt2(ctx, "screenWidth", width);
    }

    public static void setGridSize(Context c, int size) {
        putInt2(c, "gridSize", size);
    }

    public static boolean isPcars2UdpMsgRead(Context c) {
        return getBoolean2(c, "pcars2UdpMsgRead", false);
    }

    public static boolean isF12016UdpMsgRead(Context c) {
        return getBoolean2(c, "f12016UdpMsgRead", false);
    }

    public static boolean[] getLastCState(Context ctx) {
        return readBoolArray(ctx, "lastCState");
    }

    public static boolean[] getLastState(Context ctx) {
        return readBoolArray(ctx, "lastState");
    }

    public static void setScreenHeight(Context ctx, int height) {
        putInt2(ctx, "screenHeight", height);
    }

    /**
     * Each slot has its own key, for example "lastip_2". Empty or null addresses leave the
     * slot unchanged.
     */
    public static void setLastIp(Context ctx, int slot, String address) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        putString2(ctx, "lastip_" + slot, address);
    }

    public static void setIsNewSwipeTutorialUser(Context c, boolean isNew) {
        putBoolean2(c, "isNewSwipeTutorialUser", isNew);
    }

    public static void setWrc789MsgRead(Context c, boolean read) {
        putBoolean2(c, "wrc789MsgRead", read);
    }

    public static boolean isForza7DialogShown(Context c) {
        return getBoolean2(c, "forza7DialogShown", false);
    }

    public static void setForza7DialogShown(Context c, boolean read) {
        putBoolean2(c, "forza7DialogShown", read);
    }

    public static boolean isForza4UdpMsgRead(Context c) {
        return getBoolean2(c, "forza4UdpMsgRead", false);
    }

    public static boolean isShowFewDataValuesMsg(Context c) {
        // Defaults to true, so the message shows until setShowFewDataValuesMsg(ctx, false) is
        // called.
        return getBoolean2(c, "showFewDataValuesMsg", true);
    }

    public static boolean isForza7UdpMsgRead(Context c) {
        return getBoolean2(c, "forza7UdpMsgRead", false);
    }

    public static String getGtUdpIp(Context ctx) {
        return getString2(ctx, "gtUdpIp", "");
    }

    public static String getLastIp(Context ctx, int slot) {
        return getString2(ctx, "lastip_" + slot, "");
    }

    public static String getLastLocalIp(Context ctx, int slot) {
        return getString2(ctx, "lastlocalip_" + slot, "");
    }

    public static boolean isTermsConfirmed(Context c) {
        return getBoolean2(c, "termsConfirmed", false);
    }

    public static boolean isValidCommunityUserId(int userId) {
        // 0 is both what clearLogin writes and what getCommunityUserId returns when unset, so both
        // read as no account.
        return userId > 0;
    }

    public static boolean hasCommunityAccess(Context c) {
        // Both conditions must hold: confirmed terms with user id 0 still gives false, as after
        // clearLogin.
        if (!isTermsConfirmed(c)) {
            return false;
        }
        return isValidCommunityUserId(getCommunityUserId(c));
    }

    public static boolean[] getMergedLastState(Context ctx) {
        // Element-wise OR with lastState fixing the length. Example: lastState [true, false,
        // false] and lastCState [false, true, false] give [true, true, false].
        boolean[] lastState = readBoolArray(ctx, "lastState");
        boolean[] lastCState = readBoolArray(ctx, "lastCState");
        for (int i = 0; i < lastState.length; i++) {
            // The bounds check keeps lastState unchanged where lastCState is shorter, such as when
            // it came back empty.
            if (lastCState.length > i && lastCState[i]) {
                lastState[i] = true;
            }
        }
        return lastState;
    }

    /**
     * Reads a ";"-separated list of booleans stored under the given key into an array
     * sized to the feature flag count; missing or unparsable entries are false.
     */
    private static boolean[] readBoolArray(Context ctx, String key) {
        // "".split(";") yields one empty piece, so an unset key still produces a full all-false
        // array; only a value made solely of separators, such as ";;", splits to zero pieces and
        // returns an empty array.
        String[] parts = getString2(ctx, key, "").split(";");
        if (parts.length <= 0) {
            return new boolean[0];
        }
        // The stored length is ignored: extra pieces beyond the flag count are dropped and missing
        // ones stay false. Example: "true;false" with 3 flags gives [true, false, false].
        int count = GameFeatures.getFlagCount();
        boolean[] states = new boolean[count];
        for (int i = 0; i < count; i++) {
            if (parts.length > i) {
                try {
                    states[i] = Boolean.parseBoolean(parts[i]);
                } catch (Exception e) {
                    states[i] = false;
                }
            } else {
                states[i] = false;
            }
        }
        return states;
    }

    public static boolean isNewFullscreenUsers(Context c) {
        return getBoolean2(c, "isNewFullscreenUsers", false);
    }

    public static boolean isF12019UdpMsgRead(Context c) {
        return getBoolean2(c, "f12019UdpMsgRead", false);
    }

    public static boolean isF12020UdpMsgRead(Context c) {
        return getBoolean2(c, "f12020UdpMsgRead", false);
    }

    public static boolean isGrid1MsgReadDefault(Context c) {
        // Reads the same key with the same default as isGrid1MsgRead, so the two return the same
        // value.
        return getBoolean2(c, "grid1MsgRead", false);
    }

    public static void setBetaNoticeShown(Context c, boolean value) {
        putBoolean2(c, "betaNoticeShown", value);
    }

    public static void setChangelogNoticeShown(Context c, boolean value) {
        putBoolean2(c, "changelogNoticeShown", value);
    }

    public static void setStudioNoticeShown(Context c, boolean value) {
        putBoolean2(c, "studioNoticeShown", value);
    }

    public static void setLayoutNoticeShown(Context c, boolean value) {
        putBoolean2(c, "layoutNoticeShown", value);
    }

    public static void setImportNoticeShown(Context c, boolean value) {
        putBoolean2(c, "importNoticeShown", value);
    }

    public static void setAlarmHintShown(Context c, boolean value) {
        putBoolean2(c, "alarmHintShown", value);
    }

    public static void setPageHintShown(Context c, boolean value) {
        putBoolean2(c, "pageHintShown", value);
    }

    public static void setWidgetHintShown(Context c, boolean value) {
        putBoolean2(c, "widgetHintShown", value);
    }

    public static void setDesignHintShown(Context c, boolean value) {
        putBoolean2(c, "designHintShown", value);
    }

    public static void setMenuHintShown(Context c, boolean value) {
        putBoolean2(c, "menuHintShown", value);
    }

    public static void setBrightnessHintShown(Context c, boolean value) {
        putBoolean2(c, "brightnessHintShown", value);
    }

    public static void setOrientationHintShown(Context c, boolean value) {
        putBoolean2(c, "orientationHintShown", value);
    }

    public static void setShareHintShown(Context c, boolean value) {
        putBoolean2(c, "shareHintShown", value);
    }

    public static void setShowPurchaseHints(Context c, boolean value) {
        putBoolean2(c, "showPurchaseHints", value);
    }

    public static void setUseFixedServer(Context c, boolean value) {
        putBoolean2(c, "useFixedServer", value);
    }

    public static void setDeveloperMode(Context c, boolean value) {
        putBoolean2(c, "developerMode", value);
    }

    public static void setServerPriority(Context c, int priority) {
        putInt2(c, "serverPriority", priority);
    }

    public static boolean isConnectionCheckEnabled(Context c) {
        // Defaults to true when never set.
        return getBoolean2(c, "connectionCheck", true);
    }

    /** Rating needs the store that billing also needs. */
    public static boolean isRatingAvailable(Context c) {
        return !DashboardUtils.isBillingUnavailable(c);
    }

    public static void clearPendingNotices(Context c) {
        // Writes "" rather than removing the key, so readers using a "" default see the same as
        // unset.
        putString2(c, "pendingNotices", "");
    }

    public static void clearPendingOffers(Context c) {
        putString2(c, "pendingOffers", "");
    }

    /** Logging out keeps the terms confirmation; only the user id goes back to 0. */
    public static void clearLogin(Context c) {
        setCommunityUserId(c, 0);
    }
}
