/*
 * Shows one network image in a pager page and closes the hosting activity when that image is
 * tapped. The url goes in through the fragment arguments and is read back in onCreateView, so the
 * page is rebuilt with the same image when Android recreates the fragment.
 */
package com.briberio.im.activity.hack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.utils.NetImageUtil;

/**
 * One zoomable image of HackySeeBigimgActivity's pager; a tap closes the viewer.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Stores the url in the arguments Bundle instead of a field, because Android restores
     * arguments when it recreates a fragment but not ordinary fields.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        ImageView image = view.findViewById(R.id.image);
        // With no arguments the url is null and that null is passed on to NetImageUtil.loadImage.
        String url = getArguments() == null ? null : getArguments().getString("url");
        NetImageUtil.loadImage(image, url);
        image.setOnClickListener(v -> {
            // getActivity returns null once the fragment is detached, so a late tap then does
            // nothing.
            if (getActivity() != null) getActivity().finish();
        });
        return view;
    }
}
