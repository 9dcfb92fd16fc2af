/*
 * Binds WordActivity's five text views and its back control from a root view, and clears them
 * again on unbind. Construction assigns each text view into the matching activity field and routes
 * word_back clicks to the argument-free onViewClicked. Only the back view is kept, so unbind can
 * remove its listener. A missing id or wrong view type fails construction at once.
 */
package activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiao.nicevieoplayer.R;

public class WordActivity_ViewBinding implements Unbinder {
  private WordActivity target;

  private View wordBackView;

  @UiThread
  public WordActivity_ViewBinding(WordActivity target) {
    // Uses the window's decor view, so it must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordActivity_ViewBinding(final WordActivity target, View source) {
    this.target = target;

    target.wordTv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordTv'", TextView.class);
    target.wordTv2 = Utils.findRequiredViewAsType(source, R.id.word_tv2, "field 'wordTv2'", TextView.class);
    target.wordTv3 = Utils.findRequiredViewAsType(source, R.id.word_tv3, "field 'wordTv3'", TextView.class);
    target.wordTv4 = Utils.findRequiredViewAsType(source, R.id.word_tv4, "field 'wordTv4'", TextView.class);
    target.wordTv5 = Utils.findRequiredViewAsType(source, R.id.word_tv5, "field 'wordTv5'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.word_back, "method 'onViewClicked'");
    wordBackView = view;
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
    WordActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordTv = null;
    target.wordTv2 = null;
    target.wordTv3 = null;
    target.wordTv4 = null;
    target.wordTv5 = null;

    // Removing the listener stops the view from reaching the activity after unbind.
    wordBackView.setOnClickListener(null);
    wordBackView = null;
  }
}
