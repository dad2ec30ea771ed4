package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the tax/bank/capital screen: getOrgCode saves the taxpayer type, getOrgSeal the
 * bank and capital fields.
 */
public interface OrgGardeTro extends BaseModel2 {

    Flowable<Optional> getOrgCode(String orgId, String certificateType, String certificateName, String fileKey);

    Flowable<Optional> getOrgSeal(String orgId, String certificateType, String certificateName, String certificateNo,
                                  String fileKey);
}
