package app.specs;

import androidx.core.util.Pair;

/** A widget spec whose light icon keeps a fixed aspect ratio (width, height). */
public interface AspectRatioSpec {
    Pair<Float, Float> getAspectRatio();
}
