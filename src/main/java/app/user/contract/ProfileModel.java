package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ProfileModel extends BaseModel2 {
    Flowable<String> updateProfile(String fileName, String fileKey, String fileUrl, String type);

    Flowable<Optional> updateUserField(String field, String value);

    /**
     * bizType is an int here, while updateProfile takes its type as a String.
     */
    Flowable<String> getFileUrl(String fileName, String fileKey, int bizType);
}
