/*
 * Hosts the main screen: a bottom navigation bar with four tabs above a frame that shows one
 * fragment at a time. onCreate sets the layout, then looks up the views and reads username, uid
 * and theuser from the launching Intent. It puts a PlayTheVideoFragment in the frame and builds
 * the tab bar, whose listener replaces the frame's fragment with a new instance each time a tab is
 * selected. Only uid is passed on, to MineFragment. The back key must be pressed twice within
 * three seconds to finish the activity.
 */
package activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.xiao.nicevieoplayer.R;

import fragment.CommunityFragment;
import fragment.KnowledgeFragment;
import fragment.MineFragment;
import fragment.PlayTheVideoFragment;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * 主界面
 *
 * @描述：完成"主界面"的底部导航栏以及fragment的创建
 */
public class HomeActivity extends Activity {
    private FrameLayout logintocomplete_fl;
    private PageNavigationView logintocomplete_pnv;
    private FragmentTransaction transaction;
    private NavigationController navigationController;
    private MineFragment mineFragment;
    private CommunityFragment communityFragment;
    private PlayTheVideoFragment playTheVideoFragment;
    private Intent intent;
    private String username;
    /**
     * Defaults to 0 when the Intent has no uid extra; it is passed to MineFragment when the last
     * tab is selected.
     */
    private int uid;
    private String theuser;
    /**
     * True for three seconds after a first back press; a second press during that time finishes
     * the activity.
     */
    private boolean hasPressedBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views. initViews must also run
        // before initInfos, which uses the navigation view it finds.
        setContentView(R.layout.activity_logintocomplete);
        //初始化控件
        initViews();
        //设置默认的Fragment
        setDefaultFragment();
        //初始化信息
        initInfos();
    }


    //设置默认的Fragment
    private void setDefaultFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        playTheVideoFragment = new PlayTheVideoFragment();
        // replace removes whatever fragment is in the frame. Nothing is added to the back stack,
        // so back never returns to an earlier tab.
        transaction.replace(R.id.logintocomplete_fl, playTheVideoFragment);
        transaction.commit();
    }

    //初始化信息
    private void initInfos() {
        // The order of the items sets the index passed to onSelected: 0 home video, 1 knowledge, 2
        // community, 3 mine.
        navigationController = logintocomplete_pnv.custom()
                .addItem(newItem(R.drawable.page1, R.drawable.page1_selector, "首页"))
                .addItem(newItem(R.drawable.page2, R.drawable.page2_selector, "知识"))
                .addItem(newItem(R.drawable.page3, R.drawable.page3_selector, "社区"))
                .addItem(newItem(R.drawable.page4, R.drawable.page4_selector, "我的"))
                .build();

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                //开始事务
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Every selection builds a new fragment, so a tab's state is lost after switching
                // away and back.
                switch (index) {
                    case 0:
                        //首页
                        playTheVideoFragment = new PlayTheVideoFragment();
                        transaction.replace(R.id.logintocomplete_fl, playTheVideoFragment);
                        //提交事务
                        transaction.commit();
                        break;
                    case 1:
                        //知识
                        KnowledgeFragment knowledgeFragment = new KnowledgeFragment();
                        transaction.replace(R.id.logintocomplete_fl, knowledgeFragment);
                        //提交事务
                        transaction.commit();
                        break;
                    case 2:
                        //社区
                        communityFragment = new CommunityFragment();
                        transaction.replace(R.id.logintocomplete_fl, communityFragment);
                        //提交事务
                        transaction.commit();
                        break;
                    case 3:
                        //我的
                        mineFragment = new MineFragment(uid);
                        transaction.replace(R.id.logintocomplete_fl, mineFragment);
                        //提交事务
                        transaction.commit();
                        break;

                }
            }

            // Selecting the current tab again does nothing.
            @Override
            public void onRepeat(int index) {

            }
        });
    }

    // item显示
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        // Tab text is colorhui when unselected and tobarbackcolor when selected.
        NormalItemView normalItemView = new NormalItemView(this);
        normalItemView.initialize(drawable, checkedDrawable, text);
        normalItemView.setTextDefaultColor(getResources().getColor(R.color.colorhui));
        normalItemView.setTextCheckedColor(getResources().getColor(R.color.tobarbackcolor));
        return normalItemView;
    }

    //初始化控件
    private void initViews() {
        logintocomplete_pnv = findViewById(R.id.logintocomplete_pnv);
        logintocomplete_fl = findViewById(R.id.logintocomplete_fl);
        // The extras are read once here; the tab listener later reads only uid.
        intent = getIntent();
        username = intent.getStringExtra("username");
        uid = intent.getIntExtra("uid", 0);
        theuser = intent.getStringExtra("theuser");
    }


    //主界面点击2次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // capture the back key event to prevent navigation to the previous activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back press is consumed by returning true, so the default back handling never
            // runs.
            if (hasPressedBack) {
                finish();
            } else {
                hasPressedBack = true;
                Toast.makeText(HomeActivity.this, "再按一次退出", Toast.LENGTH_LONG).show();
                // This Handler is created on the main thread, so the reset runs there after 3000
                // ms; until then a second press finishes the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasPressedBack = false;
                    }
                }, 3000);
            }
            return true;
        }
        // Keys other than back keep their default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
