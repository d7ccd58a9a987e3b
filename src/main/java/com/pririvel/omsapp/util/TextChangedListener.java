/*
 * attach adds one new listener to the given box, and on each change afterTextChanged removes the
 * spaces, tabs, line breaks and other characters that \s matches, so "12 34" followed by a newline
 * becomes "1234".
 */
package com.pririvel.omsapp.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrator.textile.common.ui.EditTextWithDelete;

/**
 * 单号输入框：扫描枪按键输入时带进来的空格、换行、制表符随输随删，框里只留单号本身
 */
public class TextChangedListener implements TextWatcher {

    public static void attach(EditTextWithDelete editText) {
        editText.addTextChangedListener(new TextChangedListener());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String code = text.replaceAll("\\s", "");
        // Writing back only when something was removed matters, because s.replace fires
        // afterTextChanged again; the second pass finds nothing to strip and stops.
        if (!code.equals(text)) {
            s.replace(0, s.length(), code);
        }
    }
}
