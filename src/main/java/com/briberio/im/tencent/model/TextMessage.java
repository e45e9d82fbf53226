/*
 * Wraps a Tencent IM message made of text and face (emoticon) elements, and converts it between
 * chat-input text, on-screen bubbles, summaries and a collect request. The static getString
 * renders elements into a SpannableStringBuilder where each face becomes its index digits covered
 * by an ImageSpan of emoticon/{index}.gif; the Editable constructor reverses that by parsing the
 * digits under each ImageSpan back into a face index. showMessage renders with getString, colours
 * the first URL it finds and wires click and long-press handlers. getSummary flattens elements to
 * plain text, and collect posts the rendered text as multipart form fields.
 */
package com.briberio.im.tencent.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMFaceElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;
import com.briberio.im.R;
import com.briberio.im.activity.news.entity.CollectMsgBean;
import com.briberio.im.basic.LogUtils;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.adapters.ChatAdapter;
import com.briberio.im.utils.Patterns;
import com.briberio.im.utils.ZZToast;
import com.briberio.im.view.PopChatDetail;
import com.briberio.im.view.WebDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

import okhttp3.MultipartBody;

public class TextMessage extends Message {

    /**
     * Wraps an already received or loaded message without copying its elements.
     */
    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Builds a message holding exactly one text element.
     */
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    /**
     * Copies the draft's elements into a fresh message, keeping their order.
     */
    public TextMessage(TIMMessageDraft draft) {
        this.message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /**
     * Orders spans by start offset so the Editable constructor can walk the text left to right;
     * the subtracting comparator cannot overflow because both offsets lie between zero and the
     * text length.
     */
    private List<ImageSpan> sortByIndex(Editable result, ImageSpan[] imageSpans) {

        List<ImageSpan> list = new ArrayList<>(Arrays.asList(imageSpans));
        Collections.sort(list,
                (left, right) -> result.getSpanStart(left) - result.getSpanStart(right));
        return list;
    }

    //解析EditText中的内容给message
    public TextMessage (Editable result) {
        // Splits the input at each ImageSpan: runs of plain text become text elements and each
        // span becomes a face element. For example, "hi" + a span over "12" + "!" yields Text
        // "hi", Face 12, Text "!".
        message = new TIMMessage();

        int start = 0;
        ImageSpan[] imageSpans = result.getSpans(0, result.length(), ImageSpan.class);
        List<ImageSpan> sortedSpans = sortByIndex(result, imageSpans);
        for (ImageSpan span : sortedSpans) {
            int spanStart = result.getSpanStart(span);
            int spanEnd = result.getSpanEnd(span);
            // Only a non-empty gap produces a text element, so adjacent faces add no empty text
            // between them.
            if (start < spanStart) {
                TIMTextElem textElem = new TIMTextElem();
                textElem.setText(result.subSequence(start, spanStart).toString());
                message.addElement(textElem);
            }
            TIMFaceElem elem = new TIMFaceElem();
            // The covered text must be decimal digits, as getString writes them; anything else
            // makes parseInt throw NumberFormatException.
            elem.setIndex(Integer.parseInt(result.subSequence(spanStart, spanEnd).toString()));
            message.addElement(elem);
            start = spanEnd;
        }
        // Text after the last span, or the whole input when there are no spans, becomes the final
        // text element.
        if (start < result.length()) {
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(result.subSequence(start, result.length()).toString());
            message.addElement(textElem);
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder holder, FragmentActivity context, boolean forward) {
        clearView(holder);

        //revoke element found, display a revoke tip
        if (checkRevoke(holder)) {
            return;
        }

        List<TIMElem> timElems = new ArrayList<>();
        boolean hasText = false;
        for (int i = 0; i < message.getElementCount(); i++){
            timElems.add(message.getElement(i));
            if (message.getElement(i).getType() == TIMElemType.Text) {
                hasText = true;
            }
        }
        SpannableStringBuilder builder = getString(timElems, context);
        // A message made only of faces gets a leading space, which shifts every span right by one
        // and is also part of the text searched for a URL below.
        if (!hasText) {
            builder.insert(0, " ");
        }
        // 匹配 URL 的正则表达式模式
        String url = "";
        try {
            // Only the first match is kept; if matching throws, url stays empty, so there is no
            // highlight and clicks do nothing.
            Matcher matcher = Patterns.WEB_URL.matcher(builder.toString());
            if (matcher.find()) {
                url = matcher.group(0); // 获取匹配到的 URL
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        View layout;
        if (isSelf()) {
            layout = LayoutInflater.from(context).inflate(R.layout.chat_text_right, null);
        } else {
            layout = LayoutInflater.from(context).inflate(R.layout.chat_text_left, null);
        }
        // 消息内容
        if (builder != null && builder.length()>0) {
            String s = builder.toString();
            TextView textView =  layout.findViewById(R.id.content);

            if (!TextUtils.isEmpty(url) && s.contains(url)) {
                // indexOf finds the first occurrence of the matched text. The SpannableString
                // copies the builder's spans, so the emoticon images survive alongside the colour
                // span.
                int startIndex = s.indexOf(url);
                // 创建 SpannableString 并设置 URL 颜色
                SpannableString spannableString = new SpannableString(builder);
                int urlColor = Color.parseColor("#081564");
                spannableString.setSpan(new ForegroundColorSpan(urlColor), startIndex, startIndex + url.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }else {
                textView.setText(builder);
            }
        }

        // In forward mode both listeners are removed, so the bubble does not react to taps.
        if (forward) {
            layout.setOnClickListener(null);
            layout.setOnLongClickListener(null);
        } else {
            // A separate local is needed because url is reassigned above and lambdas may only
            // capture effectively final variables.
            String clickUrl = url;
            layout.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(clickUrl)) {
                    WebDialog webDialog = new WebDialog(context);
                    webDialog.setUrl(clickUrl);
                    webDialog.show();
                }

            });
            // The long-press popup receives the whole displayed text.
            String displayedText = builder.toString();
            // Faces appear in this string as their index digits, and a faces-only message includes
            // the leading space.
            layout.setOnLongClickListener(v -> {
                showPopDetail(v, context, PopChatDetail.MessageType.TEXT, displayedText);
                return true;
            });

        }

        ViewGroup bubble = getBubbleView(holder);
        bubble.addView(layout);

        showStatus(holder);//显示消息状态
    }

    @Override
    public String getSummary() {
        // A revoked message returns its revoke text before any elements are read.
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        StringBuilder summary = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            switch (message.getElement(i).getType()) {
                case Text:
                    TIMTextElem timTextElem = (TIMTextElem) message.getElement(i);
                    // This exact text is shown as a fixed friend-request notice here and in
                    // getString.
                    if ("TIM_SNS_SYSTEM_ADD_FRIEND_REQ".equals(timTextElem.getText())) {
                        summary.append("你有一条新的好友请求消息");
                    } else {
                        summary.append(timTextElem.getText());
                    }
                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) message.getElement(i);
                    // Unlike getString, a face contributes its data bytes decoded as UTF-8 rather
                    // than its index, and a face without data adds nothing.
                    if (faceElem.getData() != null) {
                        summary.append(new String(faceElem.getData(), Charset.forName("UTF-8")));
                    }
                    break;
            }
        }
        return summary.toString();
    }

