/*
 * Holds one sticker's URL, a numeric type, the owning user's id and its width and height. Only the
 * URL is set through the constructor, and only the type has a setter; the other fields are
 * read-only here.
 */
package com.briberio.im.widget.emoj;

/**
 * A sticker of mine; type -1 marks the local "add" cell.
 */
public class FaceEntity {

    private String url;
    private int type;
    private String expressionUserId;
    private Integer width;
    private Integer height;

    public FaceEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExpressionUserId() {
        return expressionUserId;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
