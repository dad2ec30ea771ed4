package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the tax/bank/capital screen: addOrgTaxpayerType saves the tax number or taxpayer
 * type, addOrgBankInfo the bank and capital fields.
 */
public interface OrgGardeTro extends BaseModel2 {

    Flowable<Optional> addOrgTaxpayerType(String taxNumber, String userId, String orgId, String taxpayerType);

    Flowable<Optional> addOrgBankInfo(String orgId, String userId, String bankName, String bankAccount,
                                      String registeredCapital);
}