    @Override
    public void collect(Activity activity) {
        // Builds content with getString, so faces are sent as their index digits.
        List<TIMElem> timElems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++){
            timElems.add(message.getElement(i));
        }
       SpannableStringBuilder content = getString(timElems, activity);

        String msgId = message.getMsgId();
        String sender = message.getSender();
        LogUtils.e("grouId",sender);
        // The sender ID is the part after the last underscore; "a_b_42" gives "42", and a sender
        // with no underscore is used whole.
        String[] split = sender.split("_");
        String senderId = split[split.length - 1];
        // linkId is the current user's ID for one's own messages and the parsed sender ID
        // otherwise.
        String linkId = isSelf()? UserManager.getInstance().getUserId() : senderId;
        //构建表单parts
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("msgId", msgId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("type", "0"));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", content.toString()));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("linkId", linkId));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("opType", "0"));

        HttpMethods.getInstance().collectMsg(parts, new HttpObserver<CollectMsgBean>() {
            @Override
            public void onNext(CollectMsgBean collectMsgBean) {
                // The toast is shown only when the request delivers a result through onNext.
                ZZToast.showOk("收藏成功");
            }
        });
    }

    @Override
    public void save(Context context) {

    }

    private static int getNumLength(int number) {
        return String.valueOf(number).length();
    }

    /**
     * Text elements are appended as-is, apart from the friend-request notice, and elements of any
     * other type are skipped. Each face is appended as its index digits with an ImageSpan laid
     * over them.
     */
    public static SpannableStringBuilder getString(List<TIMElem> timElems, Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < timElems.size(); i++) {
            switch (timElems.get(i).getType()) {
                case Text:
                    TIMTextElem timTextElem = (TIMTextElem) timElems.get(i);
                    if ("TIM_SNS_SYSTEM_ADD_FRIEND_REQ".equals(timTextElem.getText())) {
                        sb.append("你有一条新的好友请求消息");
                    } else {
                        sb.append(timTextElem.getText());
                    }

                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) timElems.get(i);
                    // The offset is taken before appending, so the span covers exactly the digits
                    // added for this face.
                    int start = sb.length();
                    {
                        //加载assets文件  emoticon目录下的
                        try {
                            //打开emoticon/{index}.gif
                            InputStream inputStream = context.getAssets().open(String.format("emoticon/%d.gif", faceElem.getIndex()));

                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            Matrix matrix = new Matrix();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Scales both axes by two, so a 24×24 emoticon is drawn at 48×48.
                            matrix.postScale(2.0f,2.0f);
                            bitmap = Bitmap.createBitmap(bitmap,   0, 0, width, height, matrix, true);
                            
                            ImageSpan span = new ImageSpan(context,bitmap, ImageSpan.ALIGN_BASELINE);
                            // These digits are what the Editable constructor parses back into a
                            // face index.
                            sb.append(String.valueOf(faceElem.getIndex()));
                            sb.setSpan(span,start, start+getNumLength(faceElem.getIndex()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    break;
            }
        }
        return sb;
    }
}
