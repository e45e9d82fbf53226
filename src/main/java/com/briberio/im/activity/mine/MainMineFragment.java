/*
 * A profile screen for the "mine" tab that shows the logged-in user's ID, nickname, masked phone,
 * avatar and gender, or placeholders when nobody is logged in. It turns taps into navigation to
 * profile, collection, settings, payment-code, shop, freeze and account-switch screens. Wallet and
 * verification first fetch the real-name status over HTTP and decide in the callback. It listens
 * on the default EventBus from initBase until onDestroy, so "refresh_user_ui" strings can redraw
 * the header. Logging out clears stored per-account values, ends the session and returns to the
 * login screen.
 */
package com.briberio.im.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.briberio.im.R;
import com.briberio.im.activity.authentication.AuthenticationInfoActivity;
import com.briberio.im.activity.authentication.AuthenticationStatusActivity;
import com.briberio.im.activity.authentication.entity.AuthenticationInfoEntity;
import com.briberio.im.activity.frozen.FrozenAccountActivity;
import com.briberio.im.activity.frozen.UnfrozenActivity;
import com.briberio.im.activity.login.ChangeAccountActivity;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.activity.news.ChatVoiceSingleActivity;
import com.briberio.im.activity.news.suspend.MovieHostActivity;
import com.briberio.im.activity.wallet.MineWalletActivity;
import com.briberio.im.basic.BaseFragment;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.databinding.MainFragmentMineBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.utils.NetImageUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.BottomOperation2Dialog;
import com.briberio.im.view.DialogSetPay;
import com.briberio.im.view.DialogTips;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户首页
 *
 */
