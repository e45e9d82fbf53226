/*
 * Runs the app's launch screen, deciding whether a returning user goes straight to the main screen
 * or to login. onCreate drops a duplicate launcher start, clears notifications, starts the IM SDK
 * and builds the SplashPresenter, then asks for the phone-state permission. Only after the
 * permission answer and privacy-policy consent does it call presenter.start(). The SplashView
 * methods cover the first-run check, the stored-login check and navigation. navToHomeLogin logs
 * into IM with this activity as callback; on success it sets up push and message singletons,
 * fetches user info and opens the main screen, and any failure leads to the login screen.
 */
package com.briberio.im.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.TIMCallBack;
import com.tencent.TIMLogLevel;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.sevice.presentation.InitBusiness;
import com.briberio.im.sevice.presentation.LoginBusiness;
import com.briberio.im.sevice.presentation.MessageEvent;
import com.briberio.im.sevice.presentation.SplashPresenter;
import com.briberio.im.sevice.presentation.SplashView;
import com.briberio.im.tencent.util.PushUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.DialogTips;
import com.briberio.im.view.ProtocolDialog;

import io.realm.Realm;

/**
 * Serves as both the presenter's SplashView and the TIMCallBack for the IM login, so onSuccess and
 * onError here are the results of the loginIm call in navToHomeLogin.
 */
public class SplashActivity extends AppCompatActivity implements SplashView, TIMCallBack {


    /**
     * Set in initBaseView, which onCreate runs before requestPermission, because
     * showProtocolDialog may call presenter.start() straight away.
     */
    SplashPresenter presenter;
    /**
     * Policy text shown unchanged in the consent dialog until the user agrees once.
     */
    public static final String PRIVACY_POLICY = "本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
            "1. 适用范围\n" +
            "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n" +
            "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
            "(c) 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
            "您了解并同意，以下信息不适用本隐私权政策：\n" +
            "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n" +
            "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
            "(c) 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
            "2. 信息使用\n" +
            "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
            "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
            "(c) 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
            "3. 信息披露\n" +
            "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
            "(a) 经您事先同意，向第三方披露；\n" +
            "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
            "(c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
            "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
            "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
            "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联系方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
            "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
            "4. 信息存储和交换\n" +
            "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
            "5. Cookie的使用\n" +
            "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
            "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
            "(c) 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
            "6. 信息安全\n" +
            "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
            "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\n" +
            "\n" +
            "7.本隐私政策的更改\n" +
            "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
            "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
            "为防止向第三方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\n" +
            "\n";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A non-root instance started by a launcher MAIN intent means the app's task already
        // exists, so finishing returns the user to it instead of running the splash flow again on
        // top.
        if (!isTaskRoot()) {
            if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                String action = intent.getAction();
                if (action != null && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }
        // Makes the status bar transparent so the splash layout can draw behind it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        clearNotification();
        initBaseView();
        requestPermission();
    }

