package de.brilevel.simdashboard.util.contentprovider;

import util.AppSettings;

import app.zip.ZipContentProvider;

import android.content.Context;

public class CommunityContentProvider extends ZipContentProvider {
    /**
     * Archives for a slug sit directly under the community directory, as "<communityDir>/<slug>".
     */
    @Override
    public String resolveArchivePath(Context context, String slug) {
        String communityDir = AppSettings.getCommunityDir(context);
        return communityDir + "/" + slug;
    }
}
