package de.brilevel.simdashboard.api;

import B3.f_2;
import B3.t_2;

import z3.b_2;

public interface MapInfoAPIClient {
    /**
     * autoAssign is sent as "auto", and currentVersion as "version".
     */
    @f_2("mapinfo")
    b_2<MapInfoUpdate> getMaps(@t_2("api") int apiLevel, @t_2("app") int platform, @t_2("auto") boolean autoAssign, @t_2("version") int currentVersion);
}
