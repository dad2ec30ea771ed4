/*
 * Two update calls, each answering with an Optional. updateUserInfo sends the full set of profile
 * fields, while updateBasicInfo sends only niechengName; both take the access token and a url
 * string.
 */
package contract;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the one-field profile editor.
 */
public interface IEditUserInfoModel extends BaseModel2 {

    Flowable<Optional> updateUserInfo(String accessToken, String userName, String idCardNo,
                                      String mailBox, String education, String academicDegree, String url);

    Flowable<Optional> updateBasicInfo(String accessToken, String niechengName, String url);
}
