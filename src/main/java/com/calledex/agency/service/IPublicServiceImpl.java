/*
 * Implements IPublicService by turning a numeric code string into a page opened through ARouter,
 * and by uploading files as multipart requests. startFileAction opens most pages at once, but
 * seven codes first go through fetchOrgAndNavigate, which loads the organisation details via
 * orgService and then lets navigateToOrgPage pick the page and pass those details on. orgService
 * is set only when init runs ARouter's injection, so init must be called before any of those seven
 * codes is used. uploadFile and uploadFiles build the multipart parts, call ServiceApi and return
 * a Flowable; uploadFiles also rejects a result whose size differs from the number of parts sent.
 */
package com.calledex.agency.service;

import app.common.RxSchedulers;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.ZZHttpClient;
import com.calledex.agency.common.services.IOrgService;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.widget.LoadingDialog;

import app.rx.ResultObserver;

import app.errors.ErrorMessages;
import app.errors.ResultInfo;
import app.service.ServiceApi;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.reactivestreams.Publisher;
import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, which is how callers obtain this implementation.
 */
@Route(path = "/public/service", name = "公共服务")
public class IPublicServiceImpl implements IPublicService {

    /**
     * Null until init injects it; fetchOrgAndNavigate would throw NullPointerException if called
     * before that.
     */
    @Autowired
    IOrgService orgService;

    /**
     * Opens the target page only after the organisation details arrive. The dialog is dismissed on
     * both success and error, so it never stays up. On error no page opens and the error's message is shown.
     */
    private void fetchOrgAndNavigate(Context context, String code, String orgId) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show("加载中");

