/*
 * Drives DetailsActivity under Robolectric against the server. One test loads post 4's comments
 * and checks the first row. It then rejects an empty comment, posts a new one, checks the list,
 * the field and the server's count, and closes the page. The other test opens post 3 and expects
 * the no-comments toast. Both sign in first, so saved tokens are present.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.PASSWORD;
import static support.TestSupport.PHONE;
import static support.TestSupport.UNAME;
import static support.TestSupport.click;
import static support.TestSupport.feed;
import static support.TestSupport.signIn;
import static support.TestSupport.texts;
import static support.TestSupport.type;
import static support.TestSupport.waitFor;
import static support.TestSupport.waitForToast;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.xiao.nicevieoplayer.R;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * setup() runs the activity through create, start and resume, so it is on screen when this
     * returns.
     */
    private static DetailsActivity open(int feedid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("feedid", feedid);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /** The comment count that the server's feed gives post 4. */
    private static int commentCount(String[] token) throws Exception {
        // Scans the feed by feed_id and fails with a clear message if post 4 is absent, rather
        // than returning a wrong count.
        JSONArray feed = feed(token, 1000);
        for (int i = 0; i < feed.length(); i++) {
            if (feed.getJSONObject(i).getInt("feed_id") == 4) {
                return feed.getJSONObject(i).getInt("comment_count");
            }
        }
        throw new AssertionError("post 4 is not in the feed");
    }

    @Test
    public void listsAPostsCommentsAndPostsOne() throws Exception {
        String[] token = signIn(PHONE, PASSWORD);
        int count = commentCount(token);
        DetailsActivity details = open(4);
        ListView list = details.findViewById(R.id.detail_lv);
        // The adapter appears only once the response arrives, so the test polls until it exists
        // and matches the server's count.
        waitFor("the comments", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        // A row's texts come name first, then comment, the order in which DetailAdapter fills
        // them.
        assertEquals(Arrays.asList("爱美的猫", "补涂用喷雾方便"), texts(list.getAdapter().getView(0, null, list)));

        click(details.findViewById(R.id.detail_tv));
        waitForToast("请输入评论");
        // nanoTime makes the text unique, so a comment left on the shared server by an earlier run
        // cannot be matched by mistake.
        String comment = "学到了 " + System.nanoTime();
        type(details.getWindow().getDecorView(), R.id.edtail_et, comment);
        click(details.findViewById(R.id.detail_tv));
        waitForToast("评论成功");
        waitFor("the new comment", () -> list.getAdapter().getCount() == count + 1);
        // The new comment is expected at index count, the end of the list, under the signed-in
        // user's name.
        assertEquals(Arrays.asList(UNAME, comment), texts(list.getAdapter().getView(count, null, list)));
        assertEquals("", ((EditText) details.findViewById(R.id.edtail_et)).getText().toString());
        // Reading the count again confirms that the server stored the comment, not only the
        // screen.
        assertEquals(count + 1, commentCount(token));

        click(details.findViewById(R.id.detail_image));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aPostWithNoCommentsSaysSo() {
        // Only the saved tokens matter here, so the returned pair is ignored.
        signIn(PHONE, PASSWORD);
        open(3);
        waitForToast("暂无评论");
    }
}
