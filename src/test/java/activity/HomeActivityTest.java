/*
 * Checks the home screen. The app's launcher intent opens a screen with four tabs and the video
 * fragment, and two back presses close to each other close it. Each tab swaps its own fragment
 * into the frame. The fourth tab shows the signed-in user's id and leads to sign-in.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.click;
import static support.TestSupport.homeOnTab;
import static support.TestSupport.nextStarted;
import static support.TestSupport.signIn;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.texts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.xiao.nicevieoplayer.R;

import fragment.CommunityFragment;
import fragment.KnowledgeFragment;
import fragment.MineFragment;
import fragment.PlayTheVideoFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherStartsOnHomeTabAndBackTwiceExits() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The activity class comes from the package manager's launch intent rather than a named
        // class, so this checks the manifest's launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertEquals("[首页, 知识, 社区, 我的]", texts(home.findViewById(R.id.logintocomplete_pnv)).toString());
        // The platform fragment manager is queried, because the fragments live in the frame under
        // that id.
        assertTrue(home.getFragmentManager().findFragmentById(R.id.logintocomplete_fl) instanceof PlayTheVideoFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast; the screen stays open.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Three seconds later the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the three-second gap, this press counts as a first press again, so it only warns.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        // A second press right after the previous one finishes the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void eachTabPutsItsFragmentInTheFrame() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.logintocomplete_pnv);
        // Ending on tab 0 checks that the home fragment is put back after the others, not only
        // present at start.
        int[] tabs = {1, 2, 3, 0};
        Class<?>[] fragments = {KnowledgeFragment.class, CommunityFragment.class, MineFragment.class, PlayTheVideoFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(bar.getChildAt(tabs[i]));
            // The frame must hold exactly the tab's fragment class; a subclass would fail this
            // equality.
            assertEquals(fragments[i], home.getFragmentManager().findFragmentById(R.id.logintocomplete_fl).getClass());
        }
    }

    @Test
    public void mineTabShowsItsUidAndOpensSignIn() {
        // The second user of stubs/data/community.json, uid 2.
        signIn("13800000002", "654321");
        // nextStarted() returns the intent started during sign-in, so home is built from what the
        // sign-in screen launched.
        HomeActivity home = homeOnTab(nextStarted(), 3);
        assertTrue(texts(home.findViewById(R.id.logintocomplete_fl)).contains("用户ID：2"));
        click(home.findViewById(R.id.mine_rl));
        // Tapping the user row must start the sign-in screen.
        assertEquals(SigninActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
