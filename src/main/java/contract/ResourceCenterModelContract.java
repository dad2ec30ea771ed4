package contract;

import com.calledex.agency.service.bean.AppCenterBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import mvp.BaseModel2;

/**
 * Model side of the resource centre: its app groups.
 */
public interface ResourceCenterModelContract extends BaseModel2 {
    Flowable<List<AppCenterBean>> listResourceCenterGroups();
}
