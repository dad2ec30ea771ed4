/*
 * Answers network questions about the device without keeping any state. isConnected and
 * getNetworkInfo both ask the system ConnectivityManager for the active network. getIpAddress
 * walks the network interfaces directly.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Whether the device has a network connection.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as having no active network, so the checks give
        // false or "NONE" instead of throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * The device's first IPv4 address that is not the loopback, "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are taken in the order the system lists them, so when
            // several IPv4 addresses qualify, the first one listed wins.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing is printed, and the method then falls through to the empty
            // result.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The active network's kind (e.g. "WIFI", "MOBILE"), "NONE" when there is none.
     */
    public static String getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}
