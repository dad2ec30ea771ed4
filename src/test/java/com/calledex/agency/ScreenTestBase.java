package com.calledex.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.SpUtils;
import app.user.api.UserApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.http.ZZHttpClient;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import session.SessionManager;
import stubs.server.Backend;

/**
 * What the screen tests share: each test starts against an empty backend replacement that the app's
 * host setting points at, signs in through the app's own calls, opens screens by their routes or
 * intents as the app does, and closes them afterwards (an open screen stays subscribed to EventBus).
 */
public abstract class ScreenTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        SpUtils.putString(app, "URL_BASE", Backend.start());
        System.setProperty("update.url", Backend.url() + "gxapp/app/selectVersion");
        System.setProperty("docs.url", Backend.url());
        ZZHttpClient.reset();
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
    }

    /** Runs the main looper while the backend answers on its own threads. */
    protected static void waitForAnswers() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    protected static <T> T api(Class<T> service) {
        return ZZHttpClient.getInstance().getApiService(service);
    }

    /** Registers (or signs in) the phone through the app's SMS sign-in calls and keeps the session. */
    protected UserInfo signIn(String phone) {
        UserApi users = api(UserApi.class);
        users.sendPhoneCheckCode(phone, "86", null, "01").blockingFirst();
        String code = Backend.smsCode(phone);
        UserInfo user = null;
        for (int i = 0; i < 2 && (user == null || user.getAccessToken() == null); i++) {
            try {
                user = users.registerPersonal(phone, code, "uuid", "robolectric", "1", "android", "86", "01", null)
                        .blockingFirst().data;
            } catch (RuntimeException notRegisteredYet) {
                user = null;
            }
        }
        SessionManager.getInstance().saveUserInfo(app, user);
        return user;
    }

    /** The signed-in user as the server now holds it. */
    protected static UserInfo serverUser() {
        return api(UserApi.class).getPersonalInfo().blockingFirst().data;
    }

    /** Signs the phone in as a user who passed the real-name, ID-card and face checks the org screens require. */
    protected UserInfo verifiedUser(String phone, String name, String idNumber) {
        signIn(phone);
        UserApi users = api(UserApi.class);
        users.checkIdentityInfo(name, idNumber, "00", null, null).blockingFirst();
        List<com.calledex.agency.common.bean.UploadFileResultBean> photos = api(app.service.ServiceApi.class).uploadBatch(Arrays.asList(
                part("front.jpg"), part("back.jpg"))).blockingFirst().data;
        users.authenticateIdentity(photos.get(0).getFileId(), photos.get(1).getFileId()).blockingFirst();
        String certifyId = users.initFaceVerify("scene", "meta", name, idNumber).blockingFirst().data;
        users.describeFaceVerify(certifyId, "scene").blockingFirst();
        users.setFaceIdentification("01").blockingFirst();
        UserInfo user = serverUser();
        SessionManager.getInstance().saveUserInfo(app, user);
        return user;
    }

    /** A small picture as one part of an upload. */
    protected static okhttp3.MultipartBody.Part part(String name) {
        return okhttp3.MultipartBody.Part.createFormData("files", name,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) name.hashCode()}));
    }

    /** Navigates to the route as the app does and starts the screen it asks for. */
    protected Activity open(String path) throws InterruptedException {
        ARouter.getInstance().build(path).navigation();
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Starts the screen an intent names (one the app sent, or one a test builds) and waits for its calls. */
    protected Activity start(Intent intent) throws InterruptedException {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            opened.add(screen);
            screen.setup();
            waitForAnswers();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the app asked for last. */
    protected Activity startNext() throws InterruptedException {
        return start(nextIntent());
    }

    /** The intent of the screen the app asked for last, or null. */
    protected Intent nextIntent() throws InterruptedException {
        waitForAnswers();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The class name of the screen the app asked for last, or null. */
    protected String nextStarted() throws InterruptedException {
        Intent next = nextIntent();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The main screen as the app opens it, switched to a tab: the tab's fragment of that class name. */
    protected Fragment mainTab(int tab, String fragmentName) throws InterruptedException {
        FragmentActivity main = (FragmentActivity) open("/main/MainActivity");
        main.findViewById(tab).performClick();
        waitForAnswers();
        return fragment(main, fragmentName);
    }

    /** The screen's fragment of that class name. */
    protected static Fragment fragment(FragmentActivity screen, String name) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(name)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** Every text a view shows, one a line. */
    protected static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Every text the screen's window shows. */
    protected static String texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Every view of the type under the view, itself included, in layout order. */
    protected static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The first shown view of the type under the view, or null. */
    protected static <T extends View> T shown(View view, Class<T> type) {
        for (T found : views(view, type)) {
            if (found.isShown()) {
                return found;
            }
        }
        return null;
    }

    /** The shown text under the root that reads exactly the text, or null. */
    protected static TextView withText(View root, String text) {
        for (TextView found : views(root, TextView.class)) {
            if (found.isShown() && text.contentEquals(found.getText())) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the shown text under the root as a user who took a moment would: the tap goes to the
     * nearest view around it that takes taps. Then waits for the answers.
     */
    protected static void tap(View root, String text) throws InterruptedException {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in:\n" + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        resetClickFilter();
        view.performClick();
        waitForAnswers();
    }

    /** Taps the text in the dialog shown last. */
    protected static void tapInDialog(String text) throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Taps "筛选", picks the option in the filter drawer and confirms; the drawer's slide needs
     * frames drawn, which the host doesn't draw, so it is laid open at once.
     */
    protected static void filter(Activity screen, String option) throws InterruptedException {
        tap(screen.getWindow().getDecorView(), "筛选");
        shown(screen.getWindow().getDecorView(), DrawerLayout.class).openDrawer(Gravity.RIGHT, false);
        tap(screen.findViewById(R.id.rfv_filter), option);
        tap(screen.findViewById(R.id.rfv_filter), "确定");
    }

    /** Lays a list out tall enough for its rows to be bound. */
    protected static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /** The row view at a position of a list, after laying it out. */
    protected static View row(RecyclerView list, int position) {
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each test starts the clock anew, while the app's click filter keeps its last click. */
    protected static void resetClickFilter() {
        try {
            java.lang.reflect.Field lastClick = app.common.ClickFilter.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A small JPEG-headed file in the cache, as a camera or gallery would hand back. */
    protected File picture(String name) throws Exception {
        File photo = new File(app.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, (byte) name.hashCode()});
        return photo;
    }

    /** The result intent the picture selector gives for one chosen file. */
    protected static Intent pickedPicture(File photo) {
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath());
        media.setRealPath(photo.getPath());
        return com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }
}
