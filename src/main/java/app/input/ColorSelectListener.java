/*
 * Single callback receiving laps as a raw List, so callers cast the elements.
 */
package app.input;

import java.util.List;

public interface ColorSelectListener {
    void onLapDataValuesChanged(List laps);
}
