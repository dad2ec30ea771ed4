package seal.view;

import com.calledex.agency.common.http.response.Optional;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares saving info for one seal, given its uploaded file id, seal type and make type.
 */
public interface SealInfoPresenter extends BaseModel2 {
    Flowable<Optional> addPersonSeal(String fileRelationId, String sealType, String makeType);
}
