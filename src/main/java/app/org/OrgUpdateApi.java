/*
 * One request to change an org's manager, sending the statement file's id with the reason and the
 * manual-service flag.
 */
package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The calls of the ApplyAdmin screen.
 */
public interface OrgUpdateApi extends BaseModel2 {

    Flowable<Optional> applyManagerChange(String orgId, String changeStatementFileId, String applicationReason, String manualServiceStatus);
}
