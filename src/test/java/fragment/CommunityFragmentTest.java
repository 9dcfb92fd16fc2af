/*
 * Tests the community tab, third in the bottom bar. Signed out, it hides the list and shows a
 * prompt, and both the prompt and publish lead to sign-in. Signed in, it lists the channel feed
 * exactly once per post even after quick resumes; each row shows name, time, content and comment
 * count, and a tap opens that post's details. A freshly published text becomes the first row. The
 * expected data is the feed fetched straight from the server with the same tokens.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.PASSWORD;
import static support.TestSupport.PHONE;
import static support.TestSupport.UNAME;
import static support.TestSupport.click;
import static support.TestSupport.feed;
import static support.TestSupport.homeOnTab;
import static support.TestSupport.nextStarted;
import static support.TestSupport.signIn;
import static support.TestSupport.texts;
import static support.TestSupport.type;
import static support.TestSupport.waitFor;
import static support.TestSupport.waitForToast;

import activity.DetailsActivity;
import activity.HomeActivity;
import activity.ReleaseActivity;
import activity.SigninActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.xiao.nicevieoplayer.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {

    /**
     * The feed loads asynchronously, so this polls until the adapter exists and holds at least one
     * row.
     */
    private static ListView loadedFeed(HomeActivity home) {
        ListView list = home.findViewById(R.id.community_lv);
        waitFor("the feed", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void signedOutShowsThePromptAndPublishAsksToSignIn() {
        // A plain intent with no sign-in in this fresh application leaves the tab signed out.
        HomeActivity home = homeOnTab(new Intent(), 2);
        assertEquals(View.GONE, home.findViewById(R.id.community_lv).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.communication_rl1).getVisibility());
        click(home.findViewById(R.id.community_publish));
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.communication_rl1));
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInListsTheFeedAndOpensAPostsComments() throws Exception {
        // Ten posts with the signed-in tokens form the reference list that the screen must match.
        JSONArray feed = feed(signIn(PHONE, PASSWORD), 10);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Child 2 of the bottom bar is the community tab.
        click(((ViewGroup) home.findViewById(R.id.logintocomplete_pnv)).getChildAt(2));
        assertEquals(View.GONE, home.findViewById(R.id.communication_rl1).getVisibility());
        // Back twice in quick succession: each resume asks again, and each answer fills its own list.
        controller.pause().resume().pause().resume();
        ListView list = loadedFeed(home);
        waitFor("every post", () -> list.getAdapter().getCount() == feed.length());
        // Half a second more, then one more idle, lets any late duplicate answer land, so a double
        // append would show in the count.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("each post once", feed.length(), list.getAdapter().getCount());
        JSONObject newest = feed.getJSONObject(0);
        View row = list.getAdapter().getView(0, null, list);
        // A row shows, in order: user name, publish time, content and comment count. publish_time
        // is in seconds, so it is multiplied by 1000 before formatting: 1 becomes 1000 ms.
        assertEquals(Arrays.asList(newest.getJSONObject("user_info").getString("uname"),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newest.getLong("publish_time") * 1000),
                newest.getString("content"), String.valueOf(newest.getInt("comment_count"))), texts(row));

        list.performItemClick(row, 0, 0);
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent must carry the post's feed_id as feedid; 0 is the fallback if the
        // extra is missing.
        assertEquals(newest.getInt("feed_id"), details.getIntExtra("feedid", 0));
        // Publish goes to the compose screen once signed in.
        click(home.findViewById(R.id.community_publish));
        assertEquals(ReleaseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPublishedTextBecomesTheNewestPost() {
        signIn(PHONE, PASSWORD);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        // Sending with an empty text field is refused with a toast.
        click(release.findViewById(R.id.release_send));
        waitForToast("请输入内容");
        // nanoTime makes the text unique, so the first row can only match if it is this run's
        // post.
        String text = "今天的妆 " + System.nanoTime();
        type(release.getWindow().getDecorView(), R.id.release_et, text);
        click(release.findViewById(R.id.release_send));
        waitForToast("发布成功");
        assertTrue(release.isFinishing());

        // A new home screen on the community tab reloads the feed, now with the new post first.
        ListView list = loadedFeed(homeOnTab(new Intent(), 2));
        // A new post shows the known user's name, the text and a comment count of 0.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(Arrays.asList(UNAME, text, "0")));
    }
}
