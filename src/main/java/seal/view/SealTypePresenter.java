package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.OrgMemberPowersBean;
import com.calledex.agency.seal.bean.SealOCRBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares seal type calls. Three methods return the same SealTypeEnumBean list type, and only
 * their names tell them apart.
 */
public interface SealTypePresenter extends BaseModel2 {
    ld.c_2<OrgMemberPowersBean> fetchMemberPowers(String orgId, int type);

    ld.c_2<List<SealTypeEnumBean>> fetchSealTypeEnums();

    ld.c_2<List<SealTypeEnumBean>> fetchSealTypeList();

    ld.c_2<List<SealTypeEnumBean>> fetchSealTypeOptions();

    ld.c_2<SealOCRBean> recognizeSealOcr(String orgId, String fileId, String sealType);

    ld.c_2<Optional> saveSealDraft(String orgId, String sealName, String sealType, String fileId);

    ld.c_2<Optional> saveSealType(String orgId, String sealId, String sealType);
}
