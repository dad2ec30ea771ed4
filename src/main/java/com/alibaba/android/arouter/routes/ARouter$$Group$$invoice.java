/*
 * Registers the six activity routes of the "invoice" group into the caller's map. Like the other
 * groups, it only writes entries and holds no state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.invoice_module.mvp.view.activity.InvoiceActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.InvoiceDetailActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.NotOpenInvoiceActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.OpenInvoiceActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.OrderListActivity;
import com.calledex.agency.invoice_module.mvp.view.activity.SendEmailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$invoice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the casing of the class name while the stored path is lowercased, for example
    // "/invoice/InvoiceActivity" against "/invoice/invoiceactivity".
    atlas.put("/invoice/InvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceActivity.class, "/invoice/invoiceactivity", "invoice", null, -1, -2147483648));
    // Three routes here take invoiceId, each with type code 8, and SendEmailActivity adds email
    // with the same code. InvoiceActivity, NotOpenInvoiceActivity and OpenInvoiceActivity pass
    // null because they list no parameters.
    atlas.put("/invoice/InvoiceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InvoiceDetailActivity.class, "/invoice/invoicedetailactivity", "invoice", new HashMap<String, Integer>() {{put("invoiceId", 8); }}, -1, -2147483648));
    atlas.put("/invoice/NotOpenInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, NotOpenInvoiceActivity.class, "/invoice/notopeninvoiceactivity", "invoice", null, -1, -2147483648));
    atlas.put("/invoice/OpenInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, OpenInvoiceActivity.class, "/invoice/openinvoiceactivity", "invoice", null, -1, -2147483648));
    atlas.put("/invoice/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/invoice/orderlistactivity", "invoice", new HashMap<String, Integer>() {{put("invoiceId", 8); }}, -1, -2147483648));
    atlas.put("/invoice/SendEmailActivity", RouteMeta.build(RouteType.ACTIVITY, SendEmailActivity.class, "/invoice/sendemailactivity", "invoice", new HashMap<String, Integer>() {{put("invoiceId", 8); put("email", 8); }}, -1, -2147483648));
  }
}
