/*
 * List view callback that receives a loaded list of CountryListBean entries.
 */
package app.user.contract;

import com.calledex.agency.user.bean.CountryListBean;

import java.util.List;

import mvp.BaseListView;

public interface CountryView extends BaseListView {
    void onCountryListLoaded(List<CountryListBean> data);
}
