/*
 * Declares the model calls behind the "my organizations" tab: listing, status and invite checks,
 * deletion, and two requests. The two requests are adding an area code and reminding the manager
 * to audit. Those two return Optional, the wrapper that lets an answer come without data.
 */
package app.org;

import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.organization.bean.InviteIntoOrgStatusBean;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.bean.UnitDeleteBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the "my organizations" tab.
 */
public interface OrgApi extends BaseModel2 {

    Flowable<InviteIntoOrgStatusBean> checkInviteStatus(OrgDetailsBean orgDetailsBean);

    Flowable<List<OrgDetailsBean>> getOrgList();

    Flowable<UnitDeleteBean> deleteOrg(String orgId);

    Flowable<StatusBean> getOrgStatus(String orgCode);

    Flowable<Optional> addOrgAreaCode(String areaCode, String orgId);

    Flowable<Optional> remindManagerAudit(String orgId);
}
