package seal.view;

import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;

/**
 * Declares a paged org query: pageNum and pageSize with an optional keyword.
 */
public interface SealOrgPagePresenter extends BaseModel2 {
    ld.c_2<List<SealOrgBean>> queryOrgPage(int pageNum, int pageSize, String keyword);
}
