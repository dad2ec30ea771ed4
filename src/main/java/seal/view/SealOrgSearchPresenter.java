package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares a paged org search by keyword.
 */
public interface SealOrgSearchPresenter extends BaseModel2 {
    ld.c_2<List<SealOrgBean>> searchOrgs(int pageNum, int pageSize, String keyword);
}
