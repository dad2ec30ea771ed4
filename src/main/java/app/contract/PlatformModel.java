/*
 * Model contract that fetches the SupportPlatformBean list for an organisation id as a Flowable.
 */
package app.contract;

import com.calledex.agency.common.bean.SupportPlatformBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface PlatformModel extends BaseModel2 {
    Flowable<List<SupportPlatformBean>> fetchPlatforms(String org_id);
}
