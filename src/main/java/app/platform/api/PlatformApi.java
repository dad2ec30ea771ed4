package app.platform.api;

import com.calledex.agency.common.bean.SupportPlatformBean;
import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.connection.bean.PlatformBean;
import com.calledex.agency.connection.bean.PlatformToolBean;
import com.calledex.agency.connection.bean.TenderInfoBean;

import java.util.List;

import ld.c_2;

import rf.e_2;
import rf.o_2;

public interface PlatformApi {

    //获取平台工具
    @e_2
    @o_2("ctepapp/interConnectionPlatform/listPlatformTools")
    c_2<HttpResult<List<PlatformToolBean>>> listPlatformTools(@rf.c_2("platformCode") String platformCode);

    //根据编码获取平台
    @e_2
    @o_2("ctepapp/interConnectionPlatform/getPlatformByCode?")
    c_2<HttpResult<SupportPlatformBean>> getPlatformByCode(@rf.c_2("platformCode") String platformCode);

    //获取平台对应公告数量
    @e_2
    @o_2("gxapp/bulletin/getBulletinCountByPlatformCode")
    c_2<HttpResult<TenderInfoBean>> getBulletinCountByPlatformCode(@rf.c_2("userId") String userId, @rf.c_2("platformCode") String platformCode);

    //获取交易平台列表
    @o_2("ctepapp/interConnectionPlatform/getTradingPlatforms?")
    c_2<HttpResult<List<PlatformBean>>> getTradingPlatforms();
}
