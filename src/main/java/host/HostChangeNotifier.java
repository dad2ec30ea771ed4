package host;

import android.app.Application;

import listener.OnHostChangedListener;

/**
 * Where the debug host screen (DokitHostActivity) tells of a server change: it calls the listener
 * after storing the new host. init stands in for installing the debug panel that opens that
 * screen, a debug tool library that isn't part of this build.
 */
public class HostChangeNotifier {

    public static OnHostChangedListener listener;

    /**
     * @param productId the debug panel's product id; "" for none
     */
    public static void init(Application application, String productId) {
    }
}
