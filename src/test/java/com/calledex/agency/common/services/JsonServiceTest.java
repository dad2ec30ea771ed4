/*
 * Checks that an object passed through ARouter with withObject arrives as a JSON string extra that
 * the router's SerializationService reads back into an equal UserInfo.
 */
package com.calledex.agency.common.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.ScreenTestBase;
import com.calledex.agency.common.contract.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The router's JSON service: an object extra goes through the router as JSON and reads back. */
@RunWith(RobolectricTestRunner.class)
public class JsonServiceTest extends ScreenTestBase {

    @Test
    public void objectExtraTravelsThroughTheRouter() throws Exception {
        UserInfo user = new UserInfo();
        user.setAccessToken("token-9");
        user.identityType = "01";
        // withObject hands the object to the registered SerializationService, so the started
        // intent carries it as a string under "user".
        ARouter.getInstance().build("/user/MessageActivity").withObject("user", user).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        UserInfo read = ARouter.getInstance().navigation(SerializationService.class)
                .parseObject(intent.getStringExtra("user"), UserInfo.class);
        // Both a setter-backed property and a public field are compared, so the round trip must
        // keep both kinds of member.
        assertEquals("token-9", read.getAccessToken());
        assertEquals("01", read.identityType);
    }
}
