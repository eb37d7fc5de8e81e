package com.obledor.android.core.features.presenters;

import com.obledor.android.core.model.permissions.ValidatePermissions;

import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * Base of every presenter here: the Moxy presenter with the permission check its screens share.
 */
public abstract class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    /**
     * Kept for the presenter's life, so permissions set by the screen are still there when the
     * presenter runs the check.
     */
    private ValidatePermissions.Builder validatePermissions;

    /**
     * The builder is created on first use, and later calls return the same one, so whatever the
     * screen sets on it accumulates.
     */
    public ValidatePermissions.Builder getValidatePermissions() {
        if (validatePermissions == null) {
            validatePermissions = new ValidatePermissions.Builder();
        }
        return validatePermissions;
    }
}
