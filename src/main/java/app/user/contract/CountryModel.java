/*
 * Model call that emits the country list as a list of CountryListBean entries.
 */
package app.user.contract;

import com.calledex.agency.user.bean.CountryListBean;

import java.util.List;

import mvp.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CountryModel extends BaseModel2 {
    Flowable<List<CountryListBean>> getCountryList();
}
