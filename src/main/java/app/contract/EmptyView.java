/*
 * View contract that declares no methods beyond those of BaseView.
 */
package app.contract;

import mvp.BaseView;

public interface EmptyView extends BaseView {
}
