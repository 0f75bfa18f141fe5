package com.squareup.picasso;

/**
 * The app's own helper in Picasso's package: it reaches the instance's memory cache, which Picasso
 * keeps package-private, so that changed design previews are loaded again.
 */
public final class PicassoTools {

    private PicassoTools() {
    }

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
