/*
 * Retrofit declarations for app center service grants, service configuration and file uploads.
 * Each is a POST whose response is wrapped in HttpResult and delivered as an RxJava Flowable.
 * Form-encoded methods send their arguments as named form fields, the multipart methods send one
 * part or a list of parts, and the list endpoints take no arguments. The grant calls pair a
 * service id with a service type to check a grant, save it with its name, URL and icon URL, or
 * resolve a jump address. Removing a grant needs only the grant id.
 */
package app.service;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.service.bean.AppCenterBean;
import com.calledex.agency.service.bean.AuthServiceUrlBean;
import com.calledex.agency.service.bean.ServiceListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface, and no request is sent until the returned Flowable is subscribed.
 */
public interface ServiceApi {
    /**
     * 删除服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/removeServiceGrant")
    Flowable<HttpResult<Optional>> removeServiceGrant(@Field("id") String id);

    /**
     * 检查服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/checkServiceGrant")
    Flowable<HttpResult<ServiceListBean>> checkServiceGrant(@Field("serviceId") String serviceId,
                                                       @Field("serviceType") String serviceType);

    /**
     * 保存服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/saveServiceGrant")
    Flowable<HttpResult<Optional>> saveServiceGrant(@Field("serviceId") String serviceId, @Field("serviceType") String serviceType,
                                               @Field("serviceName") String serviceName, @Field("serviceUrl") String serviceUrl,
                                               @Field("serviceIconUrl") String serviceIconUrl);

    /**
     * 查询授权服务列表
     */
    @POST("appcenter/serviceGrant/listServiceGrant")
    Flowable<HttpResult<List<ServiceListBean>>> listServiceGrants();

    /**
     * 文件上传
     */
    @Multipart
    @POST("common/file/uploadFile")
    Flowable<HttpResult<UploadFileResultBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 多文件上传
     */
    @Multipart
    @POST("common/file/uploadBatch")
    Flowable<HttpResult<List<UploadFileResultBean>>> uploadBatch(@Part List<MultipartBody.Part> files);

    /**
     * 查询服务跳转地址
     */
    @FormUrlEncoded
    @POST("appcenter/serviceConfig/doAuthThirdJumpLand")
    Flowable<HttpResult<AuthServiceUrlBean>> getAuthServiceUrl(@Field("serviceId") String serviceId,
                                                          @Field("serviceType") String serviceType,
                                                          @Field("serviceUrl") String serviceUrl);

    /**
     * 服务配置列表查询
     */
    @POST("appcenter/serviceConfig/listConfig")
    Flowable<HttpResult<List<AppCenterBean>>> listConfig();

    /**
     * 资源中心分组列表查询
     */
    @POST("appcenter/serviceConfig/resourceCenterGroupList")
    Flowable<HttpResult<List<AppCenterBean>>> listResourceCenterGroups();
}
