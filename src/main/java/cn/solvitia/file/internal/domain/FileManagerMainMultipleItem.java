/*
 * Immutable row model that pairs a view-type code with a title; BaseRecyclerViewAdapterHelper's
 * multi-type adapter reads getItemType to choose the row layout.
 */
package cn.solvitia.file.internal.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the file manager's home list.
 */
public class FileManagerMainMultipleItem implements MultiItemEntity {

    private final int itemType;
    private final String title;

    public FileManagerMainMultipleItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
