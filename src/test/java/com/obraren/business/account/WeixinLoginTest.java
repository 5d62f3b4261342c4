/*
 * Robolectric tests of the WeChat login flow and of the login store. The first drives
 * LoginFacade.loginWithWeixin on a bare Activity and expects exactly one answer, a cancelled
 * failure. The second saves a bean, checks that its token reaches NetworkTokenManager, then clears
 * the AccountManager2 singleton field by reflection before reading the bean back.
 */
package com.obraren.business.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.obraren.tool.network.NetworkTokenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.LoginCallback;

@RunWith(RobolectricTestRunner.class)
public class WeixinLoginTest {

    @Test
    public void weixinLoginEndsInTheSignInStandInsCancel() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<String> answers = new ArrayList<>();
        LoginFacade.loginWithWeixin(activity, new LoginCallback<WeixinLoginBean>() {
            @Override
            public void onSuccess(WeixinLoginBean data) {
                answers.add("success");
            }

            @Override
            public void onFailure(String errorInfo) {
                answers.add(errorInfo);
            }
        });
        // Runs pending main-looper tasks so the authorization result is delivered before the
        // activity is torn down and the answers are checked.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        assertEquals(List.of("cancelled"), answers);
    }

    @Test
    public void savedLoginBeanIsReadBackFromTheStore() throws Exception {
        WeixinLoginBean bean = new WeixinLoginBean();
        bean.openid = "open-1";
        bean.name = "Walker";
        bean.serveAccessToken = "token-9";
        AccountManager2.getInstance().saveLoginBean(bean);
        assertEquals("token-9", NetworkTokenManager.getToken());

        // Nulling the static instance means the next getInstance call cannot hand back the object
        // that saved the bean, so the fields must come from what was stored.
        Field instance = AccountManager2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        WeixinLoginBean read = AccountManager2.getInstance().getLoginBean();
        assertEquals("open-1", read.openid);
        assertEquals("Walker", read.name);
        assertEquals("token-9", read.serveAccessToken);
    }
}