    private void requestPermission() {
        // Runtime permissions exist only from API 23; on older devices the permission is granted
        // at install, so the flow goes straight to the dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            //检测是否有相关权限
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                //没有相关权限申请权限
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
                // Returning here leaves the dialog to onRequestPermissionsResult with request code
                // 100, so the presenter is not started twice.
                return;
            }
        }
        showProtocolDialog();
    }

    /**
     * 显示用户协议弹框
     */
    private void showProtocolDialog() {
        // Once "start_agree" is stored as true, every later launch skips the dialog and starts the
        // presenter at once.
        if (Utils.getBooleanValue(this, "start_agree")) { //用户同意之后，不会在弹框提示
            presenter.start();
            return;
        }
        ProtocolDialog protocolDialog = new ProtocolDialog(this);
        protocolDialog.setTitle("APP隐私政策");
        protocolDialog.setContent(PRIVACY_POLICY);
        protocolDialog.setOnAgreeListener(new ProtocolDialog.OnAgreeListener() {
            @Override
            public void onAgree() {
                // The flag is saved before presenter.start() so that consent is remembered even if
                // the flow then moves to another screen.
                Utils.putBooleanValue(SplashActivity.this, "start_agree", true);
                presenter.start();
            }

            @Override
            public void onDisagree() {
                // Choice 1 reopens the policy dialog and any other choice finishes the activity,
                // so the app cannot go further without agreement.
                new DialogTips(SplashActivity.this, which -> {
                    if (which == 1) {
                        showProtocolDialog();
                    } else {
                        finish();
                    }
                }).show("请同意并接受《隐私政策》的全部条款后再开始使用我们的服务", 1, false, "温馨提示", "下一步", "退出");
            }
        });

        protocolDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Whether READ_PHONE_STATE is granted or denied, the flow continues to the protocol
            // dialog and presenter start.
            showProtocolDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first creation of the activity.
        MyApplication.initTencentLive(getApplication());
    }

    private void initBaseView() {

        // The log level is passed as the ordinal of TIMLogLevel.DEBUG rather than as the enum
        // value.
        InitBusiness.start(getApplicationContext(), TIMLogLevel.DEBUG.ordinal());

        presenter = new SplashPresenter(this);

    }

    /**
     * Called only from onSuccess after the IM login: a fetched entity becomes the UserManager
     * instance before opening home, while an error shows its message and sends the user to login
     * even though IM login succeeded.
     */
    private void userInfo() {
        HttpMethods.getInstance().userInfo(new HttpObserver<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity t) {
                UserManager.setInstance(t);
                navToHome();
            }

            @Override
            public void onError(Throwable e) {
                Utils.showErrorMessage(e);
                navToLogin();
            }
        });
    }

    @Override
    public void navToHomeLogin() {
        // Depends on UserManager already holding a current user, because its sign is read
        // directly; passing this routes the outcome to onSuccess or onError below.
        LoginBusiness.loginIm(UserManager.getIdentify(), UserManager.getCurrentUser().getUserSign(), this);
    }

    @Override
    public void navToLogin() {
        Utils.startActivity(this, new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void navToHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tells MainActivity to refresh the friend list when it opens.
        intent.putExtra("refreshFriends", true);
        Utils.startActivity(this, intent);
        finish();
    }

    @Override
    public boolean isUserLogin() {

        // Returns true only when UserManager reports a login and a LoginAccount row exists for the
        // saved phone; an empty phone or any Realm exception gives false.
        if (UserManager.isLogin()) {
            String login_phone = Utils.getString(this, "login_phone");
            // The stored value may list several phones separated by commas, and only the first is
            // used, so "a,b" becomes "a".
            if (login_phone.contains(",")) {
                login_phone = login_phone.substring(0, login_phone.indexOf(","));
            }

            if (!TextUtils.isEmpty(login_phone)) {
                try {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        LoginAccount entity = realm.where(LoginAccount.class).equalTo("phone", login_phone).findFirst();
                        if (entity != null) return true;
                    } finally {
                        // Closed in finally so that the Realm instance is released both when a row
                        // is found and when a query throws.
                        realm.close();
                    }
                } catch (Exception e) {
                }

            }

        }
        return false;
    }

    @Override
    public boolean isFirst() {
        // Has a side effect: the current screen width is stored each time the first-run check
        // runs.
        Utils.putInt(this, "screen_width", ScreenUtils.getScreenWidth());
        // Returns the stored "isFirstRun" flag; nothing in this class writes it.
        return Utils.getBooleanValue(this, "isFirstRun");
    }


    @Override
    public void navToGuide() {
        // The guide step has no screen of its own and goes straight to login.
        navToLogin();
    }

    @Override
    public void onError(int code, String msg) {
        // Every IM login failure leads to the login screen, whatever its code or message.
        navToLogin();
    }

    @Override
    public void onSuccess() {
        // The push and message singletons are created only after IM login succeeds and before the
        // user-info request is sent.
        PushUtil.getInstance();

        //初始化MessageEvent
        MessageEvent.getInstance();
        // 设置监听
        MyApplication.setUserStatusListener();
        userInfo();
    }

    //清楚通知栏通知
    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes all notifications this app has posted, so stale notifications are cleared at
        // launch.
        notificationManager.cancelAll();
    }


}
