/*
 * Checks runtime permissions before a feature runs and reports the outcome through a listener. A
 * Builder collects mandatory and optional permission names, and checkPermissions does all the work
 * in the ValidatePermissions constructor. That constructor checks the grants, then either calls
 * the listener directly or starts ValidatePermissionsActivity to ask the user. The listener is
 * kept in a static field that the activity reads later, so each new check replaces the listener of
 * the one before. Builder calls that change the lists must come before checkPermissions.
 */
package com.obledor.android.core.model.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValidatePermissions {

    private ArrayList<String> mandatoryPermissions = new ArrayList<>();
    /**
     * ValidatePermissionsActivity reads this field when it reports results, and every construction
     * overwrites it.
     */
    public static ValidatePermissionsListener listener;

    private ValidatePermissions(Builder builder) {
        mandatoryPermissions.addAll(builder.mandatoryPermissions);
        listener = builder.listener;
        // A null context means the builder was created while the app context was not an activity:
        // nobody can be asked then, so the mandatory permissions alone decide.
        if (builder.context != null) {

            ArrayList<String> deniedPermissions = new ArrayList<>();
            ArrayList<String> permanentlyDeniedMandatoryPermissions = new ArrayList<>();
            boolean permissionsAreAllowed = true;

            // Optional and mandatory names are both checked here, so any denial, even of an
            // optional permission, leads to the activity or to a report below.
            for (String permission : builder.allPermissions) {
                if (!permissionsAreAllowed((permission))) {
                    deniedPermissions.add(permission);
                    permissionsAreAllowed = false;
                    // Flags the current mandatory permission when it is permanently denied.
                    if (mandatoryPermissions.contains(permission) && ValidatePermissionsActivity
                            .isPermanentlyDenied(permission, false)) {
                        permanentlyDeniedMandatoryPermissions.add(permission);
                    }
                }
            }

            if (!permissionsAreAllowed) {

                Intent intent = ValidatePermissionsActivity.createPermissionsIntent(mandatoryPermissions, builder.allPermissions);

                // When a mandatory permission can no longer be asked for, the user is not
                // prompted; the message and list passed cover every denied permission, optional
                // ones included.
                if (permanentlyDeniedMandatoryPermissions.size() > 0) {
                    listener.userInvalidateMandatoryPermission(ValidatePermissionsActivity.buildMandatoryMessage(deniedPermissions), deniedPermissions);
                } else {
                    Activity activity = builder.context.get();
                    activity.startActivity(intent);
                }
            } else if (listener != null) {
                listener.onPermissionsValid();
            }
        } else if (listener != null) {
            // Without an activity only mandatory permissions matter, and optional ones are neither
            // checked nor reported.
            ArrayList<String> deniedMandatoryPermissions = new ArrayList<>();
            for (String permission : mandatoryPermissions) {
                if (!permissionsAreAllowed(permission)) {
                    deniedMandatoryPermissions.add(permission);
                }
            }
            if (deniedMandatoryPermissions.isEmpty()) {
                listener.onPermissionsValid();
            } else {
                listener.onMandatoryPermissionDenied(ValidatePermissionsActivity.buildMandatoryMessage(deniedMandatoryPermissions), deniedMandatoryPermissions);
            }
        }
    }

    public static boolean notificationsAllowed() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(CoreApplicationClass.getInstance().getContext());
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * Returns false at the first denied permission; null or empty names are skipped, so an empty
     * array, or one holding only blanks, gives true.
     */
    public static boolean permissionsAreAllowed(String... permissions) {

        for (String permission : permissions) {

            if (permission != null && !permission.isEmpty()) {
                if (CoreApplicationClass.getInstance().getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class Builder {
        private List<String> mandatoryPermissions = new ArrayList<>();
        private ValidatePermissionsListener listener;
        private String[] allPermissions;
        private WeakReference<Activity> context;

        /**
         * @param permissions - Permission that will be checked.
         */
        public Builder(String... permissions) {

            // The activity is held only through a weak reference, and only when the application's
            // current context is an Activity; otherwise it stays null.
            Context context = CoreApplicationClass.getInstance().getContext();
            if (context instanceof Activity) {
                this.context = new WeakReference<>((Activity) context);
            }
            // Every constructor argument is both mandatory and checked, so Builder(CAMERA) gives
            // mandatory [CAMERA] and all [CAMERA].
            mandatoryPermissions = new ArrayList<>(Arrays.asList(permissions));
            allPermissions = permissions;
        }

        public Builder addMandatoryPermissions(String... permissions) {

            List<String> list = Arrays.asList(permissions);

            for (String permission : permissions) {
                if (!mandatoryPermissions.contains(permission)) {
                    mandatoryPermissions.add(permission);
                }
            }

            // The new names are appended to allPermissions without removing repeats, so a name may
            // appear twice; the activity's result handler skips those repeats.
            ArrayList<String> all = new ArrayList<>();
            all.addAll(Arrays.asList(allPermissions));
            all.addAll(list);
            allPermissions = all.toArray(new String[0]);
            return this;
        }

        public Builder setListener(ValidatePermissionsListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOptionalPermissions(String... permissions) {

            // Replaces allPermissions with the optional names followed by the current mandatory
            // ones, which drops optional names set by an earlier call; for example
            // Builder(CAMERA).setOptionalPermissions(LOCATION) gives all [LOCATION, CAMERA] and
            // mandatory [CAMERA].
            ArrayList<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(permissions));
            list.addAll(mandatoryPermissions);
            allPermissions = list.toArray(new String[0]);
            return this;
        }

        public boolean validateMandatoryPermissions() {
            // Checks only the mandatory names against current grants, without asking the user or
            // calling the listener.
            return permissionsAreAllowed(mandatoryPermissions.toArray(new String[0]));
        }

        public ValidatePermissions checkPermissions() {
            return new ValidatePermissions(this);
        }
    }

    public interface ValidatePermissionsListener {
        void onPermissionsValid();

        void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissions);

        void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissions);
    }
}
