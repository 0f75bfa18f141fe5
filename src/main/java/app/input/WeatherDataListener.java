/*
 * Callback receiving changed weather entries as a raw, uncast List.
 */
package app.input;

import java.util.List;

public interface WeatherDataListener {
    void onWeatherDataChanged(List entries);
}
