/*
 * Fetches map info updates from the server on an AsyncTask background thread and hands the result
 * to a listener on the UI thread. Context and listener are held weakly, so a collected context
 * ends the load and a collected listener gets no callback. Any failure, including having no
 * network, reaches the listener as an unsuccessful load with an empty list.
 */
package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.net2.MapInfoClientFactory;
import retrofit2.Response;

import de.brilevel.simdashboard.api.MapInfoAPIClient;
import de.brilevel.simdashboard.api.MapInfoUpdate;
import de.brilevel.simdashboard.model.MapInfo;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MapInfoLoader extends AsyncTask {
    private static final String TAG = "B0";
    private WeakReference contextRef;
    private WeakReference listenerRef;

    public MapInfoLoader(Context context, LoadListener listener) {
        contextRef = new WeakReference(context);
        listenerRef = new WeakReference(listener);
    }

    /**
     * Params come in this order: game id, mod id, a flag where 1 means true, and a version. Fewer
     * than four params, or a collected context, returns null.
     */
    protected MapInfoUpdate loadMapInfos(Integer... params) {
        Context context;
        if (contextRef != null) {
            context = (Context) contextRef.get();
        } else {
            context = null;
        }

        if (context == null ||  params.length < 4) {
            return null;
        }

        int gameId = params[0];
        int modId = params[1];
        boolean empty = (params[2] == 1);
        int version = params[3];

        if (NetUtils.isNetworkConnected(context)) {
            MapInfoAPIClient client = MapInfoClientFactory.createMapInfoClient();
            try {
                // Runs the call synchronously, which is why this is called from doInBackground.
                Response response = client.getMaps(gameId, modId, empty, version).execute();
                if (response.isSuccessful()) {
                    MapInfoUpdate update = (MapInfoUpdate) response.body();
                    if (update != null && update.getMapInfos() != null) {
                        // Each map info recomputes its validity before the update is returned.
                        for (MapInfo mapInfo: update.getMapInfos()) {
                            mapInfo.updateIsValid();
                        }
                        return update;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (IOException e) {
                // Network errors are logged and end in null, like the other failures.
                Log.e(TAG, "Error getting map infos", e);
            }
        }

        return null;
    }

    protected void deliverResult(MapInfoUpdate mapInfoUpdate) {
        super.onPostExecute(mapInfoUpdate);
        LoadListener listener = null;
        if (listenerRef != null) {
            listener = (LoadListener) listenerRef.get();
        }
        if (listener == null) {
            return;
        }

        // Besides a successful HTTP response, the update's own success flag must be set.
        if (mapInfoUpdate != null && mapInfoUpdate.isSuccess()) {
            listener.onMapInfosLoaded(true, mapInfoUpdate.getOutdated(), mapInfoUpdate.getVersion(), mapInfoUpdate.getMapInfos());
        } else {
            listener.onMapInfosLoaded(false, false, 0, new ArrayList<>());
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMapInfos((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object mapInfoUpdate) {
        this.deliverResult((MapInfoUpdate) mapInfoUpdate);
    }

    @Override
    protected void onPreExecute() {
    }

    public static interface LoadListener {

        void onMapInfosLoaded(boolean success, boolean outdated, int version, List mapInfos);

    }
}
