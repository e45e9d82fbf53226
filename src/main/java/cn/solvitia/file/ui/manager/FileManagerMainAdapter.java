/*
 * Shows a list of FileManagerMainMultipleItem entries in a RecyclerView adapter. The constructor
 * registers the item_manager_main_file layout for view type ITEM, and convert writes each entry's
 * title into tv_title.
 */
package cn.solvitia.file.ui.manager;

import cn.solvitia.file.R;
import cn.solvitia.file.internal.domain.FileManagerMainMultipleItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FileManagerMainAdapter extends BaseMultiItemQuickAdapter<FileManagerMainMultipleItem, BaseViewHolder> {

    public static final int ITEM = 0;

    public FileManagerMainAdapter(List<FileManagerMainMultipleItem> data) {
        super(data);
        addItemType(ITEM, R.layout.item_manager_main_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileManagerMainMultipleItem item) {
        // Only the ITEM type is registered, so a holder of any other view type gets no text set
        // here.
        switch (helper.getItemViewType()) {
            case FileManagerMainAdapter.ITEM:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
        }
    }
}
