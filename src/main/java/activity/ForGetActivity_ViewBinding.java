/*
 * Connects ForGetActivity's view fields and click handling to the views under a root view, and
 * undoes this in unbind. Each required view is looked up by id and cast, and Utils throws if a
 * view is missing or has the wrong type, naming the field or method in the message. The three
 * clickable views get DebouncingOnClickListeners that all forward to onViewClicked. Those views
 * are kept here so unbind can remove their listeners.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevieoplayer.R;

public class ForGetActivity_ViewBinding implements Unbinder {
  private ForGetActivity target;

  private View forgetRl1View;
  private View forgetImage1View;
  private View forgetTv2View;

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetActivity_ViewBinding(final ForGetActivity target, View source) {
    this.target = target;

    View view;
    target.forgetEt1 = Utils.findRequiredViewAsType(source, R.id.forget_et1, "field 'forgetEt1'", EditText.class);
    target.forgetEt2 = Utils.findRequiredViewAsType(source, R.id.forget_et2, "field 'forgetEt2'", EditText.class);
    target.forgetRl = Utils.findRequiredViewAsType(source, R.id.forget_rl, "field 'forgetRl'", RelativeLayout.class);
    target.forgetEt3 = Utils.findRequiredViewAsType(source, R.id.forget_et3, "field 'forgetEt3'", EditText.class);
    target.forgetEt4 = Utils.findRequiredViewAsType(source, R.id.forget_et4, "field 'forgetEt4'", EditText.class);
    // forget_rl1 is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.forget_rl1, "field 'forgetRl1' and method 'onViewClicked'");
    target.forgetRl1 = Utils.castView(view, R.id.forget_rl1, "field 'forgetRl1'", RelativeLayout.class);
    forgetRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetTv = Utils.findRequiredViewAsType(source, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    // forget_image1 and forget_tv2 only carry clicks and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.forget_image1, "method 'onViewClicked'");
    forgetImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv2, "method 'onViewClicked'");
    forgetTv2View = view;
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
    ForGetActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetEt1 = null;
    target.forgetEt2 = null;
    target.forgetRl = null;
    target.forgetEt3 = null;
    target.forgetEt4 = null;
    target.forgetRl1 = null;
    target.forgetTv = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    forgetRl1View.setOnClickListener(null);
    forgetRl1View = null;
    forgetImage1View.setOnClickListener(null);
    forgetImage1View = null;
    forgetTv2View.setOnClickListener(null);
    forgetTv2View = null;
  }
}
