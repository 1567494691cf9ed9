/*
 * Text helpers for clipboard copying, splitting without empty pieces, money formatting with
 * optional 万 scaling, and masking phone and ID numbers.
 */
package com.valmelia.housekeeping.user.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String的相关操作类
 *
 */
public class StringUtils {

    // 实现文本复制功能
    @SuppressWarnings("deprecation")
    public static final void copy(Context mContext,String content) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip= ClipData.newPlainText("kiss_dream", content);
        cmb.setPrimaryClip(clip);
    }

    public static List<String> split(String s , String delimiter){
        List<String> split = new ArrayList<>();
        if (!TextUtils.isEmpty(s)){
            // The delimiter is a regex as in String.split, so "." or "|" need escaping. Empty
            // pieces, such as those between adjacent delimiters, are skipped.
            String[] split1 = s.split(delimiter);
            for (int i = 0; i < split1.length; i++) {
                if (!TextUtils.isEmpty(split1[i])){
                    split.add(split1[i]);
                }
            }
        }
        return split;
    }

    /**
     * BigDecimal 如果末尾是0，自动去除，显示 模式转为 光显示
     *
     * @return
     */
    public static String moneyFormat(float m) {
        // Rounds to two decimals with US symbols, so the separator is always '.', then strips
        // trailing zeros. 12.50 becomes 12.5, and 0.5 first prints as ".50" and then becomes 0.5.
        // toPlainString keeps 1200 from coming out as 1.2E+3.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return new BigDecimal(df.format(m)).stripTrailingZeros().toPlainString();
    }

    /**
     * keepDecimal 为 true 时保留两位小数
     */
    public static String moneyFormat(float m, boolean keepDecimal) {
        // This branch formats with the default locale's symbols, unlike the one-argument version.
        return keepDecimal ? new DecimalFormat("0.00").format(m) : moneyFormat(m);
    }

    /**
     * 金额超过一万时以“万”为单位
     */
    public static String cnMoneyFormat(float m, boolean keepDecimal) {
        // 25000 gives 2.5万 without keepDecimal or 2.50万 with it; 9999 stays in plain units.
        return m >= 10000 ? moneyFormat(m / 10000, keepDecimal) + "万" : moneyFormat(m, keepDecimal);
    }

    /**
     * 空或只有空白字符
     */
    public static boolean isNoChars(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * 补足两位，如 5 -> 05
     */
    public static String getDoubleDigit(long n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public static String telephoneMask(String phone) {
        // Null and strings shorter than 11 characters come back unchanged. Otherwise characters 4
        // to 7 are replaced, so 12345678901 becomes 123****8901.
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String idCardNumMask(String cardNum) {
        // Keeps the first and last four characters with exactly ten stars between them, so every
        // masked result is 18 characters long whatever the input length.
        return cardNum == null || cardNum.length() < 8 ? cardNum : cardNum.substring(0, 4) + "**********" + cardNum.substring(cardNum.length() - 4);
    }
}
