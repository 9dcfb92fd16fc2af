/*
 * Tests the knowledge tab, second in the bar. It lists twelve tutorials shipped with the app; a
 * row shows title, first step and a count, and tapping opens WordActivity with every step and a
 * working back button. With Share.OPEN at "1" and a ping carrying a message but no URL, a tap
 * opens neither a screen nor a dialog. Share is static, so tearDown restores its defaults after
 * each test.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.click;
import static support.TestSupport.homeOnTab;
import static support.TestSupport.nextStarted;
import static support.TestSupport.ping;
import static support.TestSupport.resetShare;
import static support.TestSupport.texts;

import activity.HomeActivity;
import activity.WordActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.xiao.nicevieoplayer.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import util.Share;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeFragmentTest {

    @After
    public void tearDown() {
        // Without this, the OPEN and PINGLIST values set below would reach later tests in the same
        // process.
        resetShare();
    }

    @Test
    public void listsTheShippedTutorialsAndOpensOne() {
        HomeActivity home = homeOnTab(new Intent(), 1);
        ListView list = home.findViewById(R.id.knowledge_lv);
        // No wait is needed: the tutorials ship with the app and are listed without a server
        // answer.
        assertEquals(12, list.getAdapter().getCount());
        // Position 11 is the last of the twelve rows.
        View row = list.getAdapter().getView(11, null, list);
        assertEquals(Arrays.asList("日常淡妆", "第一步：用轻薄的气垫或粉底打底，只遮主要的瑕疵。", "265674"), texts(row));

        list.performItemClick(row, 11, 11);
        Intent intent = nextStarted();
        assertEquals(WordActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the word screen is built from the recorded
        // intent by hand.
        WordActivity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        List<String> shown = texts(word.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("日常淡妆", "第一步：用轻薄的气垫或粉底打底，只遮主要的瑕疵。", "第二步：用眉粉画出自然的眉形。",
                "第三步：用大地色眼影在眼窝扫一层，再刷一层睫毛膏。", "第四步：涂上豆沙色口红，再扫一点同色系腮红。")));
        click(word.findViewById(R.id.word_back));
        assertTrue(word.isFinishing());
    }

    @Test
    public void modeOneWithoutAMarketNameOpensNothing() {
        Share.OPEN = "1";
        // The ping has id 99, a market message and no URL.
        Share.PINGLIST.add(ping(99, "去市场下载完整版", null));
        HomeActivity home = homeOnTab(new Intent(), 1);
        ListView list = home.findViewById(R.id.knowledge_lv);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Neither a started activity nor any dialog may follow the tap.
        assertNull(nextStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
