/*
 * Plays one video inside this screen and, when a playlist id is given, lists that playlist below
 * the player so that tapping an entry plays it. Intent extras start two independent background
 * requests: a page URL goes through getCourseUrl, which resolves a stream URL and hands it to init
 * on the UI thread, and a playlist id goes through getCourse, which fills the shared list and then
 * binds it with Setonclick. The fields videotitle and imageurl are written before a URL is
 * resolved and read later by init, so they carry the chosen entry's title and cover image across
 * the asynchronous call. The player is released in onStop and before each new entry is played.
 */
package activity;

import adapter.LearningListAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevieoplayer.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import ui.MyListView;

import util.PlayTheVideoInfo;

public class TinyWindowPlayActivity extends AppCompatActivity {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.tiny_window_title)
    TextView tinyWindowTitle;
    @BindView(R.id.play_lv)
    MyListView playLv;
    @BindView(R.id.myscroll)
    ScrollView myscroll;

    /**
     * Filled by getCourse's response callback and shown by the list adapter; it is never cleared,
     * so a repeated successful getCourse call appends a second copy of the entries.
     */
    ArrayList<PlayTheVideoInfo> playTheVideoInfoArrayList = new ArrayList<>();

    String requesturl;
    String index;
    String urls;
    String vurl;
    String imageurl;
    String title;
    String videotitle;
    String plays;
    /**
     * Set by getCourse each time it starts and dismissed on every path of its callback, so a retry
     * replaces the dialog held here.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiny_window_play);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        index = intent.getStringExtra("index");
        urls = intent.getStringExtra("urls");
        title = intent.getStringExtra("title");
        videotitle = intent.getStringExtra("videotitle");

        // Each present extra starts its own asynchronous request, and neither waits for the other,
        // so the player and the list may appear in either order.
        if (title != null){
            tinyWindowTitle.setText(title);
        }
        if (urls != null){
            getCourseUrl(urls);
        }
        if (index != null){
            getCourse(index);
        }

    }

    /**
     * Must run on the UI thread because it sets the adapter; the click handler reads entries by
     * position from the list it was given.
     */
    private void Setonclick(ArrayList<PlayTheVideoInfo> playTheVideoInfoArrayList) {
        LearningListAdapter learningListAdapter = new LearningListAdapter(this ,playTheVideoInfoArrayList);
        playLv.setAdapter(learningListAdapter);
        playLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls back to the top so that the player above the list is in view when the
                // new entry starts.
                myscroll.fullScroll(ScrollView.FOCUS_UP);//跳转到顶部
                // Releases the current player before a new one is set up for the chosen entry.
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                // Stored in fields rather than passed along because init reads them only after
                // getCourseUrl's response arrives.
                videotitle = playTheVideoInfoArrayList.get(position).getVtitle();
                vurl = playTheVideoInfoArrayList.get(position).getVvurl();
                imageurl = playTheVideoInfoArrayList.get(position).getVimg();
                getCourseUrl(vurl);
            }
        });
    }

    /**
     * Must run on the UI thread; it takes its stream URL as an argument, but the title and cover
     * image come from the videotitle and imageurl fields.
     */
    private void init(String urls) {
        niceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        niceVideoPlayer.setUp(urls, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(videotitle);
        controller.setLenght(98000);
        Glide.with(this)
                .load(imageurl)
                .placeholder(R.drawable.img_default)
                .crossFade()
                .into(controller.imageView());
        niceVideoPlayer.setController(controller);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here stops playback whenever the activity is no longer visible, not only when
        // it is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the player manager reports that it handled the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    @OnClick(R.id.tiny_window_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the playlist JSON for index, turns each element of data.videos into a
     * PlayTheVideoInfo and binds the list; only a timeout offers a retry.
     */
    public void getCourse(final String index){

        String url ="https://www.video-site.example/video?playlist="+index;
        // Indeterminate, blocking dialog that stays up until the callback dismisses it on success,
        // failure or a parse error.
        progressDialog = ProgressDialog.show(this,"请稍等", "正在获取数据中...", true);
        //设置OkHttpClient属性
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        final Request requset = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(requset);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                // Only a SocketTimeoutException leads to the retry dialog; any other IOException
                // just dismisses the progress dialog.
                if (e instanceof SocketTimeoutException) {//判断超时异常
                    // The OkHttp callback runs off the UI thread, so the dialog has to be built
                    // and shown inside runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final AlertDialog alertDialog = new AlertDialog.Builder(TinyWindowPlayActivity.this).setTitle("请求数据超时").setMessage("是否重试")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Choosing cancel leaves the screen altogether instead
                                            // of showing an empty list.
                                            finish();
                                        }
                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retrying sends the same request again with the
                                            // captured index and shows a fresh progress dialog.
                                            getCourse(index);
                                            dialog.dismiss();
                                        }
                                    }).create();
                            alertDialog.show();
                        }
                    });
                }
                if (e instanceof ConnectException) {
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    //获取json数据
                    String responseString = response.body().string();
                    // JSONTokener skips a leading byte order mark before the text is parsed.
                    JSONObject jsonObject2 = new JSONObject(new JSONTokener(responseString)).getJSONObject("data");
                    // The cast requires plays to be a JSON string; a number there throws
                    // ClassCastException, which the catch below handles.
                    plays = (String) jsonObject2.get("plays");
                    JSONArray jsonArray = jsonObject2.getJSONArray ("videos");
                    // Each video needs string values for vtitle, vvurl and vimg; if one is
                    // missing, entries added before it stay in the list, but the list is never
                    // bound.
                    for (int i=0; i< jsonArray.length(); i++){
                        PlayTheVideoInfo playTheVideoInfo = new PlayTheVideoInfo();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        playTheVideoInfo.setVtitle((String) jsonObject.get ("vtitle"));
                        playTheVideoInfo.setVvurl((String) jsonObject.get("vvurl"));
                        playTheVideoInfo.setVimg((String) jsonObject.get("vimg"));
                        playTheVideoInfoArrayList.add(playTheVideoInfo);
                    }
                    progressDialog.dismiss();
                    // Adapter binding touches views, so it is posted to the UI thread after
                    // parsing finishes.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Setonclick(playTheVideoInfoArrayList);
                        }
                    });

                }catch (Exception e){
                    // Any failure in reading, parsing or casting ends here; the dialog is
                    // dismissed and no list is shown.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Resolves a page URL to a playable stream URL, read from the "data" string of the response,
     * then sets up the player on the UI thread. A network failure or an unreadable reply only shows a
     * toast.
     */
    public void getCourseUrl(String urls){
        // Uri.encode percent-encodes the page URL so that its own characters such as ?, & and /
        // travel as one value of purl: for example, a?b=1 becomes a%3Fb%3D1.
        String url ="https://www.video-site.example/video-api/url?purl="+Uri.encode(urls);
        //设置OkHttpClient属性
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request requset = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(requset);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Toasts must be shown on the UI thread, and this callback runs on an OkHttp
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TinyWindowPlayActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseString = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseString);
                    // data must be a JSON string; if it is missing it throws JSONException, and if
                    // it is not a string it throws ClassCastException, and either one leads to the
                    // failure toast.
                    requesturl = (String) jsonObject.get("data");
                    // requesturl is written on the network thread and read in this Runnable, so
                    // the latest response to finish decides which stream init sets up.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            init(requesturl);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TinyWindowPlayActivity.this,"获取失败",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
