/*
 * Shows the name and icon of a local file taken from the fragment arguments. A tap anywhere on the
 * root view asks FileOpenActivity to open that file in another app.
 */
package cn.solvitia.file.ui.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.solvitia.commons.injection.ActivityContext;
import cn.solvitia.commons.widget.IconFontTextView;
import cn.solvitia.file.R;
import cn.solvitia.file.injection.component.FileActivityComponent;
import cn.solvitia.file.ui.base.FileBaseFragment;

import java.io.File;

import javax.inject.Inject;

/**
 * A file this screen cannot show (documents, images, ...): a tap hands it to another app.
 */
public class FileOpenUnVailableFragment extends FileBaseFragment {

    @ActivityContext @Inject Context context;
    @BindView(R.id.iftv_file_icon) IconFontTextView iftvFileIcon;
    @BindView(R.id.tv_file_name) TextView tvFileName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FileActivityComponent component = activityComponent();
        if (component != null) component.inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_open_unvailable_file;
    }

    @Override
    public void initView() {
        // The same File object supplies the label, the name and the click handler below.
        File file = FileOpenActivity.fileArg(this);
        iftvFileIcon.setText(FileOpenActivity.label(file.getName()));
        tvFileName.setText(file.getName());
        // rootView comes from the base fragment, so the whole screen acts as the button.
        rootView.setOnClickListener(v -> FileOpenActivity.viewWithOtherApp(v.getContext(), file, null));
    }
}
