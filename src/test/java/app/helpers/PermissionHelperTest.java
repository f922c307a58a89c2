/*
 * Drives PermissionHelper through a Robolectric activity. A request finishes at once when every
 * permission is already held; otherwise it waits until dispatchPermissionResult delivers the
 * answer for the request code the activity recorded. Each callback is logged, so the tests can
 * count how often it fired and see how permissions were split into granted and denied.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * One entry per callback: whether all were granted, then the granted list, then the denied
     * list.
     */
    private final List<Object[]> calls = new ArrayList<>();

    private void request(Activity activity, String... permissions) {
        PermissionHelper.requestPermissions(activity, permissions,
                (isGranted, code, granted, denied) -> calls.add(new Object[]{isGranted, granted, denied}));
    }

    @Test
    public void everythingGrantedRunsTheCallbackAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        request(activity, Manifest.permission.READ_MEDIA_IMAGES);

        assertEquals(1, calls.size());
        assertTrue((Boolean) calls.get(0)[0]);
        // No system request was made, since the permission was already held.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aDispatchedResultSplitsGrantedAndDeniedAndFiresOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        request(activity, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // Nothing is held yet, so the callback waits for a result.
        assertTrue(calls.isEmpty());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        PermissionHelper.dispatchPermissionResult(asked.requestCode, asked.requestedPermissions, results);
        // Results pair with permissions by position, so notifications are granted and images
        // denied; the second dispatch with the same code must not fire the callback again.
        PermissionHelper.dispatchPermissionResult(asked.requestCode, asked.requestedPermissions, results);

        assertEquals(1, calls.size());
        assertFalse((Boolean) calls.get(0)[0]);
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), calls.get(0)[1]);
        assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES), calls.get(0)[2]);
    }

    @Test
    public void anInterruptedRequestWithNoResultsCountsAsDenied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        request(activity, Manifest.permission.READ_MEDIA_IMAGES);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Empty permission and result arrays, as delivered when a request is interrupted, must
        // still end the request with one denied callback.
        PermissionHelper.dispatchPermissionResult(asked.requestCode, new String[0], new int[0]);

        assertEquals(1, calls.size());
        assertFalse((Boolean) calls.get(0)[0]);
    }
}
