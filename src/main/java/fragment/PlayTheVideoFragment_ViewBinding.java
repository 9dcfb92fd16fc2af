/*
 * Binds PlayTheVideoFragment's banner and sixteen clickable views from its inflated view, sending
 * every click to one onViewClicked that receives the clicked view. The view found for CLICK_IDS[i]
 * is kept in clickViews[i], so unbind clears the same set.
 */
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
  private static final int[] CLICK_IDS = {R.id.tuijian_gengduo, R.id.tuijian_ll1, R.id.tuijian_ll2, R.id.tuijian_ll3,
      R.id.like_gengduo, R.id.like_ll1, R.id.like_ll2, R.id.release_gengduo, R.id.release_tv1, R.id.release_ll1,
      R.id.release_tv2, R.id.release_ll2, R.id.release_tv3, R.id.release_ll3, R.id.release_tv4, R.id.release_ll4};

  private PlayTheVideoFragment target;

  /**
   * Sized from CLICK_IDS, so adding an id grows both together.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PlayTheVideoFragment_ViewBinding(final PlayTheVideoFragment target, View source) {
    this.target = target;

    target.homeRoll = Utils.findRequiredViewAsType(source, R.id.home_roll, "field 'homeRoll'", RollPagerView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // Any id missing from the layout throws here, so once construction finishes every slot is
      // filled and unbind needs no null check.
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All sixteen views share this path, so onViewClicked must tell them apart by the view's
          // id.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayTheVideoFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRoll = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
