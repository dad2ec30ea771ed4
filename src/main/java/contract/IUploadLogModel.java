/*
 * Uploads one log file as a multipart form part and answers with an Optional once the call
 * finishes.
 */
package contract;

import com.calledex.agency.common.http.response.Optional;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;
import okhttp3.MultipartBody;

/**
 * Model of the log upload screen.
 */
public interface IUploadLogModel extends BaseModel2 {

    Flowable<Optional> uploadLogFile(MultipartBody.Part body);
}
