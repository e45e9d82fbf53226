/*
 * Binds FileRecentMainFragment's tab strip and pager to views found by id in the inflated layout,
 * and clears them again in unbind.
 */
package cn.solvitia.file.ui.fileFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.solvitia.file.R;

import com.flyco.tablayout.SlidingTabLayout;

public class FileRecentMainFragment_ViewBinding implements Unbinder {
  private FileRecentMainFragment target;

  public FileRecentMainFragment_ViewBinding(FileRecentMainFragment target, View source) {
    this.target = target;

    // Looks the view up by id in source and casts it; a missing view fails with the quoted field
    // name.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_slid, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FileRecentMainFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
