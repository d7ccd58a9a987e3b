/*
 * Wraps a TakeGoodsListView in a screen that inflates a goods-taking layout, passes store details,
 * search text and filter choices to the list, and turns bottom-bar taps into list actions. The
 * setters only store the store id, name, address and phone. onPageShow pushes these to the list
 * and loads data, so callers set them before the page is shown. Each filter popup is built on its
 * first tap and reused afterwards; when it is dismissed it writes its choice into the list. The
 * list reports select-all state, the selected count and total, and offline payment mode through
 * OnSendItemData, and offline mode decides which bottom buttons are visible.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.TakeGoodsListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZUnTitledDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Implementing Page lets a pager drive the view: onPageShow does the loading, and the create and
 * destroy hooks do nothing.
 */
public class GoodsListView extends LinearLayout implements View.OnClickListener,Page{
    @BindView(R.id.tv_goods_info_filter_type)
    TextView tvGoodsInfoFilterType;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.but_batch_oos)
    Button butBatchOos;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.but_displace)
    Button butDisplace;
    @BindView(R.id.but_print)
    Button butPrint;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.btn_batch_assign_offline)
    Button btnBatchAssignOffline;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.view_left_placeholder)
    Button viewLeftPlaceholder;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;
    @BindView(R.id.tv_wph)
    TextView tvWph;
    @BindView(R.id.tv_Jit)
    TextView tvJit;

    /**
     * Held until onPageShow, which is the only place these three values are read.
     */
    private String storeId;
    private String storeName;
    private String address;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.take_goods_list)
    TakeGoodsListView takeGoodsList;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_print_filter)
    TextView tvPrintFilter;
    @BindView(R.id.iv_print_filter)
    ImageView ivPrintFilter;
    @BindView(R.id.ll_print_filter_type)
    LinearLayout llPrintFilterType;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Each popup field stays null until its filter is first opened. After that the same popup is
     * reused, so it keeps its last selection across taps.
     */
    private OrderTypeFilterPopupView typeFilterPopup;
    private OrderTypeFilterPopupView printFilterPopup;
    @BindView(R.id.ll_change_store_filter)
    LinearLayout llChangeStoreFilter;
    @BindView(R.id.iv_change_store_filter)
    ImageView ivChangeStoreFilter;
    @BindView(R.id.tv_change_store_filter)
    TextView tvChangeStoreFilter;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    private OrderTypeFilterPopupView changeStoreFilterPopup;
    private OrderTypeFilterPopupView goodsInfoFilterPopup;
    /**
     * Mirrors the list's select-all state. A tap on the checkbox toggles it here, and
     * onSelectAllChanged overwrites it whenever the list reports a change.
     */
    private boolean allSelected = false;
    /**
     * Used by both the dial and copy actions. If it is null or empty, each of them shows a toast
     * instead of acting.
     */
    private String shopPhone;
    /**
     * Set only by the list's onOfflinePayChanged callback. It decides which batch stock-up button
     * shows and whether the change-store button is hidden.
     */
    private boolean offlineMode = false;
    /**
     * Decides which criterion the search text fills: with 1 the text goes to the goods name, and
     * with any other value it goes to the goods code. Starts at 1 and changes only when the
     * goods-info popup is dismissed.
     */
    int goodsInfoType = 1;
    /**
     * Read once in the constructor. Nothing in this view reads it again, so button visibility uses
     * the user who was logged in when the view was built.
     */
    private User user;
    /**
     * Stays 0 until setFromType is called. A value of 2 hides the change-store button, and the
     * value is also passed on to the list.
     */
    private int fromType;

    public GoodsListView(Context context) {
        this(context,null);
    }

    public GoodsListView(Context context, AttributeSet attrs){
        this(context, attrs, -1);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout. ButterKnife.bind has to run after this line because it looks the ids up in
        // the inflated tree, and every @BindView field is null until it runs.
        LayoutInflater.from(context).inflate(R.layout.take_goods_view,this,true);
        ButterKnife.bind(this);
        takeGoodsList.setIsMatchGoods(0);
        takeGoodsList.setDelayFlay(0);
        // Each registered control sends its tap to the single onClick method below, which
        // dispatches on the view id.
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        butPrint.setOnClickListener(this);
        butDisplace.setOnClickListener(this);
        ivPrint.setOnClickListener(this);
        llChangeStoreFilter.setOnClickListener(this);
        llFilterType.setOnClickListener(this);
        llPrintFilterType.setOnClickListener(this);
        tvWph.setOnClickListener(this);
        butBatchOos.setOnClickListener(this);
        tvGoodsInfoFilterType.setOnClickListener(this);
        ivGoodsInfoSearch.setOnClickListener(this);
        // Refreshes the list when the Enter key is released. Checking for ACTION_UP stops a key
        // press from refreshing twice, once on down and once on up. Returning false leaves the key
        // event to the EditText's own handling.
        etGoodsInfo.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_UP){
                    takeGoodsList.refresh();
                }
                return false;
            }
        });
        // Typing only stores the query in the list and does not reload it. The query is applied on
        // Enter, on a tap of the search icon, or when a filter popup triggers a refresh.
        etGoodsInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s==null){
                    return;
                }
                String text = s.toString().trim();
                // Only one criterion is set at a time. For example, with type 1 and the input "
                // shirt ", the goods name becomes "shirt" and the goods code is cleared to null;
                // with type 2 the same input becomes the code and the name is cleared.
                if(goodsInfoType==1){
                    takeGoodsList.setGoodsCode(null);
                    takeGoodsList.setGoodsName(text);
                }else{
                    takeGoodsList.setGoodsCode(text);
                    takeGoodsList.setGoodsName(null);
                }
            }
        });
        takeGoodsList.setOnSendItemData(new TakeGoodsListView.OnSendItemData() {
            @Override
            public void onSelectAllChanged(boolean isChecked) {
                allSelected = isChecked;
                updateSelectAllIcon(allSelected);
            }

            @Override
            public void onTotalChanged(final int count, BigDecimal total) {
                // Rounds the total to two decimals with HALF_UP, going through String.valueOf. For
                // example, 12.345 becomes 12.35 and 3 becomes 3.00. The label updates are posted
                // through TaskUtil.runOnUiThread so the TextView writes are made from the UI
                // thread.
                final BigDecimal total1 = new BigDecimal(String.valueOf(total)).setScale(2, RoundingMode.HALF_UP);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the selected count in brackets after the select-all label. For
                        // example, a count of 3 shows as "(3)".
                        tvIsallCheck.setText("全选 (" + count + ")");
                        // tvNum is bound to tv_boci_type and shows the rounded total after a
                        // currency sign, such as ¥12.35.
                        tvNum.setText("¥"+String.valueOf(total1));
                    }
                });
            }

            @Override
            public void onOfflinePayChanged(boolean offlineMode) {
                // The parameter has the same name as the field, so the outer instance has to be
                // named explicitly to update the field.
                GoodsListView.this.offlineMode = offlineMode;
                updateButtonVisibility();
            }
        });
        user = LoginManager.getUser();
        updateButtonVisibility();
    }

    private void updateButtonVisibility(){
        // The change-store button is hidden when no user is logged in, the user is a zjf account,
        // offline mode is on, or fromType is 2. The placeholder takes its slot to keep the bottom
        // bar's layout. setFromType also calls this, so a new fromType shows at once.
        if(user==null || user.getIs_zjf() || offlineMode || fromType == 2){
            butDisplace.setVisibility(GONE);
            viewLeftPlaceholder.setVisibility(VISIBLE);
        }else{
            butDisplace.setVisibility(VISIBLE);
            viewLeftPlaceholder.setVisibility(GONE);
        }
        // Exactly one of the two batch stock-up buttons is visible at a time. In offline mode the
        // tap submits code 3; otherwise the visible button submits code 1.
        if(offlineMode){
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        }else{
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    /**
     * Only swaps the checkbox image. It does not change allSelected or tell the list anything.
     */
    public void updateSelectAllIcon(boolean allSelect){
        if(allSelect){
            checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
        }else{
            checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setName(String name) {
        this.storeName = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Forwards the value to the list and recomputes button visibility straight away, so a change
     * to fromType after construction takes effect immediately.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
        if(takeGoodsList!=null){
            takeGoodsList.setFromType(fromType);
        }
        updateButtonVisibility();
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * Only "1" shows the print icon and only "0" hides it. Null or any other value leaves the icon
     * as it was, which is the layout's default if no earlier call changed it.
     */
    public void setPrintFlag(String isPrint) {
        if(isPrint!=null){
            if(StringUtil.isEqual(isPrint,"1")){
                ivPrint.setVisibility(VISIBLE);
            }else if(StringUtil.isEqual(isPrint,"0")){
                ivPrint.setVisibility(GONE);
            }
        }
    }
    /**
     * Follows the same rule as setPrintFlag: "1" shows the label, "0" hides it, and anything else
     * leaves it unchanged.
     */
    public void setIsWph(String wph) {
        if(wph!=null){
            if(StringUtil.isEqual(wph,"1")){
                tvWph.setVisibility(VISIBLE);
            }else if(StringUtil.isEqual(wph,"0")){
                tvWph.setVisibility(GONE);
            }
        }
    }
    /**
     * Follows the same "1" shows, "0" hides rule as the other flag setters, applied to the tvJit
     * label.
     */
    public void setIsJit(String isJit) {
        if(isJit!=null){
            if(StringUtil.isEqual(isJit,"1")){
                tvJit.setVisibility(VISIBLE);
            }else if(StringUtil.isEqual(isJit,"0")){
                tvJit.setVisibility(GONE);
            }
        }
    }

    /**
     * Runs each time the page is shown. It pushes the stored store id and name to the list, fills
     * the header, and loads again. Setters called after this only take effect on the next show.
     */
    @Override
    public void onPageShow() {
        takeGoodsList.setStoreId(storeId);
        takeGoodsList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageDestroy() {

    }

    /**
     * Offers three order-type options with types 1, 2 and 0. On dismiss, a selection highlights
     * the filter row and passes its type to setVphFlag. No selection restores the default label
     * and passes null, which clears the filter. The list refreshes on every dismiss, even when
     * nothing changed.
     */
    private void showTypeFilter(){
        if(typeFilterPopup==null){
            ArrayList<FiltrateTypeModel> typeModle = new ArrayList<>();
            FiltrateTypeModel typeModel = new FiltrateTypeModel();
            typeModel.setTypeStr("唯品会jit");
            typeModel.setType(1);
            typeModle.add(typeModel);
            typeModel = new FiltrateTypeModel();
            typeModel.setTypeStr("唯品会jitx");
            typeModel.setType(2);
            typeModle.add(typeModel);
            typeModel = new FiltrateTypeModel();
            typeModel.setTypeStr("非唯品会商品");
            typeModel.setType(0);
            typeModle.add(typeModel);
            typeFilterPopup = OrderTypeFilterPopupView.create(getContext());
            typeFilterPopup.setData(typeModle);
            typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = typeFilterPopup.getSelectedType();
                    // getSelectedType returns null when nothing is picked, and that case resets
                    // the filter instead of keeping the old value.
                    if(selectedType!=null){
                        tvFilter.setText(selectedType.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                        takeGoodsList.setVphFlag(selectedType.getType());
                    }else{
                        tvFilter.setText("订单类型");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                        takeGoodsList.setVphFlag(null);
                    }
                    takeGoodsList.refresh();
                }
            });
        }
        typeFilterPopup.showAsDropDown(llFilterType,0,0);
    }
    /**
     * Built the same way as the order-type filter, but with two options: 1 for printed and 0 for
     * not printed. The choice, or null, goes to setPrintState before the list refreshes.
     */
    private void showPrintFilter(){
        if(printFilterPopup==null){
            ArrayList<FiltrateTypeModel> printStateModelList = new ArrayList<>();
            FiltrateTypeModel printStateModel = new FiltrateTypeModel();
            printStateModel.setTypeStr("已打印");
            printStateModel.setType(1);
            printStateModelList.add(printStateModel);
            printStateModel = new FiltrateTypeModel();
            printStateModel.setTypeStr("未打印");
            printStateModel.setType(0);
            printStateModelList.add(printStateModel);
            printFilterPopup = OrderTypeFilterPopupView.create(getContext());
            printFilterPopup.setData(printStateModelList);
            printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = printFilterPopup.getSelectedType();
                    if(selectedType!=null){
                        tvPrintFilter.setText(selectedType.getTypeStr());
                        llPrintFilterType.setSelected(true);
                        tvPrintFilter.setSelected(true);
                        ivPrintFilter.setSelected(true);
                        takeGoodsList.setPrintState(selectedType.getType());
                    }else{
                        tvPrintFilter.setText("打印状态");
                        llPrintFilterType.setSelected(false);
                        tvPrintFilter.setSelected(false);
                        ivPrintFilter.setSelected(false);
                        takeGoodsList.setPrintState(null);
                    }
                    takeGoodsList.refresh();
                }
            });
        }
        printFilterPopup.showAsDropDown(llPrintFilterType,0,0);
    }
    /**
     * Offers two options, 1 for items that can switch supplier and 0 for items that cannot. The
     * choice, or null when nothing is picked, goes to setCanChangeSupplier and is followed by a
     * refresh.
     */
    private void showChangeStoreFilter(){
        if(changeStoreFilterPopup==null){
            ArrayList<FiltrateTypeModel> changeStoreFilterModelList = new ArrayList<>();
            FiltrateTypeModel changeStoreFilterModel = new FiltrateTypeModel();
            changeStoreFilterModel.setTypeStr("支持换厂家");
            changeStoreFilterModel.setType(1);
            changeStoreFilterModelList.add(changeStoreFilterModel);
            changeStoreFilterModel = new FiltrateTypeModel();
            changeStoreFilterModel.setTypeStr("不支持换厂家");
            changeStoreFilterModel.setType(0);
            changeStoreFilterModelList.add(changeStoreFilterModel);
            changeStoreFilterPopup = OrderTypeFilterPopupView.create(getContext());
            changeStoreFilterPopup.setData(changeStoreFilterModelList);
            changeStoreFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = changeStoreFilterPopup.getSelectedType();
                    if(selectedType!=null){
                        tvChangeStoreFilter.setText(selectedType.getTypeStr());
                        llChangeStoreFilter.setSelected(true);
                        tvChangeStoreFilter.setSelected(true);
                        ivChangeStoreFilter.setSelected(true);
                        takeGoodsList.setCanChangeSupplier(selectedType.getType());
                    }else{
                        tvChangeStoreFilter.setText("是否支持换厂家");
                        llChangeStoreFilter.setSelected(false);
                        tvChangeStoreFilter.setSelected(false);
                        ivChangeStoreFilter.setSelected(false);
                        takeGoodsList.setCanChangeSupplier(null);
                    }
                    takeGoodsList.refresh();
                }
            });
        }
        changeStoreFilterPopup.showAsDropDown(llChangeStoreFilter,0,0);
    }

    /**
     * Unlike the other filters, this popup is single-select, does not refresh the list, and
     * ignores a null selection, so the previous search type stays in place.
     */
    private void showGoodsInfoFilter(){
        if(goodsInfoFilterPopup==null){
            ArrayList<FiltrateTypeModel> goodsInfoTypeList = new ArrayList<>();
            FiltrateTypeModel goodsInfoTypeModel = new FiltrateTypeModel();
            goodsInfoTypeModel.setTypeStr("商品名称");
            goodsInfoTypeModel.setType(1);
            goodsInfoTypeList.add(goodsInfoTypeModel);
            goodsInfoTypeModel = new FiltrateTypeModel();
            goodsInfoTypeModel.setTypeStr("商品编码");
            goodsInfoTypeModel.setType(2);
            goodsInfoTypeList.add(goodsInfoTypeModel);
            goodsInfoFilterPopup = OrderTypeFilterPopupView.create(getContext())
                    .setData(goodsInfoTypeList).setSingleSelect(true);
            goodsInfoFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = goodsInfoFilterPopup.getSelectedType();
                    if(selectedType!=null){
                        tvGoodsInfoFilterType.setText(selectedType.getTypeStr());
                        // Clearing the text here fires afterTextChanged while goodsInfoType still
                        // holds the old type. For example, switching from 1 to 2 first sets the
                        // name to "" and the code to null, and only then stores 2, so the next
                        // text typed fills the code.
                        if(goodsInfoType!=selectedType.getType()){
                            etGoodsInfo.setText("");
                        }
                        goodsInfoType = selectedType.getType();
                        etGoodsInfo.setHint(goodsInfoType==1?"请输入商品名称":"请输入商品编码");
                        // Nothing is reloaded here. The new type and the cleared text are applied
                        // at the next refresh.
                        takeGoodsList.setGoodsInfoType(goodsInfoType);
                    }
                }
            });
        }
        // Anchored under the whole search bar rather than under the tapped label.
        goodsInfoFilterPopup.showAsDropDown(llSearch,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialing:
                // Both null and the empty string count as missing, and in either case a toast is
                // shown instead of dialing.
                if(shopPhone!=null && !shopPhone.equals("")){
                    Utils.dial(getContext(),shopPhone);
                }else{
                    ToastUtil.show(getContext(),"该商家尚未添加手机号");
                }
                break;
            case R.id.copy:
                if(shopPhone!=null && !shopPhone.equals("")){
                    Utils.copyToClipboard(shopPhone,getContext());
                    ToastUtil.show(getContext(), "复制成功");
                }else{
                    ToastUtil.show(getContext(),"该商家尚未添加手机号");
                }
                break;
            case R.id.checkbox_select_all_goods:
                // Flips the local flag first and pushes it to the list. The list reports later
                // changes back through onSelectAllChanged.
                allSelected=!allSelected;
                updateSelectAllIcon(allSelected);
                takeGoodsList.setAllChecked(allSelected);
                break;
            // Each batch action calls submitBatchStockUp with its own code: 1 here, 3 for offline
            // payment, 2 for change-store and 4 for out-of-stock. The list acts on whatever items
            // are currently selected.
            case R.id.btn_batch_assign://批量备货
                takeGoodsList.submitBatchStockUp(1);
                break;
            case R.id.btn_batch_assign_offline://批量备货(线下支付)
                takeGoodsList.submitBatchStockUp(3);
                break;
            case R.id.but_displace://批量换厂家
                takeGoodsList.submitBatchStockUp(2);
                break;
            case R.id.but_print://打印
                // Printing uses a separate list call and passes no action code.
                takeGoodsList.printSelected();
                break;
            case R.id.but_batch_oos://批量缺货
                takeGoodsList.submitBatchStockUp(4);
                break;
            case R.id.tv_goods_info_filter_type:
                showGoodsInfoFilter();
                break;
            // Applies the stored search text and filters at once, the same as pressing Enter in
            // the input.
            case R.id.iv_goods_info_search:
                takeGoodsList.refresh();
                break;
            case R.id.ll_change_store_filter:
                showChangeStoreFilter();
                break;
            case R.id.ll_filter_type:
                showTypeFilter();
                break;
            case R.id.ll_print_filter_type:
                showPrintFilter();
                break;
            // The print icon and the tvWph label only open information dialogs. They do not change
            // any list state.
            case R.id.iv_print:
                ZUnTitledDialog.create(getContext())
                        .setContentText("注释：该门店已配置了商户打印机，可由门店打印拿货条码")
                        .showDialog();
                break;
            case R.id.tv_wph:
                ZUnTitledDialog.create(getContext())
                        .setContentText("注释：以下商品中含有唯品会的商品，并且商品会显示在最前列")
                        .showDialog();
                break;
        }
    }
}
