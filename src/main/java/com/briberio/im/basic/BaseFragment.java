/*
 * Base fragment that wraps a subclass layout, chosen by a resource id, in a shared frame with a
 * refresh view. It calls an optional setup hook before handing the frame back as the fragment's
 * view. Once the activity exists, it hides the refresh view and wires it to show loading and then
 * call the refresh hook.
 */
package com.briberio.im.basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.briberio.im.databinding.FragmentBaseBinding;

public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    private FragmentBaseBinding mBaseBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBaseBinding = FragmentBaseBinding.inflate(inflater);
        // Inflates with the host activity's inflater, so the fragment must be attached when its
        // view is created.
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), initCreateView(), null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        mBaseBinding.container.addView(bindingView.getRoot());
        // Runs before the view is returned, so the subclass bindings already exist but the view is
        // not yet attached.
        initBase();
        return mBaseBinding.getRoot();
    }

    protected void initBase() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The refresh view starts hidden; subclasses must make it visible to offer a retry.
        mBaseBinding.refresh.setVisibility(View.GONE);
        mBaseBinding.refresh.setOnClickListener(v -> {
            showLoading();
            onErrorRefresh();
        });
    }

    /**
     * 请求失败错误提示，点击刷新, 重写此方法, 则此页面会有刷新会调
     */
    protected void onErrorRefresh() {
    }

    public abstract int initCreateView();

    protected void showLoading() {
        LoadingDialogUtil.show(getActivity());
    }
}
