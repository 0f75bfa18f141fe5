/*
 * Reads and copies data for files and content URIs. copyFile streams one file into another, and
 * readBinary and readText turn a whole stream into a String. exists, getSize and the MIME helpers
 * ask the content resolver or the extension table. readUri ties these together: it opens a
 * descriptor for a URI, wraps it in a stream and passes that stream to readBinary or readText.
 * readBinary, readText and readUri return "" on failure, and getSize returns -1 when it cannot
 * find a size.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.webkit.MimeTypeMap;

import app.billing.BinaryCodec;
import app.billing.CodecException;
import app.io.IoUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public abstract class ContentUtils {
    /**
     * Copies in 1024-byte chunks until read signals end of stream; an IOException ends the copy
     * without being reported to the caller.
     */
    public static void copyFile(File source, File destination) {
        try {
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(destination);

            byte[] buf = new byte[1024];
            int len;

            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            in.close();
            out.close();
        } catch (IOException e) {

        }
    }

    /**
     * Reads the whole stream into memory, decodes it with BinaryCodec and builds the String with
     * the platform default charset; an IO or codec error gives "".
     */
    public static String readBinary(InputStream is) {
        String value = "";

        try {
            byte[] data = BinaryCodec.decode(IoUtils.toByteArray(is));
            value = new String(data);
        } catch (IOException | CodecException e) {

        }

        return value;
    }

    /**
     * Decodes as UTF-8 in 1024-char chunks until read returns -1; the stream is left open, so the
     * caller must close it, as readUri does.
     */
    public static String readText(InputStream is) {
        String value = "";

        try {
            StringBuilder sb = new StringBuilder();
            Reader in = new InputStreamReader(is, StandardCharsets.UTF_8);

            char[] buffer = new char[1024];
            int read = in.read(buffer);
            while (read > 0) {
                sb.append(buffer, 0, read);
                read = in.read(buffer);
            }

            value = sb.toString();
        } catch (IOException e) {
        }

        return value;
    }

    /**
     * Requests an "_exists" column and reports true only when the first row holds 1; a provider
     * without that column makes getColumnIndexOrThrow throw IllegalArgumentException, which yields
     * false.
     */
    public static boolean exists(Context context, Uri uri) {
        if (uri == null || context == null) {
            return false;
        }

        boolean exists = false;

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_exists"}, null, null, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow("_exists");

                cursor.moveToFirst();

                exists = cursor.getInt(columnIndex) == 1;
            }
        } catch (IllegalArgumentException ignored) {
        } finally {
            // Closed in finally so the cursor is released on both the normal path and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return exists;
    }

    /**
     * Returns the "_size" value of the first row, or -1 for a null argument, a null cursor or a
     * missing column.
     */
    public static long getSize(Context context, Uri uri) {
        if (uri == null || context == null) {
            return -1L;
        }

        long size = -1L;

        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow("_size");

                cursor.moveToFirst();

                size = cursor.getLong(columnIndex);
            }
        } catch (IllegalArgumentException e) {
            return -1L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return size;
    }

    /**
     * Content URIs get the type the provider reports; other schemes, such as file URIs, fall back
     * to a lookup by file extension.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType;

        if (uri.getScheme().equals("content")) {
            mimeType = context.getContentResolver().getType(uri);
        } else {
            mimeType = getMimeTypeFromUrl(context, uri.toString());
        }

        return mimeType;
    }

    /**
     * The extension is lowercased before the lookup, so "photo.PNG" resolves like "photo.png"; an
     * unknown or missing extension gives null.
     */
    public static String getMimeTypeFromUrl(Context context, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * The binary flag picks the decoder. A null context or descriptor, or any exception, gives "",
     * and exceptions are also written to the debug log.
     */
    public static String readUri(Context context, String uri, boolean binary) {
        try {
            if (context == null) {
                return "";
            }
            ParcelFileDescriptor pfdDesign = context.getContentResolver().openFileDescriptor(Uri.parse(uri), "");
            if (pfdDesign == null) {
                return "";
            }
            String content;
            try {
                FileDescriptor fdDesign = pfdDesign.getFileDescriptor();
                if (fdDesign == null) {
                    return "";
                }
                // Closed in the inner finally before the descriptor is closed in the outer one, so
                // both are released even when reading throws.
                FileInputStream isJson = null;
                try {
                    isJson = new FileInputStream(fdDesign);
                    content = binary ? ContentUtils.readBinary(isJson) : ContentUtils.readText(isJson);
                } finally {
                    if (isJson != null) {
                        isJson.close();
                    }
                }
            } finally {
                pfdDesign.close();
            }

            return content;
        } catch (Exception e) {
            Log.d("Test", e.toString());
            return "";
        }
    }
}
