/*
 * A page for a paged view that either returns its own root view or hands view creation to a
 * registered listener. When it hands off, it passes itself to the listener as the page.
 */
package com.briberio.im.utils.emoj;

import android.view.View;
import android.view.ViewGroup;

/**
 * 页面实体类
 */
public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {

    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateListener) {
        this.mPageViewInstantiateListener = pageViewInstantiateListener;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }


    public PageEntity() {
    }

    public PageEntity(View rootView) {
        this.mRootView = rootView;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        // The listener is given this page, not the pageEntity argument. With no listener, the root
        // view from the constructor or setRootView is returned, or null if none was set.
        if (mPageViewInstantiateListener != null) {
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        } else {
            return getRootView();
        }
    }

}
