/*
 * Binds FileLocalMainFragment's tab layout and view pager fields to views found in a root view,
 * and clears them again on unbind. The constructor fails fast if either id is missing or has the
 * wrong type; unbind may run only once, and a second call throws IllegalStateException.
 */
package cn.solvitia.file.ui.fileFragment;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.solvitia.file.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FileLocalMainFragment_ViewBinding implements Unbinder {
  private FileLocalMainFragment target;

  public FileLocalMainFragment_ViewBinding(FileLocalMainFragment target, View source) {
    this.target = target;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_slid, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FileLocalMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind fail instead of clearing the
    // fields twice.
    this.target = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
