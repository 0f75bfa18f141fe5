/*
 * Enumerates the supported dashboard versions. Each constant pairs a numeric id with a key string,
 * a display name, two asset page URLs and a size limit. Callers turn a stored id back into a
 * constant with fromId, then read the URL for one of the two games through getUrl.
 */
package de.brilevel.simdashboard.model;

public enum GameVersion {

    /**
     * Placeholder constant with id -1, empty strings and a size limit of 0. fromId(-1, ...)
     * returns it like any other match.
     */
    EMPTY(-1, "", "", "", "", 0),

    V2(2,
            "YbPh9izPK9yjTfIzkKaP",
            "ETS2ATSv2",
            "file:///android_asset/ets2_v2/index.html",
            "file:///android_asset/ats_v2/index.html", 36),

    V3(3,
            "MymXSoM8MvvvWLorH83A",
            "ETS2ATSv3",
            "file:///android_asset/ets2/index.html",
            "file:///android_asset/ats/index.html", 55),

    V4(4,
            "129WtI405qAuKVi8QLIS",
            "ETS2ATSv4",
            "file:///android_asset/ets2_v4/index.html",
            "file:///android_asset/ats_v4/index.html", 80),

    V5(5,
            "vyVpf0mgAuo6l7rOLxaA",
            "ETS2ATSv5",
            "file:///android_asset/ets2_v5/index.html",
            "file:///android_asset/ats_v5/index.html", 37),

    V6(6,
            "PXTo2EL7xqKQiS97mk2w",
            "ETS2ATSv6",
            "file:///android_asset/ets2_v6/index.html",
            "file:///android_asset/ats_v6/index.html", 39),

    CURRENT(7,
            "isRKT2as1RtZP2WqHvju",
            "ETS2ATSv7",
            "file:///android_asset/ets2_v7/index.html",
            "file:///android_asset/ats_v7/index.html", 39);

    private int versionId;
    private String key;
    private String displayName;
    private String ets2Url;
    private String atsUrl;
    private int sizeLimit;

    GameVersion(int versionId, String key, String displayName, String ets2Url, String atsUrl, int sizeLimit) {

        this.versionId = versionId;
        this.key = key;
        this.displayName = displayName;
        this.ets2Url = ets2Url;
        this.atsUrl = atsUrl;
        this.sizeLimit = sizeLimit;
    }

    /**
     * Linear search over values() in declaration order. An unknown id returns failValue unchanged,
     * so fromId(9, CURRENT) yields CURRENT and a null failValue yields null.
     */
    public static GameVersion fromId(int versionId, GameVersion failValue) {

        for (GameVersion version : values()) {
            if (version.versionId == versionId) {
                return version;
            }
        }

        return failValue;
    }

    /**
     * true selects the first URL given to the constructor, false the second.
     */
    public String getUrl(boolean isET2) {
        return isET2 ? ets2Url : atsUrl;
    }

    public String getKey() {
        return this.key;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }
}
