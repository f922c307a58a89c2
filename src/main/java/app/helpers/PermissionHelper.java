/*
 * Runs runtime permission requests through one static table of callbacks keyed by request code.
 * requestPermissions stores the callback under a new code, then either answers at once with an
 * all-granted result when every permission is already held, or asks the system. In that second
 * case the activity's permission-result handler must pass its arguments to
 * dispatchPermissionResult, which removes the callback, splits the permissions into granted and
 * denied lists and calls it once.
 */
package app.helpers;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionHelper {
    private static final SparseArray<PermissionResultCallback> callbacks = new SparseArray<>();
    /**
     * Incremented before use, so the first code handed out is 1001.
     */
    private static int requestCode = 1000;

    public interface PermissionResultCallback {
        void onPermissionResult(boolean isGranted, int requestCode, ArrayList<String> granted,
                                ArrayList<String> denied);
    }

    private static int nextRequestCode() {
        return ++requestCode;
    }

    private static boolean allEqual(int[] grantResults, int matchWith) {
        for (int result : grantResults) {
            if (result != matchWith) return false;
        }
        return true;
    }

    private static boolean hasPermissions(Activity activity, String[] permissions) {

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Codes with no stored callback are ignored; removing the callback first means a repeated
     * result for the same code does nothing.
     */
    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);

            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            // Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives granted [CAMERA],
            // denied [RECORD_AUDIO] and isGranted false.
            splitResults(permissions, grantResults, granted, denied);

            // An empty grantResults counts as not granted.
            boolean isGranted = grantResults.length > 0
                    && allEqual(grantResults, PackageManager.PERMISSION_GRANTED);
            callback.onPermissionResult(isGranted, requestCode, granted, denied);
        }
    }

    public static void requestPermissions(Activity activity,
                                          String[] permissions,
                                          PermissionHelper.PermissionResultCallback callback) {
        int requestCode = PermissionHelper.nextRequestCode();
        callbacks.put(requestCode, callback);

        // An empty permissions array counts as held, so the callback fires at once with an empty
        // result and isGranted false.
        if (hasPermissions(activity, permissions)) {
            int[] grantResult = new int[permissions.length];
            Arrays.fill(grantResult, PackageManager.PERMISSION_GRANTED);

            dispatchPermissionResult(requestCode, permissions, grantResult);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private static void splitResults(String[] permissions,
                                     int[] grantResults,
                                     final ArrayList<String> granted,
                                     final ArrayList<String> denied) {
        // On a null or length-mismatched permissions array both lists stay empty, while isGranted
        // is still judged from grantResults alone.
        if (permissions == null || permissions.length != grantResults.length) {
            return;
        }

        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
    }
}
