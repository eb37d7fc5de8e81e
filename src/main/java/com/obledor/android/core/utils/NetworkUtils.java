/*
 * Answers connectivity questions for the app and looks up the device's IPv4 address, working from
 * the active network reported by ConnectivityManager. ConfigData's offline mode overrides the
 * checks: isConnected and isWifiConnected then report true, while getCurrentIp returns null
 * without looking.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class NetworkUtils {

    /**
     * Returns the host address of the first non-loopback IPv4 address found, walking the
     * interfaces in the order NetworkInterface lists them; IPv6 and loopback addresses are
     * skipped. The result is null in offline mode, with no active connection, when no such address
     * exists, or when any exception is thrown.
     */
    public static String getCurrentIp() {
        String ip = null;
        if (ConfigData.getOfflineMode()) {
            return ip;
        }
        if (isNetworkInfoConnected(getActiveNetworkInfo(CoreApplicationClass.getInstance().getContext()))) {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                if (interfaces != null) {
                    for (NetworkInterface intf : interfaces) {
                        List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                        if (addrs == null)
                            return ip;
                        for (InetAddress addr : addrs) {
                            if (!addr.isLoopbackAddress()) {
                                if (addr instanceof Inet4Address) {
                                    ip = addr.getHostAddress();
                                    return ip;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return ip;
    }

    public static boolean isConnected(Context context) {
        if (ConfigData.getOfflineMode()) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return isNetworkInfoConnected(networkInfo);
    }

    public static boolean isWifiConnected(Context context) {
        if (ConfigData.getOfflineMode()) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Checks the active network only, so a connected Wi-Fi that is not the active network
        // gives false.
        return isNetworkInfoConnected(networkInfo) && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connManager.getActiveNetworkInfo();
    }

    /**
     * Helper shared by the other methods. A null NetworkInfo, which getActiveNetworkInfo returns
     * when there is no active network, counts as not connected.
     */
    public static boolean isNetworkInfoConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnected();
    }
}
