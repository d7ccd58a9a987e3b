/*
 * Home screen after launch. It binds the header image and the home menu, registers for app events,
 * prepares the PDA printer and, outside the test environment, asks the patch manager for a new
 * patch. Tapping the header opens the user center when the user is logged in. A login-expired
 * error schedules a debounced logout and login redirect, and back needs two presses within two
 * seconds to kill the process. Opening a child menu starts a debug heartbeat on a Timer, and
 * onDestroy stops it along with the printer and the log capture.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.qs.wiget.PrintUtils;
import com.taobao.sophix.SophixManager;
import com.umeng.analytics.MobclickAgent;
import com.pririvel.omsapp.view.HomeMenuView;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrintUtil5501Pda;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener, Page {

    @BindView(R.id.iv_user_header)
    ImageView ivUserHeader;

    @BindView(R.id.home_menu)
    HomeMenuView homeMenu;

    /**
     * Stops the heartbeat from being scheduled twice; only stopHeartbeat resets it.
     */
    private boolean heartbeatRunning = false;
    /**
     * True for two seconds after the first back press; a second press within that window exits.
     */
    private boolean exitPending = false;

    /**
     * One shared instance, so OnNotifyErrorEvent can cancel a pending redirect before posting a
     * new one. It opens the login screen only if one is not already in the activity stack.
     */
    private Runnable loginRedirect = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            if (!ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
                Router.open(MainActivity.this, "LoginActivity");
            }
        }
    };

    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void saveState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        if (!Config.isTestEnvironment()) {
            // The patch check is skipped in the test environment.
            SophixManager.getInstance().queryAndLoadNewPatch();
        }

        ivUserHeader.setOnClickListener(this);
        EventBusHelper.register(this, this);

        PrintUtil5501Pda.initPrinter(this);

        User user = LoginManager.getUser();
        if (user != null) {
            Logger.debug("MainActivity", "userName：" + user.getUser_name() + "  userId：" + user.getUser_id());
        }
        homeMenu.setIonOpenChildMenu(new HomeMenuView.IonOpenChildMenu() {
            @Override
            public void open() {
                startHeartbeat();
            }
        });
        // The stored "scanVersion" falls back to 1, so Config.enabled is true unless another value
        // was saved; for example, 2 gives false.
        Config.enabled = SettingManager.getIntOrDefault("scanVersion", 1) == 1;
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    public void refresh() {
        homeMenu.refresh();
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user_header) {
            if (!LoginManager.isLoggedOut())
                startActivity(UserCenterActivity.newIntent(MainActivity.this));
            else
                ToastUtil.show(MainActivity.this, "请先登录");
        }
    }

    @Override
    protected boolean handleBackPressed() {
        // Second press within the window: logs the kill for analytics, then ends the process. The
        // super call is reached only if the process survives these calls.
        if (exitPending) {
            ToastUtil.cancel();
            try {
                MobclickAgent.onKillProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.handleBackPressed();
        } else {
            exitPending = true;
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            // Example: presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s each just show the
            // toast, because the flag was cleared at 2 s.
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
            return true;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNotifyErrorEvent(NotifyErrorEvent event) {
        // Removing before posting folds a burst of expired-session errors into one logout. Three
        // events within 500 ms run loginRedirect once, 500 ms after the last of them.
        if (event.isLoginExpired()) {
            TaskUtil.removeCallbacks(loginRedirect);
            TaskUtil.postDelayed(loginRedirect, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is refreshed every time the screen returns to the foreground, as well as on
        // explicit refresh() calls.
        homeMenu.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PrintUtils.closePrinter();
        LogCatUtil.getInstance().setRunning(false);
        stopHeartbeat();
    }

    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so both are created lazily here
     * and set to null in stopHeartbeat. The running flag prevents a second schedule of the same
     * task, which Timer would reject with IllegalStateException.
     */
    private void startHeartbeat() {
        if (heartbeatRunning)
            return;

        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer();
        }

        if (heartbeatTask == null) {
            heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    Logger.debug("MainActivity", "Log心跳");
                }
            };
        }

        // The first tick runs at once and then every 10000 ms on the Timer's own background
        // thread; each tick only writes a log line.
        heartbeatTimer.schedule(heartbeatTask, 0, 10000);
        heartbeatRunning = true;
    }

    /**
     * Does nothing if the heartbeat was never started.
     */
    private void stopHeartbeat() {
        if (!heartbeatRunning)
            return;

        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        heartbeatRunning = false;
    }
}
