/*
 * Connects the activity's fields to views in its layout and connects the back button to
 * onViewClicked; unbind undoes both and clears the stored target.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevieoplayer.R;

import ui.MyListView;

public class TinyWindowPlayActivity_ViewBinding implements Unbinder {
  private TinyWindowPlayActivity target;

  private View tinyWindowBackView;

  @UiThread
  public TinyWindowPlayActivity_ViewBinding(TinyWindowPlayActivity target) {
    // Uses the window's decor view as the root from which every view is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinyWindowPlayActivity_ViewBinding(final TinyWindowPlayActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, so a layout without these views fails here.
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tinyWindowTitle = Utils.findRequiredViewAsType(source, R.id.tiny_window_title, "field 'tinyWindowTitle'", TextView.class);
    target.playLv = Utils.findRequiredViewAsType(source, R.id.play_lv, "field 'playLv'", MyListView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tiny_window_back, "method 'onViewClicked'");
    tinyWindowBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyWindowPlayActivity target = this.target;
    // Clearing the target makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceVideoPlayer = null;
    target.tinyWindowTitle = null;
    target.playLv = null;
    target.myscroll = null;

    tinyWindowBackView.setOnClickListener(null);
    tinyWindowBackView = null;
  }
}
