/*
 * Checks runtime permissions from a Fragment and tells the user which ones were denied.
 * requestMultiplePermissionsIfNeeded asks the system only for the permissions not yet granted. The
 * system answers later through the fragment's permission callback. There, checkPermissionsResult
 * turns the grant results into a single verdict and an error alert, whose lines come from
 * getPermissionDescription.
 */
package com.obledor.android.ebankitdemo.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    public static final int PERMISSION_REQUEST_CODE = 55;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 5;

    /**
     * Only the ungranted permissions are requested. For example, with {CAMERA,
     * ACCESS_FINE_LOCATION} where only the camera is granted, just ACCESS_FINE_LOCATION is
     * requested and false is returned.
     */
    public static boolean requestMultiplePermissionsIfNeeded(Fragment fragment, String[] permissions, int requestCode) {
        List<Integer> permissionsToRequestIds = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The fragment must be attached, because its activity supplies the context for the
            // check.
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequestIds.add(i);
            }
        }

        if (permissionsToRequestIds.isEmpty()) {
            return true;
        } else {
            String[] permissionsToRequest = new String[permissionsToRequestIds.size()];
            for (int i = 0; i < permissionsToRequest.length; i++) {
                permissionsToRequest[i] = permissions[permissionsToRequestIds.get(i)];
            }
            fragment.requestPermissions(permissionsToRequest, requestCode);
        }
        // False means a request is now in flight, not that it was denied; the outcome arrives with
        // requestCode.
        return false;
    }

    /**
     * grantResults must be parallel to permissions and at least as long. Empty arrays return true
     * and show no alert.
     */
    public static boolean checkPermissionsResult(Context context, String[] permissions, int[] grantResults, FragmentManager busNotifier) {
        boolean result = true;
        String content = context.getString(R.string.error_permissions_missing);
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Each denied permission adds one line. Denying CAMERA and ACCESS_COARSE_LOCATION
                // gives the missing-permissions text, then the camera line, then the location
                // line.
                content += "\n" + getPermissionDescription(context, permissions[i]);
                result = false;
            }
        }
        if (!result) {
            EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(content)).show(busNotifier, EbkTopAlertView.TAG);
        }
        return result;
    }

    public static String getPermissionDescription(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return context.getString(R.string.error_permissions_write_external_storage);
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return context.getString(R.string.error_permissions_location);
            case Manifest.permission.CAMERA:
                return context.getString(R.string.error_permissions_camera);
            // Permissions not listed here give an empty string, which still adds an empty line to
            // the alert.
            default:
                return "";
        }
    }

}
