package app.org;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.OrgMemberListBean;

import java.util.List;

import ld.c_2;
import t5.BaseModel2;

/**
 * Model contract for loading an organization's members and one member's details.
 */
public interface OrgMemberQuery extends BaseModel2 {

    c_2<List<OrgMemberListBean>> queryMembers(String orgCode, String type);
    c_2<Optional> queryMemberInfo(String memberAccount, String jobStatus, String roleType);
}
