/*
 * Turns raw key events into single-click, double-click and long-press callbacks, using delayed
 * tasks posted through TaskUtil. A key-down with no repeat schedules a long-press check after 1000
 * ms. Key-up cancels that check and then does one of three things: it ignores the release of a
 * long press, starts a 500 ms wait for a second press, or reports a double click if that wait is
 * running. The long-press and double-wait flags are static, so every KeyUtil instance shares them.
 */
package com.pririvel.omsapp.util;

import android.view.KeyEvent;

import com.jalrator.android.framework.util.TaskUtil;

public class KeyUtil {
    private static Boolean longPressed = false;

    private static Boolean doublePressWaiting = false;
    private IOnCallBack callBack;
    private boolean volumeDownPressed = false;
    private boolean volumeUpPressed = false;
    private boolean menuPressed = false;

    private CheckForLongPress longPressTask = null;

    private CheckForDoublePress doublePressTask = null;

    private Action action;

    private int lastKeyCode = 0;
    /**
     * Fires 500 ms after a first release and reports a single click only if no second release
     * cleared the wait. Example: releases at 0 and 300 ms give a double click at 300 ms, and this
     * task then finds the flag false and does nothing.
     */
    class CheckForDoublePress implements Runnable {
        int keyCode = 0;
        @Override
        public void run() {
            if (doublePressWaiting && callBack != null) {
                callBack.onSingleClick(keyCode);
            }
            doublePressWaiting = false;
        }

        public void setKeyCode(int keyCode) {
            this.keyCode = keyCode;
        }
    }

    /**
     * Fires 1000 ms after the first key-down unless a key-up or a change of key cancels it; it
     * sets longPressed so the coming key-up is ignored.
     */
    class CheckForLongPress implements Runnable {
        int keyCode = 0;
        @Override
        public void run() {
            longPressed = true;
            if (callBack != null) {
                callBack.onLongPress(keyCode);
            }
        }
        public void setKeyCode(int keyCode) {
            this.keyCode = keyCode;
        }
    }

    public KeyUtil() {

    }

    public KeyUtil(IOnCallBack onCallBack){
        this.callBack=onCallBack;
    }

    public boolean onKey(int keyCode, KeyEvent event) {
        return onKeyWithAction(keyCode, event, null);
    }

    public boolean onKeyWithAction(int keyCode, KeyEvent event, Action action) {
        // This is the only path that returns false: when this instance holds an action and the
        // caller did not pass DONE, an Enter event is left unhandled.
        if (this.action != null && action != Action.DONE && KeyActionUtil.isEnterKeyEvent(keyCode, event)) {
            return false;
        }
        // With no event, the code is reported as a single click at once, bypassing all timing.
        if (event == null) {
            if (callBack != null) {
                callBack.onSingleClick(keyCode);
            }
            return true;
        }
        int curKeyCode = event.getKeyCode();
        // A different key cancels the pending long press and the double-click wait, so releases of
        // two different keys are not counted as a double click.
        if (lastKeyCode != curKeyCode) {
            cancelLongPressTask();
            doublePressWaiting = false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            onKeyDown(event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            onKeyUp(event);
        }


        if (curKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                volumeDownPressed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                volumeDownPressed = false;
            }
        } else if (curKeyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                volumeUpPressed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                volumeUpPressed = false;
            }
        } else if (curKeyCode == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                menuPressed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                menuPressed = false;
            }
        }
        // When volume down, volume up and menu are all held and one of them goes down, the three
        // flags are cleared; the method returns true either way.
        if (volumeDownPressed
                && volumeUpPressed
                && menuPressed
                && (curKeyCode == KeyEvent.KEYCODE_VOLUME_UP
                || curKeyCode == KeyEvent.KEYCODE_VOLUME_DOWN || curKeyCode == KeyEvent.KEYCODE_MENU)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            volumeDownPressed = false;
            volumeUpPressed = false;
            menuPressed = false;
            return true;
        }
        return true;
    }

    private void cancelLongPressTask() {
        if (longPressTask != null) {
            TaskUtil.removeCallbacks(longPressTask);
        }
    }

    private void onKeyDown(KeyEvent event) {

        int repeatCount = event.getRepeatCount();
        int keyCode = event.getKeyCode();
        // Auto-repeat downs (repeatCount > 0) are ignored, so holding a key schedules the
        // long-press check only once; a single task object is reused.
        if (repeatCount == 0) {
            lastKeyCode = keyCode;
            if (longPressTask == null) {
                longPressTask = new CheckForLongPress();
            }
            longPressTask.setKeyCode(event.getKeyCode());
            TaskUtil.postDelayed(longPressTask, 1000);
        }
    }

    private void onKeyUp(KeyEvent event) {
        cancelLongPressTask();
        // A long press already fired for this hold, so the release ends it without any click.
        if (longPressed) {
            longPressed = false;
            return;
        }
        if (!doublePressWaiting) {
            doublePressWaiting = true;
            if (doublePressTask == null) {
                doublePressTask = new CheckForDoublePress();
            }
            doublePressTask.setKeyCode(event.getKeyCode());
            // The reused task is removed before it is reposted, so only one check is pending at a
            // time.
            TaskUtil.removeCallbacks(doublePressTask);
            TaskUtil.postDelayed(doublePressTask, 500);

        } else {
            doublePressWaiting = false;
            if (callBack != null) {
                callBack.onDoubleClick(event.getKeyCode());
            }
        }
    }

    public interface IOnCallBack {
        void onSingleClick(int keyCode);
        void onLongPress(int keyCode);
        void onDoubleClick(int keyCode);


    }

    public enum Action {
        DONE,
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class OnCallBack implements IOnCallBack {

        @Override
        public void onSingleClick(int keyCode) {
        }

        @Override
        public void onLongPress(int keyCode) {
        }

        @Override
        public void onDoubleClick(int keyCode) {

        }
    }
}
