package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.xiao.nicevieoplayer.R;

public class PlayTheVideoFragment_ViewBinding implements Unbinder {
  /**
   * The ids of PlayTheVideoFragment's @OnClick, in its order.
   */
  private static final int[] CLICK_IDS = {2131165425, 2131165426, 2131165427, 2131165428, 2131165312, 2131165313,
      2131165314, 2131165365, 2131165292, 2131165367, 2131165293, 2131165368, 2131165294, 2131165369, 2131165295,
      2131165370};

  private PlayTheVideoFragment target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PlayTheVideoFragment_ViewBinding(final PlayTheVideoFragment target, View source) {
    this.target = target;

    target.homeRoll = Utils.findRequiredViewAsType(source, R.id.home_roll, "field 'homeRoll'", RollPagerView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTheVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRoll = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
