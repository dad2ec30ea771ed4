package app.org;

import com.calledex.agency.organization.bean.BankChooseListBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the BankChoose screen.
 */
public interface BankApi extends BaseModel2 {

    Flowable<List<BankChooseListBean>> getBankList(String bankType, String areaCode);

    Flowable<List<BankChooseListBean>> getAllBanks();

    Flowable<List<BankChooseListBean>> getBanksByArea(String areaCode);

    Flowable<List<BankChooseListBean>> getBankTypes();
}
