package app.contract;

import base.BaseView;

/**
 * Adds no methods to BaseView.
 */
public interface EmptyView extends BaseView {
}
