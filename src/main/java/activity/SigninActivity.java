/*
 * Signs a user in by phone and password and hands the result to the home screen. signIn checks the
 * two fields, then sends them as encoded query parameters in one GET request. On status 1 it
 * stores the returned token pair in the "token" preferences under the keys GetToken reads, then
 * opens HomeActivity with the uid. Any other status shows the server's msg and leaves the page
 * open. Callbacks come from OkHttp's thread, so all UI work goes through runOnUiThread.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

/**
 * 登录页面
 *
 * @描述：登录成功后保存 GetToken 读取的令牌，并带着 uid 回到主界面
 */
public class SigninActivity extends Activity {
    private EditText signinPhone;
    private EditText signinPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        signinPhone = findViewById(R.id.signin_phone);
        signinPassword = findViewById(R.id.signin_password);
        findViewById(R.id.signin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.signin_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ForGetActivity on top, and this page stays on the back stack beneath it.
                startActivity(new Intent(SigninActivity.this, ForGetActivity.class));
            }
        });
        findViewById(R.id.signin_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    //登录
    private void signIn() {
        String phone = signinPhone.getText().toString();
        String password = signinPassword.getText().toString();
        // Phone is checked first, so with both fields empty only the phone prompt shows.
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (password.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            // Encoding keeps characters such as & or + in a phone or password from being read as
            // query syntax.
            String url = "https://api.example/api/v1/Oauth/authorize?login=" + Uri.encode(phone) + "&password=" + Uri.encode(password);
            Request request = new Request.Builder().url(url).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any transport failure, such as no network, ends here with a generic failure
                    // toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SigninActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // The whole body is read and parsed on the network thread; the final
                        // jsonObject is what the UI runnable reads.
                        final JSONObject jsonObject = new JSONObject(response.body().string());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jsonObject.optInt("status") == 1) {
                                    // apply() updates the in-memory preferences at once and writes
                                    // to disk later, so a GetToken call made right after already
                                    // sees the new pair. A missing field is stored as an empty
                                    // string, the optString default.
                                    getSharedPreferences("token", MODE_PRIVATE).edit()
                                            .putString("oauth_token", jsonObject.optString("oauth_token"))
                                            .putString("oauth_token_secret", jsonObject.optString("oauth_token_secret"))
                                            .apply();
                                    // optInt gives 0 when uid is absent, which MineFragment shows
                                    // as signed out. CLEAR_TOP brings an existing HomeActivity in
                                    // this task back to the top and clears the activities above
                                    // it.
                                    startActivity(new Intent(SigninActivity.this, HomeActivity.class)
                                            .putExtra("uid", jsonObject.optInt("uid"))
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    // finish also covers the case where HomeActivity was not in
                                    // the task, so the sign-in page never stays behind it.
                                    finish();
                                } else {
                                    Toast.makeText(SigninActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        // A body that does not parse is only printed, and the user gets no
                        // message.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
