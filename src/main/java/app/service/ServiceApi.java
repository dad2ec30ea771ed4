package app.service;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.service.bean.AppCenterBean;
import com.calledex.agency.service.bean.AuthServiceUrlBean;
import com.calledex.agency.service.bean.ServiceListBean;

import java.util.List;

import ld.c_2;

import okhttp3.MultipartBody;

import rf.Field;
import rf.FormUrlEncoded;
import rf.Multipart;
import rf.POST;
import rf.Part;

/**
 * Every endpoint here is a POST, and each response comes wrapped in HttpResult.
 */
public interface ServiceApi {
    /**
     * 删除服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/removeServiceGrant")
    c_2<HttpResult<Optional>> removeServiceGrant(@Field("id") String id);

    /**
     * 检查服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/checkServiceGrant")
    c_2<HttpResult<ServiceListBean>> checkServiceGrant(@Field("serviceId") String serviceId,
                                                       @Field("serviceType") String serviceType);

    /**
     * 保存服务授权
     */
    @FormUrlEncoded
    @POST("appcenter/serviceGrant/saveServiceGrant")
    c_2<HttpResult<Optional>> saveServiceGrant(@Field("serviceId") String serviceId, @Field("serviceType") String serviceType,
                                               @Field("serviceName") String serviceName, @Field("serviceUrl") String serviceUrl,
                                               @Field("serviceIconUrl") String serviceIconUrl);

    /**
     * 查询授权服务列表
     */
    @POST("appcenter/serviceGrant/listServiceGrant")
    c_2<HttpResult<List<ServiceListBean>>> listServiceGrants();

    /**
     * 文件上传
     */
    @Multipart
    @POST("common/file/uploadFile")
    c_2<HttpResult<UploadFileResultBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 多文件上传
     */
    @Multipart
    @POST("common/file/uploadBatch")
    c_2<HttpResult<List<UploadFileResultBean>>> uploadBatch(@Part List<MultipartBody.Part> files);

    /**
     * 查询服务跳转地址
     */
    @FormUrlEncoded
    @POST("appcenter/serviceConfig/doAuthThirdJumpLand")
    c_2<HttpResult<AuthServiceUrlBean>> getAuthServiceUrl(@Field("serviceId") String serviceId,
                                                          @Field("serviceType") String serviceType,
                                                          @Field("serviceUrl") String serviceUrl);

    /**
     * 服务配置列表查询
     */
    @POST("appcenter/serviceConfig/listConfig")
    c_2<HttpResult<List<AppCenterBean>>> listConfig();

    /**
     * 资源中心分组列表查询
     */
    @POST("appcenter/serviceConfig/resourceCenterGroupList")
    c_2<HttpResult<List<AppCenterBean>>> listResourceCenterGroups();
}
