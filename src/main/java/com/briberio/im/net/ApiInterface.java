/*
 * Declares the app's server endpoints for Retrofit, which builds a proxy from the annotations so
 * that each method call becomes one request against the configured base URL. Almost every method
 * takes a prepared list of multipart parts, sent as-is in a multipart POST body, and returns an
 * RxJava Observable of HttpResult wrapping the payload type the response is decoded into. Methods
 * without parameters send a plain POST with an empty body. Only getOssToken returns a bare
 * OssResult instead of an HttpResult, and it and getChannelList are the two GET requests. Several
 * paths are declared twice with different payload types, so callers choose the method by the
 * response shape they expect.
 */
package com.briberio.im.net;

import com.briberio.im.activity.authentication.entity.AuthenticationInfoEntity;
import com.briberio.im.activity.bank.BankAddEntity;
import com.briberio.im.activity.bank.BankEntity;
import com.briberio.im.activity.find.entity.CircleDetailEntity;
import com.briberio.im.activity.find.entity.CommentEntity;
import com.briberio.im.activity.find.entity.FindCircleEntity;
import com.briberio.im.activity.find.entity.FindHomeEntity;
import com.briberio.im.activity.find.entity.GroupListEntity;
import com.briberio.im.activity.find.entity.HotCategoryEntity;
import com.briberio.im.activity.find.entity.HotNewsEntity;
import com.briberio.im.activity.find.entity.MsgDetailEntity;
import com.briberio.im.activity.find.entity.MsgNumberEntity;
import com.briberio.im.activity.find.entity.NewsDetailEntity;
import com.briberio.im.activity.find.entity.PraiseEntity;
import com.briberio.im.activity.find.entity.ShopUrlEntity;
import com.briberio.im.activity.find.entity.UnReadEntity;
import com.briberio.im.activity.friends.entity.BlackEntity;
import com.briberio.im.activity.friends.entity.ForbidMemberEntity;
import com.briberio.im.activity.friends.entity.FriendsPowerEntity;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.activity.friends.entity.GroupBaseInfoEntity;
import com.briberio.im.activity.friends.entity.GroupForbidEntity;
import com.briberio.im.activity.friends.entity.GroupManagerEntity;
import com.briberio.im.activity.friends.entity.GroupNewEntity;
import com.briberio.im.activity.friends.entity.InvestMemberEntity;
import com.briberio.im.activity.friends.entity.PhoneFriendEntity;
import com.briberio.im.activity.friends.entity.SimpleGroupEntity;
import com.briberio.im.activity.friends.entity.StrangeDetailEntity;
import com.briberio.im.activity.friends.entity.StrangeEntity;
import com.briberio.im.activity.group.manager.GroupMemberSelectEntity;
import com.briberio.im.activity.login.entity.LoginEntity;
import com.briberio.im.activity.login.entity.LoginRecordEntity;
import com.briberio.im.activity.login.entity.ServerEntity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.mine.entity.AboutUsEntity;
import com.briberio.im.activity.mine.entity.AppUpdateEntity;
import com.briberio.im.activity.mine.entity.BindInfoEntity;
import com.briberio.im.activity.mine.entity.ChannelEntity;
import com.briberio.im.activity.mine.entity.MineCircleEntity;
import com.briberio.im.activity.mine.entity.MineCollectEntity;
import com.briberio.im.activity.mine.entity.OrderEntity;
import com.briberio.im.activity.mine.entity.PayInfoEntity;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.activity.mine.entity.UpImageEntity;
import com.briberio.im.activity.mine.entity.WalletCardEntity;
import com.briberio.im.activity.mine.entity.WalletEntity;
import com.briberio.im.activity.mine.entity.WithdrawInfoEntity;
import com.briberio.im.activity.mine.entity.WxPayInfoEntity;
import com.briberio.im.activity.news.entity.CollectMsgBean;
import com.briberio.im.activity.news.entity.CollectMsgListBean;
import com.briberio.im.activity.news.entity.GiftCoverEntity;
import com.briberio.im.activity.news.entity.GiftDetailEntity;
import com.briberio.im.activity.news.entity.GiftEntity;
import com.briberio.im.activity.news.entity.GroupDetailEntity;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.activity.news.entity.GroupNewsEntity;
import com.briberio.im.activity.news.entity.GroupSet;
import com.briberio.im.activity.news.entity.NewStateEntity;
import com.briberio.im.activity.news.entity.OnlineEntity;
import com.briberio.im.activity.news.entity.SystemMsgEntity;
import com.briberio.im.activity.wallet.entity.BankBindEntity;
import com.briberio.im.activity.wallet.entity.OrderStatus;
import com.briberio.im.activity.wallet.entity.RechargeEntity;
import com.briberio.im.widget.emoj.FaceEntity;
import com.briberio.im.widget.emoj.FaceListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit implements this interface at runtime and parses a method's annotations on its first
 * call unless eager validation is configured, so a broken annotation shows up as an exception only
 * when that method is first used.
 */
