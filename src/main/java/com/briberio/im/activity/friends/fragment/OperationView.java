package com.briberio.im.activity.friends.fragment;

/**
 * Edit-mode operations that a tab screen forwards to the fragment on its current page.
 */
public interface OperationView {
    void onDelete();

    void onSelectAll();

    void onUnSelectAll();

    void onCancelSelect();

    void onShowSelect();
}
