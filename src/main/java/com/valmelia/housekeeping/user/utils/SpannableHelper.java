/*
 * Span helpers that color a keyword inside text, or turn a keyword in a builder into a colored,
 * clickable link without an underline. Both act on the first occurrence only.
 */
package com.valmelia.housekeeping.user.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class SpannableHelper {

    /**
     * 文字中第一个关键字变色
     */
    public static SpannableString setLightKeyWord(int color, String text, String keyword) {
        SpannableString span = new SpannableString(text);
        // A null or empty keyword counts as not found, and -1 leaves the text uncolored; for
        // example, text "abcabc" with keyword "bc" colors positions 1 to 3.
        int start = keyword == null || keyword.isEmpty() ? -1 : text.indexOf(keyword);
        if (start >= 0) {
            // Exclusive at both ends, so text later inserted at either edge does not take the
            // color.
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 关键字变色并可点击（TextView需设置LinkMovementMethod）
     */
    public static void setKeyWordClickable(SpannableStringBuilder builder, String keyword, int color, ClickableSpan clickableSpan) {
        // Here keyword must not be null, since indexOf is called on it directly; an empty keyword
        // matches at position 0 and gives an empty span.
        int start = builder.toString().indexOf(keyword);
        if (start < 0) {
            return;
        }
        int end = start + keyword.length();
        // The caller's span is wrapped so its click handling is kept while its look is replaced
        // with the given color and no underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickableSpan.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
