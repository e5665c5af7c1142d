// Stand-in for TimePickerDialog (com.jzxiang.pickerview): written from the app's calls.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
