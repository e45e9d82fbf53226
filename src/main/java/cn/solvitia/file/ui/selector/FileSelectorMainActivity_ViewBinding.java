/*
 * ButterKnife binding that looks up eight views by resource ID and stores them in the activity's
 * fields, then nulls those fields on unbind. findRequiredViewAsType throws if an ID is missing
 * from the searched hierarchy or the view has a different type, so the layout must already be
 * inflated when binding runs.
 */
package cn.solvitia.file.ui.selector;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;

public class FileSelectorMainActivity_ViewBinding implements Unbinder {
  private FileSelectorMainActivity target;

  public FileSelectorMainActivity_ViewBinding(FileSelectorMainActivity target) {
    // Searches from the window's decor view, which covers the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public FileSelectorMainActivity_ViewBinding(FileSelectorMainActivity target, View source) {
    // Kept so unbind can reach the fields later; a null target marks the binding as cleared.
    this.target = target;

    target.fileSelectorMainViewpager = Utils.findRequiredViewAsType(source, R.id.file_selector_main_viewpager, "field 'fileSelectorMainViewpager'", ViewPager.class);
    target.mainTopRg = Utils.findRequiredViewAsType(source, R.id.main_top_rg, "field 'mainTopRg'", RadioGroup.class);
    target.topRbRecent = Utils.findRequiredViewAsType(source, R.id.top_rg_recent, "field 'topRbRecent'", RadioButton.class);
    target.topRbLocal = Utils.findRequiredViewAsType(source, R.id.top_rg_local, "field 'topRbLocal'", RadioButton.class);
    target.iftvCancel = Utils.findRequiredViewAsType(source, R.id.iftv_top_right, "field 'iftvCancel'", IconFontTextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvSelectorSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvSelectorSize'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    FileSelectorMainActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call reaches the check above.
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.fileSelectorMainViewpager = null;
    target.mainTopRg = null;
    target.topRbRecent = null;
    target.topRbLocal = null;
    target.iftvCancel = null;
    target.tvPreview = null;
    target.tvSelectorSize = null;
    target.tvSend = null;
  }
}
