package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: routes to screens by path, hands out the provider services by their
 * interface and fills a class's @Autowired fields.
 */
public class RouterManager {

    private static final RouterManager instance = new RouterManager();

    public static RouterManager getInstance() {
        return instance;
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T get(Class<? extends T> service) {
        return navigation(service);
    }
}
