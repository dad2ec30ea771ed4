/*
 * Pages of frozen amounts as Flowables: getFrozenDetails takes only the page and its size, while
 * getOrgFrozenDetails also takes an orgId.
 */
package contract;

import com.calledex.agency.payment.bean.FrozenDetailListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the frozen amounts, page by page.
 */
public interface IFrozenDetailModel extends BaseModel2 {

    Flowable<List<FrozenDetailListBean>> getFrozenDetails(int page, int pageSize);

    Flowable<List<FrozenDetailListBean>> getOrgFrozenDetails(int page, int pageSize, String orgId);
}
