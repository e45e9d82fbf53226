/*
 * Turns each server endpoint into one method: the method takes a list of multipart parts (or
 * nothing) and an RxJava Observer, gets a stream from apiInterface, and runs each emitted item
 * through HttpResultFunc, or OssResultFunc for the token call, to produce the type the observer
 * expects. It then hands the stream and the observer to toSubscribe. apiInterface, setBaseUrl and
 * toSubscribe come from BaseHttpMethods. There are two lazily created instances, and each getter
 * passes its own URL constant to setBaseUrl on every call, so the URL given last is set by
 * whichever getter ran most recently. No method returns a value, so results and errors reach
 * callers only through the observer.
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
import io.reactivex.Observer;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The endpoint methods differ only in which apiInterface call they make, whether they pass params,
 * and which type argument goes to the result function. The private constructor means outside code
 * can get objects only through getInstance and getOssInstance.
 */
public class HttpMethods extends BaseHttpMethods {
    /**
     * getInstance passes this URL to setBaseUrl on every call, not only when the instance is first
     * created.
     */
    private static final String FINAL_URL = "https://chat.example:6666/";

    /**
     * getOssInstance passes this URL to setBaseUrl. The two getters differ only in which of these
     * two constants they pass.
     */
    private static final String OSS_URL = "https://chat.example:7080/";

    /**
     * Set on the first call to getInstance and never reset here, so later calls hand back the same
     * object.
     */
    private static HttpMethods instance;

    /**
     * A separate object from instance, although both come from the same constructor. Instance
     * fields of one are therefore not seen through the other.
     */
    private static HttpMethods ossInstance;

    /**
     * The empty private constructor stops construction outside this class, so the two static
     * getters decide which objects exist.
     */
    private HttpMethods() {

    }

    public static HttpMethods getInstance() {
        // This runs before the null check, so calling getInstance after getOssInstance passes
        // FINAL_URL again even when instance already exists.
        setBaseUrl(FINAL_URL);
        // The outer check skips the lock once instance is set. The inner check, made while holding
        // the lock, stops two threads that both saw null from each creating an object.
        if (instance == null) {
            // Locks the class object, which is the same monitor getOssInstance uses, so first-time
            // creation of either instance waits for the other.
            synchronized (HttpMethods.class) {
                if (instance == null) {
                    instance = new HttpMethods();
                }
            }
        }
        // After the first successful creation, every call returns the same object.
        return instance;
    }

    public static HttpMethods getOssInstance() {
        // Same order as getInstance but with OSS_URL. Interleaving calls to the two getters
        // switches the value passed to setBaseUrl each time.
        setBaseUrl(OSS_URL);
        if (ossInstance == null) {
            // Shares the HttpMethods.class monitor with getInstance.
            synchronized (HttpMethods.class) {
                if (ossInstance == null) {
                    ossInstance = new HttpMethods();
                }
            }
        }
        // ossInstance and instance are built by separate new calls, so once both exist they are
        // never the same reference.
        return ossInstance;
    }

    /**
     * 获取短信验证码
     *
     * @param params
     * @param observer
     */
    public void accountSms(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // observable is a raw Observable, so the compiler does not check that
        // HttpResultFunc<StrEntity> matches the observer's StrEntity. Keep the two type arguments
        // identical when editing any method here.
        Observable observable = apiInterface.accountSms(params)
                .map(new HttpResultFunc<StrEntity>());
        // toSubscribe gets the mapped stream together with the caller's observer. Because nothing
        // is returned, the caller sees the outcome only through that observer.
        toSubscribe(observable, observer);
    }

