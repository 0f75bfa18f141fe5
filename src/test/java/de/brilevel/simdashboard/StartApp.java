package de.brilevel.simdashboard;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Menu;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import app.zip.ZipContentProviderTest;

import de.brilevel.simdashboard.model.ButtonCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: runs the app as its host does. Robolectric creates the Application named in the manifest,
 * the manifest's content providers are created and its launcher activity is taken to resumed. For the online
 * screens the host gives what a device has: Retrofit's Android platform (the API clients' answers come on the
 * main looper), pipes that hold their reader (DevicePipe) and, where the design files' native decryption has
 * no library here, their bytes as stored (the API stand-in stores them plain; ShadowDesignHelper);
 * -Dsimdashboard.api.url points the clients at the API stand-in. An activity that the app starts (the intro
 * wizard on a first start) is run and left with back, as a host does; then the game -Dstart.game (default 75,
 * F1 23; 0 for none) is picked in the drawer, as a user picks it. The main looper runs for -Dstart.seconds (default 30) so that telemetry
 * sent from this machine to the app's UDP ports is received and shown. Then a PNG of the window is written
 * to -Dstart.png (default target/start.png).
 * Not part of the normal test run (excluded in app.xml); run it with
 * mvn test -Dtest=StartApp -Dstart.seconds=30 -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = {ZipContentProviderTest.ShadowDesignHelper.class, StartApp.DevicePipe.class},
        instrumentedPackages = "de.brilevel.simdashboard.util")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A device's pipe holds its reader until the writer has written or closed it; Robolectric's pipe is a file that
     * reads as ended where the writer has not written yet. The host gives the app a pipe of this machine (a FIFO),
     * so what the zip content providers pump into it is read whole.
     */
    @Implements(ParcelFileDescriptor.class)
    public static class DevicePipe extends ShadowParcelFileDescriptor {
        @Implementation
        protected static ParcelFileDescriptor[] createPipe() throws IOException {
            File fifo = File.createTempFile("pipe", null);
            fifo.delete();
            try {
                if (new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor() != 0) {
                    throw new IOException("no pipe " + fifo);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // the writer's end first: a FIFO opened for reading waits for a writer
            ParcelFileDescriptor write = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
            ParcelFileDescriptor read = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY);
            fifo.delete();
            return new ParcelFileDescriptor[]{read, write};
        }
    }

    /**
     * Retrofit hands its callbacks to the main looper on Android, which it tells by the VM name; under Robolectric
     * the VM is a JVM's, so the host sets Retrofit's Android platform as a device has it. Returns the platform replaced.
     */
    public static Object retrofitPlatform(Object platform) throws Exception {
        java.lang.reflect.Field field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Object old = unsafe.getObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field));
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), platform);
        return old;
    }

    public static Object androidRetrofit() throws Exception {
        java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return retrofitPlatform(android.newInstance());
    }

    @Test
    public void start() throws Exception {
        androidRetrofit();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertNotNull("no launcher activity in the manifest", found.isEmpty() ? null : found.get(0));
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // The host's external storage is mounted, as on a device (the map download asks for it).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The host creates the content providers of the manifest, which Robolectric leaves to the test.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        ActivityController<? extends Activity> main = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = main.get();
        System.out.println("started " + RuntimeEnvironment.getApplication().getClass().getName() + ", " + launcher.getName() + " resumed");

        // Robolectric opens no activity that the app starts (a first start asks for the intro wizard):
        // the start runs it as a host does, and comes back when the user leaves it with back.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            main.pause();
            ActivityController<? extends Activity> started = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            main.stop();
            System.out.println("started " + next.getComponent().getClassName() + ", left with back");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            started.get().onBackPressed();
            started.pause();
            main.restart().resume();
            started.stop().destroy();
        }

        // The game picked in the drawer, as a user picks it (0: stay on the screen the app shows).
        int game = Integer.getInteger("start.game", 75);
        Menu drawer = ((NavigationView) activity.findViewById(2131296967)).getMenu();
        if (game > 0 && drawer.findItem(ButtonCodes.getMenuId(game)) != null) {
            ((NavigationView.OnNavigationItemSelectedListener) activity).onNavigationItemSelected(drawer.findItem(ButtonCodes.getMenuId(game)));
            System.out.println("game " + game + " picked in the drawer");
        }

        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 30L);
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png);
    }
}
