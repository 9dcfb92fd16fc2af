/*
 * Tests the home video tab. The banner pager shows three bundled images until pushed banners
 * replace them. A banner tap does nothing while Share.BANNDERID is 0; otherwise it opens a web
 * link or a market page, depending on the PushInfo key. Cards start TinyWindowPlayActivity with
 * their page, index and titles, unless Share.OPEN and Share.PINGLIST first gate them with a dialog
 * in mode "1" or a one-time link in mode "2". tearDown resets the static Share fields after each
 * test.
 */
package fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.click;
import static support.TestSupport.nextStarted;
import static support.TestSupport.ping;
import static support.TestSupport.resetShare;
import static support.TestSupport.texts;

import activity.HomeActivity;
import activity.TinyWindowPlayActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import appInfo.PushInfo;

import com.xiao.nicevieoplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.Share;

@RunWith(RobolectricTestRunner.class)
public class PlayTheVideoFragmentTest {
    @After
    public void tearDown() {
        resetShare();
    }

    /**
     * Consumes the next started intent and requires the player class with exactly these four
     * string extras.
     */
    private void assertOpensPlayer(String urls, String index, String title, String videotitle) {
        Intent intent = nextStarted();
        assertEquals(TinyWindowPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(urls, intent.getStringExtra("urls"));
        assertEquals(index, intent.getStringExtra("index"));
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(videotitle, intent.getStringExtra("videotitle"));
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Sends a down and an up 50 ms apart at the same point, a touch sequence that reads as a tap
     * rather than a drag.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void bannersShowBundledImagesAndTapsFollowTheirKey() {
        HomeActivity home = home();
        View roll = home.findViewById(R.id.home_roll);
        // The pager is the roll's first child.
        ViewPager pager = (ViewPager) ((ViewGroup) roll).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // The drawable must come from the bundled first banner resource.
        assertEquals(R.mipmap.banner1, shadowOf(first.getDrawable()).getCreatedFromResId());

        PushInfo web = new PushInfo();
        // Key 3 carries a web URL and key 2 a package name; the roll picks the push at the current
        // page's index.
        web.setKey(3);
        web.setWeburl("https://www.video-site.example/event");
        PushInfo market = new PushInfo();
        market.setKey(2);
        market.setPakegename("com.example.makeup");
        Share.PLIST.add(web);
        Share.PLIST.add(market);
        tap(roll);
        // Taps are ignored until BANNDERID is changed, even with pushes present.
        assertNull("BANNDERID 0 leaves banners inert", nextStarted());

        // With BANNDERID at 1, page 0 maps to the first push, the web link.
        Share.BANNDERID = 1;
        tap(roll);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.video-site.example/event", intent.getDataString());

        // With Share.ID at 4, the market intent names the store package asserted below.
        Share.ID = 4;
        // Page 1 maps to the second push, the market entry.
        pager.setCurrentItem(1);
        tap(roll);
        intent = nextStarted();
        assertEquals("market://details?id=com.example.makeup", intent.getDataString());
        assertEquals("com.xiaomi.market", intent.getPackage());
    }

    @Test
    public void pushedBannersReplaceTheBundledOnes() {
        // PUSH at "1" asks for pushed banners, but with PLIST still empty the three bundled images
        // stay.
        Share.PUSH = "1";
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewPager pager = (ViewPager) ((ViewGroup) controller.get().findViewById(R.id.home_roll)).getChildAt(0);
        assertEquals("an empty push keeps the bundled banners", 3, pager.getAdapter().getCount());
        assertEquals(R.mipmap.banner1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
        // The first screen is torn down so the next one reads PLIST afresh.
        controller.pause().stop().destroy();

        PushInfo push = new PushInfo();
        push.setUrl("https://www.video-site.example/img/video.png");
        Share.PLIST.add(push);
        // The same push added twice gives two pages, because the page count follows PLIST's size.
        Share.PLIST.add(push);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup roll = controller.get().findViewById(R.id.home_roll);
        assertEquals(2, ((ViewPager) roll.getChildAt(0)).getAdapter().getCount());
        // The pager counts pages from Share itself: the screen goes before Share is reset.
        controller.pause().stop().destroy();
    }

    @Test
    public void cardsOpenThePlayerBehindTheMarketGate() {
        HomeActivity home = home();
        // The first card opens the player directly when no gate is set.
        click(home.findViewById(R.id.like_ll1));
        assertOpensPlayer("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
        click(home.findViewById(R.id.release_tv1));
        assertNull("a view with no case opens nothing", nextStarted());

        // A mode read at run time, as from a server's answer, is a string of its own.
        Share.OPEN = new String("1");
        // Ping id 1 with a message makes the second card show that message in a dialog instead of
        // playing.
        Share.PINGLIST.add(ping(1, "去市场下载完整版", null));
        click(home.findViewById(R.id.tuijian_ll2));
        assertNull(nextStarted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("去市场下载完整版"));
        // Cancel closes the dialog and starts nothing.
        click(dialog.findViewById(R.id.commom_cancel));
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        click(home.findViewById(R.id.tuijian_ll2));
        dialog = ShadowDialog.getLatestDialog();
        // Submit opens the market page for the app package, naming a store package.
        click(dialog.findViewById(R.id.commom_submit));
        Intent market = nextStarted();
        assertEquals("market://details?id=com.wurenxiangwo.makeupjiaocheng", market.getDataString());
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());

        // Once the market page has been opened, the same card goes straight to the player.
        click(home.findViewById(R.id.tuijian_ll2));
        assertOpensPlayer("http://www.iqiyi.com/v_19rronu53w.html", "JTMakeUp3", "热门推荐", "皮肤偏黄,妆前怎么补救");
    }

    @Test
    public void modeTwoOpensTheLinkOnceThenPlays() {
        HomeActivity home = home();
        // A runtime string again, now in mode "2", where the ping's URL is opened instead of a
        // dialog.
        Share.OPEN = new String("2");
        Share.PINGLIST.add(ping(1, null, "https://www.video-site.example/app"));
        click(home.findViewById(R.id.release_gengduo));
        // The first tap only opens the ping's link.
        assertEquals("https://www.video-site.example/app", nextStarted().getDataString());
        click(home.findViewById(R.id.release_gengduo));
        // The second tap on the same view plays its video.
        assertOpensPlayer("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
    }
}