    /**
     * 银行卡添加获取短信验证码
     *
     * @param params
     * @param observer
     */
    public void accountSmsBank(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Same shape as accountSms but a separate apiInterface call. Both deliver StrEntity, so an
        // observer written for one also type-checks for the other.
        Observable observable = apiInterface.accountSmsBank(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 注册
     *
     * @param params
     * @param observer
     */
    public void accountRegister(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // params goes through untouched and this class adds no parts, so the caller's list must
        // already contain every field the endpoint needs.
        Observable observable = apiInterface.accountRegister(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 帐号密码登录
     *
     * @param params
     * @param observer
     */
    public void login(List<MultipartBody.Part> params, Observer<LoginEntity> observer) {
        // Maps to LoginEntity, the type also used by loginWithSms and loginOther, so one observer
        // type can serve all three login calls.
        Observable observable = apiInterface.login(params)
                .map(new HttpResultFunc<LoginEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 验证码登录
     *
     * @param params
     * @param observer
     */
    public void loginWithSms(List<MultipartBody.Part> params, Observer<LoginEntity> observer) {
        // Differs from login only in the apiInterface method called; the mapping and subscription
        // steps are the same.
        Observable observable = apiInterface.loginWithSms(params)
                .map(new HttpResultFunc<LoginEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 第三方登录
     *
     * @param params
     * @param observer
     */
    public void loginOther(List<MultipartBody.Part> params, Observer<LoginEntity> observer) {
        // The third call producing LoginEntity. Changing that entity's shape affects all three
        // login methods at once.
        Observable observable = apiInterface.loginOther(params)
                .map(new HttpResultFunc<LoginEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 扫码登录
     *
     * @param params
     * @param observer
     */
    public void scanCode(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Delivers only a StrEntity, so anything the caller needs about the scan has to be carried
        // inside that entity.
        Observable observable = apiInterface.scanCode(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 扫码登录确认
     *
     * @param params
     * @param observer
     */
    public void scanCodeConfirm(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // A separate call from scanCode. Nothing in this class links the two, so their order is
        // left entirely to the caller.
        Observable observable = apiInterface.scanCodeConfirm(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 账号绑定
     *
     * @param params
     * @param observer
     */
    public void accountBinding(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // If HttpResultFunc throws while mapping an item, RxJava sends that exception to the
        // observer's onError, not onNext.
        Observable observable = apiInterface.accountBinding(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 忘记密码验证验证码
     *
     * @param params
     * @param observer
     */
    public void smsValidate(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // This line only builds the chain. The mapping function runs for each emitted item after
        // subscription, not when the line executes.
        Observable observable = apiInterface.smsValidate(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 重置密码
     *
     * @param params
     * @param observer
     */
    public void resetPwd(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The list is neither copied nor checked here, so a null or empty params reaches
        // apiInterface.resetPwd exactly as given.
        Observable observable = apiInterface.resetPwd(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 本人信息数据
     *
     * @param observer
     */
    public void userInfo(Observer<UserInfoEntity> observer) {
        // Takes no params, so this layer passes no argument to apiInterface.userInfo.
        Observable observable = apiInterface.userInfo()
                .map(new HttpResultFunc<UserInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 头像上传
     *
     * @param params
     * @param observer
     */
    public void upload(List<MultipartBody.Part> params, Observer<UpImageEntity> observer) {
        // The result is UpImageEntity, where most write calls in this class map to StrEntity, so
        // the observer receives a structured upload response.
        Observable observable = apiInterface.upload(params)
                .map(new HttpResultFunc<UpImageEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 修改头像，昵称，个性签名
     *
     * @param params
     * @param observer
     */
    public void modifyUserInfo(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // A straight pass-through; any field rules for the update live with the caller that builds
        // params.
        Observable observable = apiInterface.modifyUserInfo(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 修改用户信息
     *
     * @param params
     * @param observer
     */
    public void updateGenderAddress(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Like most methods here, it calls the apiInterface method with the same name.
        // getInviteList is the exception to keep in mind when searching.
        Observable observable = apiInterface.updateGenderAddress(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 更换绑定手机号码
     *
     * @param params
     * @param observer
     */
    public void modifyPhone(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // params is forwarded as-is; this method adds no validation of its own.
        Observable observable = apiInterface.modifyPhone(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 修改密码
     *
     * @param params
     * @param observer
     */
    public void changePwd(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Same three steps as the other write calls: make the request, map to StrEntity,
        // subscribe.
        Observable observable = apiInterface.changePwd(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 钱包记录
     *
     * @param params   type
     *                 current
     * @param observer
     */
    public void wallet(List<MultipartBody.Part> params, Observer<List<WalletEntity.DetailBean>> observer) {
        // Maps to a List of the nested WalletEntity.DetailBean. walletMoney maps to the outer
        // WalletEntity, and getRecordDetail maps to a single DetailBean.
        Observable observable = apiInterface.wallet(params)
                .map(new HttpResultFunc<List<WalletEntity.DetailBean>>());
        toSubscribe(observable, observer);
    }

    /**
     * 钱包余额
     *
     * @param observer
     */
    public void walletMoney(List<MultipartBody.Part> params, Observer<WalletEntity> observer) {
        // Accepts params even though its doc names only the observer. The list is forwarded
        // unchanged to apiInterface.walletMoney.
        Observable observable = apiInterface.walletMoney(params)
                .map(new HttpResultFunc<WalletEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 支付宝充值下单
     *
     * @param params
     * @param observer
     */
    public void aliPay(List<MultipartBody.Part> params, Observer<PayInfoEntity> observer) {
        // Bound to PayInfoEntity, while wxPay uses WxPayInfoEntity. Each payment route has its own
        // response type, so the two observers are not interchangeable.
        Observable observable = apiInterface.aliPay(params)
                .map(new HttpResultFunc<PayInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 微信充值下单
     *
     * @param params
     * @param observer
     */
    public void wxPay(List<MultipartBody.Part> params, Observer<WxPayInfoEntity> observer) {
        // Delivers WxPayInfoEntity. Swapping its type argument with aliPay's would still compile,
        // because observable is raw.
        Observable observable = apiInterface.wxPay(params)
                .map(new HttpResultFunc<WxPayInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 银行卡列表接口
     *
     * @param observer
     */
    public void bankCards(List<MultipartBody.Part> params, Observer<List<WalletCardEntity>> observer) {
        // Yields WalletCardEntity items, a different type from the BankEntity list that bankList
        // delivers.
        Observable observable = apiInterface.bankCards(params)
                .map(new HttpResultFunc<List<WalletCardEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除银行卡
     *
     * @param params id
     * @param observer
     */
    public void bankDelete(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Only StrEntity comes back, so the caller must refresh any card list itself, for example
        // by calling bankCards again.
        Observable observable = apiInterface.bankDelete(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 添加银行卡
     *
     * @param params
     * @param observer
     */
    public void bankCardAdd(List<MultipartBody.Part> params, Observer<BankAddEntity> observer) {
        // Returns BankAddEntity, while bankCardConfirm is a separate call returning only
        // StrEntity. Nothing in this class carries data from one to the other.
        Observable observable = apiInterface.bankCardAdd(params)
                .map(new HttpResultFunc<BankAddEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 添加银行卡是否绑定第三方
     *
     * @param params
     * @param observer
     */
    public void bankBindQuery(List<MultipartBody.Part> params, Observer<BankBindEntity> observer) {
        // BankBindEntity comes from the wallet entity package, not the bank package that
        // BankAddEntity uses.
        Observable observable = apiInterface.bankBindQuery(params)
                .map(new HttpResultFunc<BankBindEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 银行卡确认添加
     *
     * @param params
     * @param observer
     */
    public void bankCardConfirm(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Independent of bankCardAdd and bankBindQuery here; any required order among them is
        // enforced only by callers.
        Observable observable = apiInterface.bankCardConfirm(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 银行卡可用列表
     *
     * @param observer
     */
    public void bankList(Observer<List<BankEntity>> observer) {
        // Takes no params, so the request depends on nothing the caller supplies.
        Observable observable = apiInterface.bankList()
                .map(new HttpResultFunc<List<BankEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取动态频道列表
     *
     * @param observer
     */
    public void getChannelList(Observer<List<ChannelEntity>> observer) {
        // Parameterless like bankList, and it delivers a List of ChannelEntity.
        Observable observable = apiInterface.getChannelList()
                .map(new HttpResultFunc<List<ChannelEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 设置支付密码
     *
     * @param params
     * @param observer
     */
    public void payPwd(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity; setNewPassword and updateWalletPsd are separate calls
        // with the same result type.
        Observable observable = apiInterface.payPwd(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 提现
     *
     * @param params
     * @param observer
     */
    public void withdraw(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params to apiInterface.withdraw. withdrawLimit is a separate call, and nothing
        // here consults it first.
        Observable observable = apiInterface.withdraw(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 验证支付密码
     *
     * @param params
     * @param observer
     */
    public void payPwdValidate(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Only a StrEntity comes back, so the caller decides from that entity whether to continue.
        Observable observable = apiInterface.payPwdValidate(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 关于我们数据
     *
     * @param params
     * @param observer
     */
    public void commonData(List<MultipartBody.Part> params, Observer<AboutUsEntity> observer) {
        // Maps to AboutUsEntity, one of the few calls in the mine package with its own result
        // type.
        Observable observable = apiInterface.commonData(params)
                .map(new HttpResultFunc<AboutUsEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 用户意见反馈
     *
     * @param params
     * @param observer
     */
    public void suggest(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Same request, map and subscribe pattern with StrEntity.
        Observable observable = apiInterface.suggest(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 收藏列表
     *
     * @param params 分页，每页条数
     * @param observer
     */
    public void collectionList(List<MultipartBody.Part> params, Observer<List<MineCollectEntity>> observer) {
        // Yields MineCollectEntity items; getCollectMsgList uses CollectMsgListBean, so the two
        // collection lists are not interchangeable.
        Observable observable = apiInterface.collectionList(params)
                .map(new HttpResultFunc<List<MineCollectEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 收到的新设置列表
     *
     * @param params
     * @param observer
     */
    public void friendCircleSetList(List<MultipartBody.Part> params, Observer<FriendsPowerEntity> observer) {
        // Delivers a single FriendsPowerEntity, not a List, so the observer takes one object.
        Observable observable = apiInterface.friendCircleSetList(params)
                .map(new HttpResultFunc<FriendsPowerEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 设置是否允许查看好友
     *
     * @param params
     * @param observer
     */
    public void friendCircleSet(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call; the value being set comes entirely from params.
        Observable observable = apiInterface.friendCircleSet(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 设置是否允许查看朋友圈
     *
     * @param params
     * @param observer
     */
    public void setCircleViewStatus(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Separate from friendCircleSet and friendsSetView, although all three deliver StrEntity.
        Observable observable = apiInterface.setCircleViewStatus(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 添加举报
     *
     * @param params
     * @param observer
     */
    public void complainSomeOne(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the caller's parts unchanged.
        Observable observable = apiInterface.complainSomeOne(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 底部栏未读红点
     *
     * @param observer
     */
    public void redPoint(Observer<UnReadEntity> observer) {
        // Maps to UnReadEntity, the same type redPointFriends delivers, so one observer type can
        // handle both.
        Observable observable = apiInterface.redPoint()
                .map(new HttpResultFunc<UnReadEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取联系的客服
     *
     * @param observer
     */
    public void customer(Observer<ServerEntity> observer) {
        // Parameterless; it delivers ServerEntity from the login entity package.
        Observable observable = apiInterface.customer()
                .map(new HttpResultFunc<ServerEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 我的圈子-发布
     *
     * @param params
     * @param observer
     */
    public void publish(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Publishing data travels only inside params; nothing here adds or checks parts.
        Observable observable = apiInterface.publish(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 我的圈子-自己圈子列表
     *
     * @param observer
     */
    public void selfCircle(List<MultipartBody.Part> params, Observer<MineCircleEntity> observer) {
        // Maps to MineCircleEntity, the same type otherCircle uses for another user's page.
        Observable observable = apiInterface.selfCircle(params)
                .map(new HttpResultFunc<MineCircleEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈列表
     *
     * @param observer
     */
    public void findCircle(List<MultipartBody.Part> params, Observer<List<FindCircleEntity>> observer) {
        // Delivers a List of FindCircleEntity. praise delivers one FindCircleEntity of the same
        // type.
        Observable observable = apiInterface.findCircle(params)
                .map(new HttpResultFunc<List<FindCircleEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈 他人主页
     *
     * @param observer
     */
    public void otherCircle(List<MultipartBody.Part> params, Observer<MineCircleEntity> observer) {
        // Shares MineCircleEntity with selfCircle; only the apiInterface call differs.
        Observable observable = apiInterface.otherCircle(params)
                .map(new HttpResultFunc<MineCircleEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取所有分类信息
     *
     * @param observer
     */
    public void newsCategory(List<MultipartBody.Part> params, Observer<List<HotCategoryEntity>> observer) {
        // Takes params and delivers a List of HotCategoryEntity.
        Observable observable = apiInterface.newsCategory(params)
                .map(new HttpResultFunc<List<HotCategoryEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取推荐列表
     *
     * @param observer
     */
    public void recommendList(List<MultipartBody.Part> params, Observer<List<FindHomeEntity>> observer) {
        // Delivers FindHomeEntity items, unlike newsList, which delivers HotNewsEntity.
        Observable observable = apiInterface.recommendList(params)
                .map(new HttpResultFunc<List<FindHomeEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 按条件获取列表
     * <p>
     * 最新新闻
     * 参数：newsCategoryId: "00" 排序：time，page
     * <p>
     * 分类新闻
     * 参数：newsCategoryId："01" 排序：time，page
     * <p>
     * 热门新闻
     * 参数：newsCategoryId："all" 排序：browse，page
     * <p>
     * 通用参数：type 0-热门 1-最新 2-分类 3-推荐（不在这个请求里）
     *
     * @param params   参数见上方【通用参数】
     * @param observer 结果
     */
    public void newsList(List<MultipartBody.Part> params, Observer<List<HotNewsEntity>> observer) {
        // This method sets none of the category or type values listed above; the caller must put
        // them into params before calling.
        Observable observable = apiInterface.newsList(params)
                .map(new HttpResultFunc<List<HotNewsEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 新闻详情
     *
     * @param params   id
     * @param observer
     */
    public void newsDetail(List<MultipartBody.Part> params, Observer<NewsDetailEntity> observer) {
        // Forwards the caller's id part and maps to NewsDetailEntity.
        Observable observable = apiInterface.newsDetail(params)
                .map(new HttpResultFunc<NewsDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 新闻收藏
     *
     * @param params   参数：NewsRelateSaveParam类型列表（属性包含id）
     * @param observer
     */
    public void collect(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Returns StrEntity, so the observer learns only the outcome of the collect request.
        Observable observable = apiInterface.collect(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈的消息
     *
     * @param observer
     */
    public void fcMs(List<MultipartBody.Part> params, Observer<List<PraiseEntity>> observer) {
        // Delivers a List of PraiseEntity; fcMsNumber is the separate call for the count.
        Observable observable = apiInterface.fcMs(params)
                .map(new HttpResultFunc<List<PraiseEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈消息记录条数
     *
     * @param observer
     */
    public void fcMsNumber(List<MultipartBody.Part> params, Observer<MsgNumberEntity> observer) {
        // Maps to MsgNumberEntity; it is independent of fcMs and can run before or after it.
        Observable observable = apiInterface.fcMsNumber(params)
                .map(new HttpResultFunc<MsgNumberEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 点赞
     *
     * @param observer
     */
    public void praise(List<MultipartBody.Part> params, Observer<FindCircleEntity> observer) {
        // Maps to a single FindCircleEntity, the same type as the items findCircle delivers.
        Observable observable = apiInterface.praise(params)
                .map(new HttpResultFunc<FindCircleEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 评论
     *
     * @param params   recordId content userName
     * @param observer
     */
    public void comment(List<MultipartBody.Part> params, Observer<CommentEntity> observer) {
        // Delivers CommentEntity, shared with commentReply and with the items of commentList.
        Observable observable = apiInterface.comment(params)
                .map(new HttpResultFunc<CommentEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 评论回复
     *
     * @param params   type (一级为1 2为2) telId recordId userName tel replyList content
     * @param observer
     */
    public void commentReply(List<MultipartBody.Part> params, Observer<CommentEntity> observer) {
        // Same result type as comment, so one observer can handle both first-level comments and
        // replies.
        Observable observable = apiInterface.commentReply(params)
                .map(new HttpResultFunc<CommentEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 评论删除
     *
     * @param params type telId recordId
     * @param observer
     */
    public void commentDelete(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The type, telId and recordId parts named in the doc must already be in params; this
        // method does not add them.
        Observable observable = apiInterface.commentDelete(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈删除
     *
     * @param params id
     * @param observer
     */
    public void circleDel(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.circleDel(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 评论列表
     *
     * @param observer
     */
    public void commentList(List<MultipartBody.Part> params, Observer<List<CommentEntity>> observer) {
        // Delivers a List of CommentEntity.
        Observable observable = apiInterface.commentList(params)
                .map(new HttpResultFunc<List<CommentEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 清空消息
     *
     * @param observer
     */
    public void cleanMsg(Observer<StrEntity> observer) {
        // Takes no params, so the request carries no caller-supplied selection.
        Observable observable = apiInterface.cleanMsg()
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 点赞列表
     *
     * @param observer
     */
    public void praiseList(List<MultipartBody.Part> params, Observer<List<FriendsSearchEntity>> observer) {
        // Delivers FriendsSearchEntity items, the same type searchUser and friendsList use.
        Observable observable = apiInterface.praiseList(params)
                .map(new HttpResultFunc<List<FriendsSearchEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈详情
     *
     * @param observer
     */
    public void circleDetail(List<MultipartBody.Part> params, Observer<CircleDetailEntity> observer) {
        // Maps to CircleDetailEntity.
        Observable observable = apiInterface.circleDetail(params)
                .map(new HttpResultFunc<CircleDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取是否有未查看的新朋友和新群聊
     * 底部tab红点
     *
     * @param observer
     */
    public void redPointFriends(Observer<UnReadEntity> observer) {
        // Parameterless; it shares UnReadEntity with redPoint.
        Observable observable = apiInterface.redPointFriends()
                .map(new HttpResultFunc<UnReadEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 搜索账号或搜索昵称或搜索手机号
     *
     * @param observer
     */
    public void searchUser(List<MultipartBody.Part> params, Observer<List<FriendsSearchEntity>> observer) {
        // The search text travels only in params, and the result is a List of FriendsSearchEntity.
        Observable observable = apiInterface.searchUser(params)
                .map(new HttpResultFunc<List<FriendsSearchEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友详情
     *
     * @param params yxuserId
     * @param observer
     */
    public void friendDetail(List<MultipartBody.Part> params, Observer<StrangeDetailEntity> observer) {
        // Maps to StrangeDetailEntity.
        Observable observable = apiInterface.friendDetail(params)
                .map(new HttpResultFunc<StrangeDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 扫描二维码获取对应的用户信息
     *
     * @param params yxuserId
     * @param observer
     */
    public void getUserByYxNum(List<MultipartBody.Part> params, Observer<Map<String, String>> observer) {
        // Delivers an untyped Map of String to String, so the observer must look up keys by name
        // and handle missing ones itself.
        Observable observable = apiInterface.getUserByYxNum(params)
                .map(new HttpResultFunc<Map<String, String>>());
        toSubscribe(observable, observer);
    }

    /**
     * 陌生人 好友申请
     *
     * @param params addYxuserId content
     * @param observer
     */
    public void apply(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the parts named in the doc exactly as the caller built them.
        Observable observable = apiInterface.apply(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 新的朋友列表
     *
     * @param observer
     */
    public void applyList(List<MultipartBody.Part> params, Observer<List<StrangeEntity>> observer) {
        // Delivers a List of StrangeEntity.
        Observable observable = apiInterface.applyList(params)
                .map(new HttpResultFunc<List<StrangeEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 同意/不同意好友申请
     *
     * @param params passOrRefuse(pass通过,refuse拒绝) yxuserId
     * @param observer
     */
    public void passOrRefuse(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The pass or refuse value is read from params; this method does not choose between them.
        Observable observable = apiInterface.passOrRefuse(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友列表
     *
     * @param params
     * @param observer
     */
    public void friendsList(List<MultipartBody.Part> params, Observer<List<FriendsSearchEntity>> observer) {
        // Delivers FriendsSearchEntity items, the same type as searchUser.
        Observable observable = apiInterface.friendsList(params)
                .map(new HttpResultFunc<List<FriendsSearchEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友信息更改
     *
     * @param params
     * @param observer
     */
    public void friendInfoModify(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.friendInfoModify(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友删除
     *
     * @param params
     * @param observer
     */
    public void friendDelete(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The outcome reaches the caller only as a StrEntity through the observer.
        Observable observable = apiInterface.friendDelete(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取通讯录里的好友数据
     *
     * @param observer
     */
    public void addrBookFriends(List<MultipartBody.Part> params, Observer<List<PhoneFriendEntity>> observer) {
        // Delivers a List of PhoneFriendEntity.
        Observable observable = apiInterface.addrBookFriends(params)
                .map(new HttpResultFunc<List<PhoneFriendEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 聊天发红包
     *
     * @param params money conversationId exclusiveId remark
     * @param observer
     */
    public void giveUserRP(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Maps to GiftEntity, the same type giveGroupRP, rpReceive, rpDetail, transfer and scanPay
        // use.
        Observable observable = apiInterface.giveUserRP(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群里发红包
     *
     * @param params money conversationId remark packetNum
     * @param observer
     */
    public void giveGroupRP(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Shares GiftEntity with giveUserRP; only the apiInterface call and the expected parts
        // differ.
        Observable observable = apiInterface.giveGroupRP(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 红包封面列表
     *
     * @param observer
     */
    public void rpCover(Observer<List<GiftCoverEntity>> observer) {
        // Parameterless call that delivers a List of GiftCoverEntity.
        Observable observable = apiInterface.rpCover()
                .map(new HttpResultFunc<List<GiftCoverEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 领取红包
     *
     * @param params id
     * @param observer
     */
    public void rpReceive(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Delivers GiftEntity; rpState is a separate call whose result is a Map.
        Observable observable = apiInterface.rpReceive(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 红包详情
     *
     * @param params id
     * @param observer
     */
    public void rpDetail(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Also mapped to GiftEntity, so detail and receive results share one observer type.
        Observable observable = apiInterface.rpDetail(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 查看红包状态
     *
     * @param params id
     * @param observer
     */
    public void rpState(List<MultipartBody.Part> params, Observer<Map<String, Object>> observer) {
        // Values are typed as Object, so the observer must cast each value it reads.
        Observable observable = apiInterface.rpState(params)
                .map(new HttpResultFunc<Map<String, Object>>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友通知弹窗 新朋友“我发出的”公开/好友隐私
     *
     * @param params
     * @param observer
     */
    public void friendsSet(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call; friendsSetView is the separate call for the other setting.
        Observable observable = apiInterface.friendsSet(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 好友通知弹窗 朋友圈可见性
     *
     * @param params
     * @param observer
     */
    public void friendsSetView(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params and maps to StrEntity.
        Observable observable = apiInterface.friendsSetView(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 生成8-18连续数字
     *
     * @param observer
     */
    public void vaIdGen(Observer<StrEntity> observer) {
        // Parameterless; the generated value comes back inside a StrEntity.
        Observable observable = apiInterface.vaIdGen()
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 加密个人私钥
     *
     * @param params uidstr
     * @param observer
     */
    public void vaPrivateMapKey(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the caller's parts and maps to StrEntity.
        Observable observable = apiInterface.vaPrivateMapKey(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 生成群id(17位数字)
     *
     * @param observer
     */
    public void createGroup(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The new id comes back inside a StrEntity, not a typed group entity.
        Observable observable = apiInterface.createGroup(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 自己所在的群聊信息
     *
     * @param observer
     */
    public void selfGroups(List<MultipartBody.Part> params, Observer<GroupListEntity> observer) {
        // Delivers a single GroupListEntity, not a List.
        Observable observable = apiInterface.selfGroups(params)
                .map(new HttpResultFunc<GroupListEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 根据群聊id获取群聊成员信息
     *
     * @param observer
     */
    public void groupMembers(List<MultipartBody.Part> params, Observer<List<GroupMemberEntity>> observer) {
        // Delivers a List of GroupMemberEntity.
        Observable observable = apiInterface.groupMembers(params)
                .map(new HttpResultFunc<List<GroupMemberEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取群聊旁边状态
     *
     * @param observer
     */
    public void chatState(List<MultipartBody.Part> params, Observer<List<NewStateEntity>> observer) {
        // Delivers a List of NewStateEntity.
        Observable observable = apiInterface.chatState(params)
                .map(new HttpResultFunc<List<NewStateEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊删除或添加群成员
     *
     * @param params groupId
     * @param observer
     */
    public void addOrDelMember(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The same call serves both adding and removing members, so params alone decides which
        // happens.
        Observable observable = apiInterface.addOrDelMember(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-群详情
     *
     * @param params groupId
     * @param observer
     */
    public void groupDetail(List<MultipartBody.Part> params, Observer<GroupDetailEntity> observer) {
        // Maps to GroupDetailEntity, a different type from the GroupBaseInfoEntity that
        // groupBaseInfo delivers.
        Observable observable = apiInterface.groupDetail(params)
                .map(new HttpResultFunc<GroupDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-群聊天信息
     *
     * @param params
     * @param observer
     */
    public void groupBaseInfo(List<MultipartBody.Part> params, Observer<GroupBaseInfoEntity> observer) {
        // Maps to GroupBaseInfoEntity from the friends entity package.
        Observable observable = apiInterface.groupBaseInfo(params)
                .map(new HttpResultFunc<GroupBaseInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-置顶/取消置顶/设置免打扰/关闭免打扰
     *
     * @param params
     * @param observer
     */
    public void topOrQuiet(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // One call covers all four toggles named in the doc; the choice is carried in params.
        Observable observable = apiInterface.topOrQuiet(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊昵称/群昵称
     *
     * @param params
     * @param observer
     */
    public void modifyMyInfo(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.modifyMyInfo(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 退群
     *
     * @param params
     * @param observer
     */
    public void quitGroup(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Only StrEntity comes back, so the caller must update any local group state itself.
        Observable observable = apiInterface.quitGroup(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群管理-群主设置群管理员
     *
     * @param params 参数： groupId：
     *               userId：
     *               state：
     * @param observer
     */
    public void managerManage(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The groupId, userId and state parts must be supplied by the caller.
        Observable observable = apiInterface.managerManage(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群管理页面
     *
     * @param params 参数：
     *               groupId：
     * @param observer
     */
    public void groupManageView(List<MultipartBody.Part> params, Observer<GroupManagerEntity> observer) {
        // Maps to GroupManagerEntity.
        Observable observable = apiInterface.groupManageView(params)
                .map(new HttpResultFunc<GroupManagerEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群管理-设置入群状态
     *
     * @param params 参数：
     *               groupId：
     *               state： 00 是禁止新人入群 01 是禁止被邀请入群 02 是非禁止入群 03 不允许群内用户之间添加好友
     * @param observer
     */
    public void groupManage(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The state codes listed in the doc are passed through without being checked here.
        Observable observable = apiInterface.groupManage(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取群禁言详情
     *
     * @param params 参数：
     *               groupId：
     * @param observer
     */
    public void forbidView(List<MultipartBody.Part> params, Observer<GroupForbidEntity> observer) {
        // Maps to GroupForbidEntity.
        Observable observable = apiInterface.forbidView(params)
                .map(new HttpResultFunc<GroupForbidEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群禁言-全体禁言/解除全体禁言/群主群员禁言
     *
     * @param params 参数：
     *               groupLabel：
     *               groupId：
     * @param observer
     */
    public void forbidAllOrTimeForbid(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // One call handles all the mute modes in the doc; params selects which one.
        Observable observable = apiInterface.forbidAllOrTimeForbid(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群禁言-禁言移除群禁言
     *
     * @param params 参数：
     *               groupId：
     *               userId：
     *               state： 00 禁言 01 移除禁言、
     * @param observer
     */
    public void forbidOrCancel(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The state code that chooses between mute and unmute is not validated here.
        Observable observable = apiInterface.forbidOrCancel(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户被禁言列表
     *
     * @param params 参数：
     *               groupId：
     * @param observer
     */
    public void forbidUsers(List<MultipartBody.Part> params, Observer<List<ForbidMemberEntity>> observer) {
        // Delivers a List of ForbidMemberEntity, the same type as notForbidUsers.
        Observable observable = apiInterface.forbidUsers(params)
                .map(new HttpResultFunc<List<ForbidMemberEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户非被禁言列表
     *
     * @param params 参数：
     *               groupId：
     * @param observer
     */
    public void notForbidUsers(List<MultipartBody.Part> params, Observer<List<ForbidMemberEntity>> observer) {
        // Shares ForbidMemberEntity with forbidUsers, so one list adapter type can show either
        // result.
        Observable observable = apiInterface.notForbidUsers(params)
                .map(new HttpResultFunc<List<ForbidMemberEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-投资状态
     *
     * @param params
     * @param observer
     */
    public void groupApply(List<MultipartBody.Part> params, Observer<List<InvestMemberEntity>> observer) {
        // Delivers a List of InvestMemberEntity.
        Observable observable = apiInterface.groupApply(params)
                .map(new HttpResultFunc<List<InvestMemberEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 群消息提醒，某群最后一条消息的id
     *
     * @param params
     * @param observer
     */
    public void groupApplyNews(List<MultipartBody.Part> params, Observer<List<GroupNewEntity>> observer) {
        // Delivers GroupNewEntity items, the same type getInviteList uses.
        Observable observable = apiInterface.groupApplyNews(params)
                .map(new HttpResultFunc<List<GroupNewEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-通过/拒绝该入群申请
     *
     * @param params status 0接受 1拒绝
     * @param observer
     */
    public void refuseOrApprove(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The status value in params decides between accepting and rejecting; this method passes
        // it unchanged.
        Observable observable = apiInterface.refuseOrApprove(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 增加群聊状态
     *
     * @param params status 0允许 1禁止 userCustomId
     * @param observer
     */
    public void groupSetState(List<MultipartBody.Part> params, Observer<GroupSet> observer) {
        // Maps to GroupSet rather than StrEntity, so the observer gets a structured result.
        Observable observable = apiInterface.groupSetState(params)
                .map(new HttpResultFunc<GroupSet>());
        toSubscribe(observable, observer);
    }

    /**
     * 申请入群
     *
     * @param params group
     * @param observer
     */
    public void applyJoin(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.applyJoin(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊-群公告
     *
     * @param params groupId
     * @param observer
     */
    public void groupNoticeList(List<MultipartBody.Part> params, Observer<List<GroupNewsEntity>> observer) {
        // Delivers a List of GroupNewsEntity; groupXz delivers one item of the same type.
        Observable observable = apiInterface.groupNoticeList(params)
                .map(new HttpResultFunc<List<GroupNewsEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 群公告状态修改（删除 置顶 修改文本内容）
     *
     * @param params title isTop id users
     * @param observer
     */
    public void modifyGroupXz(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the parts listed in the doc and maps to StrEntity.
        Observable observable = apiInterface.modifyGroupXz(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群公告（单条消息）
     *
     * @param params id
     * @param observer
     */
    public void groupXz(List<MultipartBody.Part> params, Observer<GroupNewsEntity> observer) {
        // A single GroupNewsEntity, the same type as the items of groupNoticeList.
        Observable observable = apiInterface.groupXz(params)
                .map(new HttpResultFunc<GroupNewsEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 添加群公告（包括视频，文件）
     *
     * @param params title isTop id users
     * @param observer
     */
    public void addGroupGg(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call; any attachments the doc mentions must already be parts in params.
        Observable observable = apiInterface.addGroupGg(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除群公告
     *
     * @param params props 属性集合   type 操作类型  公告： 0 置顶  1 设为精华  2 删除  3 修改文本内容
     *               id;ReportIdName id 或者 idName  职位
     * @param observer 公告： 0 置顶  1 设为精华  2 删除  3 修改文本内容 ，职位： 0 取消群管理员  1 设为群管理员 2 踢出群聊
     */
    public void delGroupGg(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The operation type codes described in the doc travel only in params.
        Observable observable = apiInterface.delGroupGg(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 检查文件是否已上传
     *
     * @param params fileKey
     * @param observer
     */
    public void checkIsUpLoad(List<MultipartBody.Part> params, Observer<String> observer) {
        // Maps to a plain String, not StrEntity, so the observer receives the bare value.
        Observable observable = apiInterface.checkIsUpLoad(params)
                .map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 消息收藏
     *
     * @param params MessageRelateDTO
     * @param observer
     */
    public void collectMsg(List<MultipartBody.Part> params, Observer<CollectMsgBean> observer) {
        // Maps to CollectMsgBean, while getCollectMsgList delivers CollectMsgListBean items.
        Observable observable = apiInterface.collectMsg(params)
                .map(new HttpResultFunc<CollectMsgBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 收藏查询
     *
     * @param params page size type（*传参） content
     * @param observer
     */
    public void getCollectMsgList(List<MultipartBody.Part> params, Observer<List<CollectMsgListBean>> observer) {
        // The page, size, type and content parts must all be supplied by the caller.
        Observable observable = apiInterface.getCollectMsgList(params)
                .map(new HttpResultFunc<List<CollectMsgListBean>>());
        toSubscribe(observable, observer);
    }

    /**
     * 消息记录
     *
     * @param observer
     */
    public void message(List<MultipartBody.Part> params, Observer<List<SystemMsgEntity>> observer) {
        // Delivers a List of SystemMsgEntity.
        Observable observable = apiInterface.message(params)
                .map(new HttpResultFunc<List<SystemMsgEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 消息详情
     *
     * @param params id
     * @param observer
     */
    public void messageDetail(List<MultipartBody.Part> params, Observer<MsgDetailEntity> observer) {
        // Maps to MsgDetailEntity.
        Observable observable = apiInterface.messageDetail(params)
                .map(new HttpResultFunc<MsgDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 聊天转账
     *
     * @param params money conversationId exclusiveId remark
     * @param observer
     */
    public void transfer(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Delivers GiftEntity, the same type as the red-packet calls.
        Observable observable = apiInterface.transfer(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 扫码转账
     *
     * @param params money payCode
     * @param observer
     */
    public void scanPay(List<MultipartBody.Part> params, Observer<GiftEntity> observer) {
        // Also maps to GiftEntity; only the apiInterface call differs from transfer.
        Observable observable = apiInterface.scanPay(params)
                .map(new HttpResultFunc<GiftEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 转账领取
     *
     * @param params yxMsgId
     * @param observer
     */
    public void transferReceive(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.transferReceive(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * Sends params to apiInterface.transferState and maps the result to StrEntity, whereas rpState
     * delivers a Map of String to Object.
     */
    public void transferState(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        Observable observable = apiInterface.transferState(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 安卓版本号
     *
     * @param observer
     */
    public void checkUpdate(List<MultipartBody.Part> params, Observer<AppUpdateEntity> observer) {
        // Maps to AppUpdateEntity; the caller compares versions, since nothing here inspects the
        // result.
        Observable observable = apiInterface.checkUpdate(params)
                .map(new HttpResultFunc<AppUpdateEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 转账查询
     *
     * @param params code:订单号
     * @param observer
     */
    public void searchOrder(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The order code part must be supplied by the caller.
        Observable observable = apiInterface.searchOrder(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 绑定第三方帐号
     *
     * @param params accountName：陌生人转账账号 doubleCard：提现银行卡尾号
     * @param observer
     */
    public void bindThirdAccount(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the parts named in the doc and maps to StrEntity.
        Observable observable = apiInterface.bindThirdAccount(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 提现限额
     *
     * @param observer
     */
    public void withdrawLimit(List<MultipartBody.Part> params, Observer<WithdrawInfoEntity> observer) {
        // Maps to WithdrawInfoEntity. withdraw does not call this, so a caller wanting the limit
        // must make this request itself.
        Observable observable = apiInterface.withdrawLimit(params)
                .map(new HttpResultFunc<WithdrawInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取绑定信息
     *
     * @param observer
     */
    public void getBindInfo(Observer<BindInfoEntity> observer) {
        // Parameterless call that delivers BindInfoEntity.
        Observable observable = apiInterface.getBindInfo()
                .map(new HttpResultFunc<BindInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取已加入的黑名单
     *
     * @param params
     * @param observer
     */
    public void getBlackList(List<MultipartBody.Part> params, Observer<List<BlackEntity>> observer) {
        // Delivers a List of BlackEntity; deleteBlackList is the matching removal call.
        Observable observable = apiInterface.getBlackList(params)
                .map(new HttpResultFunc<List<BlackEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取商家管理中心
     *
     * @param observer
     */
    public void getShopUrl(Observer<ShopUrlEntity> observer) {
        // Parameterless call that delivers ShopUrlEntity.
        Observable observable = apiInterface.getShopUrl()
                .map(new HttpResultFunc<ShopUrlEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊昵称
     * <p>
     * 参数：
     * memberName
     * type
     * groupId
     * 群公告标题：groupTitle
     * <p>
     * 群公告内容：groupName
     *
     * @param params
     * @param observer
     */
    public void setMemberNick(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The same call can carry either a nickname or notice fields, depending on the parts the
        // caller builds.
        Observable observable = apiInterface.setMemberNick(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 朋友圈-获取圈子邀请人个人资料/朋友圈-获取圈子给赞人个人资料
     *
     * @param params
     * @param observer
     */
    public void getInviterOrCheckerInfo(List<MultipartBody.Part> params, Observer<UserInfoEntity> observer) {
        // Maps to UserInfoEntity, the same type userInfo delivers for the current user.
        Observable observable = apiInterface.getInviterOrCheckerInfo(params)
                .map(new HttpResultFunc<UserInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群组邀请列表
     *
     * @param observer
     */
    public void getInviteList(Observer<List<GroupNewEntity>> observer) {
        // The method name differs from the apiInterface method it calls, getGroupInviteList, so
        // search for both names when tracing it.
        Observable observable = apiInterface.getGroupInviteList()
                .map(new HttpResultFunc<List<GroupNewEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 同意入群
     *
     * @param params
     * @param observer
     */
    public void agreeOrRefuseGroup(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.agreeOrRefuseGroup(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊信息(扫码入群)
     * <p>
     * 参数
     * groupId
     * <p>
     * 用于扫码入群页面显示群聊信息
     *
     * @param observer
     */
    public void getSimpleGroupInfo(List<MultipartBody.Part> params, Observer<SimpleGroupEntity> observer) {
        // Maps to SimpleGroupEntity rather than the fuller GroupDetailEntity.
        Observable observable = apiInterface.getSimpleGroupInfo(params)
                .map(new HttpResultFunc<SimpleGroupEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 上传商家图片
     *
     * @param params
     * @param observer
     */
    public void uploadShopInfo(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the image parts unchanged.
        Observable observable = apiInterface.uploadShopInfo(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群主查看群内发放的红包
     * <p>
     * 参数
     * id: 小红包id
     *
     * @param params
     * @param observer
     */
    public void getRPReceiveList(List<MultipartBody.Part> params, Observer<GiftDetailEntity> observer) {
        // Maps to GiftDetailEntity, not the GiftEntity the other red-packet calls use.
        Observable observable = apiInterface.getRPReceiveList(params)
                .map(new HttpResultFunc<GiftDetailEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * oss
     *
     * @param observer
     */
    void getOssToken(Observer<OssResult> observer) {
        // The only method that maps with OssResultFunc instead of HttpResultFunc, and it is
        // package-private, so only code in this package can call it.
        Observable observable = apiInterface.getOssToken()
                .map(new OssResultFunc());
        // Takes no params; the observer receives OssResult directly.
        toSubscribe(observable, observer);
    }

    /**
     * 复制一份收藏群聊
     *
     * @param params id
     * @param observer
     */
    public void copyGroup(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.copyGroup(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 全部拒绝入群申请
     * <p>
     * 参数
     * id
     *
     * @param params
     * @param observer
     */
    public void refuseAll(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the id part and maps to StrEntity.
        Observable observable = apiInterface.refuseAll(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除此人在群里的全部消息
     *
     * @param params groupId， userId
     * @param observer
     */
    public void deleteGroupMessage(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The groupId and userId parts select the messages to remove.
        Observable observable = apiInterface.deleteGroupMessage(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除拉黑限制的用户
     *
     * @param params yxuserId
     * @param observer
     */
    public void deleteBlackList(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Counterpart to getBlackList; only StrEntity comes back, so the caller must reload the
        // list itself.
        Observable observable = apiInterface.deleteBlackList(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取实名认证信息
     *
     * @param observer
     */
    public void getAuthenticationInfo(Observer<AuthenticationInfoEntity> observer) {
        // Parameterless call that delivers AuthenticationInfoEntity.
        Observable observable = apiInterface.getAuthenticationInfo()
                .map(new HttpResultFunc<AuthenticationInfoEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 账户认证，认证成功".respStr": "S000000"
     *
     * @param params
     * @param observer
     */
    public void authentication(List<MultipartBody.Part> params, Observer<Map<String, String>> observer) {
        // Delivers a Map of String to String. The success code is checked by the observer, since
        // this method reads nothing from the result.
        Observable observable = apiInterface.authentication(params)
                .map(new HttpResultFunc<Map<String, String>>());
        toSubscribe(observable, observer);
    }

    /**
     * 银行认证-是否认证成功
     *
     * @param params
     * @param observer
     */
    public void bankInfo(List<MultipartBody.Part> params, Observer<Map<String, String>> observer) {
        // Also yields a Map of String to String, so the observer reads results by key.
        Observable observable = apiInterface.bankInfo(params)
                .map(new HttpResultFunc<Map<String, String>>());
        toSubscribe(observable, observer);
    }

    /**
     * 银行认证-获取开户行短信
     *
     * @param params
     * @param observer
     */
    public void bankInfoCode(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.bankInfoCode(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 冻结账户
     *
     * @param params
     * @param observer
     */
    public void frozenAccount(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Only StrEntity comes back; unfrozenAccount is the separate reverse call.
        Observable observable = apiInterface.frozenAccount(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 解冻账户
     *
     * @param params
     * @param observer
     */
    public void unfrozenAccount(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params and maps to StrEntity.
        Observable observable = apiInterface.unfrozenAccount(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 设置支付密码
     *
     * @param params
     * @param observer
     */
    public void setNewPassword(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Shares its doc text with payPwd but calls a separate apiInterface method,
        // setNewPassword.
        Observable observable = apiInterface.setNewPassword(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 忘记密码验证身份证号和银行卡
     *
     * @param params
     * @param observer
     */
    public void forgetVerify(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the caller's verification parts and maps to StrEntity.
        Observable observable = apiInterface.forgetVerify(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 修改支付密码
     *
     * @param params
     * @param observer
     */
    public void updateWalletPsd(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.updateWalletPsd(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 提交第三方充值订单
     *
     * @param params
     * @param observer
     */
    public void rechargeOrder(List<MultipartBody.Part> params, Observer<OrderEntity> observer) {
        // Maps to OrderEntity. The doc expects rechargeConfirm to follow, but nothing here chains
        // the two.
        Observable observable = apiInterface.rechargeOrder(params)
                .map(new HttpResultFunc<OrderEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 第三方充值完成之后请调用此接口
     *
     * @param params
     * @param observer
     */
    public void rechargeConfirm(List<MultipartBody.Part> params, Observer<RechargeEntity> observer) {
        // Maps to RechargeEntity; the caller must make this call after the outside payment step
        // finishes.
        Observable observable = apiInterface.rechargeConfirm(params)
                .map(new HttpResultFunc<RechargeEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 查询充值订单状态
     *
     * @param params
     * @param observer
     */
    public void rechargeOrderSearch(List<MultipartBody.Part> params, Observer<OrderStatus> observer) {
        // Maps to OrderStatus, so order state can be polled without calling rechargeConfirm.
        Observable observable = apiInterface.rechargeOrderSearch(params)
                .map(new HttpResultFunc<OrderStatus>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除朋友圈的消息提醒（仅有一条按钮可删除）
     *
     * @param params
     * @param observer
     */
    public void deleteCircleMsg(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.deleteCircleMsg(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 检查是否已经在线
     *
     * @param params
     * @param observer
     */
    public void checkOnline(List<MultipartBody.Part> params, Observer<OnlineEntity> observer) {
        // Maps to OnlineEntity.
        Observable observable = apiInterface.checkOnline(params)
                .map(new HttpResultFunc<OnlineEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 注销实名认证
     *
     * @param params
     * @param observer
     */
    public void logoutRealName(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params and maps to StrEntity.
        Observable observable = apiInterface.logoutRealName(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 修改群成员等级
     *
     * @param params
     * @param observer
     */
    public void updateMemberRank(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // The new rank travels in params; this method does not check it.
        Observable observable = apiInterface.updateMemberRank(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 群聊邀请人预览群成员列表
     *
     * @param params
     * @param observer
     */
    public void getGroupSelectMemberList(List<MultipartBody.Part> params, Observer<GroupMemberSelectEntity> observer) {
        // Maps to GroupMemberSelectEntity; setGroupSelectMemberList is the matching write call.
        Observable observable = apiInterface.getGroupSelectMemberList(params)
                .map(new HttpResultFunc<GroupMemberSelectEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 邀请好友入群用户自选
     *
     * @param params
     * @param observer
     */
    public void setGroupSelectMemberList(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Only StrEntity comes back for the selection.
        Observable observable = apiInterface.setGroupSelectMemberList(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 提交交易投诉
     *
     * @param params
     * @param observer
     */
    public void commitTradeComplain(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards the complaint parts unchanged.
        Observable observable = apiInterface.commitTradeComplain(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 账单详情
     *
     * @param params
     * @param observer
     */
    public void getRecordDetail(List<MultipartBody.Part> params, Observer<WalletEntity.DetailBean> observer) {
        // Maps to one WalletEntity.DetailBean, the same type as the items of wallet.
        Observable observable = apiInterface.getRecordDetail(params)
                .map(new HttpResultFunc<WalletEntity.DetailBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 上传自定义表情
     *
     * @param params
     * @param observer
     */
    public void uploadFaceFile(List<MultipartBody.Part> params, Observer<FaceEntity> observer) {
        // Maps to FaceEntity, so the observer gets the uploaded face as a structured object.
        Observable observable = apiInterface.uploadFaceFile(params)
                .map(new HttpResultFunc<FaceEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 隐藏或取消隐藏聊天会话
     *
     * @param params
     * @param observer
     */
    public void hideOrShowConversation(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // One call both hides and shows; params decides which.
        Observable observable = apiInterface.hideOrShowConversation(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 添加表情到我的表情
     *
     * @param params
     * @param observer
     */
    public void addFaceToMe(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.addFaceToMe(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取自定义表情列表
     *
     * @param observer
     */
    public void getFaceList(Observer<FaceListEntity> observer) {
        // Parameterless call that delivers a single FaceListEntity.
        Observable observable = apiInterface.getFaceList()
                .map(new HttpResultFunc<FaceListEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除自定义表情
     *
     * @param params
     * @param observer
     */
    public void deleteFaceImage(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params and maps to StrEntity.
        Observable observable = apiInterface.deleteFaceImage(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 转账用户状态判断
     *
     * @param params
     * @param observer
     */
    public void transferUserStatus(List<MultipartBody.Part> params, Observer<Map<String, String>> observer) {
        // Delivers a Map of String to String, so the observer reads status by key.
        Observable observable = apiInterface.transferUserStatus(params)
                .map(new HttpResultFunc<Map<String, String>>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取隐藏列表
     *
     * @param observer
     */
    public void getHiddenList(Observer<List<Map<String, String>>> observer) {
        // Parameterless call that delivers a List of String maps, each read by key.
        Observable observable = apiInterface.getHiddenList()
                .map(new HttpResultFunc<List<Map<String, String>>>());
        toSubscribe(observable, observer);
    }

    /**
     * 登录记录查询
     *
     * @param observer
     */
    public void getLoginRecord(Observer<List<LoginRecordEntity>> observer) {
        // Parameterless call that delivers a List of LoginRecordEntity.
        Observable observable = apiInterface.getLoginRecord()
                .map(new HttpResultFunc<List<LoginRecordEntity>>());
        toSubscribe(observable, observer);
    }

    /**
     * 注册登录设备名称
     *
     * @param params
     * @param observer
     */
    public void updateDeviceName(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Write call mapped to StrEntity.
        Observable observable = apiInterface.updateDeviceName(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

    /**
     * 删除登录设备
     *
     * @param params
     * @param observer
     */
    public void deleteLoginDevice(List<MultipartBody.Part> params, Observer<StrEntity> observer) {
        // Forwards params and maps to StrEntity, following the same pattern as every method above.
        Observable observable = apiInterface.deleteLoginDevice(params)
                .map(new HttpResultFunc<StrEntity>());
        toSubscribe(observable, observer);
    }

}
