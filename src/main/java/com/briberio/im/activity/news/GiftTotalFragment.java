/*
 * Fragment with no view of its own: onCreateView defers to the Fragment default, which builds a
 * view only from a layout id passed to a constructor, and none is passed here.
 */
package com.briberio.im.activity.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class GiftTotalFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
