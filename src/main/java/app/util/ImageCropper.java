package app.util;

import androidx.core.util.Pair;

/**
 * Like ImageScaler but without rounding or validation. Only one output side is derived, and the
 * other stays -1.
 */
public class ImageCropper {
    private float scaleX;
    private float scaleY;
    private float offsetX;
    private float offsetY;
    private float aspectRatio;
    private int targetWidth;
    private int targetHeight;

    public ImageCropper(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * A null size or side returns without touching any field, so the getters keep the last layout.
     * Nothing is checked on the aspect ratio or on sides below 1.
     */
    public void computeLayout(Pair<Integer, Integer> srcSize, int scaleType) {
        if (srcSize == null ||
                srcSize.first == null ||
                srcSize.second == null) {
            return;
        }

        float srcAspectRatio = DisplayGrid.aspectRatio(srcSize);
        scaleX = 1.0f;
        scaleY = 1.0f;
        offsetX = 0.0f;
        offsetY = 0.0f;
        // -1 marks the side that is not derived, and it is also what getTargetWidth or
        // getTargetHeight return for that side.
        int outWidth = -1; int outHeight = -1;

        if (srcAspectRatio > aspectRatio) {
            // source image is wider than our target, derive the target width from the source height
            outWidth = (int) (srcSize.second * aspectRatio);
        }
        else {
            // source image is slimmer than our target, derive the target height from the source width
            outHeight = (int) (srcSize.first / aspectRatio);
        }

        float scaledHeight;
        switch(scaleType) {
            // Example: aspect ratio 1 with a 1200x800 source that yields outWidth 800 gives scaleX
            // 1.5 and offsetX 200.
            case 0:
                // scale horizontally to the target width
                if (outWidth > 0) {
                    scaleX = srcSize.first / (float) outWidth;
                    offsetX = (srcSize.first - outWidth) / 2.0f;
                } else
                // scale vertically to the target height
                if (outHeight > 0) {
                    scaleY = srcSize.second / (float) outHeight;
                    offsetY = (srcSize.second - outHeight) / 2.0f;
                }
                break;
            case 1:
                if (outWidth > 0 && outWidth < srcSize.first) {
                    // scale to image width because we have to scale the width
                    scaleY = srcSize.first / (float) outWidth;
                    scaleX = scaleY;

                    offsetX = (srcSize.first - outWidth) / 2.0f;
                }

                // For the same example, scaledHeight is 800 * 1.5 = 1200 and offsetY is 200. When
                // outWidth is -1, scaleY stays 1, so offsetY is 0.
                scaledHeight = (outWidth / aspectRatio) * scaleY;

                offsetY = (scaledHeight - (outWidth / aspectRatio)) / 2.0f;
                break;
            case 2:
                if (outWidth > 0) {
                    if (outWidth < srcSize.first) {
                        // scale to image width because we have to scale the width
                        scaleY = srcSize.first / (float) outWidth;
                        scaleX = scaleY;

                        offsetX = (srcSize.first - outWidth) / 2.0f;
                    }

                    scaledHeight = (outWidth / aspectRatio) * scaleY;

                    // Negated version of the case 1 offset.
                    offsetY = -(scaledHeight - (outWidth / aspectRatio)) / 2.0f;
                } else if (outHeight > 0) {
                    if (outHeight < srcSize.second) {
                        // align to the bottom of the image
                        offsetY = srcSize.second - outHeight;
                    }
                }
                break;
            // Only moves the window; the scale stays 1.
            case 3:
                if (outWidth > 0 &&
                        srcSize.first > outWidth) {
                    // center horizontally
                    offsetX = (srcSize.first - outWidth) / 2.0f;
                } else
                if (outHeight > 0 &&
                        srcSize.second > outHeight) {
                    // center vertically
                    offsetY = (srcSize.second - outHeight) / 2.0f;
                }
                break;
            // Like case 1, but the axis comes from whichever side was derived, and the window is
            // centred without an extra offset.
            case 6:
                if (outWidth > 0) {
                    if (outWidth < srcSize.first) {
                        // scale to image width because we have to scale the width
                        scaleY = srcSize.first / (float) outWidth;
                        scaleX = scaleY;

                        offsetX = (srcSize.first - outWidth) / 2.0f;
                    }
                } else if (outHeight > 0 && outHeight < srcSize.second) {
                    // scale to image height because we have to scale the height
                    scaleY = srcSize.second / (float) outHeight;
                    scaleX = scaleY;

                    offsetY = (srcSize.second - outHeight) / 2.0f;
                }
                break;
            case 4:
                if (outHeight > 0 &&
                        outHeight < srcSize.second) {
                    // scale to image height because we have to scale the height
                    scaleY = srcSize.second / (float) outHeight;
                    scaleX = scaleY;
                    offsetY = (srcSize.second - outHeight) / 2.0f;

                    // Width of the output at this height, used to centre the scaled width. Case 5
                    // uses the negated value.
                    float scaledWidth = (outHeight * aspectRatio);
                    offsetX = ((scaledWidth * scaleX) - scaledWidth) / 2.0f;
                }
                break;
            case 5:
                // In the wider case only the offset changes, with no scaling.
                if (outWidth > 0 &&
                        outWidth < srcSize.first) {
                    // align to the right edge of the image
                    offsetX = srcSize.first - outWidth;
                } else
                if (outHeight > 0 &&
                        outHeight < srcSize.second) {
                    // scale to image height because we have to scale the height
                    scaleY = srcSize.second / (float) outHeight;
                    scaleX = scaleY;
                    offsetY = (srcSize.second - outHeight) / 2.0f;

                    float scaledWidth = (outHeight * aspectRatio);
                    offsetX = -((scaledWidth * scaleX) - scaledWidth) / 2.0f;
                }
                break;
        }

        // Stored even when scaleType matched no case, which leaves identity scale and zero
        // offsets.
        targetWidth = outWidth;
        targetHeight = outHeight;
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
