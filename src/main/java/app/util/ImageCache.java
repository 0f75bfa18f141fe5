/*
 * Loads, measures and saves one bitmap kept as a file in an app-private directory. When that file
 * gives nothing, it falls back to a content URI built from the resource path that SimDataSource
 * maps to the same file name. The fluent setters choose the directory, file name, decode size
 * limit, mutability and save format. Call them before getCachedBitmap, getCachedBounds or
 * saveBitmap, since all three read the fields at call time. Reads try the private file first and
 * use the content URI only when that attempt yields null. Exceptions are printed and swallowed, so
 * failed reads return null.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import de.brilevel.simdashboard.App;
import de.brilevel.simdashboard.model.SimDataSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageCache {
    private Context context;
    /**
     * Subdirectory name passed to Context.getDir, which creates the directory if needed, so the
     * same name always resolves to the same private folder.
     */
    private String directoryName = "images";
    /**
     * Used both as the cached file's name and as the key looked up in SimDataSource for the
     * fallback resource.
     */
    private String fileName = "image.png";
    /**
     * Downsampling applies only when both maxWidth and maxHeight are positive; the default 0 means
     * images are decoded at full size.
     */
    private int maxHeight = 0;
    private int maxWidth = 0;
    /**
     * Format and quality handed to Bitmap.compress by saveBitmap; PNG is lossless, so quality has
     * no effect with the default format.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int quality = 100;
    private boolean mutable = false;

    public ImageCache(Context context) {
        this.context = context;
    }

    /**
     * The URI built here is opened through the ContentResolver rather than as a File, which is why
     * decodeBounds and decodeBitmap take a Uri.
     */
    private Uri getFileUri(String resourcePath) {
        return DesignUploader.buildContentUri(context, resourcePath, fileName);
    }

    /**
     * Resolved on every call rather than stored, so a later setDirectoryName or setFileName
     * changes which file is read and written.
     */
    private File getCacheFile() {
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);

        return new File(directory, fileName);
    }

    /**
     * Static form for callers without an instance; getDir creates the directory if it is missing,
     * so the returned File's parent exists even when the file itself does not.
     */
    public static File getDirFile(Context context, boolean create, String directoryName, String fileName) {
        File directory = context.getDir(directoryName, Context.MODE_PRIVATE);

        return new File(directory, fileName);
    }

    /**
     * Reads only the image header through the ContentResolver and returns (width, height) without
     * allocating pixels. A null URI or any exception gives null, but a stream that is not a
     * decodable image makes BitmapFactory report -1 for both sides, and that pair is returned
     * instead of null.
     */
    @Nullable
    private Pair<Integer, Integer> decodeBounds(@Nullable Uri imageUri) {
        if (imageUri == null) {
            return null;
        }

        InputStream input = null;
        try {
            input = new BufferedInputStream(context.getContentResolver()
                    .openInputStream(imageUri));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
            BitmapFactory.decodeStream(input, null, options);

            int width = options.outWidth;
            int height = options.outHeight;

            return new Pair<>(width, height);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * File counterpart of decodeBounds; a missing file returns null before any stream is opened.
     */
    @Nullable
    private Pair<Integer, Integer> decodeBoundsFromFile(@Nullable File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        InputStream input = null;
        try {
            // open file and obtain bitmap size without loading the bitmap itself
            input = new BufferedInputStream(new FileInputStream(file));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
            BitmapFactory.decodeStream(input, null, options);

            int width = options.outWidth;
            int height = options.outHeight;

            return new Pair<>(width, height);
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With a size limit, a header pass first learns the size and MIME type, then decoding uses a
     * sample size and retries with coarser sampling after OutOfMemoryError. Without a limit, the
     * bitmap is decoded at full resolution with default options.
     */
    @Nullable
    private Bitmap decodeBitmap(@Nullable Uri imageUri) {
        if (imageUri == null) {
            return null;
        }

        InputStream input = null;
        try {
            input = new BufferedInputStream(context.getContentResolver()
                    .openInputStream(imageUri));

            Bitmap bitmap;
            if (maxWidth > 0 && maxHeight > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
                BitmapFactory.decodeStream(input, null, options);

                // The bounds pass has consumed the stream; if it cannot be rewound, it is closed
                // and reopened so the real decode starts from the first byte.
                try {
                    input.reset();
                } catch (IOException e) {
                    input.close();

                    input = new BufferedInputStream(context.getContentResolver()
                            .openInputStream(imageUri));
                }

                // PNG and GIF can carry transparency, so they are decoded as ARGB_8888 without
                // dithering and flagged with setHasAlpha afterwards; other types keep the
                // decoder's default config.
                final boolean PREZERVE_ALPHA = ((options.outMimeType != null && TextUtils.equals(options.outMimeType, "image/png")) ||
                        (options.outMimeType != null && TextUtils.equals(options.outMimeType, "image/gif")));

                if (PREZERVE_ALPHA) {
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                }
                options.inJustDecodeBounds = false;

                // Computed from the dimensions the bounds pass wrote into options, so that pass
                // must come first.
                int sampleSize = BitmapUtils.calculateInSampleSize(options,
                        maxWidth, maxHeight);
                if (mutable) {
                    options.inMutable = true;
                }
                options.inSampleSize = sampleSize;

                // When App.isReady() is true, the first decode uses twice the computed sample
                // size, halving each dimension once more.
                if (App.isReady()) {
                    options.inSampleSize *= 2;
                }

                // sampleSize is doubled before each try, and only an OutOfMemoryError copies it
                // into options.inSampleSize for the next try. With a computed size of 1 and App
                // not ready, decoding is tried at 1, 2, 4, 8 and 16. After that sampleSize is 32,
                // so the loop ends with null, and System.gc runs after the failures on tries 4 and
                // 5.
                int attempt = 0;
                bitmap = null;
                do {
                    sampleSize *= 2;
                    attempt++;

                    // A failed decode has consumed the stream, so each retry after the first
                    // reopens the URI.
                    if (attempt > 1) {
                        input.close();
                        input = new BufferedInputStream(context.getContentResolver()
                                .openInputStream(imageUri));
                    }

                    try {
                        bitmap = BitmapFactory.decodeStream(input, null, options);
                    } catch (OutOfMemoryError e) {
                        options.inSampleSize = sampleSize;

                        if (attempt >= 2) {
                            if (attempt >= 4) {
                                System.gc();
                            }
                        }
                    }

                } while (bitmap == null && sampleSize <= 2 * 8);

                // Marks the result as having alpha for PNG or GIF sources, so transparent pixels
                // are kept when it is drawn or saved.
                if (PREZERVE_ALPHA && bitmap != null) {
                    bitmap.setHasAlpha(true);
                }
            }
            else {
                // Full-resolution decode; an OutOfMemoryError here is an Error, not an Exception,
                // so the catch below does not handle it.
                bitmap = BitmapFactory.decodeStream(input);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * File counterpart of decodeBitmap, with the same bounds pass, sampling and retry loop, but
     * reopening a FileInputStream instead of the URI.
     */
    @Nullable
    private Bitmap decodeBitmapFromFile(@Nullable File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        InputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));

            Bitmap bitmap;
            if (maxWidth > 0 && maxHeight > 0) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
                BitmapFactory.decodeStream(input, null, options);

                try {
                    input.reset();
                } catch (IOException e) {
                    input.close();

                    input = new BufferedInputStream(new FileInputStream(file));
                }

                // The alpha check here also accepts a .png or .gif extension, so such a file
                // decodes as ARGB_8888 even when the header gives no MIME type; the local fileName
                // shadows the field.
                String mimeType = options.outMimeType;
                String fileName = file.getName();
                final boolean PREZERVE_ALPHA =
                        (
                                (mimeType != null && TextUtils.equals(mimeType, "image/png")) ||
                                (fileName != null && fileName.endsWith(".png")) ||
                                (mimeType != null && TextUtils.equals(mimeType, "image/gif")) ||
                                (fileName != null && fileName.endsWith(".gif"))
                        );

                if (PREZERVE_ALPHA) {
                    options.inDither = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                }
                options.inJustDecodeBounds = false;

                if (mutable) {
                    options.inMutable = true;
                }

                int sampleSize = BitmapUtils.calculateInSampleSize(options,
                        maxWidth, maxHeight);
                options.inSampleSize = sampleSize;

                if (App.isReady()) {
                    options.inSampleSize *= 2;
                }

                int attempt = 0;
                bitmap = null;
                do {
                    sampleSize *= 2;
                    attempt++;

                    if (attempt > 1) {
                        input.close();
                        input = new BufferedInputStream(new FileInputStream(file));
                    }

                    try {
                        bitmap = BitmapFactory.decodeStream(input, null, options);
                    } catch (OutOfMemoryError e) {
                        options.inSampleSize = sampleSize;

                        if (attempt >= 2) {
                            if (attempt >= 4) {
                                System.gc();
                            }
                        }
                    }

                } while (bitmap == null && sampleSize <= 2 * 8);

                if (PREZERVE_ALPHA && bitmap != null) {
                    bitmap.setHasAlpha(true);
                }
            }
            else {
                bitmap = BitmapFactory.decodeStream(input);
            }

            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only a null from the file probe (missing file or exception) triggers the SimDataSource
     * lookup, and a null context skips that lookup and returns null.
     */
    public Pair<Integer, Integer> getCachedBounds() {
        File existingCacheFile = getCacheFile();

        Pair<Integer, Integer> bounds = decodeBoundsFromFile(existingCacheFile);

        if (bounds == null && context != null) {
            // fall back to the image registered in the data source
            SimDataSource simDataSource = SimDataSource.getInstance(context);
            String resourcePath = simDataSource.getResourceName(fileName);
            if (!TextUtils.isEmpty(resourcePath)) {
                Uri imageUri = getFileUri(resourcePath);

                bounds = decodeBounds(imageUri);
            }
        }

        return bounds;
    }

    /**
     * Same two-step lookup as getCachedBounds, but decodes pixels using the max size and
     * mutability settings; a bitmap found through the fallback is not written to the cache file
     * here.
     */
    public Bitmap getCachedBitmap() {
        File existingCacheFile = getCacheFile();

        Bitmap result = decodeBitmapFromFile(existingCacheFile);

        if (result == null) {
            // fall back to the image registered in the data source
            SimDataSource simDataSource = SimDataSource.getInstance(context);
            String resourcePath = simDataSource.getResourceName(fileName);
            if (!TextUtils.isEmpty(resourcePath)) {
                Uri imageUri = getFileUri(resourcePath);

                result = decodeBitmap(imageUri);
            }
        }

        return result;
    }

    /**
     * Overwrites the cache file with the bitmap compressed in the configured format and quality;
     * later reads find this file before trying the fallback.
     */
    public void saveBitmap(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File cacheFile = getCacheFile();

            out = new FileOutputStream(cacheFile);
            bitmap.compress(compressFormat, quality, out);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests a mutable bitmap through inMutable, but only on the size-limited path, since the
     * full-size decode uses default options.
     */
    public ImageCache setMutable(boolean mutable) {
        this.mutable = mutable;

        return this;
    }

    public ImageCache setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;

        return this;
    }

    /**
     * Both values must be positive to enable downsampling; passing 0 for either restores full-size
     * decoding.
     */
    public ImageCache setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;

        return this;
    }

    public ImageCache setDirectoryName(String directoryName) {
        this.directoryName = directoryName;

        return this;
    }

    /**
     * Changes both the cache file's name and the key used for the SimDataSource fallback.
     */
    public ImageCache setFileName(String fileName) {
        this.fileName = fileName;

        return this;
    }
}
