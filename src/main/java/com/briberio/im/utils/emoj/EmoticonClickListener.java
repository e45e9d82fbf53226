package com.briberio.im.utils.emoj;

/**
 * Click on an emoticon cell or on the delete key of an emoticon page.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object emoticon, int actionType, boolean isDelBtn);
}
