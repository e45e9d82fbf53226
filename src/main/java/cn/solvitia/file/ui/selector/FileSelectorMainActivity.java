/*
 * Runs a file picker with two tabs, recent and local, whose ViewPager and RadioGroup keep each
 * other in step. The selection itself lives in the base activity: selectMode is turned on, the
 * base calls canSelect before adding a file, and it calls onSelectionChanged after a change.
 * canSelect enforces FileComponent's size and count limits. onSelectionChanged updates the total
 * size, the send counter and the enabled state of the buttons. Preview opens the first selected
 * file, and send posts a copy of the selection and closes the screen.
 */
package cn.solvitia.file.ui.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.util.RxBusWithTag;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.api.FileComponent;
import cn.solvitia.file.internal.domain.FileInfo;
import cn.solvitia.file.ui.base.FileBaseActivity;
import cn.solvitia.file.ui.base.FileTabPagerAdapter;
import cn.solvitia.file.ui.fileFragment.FileLocalMainFragment;
import cn.solvitia.file.ui.fileFragment.FileRecentMainFragment;
import cn.solvitia.file.ui.manager.FileOpenActivity;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

/**
 * Picks files (recent or by type, within FileComponent's max number and size); "send" posts them
 * as a List of FileInfo on RxBusWithTag "selectFileCompleted" and closes.
 */
public class FileSelectorMainActivity extends FileBaseActivity {

    @ActivityContext @Inject Context context;
    @BindView(R.id.file_selector_main_viewpager) ViewPager fileSelectorMainViewpager;
    @BindView(R.id.main_top_rg) RadioGroup mainTopRg;
    @BindView(R.id.top_rg_recent) RadioButton topRbRecent;
    @BindView(R.id.top_rg_local) RadioButton topRbLocal;
    @BindView(R.id.iftv_top_right) IconFontTextView iftvCancel;
    @BindView(R.id.tv_preview) TextView tvPreview;
    @BindView(R.id.tv_all_size) TextView tvSelectorSize;
    @BindView(R.id.tv_send) TextView tvSend;
    private FileComponent config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentAndBind(R.layout.activity_file_selector_main_file);
        // Injection must come before the config is built, because the builder reads the injected
        // context.
        getActivityComponent().inject(this);
        // Flag read by the base activity to work in selection mode.
        selectMode = true;
        // config supplies the maximum size and count used by canSelect and by the send label.
        config = FileComponent.builder(context);
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new FileRecentMainFragment(), new FileLocalMainFragment()));
        for (int i = 0; i < fragments.size(); i++) {
            // Each fresh fragment is passed through FileTabPagerAdapter.restored and replaced by
            // what it returns. The page listener below then casts the same instances the adapter
            // shows.
            fragments.set(i, FileTabPagerAdapter.restored(getSupportFragmentManager(), fragments.get(i)));
        }
        fileSelectorMainViewpager.setAdapter(new FileTabPagerAdapter(getSupportFragmentManager(),
                Arrays.asList("最近文件", "本地文件"), fragments));
        mainTopRg.setOnCheckedChangeListener((group, checkedId) ->
                fileSelectorMainViewpager.setCurrentItem(checkedId == R.id.top_rg_recent ? 0 : 1));
        fileSelectorMainViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? topRbRecent : topRbLocal).setChecked(true);
                Fragment page = fragments.get(position);
                // The newly selected page is refreshed, so each page redraws with the current
                // selection state.
                if (page instanceof FileRecentMainFragment) ((FileRecentMainFragment) page).notifyToRefreshUi();
                else ((FileLocalMainFragment) page).refreshFragmentWithOperType(null, 0);
            }
        });
        // Checking the recent button at start goes through the listener and shows page 0.
        topRbRecent.setChecked(true);
        iftvCancel.setVisibility(View.VISIBLE);
        iftvCancel.setOnClickListener(v -> finish());
        tvPreview.setOnClickListener(v -> {
            // Preview opens only the first selected file.
            if (!selectedFiles.isEmpty()) FileOpenActivity.start(this, selectedFiles.get(0).fileLocalPath, null);
        });
        tvSend.setOnClickListener(v -> {
            if (selectedFiles.isEmpty()) return;
            // A copy is posted, so later changes to selectedFiles do not reach subscribers of
            // "selectFileCompleted".
            RxBusWithTag.getInstance().post("selectFileCompleted", new ArrayList<>(selectedFiles));
            finish();
        });
        // Called once at start so the labels show "0/max" and both buttons begin disabled.
        onSelectionChanged();
    }

    @Override
    protected boolean canSelect(FileInfo file) {
        // The size check runs first. For example, with a 10 MB limit a 12 MB file is refused,
        // however many files are selected.
        if (file.fileSize > config.getMaxSizeBytes()) {
            Toast.makeText(this, "文件不能超过" + Formatter.formatFileSize(this, config.getMaxSizeBytes()), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (selectedFiles.size() >= config.getMaxNum()) {
            // When the limit is reached with a maximum above 1, the file is refused. For example,
            // with a maximum of 3 and 3 selected, a fourth is rejected.
            if (config.getMaxNum() > 1) {
                Toast.makeText(this, "最多只能选择" + config.getMaxNum() + "个文件", Toast.LENGTH_SHORT).show();
                return false;
            }
            // With a maximum of 1, the old selection is cleared so the new file replaces it.
            selectedFiles.clear();
        }
        return true;
    }

    @Override
    protected void onSelectionChanged() {
        long total = 0;
        // Sums raw byte sizes. For example, 1,500,000 and 500,000 bytes give 2,000,000 bytes,
        // which is then formatted for display.
        for (FileInfo f : selectedFiles) total += f.fileSize;
        tvSelectorSize.setText("已选" + Formatter.formatFileSize(this, total));
        // Shows the count against the maximum, for example "发送(2/9)".
        tvSend.setText("发送(" + selectedFiles.size() + "/" + config.getMaxNum() + ")");
        // Send and preview are enabled only while at least one file is selected.
        tvSend.setEnabled(!selectedFiles.isEmpty());
        tvPreview.setEnabled(!selectedFiles.isEmpty());
    }
}
