/*
 * Shows the list of goods waiting to be stocked for one store, lets the user pick items and
 * quantities, and sends the picked items to the server to stock up, print or change prices. A
 * refresh request built from storeId, text and queryType loads the whole list at once, and
 * parseDetails resets each row's quantity to its full goods number and reports totals to the
 * StatisticsListener. Each row's counter and check box write straight into its DetailsBean, and
 * updateStatistics recalculates the totals after every change. getRequestData turns the checked
 * beans into the payload shared by submitStock, printStockList and printBarCodes, while alterPrice
 * reads the same check flags to collect goods ids and the lowest price.
 */
package com.pririvel.omsapp.view.stocklist;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.DoStockDetail;
import com.pririvel.omsapp.model.DoStockMoneyModel;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.ToStockListModel;
import com.pririvel.omsapp.model.ToStockListModel.DetailsBean;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.ChangeStoreGoodsDialog;
import com.pririvel.omsapp.view.DeductionView;
import com.pririvel.omsapp.view.StockBillDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待备货清单
 */
@SuppressWarnings("unchecked")
public class ToStockListView extends PTRListDataView<ToStockListModel.DetailsBean> {

  /**
   * Callbacks for the host screen. onProductNumChanged gets the server's counts after each load;
   * onAmountChanged gets the checked total, the checked quantity and whether every row is checked,
   * from parseDetails (reset to zero) and from updateStatistics.
   */
  public interface StatisticsListener {
    void onProductNumChanged(int productNum, int goodsNum);

    void onAmountChanged(BigDecimal amount, int num, boolean allChecked);
  }

  /**
   * Search text for the refresh request; it is sent only when non-empty, and queryType is sent
   * with it.
   */
  private String text;

  private String storeId;

  private String storeName;

  /**
   * Defaults to 1 and is only sent to the server alongside a non-empty text, so it has no effect
   * on an unfiltered load.
   */
  private Integer queryType = 1;

  HashMap<String, LocalPurchaseBean> localPurchaseMap;

  private StatisticsListener statisticsListener;

  /**
   * Only delegates to the superclass; the paging, divider and map setup done in the attribute
   * constructor is not applied here.
   */
  public ToStockListView(Context context) {
    super(context);
  }

