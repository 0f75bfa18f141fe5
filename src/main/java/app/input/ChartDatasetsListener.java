/*
 * Callback receiving chart datasets as a raw List, so elements need casts.
 */
package app.input;

import java.util.List;

public interface ChartDatasetsListener {
    void onChartDatasetsChanged(List datasets);
}
