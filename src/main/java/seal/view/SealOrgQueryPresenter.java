package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares org queries with and without a keyword, both paged.
 */
public interface SealOrgQueryPresenter extends BaseModel2 {
    ld.c_2<List<SealOrgBean>> queryOrgsByKeyword(int pageNum, int pageSize, String keyword);

    ld.c_2<List<SealOrgBean>> queryOrgsByPage(int pageNum, int pageSize);
}
