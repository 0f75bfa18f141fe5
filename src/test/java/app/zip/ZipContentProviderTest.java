/*
 * Registers a map content provider whose archive lookup points into a temporary folder, writes a
 * small zip there and reads entries back through content URIs. A URI names the archive first and
 * then the path inside it, percent-decoded. A missing .png gets the archive's empty tile. Each
 * read waits for the provider's pump threads before reading the descriptor.
 */
package app.zip;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import de.brilevel.simdashboard.util.DesignHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A map provider serves entries of a zip archive, and the empty tile for a tile the archive lacks.
 * The native decrypt library is not on the machine: the shadow passes the bytes through, so the
 * test archive holds plain entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ZipContentProviderTest.ShadowDesignHelper.class,
        instrumentedPackages = "de.brilevel.simdashboard.util")
public class ZipContentProviderTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Implements(DesignHelper.class)
    public static class ShadowDesignHelper {
        /**
         * The empty static initializer replaces the real one, so loading DesignHelper runs
         * nothing.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected byte[] decrypt(byte[] data, int offset) {
            return data;
        }
    }

    public static class MapProvider extends MapZipContentProvider {
        /**
         * The field is static because Robolectric constructs the provider, so the test sets root
         * before registering it.
         */
        static File root;

        @Override
        public String resolveArchivePath(Context context, String slug) {
            // The slug, 5_map.obb in these URIs, resolves to a file inside root.
            return new File(root, slug).getPath();
        }

        @Override
        public String resolveEmptyTile(String tileName) {
            // Any .png name falls back to the archive's tiles/empty.png, and other names get "".
            return tileName != null && tileName.endsWith(".png") ? "tiles/empty.png" : "";
        }
    }

    private static String read(ContentResolver resolver, String uri) throws Exception {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(Uri.parse(uri), "r")) {
            // The host's pipe does not block its reader, so the pump has to finish first.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof ZipContentProvider.DecryptPumpThread) {
                    // The join has no timeout, so a pump that never ends hangs the test.
                    thread.join();
                }
            }
            try (InputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    @Test
    public void servesAFileFromAZipAndTheEmptyTileForAMissingOne() throws Exception {
        // Set before setupContentProvider, because the provider resolves archives through it.
        MapProvider.root = folder.getRoot();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(folder.newFile("5_map.obb")))) {
            zip.putNextEntry(new ZipEntry("index.html"));
            zip.write("<html>map</html>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("tiles/empty.png"));
            zip.write("EMPTY".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("tiles/a b.png"));
            zip.write("SPACE".getBytes(StandardCharsets.UTF_8));
        }
        // This authority must match the one in the URIs below.
        Robolectric.setupContentProvider(MapProvider.class, "de.brilevel.simdashboard.mapfile");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        assertEquals("<html>map</html>", read(resolver, "content://de.brilevel.simdashboard.mapfile/5_map.obb/index.html"));
        // tiles/3/1/2.png is not in the archive, so the empty tile's bytes come back.
        assertEquals("EMPTY", read(resolver, "content://de.brilevel.simdashboard.mapfile/5_map.obb/tiles/3/1/2.png"));
        // a name with a space comes percent-encoded
        assertEquals("SPACE", read(resolver, "content://de.brilevel.simdashboard.mapfile/5_map.obb/tiles/a%20b.png"));
        // x y.png is still missing after decoding, so the empty tile is served.
        assertEquals("EMPTY", read(resolver, "content://de.brilevel.simdashboard.mapfile/5_map.obb/tiles/x%20y.png"));
    }
}
