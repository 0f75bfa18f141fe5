/*
 * Shows an icon drawn from SVG path data supplied in preferences, falling back to defaultPath when
 * the data is missing, empty, unparsable or contains no usable path. The constructor sets the
 * parent's scale type, default scale, and active and intermediate colours. applyPreferences first
 * runs the parent's handling, then parses the path with SvgParserAlt on a 24x24 base and wraps
 * each tag as a black ColoredPath. It hands the resulting drawable to setVectorDrawable and
 * returns the parent's result.
 */
package de.brilevel.simdashboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import de.brilevel.simdashboard.util.svg.SvgInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtils;
import svg.SvgParserAlt;
import svg.VectorDrawableBuilder;

public abstract class VectorIconWidget extends LightIconWidget {

    private final SvgParserAlt svgParser = new SvgParserAlt();
    /**
     * Fallback path data. setDefaultPath replaces it, and the new value affects only later
     * applyPreferences calls.
     */
    protected String defaultPath = "M21,5V11.59L18,8.58L14,12.59L10,8.59L6,12.59L3,9.58V5A2,2 0 0,1 5,3H19A2,2 0 0,1 21,5M18,11.42L21,14.43V19A2,2 0 0,1 19,21H5A2,2 0 0,1 3,19V12.42L6,15.41L10,11.41L14,15.41";

    public VectorIconWidget(Context context) {
        super(context);

        init();
    }

    private void init() {
        scaleType = 1;
        defaultScale = 1;
        setActiveColor(Color.argb(255, 255, 0, 0));
        setIntermediateColor(Color.argb(255, 255, 221, 0));
    }

    @Override
    public boolean applyPreferences(String serializedPrefs) {
        // The parent's preferences are applied even if the JSON parse below fails, and its result
        // is what this method returns.
        boolean superSuccess = super.applyPreferences(serializedPrefs);
        if (serializedPrefs == null) return superSuccess;

        JSONObject jobj;
        try {
            jobj = JsonUtils.parseJsonObject(serializedPrefs);

            String svgData;
            if (jobj.has("widgetpref_path")) {
                svgData = jobj.getString("widgetpref_path");
                // no data => load fallback vector
                if (TextUtils.isEmpty(svgData)) {
                    // load fallback
                    svgData = defaultPath;
                }
            } else {
                svgData = defaultPath;
            }

            //Parse SVG data
            SvgInfo svgInfo;
            // If parsing throws, a 24x24 SvgInfo holding only defaultPath is used instead, and its
            // view box values are left as SvgInfo creates them.
            try {
                svgInfo = svgParser.parseSvg(svgData, 24f, 24f, defaultPath, true);
            } catch (Exception e) {
                svgInfo = new SvgInfo();
                svgInfo.setTags(Arrays.asList(defaultPath));
                svgInfo.setBaseWidth(24f);
                svgInfo.setBaseHeight(24f);
            }

            boolean hasPath = false;
            List<VectorDrawableBuilder.ColoredPath> coloredPaths = new ArrayList<>();
            // Null tags are skipped. hasPath becomes true once any tag yields non-empty path data.
            for (String p : (List<String>) svgInfo.getTags()) {
                if (p != null) {
                    VectorDrawableBuilder.ColoredPath cp = new VectorDrawableBuilder.ColoredPath(p, Color.BLACK);
                    coloredPaths.add(cp);

                    if (!hasPath && cp.pathData != null && cp.pathData.length > 0) hasPath = true;
                }
            }
            // If no tag yielded path data, the list is replaced by defaultPath alone, so the
            // drawable always gets at least one path.
            if (!hasPath) {
                coloredPaths.clear();
                coloredPaths.add(new VectorDrawableBuilder.ColoredPath(defaultPath, Color.BLACK));
            }

            // The base width and height are truncated to int for the drawable size, while the view
            // box values are passed unchanged.
            setVectorDrawable(VectorDrawableBuilder.createDrawable(getContext(),
                    (int) svgInfo.getBaseWidth(),
                    (int) svgInfo.getBaseHeight(),
                    svgInfo.getViewBoxX(),
                    svgInfo.getViewBoxY(),
                    svgInfo.getWidth(),
                    svgInfo.getHeight(),
                    coloredPaths
            ));
        } catch (JSONException e) {
        }

        return superSuccess;
    }

    public void setDefaultPath(String path) {
        this.defaultPath = path;
    }
}
