/*
 * Builds its view from the uid given at construction and wires one row to open SigninActivity. The
 * text is set once, so a later sign-in shows only in a newly made fragment.
 */
package fragment;

import activity.SigninActivity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiao.nicevieoplayer.R;

/**
 * 我的: shows the signed-in user's id, or that nobody is signed in, and a row that opens sign-in.
 */
@SuppressLint("ValidFragment")
public class MineFragment extends Fragment {
    private final int uid;

    public MineFragment(int uid) {
        this.uid = uid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Below, any uid of 0 or less counts as signed out; SigninActivity passes 0 when the
        // server gave no uid.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ((TextView) view.findViewById(R.id.mine_tv)).setText(uid > 0 ? "用户ID：" + uid : "未登录");
        view.findViewById(R.id.mine_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in is launched from the hosting activity, and a successful result arrives
                // as a new HomeActivity intent, not in this fragment.
                startActivity(new Intent(getActivity(), SigninActivity.class));
            }
        });
        return view;
    }
}
