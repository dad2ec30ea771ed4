/*
 * View callback that receives one loaded list of activation records for display.
 */
package contract;

import com.calledex.agency.payment.bean.ActivationRecodeBean;

import java.util.List;

import mvp.BaseView;

/**
 * The activation records list.
 */
public interface ActivationRecordView extends BaseView {

    void onRecordsLoaded(List<ActivationRecodeBean> records);
}
