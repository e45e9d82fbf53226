/*
 * Binds the views of a FileOpenDownloadFragment's layout to its fields and later clears them. The
 * constructor looks up each widget by id under the given root view and casts it to the field's
 * type. unbind nulls the same eight fields, so the fragment no longer points into a view tree that
 * has been torn down. Each binding object serves one target and can be unbound only once.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileOpenDownloadFragment_ViewBinding implements Unbinder {
  private FileOpenDownloadFragment target;

  public FileOpenDownloadFragment_ViewBinding(FileOpenDownloadFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. A
    // layout missing any of these ids therefore fails when the binding is built rather than later.
    target.iftvFileIcon = Utils.findRequiredViewAsType(source, R.id.iftv_file_icon, "field 'iftvFileIcon'", IconFontTextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileStatusDescription = Utils.findRequiredViewAsType(source, R.id.tv_file_status_description, "field 'tvFileStatusDescription'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.btnReadyDownload = Utils.findRequiredViewAsType(source, R.id.btn_ready_download, "field 'btnReadyDownload'", Button.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.iftvCancel = Utils.findRequiredViewAsType(source, R.id.iftv_cancel, "field 'iftvCancel'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    FileOpenDownloadFragment target = this.target;
    // A second unbind call throws instead of passing silently, so double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iftvFileIcon = null;
    target.tvFileName = null;
    target.tvFileStatusDescription = null;
    target.btnDownload = null;
    target.btnReadyDownload = null;
    target.llProgress = null;
    target.pbDownload = null;
    target.iftvCancel = null;
  }
}
