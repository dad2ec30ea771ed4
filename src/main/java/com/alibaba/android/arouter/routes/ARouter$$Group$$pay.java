/*
 * Registers the payment screens with the router: loadInto puts one entry per screen into the atlas
 * map the router passes in, keyed by the path a caller navigates to. Each entry names the activity
 * class, the lowercase path, the group "pay", the extras the screen takes with their type codes,
 * and the same two trailing values, -1 for priority and Integer.MIN_VALUE for the extra flags.
 * Every key starts with "/pay/", matching the group name given in each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calledex.agency.payment.mvp.view.activity.ActivationRecordActivity;
import com.calledex.agency.payment.mvp.view.activity.BalanceDetailActivity;
import com.calledex.agency.payment.mvp.view.activity.ConsumeOrderListActivity;
import com.calledex.agency.payment.mvp.view.activity.FrozenDetailActivity;
import com.calledex.agency.payment.mvp.view.activity.KeyActivity;
import com.calledex.agency.payment.mvp.view.activity.OrgPayAccountActivity;
import com.calledex.agency.payment.mvp.view.activity.PayOrderActivity;
import com.calledex.agency.payment.mvp.view.activity.PaySuccessActivity;
import com.calledex.agency.payment.mvp.view.activity.PaymentAccountListActivity;
import com.calledex.agency.payment.mvp.view.activity.PersonPayAccountActivity;
import com.calledex.agency.payment.mvp.view.activity.RechargeOrderListActivity;
import com.calledex.agency.payment.mvp.view.activity.RechargePayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "pay" group: payment accounts, recharge and orders.
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys must match the caller's path as written, for example "/pay/ActivationRecordActivity";
    // the lowercased copy is what the entry records. orgId and customerType carry different type
    // codes, 8 and 3, so they are declared as different kinds of values.
    atlas.put("/pay/ActivationRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ActivationRecordActivity.class, "/pay/activationrecordactivity", "pay", new HashMap<String, Integer>() {{put("orgId", 8); put("customerType", 3); }}, -1, -2147483648));
    atlas.put("/pay/BalanceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailActivity.class, "/pay/balancedetailactivity", "pay", new HashMap<String, Integer>() {{put("accountId", 8); put("balance", 8); put("orgId", 8); }}, -1, -2147483648));
    // A null parameter map: this order list declares no extras.
    atlas.put("/pay/ConsumeOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, ConsumeOrderListActivity.class, "/pay/consumeorderlistactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/FrozenDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FrozenDetailActivity.class, "/pay/frozendetailactivity", "pay", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    atlas.put("/pay/KeyActivity", RouteMeta.build(RouteType.ACTIVITY, KeyActivity.class, "/pay/keyactivity", "pay", new HashMap<String, Integer>() {{put("orgId", 8); }}, -1, -2147483648));
    // orgInfo uses code 9, as accountInfo and bean do below, unlike the orgId extra that most pay
    // screens take with code 8.
    atlas.put("/pay/OrgPayAccountActivity", RouteMeta.build(RouteType.ACTIVITY, OrgPayAccountActivity.class, "/pay/orgpayaccountactivity", "pay", new HashMap<String, Integer>() {{put("orgInfo", 9); }}, -1, -2147483648));
    atlas.put("/pay/PayOrderActivity", RouteMeta.build(RouteType.ACTIVITY, PayOrderActivity.class, "/pay/payorderactivity", "pay", new HashMap<String, Integer>() {{put("orgId", 8); put("customerType", 3); put("accountInfo", 9); }}, -1, -2147483648));
    // Six extras, the most of any route in this group; from and customerType share code 3, while
    // amount, orgName and orgId share code 8.
    atlas.put("/pay/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/pay/paysuccessactivity", "pay", new HashMap<String, Integer>() {{put("amount", 8); put("from", 3); put("customerType", 3); put("orgId", 8); put("orgName", 8); put("bean", 9); }}, -1, -2147483648));
    atlas.put("/pay/PaymentAccountListActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentAccountListActivity.class, "/pay/paymentaccountlistactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/PersonPayAccountActivity", RouteMeta.build(RouteType.ACTIVITY, PersonPayAccountActivity.class, "/pay/personpayaccountactivity", "pay", null, -1, -2147483648));
    atlas.put("/pay/RechargeOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeOrderListActivity.class, "/pay/rechargeorderlistactivity", "pay", null, -1, -2147483648));
    // Declares every extra of PaySuccessActivity except amount, under the same names and codes.
    atlas.put("/pay/RechargePayActivity", RouteMeta.build(RouteType.ACTIVITY, RechargePayActivity.class, "/pay/rechargepayactivity", "pay", new HashMap<String, Integer>() {{put("orgId", 8); put("orgName", 8); put("customerType", 3); put("from", 3); put("bean", 9); }}, -1, -2147483648));
  }
}
