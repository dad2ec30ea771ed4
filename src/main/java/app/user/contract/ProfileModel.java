package app.user.contract;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;

public interface ProfileModel extends BaseModel2 {
    ld.c_2<String> updateProfile(String fileName, String fileKey, String fileUrl, String type);

    ld.c_2<Optional> updateUserField(String field, String value);

    /**
     * bizType is an int here, while updateProfile takes its type as a String.
     */
    ld.c_2<String> getFileUrl(String fileName, String fileKey, int bizType);
}
