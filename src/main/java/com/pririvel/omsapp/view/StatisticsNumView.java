/*
 * Shows six handover and return counts for the logged-in user: pending, today and yesterday for
 * each kind. As a pager Page, it reloads them every five seconds while visible. createContentView
 * inflates the layout and keeps its text views, bindData fills them from each loaded TotalModel,
 * and onPageShow and onPageHide start and stop a Timer that calls refresh.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.Timer;
import java.util.TimerTask;

public class StatisticsNumView extends SimpleDataView<TotalModel>implements Page {
    private TextView handoverText;
    private TextView todayHandoverText;
    private TextView yesterdayHandoverText;
    private TextView stayBackText;
    private TextView todaySendbackText;
    private TextView yesterdaySendbackText;
    /**
     * timer, timerTask and polling change together: polling is true exactly while a task is
     * scheduled, and both objects are nulled when polling stops.
     */
    private Timer timer;
    private TimerTask timerTask;
    private boolean polling = false;
    /**
     * Captured at construction; every poll requests counts for this user's id.
     */
    User user = LoginManager.getUser();
    public StatisticsNumView(Context context) {
        super(context);
    }

    public StatisticsNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(OMSMiners.class).fetchHandoverCount(user.getUser_id(), observer);
    }

    @Override
    protected View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.statistics_num_item, null);
        // The text views are cached here so bindData can fill them without lookups, which means
        // bindData needs this method to have run first.
        handoverText = (TextView) view.findViewById(R.id.tv_handover);
        todayHandoverText = (TextView) view.findViewById(R.id.tv_today_handover);
        yesterdayHandoverText = (TextView) view.findViewById(R.id.tv_yesterday_handover);
        stayBackText = (TextView) view.findViewById(R.id.tv_stay_back);
        todaySendbackText = (TextView) view.findViewById(R.id.tv_today_sendback);
        yesterdaySendbackText = (TextView) view.findViewById(R.id.tv_yesterday_sendback);
        return view;
    }

    @Override
    protected void bindData(View view, final TotalModel totalModel) {
        // Pending, today and yesterday handovers fill the first three fields; the return counts
        // follow in the same order.
        handoverText.setText(totalModel.getToBeHandeCount());
        todayHandoverText.setText(totalModel.getTodayHandeCount());
        yesterdayHandoverText.setText(totalModel.getYesterdayHandeCount());

        stayBackText.setText(totalModel.getToBeReturnCount());
        todaySendbackText.setText(totalModel.getTodayReturnCount());
        yesterdaySendbackText.setText(totalModel.getYesterdayReturnCount());
    }

    @Override
    public void onPageShow() {
        startPolling();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageHide() {
        stopPolling();
    }

    // Reloads the totals every five seconds while the page is shown
    private void startPolling() {
        // The flag stops a repeated onPageShow from scheduling a second task while polling is
        // already running.
        if (polling) {
            return;
        }
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            // The task runs on the Timer's own background thread, not the UI thread, so refresh is
            // called from there.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    refresh();
                }
            };
        }
        // A zero initial delay reloads as soon as the page is shown, then every 5000 ms; for
        // example, 12 seconds on screen gives loads at 0, 5 and 10 seconds.
        timer.schedule(timerTask, 0, 5 * 1000);
        polling = true;
    }

    private void stopPolling() {
        if (!polling) {
            return;
        }
        if (timer != null) {
            // A cancelled Timer or TimerTask cannot be scheduled again, so both are discarded and
            // startPolling builds new ones on the next show.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        polling = false;
    }
}
