/*
 * Decides whether an editor action or key event means Enter or Done; with no key event, the action
 * id alone decides, and IME_ACTION_DONE or 0 counts as Enter.
 */
package com.pririvel.omsapp.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

/**
 * 键盘事件工具类
 */
public class KeyActionUtil {
    /**
     * 判断是否为enter键
     */
    public static boolean isEnterKeyEvent(int actionId,KeyEvent event){
        if(event==null){
            return isEnterKeyCode(actionId);
        }
        return actionId==EditorInfo.IME_ACTION_DONE||event.getKeyCode()==KeyEvent.KEYCODE_ENTER;
    }
    /**
     * 判断是否为enter键
     */
    public static boolean isEnterKeyCode(int keyCode){
        return keyCode== EditorInfo.IME_ACTION_DONE||keyCode==0;
    }
}
