package app.track;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import de.brilevel.simdashboard.model.TrackMap;

/**
 * Draws a recorded track's outline into a bitmap for the track list, inset by the padding on every
 * side. The outline is the one TrackRecorder shows: the layered outline when the track has layers,
 * else the smoothed recorded line.
 */
public class TrackImageRenderer {

    /** Null when there is no track, no room inside the padding, or nothing recorded to draw. */
    public Bitmap render(Context context, TrackMap map, int width, int height, int padding) {
        float w = width - 2 * padding;
        float h = height - 2 * padding;
        if (map == null || w < 1 || h < 1) return null;
        Path outline = map.hasLayers() ? map.buildTrackOutline(context, w, h)
                : map.buildSmoothPath(context, w, h, TrackFiles.isLongTrack(map));
        if (outline.isEmpty()) return null;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(padding, padding);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, Math.min(w, h) / 40f));
        paint.setColor(Color.rgb(33, 150, 243));
        canvas.drawPath(outline, paint);
        return bitmap;
    }
}
