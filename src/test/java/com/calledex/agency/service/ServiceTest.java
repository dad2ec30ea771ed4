/*
 * Tests the public-services module against the stub Backend, whose static lists in ServiceModule
 * stand for the operator's data. published fills those lists with one group and three services
 * before a centre screen opens, and tapApp taps one of that group's apps. The tests then check
 * which screen was started, which toast appeared, or what the server now holds (grants and
 * tickets), and they compare uploads with the bytes that served fetches back. The route-based
 * screens and the IPublicService implementation are both reached through ARouter.
 */
package com.calledex.agency.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.org.network.OrganizationApi;
import app.service.ServiceApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.R;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.widget.LoadingRecyclerView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.subscribers.TestSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;
import stubs.server.ServiceModule;

/** The public services: the file actions and uploads, web pages, the app and resource centres and the services' grants. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends ScreenTestBase {

    /** The operator publishes a group of the centre (or of the resource centre) and one service of each landing type in it. */
    private static void published(boolean resourceCenter) {
        Map<String, Object> group = new LinkedHashMap<>();
        // classifyName is the text that the centre tests look for; the resourceCenter flag decides
        // which centre lists the group.
        group.put("classifyName", resourceCenter ? "资源下载" : "政务服务");
        group.put("classifyType", "G1");
        group.put("resourceCenter", resourceCenter);
        ServiceModule.groups.add(group);
        // Added in this order, so tapApp indexes 0, 1 and 2 reach a web landing address, the code
        // "117" (the message action) and a mini-program path.
        service("S1", "电子投标", "01", Backend.url() + "bid");
        service("S2", "消息中心", "02", "117");
        service("S3", "投标小程序", "03", "/pages/index");
    }

    /**
     * Every service joins group G1 with authLevel "01"; tests remove that field where a login
     * alone should be enough.
     */
    private static void service(String id, String name, String landingPageType, String url) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("id", id);
        service.put("serviceName", name);
        service.put("serviceType", "01");
        service.put("serviceUrl", url);
        service.put("useStatus", "01");
        service.put("landingPageType", landingPageType);
        service.put("authLevel", "01");
        service.put("classifyType", "G1");
        service.put("friendlyRemind", "获取您的姓名和手机号");
        ServiceModule.services.add(service);
    }

    /** Taps the app at the index of the centre's first group. */
    private static void tapApp(Activity centre, int index) throws InterruptedException {
        // Row 0 of the outer list is the first group, and each group row holds its own nested list
        // of apps.
        View group = row(((LoadingRecyclerView) centre.findViewById(R.id.rv_base_list)).getRecyclerView(), 0);
        row((RecyclerView) group.findViewById(R.id.rv_app_list), index).performClick();
        waitForAnswers();
    }

    @Test
    public void fileActionsOpenTheirScreensAndOrganisationOnesAfterItsDetails() throws Exception {
        signIn("13800000001");
        OrganizationApi orgs = api(OrganizationApi.class);
        orgs.registerOrgByOcr("测试单位", "91110000MA00000001", null, null, "00", null, "00", "110101", null).blockingFirst();
        // The organisation's id is needed by the file actions below.
        String orgId = orgs.getAllOrgListByUser().blockingFirst().data.get(0).orgId;
        Activity screen = open("/public/AppCenterActivity");
        IPublicService service = ARouter.getInstance().navigation(IPublicService.class);
        // Each pair is an action code and the simple name of the screen it should start; several
        // codes share a screen, for example 103 and 104.
        String[][] actions = {{"103", "CertHomeActivity"}, {"104", "CertHomeActivity"}, {"108", "OrgSealActivity"},
                {"401", "OrgDetailsActivity"}, {"402", "OrgBasicInfoActivity"}, {"405", "OrgSealManageActivity"},
                {"409", "WaitTaskActivity"}, {"410", "ApplyRecordActivity"}, {"202", "CloudDetailsActivity"},
                {"516", "RechargePayActivity"}, {"517", "RechargePayActivity"}, {"117", "MessageActivity"}};
        for (String[] action : actions) {
            service.startFileAction(screen, action[0], orgId, "P01");
            // Matching on "." plus the simple name ignores the package, and the code is the
            // failure message.
            assertTrue(action[0], nextStarted().endsWith("." + action[1]));
        }
        // 107 and 201 switch the open main screen's tab. The device brings that screen forward when
        // the manifest declares it singleTask, and starts a second one on the home tab otherwise.
        Activity main = open("/main/MainActivity");
        String[][] tabs = {{"107", "OrgHomeFragment"}, {"201", "LgrsDevCloudFragment"}};
        for (String[] tab : tabs) {
            service.startFileAction(screen, tab[0], orgId, "P01");
            Intent again = nextIntent();
            Activity shown = main;
            // The launch mode comes from the manifest through the package manager, so the test
            // follows whichever way the app declares it.
            if (app.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, again);
            } else {
                shown = start(again);
            }
            // The tab's fragment has to be the one shown, not hidden.
            assertFalse(tab[0], fragment((FragmentActivity) shown, tab[1]).isHidden());
        }
    }

    private static byte[] served(String fileId) throws Exception {
        // Reads back the stored file through the stub server's files path, so the tests compare
        // actual bytes.
        try (InputStream in = new URL(Backend.url() + "files/" + fileId).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void singleAndBatchUploadsAreHeldByTheServer() throws Exception {
        signIn("13800000001");
        IPublicService service = ARouter.getInstance().navigation(IPublicService.class);
        File a = picture("a.jpg");
        File c = picture("c.jpg");
        TestSubscriber<UploadFileResultBean> single = service.uploadFile(a.getPath()).test();
        // The middle path is empty, and two results come back, so the empty path is skipped and c
        // lands at index 1.
        TestSubscriber<List<UploadFileResultBean>> batch = service.uploadFiles(picture("b.jpg").getPath(), "", c.getPath()).test();
        waitForAnswers(); // the answers come on the main thread
        UploadFileResultBean one = single.values().get(0);
        List<UploadFileResultBean> two = batch.values().get(0);
        assertEquals(2, two.size());
        assertArrayEquals(Files.readAllBytes(a.toPath()), served(one.getFileId()));
        assertArrayEquals(Files.readAllBytes(c.toPath()), served(two.get(1).getFileId()));
    }

    @Test
    public void aWebPageLoadsItsAddressAndDialsItsPhoneLinks() throws Exception {
        ARouter.getInstance().build("/public/PublicWebActivity").withString("url", Backend.url() + "faq.html")
                .withString("title", "常见问题").navigation();
        Activity page = startNext();
        // The title passed through the route shows on the screen.
        assertTrue(texts(page).contains("常见问题"));
        WebView web = page.findViewById(R.id.cer_pub_web);
        assertEquals(Backend.url() + "faq.html", shadowOf(web).getLastLoadedUrl());
        // The page's client takes over tel: links (it returns true) and starts an activity
        // carrying the same URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4008001234"));
        assertEquals("tel:4008001234", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void anExternalServiceIsGrantedThenHostedAtItsLandingAddress() throws Exception {
        signIn("13800000001");
        published(false);
        Activity centre = open("/public/AppCenterActivity");
        tapApp(centre, 0);
        Activity ext = startNext();
        // The consent dialog appears after the hosting screen has started, and names the service.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(consent).contains("电子投标申请获得以下权限"));
        consent.findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        // Confirming stores the grant on the server with isGrant "01".
        assertEquals("01", ServiceModule.grants.get(0).get("isGrant"));
        // The WebView is added to the container at run time, as its first child.
        WebView web = (WebView) ((ViewGroup) ext.findViewById(R.id.fl_web_container)).getChildAt(0);
        String landing = shadowOf(web).getLastLoadedUrl();
        assertTrue(landing, landing.startsWith(Backend.url() + "bid?ticket="));
        // The landing address is the service URL plus "?ticket=" and the ticket the server issued;
        // with only one issued, it is the first key.
        assertEquals(ServiceModule.tickets.keySet().iterator().next(), landing.substring(landing.indexOf('=') + 1));

        // Reaches the page's "android" bridge and calls downloadFile the way page script would,
        // with a JSON fileUrl.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method download = bridge.getClass().getMethod("downloadFile", String.class);
        download.setAccessible(true);
        download.invoke(bridge, "{\"fileUrl\":\"" + Backend.url() + "files/1\"}");
        waitForAnswers();
        Intent view = shadowOf(app).getNextStartedActivity();
        // The download ends in an activity started to view the file's address.
        assertEquals(Backend.url() + "files/1", view.getDataString());
    }

    @Test
    public void theAppCentreGroupsTheServicesAndOpensEachKind() throws Exception {
        verifiedUser("13800000001", "张三", "110101199001010015");
        published(false);
        ServiceModule.services.get(1).remove("authLevel"); // a service without a level asks for a login only
        Activity centre = open("/public/AppCenterActivity");
        assertTrue(texts(centre).contains("政务服务"));
        tapApp(centre, 0);
        // Landing type 01 opens the hosting screen, 02 uses the URL as an action code, and 03 only
        // shows a toast naming the path.
        assertTrue(nextStarted().endsWith(".ExtServiceActivity"));
        tapApp(centre, 1);
        assertTrue(nextStarted().endsWith(".MessageActivity"));
        tapApp(centre, 2);
        assertEquals("小程序暂不可用：/pages/index", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResourceCentreListsItsOwnGroups() throws Exception {
        verifiedUser("13800000001", "张三", "110101199001010015");
        published(true);
        ServiceModule.services.get(1).remove("authLevel");
        Activity centre = open("/public/ResourceCenterActivity");
        assertTrue(texts(centre).contains("资源下载"));
        // Index 1 is again the service whose URL is "117", now reached through the resource
        // centre.
        tapApp(centre, 1);
        assertTrue(nextStarted().endsWith(".MessageActivity"));
    }

    @Test
    public void aGrantIsListedAndRevoked() throws Exception {
        signIn("13800000001");
        published(false);
        // The grant is saved through the API rather than the consent screen, so that the list has
        // one entry.
        api(ServiceApi.class).saveServiceGrant("S1", "01", "电子投标", Backend.url() + "bid", null).blockingFirst();
        Activity list = open("/public/ServiceAuthorizationListActivity");
        row(((LoadingRecyclerView) list.findViewById(R.id.rv_base_list)).getRecyclerView(), 0).performClick();
        Activity detail = startNext();
        assertTrue(texts(detail).contains("电子投标"));
        // Revoking asks for confirmation; afterwards the server holds no grants and the detail
        // screen closes.
        detail.findViewById(R.id.btn_remove_grant).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitForAnswers();
        assertTrue(ServiceModule.grants.isEmpty());
        assertTrue(detail.isFinishing());
    }
}
