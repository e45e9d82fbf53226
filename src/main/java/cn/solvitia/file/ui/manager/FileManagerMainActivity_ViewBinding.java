/*
 * Binds the type list, title and back views of a FileManagerMainActivity to its fields. It
 * searches the decor view unless another root is given, and unbind nulls the same three fields
 * once.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileManagerMainActivity_ViewBinding implements Unbinder {
  private FileManagerMainActivity target;

  public FileManagerMainActivity_ViewBinding(FileManagerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileManagerMainActivity_ViewBinding(FileManagerMainActivity target, View source) {
    this.target = target;

    // These lookups are required: an absent id or a view of a mismatched class throws at binding
    // time, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_type, "field 'recyclerView'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", AlwaysMarqueeTextView.class);
    target.iftvBack = Utils.findRequiredViewAsType(source, R.id.iftv_top_left, "field 'iftvBack'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    FileManagerMainActivity target = this.target;
    // A second unbind fails here, because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTopTitle = null;
    target.iftvBack = null;
  }
}
