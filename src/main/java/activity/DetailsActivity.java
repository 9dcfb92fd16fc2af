/*
 * Shows the comments on one feed item and lets the user post a new one. onCreate binds the views
 * and reads the feed id from the launching Intent. setAdaPters then fetches the comments
 * asynchronously with OkHttp, turns each JSON entry into a Weibo holding the content, user name
 * and middle-size avatar, and gives the list to a new DetailAdapter on the UI thread. Tapping the
 * send view runs postWeibo, which reuses the OkHttpClient that setAdaPters created. When the
 * server reports a nonzero status, postWeibo clears the input and calls setAdaPters again so the
 * list reloads.
 */
package activity;

import adapter.DetailAdapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import appInfo.Weibo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiao.nicevieoplayer.R;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.GetToken;

/**
 * 评论详情页面
 *
 * @描述："评论详情"页面
 */
public class DetailsActivity extends Activity {

    /**
     * Injected by ButterKnife.bind in onCreate; it receives a new DetailAdapter each time a
     * comment load parses successfully.
     */
    @BindView(R.id.detail_lv)
    ListView detailLv;
    /**
     * Comment input that postWeibo reads; it is cleared only after the server answers a post with
     * a nonzero status.
     */
    @BindView(R.id.edtail_et)
    EditText edtailEt;
    /**
     * Acts as the send button: onViewClicked posts the comment from here when the input is not
     * empty.
     */
    @BindView(R.id.detail_tv)
    TextView detailTv;


    /**
     * Created in setAdaPters and reused by postWeibo, so a post relies on a comment load having
     * been started first.
     */
    private OkHttpClient okHttpClient;
    private Request request;
    /**
     * Overwritten by every request; only the most recent call is kept.
     */
    private Call call;
    /**
     * Replaced by a new list at the start of every response, so a reload never appends to the
     * comments from an earlier load.
     */
    private ArrayList<Weibo> weiboList;
    private Weibo weibo;
    private DetailAdapter detailAdapter;
    /**
     * Kept as a field so the runnables posted to the UI thread can still read msg after onResponse
     * returns; a later reply overwrites it.
     */
    private JSONObject jsonObject2;
    private Intent intent;
    /**
     * Defaults to 0 when the Intent has no feedid extra, and that 0 is then sent as feed_id.
     */
    private int feedid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        this.initInfos();
    }

    //初始化信息
    private void initInfos() {

        intent = getIntent();
        feedid = intent.getIntExtra("feedid", 0);

        this.setAdaPters();
    }

    //适配器
    private void setAdaPters() {
        //拼接url
        String[] first = GetToken.getFirst(this);
        // The feed id and both token parts go in the query string: first[0] is sent as oauth_token
        // and first[1] as oauth_token_secret.
        String url = "https://api.example/api/v1/Weibo/weibo_comments?feed_id=" + feedid + "&oauth_token=" + first[0] + "&oauth_token_secret=" + first[1];

        okHttpClient = new OkHttpClient();
        request = new Request.Builder().url(url).build();

        call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread, so each callback below posts its view work
        // through runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                DetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DetailsActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //实例化集合
                weiboList = new ArrayList<>();

                // string() reads the whole body in one pass, and the body cannot be read a second
                // time after that.
                String responsestring = response.body().string();
                // An empty body or a body of exactly [] counts as having no comments and shows the
                // no-comments toast instead of being parsed.
                if (responsestring != null && responsestring != "" && !TextUtils.isEmpty(responsestring) && !responsestring.equals("[]")) {
                    try {
                        // Every element must have content, user_info.uname and
                        // user_info.avatar.avatar_middle. A missing key throws JSONException,
                        // which drops the whole list, so the adapter is not replaced.
                        JSONArray jsonArray = new JSONArray(responsestring);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            weibo = new Weibo();
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            //微博内容
                            String content = (String) jsonObject1.get("content");
                            weibo.setContent(content);

                            //获得该条微博发布者信息
                            JSONObject userinfo = jsonObject1.getJSONObject("user_info");

                            //用户名
                            String uname = (String) userinfo.get("uname");
                            weibo.setUname(uname);

                            //头像
                            JSONObject avatar = userinfo.getJSONObject("avatar");
                            String avatar_middle = (String) avatar.get("avatar_middle");
                            weibo.setAvatar_middle(avatar_middle);
                            weiboList.add(weibo);
                            // Clears the shared field so the next pass starts from a new Weibo;
                            // the object already added stays in weiboList.
                            weibo = null;
                        }
                        //刷新适配器
                        DetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                detailAdapter = new DetailAdapter(DetailsActivity.this, weiboList);
                                detailLv.setAdapter(detailAdapter);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    DetailsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DetailsActivity.this, "暂无评论", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    //点击评论
    private void postWeibo() {
        String content = edtailEt.getText().toString();
        //拼接url
        String url = "https://api.example/api/v1/Weibo/comment_weibo?feed_id=" + feedid + "&content=" + Uri.encode(content) + "&from=2&oauth_token=" + GetToken.getFirst(this)[0] + "&oauth_token_secret=" + GetToken.getFirst(this)[1];
        request = new Request.Builder().url(url).build();
        // Relies on okHttpClient having been set by setAdaPters during onCreate.
        call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DetailsActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsestr = response.body().string();
                try {
                    // A reply that is not a JSON object is only logged, and the user sees no
                    // toast.
                    jsonObject2 = new JSONObject(responsestr);
                    // The cast requires status to be a JSON integer. Status 0 shows the server's
                    // msg and keeps the typed text; any other value is treated as success.
                    int status = (int) jsonObject2.get("status");
                    if (status == 0) {
                        DetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String msg = (String) jsonObject2.get("msg");
                                    Toast.makeText(DetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        //如果评论成功,就刷新适配器
                        DetailsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String msg = (String) jsonObject2.get("msg");
                                    Toast.makeText(DetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    edtailEt.setText("");
                                    // Reloads the comments so the new one appears. This runs the
                                    // full GET again, which also creates a new OkHttpClient.
                                    setAdaPters();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ButterKnife wires both ids to this method, and each tap is debounced.
     */
    @OnClick({R.id.detail_image, R.id.detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The image view only closes the screen.
            case R.id.detail_image:
                finish();
                break;
            case R.id.detail_tv:
                // Empty input never reaches postWeibo, but text made only of spaces passes this
                // check and is sent.
                if (!TextUtils.isEmpty(edtailEt.getText().toString())) {
                    this.postWeibo();
                } else {
                    Toast.makeText(this, "请输入评论", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
