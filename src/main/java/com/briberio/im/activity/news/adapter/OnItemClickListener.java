/*
 * Callbacks that MemberAdapter raises for the add tile, a delete badge and entering delete mode.
 */
package com.briberio.im.activity.news.adapter;

import com.briberio.im.common.MemberInfo;

public interface OnItemClickListener {

    void OnAdd();

    void OnDelete(MemberInfo entity);

    void onShowDelete();
}
