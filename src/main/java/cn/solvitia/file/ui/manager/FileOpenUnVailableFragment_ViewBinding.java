/*
 * Binds the file icon and file name views of a FileOpenUnVailableFragment's layout to its fields.
 * Each lookup throws if its id is missing or has the wrong widget type, and unbind nulls both
 * fields again.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileOpenUnVailableFragment_ViewBinding implements Unbinder {
  private FileOpenUnVailableFragment target;

  public FileOpenUnVailableFragment_ViewBinding(FileOpenUnVailableFragment target, View source) {
    this.target = target;

    target.iftvFileIcon = Utils.findRequiredViewAsType(source, R.id.iftv_file_icon, "field 'iftvFileIcon'", IconFontTextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
  }

  @Override
  public void unbind() {
    FileOpenUnVailableFragment target = this.target;
    // Once cleared, target stays null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iftvFileIcon = null;
    target.tvFileName = null;
  }
}
