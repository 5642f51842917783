/*
 * A normal-weight StyleSpan that, after the base styling, switches underlining off on the paint
 * used to draw the text it covers.
 */
package com.vallelia.loader.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * Class responsible for disabling the text showing underline
 */
class NoUnderlineStyleSpan extends StyleSpan {

    protected NoUnderlineStyleSpan() {
        super(Typeface.NORMAL);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        try {
            ds.setUnderlineText(false);
        } catch (Exception ignored) {
        }
    }

}
