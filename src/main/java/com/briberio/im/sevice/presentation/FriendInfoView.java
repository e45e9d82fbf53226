package com.briberio.im.sevice.presentation;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface FriendInfoView {

    /**
     * get user profile
     * @param res
     */
    void showUserInfo(List<TIMUserProfile> res);
}
