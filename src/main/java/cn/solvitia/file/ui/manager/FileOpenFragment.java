/*
 * Supplies the fragment_file_open_file layout id through getLayoutResource. It passes view
 * creation unchanged to FileBaseFragment and does no view setup of its own in initView.
 */
package cn.solvitia.file.ui.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.solvitia.file.R;
import cn.solvitia.file.ui.base.FileBaseFragment;

public class FileOpenFragment extends FileBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_file_open_file;
    }

    @Override
    public void initView() {

    }

}
