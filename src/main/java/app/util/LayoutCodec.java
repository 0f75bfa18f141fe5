/*
 * Converts dashboard layouts to and from a shareable text form and draws that text as a QR code
 * image. serializeLayout loads a layout's widgets from SimDataSource, turns each one into a small
 * JSON object with widgetToJson, wraps them with version, game and display-size keys, and
 * optionally gzips and Base64-encodes the result with compress. parseLayout reverses this:
 * decompress, read the header keys, then buildWidgetMap rebuilds a DashboardLayout from the "map"
 * array. createQrCode and matrixToBitmap render the text with ZXing, and createLabeledQrBitmap
 * adds a side image, title, game name band and logo. All state is in method locals except the
 * fixed list of excluded view types.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import androidx.core.util.Pair;

import de.brilevel.simdashboard.R;
import de.brilevel.simdashboard.api.objects.WidgetObject;
import de.brilevel.simdashboard.model.DashboardLayout;
import de.brilevel.simdashboard.model.LayoutInfo;
import de.brilevel.simdashboard.model.SimDataSource;

import app.io.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the raw List and the unchecked cast over the layout's entries rely on the
 * warning suppression here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class LayoutCodec {
    // view types that are left out of serialized layouts
    private static List ignoredViewTypes = Arrays.asList(324, 334);

    // Gzips the UTF-8 bytes of input and Base64-encodes them; returns "" if writing fails. Closing
    // gzout inside the try writes the gzip trailer, so it must happen before toByteArray or the
    // output would be truncated. The quiet closes below are reached only on the failure path.
    public static String compress(String input) {

        ByteArrayOutputStream bout = null;
        GZIPOutputStream gzout = null;
        try {
            bout = new ByteArrayOutputStream();
            gzout = new GZIPOutputStream(bout);

            gzout.write(input.getBytes(StandardCharsets.UTF_8));
            gzout.close();

            return Base64.encodeToString(bout.toByteArray(), Base64.DEFAULT);

        } catch (IOException ignored) {
        }
        IoUtils.closeOutputQuietly(bout);
        IoUtils.closeOutputQuietly(gzout);
        return "";
    }

    // Returns null if QR encoding fails, and the plain QR bitmap when sideImage is null. The
    // passed-in logo is only drawn, not recycled. sideImage may be recycled here when a scaled
    // copy replaces it, so callers should not reuse it.
    public static Bitmap createLabeledQrBitmap(Context context, String text, int size, int color, int background, String gameName, Bitmap logo, Bitmap sideImage) {
        Bitmap result = null;

        try {
            result = createQrCode(text, size, color, background, logo);
        } catch (WriterException ignored) {
        }

        if (result == null)
            return null;

        if (sideImage != null) {

            // The side image is scaled to the QR height while keeping its aspect ratio; for
            // example a 200x400 image with size 300 becomes 150 wide.
            boolean needScale = size != sideImage.getHeight();
            int sideImageWidth = sideImage.getWidth();

            if (needScale)
                sideImageWidth = (int) (sideImage.getWidth() * (float) size / sideImage.getHeight());

            Bitmap toSide = sideImage;
            if (needScale && sideImageWidth > 0 && size > 0) {
                toSide = Bitmap.createScaledBitmap(sideImage, sideImageWidth, size, true);
                if (toSide != sideImage)
                    sideImage.recycle();
            }

            // The side image sits at the left and the QR code sits to its right, so the canvas is
            // their combined width and the QR height.
            Bitmap bmOverlay = Bitmap.createBitmap(sideImageWidth + size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(toSide, 0, 0, null);
            canvas.drawBitmap(result, sideImageWidth, 0, null);

            Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
            titlePaint.setColor(Color.BLACK);
            // Title text is 4.5% of the QR size and is centred horizontally under the QR part,
            // with its baseline 5% above the bottom edge.
            titlePaint.setTextSize(size * 0.045f);
            String titleText = context.getString(R.string.qr_title);

            float titleWidth = ViewGraphicsUtils.measureTextOffset(titleText, titlePaint);

            canvas.drawText(titleText, (int) (sideImageWidth + ((size - titleWidth) / 2f)), size - (size * 0.05f), titlePaint);

            if (!TextUtils.isEmpty(gameName)) {

                Paint rectPaint = new Paint();
                rectPaint.setStyle(Paint.Style.FILL);
                rectPaint.setColor(Color.argb(127, 0, 0, 0));

                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
                textPaint.setColor(Color.WHITE);

                // Bottom tenth of the side image gets a half-transparent black band for the game
                // name; with size 300 the band starts at y 270, the text size is 21 and the
                // baseline is at 292.
                int topHeight = (int) (0.9 * size);
                int textHeight = size - topHeight;

                textPaint.setTextSize(0.7f * textHeight);

                canvas.drawRect(0, topHeight, sideImageWidth, size, rectPaint);
                canvas.drawText(gameName, (int) (size * 0.05), (int) (size - (textHeight * 0.25f)), textPaint);
            }

            // Logo is squeezed into a square 20% of size, inset 5% from the top-left corner; for
            // size 300 that is 60 pixels at (15,15).
            int logoTopLeftBottomRight = (int) (size * 0.05);
            int logoSideLength = (int) (size * 0.2);

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inScaled = false;
            Bitmap simDashLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.simdashboard, opt);
            canvas.drawBitmap(simDashLogo, new Rect(0, 0, simDashLogo.getWidth(), simDashLogo.getHeight()),
                    new Rect(logoTopLeftBottomRight, logoTopLeftBottomRight, logoTopLeftBottomRight + logoSideLength, logoTopLeftBottomRight + logoSideLength), new Paint(Paint.FILTER_BITMAP_FLAG));
            simDashLogo.recycle();
            // Intermediate bitmaps are released once they are drawn into bmOverlay, which becomes
            // the only bitmap returned.
            if (needScale)
                toSide.recycle();
            result.recycle();
            result = bmOverlay;
        }
        return result;
    }

    // Same as serializeLayout with compression on, giving the Base64 gzip text used for sharing.
    public static String serializeCompressedLayout(Context context, boolean external, int gameId, LayoutInfo layoutInfo) {
        return serializeLayout(context, external, gameId, layoutInfo, true);
    }

    // Returns "" when there is no layout info, its column count is zero, or no widgets can be
    // loaded.
    public static String serializeLayout(Context context, boolean external, int gameId, LayoutInfo layoutInfo, boolean compress) {
        if (layoutInfo == null || layoutInfo.getColumn() == 0)
            return "";

        DashboardLayout widgets = SimDataSource.getInstance(context).loadLayoutWithWidgets(layoutInfo.getLayoutId(), external);
        if (widgets == null) return "";
        // The row count from layoutInfo is the grid unit passed to widgetToJson, which splits
        // every pixel offset by it.
        int columns = layoutInfo.getRow();
        Pair<Integer, Integer> dispSize = layoutInfo.getSize();

        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        for (Map.Entry<Integer, DashboardLayout.LayoutElement> entry : (java.util.Set<Map.Entry<Integer, DashboardLayout.LayoutElement>>) widgets.getEntries()) {
            try {
                // Entries with a null value or an excluded view type are skipped, and a JSON error
                // drops only that one widget.
                if (entry.getValue() != null && !ignoredViewTypes.contains(entry.getValue().getViewType())) {
                    JSONObject wo = LayoutCodec.widgetToJson(entry.getValue(), columns);
                    if (wo != null)
                        array.put(wo);
                }
            } catch (JSONException ignored) {
            }
        }

        try {
            // Header keys are "ver", "game", "size" as "WIDTHxHEIGHT" (left out when unknown) and
            // "map" for the widget array, the same keys parseLayout reads.
            json.put("ver", 100);
            json.put("game", gameId);

            if (dispSize != null)
                json.put("size", dispSize.first + "x" + dispSize.second);

            json.put("map", array);
        } catch (JSONException e) {
        }

        String layoutValue = json.toString();

        return compress ? compress(layoutValue) : layoutValue;
    }

    // Reads text produced by serializeCompressedLayout.
    public static DecodedLayout parseCompressedLayout(String layout) {
        return parseLayout(layout, true);
    }

    // Returns null for empty input, failed decompression, a missing "map" array or malformed JSON.
    // Missing "ver" gives -1 and a missing "game" gives 0.
    public static DecodedLayout parseLayout(String layout, boolean compressed) {
        try {

            if (TextUtils.isEmpty(layout))
                return null;
            String json;

            if (compressed) {
                json = decompress(layout);
            } else {
                json = layout;
            }

            if (json == null)
                return null;

            JSONObject jsonObject = new JSONObject(json);
            int version = jsonObject.has("ver") ? jsonObject.getInt("ver") : -1;
            int gameId = jsonObject.has("game") ? jsonObject.getInt("game") : 0;

            String dispSizeString = jsonObject.has("size") ? jsonObject.getString("size") : "0x0";
            Pair<Integer, Integer> dispSize = null;

            // Size rules: no "size" key gives "0x0" and so (0,0); "1920x1080" gives (1920,1080); a
            // non-numeric part such as "x5" gives (0,0); text without an "x", or "5x" which splits
            // into one part, leaves the size null.
            if (!TextUtils.isEmpty(dispSizeString) && dispSizeString.contains("x")) {
                String[] sizeSplit = dispSizeString.split("x");
                if (sizeSplit != null && sizeSplit.length == 2) {
                    try {
                        dispSize = new Pair<>(Integer.parseInt(sizeSplit[0]), Integer.parseInt(sizeSplit[1]));
                    } catch (NumberFormatException nfe) {
                        dispSize = new Pair<>(0, 0);
                    }

                }
            }

            JSONArray widgetArray = jsonObject.has("map") ? jsonObject.getJSONArray("map") : null;

            if (widgetArray != null) {
                DashboardLayout widgets = buildWidgetMap(widgetArray, dispSize);
                return new DecodedLayout(version, gameId, widgets, dispSize);
            }
        } catch (JSONException ex) {
            Log.e("QR", ex.toString());
        }
        return null;
    }

    // Returns null when the text is not valid Base64 (IllegalArgumentException) or not valid gzip
    // data (IOException); otherwise the decoded UTF-8 string.
    public static String decompress(String compressed) {

        String result = null;
        byte[] gzip = null;

        try {
            gzip = Base64.decode(compressed, Base64.DEFAULT);

            GZIPInputStream gzipInputStream = null;
            try {
                gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(gzip));
                result = IoUtils.readToString(gzipInputStream, "UTF-8");

            } catch (IOException e) {
            } finally {
                IoUtils.closeInputQuietly(gzipInputStream);
            }

        } catch (IllegalArgumentException ex) {
        }

        return result;
    }

    // Entries missing any of the required keys x, y, s, v, b or l are skipped without error. Kept
    // widgets get keys 1, 2, 3 and so on in array order, so skipped entries leave no gaps.
    private static DashboardLayout buildWidgetMap(JSONArray widgetArray, Pair<Integer, Integer> dispSize) throws JSONException {
        if (widgetArray == null) return null;
        DashboardLayout widgets = new DashboardLayout();
        int runningCount = 1;

        for (int i = 0; i < widgetArray.length(); i++) {
            JSONObject child = widgetArray.getJSONObject(i);
            if (!child.has("x") ||
                    !child.has("y") ||
                    !child.has("s") ||
                    !child.has("v") ||
                    !child.has("b") ||
                    !child.has("l"))
                continue;

            String customData = child.has("c") ? child.getString("c") : "";
            boolean additionalBackground = child.has("a") ? child.getBoolean("a") : false;

            int rotation = child.has("r") ? child.getInt("r") : 0;
            // Rotations of 360 or more reset to 0; negative values are kept as they are.
            if (rotation >= 360)
                rotation = 0;

            float xo = child.getInt("x");
            float yo = child.getInt("y");

            // fractional grid offsets, scaled by the grid of the stored display size
            if (dispSize != null)
            {
                DisplayGrid grid = new DisplayGrid(dispSize);
                int hCount = grid.getColumns();

                // The remainders "p" and "o" are divided by the column count of the stored display
                // size and added to the whole grid cell only when the fraction lies in (0,1]. For
                // example x 2 with p 3 and 10 columns gives 2.3, while p 15 with 10 columns is
                // ignored.
                if (hCount > 0) {
                    if (child.has("p")) {
                        float add = (float) (child.has("p") ? child.getInt("p") : 0) / hCount;
                        if (add > 0 && add <= 1)
                            xo += add;
                    }

                    if (child.has("o")) {
                        float add = (float) (child.has("o") ? child.getInt("o") : 0) / hCount;
                        if (add > 0 && add <= 1)
                            yo += add;
                    }
                }


            }

            DashboardLayout.LayoutElement newWidget = new DashboardLayout.LayoutElement(
                    child.getInt("l"),
                    child.getInt("v"),
                    child.getInt("s"),
                    xo,
                    yo,
                    customData,
                    child.getBoolean("b"),
                    additionalBackground);

            newWidget.setRotation(rotation);
            widgets.putEntry(runningCount, newWidget);

            runningCount++;
        }
        return widgets;
    }

    // Throws WriterException when ZXing cannot encode the text. With a middle image the highest
    // error correction level is requested so the code can still be read when the overlay hides
    // some modules.
    public static Bitmap createQrCode(String barcode, int size, int color, int background, Bitmap addToMiddle) throws WriterException {

        Map<EncodeHintType, Object> hints = new HashMap<>();

        if (addToMiddle != null)
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        BitMatrix bitMatrix = null;

        bitMatrix = new MultiFormatWriter().encode(barcode, BarcodeFormat.QR_CODE, size, size, hints);

        // Create bitmap of barcode
        Bitmap matrixBitmap = matrixToBitmap(bitMatrix, color, background);

        if (addToMiddle == null)
            return matrixBitmap;

        int height = matrixBitmap.getHeight();
        int width = matrixBitmap.getWidth();
        Bitmap.Config config = matrixBitmap.getConfig();
        if (config == null)
            config = Bitmap.Config.ARGB_8888;

        // A copy of the QR bitmap is needed because the one from matrixToBitmap may have a config
        // that is not suited to drawing on; the original is recycled once copied.
        Bitmap combined = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        canvas.drawBitmap(matrixBitmap, new Matrix(), null);
        matrixBitmap.recycle();

        // Draw overlay in the middle
        Bitmap bitmap = addToMiddle;
        // Integer division centres the overlay; an odd leftover pixel goes to the right and
        // bottom.
        canvas.drawBitmap(bitmap, (canvasWidth - bitmap.getWidth()) / 2, (canvasHeight - bitmap.getHeight()) / 2, null);

        return combined;
    }

    // Splits each pixel offset into a whole grid count and a remainder, for example offset 23 with
    // dispSize 10 gives "x" 2 and "p" 3. Remainders and rotation are written only when non-zero,
    // which buildWidgetMap handles by defaulting them.
    public static JSONObject widgetToJson(DashboardLayout.LayoutElement element, int dispSize) throws JSONException {

        JSONObject result = new JSONObject();
        int xOff = element.getXoffset();
        int yOff = element.getYoffset();

        result.put("x", xOff / dispSize);
        result.put("y", yOff / dispSize);

        int plusX = xOff % dispSize;
        if (plusX != 0)
            result.put("p", plusX);

        int plusY = yOff % dispSize;
        if (plusY != 0)
            result.put("o", plusY);

        result.put("s", element.getSize());
        result.put("v", element.getViewType());
        result.put("c", element.getCustomData());
        result.put("b", element.getIsBackground());
        result.put("l", element.getLayer());
        result.put("a", element.getIsAdditionalBackground());

        if (element.getRotation() != 0)
            result.put("r", element.getRotation());

        return result;
    }

    // Fills a WidgetObject with the same grid split as widgetToJson, with the remainders going to
    // xAdd and yAdd instead of "p" and "o".
    public static WidgetObject widgetToObject(DashboardLayout.LayoutElement element, int dispSize) {

        WidgetObject result = new WidgetObject();
        int xOff = element.getXoffset();
        int yOff = element.getYoffset();

        result.setX(xOff / dispSize);
        result.setY(yOff / dispSize);

        int plusX = xOff % dispSize;
        if (plusX != 0) result.setxAdd(plusX);

        int plusY = yOff % dispSize;
        if (plusY != 0) result.setyAdd(plusY);

        result.setSize(element.getSize());
        result.setViewType(element.getViewType());
        result.setCustomData(element.getCustomData());
        result.setBackground(element.getIsBackground());
        result.setLayer(element.getLayer());
        result.setAdditionalBackground(element.getIsAdditionalBackground());

        if (element.getRotation() != 0)
            result.setRotation(element.getRotation());

        return result;
    }

    // Fills one int array row by row and writes it with a single setPixels call. RGB_565 keeps no
    // alpha, so any transparency in color or background is lost.
    public static Bitmap matrixToBitmap(BitMatrix matrix, int color, int background) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        int[] allPixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                allPixels[offset + x] = matrix.get(x, y) ? color : background;
            }
        }
        bmp.setPixels(allPixels, 0, width, 0, 0, width, height);
        return bmp;
    }

    // Immutable result of parseLayout holding the version, game id, rebuilt widgets and display
    // size, which may be null when the size text could not be split.
    public static class DecodedLayout {

        private final int version;
        private final int game;
        private final DashboardLayout widgets;
        private final Pair<Integer, Integer> size;

        public DecodedLayout(int version, int game, DashboardLayout widgets, Pair<Integer, Integer> size) {
            this.version = version;
            this.game = game;
            this.widgets = widgets;
            this.size = size;
        }

        public int getGame() {
            return game;
        }

        public DashboardLayout getWidgets() {
            return widgets;
        }

        public Pair<Integer, Integer> getSize() {
            return size;
        }
    }
}
