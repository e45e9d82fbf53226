/*
 * Named, ordered group of pages shown as one tab; the constructor copies the given pages, and a
 * null list gives an empty set.
 */
package com.briberio.im.utils.emoj;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of emoticon pages (one tab of the panel).
 */
public class PageSetEntity<T extends PageEntity> {

    private final String name;
    private final List<T> pageEntityList = new ArrayList<>();

    public PageSetEntity(String name, List<T> pages) {
        this.name = name;
        if (pages != null) pageEntityList.addAll(pages);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the internal list, so additions to it change getPageCount.
     */
    public List<T> getPageEntityList() {
        return pageEntityList;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }
}
