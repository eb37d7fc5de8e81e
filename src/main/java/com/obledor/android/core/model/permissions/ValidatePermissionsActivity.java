/*
 * This activity takes no touch input; it asks the user for the permissions that
 * ValidatePermissions hands it and reports the outcome to the static ValidatePermissions.listener
 * before it finishes. createPermissionsIntent packs the mandatory and full permission lists into
 * extras that onCreate reads. onCreate then either reports at once or requests the denied
 * permissions, and onRequestPermissionsResult handles the answer. A SharedPreferences file named
 * PermissionRequested records each permission that has been answered, and isPermanentlyDenied
 * combines that record with the system rationale flag.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.util.ArrayList;
import java.util.List;

public class ValidatePermissionsActivity extends Activity {

    public List<String> mandatoryPermissions;
    public String[] allPermissions;

    // True when the permission was already requested once and the system no longer shows a rationale
    public static boolean isPermanentlyDenied(String permissionName, boolean checkRationale) {
        SharedPreferences prefs = CoreApplicationClass.getInstance().getContext()
                .getSharedPreferences("PermissionRequested", Context.MODE_PRIVATE);

        // The flag is written only in onRequestPermissionsResult, so a permission never asked
        // through this activity is never counted as permanently denied; when the app context is
        // not an Activity the rationale stays false, and passing checkRationale as true always
        // yields false.
        boolean alreadyRequested = prefs.getBoolean(permissionName, false);
        boolean rationaleNeeded = false;
        if (CoreApplicationClass.getInstance().getContext() instanceof Activity) {
            rationaleNeeded = ((Activity) CoreApplicationClass.getInstance().getContext()).shouldShowRequestPermissionRationale(permissionName);
        }

        return alreadyRequested && !checkRationale && !rationaleNeeded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window never receives touch events, so it does not catch taps while it is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();

            if (extras != null) {

                ArrayList<String> mandatoryPermissionsArg;
                String[] allPermissionsArg;

                mandatoryPermissionsArg = extras.getStringArrayList("mandatoryPermissionsArg");
                allPermissionsArg = extras.getStringArray("allPermissionsArg");

                mandatoryPermissions = mandatoryPermissionsArg;
                allPermissions = allPermissionsArg;
            }
        }

        ArrayList<String> permissionRequestList = new ArrayList<>();
        ArrayList<String> permanentlyDeniedMandatoryPermissionList = new ArrayList<>();
        ArrayList<String> optionalPermissionList = new ArrayList<>();

        boolean hasPermanentlyDeniedMandatory = false;

        // Denied mandatory permissions are queued for the request even when permanently denied,
        // but the whole queue is dropped if any of them is; denied optional ones go to a separate
        // list.
        for (String permission : allPermissions) {
            if (!ValidatePermissions.permissionsAreAllowed(permission)) {
                if (mandatoryPermissions.contains(permission)) {
                    if (ValidatePermissionsActivity.isPermanentlyDenied(permission, false)) {
                        permanentlyDeniedMandatoryPermissionList.add(permission);
                        hasPermanentlyDeniedMandatory = true;
                    }
                    permissionRequestList.add(permission);
                } else {
                    optionalPermissionList.add(permission);
                }
            }
        }

        // The activity is finished and no remaining permissions are requested.
        if (hasPermanentlyDeniedMandatory) {
            ValidatePermissions.listener.userInvalidateMandatoryPermission(buildMandatoryMessage(permanentlyDeniedMandatoryPermissionList), permanentlyDeniedMandatoryPermissionList);
            this.finish();
            return;
        }

        // Optional permissions are appended after the mandatory ones, so mandatory names come
        // first in the single request.
        permissionRequestList.addAll(optionalPermissionList);

        if (permissionRequestList.size() > 0) {
            // Request code 0 is the only value onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, permissionRequestList.toArray(new String[0]), 0);
        } else {
            ValidatePermissions.listener.onPermissionsValid();
            this.finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Tracks the names already handled, so a permission listed twice is counted and saved only
        // once.
        ArrayList<String> alreadyPopulatedArgs = new ArrayList<>();

        if (ValidatePermissions.listener != null) {
            // An empty grantResults, which Android returns when the request is interrupted,
            // produces no callback, but the activity still finishes.
            if (requestCode == 0 && grantResults.length > 0) {
                ArrayList<String> deniedMandatoryPermissions = new ArrayList<>();
                ArrayList<String> permanentlyDeniedMandatoryPermissions = new ArrayList<>();
                boolean permissionsAreAllowed = true;

                for (int i = 0; i < grantResults.length; i++) {

                    if (!alreadyPopulatedArgs.contains(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // Denied optional permissions are saved as requested but never change
                            // the outcome.
                            if (mandatoryPermissions.contains(permissions[i])) {
                                // This check runs before the name is saved below, so a first-time
                                // denial is never permanent: denying CAMERA the first time finds
                                // the flag false and ends in onMandatoryPermissionDenied, while a
                                // later check with the flag true and no rationale counts it as
                                // permanent.
                                if (ValidatePermissionsActivity.isPermanentlyDenied(permissions[i], false)) {
                                    permanentlyDeniedMandatoryPermissions.add(permissions[i]);
                                }
                                deniedMandatoryPermissions.add(permissions[i]);
                                permissionsAreAllowed = false;
                            }
                        }

                        alreadyPopulatedArgs.add(permissions[i]);
                        String permissionName = permissions[i];
                        SharedPreferences prefs = CoreApplicationClass.getInstance().getContext().getSharedPreferences(
                                "PermissionRequested", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // Every answered permission, granted or denied, is marked as requested.
                        editor.putBoolean(permissionName, true);
                        editor.apply();
                    }
                }

                // The outcomes are tried in order: all mandatory granted, then any permanently
                // denied mandatory ones (only those are reported), then the remaining denied
                // mandatory ones.
                if (permissionsAreAllowed) {
                    ValidatePermissions.listener.onPermissionsValid();
                } else if (permanentlyDeniedMandatoryPermissions.size() != 0) {
                        ValidatePermissions.listener.userInvalidateMandatoryPermission(buildMandatoryMessage(permanentlyDeniedMandatoryPermissions), permanentlyDeniedMandatoryPermissions);
                } else {
                    ValidatePermissions.listener.onMandatoryPermissionDenied(buildMandatoryMessage(deniedMandatoryPermissions), deniedMandatoryPermissions);
                }
            }
        }
        this.finish();
    }

    public static Intent createPermissionsIntent(ArrayList<String> mandatoryPermissions, String[] allPermissions) {
        Intent intent = new Intent(CoreApplicationClass.getInstance().getContext(), ValidatePermissionsActivity.class);
        Bundle bundle = new Bundle();
        // These extra keys must match the ones read in onCreate.
        bundle.putStringArrayList("mandatoryPermissionsArg", mandatoryPermissions);
        bundle.putStringArray("allPermissionsArg", allPermissions);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static String buildMandatoryMessage(List<String> permissions) {
        String message = "Permissions:";
        for (String perm : permissions) {
            // Keeps the third dot-separated part, so each name needs at least three parts; for
            // example ["android.permission.CAMERA"] gives "Permissions: CAMERA  are mandatory",
            // with two spaces after the name.
            String newPerm = perm.split("\\.")[2];
            message = message.concat(String.format(" %s ", newPerm));
        }
        message = message.concat(" are mandatory");
        return message;
    }
}
