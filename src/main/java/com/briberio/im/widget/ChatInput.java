/*
 * Runs the bottom input bar of a chat screen, which switches between text, voice, emoticon, more,
 * and forward-selection states through a single InputMode field. Button clicks, focus changes,
 * hideBottom and setInputMode all go through updateView. updateView first undoes the current
 * mode's visible state in leavingCurrentState, records that mode as lastInputMode, and then shows
 * the new mode's views. Sending, recording and the more-panel actions are handed to the ChatView
 * from setChatView. That ChatView must be set before any mode change, and a pager adapter setter
 * must run before MORE first opens. Mentions added through setCallText are tracked so that one
 * backspace removes the whole mention.
 */
package com.briberio.im.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.sevice.presentation.ChatView;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.widget.chat.ChatMoreEntity;
import com.briberio.im.widget.chat.ChatMorePagerAdapter;
import com.briberio.im.widget.emoj.FaceEntity;
import com.briberio.im.widget.emoj.FaceLayout;
import com.briberio.im.widget.emoj.FaceListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 聊天界面的输入栏管理类<br/>
 */
public class ChatInput extends RelativeLayout implements TextWatcher, View.OnClickListener, ChatMorePagerAdapter.OnMoreClick {
    private ImageButton btnAdd;
    private FaceLayout emoticonPanel;
    private EditText editText;
    // 文字输入，语音输入，表情，更多(拍照，照片)
    private ImageButton btnVoice, btnKeyboard;
    private ImageButton btnEmotion;
    private TextView btnSend;
    private TextView voicePanel;

