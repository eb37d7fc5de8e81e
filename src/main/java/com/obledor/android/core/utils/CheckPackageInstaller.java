package com.obledor.android.core.utils;

import android.content.Context;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.SessionInformation;

public class CheckPackageInstaller {

    /**
     * False when no installer is recorded, as with sideloaded or adb installs. Because startsWith
     * is used, any installer whose name begins with the configured store package also passes.
     */
    public boolean verifyInstaller() {

        Context context = CoreApplicationClass.getInstance().getContext();

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been installed by the configured app store
        return installer != null && installer.startsWith(SessionInformation.getSingleton().getAppStorePackageName());
    }
}
