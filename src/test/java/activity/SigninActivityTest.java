/*
 * Tests the sign-in screen. A successful sign-in must save the tokens that GetToken.getFirst
 * returns, and fetching the feed with them shows they are the signed-in user's. Each missing or
 * wrong field gives its own toast, keeps the screen open and saves nothing. The forgot link starts
 * ForGetActivity.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.PASSWORD;
import static support.TestSupport.PHONE;
import static support.TestSupport.click;
import static support.TestSupport.feed;
import static support.TestSupport.nextStarted;
import static support.TestSupport.signIn;
import static support.TestSupport.type;
import static support.TestSupport.waitForToast;

import android.view.View;

import com.xiao.nicevieoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.GetToken;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {

    @Test
    public void signingInSavesTheTokensThatGetTokenReads() throws Exception {
        // No token is saved before any sign-in in this fresh test application.
        assertEquals("", GetToken.getFirst(RuntimeEnvironment.getApplication())[0]);
        // The server takes the saved tokens for the feed only when they are the signed-in user's.
        assertTrue(feed(signIn(PHONE, PASSWORD), 1).length() > 0);
    }

    @Test
    public void wrongOrMissingFieldsKeepTheScreenOpen() {
        // One activity serves every step, so each click sees the fields typed in the steps before
        // it.
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        View root = signin.getWindow().getDecorView();
        click(signin.findViewById(R.id.signin_login));
        waitForToast("请输入手机号");
        type(root, R.id.signin_phone, PHONE);
        click(signin.findViewById(R.id.signin_login));
        waitForToast("请输入密码");
        // The right phone with a different password must be rejected by the server, not by the
        // local checks.
        type(root, R.id.signin_password, "not-" + PASSWORD);
        click(signin.findViewById(R.id.signin_login));
        waitForToast("手机号或密码错误");
        assertFalse(signin.isFinishing());
        // A failed sign-in must leave the saved tokens as they were before any sign-in.
        assertEquals("", GetToken.getFirst(signin)[0]);

        click(signin.findViewById(R.id.signin_forget));
        assertEquals(ForGetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
