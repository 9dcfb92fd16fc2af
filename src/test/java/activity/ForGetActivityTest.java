/*
 * Tests the password-reset screen end to end. One test asks for an SMS code and watches the
 * 59-second count-down hide the send button and then restore it. It then reads the code back from
 * the server's log file, resets the password and proves the reset by signing in with it. The other
 * test walks every validation toast in order. setUp builds a fresh activity before each test, and
 * submit reaches the screen only through its views.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.click;
import static support.TestSupport.signIn;
import static support.TestSupport.type;
import static support.TestSupport.waitFor;
import static support.TestSupport.waitForToast;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xiao.nicevieoplayer.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForGetActivityTest {
    /** A known user of the server's data whose password this test may change. */
    private static final String PHONE = "13800000003";

    /**
     * Rebuilt by setUp for every test, so the count-down and field contents never carry over
     * between tests.
     */
    private ForGetActivity activity;
    private View root;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the views exist and respond to clicks before
        // any test touches them.
        activity = Robolectric.buildActivity(ForGetActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    /**
     * Overwrites all four fields on every call, so text left by an earlier case cannot leak into
     * the next submit.
     */
    private void submit(String phone, String code, String password1, String password2) {
        type(root, R.id.forget_et1, phone);
        type(root, R.id.forget_et2, code);
        type(root, R.id.forget_et3, password1);
        type(root, R.id.forget_et4, password2);
        click(activity.findViewById(R.id.forget_tv2));
    }

    /** The SMS code that the server logged last for the phone. */
    private static String loggedCode() throws Exception {
        // The log file is named by the stub.log system property, which the test run must set.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("stub.log")), StandardCharsets.UTF_8);
        // Scans from the end so that, after several sends, the most recent code for this phone
        // wins.
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).contains("SMS to " + PHONE + ": ")) {
                // The code is the last space-separated word of the line: a line ending in ": 4821"
                // yields "4821".
                return lines.get(i).substring(lines.get(i).lastIndexOf(' ') + 1);
            }
        }
        // An AssertionError makes the test fail with a message rather than break with another
        // exception.
        throw new AssertionError("no code logged");
    }

    @Test
    public void sentCodeResetsThePassword() throws Exception {
        click(activity.findViewById(R.id.forget_rl1));
        // Sending with an empty phone field must stop at this toast before any request is made.
        waitForToast("手机号不能为空");

        type(root, R.id.forget_et1, PHONE);
        click(activity.findViewById(R.id.forget_rl1));
        View countDown = activity.findViewById(R.id.forget_rl);
        // The count-down only appears once the server has answered, so this polls instead of
        // checking at once.
        waitFor("the count-down", () -> countDown.getVisibility() == View.VISIBLE);
        assertEquals("59", ((TextView) activity.findViewById(R.id.forget_tv)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.forget_rl1).getVisibility());
        // Sixty virtual seconds on the main looper run the whole count-down out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, countDown.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.forget_rl1).getVisibility());

        // A new password on every run means a stale password from an earlier run cannot pass; the
        // modulo keeps at most six digits, as in "pw123456".
        String password = "pw" + System.nanoTime() % 1000000;
        // Prefixing "x" gives a code that cannot match, while still reading the logged one so only
        // the prefix differs.
        submit(PHONE, "x" + loggedCode(), password, password);
        waitForToast("验证码错误");
        submit(PHONE, loggedCode(), password, password);
        waitForToast("密码修改成功");
        assertTrue(activity.isFinishing());
        // signIn waits for the sign-in screen to finish, so it times out unless the new password
        // is accepted.
        signIn(PHONE, password);
    }

    @Test
    public void eachMissingOrInvalidFieldHasItsToast() {
        // Each row holds phone, code, password, repeated password and the expected toast. Each row
        // fixes one more field than the row before, so only the next check in line can fail.
        String[][] cases = {
                {"", "", "", "", "请输入手机号"},
                {PHONE, "", "", "", "请输入验证码"},
                {PHONE, "1", "", "", "请输入密码"},
                {PHONE, "1", "abcdef", "", "请再次输入密码"},
                {PHONE, "1", "abcdef", "abcdeg", "两次密码输入的不一致"},
                {PHONE, "1", "abc", "abc", "密码长度过短"},
                {"12345", "1", "abcdef", "abcdef", "请输入正确的手机号"},
        };
        // All cases reuse one activity; submit rewrites every field each time.
        for (String[] c : cases) {
            submit(c[0], c[1], c[2], c[3]);
            waitForToast(c[4]);
        }
    }
}
