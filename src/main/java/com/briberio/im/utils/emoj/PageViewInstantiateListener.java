/*
 * Callback that builds the view for a page at a given position inside a container, given that
 * page.
 */
package com.briberio.im.utils.emoj;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