        orgService.fetchOrgDetails(orgId).subscribe(new ResultObserver<OrgDetailsBean>() {
            @Override
            public void onSuccess(OrgDetailsBean orgDetailsBean) {
                dialog.dismiss();
                navigateToOrgPage(code, orgDetailsBean);
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                Toast.makeText(context, ErrorMessages.toUserMessage(e), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Picks the page for an organisation code; each case reads only fields of the fetched details,
     * and a code with no case opens nothing. Its cases must stay in step with the group in
     * startFileAction, since a code listed there but missing here loads the details and then does
     * nothing.
     */
    private void navigateToOrgPage(String code, OrgDetailsBean orgDetailsBean) {
        switch (code) {
            case "104":
                // For code 104, a user with manage power goes to CertHomeActivity with
                // customerType 2; otherwise the member page gets the organisation and manager
                // contact details in a Bundle.
                if (orgDetailsBean.hasManagePower()) {
                    ARouter.getInstance().build("/cert/CertHomeActivity")
                            .withInt("customerType", 2)
                            .withString("orgId", orgDetailsBean.orgId)
                            .withString("orgName", orgDetailsBean.orgName)
                            .navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orgId", orgDetailsBean.orgId);
                    bundle.putString("orgName", orgDetailsBean.orgName);
                    bundle.putString("orgManageName", orgDetailsBean.manageName);
                    bundle.putString("manager_phone", orgDetailsBean.telephoneNum);
                    ARouter.getInstance().build("/cert/OrgCertMemberActivity").with(bundle).navigation();
                }
                break;


            // Codes 108, 402 and 405 pass the whole details object as a Serializable extra; 401
            // and 409 pass orgId and orgName, and 410 passes only orgId.
            case "108":
                ARouter.getInstance()
                        .build("/seal/OrgSealActivity")
                        .withSerializable("orgInfo", orgDetailsBean)
                        .navigation();
                break;
            case "401":
                ARouter.getInstance()
                        .build("/org/OrgDetailActivity")
                        .withString("orgId", orgDetailsBean.orgId)
                        .withString("orgName", orgDetailsBean.orgName)
                        .navigation();
                break;
            case "402":
                ARouter.getInstance()
                        .build("/org/OrgInformationActivity")
                        .withSerializable("orgInfo", orgDetailsBean)
                        .navigation();
                break;
            case "409":
                ARouter.getInstance()
                        .build("/org/WaitTaskActivity")
                        .withString("orgId", orgDetailsBean.orgId)
                        .withString("orgName", orgDetailsBean.orgName)
                        .navigation();
                break;
            case "410":
                ARouter.getInstance()
                        .build("/org/ApplyRecordActivity")
                        .withString("orgId", orgDetailsBean.orgId)
                        .navigation();
                break;
            case "405":
                ARouter.getInstance()
                        .build("/seal/OrgSealManagerActivity")
                        .withSerializable("orgInfo", orgDetailsBean)
                        .navigation();
                break;
        }
    }

    /**
     * Routes code to a page; code must not be null, since a switch on a null String throws
     * NullPointerException, and an unknown code does nothing. Codes 103 and 516 use customerType 1
     * while 517 uses 2; orgId is read only by the pay codes and the organisation group, and
     * platformCode only by 202.
     */
    @Override
    public void startFileAction(Context context, String code, String orgId, String platformCode) {
        switch (code) {
            case "103":
                ARouter.getInstance()
                        .build("/cert/CertHomeActivity")
                        .withInt("customerType", 1)
                        .navigation();
                break;
            // These pages need the organisation details loaded first
            case "104":
            case "108":
            case "401":
            case "402":
            case "405":
            case "409":
            case "410":
                fetchOrgAndNavigate(context, code, orgId);
                break;

            case "202":
                ARouter.getInstance()
                        .build("/connection/PlatformDetailActivity")
                        .withString("platformcode", platformCode)
                        .navigation();
                break;

            case "516":
                ARouter.getInstance()
                        .build("/pay/RechargePayActivity")
                        .withString("orgId", orgId)
                        .withInt("customerType", 1)
                        .navigation();
                break;
            case "517":
                ARouter.getInstance()
                        .build("/pay/RechargePayActivity")
                        .withString("orgId", orgId)
                        .withInt("customerType", 2)
                        .navigation();
                break;

            // Opens MainActivity, then posts a ResultInfo event named event_switch_org_tab on the
            // default EventBus; the post is not sticky, so only subscribers registered at that
            // moment receive it.
            case "107":
                ARouter.getInstance()
                        .build("/main/MainActivity")
                        .navigation();

                EventBus.getDefault().post(ResultInfo.of("event_switch_org_tab", null));
                break;
            // Same pattern as 107, posting the platform tab event instead.
            case "201":
                ARouter.getInstance()
                        .build("/main/MainActivity")
                        .navigation();

                EventBus.getDefault().post(ResultInfo.of("event_switch_platform_tab", null));
                break;
            case "117":
                ARouter.getInstance()
                        .build("/user/MessageActivity")
                        .navigation();
                break;
        }
    }


    /**
     * Sends one file as a multipart part named file that carries the file's own name; the result
     * passes through handleResult and then ioToMain.
     */
    @Override
    public Flowable<UploadFileResultBean> uploadFile(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return ZZHttpClient.getInstance().getApiService(ServiceApi.class)
                .uploadFile(part)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Chains UploadSizeChecker after the upload so each emitted result list is compared with list,
     * the parts actually sent.
     */
    private Publisher checkUploadComplete(ArrayList list, Flowable observable) {
        return observable.flatMap(new UploadSizeChecker(this, list, observable));
    }

    /**
     * Empty paths are skipped, so list can be shorter than filePaths: for ("a.jpg", "", "b.jpg")
     * two parts are sent and exactly two results must come back, otherwise the Flowable ends with
     * an ApiException. A null path throws NullPointerException at isEmpty, and if every path is
     * empty an empty list is sent.
     */
    @Override
    public Flowable<List<UploadFileResultBean>> uploadFiles(String... filePaths) {
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        for (String filePath : filePaths) {
            if (!filePath.isEmpty()) {
                File file = new File(filePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                list.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            }
        }

        return ZZHttpClient.getInstance().getApiService(ServiceApi.class)
                .uploadBatch(list)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .compose(upload -> checkUploadComplete(list, upload));
    }

    @Override
    public void init(Context context) {
        // Runs the generated syringe, which looks up IOrgService through ARouter.
        ARouter.getInstance().inject(this);
    }
}
