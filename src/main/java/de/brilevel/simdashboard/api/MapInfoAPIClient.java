/*
 * Retrofit GET to mapinfo that sends the API level, platform, auto-assign flag and the caller's
 * current version as query parameters.
 */
package de.brilevel.simdashboard.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface MapInfoAPIClient {
    @GET("mapinfo")
    Call<MapInfoUpdate> getMaps(@Query("api") int apiLevel, @Query("app") int platform, @Query("auto") boolean autoAssign, @Query("version") int currentVersion);
}
