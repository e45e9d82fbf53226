/*
 * Bottom dialog that lists payout channels fetched from the server and passes the tapped one to a
 * listener. onCreate builds the list and starts the first fetch, and onStart fetches again only
 * when needRefresh is true. Each fetch appends local placeholder rows with negative types: a
 * bind-account row (type -3) when the server sent no type 1 channel, and always an add-bank-card
 * row (type -1). Tapping any row notifies the listener and closes the dialog, but only rows with a
 * non-negative type become the chosen position.
 */
package com.briberio.im.activity.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.briberio.im.R;
import com.briberio.im.activity.mine.adapter.ChooseDialogAdapter;
import com.briberio.im.activity.mine.entity.ChannelEntity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.utils.Utils;
import com.briberio.im.view.BottomDialog;
import com.briberio.im.widget.CommItemDecoration;
import com.briberio.im.widget.adapter.OnItemClickListener;
import com.briberio.im.widget.adapter.ZZAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChooseChannelDialog extends BottomDialog {

    private RecyclerView channelRecyclerView;
    /**
     * Optional; when null a tap still closes the dialog.
     */
    private OnChooseListener chooseListener;

    private ChooseDialogAdapter adapter;

    /**
     * When true, the channel list is reloaded each time the dialog starts.
     */
    private boolean needRefresh;

    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public ChooseChannelDialog(@NonNull Context context) {
        super(context, R.style.Translucent_NoTitle_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(View.inflate(getContext(), R.layout.dialog_choose_channel, null));
        // The lookups below search the layout set just above.
        channelRecyclerView = findViewById(R.id.choose_recyclerView);

        findViewById(R.id.choose_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new ChooseDialogAdapter();
        adapter.setMOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ZZAdapter adapter, View view, int position) {
                // Qualified with the outer class because the callback's own adapter parameter
                // shadows the field.
                ChannelEntity bean = ChooseChannelDialog.this.adapter.getItem(position);
                // only real channels (type >= 0) can be marked as chosen
                if (bean.getType() >= 0) {
                    ChooseChannelDialog.this.adapter.setChoosePosition(position);
                }

                // Placeholder rows reach the listener too, so it has to check the type to tell a
                // real channel from a bind or add-card row.
                if (null != chooseListener) {
                    chooseListener.onChoose(bean);
                }
                dismiss();

            }

            @Override
            public void onItemLongClick(ZZAdapter<?> adapter, View view, int position) {
            }
        });
        channelRecyclerView.setAdapter(adapter);
        channelRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Half-dp divider lines in the line color, with 20 dp passed as both setPadding arguments.
        CommItemDecoration verDecoration = CommItemDecoration.createVertical(
                getContext(),
                getContext().getResources().getColor(R.color.color_line),
                SizeUtils.dp2px(0.5f));
        int padding = SizeUtils.dp2px(20);
        verDecoration.setPadding(padding, padding);
        channelRecyclerView.addItemDecoration(verDecoration);

        // First load; later loads happen in onStart only if needRefresh is set.
        getChannelData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (needRefresh) getChannelData();
    }

    private void getChannelData() {
        // The loading dialog shown here is cancelled in onNext once the list is built.
        LoadingDialogUtil.show(getContext());
        HttpMethods.getInstance().getChannelList(new Observer<List<ChannelEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ChannelEntity> channelList) {
                // Records whether a type 1 and a type 0 channel exist; after the first type 1
                // match the continue skips the bank check for that entry.
                boolean hasWX = false;
                boolean hasBank = false;
                for (ChannelEntity bean : channelList) {
                    if (!hasWX && bean.getType() == 1) {
                        hasWX = true;
                        continue;
                    }
                    if (!hasBank && bean.getType() == 0)
                        hasBank = true;
                }

                // A server list holding only a type 0 channel ends up as [type 0, bind row -3,
                // add-card row -1].
                if (!hasWX) {
                    ChannelEntity channelEntity = new ChannelEntity();
                    channelEntity.setText("绑定微信账号");
                    channelEntity.setLogo(R.mipmap.icon_wx);
                    channelEntity.setType(-3);
                    channelList.add(channelEntity);
                }

                // Added on every load, so it is always the last row.
                ChannelEntity channelEntity = new ChannelEntity();
                channelEntity.setText("添加银行卡账号");
                channelEntity.setType(-1);
                channelEntity.setLogo(R.mipmap.icon_add_bank_card);
                channelList.add(channelEntity);
                LoadingDialogUtil.cancel();
                // Replaces the adapter's rows with the server list plus the appended placeholders.
                adapter.setList(channelList);
            }

            @Override
            public void onError(Throwable e) {
                // The error is shown to the user.
                Utils.showErrorMessage(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives the tapped entry, placeholders included.
     */
    public interface OnChooseListener {
        void onChoose(ChannelEntity bean);
    }
}
