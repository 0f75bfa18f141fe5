package app.input;

import java.util.List;

/**
 * Same shape as ChartDatasetsListener but a distinct type, so neither can stand in for the other.
 */
public interface ChartDatasetsListener2 {
    void onWeatherDataChanged(List entries);
}
