// Stand-in for PictureSelector's JCameraViewTest camera view (no served version has it). Plain
// (no camera here): an empty FrameLayout.
package com.luck.picture.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraViewTest extends FrameLayout {
    public JCameraViewTest(Context context) {
        super(context);
    }

    public JCameraViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
