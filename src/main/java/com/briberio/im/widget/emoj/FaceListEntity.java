/*
 * Pairs a total count with the list of FaceEntity stickers it describes.
 */
package com.briberio.im.widget.emoj;

import java.util.List;

/**
 * My stickers.
 */
public class FaceListEntity {

    private Integer total;
    private List<FaceEntity> values;

    public Integer getTotal() {
        return total;
    }

    public List<FaceEntity> getValues() {
        return values;
    }
}
