/*
 * Declares the seal type screen's remote operations, each an RxJava Flowable: member powers for an
 * org and type, three seal type list queries, OCR of an uploaded file, and adding an org or
 * personal seal from a file relation id, seal type and make type.
 */
package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.OrgMemberPowersBean;
import com.calledex.agency.seal.bean.SealOCRBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SealTypePresenter extends BaseModel2 {
    Flowable<OrgMemberPowersBean> fetchMemberPowers(String orgId, int type);

    Flowable<List<SealTypeEnumBean>> listOrgSealTypes();

    Flowable<List<SealTypeEnumBean>> listPersonSealTypes();

    Flowable<List<SealTypeEnumBean>> scanPersonSealTypes();

    Flowable<SealOCRBean> recognizeSealOcr(String sealType, String fileRelationId, String orgId);

    Flowable<Optional> addOrgSeal(String orgId, String fileRelationId, String sealType, String makeType);

    Flowable<Optional> addPersonSeal(String fileRelationId, String sealType, String makeType);
}
