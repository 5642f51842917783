/*
 * A normal-weight StyleSpan that, after the base styling, turns on strike-through for the text it
 * covers so it is drawn struck out.
 */
package com.vallelia.loader.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.StyleSpan;

/**
 * Class responsible for highlighting the text with strikethrough
 */
class StrikethroughStyleSpan extends StyleSpan {

    protected StrikethroughStyleSpan() {
        super(Typeface.NORMAL);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setStrikeThruText(true);
    }

}
