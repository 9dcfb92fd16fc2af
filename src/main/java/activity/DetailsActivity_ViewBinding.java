/*
 * Binds DetailsActivity's views and clicks from a root view, then releases them on unbind.
 * Construction finds the list, the edit text and the text view and assigns them into the
 * activity's fields. Clicks on detail_tv and detail_image both go to the same onViewClicked, which
 * receives the clicked view to tell them apart. The two clickable views are kept here only so
 * unbind can remove their listeners, and unbind may run once.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevieoplayer.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View detailTvView;
  private View detailImageView;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView has put
    // the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.detailLv = Utils.findRequiredViewAsType(source, R.id.detail_lv, "field 'detailLv'", ListView.class);
    target.edtailEt = Utils.findRequiredViewAsType(source, R.id.edtail_et, "field 'edtailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.detail_tv, "field 'detailTv' and method 'onViewClicked'");
    target.detailTv = Utils.castView(view, R.id.detail_tv, "field 'detailTv'", TextView.class);
    detailTvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_image, "method 'onViewClicked'");
    detailImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailLv = null;
    target.edtailEt = null;
    target.detailTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    detailImageView.setOnClickListener(null);
    detailImageView = null;
  }
}
