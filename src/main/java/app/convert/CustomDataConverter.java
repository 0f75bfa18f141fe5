package app.convert;

import app.util.JsonUtils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Brings the custom data of the vector icon widgets (view types 324 and 334) to the version-21
 * form: widgetpref_path held bare path data drawn on the 24x24 icon grid, and now holds an SVG
 * document, as the preset designs store it. SvgParserAlt fits bare path data to its bounds, so the
 * grid is written into the document's viewBox to keep old icons where they were.
 */
public class CustomDataConverter {

    /**
     * Returns the converted settings, or null when there is nothing to convert (no path, an empty
     * one or one that is already an SVG document). With calculateViewBox the viewBox is left out,
     * so the icon is fitted to the path's bounds.
     */
    public String convert(String customData, boolean calculateViewBox) throws JSONException {
        JSONObject settings = JsonUtils.parseJsonObject(customData);
        String path = settings.optString("widgetpref_path", "");
        if (TextUtils.isEmpty(path.trim()) || path.contains("<svg")) {
            return null;
        }
        String viewBox = calculateViewBox ? "" : " viewBox=\"0 0 24 24\"";
        settings.put("widgetpref_path", "<svg width=\"24\" height=\"24\"" + viewBox + ">\r\n<path d=\""
                + path.trim() + "\" />\r\n</svg>");
        return settings.toString();
    }
}
