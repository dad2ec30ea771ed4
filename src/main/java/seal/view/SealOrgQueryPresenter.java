package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares org queries with and without an org id, both paged.
 */
public interface SealOrgQueryPresenter extends BaseModel2 {
    Flowable<List<SealOrgBean>> queryOrgSealHistory(int page, int pageSize, String orgId);

    Flowable<List<SealOrgBean>> queryPersonSealHistory(int page, int pageSize);
}
