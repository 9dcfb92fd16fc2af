/*
 * Starts TinyWindowPlayActivity with the extras a video card sends and follows the player through.
 * The page URL resolves to a stream URL and a title shown in the player, and the playlist loads
 * three rows. Tapping a row plays that row's stream, and back closes the screen. For an unknown
 * page, a failure toast appears and the progress dialog closes.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.click;
import static support.TestSupport.texts;
import static support.TestSupport.waitFor;
import static support.TestSupport.waitForToast;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xiao.nicevieoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TinyWindowPlayActivityTest {

    /**
     * Both cases share the same title and video title extras; only the page URL and the index
     * differ.
     */
    private static TinyWindowPlayActivity start(String urls, String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TinyWindowPlayActivity.class)
                .putExtra("urls", urls).putExtra("index", index).putExtra("title", "猜你喜欢").putExtra("videotitle", "胭脂仿妆");
        return Robolectric.buildActivity(TinyWindowPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheResolvedStreamAndTheTappedPlaylistRow() {
        // The page URL and index are the ones the first home card sends, checked in
        // PlayTheVideoFragmentTest.
        TinyWindowPlayActivity activity = start("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2");
        View player = activity.findViewById(R.id.nice_video_player);
        assertEquals("猜你喜欢", ((TextView) activity.findViewById(R.id.tiny_window_title)).getText().toString());
        // The stream URL appears in the player only after the server has resolved the page, hence
        // the poll.
        waitFor("the card's stream", () -> texts(player).contains("https://www.video-site.example/stream/v_19rrafp6m8.m3u8"));
        assertTrue(texts(player).contains("胭脂仿妆"));

        ListView playlist = activity.findViewById(R.id.play_lv);
        // The adapter is set only when the playlist answer arrives; three is the number of rows
        // the server gives for this list.
        waitFor("the playlist", () -> playlist.getAdapter() != null && playlist.getAdapter().getCount() == 3);
        // A null convertView makes the adapter build a fresh row view for position 1.
        View row = playlist.getAdapter().getView(1, null, playlist);
        assertTrue(texts(row).contains("化妆师MK口红底妆大种草"));
        // Tapping position 1 must switch the player to that row's stream and title.
        playlist.performItemClick(row, 1, 1);
        waitFor("the row's stream", () -> texts(player).contains("https://www.video-site.example/stream/v_19rragpza0.m3u8"));
        assertTrue(texts(player).contains("化妆师MK口红底妆大种草"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageOrPlaylistTheSiteCannotGiveSaysSoAndFreesTheScreen() {
        TinyWindowPlayActivity activity = start("http://www.iqiyi.com/v_unknown.html", "JTMakeUp9");
        // The dialog is captured before the failure, so the next poll checks that this same dialog
        // closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForToast("获取失败");
        waitFor("the progress dialog to close", () -> !progress.isShowing());
        // The screen must still accept its back button after the failure.
        click(activity.findViewById(R.id.tiny_window_back));
        assertTrue(activity.isFinishing());
    }
}
