package app.org;

import com.calledex.agency.common.http.response.Optional;
import io.reactivex.rxjava3.core.Flowable;
import mvp.BaseModel2;

/**
 * The call of the business-license screen: the uploaded license sent for OCR against the org.
 */
public interface AgencySubmitApi extends BaseModel2 {

    Flowable<Optional> submitAgencyInfo(String orgId, String fileRelationIdBusinessLicense, String manualServiceStatus);
}
