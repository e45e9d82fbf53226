/*
 * Supplies FragmentPresenter instances to Dagger: get and newFragmentPresenter each build a fresh
 * presenter with no arguments, while create always returns the one shared factory object.
 */
package cn.solvitia.file.ui.fileFragment;

import dagger.internal.Factory;

public final class FragmentPresenter_Factory implements Factory<FragmentPresenter> {
  private static final FragmentPresenter_Factory INSTANCE = new FragmentPresenter_Factory();

  @Override
  public FragmentPresenter get() {
    return new FragmentPresenter();
  }

  public static FragmentPresenter_Factory create() {
    return INSTANCE;
  }

  public static FragmentPresenter newFragmentPresenter() {
    return new FragmentPresenter();
  }
}
