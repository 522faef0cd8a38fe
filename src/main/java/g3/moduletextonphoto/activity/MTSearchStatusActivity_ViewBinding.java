/*
 * Connects MTSearchStatusActivity's view fields to views found by id under a source view, and
 * clears them again in unbind().
 */
package g3.moduletextonphoto.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import g3.moduletextonphoto.R;

public class MTSearchStatusActivity_ViewBinding implements Unbinder {
  private MTSearchStatusActivity target;

  public MTSearchStatusActivity_ViewBinding(MTSearchStatusActivity target) {
    // With no source given, lookups start from the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MTSearchStatusActivity_ViewBinding(MTSearchStatusActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or has the wrong type. The message names
    // the field it was meant for.
    target.rootHeader = Utils.findRequiredViewAsType(source, R.id.root_title_search, "field 'rootHeader'", LinearLayout.class);
    target.buttonBackHome = Utils.findRequiredView(source, R.id.image_back_search, "field 'buttonBackHome'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search_status, "field 'edtSearch'", EditText.class);
    target.listStatus = Utils.findRequiredViewAsType(source, R.id.list_view_status, "field 'listStatus'", ListView.class);
    target.viewNoContent = Utils.findRequiredView(source, R.id.viewNoContent, "field 'viewNoContent'");
  }

  @Override
  public void unbind() {
    MTSearchStatusActivity target = this.target;
    // The target is cleared on the first call, so a second unbind() throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootHeader = null;
    target.buttonBackHome = null;
    target.edtSearch = null;
    target.listStatus = null;
    target.viewNoContent = null;
  }
}
