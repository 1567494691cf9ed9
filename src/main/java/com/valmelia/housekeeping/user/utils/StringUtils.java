package com.valmelia.housekeeping.user.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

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
        DecimalFormat df = new DecimalFormat("#.00");
        return new BigDecimal(df.format(m)).stripTrailingZeros().toPlainString();
    }
}
