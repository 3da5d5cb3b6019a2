/*
 * Clickable text span that forwards taps to an optional listener and draws its text in a fixed,
 * fully opaque color.
 */
package com.taldatec.mars24.ui.news.flash;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ColorClickSpan extends ClickableSpan implements View.OnClickListener {

    private final View.OnClickListener clickListener;

    public ColorClickSpan(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * This one method serves both ClickableSpan and View.OnClickListener; a null listener makes
     * taps do nothing.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) { // override updateDrawState
        // super applies the default link styling first, so the overrides below must follow it.
        super.updateDrawState(ds);
        ds.setARGB(255,20,130,240);
        ds.setUnderlineText(false); // set to false to remove underline
    }
}
