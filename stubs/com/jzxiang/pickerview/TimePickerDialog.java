/*
 * build passes the Builder's settings to the dialog, and onCreateDialog makes Android NumberPicker
 * wheels for year, month and day only, where the library draws its own wheels and can show hour
 * and minute ones as well.
 */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for the JZXiang time picker library, which can't be had here: a working dialog with a
 * cancel/title/sure bar over year, month and day wheels (NumberPickers) held within the given
 * range; sure reports the picked time to the listener.
 */
public class TimePickerDialog extends DialogFragment {

    private static final long HUNDRED_YEARS = 100L * 365 * 24 * 60 * 60 * 1000;

    private Builder config = new Builder();
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelText = "Cancel";
        private String sureText = "Sure";
        private String titleText = "";
        private String yearText = "";
        private String monthText = "";
        private String dayText = "";
        private boolean cyclic;
        private long minMillseconds = System.currentTimeMillis() - HUNDRED_YEARS;
        private long maxMillseconds = System.currentTimeMillis() + HUNDRED_YEARS;
        private long currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFF3F51B5;
        private int normalColor = 0xFF999999;
        private int selectorColor = 0xFF333333;
        private int textSizeSp = 12;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSureStringId(String sureText) {
            this.sureText = sureText;
            return this;
        }

        public Builder setTitleStringId(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setYearText(String yearText) {
            this.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            this.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            this.dayText = dayText;
            return this;
        }

        /** Whether a wheel wraps round from its last value to its first. */
        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long minMillseconds) {
            this.minMillseconds = minMillseconds;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillseconds) {
            this.maxMillseconds = maxMillseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillseconds) {
            this.currentMillseconds = currentMillseconds;
            return this;
        }

        /** The colour of the cancel/title/sure bar. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** The wheels to show; YEAR_MONTH_DAY is the one kind here. */
        public Builder setType(Type type) {
            // The type is dropped in this stub, so the year, month and day wheels show whatever is
            // passed, unlike the library, which keeps the type and shows the wheels it names.
            return this;
        }

        /** The colour of the unit labels beside the wheels. */
        public Builder setWheelItemTextNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        /** The colour of the wheels' values. */
        public Builder setWheelItemTextSelectorColor(int selectorColor) {
            this.selectorColor = selectorColor;
            return this;
        }

        /** The text size of wheels and labels, in sp. */
        public Builder setWheelItemTextSize(int textSizeSp) {
            this.textSizeSp = textSizeSp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(config.cancelText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(config.titleText);
        TextView sure = barText(config.sureText);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);

        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setGravity(Gravity.CENTER);
        yearWheel = addWheel(wheels, config.yearText);
        monthWheel = addWheel(wheels, config.monthText);
        dayWheel = addWheel(wheels, config.dayText);

        Calendar min = calendar(config.minMillseconds);
        Calendar current = calendar(Math.max(config.minMillseconds, Math.min(config.maxMillseconds, config.currentMillseconds)));
        yearWheel.setMinValue(min.get(Calendar.YEAR));
        yearWheel.setMaxValue(calendar(config.maxMillseconds).get(Calendar.YEAR));
        yearWheel.setValue(current.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(current.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(current.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener limit = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                limitWheels();
            }
        };
        yearWheel.setOnValueChangedListener(limit);
        monthWheel.setOnValueChangedListener(limit);
        limitWheels();

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        return dialog;
    }

    private TextView barText(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker addWheel(LinearLayout wheels, String unit) {
        NumberPicker wheel = new NumberPicker(requireContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // In this stub the selector colour and text size reach the wheels only from Android 10 on,
        // the first version where NumberPicker takes them; the library's own wheels use them on
        // any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(config.selectorColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp,
                    getResources().getDisplayMetrics()));
        }
        TextView label = new TextView(requireContext());
        label.setText(unit);
        label.setTextColor(config.normalColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSizeSp);
        wheels.addView(wheel);
        wheels.addView(label);
        return wheel;
    }

    /** Keeps month and day within the range and the month's length, for the year and month shown. */
    private void limitWheels() {
        Calendar min = calendar(config.minMillseconds);
        Calendar max = calendar(config.maxMillseconds);
        int year = yearWheel.getValue();
        boolean minYear = year == min.get(Calendar.YEAR);
        boolean maxYear = year == max.get(Calendar.YEAR);
        setRange(monthWheel, minYear ? min.get(Calendar.MONTH) + 1 : 1, maxYear ? max.get(Calendar.MONTH) + 1 : 12);

        int month = monthWheel.getValue();
        Calendar first = calendar(config.currentMillseconds);
        first.set(year, month - 1, 1);
        int lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean minMonth = minYear && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = maxYear && month == max.get(Calendar.MONTH) + 1;
        setRange(dayWheel, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1, maxMonth ? max.get(Calendar.DAY_OF_MONTH) : lastDay);
    }

    private void setRange(NumberPicker wheel, int from, int to) {
        // Widen first, so the picker never holds a minimum above its maximum.
        wheel.setMinValue(Math.min(from, wheel.getMinValue()));
        wheel.setMaxValue(to);
        wheel.setMinValue(from);
        wheel.setWrapSelectorWheel(config.cyclic);
    }

    private void onSure() {
        Calendar picked = calendar(config.currentMillseconds);
        picked.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        long millseconds = Math.max(config.minMillseconds, Math.min(config.maxMillseconds, picked.getTimeInMillis()));
        config.currentMillseconds = millseconds;
        dismiss();
        if (config.callBack != null) {
            config.callBack.onDateSet(this, millseconds);
        }
    }

    private static Calendar calendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }
}
