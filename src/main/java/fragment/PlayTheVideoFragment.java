/*
 * Shows a home screen with an auto-scrolling banner and a set of tappable video entries, and
 * decides on each tap whether to play a video, show a prompt or open an outside link. onCreateView
 * inflates the layout, binds views with ButterKnife, fills the banner through initView and
 * TestNormalAdapter, and maps banner taps to entries of Share.PLIST by position. Entry taps go
 * through onViewClicked, which reads Share.OPEN and Share.APPTOKEN and then either calls
 * skipActivity to start TinyWindowPlayActivity or uses the first Share.PINGLIST entry for a dialog
 * or link. Those branches write Share.APPTOKEN back, which changes the path later taps take.
 */
package fragment;

import activity.TinyWindowPlayActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xiao.nicevieoplayer.R;

import java.util.ArrayList;

import ui.CommomDialog;

import util.MarketUtils;
import util.PropertiesUtils;
import util.Share;

/**
 * Lint's fragment check is silenced here; the class declares no constructor, so the implicit
 * public no-argument one is what the platform uses when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class PlayTheVideoFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by unbinder.unbind in onDestroyView,
     * so it may only be used while the fragment's view exists.
     */
    @BindView(R.id.home_roll)
    RollPagerView homeRoll;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which relies on
     * onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * Root of the inflated layout, kept so onCreateView can return it after binding and setup.
     */
    private View view;
    /**
     * Holds the last Intent built by skipActivity; the branches that open web links declare their
     * own local Intent and leave this field alone.
     */
    private Intent intent;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before initView, which dereferences homeRoll; the same call also
        // hooks the @OnClick ids onto onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // The listener receives the banner page index and uses it directly as an index into
        // Share.PLIST; this lines up with the pages because urlList is copied from Share.PLIST in
        // the same order.
        homeRoll.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps are ignored unless Share.BANNDERID is positive; with a value of 0, for
                // example, every banner page is inert.
                if (Share.BANNDERID > 0) {
                    // The clicked entry's key picks the action: 2 opens a market detail page, 3
                    // opens a web address, and any other key falls out of the switch with no
                    // effect.
                    switch (Share.PLIST.get(position).getKey()) {
                        case 2:
                            // A null package name skips the launch; the market name is looked up
                            // by Share.ID turned into a string, so an id of 7 is looked up as "7".
                            if (Share.PLIST.get(position).getPakegename() != null) {
                                MarketUtils.launchAppDetail(getActivity(),
                                        Share.PLIST.get(position).getPakegename(),
                                        PropertiesUtils.getMarkeyName(getActivity(), Share.ID + ""));
                            }
                            break;
                        case 3:
                            if (Share.PLIST.get(position).getWeburl() != null) {
                                // This local variable shadows the field of the same name, so the
                                // intent stored by skipActivity is not replaced.
                                Intent intent = new Intent();
                                // The action string is the same as Intent.ACTION_VIEW, so the
                                // system chooses an app able to open the parsed address.
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(Share.PLIST.get(position).getWeburl());
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                            break;
                    }
                }

            }
        });
        return view;
    }

    /**
     * 轮播图
     */
    private void initView() {
        // The delay between automatic page changes and the length of each page transition are
        // handed to RollPagerView as 2000 and 500.
        homeRoll.setPlayDelay(2000);
        homeRoll.setAnimationDurtion(500);

        // A new adapter is built every time the view is created, so the Share data it reads is
        // sampled at that moment and later changes are not picked up until the view is rebuilt.
        homeRoll.setAdapter(new TestNormalAdapter());
        // Page indicator dots, drawn with the two colours gray and white.
        homeRoll.setHintView(new ColorPointHintView(getActivity(), Color.GRAY, Color.WHITE));
    }

    /**
     * Banner page source: either the remote URLs taken from Share.PLIST or the bundled imgs array.
     * getView and getCount choose between them with the same test, which keeps every requested
     * position within the chosen source.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {
        /**
         * Three bundled fallback images; their count is what getCount reports whenever no remote
         * URLs are in use.
         */
        private int[] imgs = {R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3
        };

        /**
         * Created only when Share.PUSH is non-null at construction; otherwise it stays null and
         * getCount falls back to imgs.
         */
        private ArrayList<String> urlList;

        /**
         * Copies each entry's URL from Share.PLIST in list order, so urlList index i matches PLIST
         * index i and banner page i, which the click listener in onCreateView relies on.
         */
        private TestNormalAdapter() {
            if (Share.PUSH != null) {
                // ImageLoader must be given a configuration before getView calls displayImage; the
                // default configuration built from the activity is applied here.
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
                urlList = new ArrayList<>();
                for (int i = 0; i < Share.PLIST.size(); i++) {
                    urlList.add(Share.PLIST.get(i).getUrl());
                }
            }
        }

        /**
         * Builds a fresh ImageView for each page. Remote pages use FIT_XY and hand the URL to
         * ImageLoader for loading; local pages show the resource at the same position with
         * CENTER_CROP and fill the container.
         */
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view;
            // This test matches getCount's choice: with Share.PUSH set and 4 URLs, positions 0 to
            // 3 read urlList; with no URLs, positions 0 to 2 read imgs.
            if (Share.PUSH != null && urlList.size() != 0) {
                view = new ImageView(container.getContext());
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                // Debug print of the URL count to standard output each time a remote page is
                // built.
                System.out.println("urlList=" + urlList.size());
                // position indexes urlList directly, so it has to stay below urlList.size(), which
                // getCount ensures by reporting that size.
                ImageLoader.getInstance().displayImage(urlList.get(position), view);
            } else {
                view = new ImageView(container.getContext());
                // Only positions 0 to 2 are valid here because imgs holds three resources and
                // getCount reports imgs.length in this case.
                view.setImageResource(imgs[position]);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return view;
        }

        /**
         * Worked cases: Share.PUSH null gives 3; Share.PUSH set with 5 PLIST entries gives 5;
         * Share.PUSH set with an empty PLIST gives 3. The null test on urlList covers Share.PUSH
         * having been null when the adapter was built.
         */
        @Override
        public int getCount() {
            return Share.PUSH != null ? (urlList != null && urlList.size() != 0 ? urlList.size() : imgs.length) : imgs.length;
        }
    }

    // 页面跳转
    private void skipActivity(String url, String index, String title, String videotitle) {
        // Extras are keyed index, urls, title and videotitle; callers pass the link as url, a tag
        // such as JTMakeUp2 as index, the section heading as title and the clip name as
        // videotitle.
        intent = new Intent(getActivity(), TinyWindowPlayActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("urls", url);
        intent.putExtra("title", title);
        intent.putExtra("videotitle", videotitle);
        startActivity(intent);

    }

    /**
     * Unbinding after super releases homeRoll and the click bindings; onCreateView binds again if
     * the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each handled id is tied to one fixed video. Share.OPEN picks the gate: "0" or null plays at
     * once; "1" plays only when Share.APPTOKEN is 1 and otherwise shows a prompt; "2" plays when
     * Share.APPTOKEN is 1 and otherwise sets it to 1 and opens the first Share.PINGLIST entry's
     * link. Any other Share.OPEN value does nothing.
     */
    @OnClick({R.id.tuijian_gengduo, R.id.tuijian_ll1, R.id.tuijian_ll2, R.id.tuijian_ll3, R.id.like_gengduo,
            R.id.like_ll1, R.id.like_ll2, R.id.release_gengduo, R.id.release_tv1, R.id.release_ll1, R.id.release_tv2,
            R.id.release_ll2, R.id.release_tv3, R.id.release_ll3, R.id.release_tv4, R.id.release_ll4})
    public void onViewClicked(View view) {
        // The three ids ending in gengduo reuse the first video of their section: like_gengduo
        // matches like_ll1, release_gengduo matches release_ll1 and tuijian_gengduo matches
        // tuijian_ll1.
        switch (view.getId()) {
            case R.id.like_ll1:
                // equals called on the literal is null-safe, so the two tests could run in either
                // order; a null Share.OPEN is treated the same as "0".
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        // Share.APPTOKEN is static state shared by every case, so a value of 1 set
                        // through any entry's dialog or link unlocks all entries.
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                        } else {
                            // The prompt appears only when a market name exists for the id of
                            // Share.PINGLIST's first entry; when the lookup returns null the tap
                            // has no visible effect.
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                // CommomDialog shows getMsg2 of that first entry and reports the
                                // user's choice through onClick with confirm set to true or false.
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Confirming sets the token and opens the market page but
                                        // does not start the video; the next tap on any entry
                                        // does.
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            // Declining resets the token to 0, so the same prompt
                                            // returns on the next tap.
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                        } else {
                            // The token is set before the link opens, so with Share.OPEN "2" and a
                            // token of 0 the first tap opens the link and the second tap plays the
                            // video.
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // Reads the URL of Share.PINGLIST's first entry, so this branch needs
                            // that list to hold at least one entry.
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Second entry of the like section; it shares the JTMakeUp2 tag and section heading
            // with like_ll1, and only the link and clip name differ.
            case R.id.like_ll2:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rragpza0.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "化妆师MK口红底妆大种草");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rragpza0.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "化妆师MK口红底妆大种草");
                        } else {
                            // Same precondition as in the like_ll1 case: without a market name for
                            // the first Share.PINGLIST id, the tap is dropped.
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            // dismiss is called in both branches, so the dialog
                                            // closes whichever button was pressed.
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rragpza0.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "化妆师MK口红底妆大种草");
                        } else {
                            // Setting the token here means this entry, and every other one, plays
                            // directly on the next tap.
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // First entry of the JTMakeUp4 section; release_gengduo later in this switch passes
            // exactly these four arguments.
            case R.id.release_ll1:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            // A token of 0 keeps this entry and all the others
                                            // behind the prompt while Share.OPEN stays "1".
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            // Once the token is 1, both gated modes reach the same skipActivity
                            // call as the ungated path.
                            skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Second JTMakeUp4 entry; apart from its link and clip name it follows the same
            // three-way gate on Share.OPEN.
            case R.id.release_ll2:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrf9h7vo.html", "JTMakeUp4", "最新发布", "防晒推荐,夏天的命都是他们给的");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrf9h7vo.html", "JTMakeUp4", "最新发布", "防晒推荐,夏天的命都是他们给的");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            // Declining leaves no change besides the reset token;
                                            // the video is not started.
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrf9h7vo.html", "JTMakeUp4", "最新发布", "防晒推荐,夏天的命都是他们给的");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Third JTMakeUp4 entry, gated the same way as release_ll1.
            case R.id.release_ll3:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrfb2z1c.html", "JTMakeUp4", "最新发布", "网红面膜实测");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrfb2z1c.html", "JTMakeUp4", "最新发布", "网红面膜实测");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrfb2z1c.html", "JTMakeUp4", "最新发布", "网红面膜实测");
                        } else {
                            // The token is set before startActivity, so the next tap plays even if
                            // the user comes back without reading the linked page.
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Fourth and last JTMakeUp4 entry.
            case R.id.release_ll4:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrfp4xb8.html", "JTMakeUp4", "最新发布", "618最值得买的居然是这些");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrfp4xb8.html", "JTMakeUp4", "最新发布", "618最值得买的居然是这些");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // The market page opened here always names the same
                                            // fixed package; only the market name depends on
                                            // Share.PINGLIST.
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrfp4xb8.html", "JTMakeUp4", "最新发布", "618最值得买的居然是这些");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Plain path for the JTMakeUp3 section; tuijian_gengduo passes exactly these four
            // arguments.
            case R.id.tuijian_ll1:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            // A cancel here also locks the other sections, since
                                            // they all read the same Share.APPTOKEN.
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Second JTMakeUp3 entry, differing from tuijian_ll1 only in link and clip name.
            case R.id.tuijian_ll2:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rronu53w.html", "JTMakeUp3", "热门推荐", "皮肤偏黄,妆前怎么补救");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu53w.html", "JTMakeUp3", "热门推荐", "皮肤偏黄,妆前怎么补救");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu53w.html", "JTMakeUp3", "热门推荐", "皮肤偏黄,妆前怎么补救");
                        } else {
                            // As in the other "2" branches, the link comes from Share.PINGLIST
                            // rather than from this entry, so every entry opens the same address.
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Third JTMakeUp3 entry.
            case R.id.tuijian_ll3:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rronu4c4.html", "JTMakeUp3", "热门推荐", "化妆前至少要涂些什么");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu4c4.html", "JTMakeUp3", "热门推荐", "化妆前至少要涂些什么");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu4c4.html", "JTMakeUp3", "热门推荐", "化妆前至少要涂些什么");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Passes the same arguments as like_ll1, so the section's gengduo control opens that
            // section's first video.
            case R.id.like_gengduo:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {
                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            // Resetting to 0 here can undo a 1 set earlier through
                                            // any other entry.
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrafp6m8.html?list=19rrkpggoe", "JTMakeUp2", "猜你喜欢", "胭脂仿妆");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Same arguments as release_ll1, giving the JTMakeUp4 gengduo control that section's
            // first video.
            case R.id.release_gengduo:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rrbrxm58.html", "JTMakeUp4", "最新发布", "拍摄前的护肤,发型和穿搭分享");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Same arguments as tuijian_ll1, giving the JTMakeUp3 gengduo control that section's
            // first video.
            case R.id.tuijian_gengduo:
                if ("0".equals(Share.OPEN) || Share.OPEN == null) {
                    skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                } else {
                    if ("1".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                        } else {
                            if (PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + "") != null) {

                                new CommomDialog(getActivity(), R.style.dialog, Share.PINGLIST.get(0).getMsg2(), new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            Share.APPTOKEN = 1;
                                            MarketUtils.launchAppDetail(getActivity(),
                                                    "com.wurenxiangwo.makeupjiaocheng", PropertiesUtils.getMarkeyName(getActivity(), Share.PINGLIST.get(0).getId() + ""));
                                            dialog.dismiss();
                                        } else {
                                            Share.APPTOKEN = 0;
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("提示").show();
                            }
                        }
                    } else if ("2".equals(Share.OPEN)) {
                        if (Share.APPTOKEN == 1) {
                            skipActivity("http://www.iqiyi.com/v_19rronu2yw.html", "JTMakeUp3", "热门推荐", "怎么用海绵扑上粉底液");
                        } else {
                            Share.APPTOKEN = 1;
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(Share.PINGLIST.get(0).getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                }
                // The ids release_tv1 to release_tv4 are bound in @OnClick but have no case, so
                // taps on them reach the end of the switch without any action.
                break;
        }
    }
}
