package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.TestSupport.PASSWORD;
import static support.TestSupport.PHONE;
import static support.TestSupport.click;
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
    public void signingInSavesTheTokensThatGetTokenReads() {
        assertEquals("", GetToken.getFirst(RuntimeEnvironment.getApplication())[0]);
        String[] token = signIn(PHONE, PASSWORD);
        assertEquals(32, token[0].length());
        assertEquals(32, token[1].length());
    }

    @Test
    public void wrongOrMissingFieldsKeepTheScreenOpen() {
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        View root = signin.getWindow().getDecorView();
        click(signin.findViewById(R.id.signin_login));
        waitForToast("请输入手机号");
        type(root, R.id.signin_phone, PHONE);
        click(signin.findViewById(R.id.signin_login));
        waitForToast("请输入密码");
        type(root, R.id.signin_password, "not-" + PASSWORD);
        click(signin.findViewById(R.id.signin_login));
        waitForToast("手机号或密码错误");
        assertFalse(signin.isFinishing());
        assertEquals("", GetToken.getFirst(signin)[0]);

        click(signin.findViewById(R.id.signin_forget));
        assertEquals(ForGetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
