package app.user.contract;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.user.bean.ThirdBindListBean;

import java.util.List;

import mvp.BaseModel2;

public interface ThirdBindModel2 extends BaseModel2 {
    ld.c_2<List<ThirdBindListBean>> getThirdBindList();

    ld.c_2<Optional> bindThirdParty(String source, String code);

    /**
     * Unbinding needs only the source, while binding also needs a code.
     */
    ld.c_2<Optional> unbindThirdParty(String source);
}
