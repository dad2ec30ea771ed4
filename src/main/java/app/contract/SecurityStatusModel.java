package app.contract;

import com.calledex.agency.cert.bean.UserSecurityStatusBean;

import base.BaseModel2;

public interface SecurityStatusModel extends BaseModel2 {
    /**
     * The four strings are positional, so callers must keep them in the same order.
     */
    ld.c_2<UserSecurityStatusBean> fetchSecurityStatus(String first, String second, String third, String fourth);
}
