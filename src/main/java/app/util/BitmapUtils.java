package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import de.brilevel.simdashboard.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class BitmapUtils {


    /**
     * Returns a size with the aspect ratio of (maxWidth, maxHeight), changed pixel by pixel in width
     * towards (destWidth, destHeight). When shrinking, the smallest size that still covers the destination
     * size is returned; when growing, the first size that covers it.
     *
     * @return (width, height) of scaled size
     */
    public static Pair<Integer, Integer> fitWithinBounds(int maxWidth, int maxHeight, int destWidth, int destHeight) {
        // An exact size match returns at once, without stepping.
        if (destWidth == maxWidth && destHeight == maxHeight) {
            return new Pair<>(destWidth, destHeight);
        }

        // Height per width. For example 400x300 gives 0.75, and every candidate height is
        // round(width * 0.75).
        float jRatio = ((float) maxHeight / maxWidth);
        int newWidth = maxWidth;
        int newHeight = maxHeight;

        // Growing is chosen when either requested side is larger, even if the other side is
        // smaller.
        boolean needScale = (destWidth > maxWidth) || (destHeight > maxHeight);

        if (!needScale) {
            // scale the size down as long as both sides stay at or above the target size
            while (true) {
                // Shrinking stops at the first step where either side would drop below the target.
                // For example, 400x300 toward 100x60 stops at 100x75, because width 99 is below
                // 100.
                int smallerWidth = newWidth - 1;
                if (smallerWidth < destWidth) break;
                // Rounding keeps the aspect ratio only to the nearest pixel.
                int smallerHeight = Math.round(smallerWidth * jRatio);
                if (smallerHeight < destHeight) break;
                newWidth = smallerWidth;
                newHeight = smallerHeight;
            }
        }
        else {
            // scale the size up till both sides reach the target size
            boolean done = false;
            // Width grows one pixel at a time until both sides cover the target. For example,
            // 40x30 toward 100x90 needs height 90, giving 120x90.
            while (!done) {
                newWidth = newWidth + 1;
                if (newWidth >= destWidth) {
                    int scaledHeight = Math.round(newWidth * jRatio);
                    if (scaledHeight >= destHeight) {
                        newHeight = scaledHeight;
                        done = true;
                    }
                }
            }
        }
        return new Pair<>(newWidth, newHeight);
    }


    /**
     * Scales the size (maxWidth, maxHeight) proportionally to fit within (destWidth, destHeight).
     *
     * @return (width, height) of scaled size
     */
    public static final Pair<Integer, Integer> scaleToFit(int maxWidth, int maxHeight, int destWidth, int destHeight) {
        float widthScale = ((float) destWidth) / maxWidth;
        float heightScale = ((float) destHeight) / maxHeight;
        // The smaller scale makes both sides fit. For example, 400x300 into 100x100 gives scales
        // 0.25 and 0.33, so the result is 100x75. The cast truncates fractional pixels.
        float scale = Math.min(widthScale, heightScale);
        return new Pair<>((int) (maxWidth * scale), (int) (maxHeight * scale));
    }


    /**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
     * the closest inSampleSize that is a power of 2 and will result in the final decoded bitmap
     * having a width and height equal to or larger than the requested width and height.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both limits is decoded at full size (sample 1).
        if (height > maxHeight || width > maxWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > maxHeight
                    && (halfWidth / inSampleSize) > maxWidth) {
                // For example, 4000x3000 with max 1000x1000 gives halves 2000x1500. Sample 2
                // passes, but 2000/2 is not above 1000, so the result is 2 and the decode is
                // 2000x1500.
                inSampleSize *= 2;
            }

        }
        return inSampleSize;
    }

    /**
     * Decode and sample down a bitmap from resources to the requested width and height.
     *
     * @param res       The resources object containing the image data
     * @param resId     The resource id of the image data
     * @param reqWidth  The requested image max. width
     * @param reqHeight The requested image max. height
     * @param mutable   should result bitmap mutable
     * @param quality   minimum sample size to decode with
     * @param memOpt    decode with RGB_565 and dithering to save memory
     * @return A bitmap device-sampled to match the provided width and height.
     * Image can be different aspect ratio of request if aspec ratio = original resource size ratio
     */
    public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight,
                                               boolean memOpt, int quality, boolean mutable) {

        Bitmap resizedBitmap = null;

        // A non-positive size returns null before any decode is attempted.
        if (reqWidth <= 0 || reqHeight <= 0) return null;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        BitmapFactory.decodeResource(res, resId, options);

        final int imageWidth = options.outWidth;

        int sampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // use at least the given sample size
        int resQuality = Math.max(quality, sampleSize);
        // Calculate inSampleSize
        options.inSampleSize = resQuality;

        // With inDensity set to the image width and inTargetDensity to reqWidth * sample, the
        // sampled width is scaled to about reqWidth. For example, width 2000, sample 4 and
        // reqWidth 300 give target 1200, and 500 * 1200/2000 = 300.
        options.inDensity = imageWidth;
        int targetDensity = reqWidth * resQuality;
        // Density scaling is applied only to shrink. When the sampled image is already narrower
        // than reqWidth, it is left unscaled.
        if (targetDensity < imageWidth) {
            options.inScaled = true;
            options.inTargetDensity = targetDensity;
        }
        else options.inScaled = false;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        if (mutable) {
            options.inMutable = true;
        }
        if (memOpt) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
        }
        else {
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }
        int tries = 0;
        do { // retry with a bigger sample size and keep gc running if out of memory happens
            // sampleSize is doubled before each attempt. The first decode uses resQuality, and
            // after each OutOfMemoryError the next uses the doubled value. Starting from 1, the
            // attempts run at resQuality, then 2, 4, 8 and 16, and stop once sampleSize exceeds
            // 16.
            sampleSize = sampleSize * 2;
            tries++;
            try {
                resizedBitmap = BitmapFactory.decodeResource(res, resId, options);
            }
            catch (OutOfMemoryError e) {
                options.inSampleSize = sampleSize;
                if (tries >= 2) {
                    // An explicit gc is requested only from the fourth failed attempt on.
                    if (tries >= 4) {
                        System.gc();
                    }
                }
            }
        } while (resizedBitmap == null && sampleSize <= 16);

        return resizedBitmap;
    }

    /**
     * Reads the size of a bitmap resource without decoding the image data.
     *
     * @param res   The resources object containing the image data
     * @param resId The resource id of the image data
     * @return pair of sizes resulting width/height in pixels
     */
    public static Pair<Integer, Integer> getResourceSize(Resources res, int resId) {
        // Bounds-only decode: no pixel memory is allocated.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * Decode and sample down a bitmap from resources and scale it to the requested width and height.
     *
     * @param res       The resources object containing the image data
     * @param resId     The resource id of the image data
     * @param reqWidth  The requested image max. width
     * @param reqHeight The requested image max. height
     * @param memOpt    decode with RGB_565 and dithering to save memory
     * @param mutable   should result bitmap mutable
     * @return A bitmap scaled to the provided width and height or null if decoding failed.
     */
    public static Bitmap decodeResource(Resources res, int resId, int reqWidth, int reqHeight,
                                        boolean memOpt, boolean mutable) {

        return decodeResourceScaled(res, resId, reqWidth, reqHeight, memOpt, mutable, false);
    }

    /**
     * Decode and sample down a bitmap from resources and scale it to the requested width and height.
     *
     * @param res       The resources object containing the image data
     * @param resId     The resource id of the image data
     * @param reqWidth  The requested image max. width
     * @param reqHeight The requested image max. height
     * @param memOpt    decode with RGB_565 and dithering to save memory
     * @param mutable   should result bitmap mutable
     * @param imgInScale if true, then scale image to fit within the requested size keeping its aspect ratio
     *                 if false, then image will be stretched to the requested size
     * @return A scaled bitmap or null if decoding failed.
     */
    public static Bitmap decodeResourceScaled(Resources res, int resId, int reqWidth, int reqHeight,
                                              boolean memOpt, boolean mutable, boolean imgInScale) {

        if (reqWidth <= 0 || reqHeight <= 0) return null;

        // When App.isReady() returns true, the sample size is at least 2, so the decode is at most
        // half resolution before the final scaling.
        int fastSampleRatio = App.isReady() ? 2 : 1;

        Bitmap resizedBitmap = decodeSampledResource(res, resId,
                reqWidth, reqHeight, memOpt, fastSampleRatio,
                mutable);
        if (resizedBitmap == null) return null;

        int bitmapWidth = resizedBitmap.getWidth();
        int bitmapHeight = resizedBitmap.getHeight();

        // A zero-sized decode result returns null, not a bitmap.
        if (bitmapWidth == 0 || bitmapHeight == 0) return null;

        // if decoding already reached the requested size, no further scaling is needed
        if (bitmapWidth == reqWidth && bitmapHeight == reqHeight) {
            return resizedBitmap;
        }
        else if (imgInScale) {
            // With imgInScale, the target shrinks to the aspect-preserving fit inside reqWidth x
            // reqHeight. Without it, the image is stretched to exactly that size.
            Pair<Integer, Integer> scaled = scaleToFit(bitmapWidth, bitmapHeight, reqWidth, reqHeight);
            reqWidth = scaled.first;
            reqHeight = scaled.second;
        }

        Bitmap scaledImage = Bitmap.createScaledBitmap(resizedBitmap, reqWidth, reqHeight, true);
        // createScaledBitmap can return the source itself. Only a distinct source is recycled, so
        // the returned bitmap is never freed.
        if (scaledImage != resizedBitmap) {
            resizedBitmap.recycle();
        }
        resizedBitmap = scaledImage;

        return resizedBitmap;
    }

    public static Bitmap drawableToBitmap(Context context, int drawableId, int width, int height, boolean useIntrinsicSize) {
        try {
            Drawable drawable = ContextCompat.getDrawable(context, drawableId);
            if (drawable == null) return null;

            if (useIntrinsicSize) {
                int defImgWidth = drawable.getIntrinsicWidth();
                // Drawables without an intrinsic size report -1. In that case the passed width and
                // height are kept.
                width = (defImgWidth >= 0) ? defImgWidth : width;
            }
            if (useIntrinsicSize) {
                int defImgHeight = drawable.getIntrinsicHeight();
                height = (defImgHeight >= 0) ? defImgHeight : height;
            }

            // A zero or negative size makes createBitmap throw. The catch below then returns null.
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap, so the drawable is stretched to fill it.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Converts a vector drawable resource into a bitmap.
     * A width or height of MATCH_PARENT uses the intrinsic size of the drawable.
     */
    public static Bitmap vectorToBitmap(Context context, int drawableId, int width, int height) {
        try {
            VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), drawableId, null);
            if (drawable == null) return null;

            // Fitting applies only when both sides are explicit. A single MATCH_PARENT side takes
            // the intrinsic value, and the other side is used as given.
            if (width != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    // Keeps the vector's aspect ratio while covering the request. For example, a
                    // 24x24 vector with a request of 100x60 grows to 100x100.
                    Pair<Integer, Integer> fit = fitWithinBounds(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), width, height);
                    width = fit.first;
                    height = fit.second;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width == ViewGroup.LayoutParams.MATCH_PARENT ? drawable.getIntrinsicWidth() : width, height == ViewGroup.LayoutParams.MATCH_PARENT ? drawable.getIntrinsicHeight() : height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
        catch (Exception ex) {
            return null;
        }
    }


    /**
     * reads image file and return file mimetype
     *
     * @param filePath path to image file
     * @return mime type, null if no valid image or empty string if failed
     */
    public static String getImageMimeType(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // Only the header is read, without pixel memory. outMimeType stays null for data that
            // is not a decodable image.
            return options.outMimeType;
        }
        catch (Exception ex) {
            return "";
        }
    }


    /**
     * converts bitmap to inputsteam
     *
     * @param bm source bitmap
     * @return null if bitmap is null, otherwise inputstream
     */
    public static InputStream bitmapToStream(Bitmap bm) {
        if (bm == null) return null;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 has no effect. The whole encoded image is
        // held in memory for the stream.
        bm.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapData = bos.toByteArray();
        return new ByteArrayInputStream(bitmapData);
    }

    /**
     * returns maybe scaled down bitmap from given source bitmap, maintaining aspect ratio
     *
     * @param sourceBmp source bitmap
     * @param maxWidth  max width of destination bitmap
     * @param maxHeight max height of destination bitmap
     * @return null if source is null, source bitmap if it is already smaler or equal, otherwise scaled down bitmap
     */
    public static Bitmap scaleDownBitmap(Bitmap sourceBmp, int maxWidth, int maxHeight) {
        if (sourceBmp == null) return null;
        // The same instance is returned when it already fits, so the caller may get its own bitmap
        // back.
        if (sourceBmp.getWidth() <= maxWidth && sourceBmp.getHeight() <= maxHeight) return sourceBmp;

        Pair<Integer, Integer> fit = scaleToFit(sourceBmp.getWidth(), sourceBmp.getHeight(), maxWidth, maxHeight);
        Bitmap outbmp = Bitmap.createScaledBitmap(sourceBmp, fit.first, fit.second, true);
        // The source is recycled whenever a new bitmap is made. Callers must not use the source
        // after this call.
        if (outbmp != sourceBmp) sourceBmp.recycle();
        return outbmp;
    }


    /**
     * reads image file and return true if sure that it is a valid image
     *
     * @param filePath path to image file
     * @return true if the image size could be read, otherwise false
     */
    public static boolean isValidImage(String filePath) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            // BitmapFactory sets outWidth and outHeight to -1 when the header cannot be decoded.
            return options.outWidth != -1 && options.outHeight != -1;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * tints the bitmap to given color.
     * all colored pixels will be filled with color, alpha will be preserved.
     * @param srcBitmap  source bitmap
     * @param color  usual Color.xxx value
     * @return new bitmap with tint color
     */
    public static Bitmap tintBitmap(Bitmap srcBitmap, int color) {
        Paint paint = new Paint();
        // SRC_IN keeps each source pixel's alpha and replaces its color. A half-transparent red
        // pixel tinted blue becomes half-transparent blue.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap resultBitmap = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        // The source bitmap is left unchanged and not recycled. The result is always ARGB_8888.
        canvas.drawBitmap(srcBitmap, 0, 0, paint);
        return resultBitmap;
    }
}