public interface ApiInterface {

    @Multipart
    @POST("account/smsBank")
    Observable<HttpResult<StrEntity>> accountSmsBank(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("account/binding")
    Observable<HttpResult<StrEntity>> accountBinding(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("account/smsValidate")
    Observable<HttpResult<StrEntity>> smsValidate(@Part List<MultipartBody.Part> parts);

    /**
     * auth/code, auth/app and auth all decode into LoginEntity, so code handling a login result
     * can treat the three sign-in routes the same way.
     */
    @Multipart
    @POST("auth/code")
    Observable<HttpResult<LoginEntity>> loginWithSms(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("auth/app")
    Observable<HttpResult<LoginEntity>> loginOther(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/account/userStatus")
    Observable<HttpResult<Map<String, String>>> transferUserStatus(@Part List<MultipartBody.Part> parts);

    /**
     * Unlike frozenAccount, unfrozenAccount and setNewPassword, this path has no leading slash, so
     * it is resolved relative to the base URL's path.
     */
    @Multipart
    @POST("account/sms")
    Observable<HttpResult<StrEntity>> accountSms(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("account/register")
    Observable<HttpResult<StrEntity>> accountRegister(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/account/userFrozen")
    Observable<HttpResult<StrEntity>> frozenAccount(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/account/removeFrozen")
    Observable<HttpResult<StrEntity>> unfrozenAccount(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("account/resetPwd")
    Observable<HttpResult<StrEntity>> resetPwd(@Part List<MultipartBody.Part> parts);

    /**
     * The bare path auth resolves to the base URL's directory plus auth, next to auth/code and
     * auth/app.
     */
    @Multipart
    @POST("auth")
    Observable<HttpResult<LoginEntity>> login(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/account/updatePassword")
    Observable<HttpResult<StrEntity>> setNewPassword(@Part List<MultipartBody.Part> parts);

    @POST("api/user/userInfo")
    Observable<HttpResult<UserInfoEntity>> userInfo();

    /**
     * This is a parameterless POST like userInfo, but its payload is decoded into StrEntity.
     */
    @POST("api/user/vaIdGen")
    Observable<HttpResult<StrEntity>> vaIdGen();

    @Multipart
    @POST("api/user/vaPrivateMapKey")
    Observable<HttpResult<StrEntity>> vaPrivateMapKey(@Part List<MultipartBody.Part> parts);

    /**
     * The response body is decoded straight into OssResult rather than into HttpResult, so any
     * handling written for HttpResult does not apply to this call. The absolute path also skips
     * any base URL path.
     */
    @GET("/AppTokenServer")
    Observable<OssResult> getOssToken();

    /**
     * The absolute path, unlike api/group/createGroup, skips any path segment in the base URL.
     */
    @Multipart
    @POST("/api/group/copyGroup")
    Observable<HttpResult<StrEntity>> copyGroup(@Part List<MultipartBody.Part> parts);

    //api/group/createGroup
    @Multipart
    @POST("api/group/createGroup")
    Observable<HttpResult<StrEntity>> createGroup(@Part List<MultipartBody.Part> parts);

    /**
     * Decodes into SimpleGroupEntity, a smaller type than the GroupDetailEntity returned by
     * groupDetail.
     */
    @Multipart
    @POST("/api/group/getSimpleGroupInfo")
    Observable<HttpResult<SimpleGroupEntity>> getSimpleGroupInfo(@Part List<MultipartBody.Part> parts);

    //api/group/selfGroups
    @Multipart
    @POST("api/group/selfGroups")
    Observable<HttpResult<GroupListEntity>> selfGroups(@Part List<MultipartBody.Part> parts);

    /**
     * This call sends no parts. It decodes the same GroupNewEntity list type as groupApplyNews, so
     * results from the two paths have the same shape.
     */
    @POST("/api/messageGroup/list")
    Observable<HttpResult<List<GroupNewEntity>>> getGroupInviteList();

    @Multipart
    @POST("/api/messageGroup/managerList")
    Observable<HttpResult<List<GroupNewEntity>>> groupApplyNews(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/messageGroup/delete")
    Observable<HttpResult<StrEntity>> deleteGroupMessage(@Part List<MultipartBody.Part> parts);

    //api/circle/list
    @Multipart
    @POST("api/circle/list")
    Observable<HttpResult<List<FindCircleEntity>>> findCircle(@Part List<MultipartBody.Part> parts);

    /**
     * Publishing returns only a StrEntity, so the new entry is not returned as a FindCircleEntity.
     */
    @Multipart
    @POST("api/circle/publish")
    Observable<HttpResult<StrEntity>> publish(@Part List<MultipartBody.Part> parts);

    /**
     * comment and commentReply both decode into CommentEntity, the element type of commentList, so
     * a posted item and a listed item share one shape.
     */
    @Multipart
    @POST("api/circle/comment")
    Observable<HttpResult<CommentEntity>> comment(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/commentReply")
    Observable<HttpResult<CommentEntity>> commentReply(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/commentDelete")
    Observable<HttpResult<StrEntity>> commentDelete(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/modifyPhone")
    Observable<HttpResult<StrEntity>> modifyPhone(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/modifyUserInfo")
    Observable<HttpResult<StrEntity>> modifyUserInfo(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/commentList")
    Observable<HttpResult<List<CommentEntity>>> commentList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/circleDel")
    Observable<HttpResult<StrEntity>> circleDel(@Part List<MultipartBody.Part> parts);

    /**
     * The response decodes into FindCircleEntity, the element type of findCircle's list.
     */
    @Multipart
    @POST("api/circle/praise")
    Observable<HttpResult<FindCircleEntity>> praise(@Part List<MultipartBody.Part> parts);

    //api/friends/list 搜索 好友列表
    @Multipart
    @POST("api/friends/list")
    Observable<HttpResult<List<FriendsSearchEntity>>> friendsList(@Part List<MultipartBody.Part> parts);

    /**
     * The address-book lookup returns PhoneFriendEntity elements rather than the
     * FriendsSearchEntity used by friendsList and searchUser.
     */
    @Multipart
    @POST("api/friends/addrBookFriends")
    Observable<HttpResult<List<PhoneFriendEntity>>> addrBookFriends(@Part List<MultipartBody.Part> parts);

    //api/friends/searchUser
    @Multipart
    @POST("api/friends/searchUser")
    Observable<HttpResult<List<FriendsSearchEntity>>> searchUser(@Part List<MultipartBody.Part> parts);

    /**
     * Retrofit takes the URL only from the annotation, so the method name setCircleViewStatus has
     * no effect on the request; the path ends in setCircleView.
     */
    @Multipart
    @POST("api/friends/setCircleView")
    Observable<HttpResult<StrEntity>> setCircleViewStatus(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/friendInfoModify")
    Observable<HttpResult<StrEntity>> friendInfoModify(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/set")
    Observable<HttpResult<StrEntity>> friendsSet(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/setView")
    Observable<HttpResult<StrEntity>> friendsSetView(@Part List<MultipartBody.Part> parts);

    /**
     * Returns a list of StrangeEntity, while friendDetail returns the fuller StrangeDetailEntity
     * for one entry.
     */
    @Multipart
    @POST("api/friends/applyList")
    Observable<HttpResult<List<StrangeEntity>>> applyList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/friendDetail")
    Observable<HttpResult<StrangeDetailEntity>> friendDetail(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/apply")
    Observable<HttpResult<StrEntity>> apply(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/passOrRefuse")
    Observable<HttpResult<StrEntity>> passOrRefuse(@Part List<MultipartBody.Part> parts);

    //绑定微信
    @Multipart
    @POST("/api/user/bindWX")
    Observable<HttpResult<StrEntity>> bindThirdAccount(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/refuseAll")
    Observable<HttpResult<StrEntity>> refuseAll(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/groupDetail")
    Observable<HttpResult<GroupDetailEntity>> groupDetail(@Part List<MultipartBody.Part> parts);

    /**
     * selfCircle and otherCircle decode into the same MineCircleEntity, so one consumer can handle
     * both responses.
     */
    @Multipart
    @POST("api/circle/selfCircle")
    Observable<HttpResult<MineCircleEntity>> selfCircle(@Part List<MultipartBody.Part> parts);

    /**
     * friendCircleSet writes settings with a StrEntity reply, and friendCircleSetList reads them
     * back as FriendsPowerEntity.
     */
    @Multipart
    @POST("api/circle/friendCircleSet")
    Observable<HttpResult<StrEntity>> friendCircleSet(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/friendCircleSetList")
    Observable<HttpResult<FriendsPowerEntity>> friendCircleSetList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/groupMembers")
    Observable<HttpResult<List<GroupMemberEntity>>> groupMembers(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/friends/friendDelete")
    Observable<HttpResult<StrEntity>> friendDelete(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/quitGroup")
    Observable<HttpResult<StrEntity>> quitGroup(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/groupBaseInfo")
    Observable<HttpResult<GroupBaseInfoEntity>> groupBaseInfo(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/groupManage")
    Observable<HttpResult<StrEntity>> groupManage(@Part List<MultipartBody.Part> parts);

    /**
     * groupXz decodes a single GroupNewsEntity, which is the element type of groupNoticeList.
     */
    @Multipart
    @POST("api/group/groupXz")
    Observable<HttpResult<GroupNewsEntity>> groupXz(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/addGroupGg")
    Observable<HttpResult<StrEntity>> addGroupGg(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/groupNoticeList")
    Observable<HttpResult<List<GroupNewsEntity>>> groupNoticeList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/addOrDelMember")
    Observable<HttpResult<StrEntity>> addOrDelMember(@Part List<MultipartBody.Part> parts);

    /**
     * The response is a list of InvestMemberEntity, a different element type from groupMembers'
     * GroupMemberEntity.
     */
    @Multipart
    @POST("api/group/groupApply")
    Observable<HttpResult<List<InvestMemberEntity>>> groupApply(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/applyJoin")
    Observable<HttpResult<StrEntity>> applyJoin(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/refuseOrApprove")
    Observable<HttpResult<StrEntity>> refuseOrApprove(@Part List<MultipartBody.Part> parts);

    /**
     * The method name agreeOrRefuseGroup does not match the path userApply. The leading slash
     * makes the path absolute, unlike refuseOrApprove.
     */
    @Multipart
    @POST("/api/group/userApply")
    Observable<HttpResult<StrEntity>> agreeOrRefuseGroup(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/delGroupGg")
    Observable<HttpResult<StrEntity>> delGroupGg(@Part List<MultipartBody.Part> parts);


    @Multipart
    @POST("api/group/topOrQuiet")
    Observable<HttpResult<StrEntity>> topOrQuiet(@Part List<MultipartBody.Part> parts);

    /**
     * groupSetState decodes into GroupSet, while topOrQuiet returns only a StrEntity, so current
     * settings are read through this call.
     */
    @Multipart
    @POST("api/group/groupSetState")
    Observable<HttpResult<GroupSet>> groupSetState(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/managerManage")
    Observable<HttpResult<StrEntity>> managerManage(@Part List<MultipartBody.Part> parts);

    /**
     * Only the annotation matters, so this request goes to addAdminNickName whatever the method is
     * called.
     */
    @Multipart
    @POST("/api/group/addAdminNickName")
    Observable<HttpResult<StrEntity>> setMemberNick(@Part List<MultipartBody.Part> parts);

    /**
     * groupManageView reads into GroupManagerEntity, while groupManage and managerManage return
     * only StrEntity.
     */
    @Multipart
    @POST("api/group/groupManageView")
    Observable<HttpResult<GroupManagerEntity>> groupManageView(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/forbidAllOrTimeForbid")
    Observable<HttpResult<StrEntity>> forbidAllOrTimeForbid(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/forbidView")
    Observable<HttpResult<GroupForbidEntity>> forbidView(@Part List<MultipartBody.Part> parts);

    /**
     * forbidUsers and notForbidUsers decode into the same ForbidMemberEntity list type, so both
     * lists can be handled by the same code.
     */
    @Multipart
    @POST("api/group/forbidUsers")
    Observable<HttpResult<List<ForbidMemberEntity>>> forbidUsers(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/notForbidUsers")
    Observable<HttpResult<List<ForbidMemberEntity>>> notForbidUsers(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/forbidOrCancel")
    Observable<HttpResult<StrEntity>> forbidOrCancel(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/modifyGroupXz")
    Observable<HttpResult<StrEntity>> modifyGroupXz(@Part List<MultipartBody.Part> parts);

    /**
     * common/commonData is relative, so with a base path it resolves under that path, while the
     * /api/common/... endpoints further down resolve from the host root.
     */
    @Multipart
    @POST("common/commonData")
    Observable<HttpResult<AboutUsEntity>> commonData(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/tip")
    Observable<HttpResult<StrEntity>> complainSomeOne(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/tipOrder")
    Observable<HttpResult<StrEntity>> commitTradeComplain(@Part List<MultipartBody.Part> parts);

    /**
     * The response is decoded into a map of strings, so the keys callers read are not checked at
     * compile time.
     */
    @Multipart
    @POST("/api/user/realName")
    Observable<HttpResult<Map<String, String>>> authentication(@Part List<MultipartBody.Part> parts);

    /**
     * This call returns a list of SystemMsgEntity, and messageDetail returns one MsgDetailEntity.
     */
    @Multipart
    @POST("/api/common/message")
    Observable<HttpResult<List<SystemMsgEntity>>> message(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/common/messageDetail")
    Observable<HttpResult<MsgDetailEntity>> messageDetail(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/group/modifyMyInfo")
    Observable<HttpResult<StrEntity>> modifyMyInfo(@Part List<MultipartBody.Part> parts);

    /**
     * newsCategory, newsList and newsDetail return HotCategoryEntity, HotNewsEntity and
     * NewsDetailEntity respectively.
     */
    @Multipart
    @POST("api/common/newsCategory")
    Observable<HttpResult<List<HotCategoryEntity>>> newsCategory(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/common/news")
    Observable<HttpResult<List<HotNewsEntity>>> newsList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/common/newsDetail")
    Observable<HttpResult<NewsDetailEntity>> newsDetail(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/common/recommendList")
    Observable<HttpResult<List<FindHomeEntity>>> recommendList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/friends/blackList")
    Observable<HttpResult<List<BlackEntity>>> getBlackList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/friends/deleteBlack")
    Observable<HttpResult<StrEntity>> deleteBlackList(@Part List<MultipartBody.Part> parts);

    /**
     * scanCode and scanCodeConfirm sit one level deeper, under api/user/connect, and both return
     * StrEntity.
     */
    @Multipart
    @POST("api/user/connect/scanCode")
    Observable<HttpResult<StrEntity>> scanCode(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/connect/scanCodeConfirm")
    Observable<HttpResult<StrEntity>> scanCodeConfirm(@Part List<MultipartBody.Part> parts);

    /**
     * The response decodes into GiftEntity, the same payload type as giveUserRP, rpDetail,
     * rpReceive, giveGroupRP and transfer.
     */
    @Multipart
    @POST("/api/user/scanPay")
    Observable<HttpResult<GiftEntity>> scanPay(@Part List<MultipartBody.Part> parts);

    /**
     * The payload is a plain String inside HttpResult rather than an entity type.
     */
    @Multipart
    @POST("api/msgCollect/checkMsgExist")
    Observable<HttpResult<String>> checkIsUpLoad(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/msgCollect/collectOrCancel")
    Observable<HttpResult<CollectMsgBean>> collectMsg(@Part List<MultipartBody.Part> parts);

    /**
     * collectMsg returns one CollectMsgBean, and this call returns a list of CollectMsgListBean, a
     * different type.
     */
    @Multipart
    @POST("api/msgCollect/list")
    Observable<HttpResult<List<CollectMsgListBean>>> getCollectMsgList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/group/updateRank")
    Observable<HttpResult<StrEntity>> updateMemberRank(@Part List<MultipartBody.Part> parts);

    /**
     * fcMs and fcMsNumber post to the same api/circle/fcMsg path but decode into different types,
     * a PraiseEntity list here and a MsgNumberEntity there. The caller has to pick the method
     * matching the response the server gives for the parts it sends, or conversion fails.
     */
    @Multipart
    @POST("api/circle/fcMsg")
    Observable<HttpResult<List<PraiseEntity>>> fcMs(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/fcMsg")
    Observable<HttpResult<MsgNumberEntity>> fcMsNumber(@Part List<MultipartBody.Part> parts);

    /**
     * The method name mentions gender, but the request goes to /api/user/updateAddress.
     */
    @Multipart
    @POST("/api/user/updateAddress")
    Observable<HttpResult<StrEntity>> updateGenderAddress(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/common/suggest")
    Observable<HttpResult<StrEntity>> suggest(@Part List<MultipartBody.Part> parts);

    /**
     * The PraiseEntity list from fcMs is a different type from this one. praiseList decodes into
     * FriendsSearchEntity, the same element type as friendsList and searchUser.
     */
    @Multipart
    @POST("api/circle/praiseList")
    Observable<HttpResult<List<FriendsSearchEntity>>> praiseList(@Part List<MultipartBody.Part> parts);

    /**
     * hideOrShowConversation changes the state, and getHiddenList reads it back with no parts.
     */
    @Multipart
    @POST("/api/friends/hidden")
    Observable<HttpResult<StrEntity>> hideOrShowConversation(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/friends/checkOnline")
    Observable<HttpResult<OnlineEntity>> checkOnline(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/common/chatState")
    Observable<HttpResult<List<NewStateEntity>>> chatState(@Part List<MultipartBody.Part> parts);


    /**
     * The two payment paths under api/pay/v1 decode into different types, WxPayInfoEntity here and
     * PayInfoEntity for aliPay, so each needs its own handling.
     */
    @Multipart
    @POST("api/pay/v1/wxPay")
    Observable<HttpResult<WxPayInfoEntity>> wxPay(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/pay/v1/aliPay")
    Observable<HttpResult<PayInfoEntity>> aliPay(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/detail")
    Observable<HttpResult<CircleDetailEntity>> circleDetail(@Part List<MultipartBody.Part> parts);

    /**
     * A file travels as a part built with a filename and a RequestBody inside the same parts list.
     * The reply decodes into UpImageEntity.
     */
    @Multipart
    @POST("api/common/upload")
    Observable<HttpResult<UpImageEntity>> upload(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/circle/otherCircle")
    Observable<HttpResult<MineCircleEntity>> otherCircle(@Part List<MultipartBody.Part> parts);

    /**
     * This is an absolute path, unlike the other api/rp/... endpoints, and it decodes into
     * GiftDetailEntity rather than GiftEntity.
     */
    @Multipart
    @POST("/api/rp/rpReceiveList")
    Observable<HttpResult<GiftDetailEntity>> getRPReceiveList(@Part List<MultipartBody.Part> parts);

    /**
     * The values are typed Object, so callers must cast each entry to the type they expect.
     */
    @Multipart
    @POST("api/rp/rpState")
    Observable<HttpResult<Map<String, Object>>> rpState(@Part List<MultipartBody.Part> parts);

    /**
     * This call takes no parameters, so it is sent as a plain POST with an empty body.
     */
    @POST("/api/rp/rpCover")
    Observable<HttpResult<List<GiftCoverEntity>>> rpCover();

    @Multipart
    @POST("api/rp/giveUserRP")
    Observable<HttpResult<GiftEntity>> giveUserRP(@Part List<MultipartBody.Part> parts);

    //rpDetail
    @Multipart
    @POST("api/rp/rpDetail")
    Observable<HttpResult<GiftEntity>> rpDetail(@Part List<MultipartBody.Part> parts);

    //rpReceive
    @Multipart
    @POST("api/rp/rpReceive")
    Observable<HttpResult<GiftEntity>> rpReceive(@Part List<MultipartBody.Part> parts);

    //giveGroupRP
    @Multipart
    @POST("api/rp/giveGroupRP")
    Observable<HttpResult<GiftEntity>> giveGroupRP(@Part List<MultipartBody.Part> parts);

    /**
     * wallet and walletMoney share api/user/wallet but decode differently: here a list of
     * WalletEntity.DetailBean, there a whole WalletEntity. Pick the one matching the response
     * expected for the parts sent.
     */
    @Multipart
    @POST("api/user/wallet")
    Observable<HttpResult<List<WalletEntity.DetailBean>>> wallet(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/wallet")
    Observable<HttpResult<WalletEntity>> walletMoney(@Part List<MultipartBody.Part> parts);

    /**
     * bankInfo and bankCardAdd both post to /api/bank/bankInfo, as a string map here and a
     * BankAddEntity there.
     */
    @Multipart
    @POST("/api/bank/bankInfo")
    Observable<HttpResult<Map<String, String>>> bankInfo(@Part List<MultipartBody.Part> parts);

    /**
     * bankDelete and bankCards share api/user/bankCards. This one reads the reply as StrEntity,
     * and bankCards reads a WalletCardEntity list.
     */
    @Multipart
    @POST("api/user/bankCards")
    Observable<HttpResult<StrEntity>> bankDelete(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/bank/bankInfo")
    Observable<HttpResult<BankAddEntity>> bankCardAdd(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/bankCards")
    Observable<HttpResult<List<WalletCardEntity>>> bankCards(@Part List<MultipartBody.Part> parts);

    /**
     * bankInfoCode and bankCardConfirm are two declarations of the same /api/bank/confirmBind
     * request with the same StrEntity payload.
     */
    @Multipart
    @POST("/api/bank/confirmBind")
    Observable<HttpResult<StrEntity>> bankInfoCode(@Part List<MultipartBody.Part> parts);

    /**
     * bankBindQuery decodes into BankBindEntity from the wallet package, not BankAddEntity.
     */
    @Multipart
    @POST("/api/bank/queryBind")
    Observable<HttpResult<BankBindEntity>> bankBindQuery(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/bank/confirmBind")
    Observable<HttpResult<StrEntity>> bankCardConfirm(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/withdraw")
    Observable<HttpResult<StrEntity>> withdraw(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/logoutRealName")
    Observable<HttpResult<StrEntity>> logoutRealName(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/updatePayPassword")
    Observable<HttpResult<StrEntity>> updateWalletPsd(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/pay/withdrawLimit")
    Observable<HttpResult<WithdrawInfoEntity>> withdrawLimit(@Part List<MultipartBody.Part> parts);

    /**
     * rechargeOrder returns OrderEntity, rechargeConfirm returns RechargeEntity, and both sit
     * under /api/pay/v1 with absolute paths.
     */
    @Multipart
    @POST("/api/pay/v1/ybCreateOrder")
    Observable<HttpResult<OrderEntity>> rechargeOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/pay/v1/ybConfirmPay")
    Observable<HttpResult<RechargeEntity>> rechargeConfirm(@Part List<MultipartBody.Part> parts);

    /**
     * rechargeOrderSearch and searchOrder hit the same queryInOrder path. This one decodes
     * OrderStatus, while searchOrder reads only a StrEntity.
     */
    @Multipart
    @POST("/api/pay/v1/queryInOrder")
    Observable<HttpResult<OrderStatus>> rechargeOrderSearch(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/pay/v1/queryInOrder")
    Observable<HttpResult<StrEntity>> searchOrder(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/transfer")
    Observable<HttpResult<GiftEntity>> transfer(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/transferState")
    Observable<HttpResult<StrEntity>> transferState(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/transferReceive")
    Observable<HttpResult<StrEntity>> transferReceive(@Part List<MultipartBody.Part> parts);

    /**
     * The reply is a single WalletEntity.DetailBean, the element type of the wallet list.
     */
    @Multipart
    @POST("/api/user/recordDetail")
    Observable<HttpResult<WalletEntity.DetailBean>> getRecordDetail(@Part List<MultipartBody.Part> parts);

    /**
     * redPoint and redPointFriends use different paths but decode the same UnReadEntity type.
     */
    @POST("api/common/redPoint")
    Observable<HttpResult<UnReadEntity>> redPoint();

    @POST("api/friends/redPoint")
    Observable<HttpResult<UnReadEntity>> redPointFriends();

    /**
     * Each element is an untyped string map, so field names are not checked at compile time.
     */
    @POST("/api/friends/hiddenList")
    Observable<HttpResult<List<Map<String, String>>>> getHiddenList();

    /**
     * The response decodes into UserInfoEntity, the same type as userInfo.
     */
    @Multipart
    @POST("/api/group/findInvited")
    Observable<HttpResult<UserInfoEntity>> getInviterOrCheckerInfo(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/forgetPayPassword")
    Observable<HttpResult<StrEntity>> forgetVerify(@Part List<MultipartBody.Part> parts);

    /**
     * The shop URL is fetched with an empty-body POST, and uploadShopInfo posts parts to shopPay.
     */
    @POST("/api/user/getShopUrl")
    Observable<HttpResult<ShopUrlEntity>> getShopUrl();

    @Multipart
    @POST("/api/user/shopPay")
    Observable<HttpResult<StrEntity>> uploadShopInfo(@Part List<MultipartBody.Part> parts);

    @POST("/api/user/customer")
    Observable<HttpResult<ServerEntity>> customer();

    /**
     * getGroupSelectMemberList reads into GroupMemberSelectEntity, and setGroupSelectMemberList
     * writes back through StrEntity.
     */
    @Multipart
    @POST("/api/group/listSelect")
    Observable<HttpResult<GroupMemberSelectEntity>> getGroupSelectMemberList(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/group/setSelect")
    Observable<HttpResult<StrEntity>> setGroupSelectMemberList(@Part List<MultipartBody.Part> parts);

    /**
     * The result is a string map keyed by whatever the server sends.
     */
    @Multipart
    @POST("api/user/getUserByYxNum")
    Observable<HttpResult<Map<String, String>>> getUserByYxNum(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/changePwd")
    Observable<HttpResult<StrEntity>> changePwd(@Part List<MultipartBody.Part> parts);

    /**
     * payPwd and payPwdValidate are separate paths, both returning StrEntity.
     */
    @Multipart
    @POST("api/user/payPwd")
    Observable<HttpResult<StrEntity>> payPwd(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("api/user/payPwdValidate")
    Observable<HttpResult<StrEntity>> payPwdValidate(@Part List<MultipartBody.Part> parts);

    /**
     * This call lists LoginRecordEntity items, and deleteLoginDevice and updateDeviceName act on a
     * device by the parts they send.
     */
    @POST("/api/user/device/list")
    Observable<HttpResult<List<LoginRecordEntity>>> getLoginRecord();

    @Multipart
    @POST("/api/user/device/delete")
    Observable<HttpResult<StrEntity>> deleteLoginDevice(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/user/device/update")
    Observable<HttpResult<StrEntity>> updateDeviceName(@Part List<MultipartBody.Part> parts);

    /**
     * getFaceList returns FaceListEntity, and uploadFaceFile returns one FaceEntity. addFaceToMe
     * and deleteFaceImage reply only with StrEntity.
     */
    @POST("/api/expression/user/list")
    Observable<HttpResult<FaceListEntity>> getFaceList();

    @Multipart
    @POST("/api/expression/user/add")
    Observable<HttpResult<StrEntity>> addFaceToMe(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/expression/user/delete")
    Observable<HttpResult<StrEntity>> deleteFaceImage(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/expression/add")
    Observable<HttpResult<FaceEntity>> uploadFaceFile(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("/api/circle/delMsg")
    Observable<HttpResult<StrEntity>> deleteCircleMsg(@Part List<MultipartBody.Part> parts);

    /**
     * This call takes no parameters and decodes into a list of BankEntity.
     */
    @POST("/api/bank/bankList")
    Observable<HttpResult<List<BankEntity>>> bankList();

    /**
     * cleanMsg sends no parts, unlike deleteCircleMsg, which posts parts to /api/circle/delMsg.
     */
    @POST("api/circle/cleanMsg")
    Observable<HttpResult<StrEntity>> cleanMsg();

    @Multipart
    @POST("/api/common/checkUpdate")
    Observable<HttpResult<AppUpdateEntity>> checkUpdate(@Part List<MultipartBody.Part> parts);

    /**
     * This is a GET, so it carries no body. Its response is still wrapped in HttpResult, unlike
     * getOssToken.
     */
    @GET("/api/bank/findAllBank")
    Observable<HttpResult<List<ChannelEntity>>> getChannelList();

    @POST("/api/user/queryBind")
    Observable<HttpResult<BindInfoEntity>> getBindInfo();

    /**
     * getBindInfo and getAuthenticationInfo take no parameters and decode into BindInfoEntity and
     * AuthenticationInfoEntity.
     */
    @POST("/api/user/isRealName")
    Observable<HttpResult<AuthenticationInfoEntity>> getAuthenticationInfo();

    @Multipart
    @POST("api/user/collect")
    Observable<HttpResult<StrEntity>> collect(@Part List<MultipartBody.Part> parts);

    /**
     * collect writes through StrEntity, and collectionList reads a MineCollectEntity list.
     */
    @Multipart
    @POST("api/user/collectionList")
    Observable<HttpResult<List<MineCollectEntity>>> collectionList(@Part List<MultipartBody.Part> parts);
}
