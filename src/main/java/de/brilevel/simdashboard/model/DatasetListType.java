package de.brilevel.simdashboard.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<? extends ChartDataset> as a runtime Type for Gson.
 */
public final class DatasetListType extends TypeToken<List<? extends ChartDataset>> {
    DatasetListType() {
    }
}
