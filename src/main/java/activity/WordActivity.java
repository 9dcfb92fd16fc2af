/*
 * Shows one ZhishiInfo, passed as the serializable extra "Infos", as a title and four content
 * texts, and closes when the back view is clicked.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import appInfo.ZhishiInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xiao.nicevieoplayer.R;

public class WordActivity extends Activity {

    @BindView(R.id.word_tv)
    TextView wordTv;
    @BindView(R.id.word_tv2)
    TextView wordTv2;
    @BindView(R.id.word_tv3)
    TextView wordTv3;
    @BindView(R.id.word_tv4)
    TextView wordTv4;
    @BindView(R.id.word_tv5)
    TextView wordTv5;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        ButterKnife.bind(this);
        Intent intent =getIntent();
        // The caller must put a ZhishiInfo under "Infos"; without one the value is null and the
        // first setText call below throws.
        ZhishiInfo Infos= (ZhishiInfo) intent.getSerializableExtra("Infos");
        wordTv.setText(Infos.getTitle());
        wordTv2.setText(Infos.getContent());
        wordTv3.setText(Infos.getContent2());
        wordTv4.setText(Infos.getContent3());
        wordTv5.setText(Infos.getContent4());
    }

    @OnClick(R.id.word_back)
    public void onViewClicked() {
        finish();
    }
}
