/*
 * Hosts the home screen's four tab fragments through HomeTabAdapter and serves as an app-wide
 * EventBus subscriber from onCreate until onDestroy. String events close the screen, reset it to
 * the first tab, or re-fetch the user or the friend list and then post a follow-up event. MsgEvent
 * updates the unread badge or re-syncs a group's members. A sticky ChatConnectEvent opens the
 * matching call screen unless a call screen is already on the activity stack.
 */
package com.briberio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.activity.find.MainFindFragment;
import com.briberio.im.activity.friends.MainFriendsFragment;
import com.briberio.im.activity.friends.entity.FriendsSearchEntity;
import com.briberio.im.activity.mine.MainMineFragment;
import com.briberio.im.activity.news.ChatVoiceActivity;
import com.briberio.im.activity.news.ChatVoiceSingleActivity;
import com.briberio.im.activity.news.MainNewsFragment;
import com.briberio.im.activity.news.entity.ChatConnectEvent;
import com.briberio.im.activity.news.entity.GroupMemberEntity;
import com.briberio.im.activity.news.suspend.MovieHostActivity;
import com.briberio.im.activity.login.entity.UserInfoEntity;
import com.briberio.im.basic.HomeTabAdapter;
import com.briberio.im.basic.UserManager;
import com.briberio.im.basic.MemberManager;
import com.briberio.im.common.eventbus.MsgEvent;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页: 消息、好友、发现、我的 四个tab
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Held only so the adapter stays referenced for the activity's lifetime.
     */
    private HomeTabAdapter tabAdapter;
    private RadioGroup tabs;
    private TextView newsNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.main_tabs);
        newsNumber = findViewById(R.id.main_news_number);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainNewsFragment());
        fragments.add(new MainFriendsFragment());
        fragments.add(new MainFindFragment());
        fragments.add(new MainMineFragment());
        // The adapter receives the fragments, the container they appear in and the tab group that
        // switches them.
        tabAdapter = new HomeTabAdapter(this, fragments, R.id.main_content, tabs, 0);
        // Registration comes last because a pending sticky ChatConnectEvent is delivered right
        // away, and the handlers rely on tabs and newsNumber already being found.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super ends event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //登录页打开或退出登录时关闭主页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        if ("user_change".equals(event)) {
            finish();
        } else if ("close_main_menu".equals(event)) {
            // Returns to the first tab by checking the first child's id. This assumes the group's
            // first child is a button with an id.
            tabs.check(tabs.getChildAt(0).getId());
        } else if ("user_refresh".equals(event)) {
            // Profile, phone or real-name changed: re-read the user; the mine screens redraw on "refresh_user_ui".
            HttpMethods.getInstance().userInfo(new HttpObserver<UserInfoEntity>() {
                @Override
                public void onNext(UserInfoEntity user) {
                    // The stored user is replaced before "refresh_user_ui" is posted, so listeners
                    // read the new data.
                    UserManager.setInstance(user);
                    EventBus.getDefault().post("refresh_user_ui");
                }
            });
        } else if ("user_friends_refresh".equals(event)) {//重新同步好友列表, 完成后发出 refresh_friends_ui
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBodyUtil.toRequestBodyOfText("page", "1"));
            // Page 1 with 100000 rows requests the whole friend list in one call.
            parts.add(MultipartBodyUtil.toRequestBodyOfText("rows", "100000"));
            HttpMethods.getInstance().friendsList(parts, new HttpObserver<List<FriendsSearchEntity>>() {
                @Override
                public void onNext(List<FriendsSearchEntity> list) {
                    // The refresh event is posted from MemberManager's completion callback, so
                    // screens redraw only after the member list is updated.
                    MemberManager.updateFriendMemberList(list, () -> EventBus.getDefault().post("refresh_friends_ui"));
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent event) {
        switch (event.getTag()) {
            case "main_news_news"://未读消息数
                int num = event.getUnRedNum();
                // The badge is hidden for 0 or fewer and capped in text: 5 shows "5", 120 shows
                // "99+".
                newsNumber.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                newsNumber.setText(num > 99 ? "99+" : String.valueOf(num));
                break;
            case "main_group_news"://同步群成员, 完成后发出 main_group_refresh
                String groupId = event.getIdentify();
                List<MultipartBody.Part> parts = new ArrayList<>();
                // The request uses the id converted by Utils.getServiceGroupId, while the local
                // update below keeps the raw groupId.
                parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(groupId)));
                HttpMethods.getInstance().groupMembers(parts, new HttpObserver<List<GroupMemberEntity>>() {
                    @Override
                    public void onNext(List<GroupMemberEntity> list) {
                        MemberManager.updateGroupMemberList(list, groupId);
                    }
                });
                break;
        }
    }

    //来电邀请: 打开通话界面 (已在通话中则由通话界面回复忙线)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ChatConnectEvent event) {
        // Removing the sticky event first makes it handled once, so it is not delivered again to a
        // later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // If any call screen is already on the stack, the invitation opens nothing here.
        if (ActivityUtils.isActivityExistsInStack(ChatVoiceSingleActivity.class)
                || ActivityUtils.isActivityExistsInStack(ChatVoiceActivity.class)
                || ActivityUtils.isActivityExistsInStack(MovieHostActivity.class)) {
            return;
        }
        // Group conversations open ChatVoiceActivity; otherwise play type "1" opens
        // MovieHostActivity and anything else opens ChatVoiceSingleActivity.
        Class<?> screen = event.getType() == TIMConversationType.Group ? ChatVoiceActivity.class
                : "1".equals(event.getPlayType()) ? MovieHostActivity.class : ChatVoiceSingleActivity.class;
        // The hang-up message of this conversation closes the screen (MainNewsFragment).
        Utils.putString(this, "currentCallIdentify", event.getIdentify());
        Intent intent = new Intent(this, screen);
        intent.putExtra("addRoomId", event.getRoomId());
        intent.putExtra("identify", event.getIdentify());
        intent.putExtra("name", event.getName());
        intent.putExtra("headImage", event.getHeadImage());
        // Tells the call screen whether the app was in the foreground when the invitation arrived.
        intent.putExtra("isAppForeground", AppUtils.isAppForeground());
        startActivity(intent);
    }
}
