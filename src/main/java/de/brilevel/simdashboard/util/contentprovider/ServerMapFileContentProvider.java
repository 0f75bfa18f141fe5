/*
 * Resolves each slug to an archive file directly under the external files root, and gives every
 * requested PNG tile the same empty-tile fallback.
 */
package de.brilevel.simdashboard.util.contentprovider;

import app.util.MapFileUtils;

import app.zip.MapZipContentProvider;

import android.content.Context;

public class ServerMapFileContentProvider extends MapZipContentProvider {
    @Override
    public String resolveArchivePath(Context context, String slug) {
        return MapFileUtils.getExternalFilesRoot(context) + "/" +slug;
    }

    @Override
    public String resolveEmptyTile(String tileName) {
        // Null or non-PNG names get "" instead of a fallback path.
        if (tileName == null || !tileName.endsWith(".png")) {
            return "";
        }

        return "tiles/empty.png";
    }
}
