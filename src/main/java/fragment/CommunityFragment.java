/*
 * Shows the community feed when a stored token exists and a sign-in prompt otherwise. On each
 * resume with a token, initInfos starts an asynchronous OkHttp request and attaches a fresh
 * adapter to a fresh, empty list. The response is parsed on the OkHttp thread into Weibo items,
 * which are posted to the handler's thread and added to that request's list. Message 1 follows and
 * redraws the adapter. The publish button and list taps lead to the sign-in, release and details
 * screens.
 */
package fragment;

import activity.DetailsActivity;
import activity.ReleaseActivity;
import activity.SigninActivity;

import adapter.CommunicationAdapter;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appInfo.Weibo;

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

@SuppressLint("ValidFragment")
public class CommunityFragment extends Fragment {

    private View view;
    private ImageView communityPublish;
    private RelativeLayout communicationRl1;
    private TextView communicationTextview;
    private ListView communityLv;
    /**
     * Token strings from GetToken.getFirst: index 0 is sent as oauth_token and index 1 as
     * oauth_token_secret.
     */
    private String[] first;
    private Intent intent;
    private GetToken getToken;
    private OkHttpClient okHttpClient;
    private ArrayList<Weibo> weiboList;
    private CommunicationAdapter communicationAdapter;
    private JSONObject jsonObject;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_community, container, false);
        communityPublish = view.findViewById(R.id.community_publish);
        communicationRl1 = view.findViewById(R.id.communication_rl1);
        communicationTextview = view.findViewById(R.id.communication_textview);
        communityLv = view.findViewById(R.id.community_lv);
        communicationRl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getActivity(), SigninActivity.class);
                startActivity(intent);
            }
        });
        communityPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a token; with none, the user goes to sign-in instead.
                if (TextUtils.isEmpty(GetToken.getFirst(getActivity())[0])) {
                    intent = new Intent(getActivity(), SigninActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ReleaseActivity.class);
                    startActivity(intent);
                }
            }
        });
        communityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                intent = new Intent(getActivity(), DetailsActivity.class);
                // The position indexes weiboList, which is the list the current adapter shows, and
                // that post's feed_id goes out as the feedid extra.
                intent.putExtra("feedid", (weiboList.get(position).getFeed_id()));
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        first = GetToken.getFirst(getActivity());
        // A null or empty token shows the prompt; otherwise the list is shown and reloaded on
        // every resume.
        if (first[0] == null || TextUtils.isEmpty(first[0]) || first[0] == "") {
            communityLv.setVisibility(View.GONE);
            communicationRl1.setVisibility(View.VISIBLE);
            communicationTextview.setVisibility(View.VISIBLE);
        } else {
            communicationRl1.setVisibility(View.GONE);
            communicationTextview.setVisibility(View.GONE);
            communityLv.setVisibility(View.VISIBLE);
            initInfos();
        }

    }

    private void initInfos() {
        // Requestnetwork replaces weiboList before returning and fills it later on the main
        // thread. The adapter must be built after this call so it holds the new list.
        Requestnetwork();
        communicationAdapter = new CommunicationAdapter(getActivity(), weiboList);
        // Until the response arrives the new list is empty, so the view shows no rows.
        communityLv.setAdapter(communicationAdapter);

    }

    public void Requestnetwork() {
        getToken = new GetToken();
        weiboList = new ArrayList<Weibo>();
        // Captured so the callback fills this request's list even if a later call has already
        // replaced weiboList.
        final ArrayList<Weibo> list = weiboList;
        final String[] first = GetToken.getFirst(getActivity());
        // Asks for ten entries, with both token strings placed in the query.
        String url = "https://community.example/api/v1/Channel/channel_detail?count=10&oauth_token=" + first[0] + "&oauth_token_secret=" + first[1] + "&channel_category_id=4";
        okHttpClient = new OkHttpClient();
        Request requset = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(requset);
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, not the main
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is dropped: no items and no message are sent, so the list stays
                // empty.
                return;

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseString = response.body().string();
                    // The body must be an object holding a feed_list array; otherwise a
                    // JSONException ends parsing before anything is posted.
                    JSONArray jsonArray = new JSONObject(responseString).getJSONArray("feed_list");
                    final ArrayList<Weibo> items = new ArrayList<Weibo>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Weibo weibo = new Weibo();
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // These casts expect each field to be present with exactly this JSON type;
                        // any other type throws ClassCastException, which the JSONException
                        // handler below does not catch.
                        weibo.setContent((String) jsonObject.get("content"));
                        weibo.setFeed_id((Integer) jsonObject.get("feed_id"));
                        // Concatenation turns any JSON value, such as 12, into the string 12.
                        weibo.setComment_count(jsonObject.get("comment_count") + "");
                        weibo.setDigg_count((Integer) jsonObject.get("digg_count"));
                        weibo.setPublish_time((Integer) jsonObject.get("publish_time"));
                        JSONObject user_info = jsonObject.getJSONObject("user_info");
                        weibo.setUname((String) user_info.get("uname"));
                        JSONObject avatar = user_info.getJSONObject("avatar");
                        weibo.setAvatar_middle((String) avatar.get("avatar_middle"));
                        // Items are gathered on the OkHttp thread and join this request's own
                        // list on the handler's thread, before the redraw.
                        items.add(weibo);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            list.addAll(items);
                        }
                    });
                    // This message is queued after the post on the same looper, so addAll has run
                    // before the adapter is told to redraw.
                    handler.sendEmptyMessage(1);
                } catch (JSONException e) {
                    // Parse errors are only printed, and the list stays empty.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds this
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // When that thread is the main thread, initInfos has assigned this adapter
                    // before any message can be handled.
                    communicationAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;

            }
        }
    };
}
