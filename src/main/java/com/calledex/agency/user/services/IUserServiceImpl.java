/*
 * Implements IUserService as an ARouter service at "/user/service" and hands session storage to
 * the SessionManager singleton with the application context. isLoggedIn acts as a gate for other
 * screens: it reads the stored UserInfo and, at the first unmet step, navigates to the screen that
 * completes that step and returns false. clearUserInfo wipes the session and restarts the app on
 * the login screen.
 */
package com.calledex.agency.user.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.base.BaseApplication;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.services.IUserService;

import com.alibaba.android.arouter.launcher.ARouter;

import session.SessionManager;

@Route(name = "用户信息服务", path = "/user/service")
public class IUserServiceImpl implements IUserService {

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @Override
    public UserInfo getUserInfo() {
        return SessionManager.getInstance().getUserInfo(BaseApplication.getContext());
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        SessionManager.getInstance().logout(BaseApplication.getContext());
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        SessionManager.getInstance().saveUserInfo(BaseApplication.getContext(), userInfo);
    }

    /**
     * 是否已完成实名认证和人脸识别，未完成时跳转到对应页面
     *
     * @return true:已完成,false:未完成
     */
    @Override
    public boolean isLoggedIn() {
        UserInfo userInfo = SessionManager.getInstance().getUserInfo(BaseApplication.getContext());
        // The steps run in order: name and ID number must be present, then the certification
        // status must be "01", then the face identification must be "01". An empty name or ID
        // sends the user to "/user/authentication" before the later checks are reached.
        if (!TextUtils.isEmpty(userInfo.getRealName()) && !TextUtils.isEmpty(userInfo.getIdNumber())) {
            if (!"01".equals(userInfo.getCertificationStatus())) {
                // An identityType of "00" picks the identity authentication screen, and any other
                // type opens the foreign one with type 1.
                if ("00".equals(userInfo.identityType)) {
                    ARouter.getInstance().build("/user/identityAuthenticationActivity").navigation();
                } else {
                    ARouter.getInstance().build("/user/ForeignIdentityAuthenticationActivity")
                            .withInt("type", 1).navigation();
                }
                return false;
            }

            if (!"01".equals(userInfo.getFaceIdentification())) {
                Bundle bundle = new Bundle();
                bundle.putString("bundle_Type", "faceVerify");
                ARouter.getInstance().build("/user/FaceDiscernActivity").with(bundle).navigation();
                return false;
            }
        } else {
            //去实名认证
            ARouter.getInstance().build("/user/authentication").navigation();
            return false;
        }
        return true;
    }

    /**
     * 是否认证成功
     *
     * @return true:已认证,false:未认证
     */
    @Override
    public boolean isAuthenticated() {
        return SessionManager.getInstance().isAuthenticated(BaseApplication.getContext());
    }

    @Override
    public void init(Context context) {
    }

    /**
     * 清除用户数据并跳转到登录页
     */
    @Override
    public void clearUserInfo() {
        SessionManager.getInstance().clearUserInfo(BaseApplication.getContext());
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the login screen
        // starts a fresh task, and the isLogout extra is passed to it as true.
        ARouter.getInstance()
                .build("/user/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("isLogout", true)
                .navigation();
    }

}
