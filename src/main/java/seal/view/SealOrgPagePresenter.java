package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Declares a paged org query: page and pageSize with an org id.
 */
public interface SealOrgPagePresenter extends BaseModel2 {
    Flowable<List<SealOrgBean>> listOrgSealsOfUser(int page, int pageSize, String orgId);
}
