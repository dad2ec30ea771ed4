package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;

import java.util.List;

import ld.c_2;
import t5.BaseModel2;

public interface OrgDetailsQuery extends BaseModel2 {

    /**
     * The single lookup returns an untyped Optional, while the list form takes only the flag.
     */
    c_2<Optional> queryOrgDetails(String orgCode, String topOrgCode, String flag);

    c_2<List<OrgDetailsBean>> listOrgDetails(String flag);

}