  public ToStockListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Paging is off because the refresh request returns the whole list, which is also why
    // createLoadMoreMiner returns null.
    setCanLoadMore(false);
    localPurchaseMap = new HashMap<>();
    // Adds a fully transparent 10dp divider, so it only spaces the item cards apart.
    addItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 10),
        ColorUtil.parseColor("#00000000")));
  }

  public void setQueryType(Integer queryType) {
    this.queryType = queryType;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public void setStoreName(String storeName) {
    this.storeName = storeName;
  }

  @Override protected DataMiner createLoadMoreMiner(DataMinerObserver dataMinerObserver) {
    return null;
  }

  /**
   * Fields are read when the request is built, so setStoreId, setText and setQueryType must be
   * called before refresh for the new values to take effect.
   */
  @Override protected DataMiner createRefreshMiner(DataMinerObserver observer) {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("storeId", storeId);
    // An empty or null text means the whole list for the store is requested, with neither text nor
    // queryType in the parameters.
    if (StringUtil.isNotEmpty(text)) {
      params.put("queryType", queryType);
      params.put("text", text);
    }

    return ZData.create(StockListMiners.class).fetchToStockList( params, observer);
  }

  @Override protected Object parseData(DataMiner miner) {
    return parseDetails(miner);
  }

  /**
   * Expects the response to be a ToStockListEntity carrying data, and returns the details list as
   * is, which may be null and may hold null entries.
   */
  @SuppressWarnings("unchecked")
  protected ArrayList<DetailsBean> parseDetails(DataMiner miner) {
    StockListMiners.ToStockListEntity entity =
        (StockListMiners.ToStockListEntity) miner.getResponse();
    final ToStockListModel model = entity.getData();
    // Listener calls are posted to the UI thread so the host can touch its views directly. The
    // amount is reported as zero with nothing checked, because totals from the previous list no
    // longer apply to the new one.
    TaskUtil.runOnUiThread(new Runnable() {
      @Override public void run() {
        if (statisticsListener != null) {
          statisticsListener.onProductNumChanged(model.getProductNum(), model.getGoodsNum());
        }
        if (statisticsListener != null) {
          statisticsListener.onAmountChanged(new BigDecimal("0.00"), 0, false);
        }
      }
    });

    // Each row's quantity starts at its full goodsNum, so the counter defaults to stocking
    // everything; for example goodsNum 5 gives a counter showing 5 with a maximum of 5.
    if (ListUtil.isNotEmpty(model.getDetails())){
      for (ToStockListModel.DetailsBean bean:model.getDetails()){
        if (bean != null) {
          bean.setCurNum(bean.getGoodsNum());
        }
      }
    }

    return model.getDetails();
  }

  @Override protected RecyclerViewBaseAdapter<ToStockListModel.DetailsBean, ?> createAdapter() {
    return new
        RecyclerViewBaseAdapter<ToStockListModel.DetailsBean, SimpleViewHolder>() {

          @Override protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_stock_list_item, null));
          }

          // Binds one row. All listeners capture this item and write back into it, so the bean,
          // not the view, holds the row's quantity and check state.
          @Override protected void onBindItem(SimpleViewHolder holder, final DetailsBean item,
              int position) {

            // Makes every holder non-recyclable, so a scrolled-away row is never reused for
            // another item while its listeners still point at the old bean.
            holder.setIsRecyclable(false);

            ZImageView zimgSweepGoods = (ZImageView) ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
            CountView3 countView = (CountView3) ViewUtil.findView(holder.itemView, R.id.count_view);
            TextView tvPrice = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_price);
            TextView tvProductName = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
            TextView tvProductNums = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_product_num);
            TextView tvProductSpec = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_spec);
            TextView tvProductCode = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_product_code);
            TextView tvBuyNo = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
            TextView tvChange = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_change_store);
            // The change button is shown only when isCanReplaceGoods is 1. A successful change
            // refreshes the list, which reloads it and resets all quantities and check marks.
            tvChange.setVisibility(item.getIsCanReplaceGoods() == 1 ? View.VISIBLE:View.GONE);
            tvChange.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                ChangeStoreGoodsDialog.create(getContext())
                        .setBatchGoods(item.getGoodsId()+"", item.getGoodsName(), storeId, storeName, item.getIds())
                        .setChangeListener(new ChangeStoreGoodsDialog.IOnChangeGoodsListener() {
                          @Override
                          public void onChanged() {
                            ToastUtil.show(getContext(), "换货成功！");
                            refresh();
                          }
                        }).showDialog();
              }
            });
            // Builds the price label from getGoodsPrice, which must not be null. Status 2 and
            // status 1 each add their own white-on-red badge after the price, and null or any
            // other status shows the price alone.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("采购价：¥" + item.getGoodsPrice().toString());
            if(item.getUpdatePriceStatus() != null) {
              if (item.getUpdatePriceStatus() == 2 || item.getUpdatePriceStatus() == 1) {
                if (item.getUpdatePriceStatus() == 2) {
                  SpannableStringBuilder spot = new SpannableStringBuilder("已改价");
                  spot.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffffff")), 0, spot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spot.setSpan(new BackgroundColorSpan(ColorUtil.parseColor("#ee1b1b")), 0, spot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  builder.append(spot);
                } else if (item.getUpdatePriceStatus() == 1) {
                  SpannableStringBuilder spot = new SpannableStringBuilder("审");
                  spot.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffffff")), 0, spot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  spot.setSpan(new BackgroundColorSpan(ColorUtil.parseColor("#ee1b1b")), 0, spot.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  builder.append(spot);
                }
              }
            }
            tvPrice.setText(builder);

            CheckedTextView ctvCheck = (CheckedTextView) ViewUtil.findView(holder.itemView, R.id.ctv_check);
            // Raises curNum to at least 1 before binding so it fits the counter's minimum. This
            // writes back into the bean, so the request payload and the totals also see at least
            // 1.
            if (item.getCurNum() < 1){
              item.setCurNum(1);
            }
            countView.setCount(item.getCurNum());
            countView.setMin(1);
            countView.setMax(item.getGoodsNum());
            // Each counter change is stored in the bean and the totals are recalculated at once,
            // so the host's summary always follows the counters.
            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
              @Override public void onCountChanged(int count) {
                item.setCurNum(count);
                updateStatistics();
              }
            });
            ctvCheck.setChecked(item.isCheck());
            // Flips the view's checked state first, then copies it into the bean, because the
            // bean's flag is what updateStatistics, getRequestData and alterPrice read.
            ctvCheck.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                ctvCheck.setChecked(!ctvCheck.isChecked());
                item.setCheck(ctvCheck.isChecked());
                updateStatistics();
              }
            });

            String image;
            // An image value containing "http" is used as a full URL; any other value is treated
            // as a file name under a fixed base path plus the storeId. getImage must not be null.
            if (item.getImage().contains("http")) {
              image = item.getImage();
            } else {
              image = "http://images.example/store/goods/" + storeId + "/" + item.getImage();
            }
            zimgSweepGoods.loadUrl(image);

            // The preview screen gets a one-entry list holding this row's image and opens at index
            // 0.
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(image);

            zimgSweepGoods.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                getContext().startActivity(PreviewImageActivity.createIntent(getContext(),
                    imgList, 0, false));
              }
            });

            tvProductName.setText("货品名称：" + item.getGoodsName());
            tvProductNums.setText("x" + item.getGoodsNum());
            tvProductSpec.setText("规格：" + item.getGoodsSpec());
            tvProductCode.setText("款式编码：" +item.getStyleCode());
            tvBuyNo.setText("商品编码：" + item.getGoodsCode());
          }
        };
  }

  /**
   * Totals only checked rows: num is the sum of curNum and amount is the sum of price times
   * curNum. For example, 12.50 x 2 and 3.00 x 4 give num 6 and amount 37.00. An empty list reports
   * zero, zero and not all checked.
   */
  private void updateStatistics() {
    BigDecimal amount = new BigDecimal("0.00");
    if (ListUtil.isEmpty(getData())) {
      if (statisticsListener != null) {
        statisticsListener.onAmountChanged(amount, 0, false);
      }
      return;
    }
    int num = 0;
    boolean allChecked = true;
    // Null rows are skipped without affecting allChecked, but any unchecked row sets it to false
    // and is left out of the sums.
    for (DetailsBean item : getData()) {
      if (item != null) {
        if (!item.isCheck()) {
          allChecked = false;
          continue;
        }

        num += item.getCurNum();
        amount = amount.add(item.getGoodsPrice().multiply(new BigDecimal(item.getCurNum())));
      }
    }

    if (statisticsListener != null) {
      statisticsListener.onAmountChanged(amount, num, allChecked);
    }
  }

  /**
   * Sets every non-null row's flag, then redraws all rows so the check boxes match the beans. The
   * totals are recalculated even when there is no data, which then reports zero.
   */
  public void selectAll(boolean isSelected) {
    if (getData() != null) {
      for (DetailsBean item : getData()) {
        if (item != null) {
          item.setCheck(isSelected);
        }
      }
      listAdapter.notifyDataSetChanged();
    }
    updateStatistics();
  }

  /**
   * 备货
   */
  public void submitStock() {

    final ArrayMap<String, Object> requestData = getRequestData();
    // The payload only holds checked rows, so with nothing checked a warning is shown and no
    // request is made.
    if (ListUtil.isEmpty((List<?>) requestData.get("details"))) {
      ZWarnDialog.create(getContext()).setMessage((CharSequence) "本次采购数不能为0!").showDialog();
      return;
    }

    // First asks the server how the checked goods would be paid; the answer decides which
    // confirmation dialog appears, and only its positive button goes on to confirmStockIn.
    ZData.create(StockListMiners.class)
        .submitStockMoney(requestData, new DataMinerObserver() {
          @Override public void onDataSuccess(final DataMiner miner) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override public void run() {
                final StockListMiners.DoStockMoneyEntity stockEntity =
                    (StockListMiners.DoStockMoneyEntity) miner.getResponse();
                DoStockMoneyModel data = stockEntity.getData();
                if (data != null) {
                  BigDecimal deductionAmount = data.getDeductionAmount();
                  // compareTo < 1 means "not above zero". Deduction is offered only if balance or
                  // Alipay amount is above zero and the deduction amount is also above zero. For
                  // example, balance 0, Alipay 20 and deduction 5 give true, while balance 0 and
                  // Alipay 0 give false.
                  boolean canDeduction = !(data.getBalanceAmount().compareTo(new BigDecimal(0)) < 1
                      && data.getCompanyAlipayAmount().compareTo(new BigDecimal(0)) < 1);
                  if (deductionAmount.compareTo(new BigDecimal(0)) < 1) {
                    canDeduction = false;
                  }

                  SpannableStringBuilder sb = new SpannableStringBuilder();
                  // Lists only the payment parts that are above zero. The balance line has no
                  // leading line break, and the others start on a new line.
                  if (data.getBalanceAmount().compareTo(new BigDecimal(0)) == 1){
                    sb.append("余额支付：" + data.getBalanceAmount());
                  }
                  if (data.getCreditAmonut().compareTo(new BigDecimal(0)) == 1){
                    sb.append("\n账期支付：" + data.getCreditAmonut());
                  }
                  if(data.getCompanyAlipayAmount().compareTo(new BigDecimal(0)) == 1){
                    sb.append("\n支付宝：" + data.getCompanyAlipayAmount());
                  }
                  // A checkPayTime of 1 always turns deduction off and adds a coloured note to the
                  // message, whatever the amounts are.
                  if (data.getCheckPayTime() == 1){
                    canDeduction = false;
                    sb.append("\n" + CharSequenceUtil.colorText("注意：备货金额将会在用户", ColorUtil.parseColor("#333333")));
                    sb.append(CharSequenceUtil.colorText("到货清点后", ColorUtil.parseColor("#FC4064")));
                    sb.append(CharSequenceUtil.colorText("再结算给厂家", ColorUtil.parseColor("#333333")));
                  }
                  if (canDeduction) {
                    // The full payable sum is balance plus credit plus Alipay; for example 10 + 5
                    // + 20 gives 35.
                    final BigDecimal all =
                            data.getBalanceAmount().add(data.getCreditAmonut()).add(data.getCompanyAlipayAmount());
                    final DeductionView view = new DeductionView(getContext());
                    final ZAlertDialog dialog = ZAlertDialog.create(getContext()).setTitleText("备货")
                        .setPositiveListener(new View.OnClickListener() {
                          @Override public void onClick(View v) {
                            String alipayText = null;
                            BigDecimal total = all;
                            // The deduction is applied only when the user ticked it and it is
                            // above zero. Deducting 8 from 35 sends deductionAmount 8 in the same
                            // payload map and announces 27.
                            if (view.isDeductionChecked() && view.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                              requestData.put("deductionAmount", view.getDeductionAmount());
                              total = all.subtract(view.getDeductionAmount());
                            }
                            alipayText = buildAlipayText(total);
                            confirmStockIn(requestData, alipayText);
                          }
                        });
                    view.setDeductionInfo(sb, deductionAmount, all, false);
                    dialog.contentView(view);
                    dialog.showDialog();
                  } else {
                    ZAlertDialog.create(getContext()).setTitleText("备货")
                        .setMessageText(sb)
                        .setPositiveListener(new View.OnClickListener() {
                          @Override public void onClick(View v) {
                            String alipayText = null;
                            // Without a deduction, the announced sum is the same three-part total,
                            // unchanged.
                            BigDecimal aliPayAmount = data.getBalanceAmount().add(data.getCreditAmonut()).add(data.getCompanyAlipayAmount());
                            alipayText = buildAlipayText(aliPayAmount);
                            confirmStockIn(requestData, alipayText);
                          }
                        })
                        .showDialog();
                  }
                }
              }
            });
          }

          @Override public boolean onDataError(DataMiner miner, DataMinerError error) {
            return false;
          }
        }).execute();
  }

  /**
   * Returns null when the total is zero or less, and otherwise a sentence containing the amount. A
   * null result makes confirmStockIn play the success beep instead of speaking.
   */
  private String buildAlipayText(BigDecimal total) {
    String alipayText = null;
    if (total.compareTo(new BigDecimal(0)) == 1){
      alipayText = "样例付已支付" + total.toString() + "元";
    }
    return alipayText;
  }

  /**
   * Sends the final stock request with the payload prepared in submitStock, including any
   * deductionAmount added by the dialog. Its own loading indicator is turned off.
   */
  private void confirmStockIn(ArrayMap<String, Object> requestData, final String speechText) {
    ZData.create(StockListMiners.class)
        .submitStock(requestData, new DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner miner) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                final StockListMiners.DoStockEntity stockEntity =
                        (StockListMiners.DoStockEntity) miner.getResponse();

                AliPayBillModel payBillModel = stockEntity.getData();
                // A bill dialog is shown only when the server returns a bill that reports Alipay
                // payment; a null bill skips it.
                boolean needPayInStock =
                        payBillModel != null && payBillModel.isAliPay();
                if (needPayInStock) {
                  StockBillDialog.create(getContext(), payBillModel).showDialog();
                }

                // Speaks the payment sentence when there is one, or else plays the stock-success
                // sound. A toast and a refresh follow either way, and the refresh reloads the list
                // and clears all selections.
                if (StringUtil.isNotEmpty(speechText)) {
                  BaiDuAi.getInstance().speak(getContext(), speechText);
                } else {
                  ScanBeepManager.play(ScanBeepManager.stockSuccessVoiceId);
                }
                ToastUtil.show(getContext(), "备货成功");
                refresh();
              }
            });
          }

          @Override
          public boolean onDataError(DataMiner miner, DataMinerError error) {
            return false;
          }
        })
        .setShowLoading(false)
        .execute();
  }

  /**
   * 采购单打印
   */
  public void printStockList() {

    // Uses the same checked-row payload as submitStock, so the print covers exactly what is
    // checked and the quantities shown in the counters.
    ArrayMap<String, Object> requestData = getRequestData();

    if (ListUtil.isEmpty((List<?>) requestData.get("details"))) {
      ZWarnDialog.create(getContext()).setMessage((CharSequence) "请选中打印商品!").showDialog();
      return;
    }

    ZData.create(StockListMiners.class)
        .printKuaimaiCodes(requestData, new DataMinerObserver() {
          @Override public void onDataSuccess(DataMiner miner) {
            // The server returns a render string for the printer. An empty result prints nothing
            // and shows no message.
            String renderCode = ((StockListMiners.StockPrintEntity) miner.getResponse()).getData();
            if (StringUtil.isNotEmpty(renderCode)) {
              PrintDataModel model = new PrintDataModel();
              model.setRenderDataArray(renderCode);
              // Casts the view's context to Activity, so this view must be hosted directly in an
              // Activity for printing to work.
              PrinterManager.getInstance().print((Activity)getContext(), model);
            }
          }

          @Override public boolean onDataError(DataMiner miner, DataMinerError error) {
            return false;
          }
        }).execute();
  }

  /**
   * 备货单条码打印
   */
  public void printBarCodes() {
    // Asks the server for one label record per printable unit of the checked rows, then hands them
    // to printBarCodeList.
    ArrayMap<String, Object> requestData = getRequestData();

    if (ListUtil.isEmpty((List<?>) requestData.get("details"))) {
      ZWarnDialog.create(getContext()).setMessage((CharSequence) "请选中打印商品!").showDialog();
      return;
    }

    ZData.create(StockListMiners.class)
        .printDefaultCodes(requestData, new DataMinerObserver() {
          @Override public void onDataSuccess(DataMiner miner) {
            final StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) miner.getResponse();
            final ArrayList<PrintBarCodesModel> data = entity.getData();
            printBarCodeList(data);
          }

          @Override public boolean onDataError(DataMiner miner, DataMinerError error) {
            return false;
          }
        }).execute();
  }

  /**
   * Prints one label per non-null record and shows a toast when there are none. Being
   * synchronized, calls on this view run one at a time, so two responses don't interleave their
   * loops.
   */
  private synchronized void printBarCodeList(ArrayList<PrintBarCodesModel> data) {
    if (ListUtil.isEmpty(data)) {
      ToastUtil.showLong(getContext(), "暂无打印数据");
      return;
    }

    for (int i = 0; i < data.size(); i++) {
      PrintBarCodesModel item = data.get(i);
      if (item == null) {
        continue;
      }
      //用于打印标签
      if (item.getPlatType() ==
          1) {// 聚水潭备货单条码
        // For platType 1, qmChannel 5 or 16 uses the BarPrinterBeanForJstWph layout and any other
        // channel uses BarPrinterBeanForJST. Every other platType prints the plain order label
        // below.
        if(item.getQmChannel() ==
            5||item.getQmChannel() ==
            16){
          BarPrinterBeanForJstWph barPrinterBeanForJstWph =
              new BarPrinterBeanForJstWph(item.getQmChannel(),item.getGoodsUniqueCode(),item.getOutOrderSn(),item.getGoodsNum(),item.getWaveName(),item.getWaveType(),item.getEcSpuId(),item.getDiffDateStr(),item.getEcSkuId(),item.getGoodsSpce(),item.getPrintTime()
                  ,item.getPickLabel(),item.getPlatform());
          PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJstWph);
        }else {
          BarPrinterBeanForJST barPrinterBeanForJST =
              new BarPrinterBeanForJST(item.getGoodsUniqueCode(), item.getOutOrderSn(),
                  item.getGoodsNum(), item.getWaveName(), item.getWaveType(), item.getEcSpuId(),
                  item.getDiffDateStr(), item.getEcSkuId(), item.getGoodsSpce(),
                  item.getPlatform(), item.getPayTime(), item.getPrintTime()
                  , item.getPickLabel());
          PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
        }
      } else {// 订单条码
        // Name and spec are joined with no separator; for example "Shirt" and "L" give "ShirtL".
        String goodName = item.getGoodsName() + item.getGoodsSpce();
        BarPrinterBean bean = new BarPrinterBean(item.getGoodsUniqueCode(),
            "订单号" + item.getOrderSn(), item.getBasketName(), item.getGoodsNum(),
            item.getWaveName(), item.getWaveType(), goodName, item.getDiffDateStr(),
            "", item.getOrderChannel(),item.getEcStoreName());
        PrinterManager.printBarLabel(getContext(), bean);
      }
    }
  }

  /**
   * Builds the payload shared by submit and print: storeId, storeName and one DoStockDetail per
   * checked non-null row, holding its name, ids, current counter value and goods id.
   */
  private ArrayMap<String, Object> getRequestData() {
    ArrayMap<String, Object> requestData = new ArrayMap<>();

    requestData.put("storeId", storeId);
    requestData.put("storeName", storeName);

    List<DoStockDetail> details = new ArrayList<>();

    for (DetailsBean item : getData()) {
      if (item == null) {
        continue;
      }

      if (item.isCheck()) {
        details.add(
            new DoStockDetail(item.getGoodsName(), item.getIds(), item.getCurNum(), item.getGoodsId()));
      }
    }
    // details is always present, even when empty, so callers can check it with ListUtil.isEmpty to
    // detect that nothing is selected.
    requestData.put("details", details);
    // Logs the whole payload as JSON under an empty tag.
    Logger.debug("", ZJson.toJson(requestData));
    return requestData;
  }

  /**
   * 修改价格
   */
  public void alterPrice(){
    ArrayMap<String, Object> params = new ArrayMap<String, Object>();
    List<Long> ids = new ArrayList<>();

    BigDecimal price = null;
    List<DetailsBean> detailsBeanList = getData();
    boolean hasPriceChanged = false;

    if(detailsBeanList != null){
      // Scans the checked rows, collecting their goods ids and the lowest price among them, which
      // becomes the dialog's starting price.
      for (DetailsBean item : getData()) {
        if (item != null) {
          //如果是要修改价格的商品
          if (item.isCheck()) {
            // A checked row with status 1 stops the scan at once and blocks the whole batch. Rows
            // with status 2 or no status can still be changed.
            if(item.getUpdatePriceStatus() != null && item.getUpdatePriceStatus() == 1){
              hasPriceChanged = true;
              break;
            }
            //如果price是空
            if(price == null){
              // compareTo == 1 means the current minimum is higher than this row's price, so the
              // lower price replaces it. For example, 12.00, 9.50 and 10.00 leave 9.50.
              price = item.getGoodsPrice();
            }else if(price.compareTo(item.getGoodsPrice()) == 1){
              price = item.getGoodsPrice();
            }
            ids.add(item.getGoodsId());
          }
        }
      }
    }

    //如果有商品正在改价审核
    if(hasPriceChanged){
      // The status-1 warning takes precedence over the empty-selection toast, and either case
      // returns before any dialog opens.
      ZWarnDialog dialog = ZWarnDialog.create(getContext()).title("请注意").setMessage((CharSequence) "部分商品正在改价审核，无需重复改价！");
      dialog.setSingleButton(true);
      dialog.showDialog();
      return ;
    }else if(ListUtil.isEmpty(ids)){
      //如果没有要修改的商品
      ToastUtil.show(getContext(), "请先选择改价商品！");
      return ;
    }

    // Only the goods ids are sent in params; the price reaches the dialog separately through
    // setMode.
    params.put("goodsIds",ids);

    List<AlterPriceTypeBean> alterPriceTypeBeanList = new ArrayList<>();
    // The three ways to adjust the price appear on the wheel in this order, and setCurrentItem2(0)
    // preselects the first one.
    alterPriceTypeBeanList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
    alterPriceTypeBeanList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
    alterPriceTypeBeanList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));

    // Sets up the batch price dialog with the subtitle showing how many checked rows were
    // collected, plus wheel styling for the adjustment-type picker.
    AlterPriceDialog.create(getContext())
            .setParams(params)
            .setPriceTypes(alterPriceTypeBeanList)
            .setMode(1, price)
            .setTitle("批量修改价格").setSubTitle("商品种类:" + ids.size())
            .setCyclic2(false)
            .setCurrentItem2(0)
            .setItemsVisibleCount2(alterPriceTypeBeanList.size())
            .setTextColorCenter2(ColorUtil.parseColor("#333333"))
            .setTextColorOut2(ColorUtil.parseColor("#999999"))
            .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
            .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
            .setTextSize2(16.0F)
            .setDividerType2(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier2(2.5f)
            .setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
              // After a successful change the list reloads, so the new prices and status badges
              // appear and selections are cleared.
              @Override
              public void onSuccess(List<AlterPriceResultModel> resultModel) {
                //重新刷新列表
                refresh();
              }
            })
            .showDialog();

  }

  /**
   * Set this before the first refresh so the load counts reach the host. A null listener is
   * allowed, since every call site checks for it.
   */
  public void setStatisticsListener(StatisticsListener statisticsListener) {
    this.statisticsListener = statisticsListener;
  }
}
