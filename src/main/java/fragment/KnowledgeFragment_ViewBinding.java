/*
 * Binds KnowledgeFragment's list view from the fragment's inflated view and clears it on unbind.
 * Only the two-argument constructor exists, since a fragment has no window of its own to search. A
 * missing knowledge_lv fails construction.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevieoplayer.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  private KnowledgeFragment target;

  @UiThread
  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    target.knowledgeLv = Utils.findRequiredViewAsType(source, R.id.knowledge_lv, "field 'knowledgeLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeFragment target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeLv = null;
  }
}
