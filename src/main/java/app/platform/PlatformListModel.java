/*
 * Model contract that supplies the platform list as a Flowable emitting lists of PlatformBean.
 */
package app.platform;

import com.calledex.agency.connection.bean.PlatformBean;

import mvp.BaseModel2;

import java.util.List;
import io.reactivex.rxjava3.core.Flowable;

public interface PlatformListModel extends BaseModel2 {

    Flowable<List<PlatformBean>> queryPlatforms();
}
