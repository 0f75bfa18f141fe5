/*
 * Refers to a forecast source either directly by its WeatherForecastInfo or by name. The two
 * factories are the only way to create one, and isByName tells which of the two fields was set;
 * the other stays null.
 */
package de.brilevel.simdashboard.model;

import de.brilevel.simdashboard.data.WeatherForecastInfo;

public class SourceRef {
    private WeatherForecastInfo data;
    private String name;
    private boolean byName;

    private SourceRef() {
    }

    public static SourceRef ofData(WeatherForecastInfo data) {
        SourceRef out = new SourceRef();
        out.byName = false;
        out.data = data;
        return out;
    }

    public static SourceRef ofName(String name) {
        SourceRef out = new SourceRef();
        out.byName = true;
        out.name = name;
        return out;
    }

    public String getName() {
        return name;
    }

    public WeatherForecastInfo getData() {
        return data;
    }

    public boolean isByName() {
        return byName;
    }
}
