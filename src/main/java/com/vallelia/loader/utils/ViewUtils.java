package com.vallelia.loader.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.callback.LinkListener;

/**
 * Utility class responsible for general view operations
 */
public class ViewUtils {

    // Cache to avoid recalculation of converted pixels.
    public static HashMap<Float, Integer> dpToPxCache = new HashMap<>();
    public static String lastText;
    public static final String TAG = "ViewUtils";
    // Screen density (dpi) sent in the HTTP-SCREEN-SIZE header; set on the first request.
    public static String screenDensity;

    /**
     * Highlights the specific text within specified textview
     *
     * @param context       Application context.
     * @param textView      TextView reference.
     * @param textToHighLight A specific text to be highlighted style the text in the TextView.
     * @param colorResource Resource color.
     */
    public static void highlightText(Context context, final TextView textView, String textToHighLight, int colorResource) {
        // Bold, not underlined, sized to 18dp and not clickable.
        applyHighlight(context, textView, textToHighLight, colorResource, true, false, true, null);
    }

    /**
     * Applying text highlight.
     *
     * @param context          Activity context.
     * @param textView         view to highlight the text.
     * @param textToHighlight  A specific text to be highlighted style the text in the TextView.
     * @param resource       Resource color.
     * @param isBold           Whether text to be highlighted in bold.
     * @param isUnderline      Whether text to be highlighted should be in underline.
     * @param enlargeText      Whether the highlighted text is sized to 18dp.
     * @param listener         Click listener; when set, the highlighted text is clickable.
     */
    public static void applyHighlight(final Context context, final TextView textView, String textToHighlight, final int resource,
                                      final boolean isBold, final boolean isUnderline, final boolean enlargeText, final LinkListener listener) {
        if (textView == null) {
            return;
        }
        try {
            // The builder starts from the current text, so spans already on it are kept, and the
            // styled copy replaces the text at the end.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textView.getText());

            if (!TextUtils.isEmpty(textToHighlight)) {
                // Only the first occurrence is styled. If the text is absent, indexOf gives -1,
                // setSpan rejects the range, and the outer catch leaves the TextView unchanged.
                int startIndexOfLink = textView.getText().toString().indexOf(textToHighlight);
                int stopIndex = startIndexOfLink + textToHighlight.length();
                if (listener != null) {
                    spannableBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (listener != null) {
                                    listener.onClick(view);
                                }
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            try {
                                ds.setUnderlineText(isUnderline);
                                ds.setColor(context.getResources().getColor(resource));
                            } catch (Exception ignored) {
                            }
                        }
                    }, startIndexOfLink, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A ClickableSpan gets taps only with LinkMovementMethod set. The transparent
                    // highlight hides the colour flash on press.
                    textView.setLinksClickable(false);
                    textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                StyleSpan spanStyle = new StyleSpan(isBold ? Typeface.BOLD : Typeface.NORMAL) {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        try {
                            ds.setUnderlineText(isUnderline);
                            // A resource of 0 or less keeps the paint colour. The clickable span
                            // above has no such check and relies on its catch.
                            if (resource > 0) {
                                ds.setColor(context.getResources().getColor(resource));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                };
                if (enlargeText) {
                    // Both spans are INCLUSIVE_INCLUSIVE, so text inserted at either end of the
                    // range takes the same size and style.
                    spannableBuilder.setSpan(new AbsoluteSizeSpan(dpToPx(18, context)), startIndexOfLink, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                spannableBuilder.setSpan(spanStyle, startIndexOfLink, stopIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                textView.setText(spannableBuilder);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts dp to pixels. Note that this method contains a cache to avoid recalculation.
     *
     * @param dp      Value to convert to dp
     * @param context Application context
     * @return Number of pixels
     */
    public static int dpToPx(float dp, Context context) {
        // Non-positive input returns 0 before the context is touched.
        if (dp <= 0) {
            return 0;
        }
        // The key is dp alone, not density, so the first computed value is returned for every
        // later context. The map is shared and unsynchronised.
        if (!dpToPxCache.containsKey(dp)) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Truncates. At 480 dpi the factor is 3, so 18dp gives 54px. At 240 dpi the factor is
            // 1.5, so 1.3dp gives 1.95 and returns 1.
            int px = (int) (dp * (displayMetrics.densityDpi / 160f));
            dpToPxCache.put(dp, px);
        }
        return dpToPxCache.get(dp);
    }

    /**
     * Method to get number of days between two dates variable
     *
     * @param past Past date.
     * @param now  Present date.
     * @return No of days between.
     */
    public static long daysBetween(Date past, Date now) {
        long diff = 0;
        try {
            // Whole days, truncated toward zero: 47 hours gives 1. The result is negative when now
            // is before past, and 0 when either date is null.
            diff = TimeUnit.DAYS.convert(now.getTime() - past.getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception ignored) {
        }
        return diff;
    }

    /**
     * Converts date format from one to another
     *
     * @param inputFormat  Input date format (e.g. dd-MM-yyyy)
     * @param outputFormat Output date format (e.g. yyyy-MM-dd)
     * @param dateString   Date as string
     * @return Return date string in output format.
     */
    public static String convertDateFormat(String inputFormat, String outputFormat, String dateString) {
        // Both ends use the same zone, so the wall-clock time is kept while only the pattern
        // changes. Unparseable input is returned unchanged.
        try {
            SimpleDateFormat inputDateFormatter = getDateFormat(inputFormat);
            Date inputDate = inputDateFormatter.parse(dateString);
            SimpleDateFormat outputDateFormat = getDateFormat(outputFormat);
            return outputDateFormat.format(inputDate);
        } catch (ParseException e) {
            return dateString;
        }
    }

    /**
     * A new formatter on each call, since SimpleDateFormat holds mutable parse state. It uses the
     * default locale.
     */
    public static SimpleDateFormat getDateFormat(String format) {
        SimpleDateFormat inputDateFormatter = new SimpleDateFormat(format);
        inputDateFormatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return inputDateFormatter;
    }

    /**
     * Hides soft input keyboard
     *
     * @param activity Activity reference.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view, getCurrentFocus is null and the catch makes this a no-op.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }
}
