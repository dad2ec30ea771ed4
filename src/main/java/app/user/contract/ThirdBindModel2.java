/*
 * Model calls for third-party accounts: list the current bindings, bind a social type with a code,
 * and unbind by social type.
 */
package app.user.contract;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.user.bean.ThirdBindListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ThirdBindModel2 extends BaseModel2 {
    Flowable<List<ThirdBindListBean>> getThirdBindList();

    Flowable<Optional> bindThirdParty(String socialType, String code);

    Flowable<Optional> unbindThirdParty(String socialType);
}
