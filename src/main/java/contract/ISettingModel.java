package contract;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the settings screen: signing out.
 */
public interface ISettingModel extends BaseModel2 {

    Flowable<Optional> logout(String accessToken);
}
