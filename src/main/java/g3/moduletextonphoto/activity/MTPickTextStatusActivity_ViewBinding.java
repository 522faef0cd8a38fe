/*
 * ButterKnife binder for MTPickTextStatusActivity. The constructor looks up the five header and
 * button views and stores them in the activity's fields, and unbind sets those fields back to
 * null.
 */
package g3.moduletextonphoto.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTPickTextStatusActivity_ViewBinding implements Unbinder {
  private MTPickTextStatusActivity target;

  public MTPickTextStatusActivity_ViewBinding(MTPickTextStatusActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MTPickTextStatusActivity_ViewBinding(MTPickTextStatusActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here, instead of leaving a
    // null field.
    target.rootHeader = Utils.findRequiredViewAsType(source, R.id.root_title_bar, "field 'rootHeader'", ViewGroup.class);
    target.buttonBackHome = Utils.findRequiredView(source, R.id.image_back, "field 'buttonBackHome'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.btnWriteStatus = Utils.findRequiredViewAsType(source, R.id.image_write_status, "field 'btnWriteStatus'", ImageView.class);
    target.image_search = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'image_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    MTPickTextStatusActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootHeader = null;
    target.buttonBackHome = null;
    target.textTitle = null;
    target.btnWriteStatus = null;
    target.image_search = null;
  }
}
