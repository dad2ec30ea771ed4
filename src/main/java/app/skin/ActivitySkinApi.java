package app.skin;

import com.calledex.agency.common.http.response.HttpResult;
import com.calledex.agency.skin.bean.ActivitySkinBean;

import ld.c_2;

import rf.o_2;

public interface ActivitySkinApi {
    /**
     * Endpoint for the current activity skin, wrapped in HttpResult.
     */
    @o_2("/ctepapp/common/getAppActivitySkin")
    c_2<HttpResult<ActivitySkinBean>> fetchSkin();
}