    private LinearLayout textPanel;
    /**
     * True when the input field holds text; setSendBtn reads it to show the send button instead of
     * the add button.
     */
    private boolean isSendVisible;
    private LinearLayout morePanel;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the voice panel; updateVoiceView
     * uses it to choose between starting and ending a recording.
     */
    private boolean isHoldVoiceBtn;
    private InputMode inputMode = InputMode.NONE;
    /**
     * The mode that was active before the most recent real change, exposed through
     * getLastInputMode.
     */
    private InputMode lastInputMode = InputMode.NONE;
    /**
     * The face listener is attached lazily, the first time EMOTICON mode opens.
     */
    private boolean isEmoticonReady;
    /**
     * The same request code is used by every runtime permission request in this class.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    private ChatMorePagerAdapter pagerAdapter;
    private ChatView chatView;
    private ViewPager moreViewPager;

    private Context context;
    private LinearLayout transmitLayout;

    /**
     * Y coordinate at touch-down on the voice panel, compared at release to detect an upward
     * swipe.
     */
    float pointDownY = 0;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        this.context = context;
        initView();
    }

    /**
     * Returns the last saved keyboard height, or 301dp converted to pixels when none has been
     * saved yet.
     */
    private int getKeyboardHeight() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyboardHeight", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("chat_input_keyboard_height", SizeUtils.dp2px(301));
    }

    private void saveKeyboardHeight(int keyboardHeight) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("keyboardHeight", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("chat_input_keyboard_height", keyboardHeight);
        edit.apply();
    }

    /**
     * Starts at 0, so the first setKeyboardHeight call from initView writes the preference unless
     * the height is 0.
     */
    private int keyboardHeight = 0;

    /**
     * Persists the height only when it changed, then sizes both the more panel and the emoticon
     * panel to that height.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        if (keyboardHeight != this.keyboardHeight) {
            this.keyboardHeight = keyboardHeight;
            saveKeyboardHeight(keyboardHeight);
        }
        ViewGroup.LayoutParams morePanelLP = morePanel.getLayoutParams();
        // A panel with no layout params gets new full-width LinearLayout params of the given
        // height.
        if (null == morePanelLP) {
            morePanelLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        } else {
            morePanelLP.height = keyboardHeight;
        }
        morePanel.setLayoutParams(morePanelLP);

        ViewGroup.LayoutParams emoticonPanelLP = emoticonPanel.getLayoutParams();
        if (null == emoticonPanelLP) {
            emoticonPanelLP = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
        } else {
            emoticonPanelLP.height = keyboardHeight;
        }
        emoticonPanel.setLayoutParams(emoticonPanelLP);
    }

    private void initView() {
        // 底部输入栏相关
        textPanel = findViewById(R.id.text_panel);
        btnAdd = findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
        btnSend = findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        btnVoice = findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);
        btnEmotion = findViewById(R.id.btnEmoticon);
        btnEmotion.setOnClickListener(this);

        morePanel = findViewById(R.id.morePanel);
        transmitLayout = findViewById(R.id.transmit_layout);
        Button select_button = findViewById(R.id.select_to_transmit);
        Button cancel_button = findViewById(R.id.cancel_transmit);
        select_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);

        moreViewPager = findViewById(R.id.chat_more_viewPager);

        // Runs after btnAdd and btnSend are looked up. isSendVisible is still false here, so the
        // add button shows.
        setSendBtn();

        btnKeyboard = findViewById(R.id.btn_keyboard);
        btnKeyboard.setOnClickListener(this);

        voicePanel = findViewById(R.id.voice_panel);
        // Returning true consumes every event, which is what lets the panel receive ACTION_UP
        // after ACTION_DOWN.
        voicePanel.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pointDownY = event.getY();
                    isHoldVoiceBtn = true;
                    // isHoldVoiceBtn is already true, so updateVoiceView starts recording.
                    updateVoiceView(true);
                    break;
                case MotionEvent.ACTION_UP:
                    isHoldVoiceBtn = false;
                    // A release within 20dp of the down point sends the recording; a larger upward
                    // swipe cancels it. For example, at density 3, 20dp is 60px: down at 500 and
                    // up at 450 gives 50 < 60, so it sends; up at 400 gives 100, so it cancels.
                    if (pointDownY - event.getY() < Utils.dip2px(context, 20)) {
                        updateVoiceView(true);
                    } else {
                        updateVoiceView(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isHoldVoiceBtn = false;
                    updateVoiceView(false);
                    break;
            }
            return true;
        });
        editText = findViewById(R.id.input);
        editText.addTextChangedListener(this);
        // Tapping the field gives it focus, which switches to TEXT and closes any open panel.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                updateView(InputMode.TEXT);
            }
        });
        isSendVisible = editText.getText().length() != 0;
        // 表情面板相关
        emoticonPanel = findViewById(R.id.emoticonPanel);
        // Must run after emoticonPanel is found, because setKeyboardHeight sizes both panels.
        setKeyboardHeight(getKeyboardHeight());
    }

    private void updateView(InputMode inputMode) {
        // Requesting the current mode does nothing, including no ChatView resize.
        if (inputMode == this.inputMode) {
            return;
        }
        leavingCurrentState();
        // Saved before this.inputMode is overwritten at the end of the method.
        lastInputMode = this.inputMode;
        // The forward bar and the emoticon icon are reset on every change; only SELECT and
        // EMOTICON set them again below.
        transmitLayout.setVisibility(GONE);
        btnEmotion.setImageResource(R.drawable.ic_expression);
        switch (inputMode) {
            case MORE:
                morePanel.setVisibility(View.VISIBLE);
                // The adapter is installed only once. A later setGroupChat, setKFChat or
                // setHideChatAnyOne call does not replace it after MORE has opened.
                if (moreViewPager.getAdapter() == null) {
                    moreViewPager.setAdapter(pagerAdapter);
                }
                moreViewPager.setCurrentItem(0);
                chatView.showRevokeMessage(null);
                break;
            case TEXT:
                editText.requestFocus();
                break;
            case VOICE:
                voicePanel.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                btnVoice.setVisibility(View.GONE);
                btnKeyboard.setVisibility(View.VISIBLE);
                break;
            case EMOTICON:
                if (!isEmoticonReady) {
                    prepareEmoticon();
                }
                btnEmotion.setImageResource(R.drawable.icon_jp);
                chatView.showRevokeMessage(null);
                emoticonPanel.setVisibility(View.VISIBLE);
                break;
            case SELECT:
                transmitLayout.setVisibility(VISIBLE);
                break;
            case NONE:
                emoticonPanel.setVisibility(View.GONE);
                morePanel.setVisibility(View.GONE);
                break;
        }
        // NONE and VOICE let the message list size by weight, while MORE and EMOTICON give it a
        // fixed height above the panel; TEXT and SELECT leave it unchanged.
        if (inputMode == InputMode.NONE || inputMode == InputMode.VOICE) {
            chatView.setContentWeight();
        } else if (inputMode == InputMode.MORE || inputMode == InputMode.EMOTICON) {
            chatView.setContentHeight();
        }
        // Assigned last so that leavingCurrentState above still sees the old mode.
        this.inputMode = inputMode;
    }

    /**
     * Wires the face panel so that a sent face goes out as a custom message, while add and delete
     * edit the text field in place.
     */
    private void prepareEmoticon() {
        if (emoticonPanel == null) {
            return;
        }
        emoticonPanel.setFaceListener(new FaceListener() {
            @Override
            public void onSend(FaceEntity item) {
                CustomMessage message = CustomMessage.getFaceMessage(item);
                chatView.sendMessage(message.getMessage());
            }


            @Override
            public void onDelete() {
                // Simulates a hardware delete key, so the EditText removes the character before
                // the cursor the same way the keyboard would.
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
            }

            @Override
            public void onAdd(String name) {
                int cursor = editText.getSelectionStart();
                // Inserts the face name at the selection start rather than appending it.
                editText.getText().insert(cursor, name);
            }
        });
        isEmoticonReady = true;
    }

    /**
     * Reverses only what the outgoing mode showed; SELECT, NONE and VIDEO need nothing here
     * because updateView hides the forward bar itself.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case MORE:
                morePanel.setVisibility(View.GONE);
                break;
            case TEXT:
                // Casts the context to Activity, so this view must be inflated with an Activity
                // context.
                KeyboardUtils.hideSoftInput((Activity) getContext());
                editText.clearFocus();
                break;
            case VOICE:
                voicePanel.setVisibility(View.GONE);
                textPanel.setVisibility(View.VISIBLE);
                btnVoice.setVisibility(View.VISIBLE);
                btnKeyboard.setVisibility(View.GONE);
                break;
            case EMOTICON:
                emoticonPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides both panels in every case, but resets the mode only from MORE or EMOTICON, so TEXT and
     * VOICE stay active.
     */
    public void hideBottom() {
        morePanel.setVisibility(View.GONE);
        emoticonPanel.setVisibility(View.GONE);
        if (inputMode == InputMode.MORE || inputMode == InputMode.EMOTICON) {
            updateView(InputMode.NONE);
        }
    }

    /**
     * sendVoice matters only on the release path, where it tells ChatView whether to send or
     * discard the recording.
     */
    private void updateVoiceView(boolean sendVoice) {
        if (isHoldVoiceBtn) {
            voicePanel.setText(getResources().getString(R.string.chat_release_send));
            voicePanel.setBackground(getResources().getDrawable(R.drawable.btn_voice_pressed));
            chatView.startSendVoice();
        } else {
            voicePanel.setText(getResources().getString(R.string.chat_press_talk));
            voicePanel.setBackground(getResources().getDrawable(R.drawable.circle_back_gray4));
            chatView.endSendVoice(sendVoice);
        }
    }

    public void setChatView(ChatView view) {
        chatView = view;
    }


    /**
     * Builds the more-panel adapter from the one-to-one entry list; num is not read.
     */
    public void setHideChatAnyOne(int num) {
        pagerAdapter = new ChatMorePagerAdapter(ChatMoreEntity.getC2CList(), this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputed on each edit, so clearing the field brings the add button back.
        isSendVisible = null != s && s.length() > 0;
        setSendBtn();
    }

    /**
     * Treats a backspace over the space that ends a mention as deleting the whole mention. The
     * check fires when the previous text, longer than 2, ended in a space, and the new last two
     * characters are not spaces.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String tempMess = s.toString();
        if (editStr.length() > 2 && tempMess.length() > 1) {
            String lastStr = editStr.substring(editStr.length() - 1);
            String inputMess = tempMess.substring(tempMess.length() - 1);
            String beforeStr = tempMess.substring(tempMess.length() - 2, tempMess.length() - 1);
            if (lastStr.equalsIgnoreCase(" ")) {
                if (!inputMess.equalsIgnoreCase(" ") && !beforeStr.equalsIgnoreCase(" ")) {
                    // Segments are split on "@", so an entry matches only if it equals the whole
                    // text between two "@" signs, including its trailing space. Only the last
                    // occurrence of that segment is removed.
                    String[] strArr = editStr.split("@");
                    for (String segment : strArr) {
                        // For example, with callList holding "Tom " and the previous text "hi @Tom
                        // ", deleting to "hi @Tom" gives the segments "hi " and "Tom ". That match
                        // cuts editStr to "hi @", leaving the "@" in place.
                        if (callList.contains(segment)) {
                            callList.remove(segment);
                            int idx = editStr.lastIndexOf(segment);
                            editStr = editStr.substring(0, idx) + editStr.substring(idx + segment.length());
                            // setText re-enters this method, and that nested call stores the new
                            // text in editStr before this one returns.
                            editText.setText(editStr);
                            return;
                        }
                    }
                }
            }
        }
        // Snapshot used as the previous text on the next edit, and also the string that callSend
        // sends.
        editStr = editText.getText().toString();

    }

    private String editStr = "";
    /**
     * Mention strings added by setCallText; when the list is not empty, the send button switches
     * to the mention path.
     */
    private List<String> callList = new ArrayList<>();

    private void setSendBtn() {
        if (isSendVisible) {
            btnAdd.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) getContext();
        switch (v.getId()) {
            case R.id.btn_add:
                // Each of the add and emoticon buttons toggles its own panel: a second tap returns
                // to NONE.
                updateView(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
                break;
            case R.id.btnEmoticon:
                updateView(inputMode == InputMode.EMOTICON ? InputMode.NONE : InputMode.EMOTICON);
                break;
            case R.id.btn_keyboard:
                updateView(InputMode.TEXT);
                break;
            case R.id.btn_voice:
                // When the microphone permission is missing, a request is issued and the mode
                // stays unchanged, so the user has to tap again after granting it.
                if (null != activity && requestAudio(activity)) {
                    updateView(InputMode.VOICE);
                }
                break;
            case R.id.btn_send:
                String content = editText.getText().toString().trim();
                // Whitespace-only input is rejected with a toast, and the leftover spaces are
                // cleared.
                if (content.isEmpty()) {
                    ZZToast.showInfo("发送内容不能为空");
                    editText.setText("");
                    return;
                }
                // Without mentions, ChatView reads the text itself; with mentions, the untrimmed
                // editStr is passed and both the list and the field are cleared here.
                if (callList.size() == 0) {
                    chatView.sendText();
                } else {
                    chatView.callSend(editStr);
                    callList.clear();
                    editText.setText("");
                }
                break;
            case R.id.select_to_transmit:
                chatView.showTransmitType();
                break;
            case R.id.cancel_transmit:
                // Cancelling the forward selection is broadcast over EventBus with a string tag
                // rather than sent to ChatView.
                EventBus.getDefault().post(new MessageCancelEvent("transmit_some_message_cancel"));
                break;
        }
    }


    /**
     * VIDEO has no branch in updateView or leavingCurrentState, so switching to it only hides the
     * previous mode.
     */
    public enum InputMode {
        /**
         * 文本输入
         */
        TEXT,
        /**
         * 语音输入
         */
        VOICE,
        /**
         * 表情输入
         */
        EMOTICON,
        /**
         * 更多
         */
        MORE,
        VIDEO,
        /**
         * 选择转发
         */
        SELECT,
        /**
         * 空
         */
        NONE
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
        // Moves the cursor to the end for non-empty text.
        if (!TextUtils.isEmpty(text)) {
            editText.setSelection(text.length());
        }
    }

    /**
     * Appends the mention and records it. The resulting setText runs afterTextChanged, which sets
     * editStr to the new content.
     */
    public void setCallText(String text) {
        String content = editText.getText().toString() + text;
        callList.add(text);
        editText.setText(content);
        editText.setSelection(content.length());
    }


    /**
     * Goes through updateView, so asking for the current mode does nothing.
     */
    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

    public InputMode getInputMode() {
        return inputMode;
    }

    public InputMode getLastInputMode() {
        return lastInputMode;
    }

    /**
     * Forwards each more-panel entry to ChatView. IMAGE, CAMERA, VOICE_CALL and VIDEO_CALL first
     * check permissions, and when a permission is missing the tap only triggers the request.
     */
    @Override
    public void onClick(ChatMoreEntity.Type type) {
        Activity activity = (Activity) getContext();
        switch (type) {
            case IMAGE:
                if (null != activity && requestStorage(activity)) {
                    chatView.sendImage();
                }
                break;
            case CAMERA:
                if (null != activity && requestCamera(activity)) {
                    chatView.sendPhoto();
                }
                break;
            case COLLECT:
                if (null != activity) {
                    chatView.sendCollection();
                }
                break;
            case TRANSFER_MONEY:
                if (null != activity) {
                    chatView.sendZhuanZhang();
                }
                break;
            case VOICE_CALL:
                if (null != activity && requestAudio(activity)) {
                    chatView.sendChatVoice();
                }
                break;
            case CHAT_AT_ANYONE:
                if (null != activity) {
                    chatView.sendChatAnyOne();
                }
                break;
            case PERSON_CARD:
                if (null != activity) {
                    chatView.sendPerson();
                }
                break;
            case LOCATION:
                if (null != activity) {
                    chatView.sendLocation();
                }
                break;
            case VIDEO_CALL:
                if (null != activity && requestVideo(activity)) {
                    chatView.sendChatVideo();
                }
                break;
            case FILE:
                if (null != activity) {
                    chatView.sendFile();
                }
                break;
            case ALARM:
                if (null != activity) {
                    chatView.watchAlarm();
                }
                break;
            case GIFT:
                if (null != activity) {
                    chatView.sendMoneyGift();
                }
                break;
        }
    }


    /**
     * Requests every missing permission in a single dialog and returns false; it returns true once
     * both camera and microphone are granted.
     */
    private boolean requestVideo(Activity activity) {
        if (afterM()) {
            List<String> permissions = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                activity.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }

            if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    private boolean requestCamera(Activity activity) {
        if (afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    private boolean requestAudio(Activity activity) {
        if (afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    private boolean requestStorage(Activity activity) {
        if (afterM()) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    /**
     * Runtime permissions apply from API 23; on lower versions they are granted at install, so
     * every request method returns true.
     */
    private boolean afterM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Group chats get the group entry list; like the other setters, this takes effect only before
     * MORE first opens.
     */
    public void setGroupChat() {
        pagerAdapter = new ChatMorePagerAdapter(ChatMoreEntity.getGroupList(), this);
    }

    public void setKFChat() {
        pagerAdapter = new ChatMorePagerAdapter(ChatMoreEntity.getKFList(), this);
    }
}
