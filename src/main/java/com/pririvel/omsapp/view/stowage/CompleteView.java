/*
 * A stowage screen with two tabbed modules, a date picker, a keyword search box and a status
 * filter popup. Construction inflates and binds the layout, stamps today's date, builds one tab
 * per module and selects the first. Module views are created lazily on first selection and cached,
 * then swapped in and out of mainContent. The search keyword, chosen date, filter state and
 * home-delivery stock value are shared fields that are pushed into the modules when the user acts
 * or when a setter is called.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.module.coverletmodule.ForSingleModule;
import com.pririvel.omsapp.module.coverletmodule.PurchaseEndModule;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CompleteView extends LinearLayout implements View.OnClickListener, Page {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.main_nav_bar)
    LinearLayout mainNavBar;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    /**
     * Created on the first date-row tap and reused afterwards, so the chosen date survives between
     * openings.
     */
    private TimePickerDialog datePickerDialog;

    /**
     * navTabViews, modules and moduleViews are parallel arrays indexed by tab position; all three
     * hold two entries, one per module.
     */
    private View[] navTabViews = new View[2];
    private Module[] modules = new Module[]{
            new ForSingleModule(),
            new PurchaseEndModule()
    };

    /**
     * Index of the current tab; showFilterPopup uses it to decide whether the filter applies to
     * the active module.
     */
    private int selectedIndex = 0;
    /**
     * Date string sent with every search; starts as today in DATE_PATTERN and is replaced whenever
     * a date is picked.
     */
    private String storeDate;
    /**
     * Null until the first editor action, so an early date pick submits a null keyword.
     */
    private String searchKeyword;
    /**
     * Captured once in initTabs and used as the date given to date-aware module views.
     */
    private Calendar calendar;
    private View[] moduleViews = new View[2];

    private OrderTypeFilterPopupView filterPopup;//状态筛选

    /**
     * Kept so modules initialised later in selectTab receive the same value given here.
     */
    private int homeDeliveryServiceStock;
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
        for (Module module : modules) {
            if (module instanceof StowageActivity.IHomeDeliveryServiceStock)
                ((StowageActivity.IHomeDeliveryServiceStock) module).setDeliveryServiceStock(homeDeliveryServiceStock);
        }
        // Value 2 hides the date row; other values never show it again once hidden.
        if (llLayout != null && homeDeliveryServiceStock == 2) {
            llLayout.setVisibility(GONE);
        }
    }

    public String getStoreDate() {
        return storeDate;
    }

    /**
     * Modules not yet initialised are skipped, so tabs the user has not opened stay unbuilt.
     */
    public void refreshActiveModules() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) modules[i].onShow();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.ll_layout:
                if (getContext() instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    if (activity != null) {
                        // The picker is built at most once per view; its callback formats the
                        // epoch millis with DATE_PATTERN, shows the text, and reruns the search
                        // with the new date.
                        if (datePickerDialog == null)
                            datePickerDialog = DateUtil.createDatePicker(activity, new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerDialog, long l) {
                                    storeDate = DateTimeUtils.format(l, DateTimeUtils.DATE_PATTERN);
                                    tvTimeScreen.setText(storeDate);
                                    applySearch();
                                }
                            });
                        // Guards against adding the same dialog fragment twice when the row is
                        // tapped again while the picker is open.
                        if (!datePickerDialog.isAdded())
                            datePickerDialog.show(activity.getSupportFragmentManager(), "ALL");
                    }
                }
                break;
            default:
                break;

        }
    }

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.complete_view, this, true);
        ButterKnife.bind(this);
        // Sets the default date before initTabs selects the first tab, so any search starts with
        // today's date.
        storeDate = DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN);
        llLayout.setOnClickListener(this);
        if (homeDeliveryServiceStock == 2) {
            llLayout.setVisibility(GONE);
        }
        initTabs();
        initSearchBar();
    }

    /**
     * Each tab shows the module's getType() as an image resource id and its name as the label,
     * wrapped to its content size.
     */
    private View createTabView(Module module) {
        View view = View.inflate(getContext(), R.layout.take_goods_tab_view, null);
        ImageView iconIv = (ImageView) view.findViewById(R.id.tab_iv);
        TextView tabTv = (TextView) view.findViewById(R.id.tab_tv);
        iconIv.setImageResource(module.getType());
        tabTv.setText(module.getName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void initSearchBar() {
        tvTimeScreen.setText(DateTimeUtils.formatNow(DateTimeUtils.DATE_PATTERN));

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The trimmed text is stored on every editor action, but only the search action
                // submits it and hides the keyboard; returning false for other actions leaves them
                // to the default handling.
                searchKeyword = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applySearch();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Each module implementing ForSingleKey receives the current keyword and date, then is reset,
     * in that order.
     */
    public void applySearch() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i] instanceof ForSingleKey) {
                ForSingleKey keyModule = (ForSingleKey) modules[i];
                keyModule.onKeySubmit(searchKeyword, storeDate);
                keyModule.reset();
            }
        }
    }

    private void initTabs() {
        calendar = Calendar.getInstance();

        for (int i = 0; i < modules.length; i++) {
            // Every module gets the context before any tab is selected, so the setter and refresh
            // calls can reach modules that were never initialised.
            modules[i].context = getContext();
        }

        // The shared listener maps a clicked tab back to its index by identity in navTabViews.
        OnClickListener tabItemClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < navTabViews.length; i++) {
                    if (v == navTabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };
        // Tabs are added in module order, so tab i always shows modules[i].
        LinearLayout navBarL = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            navTabViews[i] = createTabView(modules[i]);
            navTabViews[i].setOnClickListener(tabItemClickListener);
            navBarL.addView(navTabViews[i]);
        }

        // Shows the first tab at startup; the filter row listener is attached afterwards.
        selectTab(selectedIndex);
        llFilterType.setOnClickListener(this);
    }

    private void updateTabSelection(int index) {
        for (int i = 0; i < navTabViews.length; i++) {
            navTabViews[i].setSelected(i == index);
        }
    }

    /**
     * The filter row is only visible on tab 0, the ForSingleModule tab, which matches the module
     * check in the popup's dismiss handler.
     */
    public void selectTab(int index) {
        llFilterType.setVisibility(index == 0 ? VISIBLE : GONE);

        selectedIndex = index;
        updateTabSelection(index);
        for (int i = 0; i < modules.length; i++) {
            View oldView = moduleViews[i];

            // If the requested module view is already attached, the method returns at once without
            // re-adding it or calling onPageShow.
            if (i == index && oldView != null && oldView.getParent() != null) {
                return;
            } else if (i != index && oldView != null && oldView.getParent() != null) {
                ViewGroup parent = (ViewGroup) oldView.getParent();
                parent.removeView(oldView);
                if (oldView instanceof Page) {
                    ((Page) oldView).onPageHide();
                }
            }
        }

        // First selection of a tab builds its module: init, push the stock value, take its view,
        // size it to fill, cache it, set the date, then onPageCreate.
        View view = moduleViews[index];
        if (view == null) {
            Module targetModule = modules[index];
            targetModule.init(getContext());

            if (targetModule instanceof StowageActivity.IHomeDeliveryServiceStock) {
                ((StowageActivity.IHomeDeliveryServiceStock) targetModule).setDeliveryServiceStock(homeDeliveryServiceStock);
            }

            view = targetModule.getView();
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            moduleViews[index] = view;

            if (view instanceof OnDateChangeListener) {
                ((OnDateChangeListener) view).setDate(calendar.getTime());
            }

            if (view instanceof Page) {
                ((Page) view).onPageCreate();
            }
        }

        // Runs on every selection that reaches this point, both for newly built views and for
        // cached ones that were detached.
        mainContent.addView(view);

        // The date is checked before onPageShow and again after it, so a view that changed its
        // date while showing is set back to the calendar time.
        if ((view instanceof OnDateChangeListener) && (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime())) {
            ((OnDateChangeListener) view).setDate(calendar.getTime());
        }

        if (view instanceof Page) {
            ((Page) view).onPageShow();
        }

        if ((view instanceof OnDateChangeListener) && (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime())) {
            ((OnDateChangeListener) view).setDate(calendar.getTime());
        }
    }

    /**
     * Module views that implement this take their date from the calendar field whenever their tab
     * is shown.
     */
    public interface OnDateChangeListener {
        void setDate(Date date);

        Date getDate();
    }

    /**
     * Builds the popup on the first tap and reuses it afterwards, so its entries are fixed by the
     * user logged in at that moment.
     */
    private void showFilterPopup() {
        final User user = LoginManager.getUser();
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> mData = new ArrayList<>();
            // Types 1 and 2 are listed only when there is no user or the user's getIs_zjf() is
            // false; types 3 and 4 are always listed.
            if (user == null || !user.getIs_zjf()) {
                FiltrateTypeModel filtrateTypeModel1 = new FiltrateTypeModel();
                filtrateTypeModel1.setTypeStr("未入库");
                filtrateTypeModel1.setType(1);
                mData.add(filtrateTypeModel1);


                FiltrateTypeModel filtrateTypeModel2 = new FiltrateTypeModel();
                filtrateTypeModel2.setTypeStr("已入库");
                filtrateTypeModel2.setType(2);
                mData.add(filtrateTypeModel2);
            }


            FiltrateTypeModel filtrateTypeModel3 = new FiltrateTypeModel();
            filtrateTypeModel3.setTypeStr("未分拣");
            filtrateTypeModel3.setType(3);
            mData.add(filtrateTypeModel3);


            FiltrateTypeModel filtrateTypeModel4 = new FiltrateTypeModel();
            filtrateTypeModel4.setTypeStr("已分拣");
            filtrateTypeModel4.setType(4);
            mData.add(filtrateTypeModel4);

            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setData(mData);
            // On dismiss, a chosen type updates the label, marks the row selected and passes its
            // type number as state; no choice restores the default label and passes null, which
            // clears the state filter.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel type = filterPopup.getSelectedType();
                    Integer state = null;
                    if (type != null) {
                        tvFilter.setText(type.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                        state = type.getType();
                    } else {
                        tvFilter.setText("状态");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                    }
                    // The state is applied only when the current tab's module is a
                    // ForSingleModule, followed by reset so it reloads.
                    if (modules[selectedIndex] instanceof ForSingleModule) {
                        ForSingleModule forSingleModule = (ForSingleModule) modules[selectedIndex];
                        forSingleModule.setState(state);
                        forSingleModule.reset();
                    }
                }
            });
        }
        // Anchored below the filter row with no offset.
        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
