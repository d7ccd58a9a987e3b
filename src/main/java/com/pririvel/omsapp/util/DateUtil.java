package com.pririvel.omsapp.util;

import androidx.appcompat.app.AppCompatActivity;

import com.fangzhibao.omsapp.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class DateUtil {
    /**
     * 返回日期选择器
     */
    public static TimePickerDialog createDatePicker(AppCompatActivity context,OnDateSetListener onDateSetListener){
        //时间选择器
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .a(onDateSetListener)
                .a("取消")
                .b("确定")
                .c("日期选择器")
                .d("年")
                .e("月")
                .f("日")
                //默认是否显示左右标签
                .a(false)
                //设置最小值
                .a(System.currentTimeMillis() - 10 * 365 * 24 * 60 * 60 * 1000L)
                //设置最大值
                .b(System.currentTimeMillis() + 10 * 365 * 24 * 60 * 60 * 1000L)
                //设置默认时间
                .c(System.currentTimeMillis())
                //设置左右选项位置文案颜色
                .a(context.getResources().getColor(R.color.main_color))
                //设置时间类型
                .a(Type.YEAR_MONTH_DAY)
                //设置当前文字颜色
                .b(context.getResources().getColor(R.color.timetimepicker_default_text_color))
                //设置toolbar的背景色
                .c(context.getResources().getColor(R.color.timepicker_toolbar_bg))
                //设置文字大小
                .d(14)
                .a();
        return timePickerDialog;
    }
}
