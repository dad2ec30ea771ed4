/*
 * Host part under Robolectric: each test starts a new Application, but ARouter keeps its first one in
 * static fields. This shadow clears that state before the real init runs.
 */
package stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

@Implements(className = "com.alibaba.android.arouter.launcher.ARouter", isInAndroidSdk = false)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) throws Exception {
        reset("com.alibaba.android.arouter.launcher.ARouter");
        reset("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        reflector(ARouterReflector.class).init(application);
    }

    private static void reset(String className) throws Exception {
        Field f = Class.forName(className).getDeclaredField("hasInit");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    @ForType(className = "com.alibaba.android.arouter.launcher.ARouter")
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
