/*
 * Shows a shop's sold goods as a page: a StockoutListView with the shop header, a select-all
 * control, a running total, contact actions and two filter dropdowns. The constructor inflates the
 * layout, binds the views and wires all listeners. After that, clicks go through onClick, and
 * search text flows through a TextWatcher into the list's name or code filter. The list reports
 * back through OnSendItemData to keep the select-all icon and the total text in step. The setters
 * only store values, so they must be called before onPageShow, which pushes the store id, name and
 * address into the views and starts the load. The two filter popups are built on first use and
 * kept, so their selections persist.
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
import com.pririvel.omsapp.view.StockoutListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZUnTitledDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SoldListView extends LinearLayout implements View.OnClickListener, Page {
  @BindView(R.id.stock_out_list)
  StockoutListView stockOutList;
  private String shopName;
  @BindView(R.id.nameOfShop)
  TextView nameOfShop;
  @BindView(R.id.store_address)
  TextView storeAddress;
  @BindView(R.id.copy)
  TextView copy;
  @BindView(R.id.img_site)
  ImageView imgSite;
  private String address;
  @BindView(R.id.checkbox_select_all_goods)
  ImageView checkboxSelectAllGoods;
  @BindView(R.id.btn_batch_sold)
  Button btnBatchSold;
  private OrderTypeFilterPopupView orderTypeFilterPopup;
  private OrderTypeFilterPopupView goodsInfoFilterPopup;
  @BindView(R.id.dialing)
  ImageView dialing;
  @BindView(R.id.ll_bottom_container)
  LinearLayout llBottomContainer;
  @BindView(R.id.tv_boci_type)
  TextView tvBociType;
  @BindView(R.id.tv_isall_check)
  TextView tvIsallCheck;
  @BindView(R.id.iv_print)
  ImageView ivPrint;
  @BindView(R.id.tv_filter)
  TextView tvFilter;
  @BindView(R.id.iv_filter)
  ImageView ivFilter;
  @BindView(R.id.ll_filter_type)
  LinearLayout llFilterType;
  @BindView(R.id.tv_wph)
  TextView tvWph;
  @BindView(R.id.tv_Jit)
  TextView tvJit;
  @BindView(R.id.tv_goods_info_filter_type)
  TextView tvGoodsInfoFilterType;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.iv_goods_info_search)
  ImageView ivGoodsInfoSearch;
  @BindView(R.id.img_buck)
  ImageView imgBuck;
  @BindView(R.id.et_goods_info)
  EditText etGoodsInfo;

  /**
   * Local mirror of the list's all-checked state. It is toggled by the checkbox and overwritten by
   * the list's onCheckChanged callback, so the next tap always flips from what the list last
   * reported.
   */
  private boolean selectAll = false;
  private String storeId;

  public SoldListView(Context context) {
    this(context, null);
  }

  public SoldListView(Context context, AttributeSet attrs) {
    // Passes -1 as defStyleAttr on to the three-argument constructor, which does all the setup.
    this(context, attrs, -1);
  }

  // 1 = search by goods name, otherwise by goods code
  int goodsInfoType = 1;

  public SoldListView(Context context, AttributeSet attrs, int defStyleAttr){
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.sold_list_view, this, true);
    // Binding must come before any listener wiring below, since every bound field is null until
    // this call.
    ButterKnife.bind(this);
    stockOutList.setDelayFlay(0);
    stockOutList.setIsMatchGoods(2);
    checkboxSelectAllGoods.setOnClickListener(this);
    dialing.setOnClickListener(this);
    copy.setOnClickListener(this);
    btnBatchSold.setOnClickListener(this);
    ivPrint.setOnClickListener(this);
    llFilterType.setOnClickListener(this);
    tvWph.setOnClickListener(this);
    tvGoodsInfoFilterType.setOnClickListener(this);
    ivGoodsInfoSearch.setOnClickListener(this);
    // Search runs on Enter or on the search icon, not on every keystroke. Refreshing only on
    // ACTION_UP means one press triggers one refresh, although both the down and up events arrive
    // here. Every path returns false, so the key is never consumed and the EditText still handles
    // it.
    etGoodsInfo.setOnKeyListener(new OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
          case KeyEvent.KEYCODE_ENTER:
            switch (event.getAction()) {
              case KeyEvent.ACTION_UP:
                stockOutList.refresh();
                break;
            }
            return false;
          default:
            break;
        }
        return false;
      }
    });
    etGoodsInfo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Pushes the trimmed text into exactly one of the two filters, chosen by goodsInfoType, and
      // clears the other. For example, with goodsInfoType 2, typing " A12 " sets goods code "A12"
      // and goods name null. Nothing is reloaded here: the new filter takes effect on the next
      // refresh.
      @Override
      public void afterTextChanged(Editable s) {
        if (s == null) {
          return;
        }
        String search = s.toString().trim();
        if (goodsInfoType == 1) {
          stockOutList.setGoodsCode(null);
          stockOutList.setGoodsName(search);
        } else {
          stockOutList.setGoodsCode(search);
          stockOutList.setGoodsName(null);
        }
      }
    });

    // The list calls back here whenever its check state or selected total changes, keeping the
    // bottom bar in step with it.
    stockOutList.setOnSendItemData(new StockoutListView.OnSendItemData() {
      @Override
      public void onCheckChanged(boolean checked) {
        selectAll = checked;
        updateSelectAllIcon(selectAll);
      }

      @Override
      public void onTotalChanged(int count, final BigDecimal totalPrice) {
        final BigDecimal bigDecimal = new BigDecimal(String.valueOf(totalPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            tvIsallCheck.setText("全选 (" + count + ")");
            tvBociType.setText("¥" + String.valueOf(bigDecimal));
          }
        });
      }
    });
  }
  /**
   * Only stored here; nameOfShop shows the value at the next onPageShow.
   */
  public void setName(String shopName){
    this.shopName = shopName;
  }
  public void setAddress(String address){
    this.address = address;
  }

  private String shopPhone;

  /**
   * Read at click time by the dial and copy actions, so a change takes effect immediately without
   * reshowing the page.
   */
  public void setShopPhone(String shopPhone) {
    this.shopPhone = shopPhone;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  /**
   * The store id is set on the list before loadData, so each load uses the id last passed to
   * setStoreId. Calling it again reloads with the current filters.
   */
  @Override
  public void onPageShow() {
    stockOutList.setStoreId(storeId);
    nameOfShop.setText(shopName);
    storeAddress.setText(address);
    stockOutList.loadData();
  }

  @Override
  public void onPageDestroy() {

  }

  @Override
  public void onPageHide() {

  }

  /**
   * Takes the state as a parameter, which shadows the field, so callers can pass either the
   * toggled local value or the list's reported value.
   */
  public void updateSelectAllIcon(boolean selectAll) {
    if (selectAll) {
      checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
    } else {
      checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
    }
  }

  /**
   * The popup is built once with three options: types 1 and 2, plus 0 for the third entry. Later
   * calls reuse it, so its selection survives between openings.
   */
  private void showOrderTypeFilter() {
    if (orderTypeFilterPopup == null) {
      ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();
      FiltrateTypeModel typeProfitjit = new FiltrateTypeModel();
      typeProfitjit.setTypeStr("唯品会jit");
      typeProfitjit.setType(1);
      filtrateTypeModels.add(typeProfitjit);

      FiltrateTypeModel typeProfitjitx = new FiltrateTypeModel();
      typeProfitjitx.setTypeStr("唯品会jitx");
      typeProfitjitx.setType(2);
      filtrateTypeModels.add(typeProfitjitx);

      FiltrateTypeModel isNoProfit = new FiltrateTypeModel();
      isNoProfit.setTypeStr("非唯品会商品");
      isNoProfit.setType(0);
      filtrateTypeModels.add(isNoProfit);

      orderTypeFilterPopup = OrderTypeFilterPopupView.create(getContext());
      orderTypeFilterPopup.setData(filtrateTypeModels);
      orderTypeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          // On dismiss, a selection highlights the filter row and sets that order type. No
          // selection restores the default label and clears the order type with null. Both
          // branches refresh the list, so closing the popup always reloads it.
          FiltrateTypeModel filtrateTypeModel = orderTypeFilterPopup.getSelectedType();
          if (filtrateTypeModel != null) {
            tvFilter.setText(filtrateTypeModel.getTypeStr());
            llFilterType.setSelected(true);
            tvFilter.setSelected(true);
            ivFilter.setSelected(true);
            stockOutList.setOrderType(filtrateTypeModel.getType());
          } else {
            tvFilter.setText("订单类型");
            llFilterType.setSelected(false);
            tvFilter.setSelected(false);
            ivFilter.setSelected(false);
            stockOutList.setOrderType(null);
          }
          stockOutList.refresh();
        }
      });
    }
    orderTypeFilterPopup.showAsDropDown(llFilterType, 0, 0);
  }

  /**
   * This popup is single-select, with type 1 for name and 2 for code, matching the goodsInfoType
   * values used by the TextWatcher. Unlike the order filter, dismissing it does not refresh the
   * list.
   */
  private void showGoodsInfoFilter() {
    if (goodsInfoFilterPopup == null) {
      ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();
      FiltrateTypeModel goodsName = new FiltrateTypeModel();
      goodsName.setTypeStr("商品名称");
      goodsName.setType(1);
      filtrateTypeModels.add(goodsName);

      FiltrateTypeModel goodsCode = new FiltrateTypeModel();
      goodsCode.setTypeStr("商品编码");
      goodsCode.setType(2);
      filtrateTypeModels.add(goodsCode);

      goodsInfoFilterPopup = OrderTypeFilterPopupView.create(getContext()).setData(filtrateTypeModels)
          .setSingleSelect(true);

      goodsInfoFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
          FiltrateTypeModel filtrateTypeModel = goodsInfoFilterPopup.getSelectedType();
          if (filtrateTypeModel != null) {
            tvGoodsInfoFilterType.setText(filtrateTypeModel.getTypeStr());
            // Clearing the text fires afterTextChanged while goodsInfoType still holds the old
            // value. Switching from 1 to 2 with "shirt" typed first sets goods name "" and code
            // null, and only then does goodsInfoType become 2. Re-picking the same type keeps the
            // text.
            if (goodsInfoType != filtrateTypeModel.getType()) {
              etGoodsInfo.setText("");
            }
            goodsInfoType = filtrateTypeModel.getType();
            etGoodsInfo.setHint(goodsInfoType == 1 ? "请输入商品名称" : "请输入商品编码");
            // A dismiss with no selection changes nothing: the label, hint, text and type all stay
            // as they were.
            stockOutList.setGoodsInfoType(goodsInfoType);
          }
        }
      });
    }
    goodsInfoFilterPopup.showAsDropDown(llSearch, 0, 0);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.checkbox_select_all_goods:
        // The local flag flips first, then the icon and then the whole list follow it, so the
        // three agree right after a tap.
        selectAll = !selectAll;
        updateSelectAllIcon(selectAll);
        stockOutList.checkAll(selectAll);
        break;
      case R.id.dialing:
        // Dial and copy share the same rule: a null or empty phone shows a toast instead of
        // acting.
        if (shopPhone != null && !shopPhone.equals("")) {
          Utils.dial(getContext(), shopPhone);
        } else {
          ToastUtil.show(getContext(), "该商家尚未添加手机号");
        }
        break;
      case R.id.copy:
        if (shopPhone != null && !shopPhone.equals("")) {
          Utils.copyToClipboard(shopPhone, getContext());
          ToastUtil.show(getContext(), "复制成功");
        } else {
          ToastUtil.show(getContext(), "该商家尚未添加手机号");
        }
        break;
      case R.id.ll_filter_type:
        showOrderTypeFilter();
        break;
      case R.id.btn_batch_sold:
        // The batch button acts on whatever the list has checked. Which goods that is is decided
        // inside StockoutListView.
        stockOutList.cancelSelectedGoods();
        break;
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
      case R.id.tv_goods_info_filter_type:
        showGoodsInfoFilter();
        break;
      case R.id.iv_goods_info_search:
        stockOutList.refresh();
        break;
    }
  }

  /**
   * Forwards the value only once the list exists, so a call made before binding is dropped, not
   * stored.
   */
  public void setFromType(int i) {
    if (stockOutList != null) {
      stockOutList.setFromType(i);
    }
  }

  /**
   * Only "1" shows the print icon and only "0" hides it. Null or any other value, such as "2",
   * leaves the current visibility unchanged.
   */
  public void setPrintFlag(String printFlag) {
    if (printFlag == null) {
      return;
    }
    if (StringUtil.isEqual(printFlag, "1")) {
      ivPrint.setVisibility(View.VISIBLE);
    } else if (StringUtil.isEqual(printFlag, "0")) {
      ivPrint.setVisibility(View.GONE);
    }
  }

  /**
   * Uses the same "1" show, "0" hide, otherwise-unchanged rule for the tvWph label.
   */
  public void setIsWph(String isWph) {
    if (isWph == null) {
      return;
    }
    if (StringUtil.isEqual(isWph, "1")) {
      tvWph.setVisibility(View.VISIBLE);
    } else if (StringUtil.isEqual(isWph, "0")) {
      tvWph.setVisibility(View.GONE);
    }
  }

  /**
   * Uses the same "1" show, "0" hide, otherwise-unchanged rule for the tvJit label.
   */
  public void setIsJit(String isJit) {
    if (isJit == null) {
      return;
    }
    if (StringUtil.isEqual(isJit, "1")) {
      tvJit.setVisibility(View.VISIBLE);
    } else if (StringUtil.isEqual(isJit, "0")) {
      tvJit.setVisibility(View.GONE);
    }
  }
}
