/*
 * Callback contract for dashboard updates, chart datasets and state changes of chart dataset list
 * rows.
 */
package app.fragments;

import de.brilevel.simdashboard.model.ChartDataset;

public interface DashboardListener {
    void onUpdate();

    void onChartDataset(ChartDataset dataset);

    void onStateChanged(ChartSettingsFragment.ChartDatasetsAdapter.ChartDatasetViewHolder viewHolder);

}
