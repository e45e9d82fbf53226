/*
 * Binds nine views of a FileLocalMainActivity layout to its fields and clears them again. The
 * constructor looks up each id under the given root, which is the window's decor view by default.
 * unbind nulls the same fields so the activity stops holding the views, and it may run only once
 * per binding.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileLocalMainActivity_ViewBinding implements Unbinder {
  private FileLocalMainActivity target;

  public FileLocalMainActivity_ViewBinding(FileLocalMainActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FileLocalMainActivity_ViewBinding(FileLocalMainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", AlwaysMarqueeTextView.class);
    target.iftvBack = Utils.findRequiredViewAsType(source, R.id.iftv_top_left, "field 'iftvBack'", IconFontTextView.class);
    target.iftvEdit = Utils.findRequiredViewAsType(source, R.id.iftv_top_edit, "field 'iftvEdit'", IconFontTextView.class);
    target.iftvCancel = Utils.findRequiredViewAsType(source, R.id.iftv_top_cancel, "field 'iftvCancel'", IconFontTextView.class);
    target.tvSD = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvSD'", TextView.class);
    target.llOper = Utils.findRequiredViewAsType(source, R.id.ll_bottom_oper, "field 'llOper'", LinearLayout.class);
    target.iftvDelete = Utils.findRequiredViewAsType(source, R.id.iftv_delete, "field 'iftvDelete'", IconFontTextView.class);
    target.iftvShare = Utils.findRequiredViewAsType(source, R.id.iftv_share, "field 'iftvShare'", IconFontTextView.class);
    target.iftvDownload = Utils.findRequiredViewAsType(source, R.id.iftv_download, "field 'iftvDownload'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    FileLocalMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding counts as spent even
    // while the fields are being reset.
    this.target = null;

    target.tvTopTitle = null;
    target.iftvBack = null;
    target.iftvEdit = null;
    target.iftvCancel = null;
    target.tvSD = null;
    target.llOper = null;
    target.iftvDelete = null;
    target.iftvShare = null;
    target.iftvDownload = null;
  }
}