public class MainMineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cast from the base class's bindingView in initBase, so it is only usable once initBase has
     * run.
     */
    private MainFragmentMineBinding binding;
    /**
     * Built on the first logout request and reused for every later one.
     */
    private BottomOperation2Dialog operation2Dialog;
    /**
     * Built on the first freeze-menu tap and reused, so its options and listener are set only
     * once.
     */
    private BottomOperation2Dialog frozenDialog;

    @Override
    protected void initBase() {
        super.initBase();
        binding = (MainFragmentMineBinding) bindingView;
        // Paired with the unregister in onDestroy so events stop reaching a destroyed fragment.
        EventBus.getDefault().register(this);

        binding.toData.setOnClickListener(this);
        binding.toWallet.setOnClickListener(this);
        binding.toCollect.setOnClickListener(this);
        binding.toSet.setOnClickListener(this);
        binding.toMoney.setOnClickListener(this);
        binding.toAuthentication.setOnClickListener(this);
        binding.toFrozen.setOnClickListener(this);
        binding.toOrder.setOnClickListener(this);
        binding.closeMenu.setOnClickListener(this);
        binding.exitLogin.setOnClickListener(this);
        binding.changeAccount.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A logged-out user is sent to login whichever view was tapped, before the view id is
        // examined.
        if (!UserManager.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            Utils.startActivity(getActivity(), intent);
            return;
        }

        // Logged in but with no cached user info: ask for a reload by event and skip navigation
        // for this tap.
        if (UserManager.getInstance() == null) {
            EventBus.getDefault().post("user_refresh");
            return;
        }

        // Only the cases that open a screen directly assign this; the others act through dialogs
        // or callbacks instead.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.to_data:
                intent = new Intent(getActivity(), MineDataActivity.class);
                break;
            case R.id.to_wallet:
                // The wallet needs real-name verification (isRealName not 0) and a payment
                // password; without the password, the set-payment dialog is shown instead.
                getAuthenticationState(new HttpObserver<AuthenticationInfoEntity>() {
                    @Override
                    public void onNext(AuthenticationInfoEntity data) {
                        // The reply can arrive after the fragment has detached, when there is no
                        // activity to start from.
                        if (getActivity() == null) {
                            return;
                        }
                        if (data.getIsRealName() == 0) {
                            ZZToast.showInfo("请先完成实名认证");
                        } else {
                            if (!UserManager.getInstance().isZfPw()) {
                                new DialogSetPay(getActivity());
                                return;
                            }
                            Intent intent = new Intent(getActivity(), MineWalletActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                break;

            case R.id.to_collect:
                intent = new Intent(getActivity(), MineCollectActivity.class);
                break;
            case R.id.to_set:
                intent = new Intent(getActivity(), MineSetActivity.class);
                break;
            case R.id.to_money:
                intent = new Intent(getActivity(), MoneyEwmActivity.class);
                break;

            case R.id.to_order:
                intent = new Intent(getActivity(), ShopActivity.class);
                break;

            case R.id.to_frozen:
                showFrozenDialog();
                break;

            case R.id.to_authentication: {
                // The same status request picks the destination: isRealName 1 opens the details
                // screen with the entity attached, anything else opens the status screen in its
                // "none" state.
                getAuthenticationState(new HttpObserver<AuthenticationInfoEntity>() {
                    @Override
                    public void onNext(AuthenticationInfoEntity entity) {
                        Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        Intent intent = new Intent();
                        if (entity.getIsRealName() == 1) {
                            intent.setClass(context, AuthenticationInfoActivity.class);
                            intent.putExtra("data", entity);
                        } else {
                            intent.setClass(context, AuthenticationStatusActivity.class);
                            intent.putExtra("state", AuthenticationStatusActivity.State.STATE_NONE);
                        }

                        startActivity(intent);
                    }
                });
                break;
            }

            case R.id.close_menu:
                EventBus.getDefault().post("close_main_menu");
                break;

            case R.id.exit_login:
                showExitLoginDialog();
                break;

            case R.id.change_account:
                // An ongoing call screen in the back stack would be left behind by a switch, so
                // the user is asked to confirm first.
                if (ActivityUtils.isActivityExistsInStack(MovieHostActivity.class)
                        || ActivityUtils.isActivityExistsInStack(ChatVoiceSingleActivity.class)) {
                    new DialogTips(getActivity(), which -> {
                        // Only a result of 1 closes both call screens before opening the switch
                        // screen.
                        if (which == 1) {
                            ActivityUtils.finishActivity(MovieHostActivity.class);
                            ActivityUtils.finishActivity(ChatVoiceSingleActivity.class);
                            Utils.startActivity(getActivity(), new Intent(getActivity(), ChangeAccountActivity.class));
                        }
                    }).show("切换账号将关闭当前通话，是否切换？", 1, false, "提示", "切换", "取消");
                    // Returning here stops the unconditional start below from opening the switch
                    // screen without confirmation.
                    return;
                }
                intent = new Intent(getActivity(), ChangeAccountActivity.class);
                break;

        }

        Utils.startActivity(getActivity(), intent);
    }

    /**
     * Shows the loading dialog before the request; the caller's observer receives the verification
     * entity.
     */
    private void getAuthenticationState(final HttpObserver<AuthenticationInfoEntity> observer) {
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().getAuthenticationInfo(observer);
    }

    private void showFrozenDialog() {
        if (frozenDialog == null) {
            frozenDialog = new BottomOperation2Dialog(getContext());
            frozenDialog.setTextColor(Color.parseColor("#1A1A1A"));
            List<String> options = new ArrayList<>();
            options.add("冻结账号");
            options.add("解冻账号");
            frozenDialog.setOptions(options);
            // Positions follow the order options were added: 0 freezes, 1 unfreezes.
            frozenDialog.setOptionListener(position -> {
                switch (position) {
                    case 0:
                        startActivity(new Intent(getContext(), FrozenAccountActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), UnfrozenActivity.class));
                        break;
                }
            });
        }

        frozenDialog.show();
    }

    private void showExitLoginDialog() {
        if (operation2Dialog == null) {
            operation2Dialog = new BottomOperation2Dialog(getContext());
            List<String> options = new ArrayList<>();
            options.add("退出登录");
            operation2Dialog.setOptions(options);
            operation2Dialog.setTitleText("退出后不会删除任何历史数据，下次登录依然可以\n使用本账号。");

            operation2Dialog.setOptionListener(position -> {
                LogUtils.e("zz", "phone: " + UserManager.getInstance().getPhone());
                // Every saved login account gets its phone-keyed stored string overwritten with an
                // empty value before the session ends.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<LoginAccount> accounts = realm.where(LoginAccount.class).findAll();
                for (LoginAccount account : accounts) {
                    Utils.putString(getContext(), account.getPhone(), "");
                }
                // Closed after the loop so the Realm instance opened above is not left open.
                realm.close();

                UserManager.logout();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                Utils.startActivity(getContext(), intent);
                //跳转登录页之后，关闭当前页面
                getActivity().finish();
            });
        }

        operation2Dialog.show();
    }

    @Override
    public int initCreateView() {
        return R.layout.main_fragment_mine;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the header reflects a login or logout that happened on another
        // screen.
        if (!UserManager.isLogin()) {
            binding.userName.setText("用户昵称");
            binding.userPhoto.setImageDrawable(getResources().getDrawable(R.drawable.head_wdl));
            binding.userPhone.setText("手机号：");
            return;
        } else {
            initData(UserManager.getInstance());
        }
    }

    private void initData(UserInfoEntity userInfo) {
        // Missing user info asks for a reload by event instead of drawing an empty header.
        if (userInfo == null) {
            EventBus.getDefault().post("user_refresh");
            return;
        }
        binding.userId.setText(String.format("账号ID：%s", userInfo.getYxNum()));
        binding.userName.setText(userInfo.getName());
        String phone = userInfo.getPhone();
        // Keeps the first three and the characters from index 8 on, e.g. "13812345678" becomes
        // "138*****678".
        String phoneFinally = phone.substring(0, 3) + "*****" + phone.substring(8);
        binding.userPhone.setText("手机号：" + phoneFinally);

        //用户图像
        NetImageUtil.loadRoundAvatar(binding.userPhoto, userInfo.getAvatar());

        //判断是男生还是女生！0：隐藏，1：男生，2：女生
        switch (userInfo.getGender()) {
            // Values other than 0, 1 and 2 leave the gender icon as it was.
            case 0:
                binding.genderImage.setVisibility(View.GONE);
                break;
            case 1:
                binding.genderImage.setVisibility(View.VISIBLE);
                binding.genderImage.setImageResource(R.mipmap.nansheng);
                break;
            case 2:
                binding.genderImage.setVisibility(View.VISIBLE);
                binding.genderImage.setImageResource(R.mipmap.nvsheng);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Matches any event string containing the key, not just an exact match, and redraws only
        // when user info is cached.
        if (event.contains("refresh_user_ui")) {
            if (UserManager.getInstance() != null) {
                initData(UserManager.getInstance());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
