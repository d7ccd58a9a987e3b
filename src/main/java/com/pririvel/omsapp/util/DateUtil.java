/*
 * Builds a year-month-day wheel picker dialog that reports the chosen date to the given listener,
 * limits the range to ten years either side of now, and takes its colours from app resources.
 */
package com.pririvel.omsapp.util;

import androidx.appcompat.app.AppCompatActivity;

import com.fangzhibao.omsapp.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Ten years is taken as 10 × 365 days, ignoring leap days: 10*365*24*60*60 = 315,360,000 seconds
 * fits in an int, and the trailing 1000L makes the millisecond product 315,360,000,000 a long,
 * which would overflow an int.
 */
public class DateUtil {
    /**
     * 返回日期选择器
     */
    public static TimePickerDialog createDatePicker(AppCompatActivity context,OnDateSetListener onDateSetListener){
        //时间选择器
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(onDateSetListener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("日期选择器")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                //默认是否显示左右标签
                .setCyclic(false)
                //设置最小值
                .setMinMillseconds(System.currentTimeMillis() - 10 * 365 * 24 * 60 * 60 * 1000L)
                //设置最大值
                .setMaxMillseconds(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
                //设置默认时间
                .setCurrentMillseconds(System.currentTimeMillis())
                //设置左右选项位置文案颜色
                .setThemeColor(context.getResources().getColor(R.color.main_color))
                //设置时间类型
                .setType(Type.YEAR_MONTH_DAY)
                //设置当前文字颜色
                .setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color))
                //设置toolbar的背景色
                .setWheelItemTextSelectorColor(context.getResources().getColor(R.color.timepicker_toolbar_bg))
                //设置文字大小
                .setWheelItemTextSize(14)
                .build();
        // The dialog is only built here, so the caller must show it; each call reads the current
        // time afresh for the range and the default date.
        return timePickerDialog;
    }
}
