/*
 * A layout inflated from a binding that holds year, month and day WheelPickers. Each wheel index
 * maps to a value: year is 1920 plus the index, month and day are the index plus 1. One shared
 * listener rebuilds the day list when the year or month settles, then reports getDate().
 * setDefaultCheck sets the initial selection, and setNeedDay hides the day wheel and leaves the
 * day out of the output.
 */
package com.valmelia.housekeeping.user.ui.widget.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.valmelia.housekeeping.user.databinding.ViewWheelDatePickerBinding;
import com.valmelia.housekeeping.user.ui.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年、月、日三个滚轮，日期格式 yyyy-MM-dd（不选日时 yyyy-MM）
 */
public class WheelDatePicker extends LinearLayout {
    private static final int YEAR_START = 1920;

    private final ViewWheelDatePickerBinding binding;
    private final int yearEnd;
    private boolean needDay = true;
    private OnDateChangeListener onDateChangeListener;

    public interface OnDateChangeListener {
        void onDateChange(String date);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, true);
        // The last year is fixed when the view is built, at ten years after the current one.
        yearEnd = Calendar.getInstance().get(Calendar.YEAR) + 10;
        List<String> years = new ArrayList<>();
        for (int y = YEAR_START; y <= yearEnd; y++) years.add(y + "年");
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m + "月");
        binding.yearPicker.setData(years);
        binding.monthPicker.setData(months);
        // Days are rebuilt before the date is reported, so the day index is already clamped by
        // setData. Moving from the 31st to a 28-day month drops index 30 to 27, which is the 28th.
        WheelPicker.OnItemSelectedListener listener = (picker, data, position) -> {
            if (picker != binding.dayPicker) updateDays();
            if (onDateChangeListener != null) onDateChangeListener.onDateChange(getDate());
        };
        binding.yearPicker.setOnItemSelectedListener(listener);
        binding.monthPicker.setOnItemSelectedListener(listener);
        binding.dayPicker.setOnItemSelectedListener(listener);
        // null makes split throw, which is caught, so the view starts on today.
        setDefaultCheck(null);
    }

    public void setNeedDay(boolean needDay) {
        this.needDay = needDay;
        binding.dayPicker.setVisibility(needDay ? View.VISIBLE : View.GONE);
    }

    /** 选中给定日期（yyyy-MM-dd 或 yyyy-MM），无法解析时选中今天 */
    public void setDefaultCheck(String date) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1, day = c.get(Calendar.DAY_OF_MONTH);
        try {
            // A missing month part throws and is caught. A missing day part defaults to 1.
            String[] parts = date.split("-");
            int y = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int d = parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 1;
            // Any value out of range keeps today for all three fields. The day is checked only
            // against 31 here; the real month length is applied below.
            if (y >= YEAR_START && y <= yearEnd && m >= 1 && m <= 12 && d >= 1 && d <= 31) {
                year = y;
                month = m;
                day = d;
            }
        } catch (RuntimeException ignored) {
        }
        // These calls never notify the listener, so setting a default sends no date change.
        binding.yearPicker.setSelectedItemPosition(year - YEAR_START, false);
        binding.monthPicker.setSelectedItemPosition(month - 1, false);
        // Must run after the year and month are set, because daysOfMonth reads those wheels.
        updateDays();
        // A 30th requested in a 28-day month is clamped to index 27.
        binding.dayPicker.setSelectedItemPosition(Math.min(day, daysOfMonth()) - 1, false);
    }

    public String getDate() {
        int year = YEAR_START + binding.yearPicker.getCurrentItemPosition();
        int month = binding.monthPicker.getCurrentItemPosition() + 1;
        // Gives year and month such as 2024-03, with the month padded to two digits.
        if (!needDay) return String.format(Locale.CHINA, "%d-%02d", year, month);
        int day = binding.dayPicker.getCurrentItemPosition() + 1;
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    private int daysOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months start at 0, which matches the month wheel index. clear() removes
        // leftover time fields. Index 1 in a leap year gives 29.
        c.set(YEAR_START + binding.yearPicker.getCurrentItemPosition(), binding.monthPicker.getCurrentItemPosition(), 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDays() {
        List<String> days = new ArrayList<>();
        // Labels run from 1日 to the month length. setData keeps the previous day index, clamped to
        // the new length.
        for (int d = 1; d <= daysOfMonth(); d++) days.add(d + "日");
        binding.dayPicker.setData(days);
    }
}
