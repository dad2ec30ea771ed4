/*
 * Declares fetching all seal orgs and deleting a personal seal by id, each as an RxJava Flowable.
 */
package seal.view;

import com.calledex.agency.common.http.response.Optional;
import com.calledex.agency.seal.bean.SealOrgBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface SealOrgManagePresenter extends BaseModel2 {
    Flowable<List<SealOrgBean>> fetchAllSealOrgs();

    Flowable<Optional> deletePersonSeal(String sealId);
}
