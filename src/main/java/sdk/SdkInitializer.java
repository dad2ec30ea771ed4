package sdk;

import android.app.Application;

/**
 * Plain stand-in: the set-up of the vendor SDKs that run before the user's agreement. None of
 * them is part of this build (push, updates, the router and the logger have their own
 * initializers), so there is nothing to set up.
 */
public class SdkInitializer {

    public static void init(Application application) {
    }
}
