package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares a paged org seal search by org id.
 */
public interface SealOrgSearchPresenter extends BaseModel2 {
    Flowable<List<SealOrgBean>> listOrgSeals(int page, int pageSize, String orgId);
}
