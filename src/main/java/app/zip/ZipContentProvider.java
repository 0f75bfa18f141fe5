/*
 * Serves entries of a zip archive through a read-only content provider, where the first URI path
 * segment picks the archive and the rest names the entry. openArchive turns that segment into a
 * file path through the subclass's resolveArchivePath and keeps one ZipFile open across calls,
 * reusing it while the path matches and the file exists; releaseArchive closes it. openFile
 * returns the read end of a pipe that a DecryptPumpThread fills by passing the entry bytes through
 * DesignHelper.decrypt. query answers one row from whichever archive is currently open and never
 * opens one itself; insert, update and delete throw.
 */
package app.zip;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import de.brilevel.simdashboard.util.DesignHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class ZipContentProvider extends ContentProvider  {

    /**
     * True only while archive holds a ZipFile opened by openArchive.
     */
    private boolean archiveOpen = false;
    private ZipFile archive;

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new RuntimeException("Operation not supported");
    }

    @Override
    public String getType(Uri uri) {
        // The extension is taken from the whole URI string, so ".../pack/img/a.png" yields "png"
        // and then a MIME type such as "image/png".
        final String type = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (type != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        }
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        throw new RuntimeException("Operation not supported");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Its result is ignored; the archive null check below decides whether a stream is served.
        openArchive(uri);
        try {
            // pfds[0] is the read end returned to the caller; pfds[1] goes to the pump thread,
            // which closes it when done.
            final ParcelFileDescriptor[] pfds = ParcelFileDescriptor.createPipe();
            final String file = normalizePath(uri);

            if (archive != null) {
                // The entry is looked up by its normalized name alone.
                InputStream stream = archive.getInputStream(new ZipEntry(file));
                OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pfds[1]);
                DecryptPumpThread pumpThread = new DecryptPumpThread(stream, out);
                pumpThread.start();
                // The caller reads while the thread writes, so this returns before the copy has
                // finished.
                return pfds[0];
            }
        } catch (IOException e) {
        }

        // Reached when no archive is open, or when creating the pipe or stream throws an
        // IOException.
        throw new FileNotFoundException("Could not open pipe for: " + uri.toString());
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection == null) {
            // A null projection asks for display name and size only.
            projection = DEFAULT_PROJECTION;
        }

        final String[] cols = new String[projection.length];
        final Object[] values = new Object[projection.length];

        final String entryname = normalizePath(uri);
        // Read from the field as is, so a query before any openFile reports size -1 and _exists 0.
        // Otherwise it reports on whichever archive the last openFile left open.
        final ZipFile zip = archive;

        int idx = 0;
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                cols[idx] = "_display_name";
                // The display name is always reported as an empty string.
                values[idx++] = "";
            } else if("_exists".equals(column)) {
                cols[idx] = "_exists";
                boolean exists = false;
                if(zip != null && !TextUtils.isEmpty(entryname)) {
                    //check entry based
                    ZipEntry entry = zip.getEntry(entryname);
                    exists = entry != null;
                    //grab and close stream
                    if(!exists) {
                        InputStream stream = null;
                        try {
                            stream = zip.getInputStream(new ZipEntry(entryname));
                            exists = stream != null;
                        } catch (IOException e) {
                        } finally {
                            if(stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                }
                            }
                        }

                    }
                }
                else {
                    exists = false;
                }
                // Reported as the integer 1 or 0.
                values[idx++] = exists?1:0;
            } else if (OpenableColumns.SIZE.equals(column)) {
                cols[idx] = "_size";
                boolean sizeAvail = false;
                if(zip != null && !TextUtils.isEmpty(entryname)) {
                    //check entry based
                    ZipEntry entry = zip.getEntry(entryname);
                    // A missing entry, or a size of zero or less (-1 when unknown), falls back to
                    // stream.available().
                    sizeAvail = entry != null && entry.getSize() > 0;
                    if(sizeAvail) {
                        values[idx++] = entry.getSize();
                    }
                    //grab and close stream
                    if(!sizeAvail) {
                        InputStream stream = null;
                        try {
                            stream = zip.getInputStream(new ZipEntry(entryname));
                            if (stream != null) {
                                values[idx++] = stream.available();
                            } else {
                                // -1 stands for a size that could not be obtained.
                                values[idx++] = -1;
                            }
                        } catch (IOException e) {
                            values[idx++] = -1;
                        } finally {
                            if(stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
                else {
                    values[idx++] = -1;
                }

            }
            else {
                // Unknown columns keep their name with a null value.
                cols[idx] = column;
                values[idx++] = null;
            }
        }
        final MatrixCursor c = new MatrixCursor(cols, 1);
        c.addRow(values);
        return c;

    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new RuntimeException("Operation not supported");
    }

    private static final String[] DEFAULT_PROJECTION = new String[] {
            OpenableColumns.DISPLAY_NAME,
            OpenableColumns.SIZE
    };

    public abstract String resolveArchivePath(Context ctx, String authority);

    private boolean openArchive(Uri from) {
        try {
            // Takes index 0 of the path segments, e.g. "pack1" in "/pack1/img/a.png"; an empty
            // path throws, and the outer catch returns false.
            String authority = from.getPathSegments().get(0);
            // Segments that are empty, contain a separator, or equal "." or ".." are refused, and
            // the archive fields are cleared before any path is resolved.
            if (authority == null || authority.isEmpty()
                    || authority.indexOf('/') >= 0 || authority.indexOf('\\') >= 0
                    || ".".equals(authority) || "..".equals(authority)) {
                archive = null;
                archiveOpen = false;
                return false;
            }
            String archivePath = resolveArchivePath(getContext(), authority);

            //already open. return
            if(archiveOpen && archive != null && archivePath.equals(archive.getName())) {
                try {
                    File test = new File(archivePath);
                    if(test.exists()) {
                        return true;
                    }
                }
                catch (Exception e) { }
            }

            try {
                // Both fields are cleared first, so a failed open leaves no archive marked open.
                archive = null;
                archiveOpen = false;
                archive = new ZipFile(archivePath);
                archiveOpen = true;
                return true;
            } catch (IOException e) {
                //error - delete the unreadable archive file
                try {
                    new File(archivePath).delete();
                }
                catch (Exception ignore) { }

                // After a failed open, the method returns false and archive stays null.
                e.printStackTrace();
            }
        }
        catch (Exception ignore) {
            return false;
        }

        return false;
    }

    /**
     * Closes the open archive when it is the file at path, or any archive for a null path, so that
     * the file can be replaced or deleted. The next request opens it again.
     */
    protected synchronized void releaseArchive(String path) {
        if (archive != null && (path == null || path.equals(archive.getName()))) {
            try {
                archive.close();
            } catch (IOException ignore) {
            }
            archive = null;
            archiveOpen = false;
        }
    }

    // Strips the leading "/" or "./" and the first path segment.
    protected String normalizePath(Uri uri) {
        if(uri == null) {
            return "";
        }
        String path = uri.getPath();
        if(path == null) {
            return "";
        }
        if(path.startsWith("/")) {
            path = path.substring(1);
        }
        else if(path.startsWith("./")) {
            path = path.substring(2);
        }
        int idx = path.indexOf('/');
        // Examples: "/pack1/img/a.png" gives "img/a.png"; "pack1" without a slash comes back
        // whole; "pack1/" comes back unchanged because nothing follows the slash.
        return (idx+1 < path.length())?path.substring(idx+1):path;
    }


    /**
     * Copies one entry stream into the pipe's write end on its own thread, 2048 bytes at a time.
     */
    static class DecryptPumpThread extends Thread {
        InputStream in;
        OutputStream out;

        DecryptPumpThread(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
        }

        @Override
        public void run() {
            try {
                if (in != null) {
                    byte[] buf = new byte[2048];
                    int len;
                    // Running total of bytes already read, passed to decrypt with each chunk.
                    int off = 0;

                    DesignHelper helper = new DesignHelper();
                    // The loop stops when read returns 0 or -1.
                    while ((len = in.read(buf)) > 0) {

                        //decrypt
                        byte[] decrypt = helper.decrypt(buf, off);
                        off += len;

                        // Only the first len bytes of the decrypted array are written.
                        out.write(decrypt, 0, len);
                    }
                    out.flush();
                }
            } catch (IOException e) {
            }
            catch (NullPointerException e) {
            }
            finally {
                // Runs on errors as well; closing out closes the pipe's write end, which the
                // reader sees as end of stream.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    // Ignore
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

    }

}
