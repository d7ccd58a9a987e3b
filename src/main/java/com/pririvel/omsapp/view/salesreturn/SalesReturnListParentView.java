/*
 * A panel that wraps SalesReturnListView with a store header, a select-all toggle, a running
 * refund total, and buttons to refund or reject the checked goods. setStoreInfo hands the store id
 * and deduction switch to the list and refreshes it. The list then reports back through
 * IsAllCheck: the items it loaded, which are kept here; check changes, which are mirrored on the
 * select-all box; and total changes, which are shown in the footer. The refund and reject buttons
 * walk the loaded items for checked order lines, build request maps and pass them to the list to
 * confirm or reject.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SalesReturnListParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * Number copied by the copy button; null or empty is treated as no number.
     */
    String phone;
    @BindView(R.id.sales_return_list)
    SalesReturnListView salesReturnList;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_sales_return)
    Button butSalesReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;

    /**
     * Holds the whole list passed to onListLoaded; which lines are chosen is read from each bean's
     * isOrderCheck at click time. It is null until the first load, and the handlers treat that as
     * nothing selected.
     */
    private ArrayList<SalesReturnListModel> selectedItems;
    public void setStoreInfo(String storeName, String storeAddress, String storeMobile, String storeId, int deductionSwitch){
        this.phone=storeMobile;
        // Store id and switch are set before refresh so that the first request uses them.
        salesReturnList.setStoreId(storeId);
        salesReturnList.setDeductionSwitch(deductionSwitch);
        salesReturnList.refresh();
        nameOfShop.setText(storeName);
        this.storeAddress.setText(storeAddress);
    }

    public SalesReturnListParentView(Context context) {
        this(context, null);
    }

    public SalesReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SalesReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sales_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        butSalesReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);

        salesReturnList.setIsAllCheck(new SalesReturnListView.IsAllCheck() {
            @Override
            public void onItemCheckChanged(boolean isChecked, SalesReturnListModel salesReturnListModel) {

                // The select-all box follows the state the list reports rather than toggling
                // itself here.
                ctAll.setChecked(isChecked);
            }

            @Override
            public void onListLoaded(ArrayList<SalesReturnListModel> salesReturnListModels) {
                selectedItems = salesReturnListModels;
            }

            @Override
            public void onTotalChanged(BigDecimal total, int num) {
                // Colouring starts at index 4, right after the four characters "退款：¥". For a total
                // of 12.50 the text is "退款：¥12.50", and only "12.50" is coloured.
                CharSequence str = CharSequenceUtil.setForegroundColor("退款：¥"+total, ColorUtil.parseColor("#FC4260"), 4);
                tvNum.setText(str);
                tvIsallCheck.setText("全选(" + num + ")");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_reject_return:
                if (selectedItems == null) {
                    ToastUtil.show(getContext(), "请选择商品！");
                } else {
                    // Reject entries carry skuId and orderSn only; refund entries below also carry
                    // refundAmount.
                    ArrayList maps = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        SalesReturnListModel model = selectedItems.get(i);
                        // Each checked order line becomes one entry with its parent's skuId; a
                        // model with two checked orders gives two entries that share one skuId.
                        if (model != null && model.getApprefundListGoodsVOS() != null) {
                            for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                if (bean.isOrderCheck()) {
                                    ArrayMap<String, Object> appReturnGoodss = new ArrayMap<>();
                                    appReturnGoodss.put("skuId", model.getSkuId());
                                    appReturnGoodss.put("orderSn", bean.getOrderSn());
                                    maps.add(appReturnGoodss);
                                }
                            }
                        }
                    }
                    // A loaded list with nothing checked gives the same toast as no list at all.
                    if (maps.size() == 0) {
                        ToastUtil.show(getContext(), "请选择商品！");
                    } else {
                        // The entries are handed to the list before it is told to reject them.
                        salesReturnList.setList(maps);
                        salesReturnList.rejectSelected();
                    }
                }
                break;
            case R.id.but_sales_return:
                ArrayList maps = new ArrayList<>();
                if (selectedItems != null) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        SalesReturnListModel model = selectedItems.get(i);
                        if (model != null && model.getApprefundListGoodsVOS() != null) {
                            for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                if (bean != null && bean.isOrderCheck()) {
                                    ArrayMap<String, Object> appReturnGoodss = new ArrayMap<>();
                                    appReturnGoodss.put("skuId", model.getSkuId());
                                    appReturnGoodss.put("refundAmount", bean.getRefundAmount());
                                    appReturnGoodss.put("orderSn", bean.getOrderSn());
                                    maps.add(appReturnGoodss);
                                }
                            }
                        }
                    }
                    if (maps.size() == 0) {
                        ToastUtil.show(getContext(), "请选择商品！");
                    } else {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        // The refund entries are wrapped under the key "appReturnGoodss" before
                        // the list shows its refund confirmation.
                        map.put("appReturnGoodss", maps);
                        salesReturnList.setMap(map);
                        salesReturnList.showRefundConfirm();
                    }
                } else {
                    ToastUtil.show(getContext(), "请选择商品！");
                }
                break;
            case R.id.copy:
                // A missing or empty number shows a toast instead of copying.
                if(phone!=null&&!phone.equals("")){
                    Utils.copyToClipboard(phone,getContext());
                    ToastUtil.show(getContext(), "复制成功");
                }else{
                    ToastUtil.show(getContext(), "该商家尚未添加手机号");
                }

                break;
            case R.id.ct_all:
                // Before the first load the box does nothing. CheckedTextView does not toggle
                // itself on click, so it is flipped here and its new state is pushed to the list.
                if (selectedItems != null) {

                    ctAll.setChecked(!ctAll.isChecked());
                    salesReturnList.setAll(ctAll.isChecked());
                    salesReturnList.checkAllGoods();
                }
                break;
        }
    }

}
