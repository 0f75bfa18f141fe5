/*
 * Maps an archive slug to a path under the community directory, which the zip-backed provider base
 * then opens. For example, a slug of "pack.zip" becomes "<communityDir>/pack.zip".
 */
package de.brilevel.simdashboard.util.contentprovider;

import app.util.DashboardUtils;

import app.zip.ZipContentProvider;

import android.content.Context;

public class CommunityContentProvider extends ZipContentProvider {
    @Override
    public String resolveArchivePath(Context context, String slug) {
        String communityDir = DashboardUtils.getCommunityDir(context);
        return communityDir + "/" + slug;
    }
}
