package com.jzxiang.pickerview.data;

/** Stand-in for the JZXiang time picker's kinds of wheel sets, which can't be had here. */
public enum Type {
    /** Year, month and day wheels. */
    YEAR_MONTH_DAY
}
