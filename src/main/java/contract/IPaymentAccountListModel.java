package contract;

import com.calledex.agency.common.contract.OrgDetailsBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * Model of the payment accounts list: the organisations whose accounts the user sees.
 */
public interface IPaymentAccountListModel extends BaseModel2 {

    Flowable<List<OrgDetailsBean>> getOrgList();
}
