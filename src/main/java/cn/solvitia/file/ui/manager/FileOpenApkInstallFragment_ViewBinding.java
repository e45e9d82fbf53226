/*
 * Binds the APK-install fragment's file icon, name, size and install button to views found by id,
 * using ButterKnife, and clears them on unbind. Only a constructor taking a source View exists, so
 * the caller passes the fragment's inflated root.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileOpenApkInstallFragment_ViewBinding implements Unbinder {
  private FileOpenApkInstallFragment target;

  public FileOpenApkInstallFragment_ViewBinding(FileOpenApkInstallFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class fails here, and the
    // quoted field name labels the error.
    target.iftvFileIcon = Utils.findRequiredViewAsType(source, R.id.iftv_file_icon, "field 'iftvFileIcon'", IconFontTextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.btnIntall = Utils.findRequiredViewAsType(source, R.id.btn_install, "field 'btnIntall'", Button.class);
  }

  @Override
  public void unbind() {
    FileOpenApkInstallFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields are nulled so the fragment holds no views after its view is gone.
    target.iftvFileIcon = null;
    target.tvFileName = null;
    target.tvFileSize = null;
    target.btnIntall = null;
  }
}
