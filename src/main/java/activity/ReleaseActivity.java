/*
 * Posts the text typed on this page to the community and closes the page when the server accepts
 * it. The send button checks for text, then postWeibo reads the saved token pair, sends one GET
 * request with the text and tokens as query parameters, and shows the server's message. Network
 * callbacks arrive off the main thread, so every toast and finish is handed back with
 * runOnUiThread.
 */
package activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.xiao.nicevieoplayer.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import util.GetToken;

/**
 * 发布页面
 *
 * @描述：把一段文字发布到社区
 */
public class ReleaseActivity extends Activity {
    private EditText releaseEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        releaseEt = findViewById(R.id.release_et);
        findViewById(R.id.release_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.release_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused; a field of spaces counts as text and is sent.
                if (!TextUtils.isEmpty(releaseEt.getText().toString())) {
                    postWeibo();
                } else {
                    Toast.makeText(ReleaseActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //发布
    private void postWeibo() {
        // Both entries are empty strings when nobody has signed in, and the request is still sent
        // with them.
        String[] first = GetToken.getFirst(this);
        // Uri.encode percent-escapes the text, so an ampersand or space in it cannot split or
        // break the query; "a&b" goes out as "a%26b".
        String url = "https://api.example/api/v1/Weibo/post_weibo?content=" + Uri.encode(releaseEt.getText().toString()) + "&from=2&oauth_token=" + first[0] + "&oauth_token_secret=" + first[1];
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ReleaseActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body once; the JSON is parsed here on the network
                    // thread and only the parsed object is touched on the main thread.
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ReleaseActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                            // The server's msg is shown whatever the outcome, and the page closes
                            // only when status is 1.
                            if (jsonObject.optInt("status") == 1) {
                                finish();
                            }
                        }
                    });
                } catch (JSONException e) {
                    // A body that is not JSON is only printed, so no toast appears and the page
                    // stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
