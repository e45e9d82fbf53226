/*
 * Binds FileOpenActivity's back icon and marquee title to views found by id, using ButterKnife,
 * and clears them on unbind. The one-argument constructor searches under the window's decor view.
 * unbind may run only once per binding.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileOpenActivity_ViewBinding implements Unbinder {
  private FileOpenActivity target;

  public FileOpenActivity_ViewBinding(FileOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileOpenActivity_ViewBinding(FileOpenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is of another
    // class; the quoted field name labels that error.
    target.iftvBack = Utils.findRequiredViewAsType(source, R.id.iftv_top_left, "field 'iftvBack'", IconFontTextView.class);
    target.amtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'amtvTitle'", AlwaysMarqueeTextView.class);
  }

  @Override
  public void unbind() {
    FileOpenActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iftvBack = null;
    target.amtvTitle = null;
  }
}
