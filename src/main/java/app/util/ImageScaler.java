/*
 * From a source size and a fixed aspect ratio, derives a target size and the scale factors and
 * offsets that map the source onto it under fitting modes 0 to 6. computeLayout must run first,
 * and the getters then return its results. After a rejected input the getters give an identity
 * scale and zero offsets, while the target size is whatever the last successful call left (0
 * before any).
 */
package app.util;

import androidx.core.util.Pair;

public class ImageScaler {
    private float scaleX;
    private float scaleY;
    private float offsetX;
    private float offsetY;
    /**
     * Target width divided by height; a value below 0.1 makes every computeLayout call return
     * false.
     */
    private final float aspectRatio;
    private int targetWidth;
    private int targetHeight;

    public ImageScaler(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Scale and offsets are reset before validation, so a false return leaves an identity mapping.
     * Input is rejected for a null or partly null size, a side below 1, or a derived target
     * narrower than 40 or shorter than 1.
     */
    public boolean computeLayout(Pair<Integer, Integer> srcSize, int scaleType) {
        scaleX = 1.0f;
        scaleY = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;

        if (aspectRatio < 0.1f ||
                srcSize == null ||
                srcSize.first == null ||
                srcSize.second == null ||
                srcSize.first < 1 ||
                srcSize.second < 1) {
            return false;
        }

        float srcAspectRatio = DisplayGrid.aspectRatio(srcSize);
        int outWidth; int outHeight;

        int width = srcSize.first;
        int height = srcSize.second;

        if (srcAspectRatio > aspectRatio) {
            // source image is wider than our target, derive the target width from the source height
            outWidth = DashboardUtils.floorToMultiple(
                    DisplayGrid.scaleTruncated(height, aspectRatio),
                    40);
            outHeight = DisplayGrid.divideRounded(
                    outWidth,
                    this.aspectRatio);
        }
        else {
            // source image is slimmer than our target, scale target to source width
            outWidth = DashboardUtils.floorToMultiple(
                    width,
                    40);
            outHeight = DisplayGrid.divideRounded(
                    outWidth,
                    this.aspectRatio);
        }

        if (outWidth < 40 ||
                outHeight < 1) {
            return false;
        }

        float scParamF;
        // Modes combine the source width x height with the target outWidth x outHeight. In the
        // examples below the source is 1000 x 500 and the target 720 x 480. Mode 0 stretches each
        // axis on its own: scaleX 1000/720 ≈ 1.389 with offsetX 140, scaleY 500/480 ≈ 1.042 with
        // offsetY 10.
        switch(scaleType) {
            case 0:
                scaleX = width / ((float)outWidth);
                offsetX = (width - outWidth) / 2.0f;
                scaleY = height / ((float)outHeight);
                offsetY = (height - outHeight) / 2.0f;
                break;
            // One scale taken from the width ratio; offsetY is half the extra height that scaling
            // adds, (480·1.389 − 480)/2 ≈ 93.3 in the example.
            case 1:
                scParamF = width / ((float)outWidth);
                scaleX = scParamF;
                scaleY = scParamF;
                offsetX = (width - outWidth) / 2.0f;

                offsetY = ((outHeight * scaleY) - outHeight) / 2.0f;
                break;
            // Same width-based scale as mode 1, but offsetY is height − outHeight·scale plus that
            // half excess, 500 − 666.7 + 93.3 ≈ −73.3 in the example.
            case 2:
                scParamF = width / ((float)outWidth);
                scaleX = scParamF;
                scaleY = scParamF;
                offsetX = (width - outWidth) / 2.0f;
                offsetY = height - outHeight * scaleY + ((outHeight * scaleY) - outHeight) / 2.0f;

                break;
            case 3:
                // scale both dimensions by the same factor, using the smaller of the two axis factors
                if (width == outWidth) {
                    scaleX = 1.0f;
                    offsetX = 0.0f;
                } else {
                    scaleX = (width / ((float) outWidth));
                    offsetX = (width - outWidth) / 2.0f;
                }
                if (height == outHeight) {
                    scaleY = 1.0f;
                    offsetY = 0.0f;
                } else {
                    scaleY = (height / ((float) outHeight));
                    offsetY = (height - outHeight) / 2.0f;
                }

                // In the example min(1.389, 1.042) = 1.042, so the offsets become 140·1.042 ≈
                // 145.8 and 10·1.042 ≈ 10.4.
                scParamF = Math.min(scaleX, scaleY);
                scaleX = scParamF;
                scaleY = scParamF;

                offsetY *= scParamF;
                offsetX *= scParamF;
                break;
            // Mode 1 mirrored onto the height ratio: scale 500/480 ≈ 1.042, offsetY 10, offsetX
            // (720·1.042 − 720)/2 = 15 in the example.
            case 4:
                scParamF = height / ((float)outHeight);
                scaleX = scParamF;
                scaleY = scParamF;
                offsetY = (height - outHeight) / 2.0f;
                offsetX = (((outWidth * scaleX) - outWidth)) / 2.0f;

                break;
            // Mode 2 mirrored onto the x axis: offsetX = 1000 − 750 + 15 = 265 in the example.
            case 5:
                scParamF = height / ((float)outHeight);
                scaleX = scParamF;
                scaleY = scParamF;
                offsetY = (height - outHeight) / 2.0f;
                offsetX = width - outWidth * scaleX + ((outWidth * scaleX) - outWidth) / 2.0f;

                break;
            // Takes the larger axis ratio, counting an exact axis match as 1, and keeps unscaled
            // centering offsets: scale 1.389 with offsets 140 and 10 in the example.
            case 6:
                scParamF = Math.max(
                        width != outWidth ? width / ((float) outWidth) : 1.0f,
                        height != outHeight ? height / ((float) outHeight) : 1.0f);
                scaleX = scParamF;
                scaleY = scParamF;
                offsetX = (width - outWidth) / 2.0f;
                offsetY = (height - outHeight) / 2.0f;
                break;
            // An unknown mode keeps the identity mapping but still stores the target size and
            // returns true.
            default:
                break;
        }

        targetWidth = outWidth;
        targetHeight = outHeight;

        return true;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }
}
