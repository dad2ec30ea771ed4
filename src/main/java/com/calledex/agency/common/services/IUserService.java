/*
 * Router-provided service contract for the current user: reading and storing user info, login and
 * authentication checks, clearing that info and logging out.
 */
package com.calledex.agency.common.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calledex.agency.common.contract.UserInfo;

public interface IUserService extends IProvider {
    UserInfo getUserInfo();
    void setUserInfo(UserInfo userInfo);

    boolean isLoggedIn();
    boolean isAuthenticated();

    void clearUserInfo();

    void logout();
}
