/*
 * Ties the recent-files activity's title, back, edit, cancel and bottom delete, share and download
 * views to its fields, and releases them again. The constructor looks each view up by id under a
 * root view, and unbind nulls the same eight fields so the activity no longer holds them.
 */
package cn.solvitia.file.ui.manager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.AlwaysMarqueeTextView;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileRecentMainActivity_ViewBinding implements Unbinder {
    private FileRecentMainActivity target;

    public FileRecentMainActivity_ViewBinding(FileRecentMainActivity target) {
        // Uses the window's decor view as the root, so the layout must already be inflated, that
        // is, after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FileRecentMainActivity_ViewBinding(FileRecentMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type; the quoted
        // string names the field in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", AlwaysMarqueeTextView.class);
        target.iftvBack = Utils.findRequiredViewAsType(source, R.id.iftv_top_left, "field 'iftvBack'", IconFontTextView.class);
        target.iftvEdit = Utils.findRequiredViewAsType(source, R.id.iftv_top_edit, "field 'iftvEdit'", IconFontTextView.class);
        target.iftvCancel = Utils.findRequiredViewAsType(source, R.id.iftv_top_cancel, "field 'iftvCancel'", IconFontTextView.class);
        target.llOper = Utils.findRequiredViewAsType(source, R.id.ll_bottom_oper, "field 'llOper'", LinearLayout.class);
        target.iftvDelete = Utils.findRequiredViewAsType(source, R.id.iftv_delete, "field 'iftvDelete'", IconFontTextView.class);
        target.iftvShare = Utils.findRequiredViewAsType(source, R.id.iftv_share, "field 'iftvShare'", IconFontTextView.class);
        target.iftvDownload = Utils.findRequiredViewAsType(source, R.id.iftv_download, "field 'iftvDownload'", IconFontTextView.class);
    }

    @Override
    public void unbind() {
        FileRecentMainActivity target = this.target;
        // A second unbind call fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.iftvBack = null;
        target.iftvEdit = null;
        target.iftvCancel = null;
        target.llOper = null;
        target.iftvDelete = null;
        target.iftvShare = null;
        target.iftvDownload = null;
    }
}
