package color;

import androidx.core.util.Pair;

/** A widget spec with a fixed item size, as width and height of its aspect ratio. */
public interface ColoredItemSpec {
    Pair<Float, Float> getItemValue();
}
