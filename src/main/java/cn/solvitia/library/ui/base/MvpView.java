package cn.solvitia.library.ui.base;

/**
 * Base of the views that presenters report to.
 */
public interface MvpView {
}
