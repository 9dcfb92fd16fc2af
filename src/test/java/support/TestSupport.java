/*
 * Shared helpers that drive the app through its views: typing, clicking and idling the main
 * looper; polling until server answers arrive; reading started intents and every text shown. They
 * also open HomeActivity on a tab, sign in, fetch the feed straight from the server with OkHttp,
 * build pings and reset Share's static settings. Every wait goes through waitFor, which runs the
 * main looper in real time because network callbacks arrive on other threads.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import activity.HomeActivity;
import activity.SigninActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xiao.nicevieoplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.GetToken;
import util.Share;

/** Drives the app as a person would, against the stand-in server that .ci/run starts. */
public final class TestSupport {
    /** The known user of stubs/data/community.json. */
    public static final String PHONE = "13800000001";
    /**
     * The correct password for PHONE.
     */
    public static final String PASSWORD = "123456";
    /**
     * The display name the server gives PHONE's posts.
     */
    public static final String UNAME = "小美";

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the server answers on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Fifteen seconds of real time, after which the wait fails with the given description.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs any callbacks the network threads have posted, so the condition
            // sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so a condition that becomes true
            // at the last moment still passes.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep gives OkHttp's threads time to answer between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        // Only the latest toast counts, so an earlier toast with the same text satisfies this at
        // once.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static Intent nextStarted() {
        // Each call consumes one recorded start and returns null when none is left, which tests
        // use to prove nothing was opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Every text shown under root, depth first. */
    public static List<String> texts(View root) {
        // Text views, including edit texts and buttons, add their text; groups recurse into each
        // child in order, so a parent's text comes before its children's.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    public static HomeActivity homeOnTab(Intent intent, int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The tab index is the child position in the bottom bar: 0 home, 1 knowledge, 2 community,
        // 3 mine.
        click(((ViewGroup) home.findViewById(R.id.logintocomplete_pnv)).getChildAt(tab));
        return home;
    }

    /** Signs in through SigninActivity and returns the tokens that it saved. */
    public static String[] signIn(String phone, String password) {
        // A fresh sign-in screen each time, typed and clicked like a user would.
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        View root = signin.getWindow().getDecorView();
        type(root, R.id.signin_phone, phone);
        type(root, R.id.signin_password, password);
        click(signin.findViewById(R.id.signin_login));
        // The screen finishes only on success, so a rejected sign-in ends in a timeout failure
        // here.
        waitFor("sign-in", signin::isFinishing);
        return GetToken.getFirst(signin);
    }

    /** The channel-4 feed as the server gives it. */
    public static JSONArray feed(String[] token, int count) throws Exception {
        // token[0] and token[1] are the two saved tokens; count limits the posts, and
        // channel_category_id fixes channel 4.
        String url = "https://community.example/api/v1/Channel/channel_detail?count=" + count + "&oauth_token=" + token[0]
                + "&oauth_token_secret=" + token[1] + "&channel_category_id=4";
        // A blocking call on the test thread; it bypasses the app, so the result is the server's
        // own view of the feed.
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Only the feed_list array is returned; other fields of the answer are dropped.
        return new JSONObject(body).getJSONArray("feed_list");
    }

    /**
     * Builds a Share.PingInfo with the given id, message and URL, either of which may be null.
     */
    public static Share.PingInfo ping(int id, String msg2, String url) {
        Share.PingInfo ping = new Share.PingInfo();
        ping.setId(id);
        ping.setMsg2(msg2);
        ping.setUrl(url);
        return ping;
    }

    /** Share's settings are static: each test that sets them puts the defaults back. */
    public static void resetShare() {
        // Restores every Share field the tests change: the two string modes to null, the numbers
        // to 0 and both lists emptied.
        Share.OPEN = null;
        Share.APPTOKEN = 0;
        Share.BANNDERID = 0;
        Share.ID = 0;
        Share.PUSH = null;
        Share.PLIST.clear();
        Share.PINGLIST.clear();
    }
}
