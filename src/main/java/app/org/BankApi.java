/*
 * Declares the lookups the bank pickers step through: all banks, provinces, a province's cities,
 * and a bank's branches within one city.
 */
package app.org;

import com.calledex.agency.organization.bean.BankChooseListBean;
import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import mvp.BaseModel2;

/**
 * The calls of the BankChoose screen.
 */
public interface BankApi extends BaseModel2 {

    Flowable<List<BankChooseListBean>> getBranchBanks(String cityCode, String bankCode);

    Flowable<List<BankChooseListBean>> getAllBanks();

    Flowable<List<BankChooseListBean>> getCities(String provinceCode);

    Flowable<List<BankChooseListBean>> getProvinces();
}
