/*
 * Clickable span base that draws linked text in the paint's link color without an underline;
 * subclasses supply onClick.
 */
package com.briberio.im.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class NoUnderLineClickSpan extends ClickableSpan{
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
