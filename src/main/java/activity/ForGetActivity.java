/*
 * Resets a password by phone number in two steps: first request an SMS code, then submit the
 * phone, the code and the new password typed twice. sendSMS asks the server to send a code. On
 * status 1 it swaps the send-code view (forgetRl1) for the countdown view (forgetRl) and starts
 * the Handler, which lowers recLen once per second and swaps the views back at zero. initInfo
 * checks the four inputs locally, submits the reset, and finishes the activity on status 1. Both
 * requests run asynchronously and share the jsonObject, status and message fields, which the
 * UI-thread runnables read after onResponse returns.
 */
package activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiao.nicevieoplayer.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码页面
 *
 * @描述：完成"忘记密码"界面的功能
 */
public class ForGetActivity extends Activity {

    /**
     * Phone number input, read by both sendSMS and initInfo.
     */
    @BindView(R.id.forget_et1)
    EditText forgetEt1;
    /**
     * SMS code input; it is only checked for being non-empty before it is sent.
     */
    @BindView(R.id.forget_et2)
    EditText forgetEt2;
    /**
     * Countdown container, visible while recLen counts down after a code has been sent.
     */
    @BindView(R.id.forget_rl)
    RelativeLayout forgetRl;
    /**
     * New password; it must equal forgetEt4 and have at least 6 characters.
     */
    @BindView(R.id.forget_et3)
    EditText forgetEt3;
    @BindView(R.id.forget_et4)
    EditText forgetEt4;
    /**
     * Send-code button. It is hidden during the countdown and shown again when recLen reaches 0.
     */
    @BindView(R.id.forget_rl1)
    RelativeLayout forgetRl1;
    /**
     * Shows the seconds left, written by handleMessage.
     */
    @BindView(R.id.forget_tv)
    TextView forgetTv;
    /**
     * Last parsed server reply, shared by both requests. A reply that arrives later replaces one
     * whose runnable has not run yet.
     */
    private JSONObject jsonObject;
    private String password1, password2, yanzheng, phone;
    /**
     * Seconds left in the countdown, set to 60 by sendSMS and lowered only by handleMessage.
     */
    private int recLen;
    private OkHttpClient okHttpClient;
    private int status;
    private String message;

    /**
     * Created while the activity is constructed on the main thread, so it uses the main looper and
     * handleMessage can update views directly.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Example: sendSMS sets recLen to 60 and the first message is sent at once, so
                    // the label shows 59. It then drops once per second until it shows 0, about 59
                    // seconds later, and the send-code view comes back.
                    recLen--;
                    forgetTv.setText("" + recLen);
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000); // send message
                    } else {
                        forgetRl.setVisibility(View.GONE);
                        forgetRl1.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);

        //确定修改
        RelativeLayout viewById = findViewById(R.id.forget_rl2);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    initInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化信息
    private void initInfo() throws InterruptedException, IOException {
        //获取数据
        phone = forgetEt1.getText().toString();
        yanzheng = forgetEt2.getText().toString();
        password1 = forgetEt3.getText().toString();
        password2 = forgetEt4.getText().toString();

        // The checks run in order and only the first one that fails shows a toast, so the user
        // sees one message at a time.
        if (phone.isEmpty()) {
            Toast.makeText(ForGetActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (yanzheng.isEmpty()) {
            Toast.makeText(ForGetActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (password1.isEmpty()) {
            Toast.makeText(ForGetActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (password2.isEmpty()) {
            Toast.makeText(ForGetActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
        } else if (!password1.equals(password2)) {
            Toast.makeText(ForGetActivity.this, "两次密码输入的不一致", Toast.LENGTH_SHORT).show();

        } else if (phone.isEmpty() && yanzheng.isEmpty() && password1.isEmpty() && password2.isEmpty()) {
            Toast.makeText(ForGetActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (password1.length() < 6 || password2.length() < 6) {
            Toast.makeText(ForGetActivity.this, "密码长度过短", Toast.LENGTH_SHORT).show();

        } else if (!ForGetActivity.isMobile(phone)) {
            Toast.makeText(ForGetActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The code and password are URI-encoded, but the phone is not; isMobile has already
            // limited it to 11 digits.
            String url = "https://api.example/api/v1/Oauth/saveUserPasswordByPhone?login=" + phone + "&code=" + Uri.encode(yanzheng) + "&password=" + Uri.encode(password1);
            // Replaces the okHttpClient field on every submit.
            okHttpClient = new OkHttpClient();
            final Request request = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ForGetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ForGetActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseString = response.body().string();
                        jsonObject = new JSONObject(responseString);
                        // status must be a JSON integer for this cast. Value 1 means the password
                        // was changed, and any other value is shown as an error.
                        status = (int) jsonObject.get("status");
                        if (status == 1) {
                            //返回状态码为1,修改成功
                            ForGetActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // On success the text is read from the key message, while
                                        // failures read msg, so each branch uses a different key.
                                        message = (String) jsonObject.get("message");
                                        Toast.makeText(ForGetActivity.this, message, Toast.LENGTH_SHORT).show();
                                        // The screen closes only after the success toast has been
                                        // shown.
                                        finish();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            //其他状态码,即输出错误信息
                            ForGetActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        message = (String) jsonObject.get("msg");
                                        Toast.makeText(ForGetActivity.this, message, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }); //开始执行okhttp3

        }


    }

    //发送短信验证码
    public void sendSMS() throws InterruptedException {
        // Reset to 60 on every call, even when the phone check below fails and before the server
        // has answered.
        recLen = 60;
        //获取数据
        phone = forgetEt1.getText().toString();
        if (phone.isEmpty()) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            phone = forgetEt1.getText().toString();
            //拼接url
            String url = "https://api.example/api/v1/Oauth/sendCodeByPhone?login=" + Uri.encode(phone);
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request requset = new Request.Builder().url(url).build();
            Call call = okHttpClient.newCall(requset);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ForGetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ForGetActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String responseString = response.body().string();
                        jsonObject = new JSONObject(responseString);
                        status = (int) jsonObject.get("status");

                        // Status 0 shows the server's msg, status 1 starts the countdown, and any
                        // other status gives the user no feedback.
                        if (status == 0) {
                            //请求失败
                            ForGetActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        String msg = (String) jsonObject.get("msg");
                                        Toast.makeText(ForGetActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (status == 1) {
                            //请求成功
                            ForGetActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    forgetRl1.setVisibility(View.GONE);
                                    forgetRl.setVisibility(View.VISIBLE);
                                }
                            });
                            //时间读秒
                            handler.sendEmptyMessage(1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }); //开始执行okhttp3


        }
    }

    //验证
    public static boolean isMobile(String number) {
        // matches needs the whole string to fit the pattern, so the input must be exactly 11
        // digits: 13800000000 passes, and 12800000000 fails on its second digit.
        String num = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (number.matches(num)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * ButterKnife wires these three ids to this method with debounced listeners.
     */
    @OnClick({R.id.forget_image1, R.id.forget_rl1, R.id.forget_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_image1:
                finish();
                break;
            // Tapping the send-code view starts sendSMS; the InterruptedException it declares is
            // only logged.
            case R.id.forget_rl1:
                try {
                    sendSMS();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            // forget_tv2 submits the reset the same way as the forget_rl2 listener set in
            // onCreate.
            case R.id.forget_tv2:
                try {
                    initInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
