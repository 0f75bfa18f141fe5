/*
 * Checks, requests and hands out runtime permission results. The request methods pass straight to
 * the fragment or activity. The caller then feeds the platform's result arguments into
 * onRequestPermissionsResult, which sorts each permission into a granted or denied list and offers
 * both lists to every receiver. Methods marked OnPermissionGranted run only when the whole request
 * was granted.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and hands the answer to the receivers' Callbacks and to their
 * methods marked with OnPermissionGranted.
 */
public final class PermissionHelper {

    public interface Callbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    private PermissionHelper() {
    }

    /** Whether every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        // With no permissions the loop never runs and the result is true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is the reason the app gives for them. */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        fragment.requestPermissions(perms, requestCode);
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /** Splits the answer into granted and denied permissions and tells each receiver. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
            Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no entry in grantResults counts as denied. For example,
            // permissions [A, B] with grantResults [GRANTED] gives granted [A] and denied [B]. If
            // both arrays are empty, nothing is sent to any receiver.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            // Receivers that do not implement Callbacks can still have their annotated methods
            // run.
            if (receiver instanceof Callbacks) {
                if (!granted.isEmpty()) {
                    ((Callbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((Callbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // The request must have at least one grant and no denial, so a partly granted request
            // runs no annotated method.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // The walk covers the receiver's class and each superclass below Object, so marked methods
        // declared in a parent class run too.
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                OnPermissionGranted mark = method.getAnnotation(OnPermissionGranted.class);
                // Marked methods that take parameters are skipped without any error.
                if (mark != null && mark.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        // An exception thrown inside the method arrives wrapped in
                        // InvocationTargetException and is rethrown unchecked. This stops the
                        // methods and receivers that have not run yet.
                        throw new IllegalStateException("Cannot run " + method, e);
                    }
                }
            }
        }
    }
}
