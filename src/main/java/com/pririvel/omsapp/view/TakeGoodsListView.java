/*
 * Shows one store's pick list as a pull-to-refresh list of goods rows; each row expands into
 * orders, and each order into unique codes, with a checkbox at all three levels. loadData fetches
 * the offline-pay switch and the order display config, then runs the base load, which calls
 * createRefreshMiner and parseData; parseData keeps the result in goodsList, which selection,
 * totals, submit and print code all read. Checkbox clicks push a selection down to children and
 * recompute parents upward, and updateTotals reports the selected count and price to the
 * OnSendItemData listener. Stock-up, out-of-stock, other-error, price-change and print actions
 * build request maps from the current selection; on success the list refreshes, the listener's
 * summary is reset and a TakeGoodsEvent is posted.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeGoodsListView extends PTRListDataView {

	// 1: filter the list by goods name, 2: filter it by goods code
	int goodsInfoType = 1;

	/**
	 * Gets select-all, total and offline-pay notifications from this view; it may be unset, and
	 * every call site checks it for null first.
	 */
	private OnSendItemData sendItemListener;
	/**
	 * Reassigned on every goods-row bind, so it holds only the order adapter of the row bound most
	 * recently.
	 */
	private RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter;
	/**
	 * Read by createRefreshMiner when the request is built, so changing it only affects the next
	 * refresh.
	 */
	private int delayFlag;

	/**
	 * Set through setVphFlag and sent as the "orderType" query parameter.
	 */
	private Integer orderType;
	/**
	 * Sent with the list query, with the order-list query on expansion, and with every submit and
	 * print request.
	 */
	private Integer printState;
	/**
	 * Used for the list query, the offline-pay switch query, relative image URLs, the change-store
	 * dialog and every stock-up payload.
	 */
	private String storeId;
	private String storeName;
	/**
	 * Sent with the list query and with the order-list request made when a row is expanded.
	 */
	private Integer isMatchGoods;
	/**
	 * Only stored and returned here; rows decide whether to show the change-store button from each
	 * model's own canChangeSupplier.
	 */
	private Integer canChangeSupplier;
	/**
	 * Sent only when goodsInfoType is 2 and the value is not empty; goodsName is sent only when
	 * goodsInfoType is 1.
	 */
	private String goodsCode;
	private String goodsName;

	/**
	 * Null until the first load, and replaced on each refresh. Check flags and lazily loaded order
	 * lists live on these model objects, so the selection is kept in the models and not in the
	 * adapter.
	 */
	private ArrayList<GoodsListModel> goodsList;

	/**
	 * Null until fetchOrderConfig succeeds. Rows and labels fall back to name plus spec, with no
	 * code, when it is null or its show or print config string is blank.
	 */
	private OrderConfigModel orderConfig;
	// Whether the store stocks up with offline payment
	private boolean offlinePayEnabled;


	/**
	 * When it is 2, createRefreshMiner adds type=2 to the list query; any other value adds
	 * nothing.
	 */
	private int fromType = 0;

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}

	/**
	 * Stores the value into delayFlag, which is read on the next refresh.
	 */
	public void setDelayFlay(int delayFlag) {
		this.delayFlag = delayFlag;
	}

	/**
	 * Stores the value into orderType, which is sent as "orderType" on the next refresh.
	 */
	public void setVphFlag(Integer orderType) {
		this.orderType = orderType;
	}

	public void setPrintState(Integer printState) {
		this.printState = printState;
	}

	public void setStoreId(String  storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String  storeName) {
		this.storeName = storeName;
	}

	public void setIsMatchGoods(Integer isMatchGoods) {
		this.isMatchGoods = isMatchGoods;
	}

	public Integer getCanChangeSupplier() {
		return canChangeSupplier;
	}

	public void setCanChangeSupplier(Integer canChangeSupplier) {
		this.canChangeSupplier = canChangeSupplier;
	}

	/**
	 * Has an effect only while goodsInfoType is 2; see createRefreshMiner.
	 */
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * Picks which search field createRefreshMiner sends: 1 sends goodsName, 2 sends goodsCode, and
	 * any other value sends neither.
	 */
	public void setGoodsInfoType(int type) {
		this.goodsInfoType = type;
	}



	/**
	 * Asks the server whether this store stocks up with offline payment. On success it stores the
	 * flag, redraws the rows so the stock-up button label switches, and tells the listener. Errors
	 * are left to the framework, and the flag keeps its previous value (false before the first
	 * success).
	 */
	private void getNoPayTakeGoods(){
		ZData.create(StowageMiners.class).queryOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {

				// The stored flag, the adapter redraw and the listener call are all made on the UI
				// thread.
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) dataMiner.getResponse();
						// A null payload leaves offlinePayEnabled unchanged and sends no
						// notification.
						if (entity.getData() != null) {
							offlinePayEnabled = entity.getData();
							getAdapter().notifyDataSetChanged();
							if (sendItemListener != null) {
								sendItemListener.onOfflinePayChanged(offlinePayEnabled);
							}
						}
					}
				});
			}
		}).execute();
	}

	public TakeGoodsListView(Context context) {
		this(context, null);
	}

	public TakeGoodsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The whole list comes from a single request; createLoadMoreMiner returns null to match.
		setCanLoadMore(false);
		setMode(0);
	}

	/**
	 * Builds the list query from the current field values every time a refresh starts, so setters
	 * called earlier take effect here. Example: goodsInfoType 2, goodsCode "A1" and goodsName
	 * "shirt" send goodsCode=A1 only, and goodsName is left out. A TakeGoodsEvent is posted first,
	 * on each refresh.
	 */
	@Override
	protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
		EventBus.getDefault().post(new TakeGoodsEvent());
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("delayFlag", delayFlag);
		arrayMap.put("isMatchGoods", isMatchGoods);
		arrayMap.put("storeId", storeId);
		arrayMap.put("orderType", orderType);
		arrayMap.put("printState", printState);
		if (goodsInfoType == 1 && StringUtil.isNotEmpty(goodsName)) {
			arrayMap.put("goodsName", goodsName);
		}
		if (goodsInfoType == 2 && StringUtil.isNotEmpty(goodsCode)) {
			arrayMap.put("goodsCode", goodsCode);
		}
		// fromType 2 adds type=2; any other fromType sends no "type" key.
		if (fromType == 2 ){
			arrayMap.put("type", 2);
		}
		return ZData.create(StowageMiners.class).getGoodsList(arrayMap,observer);
	}

	/**
	 * Sends pull-to-refresh through loadData, so the offline-pay switch and the order config are
	 * fetched again before each list reload.
	 */
	@Override
	public void refresh() {
		loadData();
	}

	/**
	 * Starts two requests. The offline-pay query runs on its own, while the base list load waits
	 * for the order config request to finish. On success the config is stored first; on error the
	 * list still loads with the previous (possibly null) config, so rows bind with default naming.
	 */
	@Override
	public void loadData() {
		getNoPayTakeGoods();
		// The order display config is loaded before the list itself
		ZData.create(OMSMiners.class).fetchOrderConfig(new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				TakeGoodsListView.super.loadData();
				return false;
			}

			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity ) dataMiner.getResponse();
				orderConfig = entity.getData();
				TakeGoodsListView.super.loadData();
			}
		}).execute();
	}

	/**
	 * Hands parsing to loadGoodsList so the list is captured in goodsList before the base class
	 * gets it.
	 */
	@Override
	protected Object parseData(DataMiner dataMiner) {
		return loadGoodsList(dataMiner);
	}

	// Keeps the loaded goods and clears the selection summary
	protected ArrayList<GoodsListModel> loadGoodsList(DataMiner dataMiner) {
		// Keeps the response list in goodsList, which selection, totals and submits then walk. It
		// resets the listener to "not all selected" and a zero total on the UI thread, because the
		// previous selection summary does not apply to freshly loaded rows. The base parseData
		// result is what gets returned to the list.
		StowageMiners.GoodsListEntity entity = (StowageMiners.GoodsListEntity) dataMiner.getResponse();
		goodsList = (ArrayList) entity.getData();

		TaskUtil.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (sendItemListener != null) {
					sendItemListener.onSelectAllChanged(false);
					sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
				}
			}
		});
		return (ArrayList) super.parseData(dataMiner);
	}

	/**
	 * Always null; paging is turned off in the constructor with setCanLoadMore(false).
	 */
	@Override
	protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
		return null;
	}

	/**
	 * Builds the goods-row adapter. Each bind sets the image, the name and code according to
	 * orderConfig, the price, the expand state and the checkbox, wires every action button, and
	 * creates a new nested order adapter; each order bind in turn creates a unique-code adapter.
	 */
	@Override
	protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {

		RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {

			@Override
			protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
				View view = View.inflate(parent.getContext(),R.layout.take_goods_list_view,null);
				return new SimpleViewHolder(view);
			}

			// Several click listeners below capture model and position from this bind, so they act
			// on the model the row was last bound to.
			@Override
			protected void onBindItem(SimpleViewHolder viewHolder, final GoodsListModel model, final int position) {

				final ZImageView goodImage = (ZImageView) viewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
				TextView goodProductName = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_name);
				final TextView changeStore = viewHolder.itemView.findViewById(R.id.tv_change_store);
				// The change-store button follows the row model's canChangeSupplier: 1 shows it,
				// any other value hides it.
				changeStore.setVisibility(model.getCanChangeSupplier() == 1? View.VISIBLE : View.GONE);
				TextView goodsNoTextView = (TextView) viewHolder.itemView.findViewById(R.id.tv_goods_no);
				String gdImage = "";
				// Image names that contain "http" are used as is. Others are joined to the fixed
				// image base path with "store/goods/", storeId and the name; for example storeId
				// 12 and "a.jpg" give a URL ending in store/goods/12/a.jpg.
				if (model.getGoodsImage().contains("http")){
					gdImage = model.getGoodsImage();
				}else {
					gdImage = "http://images.example/" + "store/goods/"+storeId +"/"+model.getGoodsImage();
				}
				goodImage.loadUrl(gdImage);
				// The preview screen gets a one-image list and starts at index 0.
				final ArrayList<String> goodImageList = new ArrayList<>();
				goodImageList.add(gdImage);
				goodImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						getContext().startActivity(PreviewImageActivity.createIntent(getContext(),goodImageList,0,false));
					}
				});

				changeStore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the change-store dialog for this goods code, store and detail ids;
						// after a successful change it shows a toast and reloads the list.
						ChangeStoreGoodsDialog.create(getContext())
								.setSingleGoods(model.getGoodsCode(), storeId,  model.getTakeGoodsDetailsIds())
								.setChangeListener(new ChangeStoreGoodsDialog.IOnChangeGoodsListener() {
									@Override
									public void onChanged() {
										ToastUtil.showLong(getContext(), "换货成功！");
										refresh();
									}
								}).showDialog();
					}
				});

				// A non-blank show config applies the name and spec flags: both true show name
				// followed by spec, either one alone shows just that part, both false hide the
				// line. The code line is shown only when isShowGoodsCode is true.
				if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
					if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()){
						goodProductName.setText(model.getGoodsName() + model.getGoodsSpec());
						goodProductName.setVisibility(View.VISIBLE);
					}else if (orderConfig.isShowGoodsName() && ! orderConfig.isShowGoodsSpce()){
						goodProductName.setText(model.getGoodsName());
						goodProductName.setVisibility(View.VISIBLE);
					}else if (! orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()){
						goodProductName.setText(model.getGoodsSpec());
						goodProductName.setVisibility(View.VISIBLE);
					}else {
						goodProductName.setVisibility(View.GONE);
					}
					if (orderConfig.isShowGoodsCode()){
						goodsNoTextView.setText("编码：" + model.getGoodsCode());
						goodsNoTextView.setVisibility(View.VISIBLE);
					}else {
						goodsNoTextView.setVisibility(View.GONE);
					}
				}else {
					goodProductName.setText(model.getGoodsName() + model.getGoodsSpec());
					goodProductName.setVisibility(View.VISIBLE);
					goodsNoTextView.setVisibility(View.GONE);
				}

				TextView goodProductNum = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_num);
				goodProductNum.setText("×" + model.getGoodsNum());

				TextView goodProductPrice = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_price);
				// The row total is rounded half-up to two places, so a total of 12.345 for 3 items
				// reads "3件共计：￥12.35". When the total is null the text is left as it was.
				if (model.getGoodsTotalPrice()!=null) {
					BigDecimal decimal = new BigDecimal(String.valueOf(model.getGoodsTotalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
					goodProductPrice.setText(model.getGoodsNum() + "件共计：￥" +decimal);
				}

				final TextView unfold = (TextView) viewHolder.itemView.findViewById(R.id.tv_unfold);
				final LinearLayout linearUnfold = (LinearLayout) viewHolder.itemView.findViewById(R.id.linear_unfold);
				final ZRecyclerView recyclerView = (ZRecyclerView) viewHolder.itemView.findViewById(R.id.ll_linear);
				final ImageView selectButton = (ImageView) viewHolder.itemView.findViewById(R.id.selector_button);
				final ImageView ivIcon = (ImageView) viewHolder.itemView.findViewById(R.id.iv_icon);

				// Totals are recomputed and pushed to the listener on each row bind.
				updateTotals();

				// The expanded state lives on the model, so it survives rebinds and redraws.
				if (model.isOpen()) {
					unfold.setText("收起");
					recyclerView.setVisibility(View.VISIBLE);
					ivIcon.setImageResource(R.mipmap.pack_up_icon);
				}else {
					unfold.setText("展开");
					ivIcon.setImageResource(R.mipmap.unfold_icon);
					recyclerView.setVisibility(View.GONE);
				}

				// Any unchecked row tells the listener that select-all is off, because one
				// unchecked row means not every row is selected.
				if (model.isGoodCheck()){
					selectButton.setImageResource(R.mipmap.pitch_on_icon);

				}else {
					if (sendItemListener != null) sendItemListener.onSelectAllChanged(false);
					selectButton.setImageResource(R.mipmap.unselected_icon);
				}

				// Toggles the goods row and pushes the new state to every loaded order and each of
				// its unique codes. Then it recomputes select-all, totals and redraws. If the
				// orders are not loaded yet, only the row flag changes; totals and submits then
				// use the row's total price and detail-id list.
				selectButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						model.setGoodCheck(!model.isGoodCheck());
						if (model.getOrderModels() != null) {
							for (int i = 0; i < model.getOrderModels().size(); i++) {
								model.getOrderModels().get(i).setOrderCheck(model.isGoodCheck());
								if (model.getOrderModels().get(i).getUniqueCodeList() != null) {
									for (int k = 0; k < model.getOrderModels().get(i).getUniqueCodeList().size(); k++) {
										model.getOrderModels().get(i).getUniqueCodeList().get(k).setSelectCode(model.getOrderModels().get(i).isOrderCheck());
									}
								}
							}
						}

						refreshSelectAll(goodsList);
						updateTotals();
						notifyDataSetChanged();
					}
				});
				// Price changes need an expanded row and whole orders. The handler joins the
				// detail ids, order ids and distinct omsUuids of checked orders with commas.
				// Example: orders (d1, o1, u) and (d2, o2, u), both checked, give
				// takeGoodsDetailsIds "d1,d2", omsUuid "u" and orderIds "o1,o2".
				TextView alterPrice = (TextView) viewHolder.itemView.findViewById(R.id.tv_alter_the_price);
				alterPrice.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!model.isOpen()){
							ToastUtil.show(getContext(),"请展开订单再进行改价");
							return;
						}
						ArrayMap<String, Object> arrayMap = new ArrayMap<>();
						String ids = "";
						String uuids = "";
						String orderIds = "";
						boolean flag = false;
						if (model != null && model.getOrderModels() != null) {
							for (int i = 0; i < model.getOrderModels().size(); i++) {
								OrderListModel orderModel = model.getOrderModels().get(i);
								if (orderModel.isOrderCheck()) {
									// The comma goes in only after the first value, so the joined
									// string has no leading comma.
									orderIds = orderIds + (StringUtil.isNotEmpty(orderIds) ? "," + orderModel.getOrderId() : orderModel.getOrderId());
									ids = ids + (StringUtil.isNotEmpty(ids) ? "," + orderModel.getId() : orderModel.getId());
									if (orderModel.getOmsUuid() != null){
										// The contains test on the joined string keeps a uuid
										// shared by several orders from being added twice.
										if (! uuids.contains(orderModel.getOmsUuid())) {
											uuids = uuids + (StringUtil.isNotEmpty(uuids) ? "," + orderModel.getOmsUuid() : orderModel.getOmsUuid());
										}
									}else {
										// A checked order without a uuid shows a toast but does
										// not stop the loop or the request.
										ToastUtil.show(getContext(),"参数缺失");
									}
									// These keys are overwritten on every checked order, so the
									// map ends up with the fully joined strings and the goods
									// row's diffPrice.
									arrayMap.put("takeGoodsDetailsIds", ids);
									arrayMap.put("omsUuid",uuids);
									arrayMap.put("diffPrice", model.getDiffPrice());
								}else {
									if (orderModel.getUniqueCodeList() != null){
										for (int k = 0; k < orderModel.getUniqueCodeList().size(); k++) {
											if (orderModel.getUniqueCodeList().get(k).isSelectCode()){
												flag = true;
											}
										}
									}
								}
							}
						}
						// Prices can only be changed for whole orders, not single codes
						if (flag){
							ToastUtil.show(getContext(),"请勾选全选按钮后操作改价");
							return;
						}
						// An empty map means no order was checked, because keys are only put
						// inside the checked branch.
						if (arrayMap.size() == 0) {
							ToastUtil.show(getContext(), "请先选中订单");
							return;
						}
						// orderIds, the nested list and the button are passed on so the results
						// can be matched back and the list scrolled to a failed order.
						showAlterPriceDialog(arrayMap, model, orderIds, recyclerView, alterPrice);
					}
				});

				TextView goodsCount = (TextView) viewHolder.itemView.findViewById(R.id.tv_goods_count);
				// This button submits the row's selection with type 2, which leads to the
				// other-error dialog.
				goodsCount.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submitStockUp(model,2);
					}
				});
				TextView offTheShelf = (TextView) viewHolder.itemView.findViewById(R.id.tv_off_the_shelf);
				// This button submits the row's selection with type 3, which leads to the
				// out-of-stock reason dialog.
				offTheShelf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submitStockUp(model,3);
					}
				});

				TextView outOfStock = (TextView) viewHolder.itemView.findViewById(R.id.tv_outofstock);
				// The label depends on offlinePayEnabled; getNoPayTakeGoods redraws the rows when
				// the flag arrives, so the label updates then.
				outOfStock.setText(offlinePayEnabled? "线下备货" : "备货");

				outOfStock.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submitStockUp(model, 1);
					}
				});

				// Printing needs a connected printer. Printer type 0 builds barcode request maps
				// for printBarCodes; any other type builds PrintRequestItem entries for
				// printItems, and the server returns render data for it.
				TextView goodsShelf = (TextView) viewHolder.itemView.findViewById(R.id.tv_prepare_goods);
				goodsShelf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!PrinterManager.getInstance().isPrinterConnected()) {
							ToastUtil.show(getContext(), "请链接打印机");
							return;
						}
						if (PrinterManager.getInstance().getPrinterType() == 0) {
							final List<ArrayMap<String, Object>> arrayMaps = buildPrintBarCodes(model);
							printBarCodes(arrayMaps);
						} else {
							List<PrintRequestItem> items = buildPrintItems(model);
							printItems(items);
						}
					}
				});

				// Toggles expansion. The first expansion loads the row's orders from the server
				// with its detail ids, isMatchGoods, an empty string and printState, stores them
				// on the model and redraws. Later toggles, opening or closing, set every loaded
				// order's code list to open.
				linearUnfold.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						model.setOpen(!model.isOpen());
						if (model.getOrderModels() == null) {
							ZData.create(StowageMiners.class).getOrderListV2(model.getTakeGoodsDetailsIds(), isMatchGoods, "",printState, new DataMiner.DataMinerObserver() {
								@Override
								public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
									return false;
								}

								@Override
								public void onDataSuccess(final DataMiner dataMiner) {
									TaskUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											StowageMiners.OrderListEntity entity = (StowageMiners.OrderListEntity) dataMiner.getResponse();
											ArrayList<OrderListModel> models = (ArrayList) entity.getData();
											model.setOrderModels(models);
											// Redrawing makes this row bind again, and the new
											// order adapter picks up the freshly stored list.
											listAdapter.notifyDataSetChanged();
										}
									});
								}
							}).execute();
						}else {
							for (int i = 0; i < model.getOrderModels().size(); i++) {
								model.getOrderModels().get(i).setCodeOpen(true);
							}
						}
						notifyDataSetChanged();
						// Keep the collapsed item at the top of the list
						if (!model.isOpen()) {
							try {
								// Only positions from 0 up to itemCount minus 2 scroll; with 5
								// items, positions 0 to 3 scroll and position 4 returns early.
								if (position < 0 || position >= listAdapter.getItemCount() - 1) {
									return;
								} else {
									LinearLayoutManager manager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
									// An offset of 0 puts the collapsed row at the top of the
									// visible list. Exceptions, for example from the cast when the
									// layout manager is not linear, are swallowed.
									manager.scrollToPositionWithOffset(position, 0);
								}
							} catch (Exception e) {
							}
						}
					}
				});

				// A new order adapter is built on each bind over model.getOrderModels(), which
				// stays null until the row is first expanded.
				orderAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
					@Override
					protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
						View view = View.inflate(viewGroup.getContext(), R.layout.sweep_size_order_view, null);
						SimpleViewHolder viewHolder = new SimpleViewHolder(view);
						return viewHolder;
					}

					@Override
					protected void onBindItem(SimpleViewHolder orderHolder, final OrderListModel orderModel, int i) {
						final ZRecyclerView codeRecyclerList = (ZRecyclerView) orderHolder.itemView.findViewById(R.id.recycler_code_list);
						final TextView goodsCode = (TextView) orderHolder.itemView.findViewById(R.id.goods_code_open);
						TextView sweepUserName = (TextView) orderHolder.itemView.findViewById(R.id.tv_sweep_user_name);
						String name = orderModel.getAccount();
						// The short name is shown when it is not empty; otherwise the account is
						// shown.
						sweepUserName.setText(StringUtil.isEmpty(orderModel.getShortName()) ? name : orderModel.getShortName());
						final TextView sweepUserPhone = (TextView) orderHolder.itemView.findViewById(R.id.tv_sweep_user_phone);
						sweepUserPhone.setText(orderModel.getMobile());

						final TextView orderNumber = (TextView) orderHolder.itemView.findViewById(R.id.tv_order_number);
						TextView tvType = orderHolder.itemView.findViewById(R.id.tv_wph_icon);
						// vphFlag 1 and 2 show the badge with different text and backgrounds; any
						// other value hides it.
						if (orderModel.getVphFlag() == 1) {
							tvType.setVisibility(View.VISIBLE);
							tvType.setText("唯jit");
							tvType.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
						} else if (orderModel.getVphFlag() == 2) {
							tvType.setVisibility(View.VISIBLE);
							tvType.setText("唯jitx");
							tvType.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
						} else {
							tvType.setVisibility(View.GONE);
						}

						// This view always reads "全选" and is also used for long-press copying of
						// the order sn further down.
						orderNumber.setText("全选");
						TextView orderPrice = (TextView) orderHolder.itemView.findViewById(R.id.tv_order_price);
						ImageView ivAudit = orderHolder.itemView.findViewById(R.id.iv_audit_icon);
						// The price colour and audit icon follow alterPriceStatus, which
						// applyAlterPriceResults overwrites after a price change: 0 shows the red
						// price with no icon, 2 shows grey with the icon, other values show grey
						// with no icon.
						switch (orderModel.getAlterPriceStatus()) {
							case 0:
								orderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
								ivAudit.setVisibility(View.GONE);
								break;
							case 2:
								orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
								ivAudit.setVisibility(View.VISIBLE);
								break;
							default:
								orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
								ivAudit.setVisibility(View.GONE);
								break;
						}
						// The unit price goes through String.valueOf into BigDecimal and is
						// rounded half-up to two places, so 9.5 reads "¥9.50".
						orderPrice.setText("¥" + new BigDecimal(String.valueOf(orderModel.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));

						TextView orderNum = (TextView) orderHolder.itemView.findViewById(R.id.tv_sweep_order_num);
						orderNum.setText("×" + orderModel.getGoodsCount());

						TextView tvSellRemark = orderHolder.itemView.findViewById(R.id.tv_order_remark);
						tvSellRemark.setText(orderModel.getOrderRemark());


						TextView tvSellRemarkFromJST = orderHolder.itemView.findViewById(R.id.tv_buyer_remark);
						tvSellRemarkFromJST.setText(orderModel.getBuyerMessage());

						TextView tvSellRemarkFromJST2 = orderHolder.itemView.findViewById(R.id.tv_seller_remark);
						tvSellRemarkFromJST2.setText(orderModel.getSellerRemark());

						final ImageView selectorSonImageView = (ImageView) orderHolder.itemView.findViewById(R.id.selector_son);

						final ImageView imagePayment = (ImageView) orderHolder.itemView.findViewById(R.id.image_payment);
						final TextView discountStatus = (TextView) orderHolder.itemView.findViewById(R.id.tv_vip_icon);
						if (orderModel.isVipPrice()) {
							discountStatus.setVisibility(View.VISIBLE);
						} else {
							discountStatus.setVisibility(View.GONE);
						}
						// Orders with payMeth 6 show the payment image; applyAlterPriceResults
						// also sums their amounts into the row's credit goods price.
						if (orderModel.getPayMeth() == 6) {
							imagePayment.setVisibility(View.VISIBLE);
						} else {
							imagePayment.setVisibility(View.GONE);
						}
						// A checked goods row forces its orders checked when they bind, including
						// orders loaded after the row was checked. An unchecked row leaves the
						// order flags as they are.
						if (model.isGoodCheck()) {
							orderModel.setOrderCheck(model.isGoodCheck());
						}
						if (orderModel.isOrderCheck()) {
							selectorSonImageView.setImageResource(R.mipmap.pitch_on_icon);
						} else {
							selectorSonImageView.setImageResource(R.mipmap.unselected_icon);
						}
						// Toggles the order and pushes the state to all its codes. It then
						// recomputes upward in this order: goods flag from its orders, then
						// select-all, then totals, then redraw.
						selectorSonImageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								orderModel.setOrderCheck(!orderModel.isOrderCheck());
								if (orderModel.getUniqueCodeList() != null) {
									for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
										orderModel.getUniqueCodeList().get(i).setSelectCode(orderModel.isOrderCheck());
									}
								}

								refreshGoodCheck(model);
								refreshSelectAll(goodsList);
								updateTotals();
								notifyDataSetChanged();
							}
						});

						// Opens a full-screen popup (-1 is MATCH_PARENT for both sizes) with copy,
						// dial and cancel actions for the buyer's phone number.
						sweepUserPhone.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								final View view = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
								LinearLayout layoutCopy = (LinearLayout) view.findViewById(R.id.copy_layout);
								LinearLayout layoutPhone = (LinearLayout) view.findViewById(R.id.phone_layout);
								TextView userPhone = (TextView) view.findViewById(R.id.tv_user_phone);
								LinearLayout layoutCancel = (LinearLayout) view.findViewById(R.id.cancel_layout);
								userPhone.setText("呼叫 " + orderModel.getMobile());
								final PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
								popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
								popupWindow.showAsDropDown(v, 100, 100);
								popupWindow.setOutsideTouchable(false);
								popupWindow.setFocusable(false);
								layoutCopy.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Copy and dial act only when a mobile number exists; with
										// none, the popup stays open.
										if (orderModel.getMobile() != null) {
											Utils.copyToClipboard(orderModel.getMobile(), getContext());
											ToastUtil.show(getContext(), "复制成功");
											popupWindow.dismiss();
										}
									}
								});
								layoutPhone.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (orderModel.getMobile() != null) {
											Utils.dial(getContext(), orderModel.getMobile());
											popupWindow.dismiss();
										}
									}
								});
								layoutCancel.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										popupWindow.dismiss();
									}
								});
							}
						});


						TextView btnBuyer = orderHolder.itemView.findViewById(R.id.btn_buyer);
						// Edits the order remark, pre-filled with the current one. Non-blank text
						// is sent with updateOrderRemark keyed by orderId and the list reloads on
						// success; blank text only shows a toast.
						btnBuyer.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ZDiscountEditDialog.create(getContext(), 100)
										.title("订单备注")
										.setContentText(orderModel.getOrderRemark())
										.setHintText("请输入原因")
										.setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
											@Override
											public void onSureClick(View view, String text) {
												if (StringUtil.isNotBlank(text)) {
													ZData.create(StowageMiners.class).updateOrderRemark(orderModel.getOrderId(), text, new DataMiner.DataMinerObserver() {
														@Override
														public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
															return false;
														}

														@Override
														public void onDataSuccess(DataMiner dataMiner) {
															TaskUtil.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	ToastUtil.show(getContext(), "操作成功");
																	refresh();
																}
															});
														}
													}).execute();
												} else {
													ToastUtil.show(getContext(), "不能为空");
												}
											}
										}).showDialog();
							}
						});


						TextView tvSellerRemark = orderHolder.itemView.findViewById(R.id.tv_edit_abbormal);
						LinearLayout tvAbbormalLayout = orderHolder.itemView.findViewById(R.id.ll_abbormal_remark_layout);

						LoginManager.getUser();

						// Appends an abnormal remark keyed by orderGoodsId, not orderId, and the
						// dialog is pre-filled with jstSellerRemark. Blank input is refused with a
						// toast.
						tvSellerRemark.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								ZDiscountEditDialog.create(getContext(), 20)
										.title("异常备注")
										.setContentText(orderModel.getJstSellerRemark())
										.setHintText("请输入原因")
										.setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
											@Override
											public void onSureClick(View view, String text) {
												if (StringUtil.isNotBlank(text)) {
													ZData.create(StowageMiners.class).appendOrderSellerRemark(orderModel.getOrderGoodsId(), text, new DataMiner.DataMinerObserver() {
														@Override
														public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
															return false;
														}

														@Override
														public void onDataSuccess(DataMiner dataMiner) {
															TaskUtil.runOnUiThread(new Runnable() {
																@Override
																public void run() {
																	ToastUtil.show(getContext(), "操作成功");
																	refresh();
																}
															});
														}
													}).execute();
												} else {
													ToastUtil.show(getContext(), "不能为空");
												}

											}
										}).showDialog();

							}
						});


						TextView btnVendor = orderHolder.itemView.findViewById(R.id.btn_buy_vendor);
						// Shows the buyer message in a one-button dialog, only when it is neither
						// null nor empty.
						btnVendor.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (orderModel.getBuyerMessage() != null && !orderModel.getBuyerMessage().equals("")) {

									ZAlertDialog.create(orderHolder.itemView.getContext())
											.setTitleText("买家备注")
											.setMessageText(orderModel.getBuyerMessage())
											.setPositiveText("关闭")
											.setSingleButton().showDialog();
								}
							}
						});


						TextView btnVendor2 = orderHolder.itemView.findViewById(R.id.btn_vendor);
						// Shows the seller remark in a one-button dialog, only when it is neither
						// null nor empty.
						btnVendor2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (orderModel.getSellerRemark() != null && !orderModel.getSellerRemark().equals("")) {
									ZAlertDialog.create(orderHolder.itemView.getContext())
											.setTitleText("卖家备注")
											.setMessageText(orderModel.getSellerRemark())
											.setPositiveText("关闭")
											.setSingleButton().showDialog();

								}
							}
						});

						// The code list's visibility follows the order's codeOpen flag, which this
						// toggle flips and the goods-row expansion sets to true.
						if (orderModel.isCodeOpen()) {
							codeRecyclerList.setVisibility(View.VISIBLE);
							goodsCode.setText("收起");
						} else {
							codeRecyclerList.setVisibility(View.GONE);
							goodsCode.setText("展开");
						}
						goodsCode.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								orderModel.setCodeOpen(!orderModel.isCodeOpen());
								notifyDataSetChanged();
							}
						});

						// A long press copies the order sn when it has one, otherwise shows a
						// toast; returning true consumes the long press.
						orderNumber.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								if (! StringUtil.isEmpty(orderModel.getOrderSn())) {
									Utils.copyToClipboard(orderModel.getOrderSn(), getContext());
									ToastUtil.show(getContext(), "复制成功");
								} else {
									ToastUtil.show(getContext(), "仓库订单号为空");
								}
								return true;
							}
						});

						// A fresh code adapter per order bind, filled from that order's
						// unique-code list.
						RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
							@Override
							protected SimpleViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
								View view = View.inflate(viewGroup.getContext(), R.layout.take_goods_code_view, null);
								SimpleViewHolder viewHolder = new SimpleViewHolder(view);
								return viewHolder;
							}

							@Override
							protected void onBindItem(SimpleViewHolder codeHolder, final OrderListModel.UniqueCodeListModel codeModel, final int i) {
								final ImageView codeSelector = (ImageView) codeHolder.itemView.findViewById(R.id.selector_code);
								TextView tvGoodsCode = (TextView) codeHolder.itemView.findViewById(R.id.tv_goods_code);

								TextView tvPrintState = (TextView) codeHolder.itemView.findViewById(R.id.tv_print_state);
								// A printState of 1 shows the print-state label; any other value
								// hides it.
								if (codeModel.getPrintState() == 1 ){
									tvPrintState.setVisibility(View.VISIBLE);
								}else {
									tvPrintState.setVisibility(View.GONE);
								}
								tvGoodsCode.setText("商品唯一码:" + codeModel.getUniqueCode());
								// A long press copies the unique code to the clipboard.
								tvGoodsCode.setOnLongClickListener(new View.OnLongClickListener() {
									@Override
									public boolean onLongClick(View v) {
										Utils.copyToClipboard(codeModel.getUniqueCode(), getContext());
										ToastUtil.show(getContext(), "复制成功");
										return true;
									}
								});

								// A checked order forces its codes selected when they bind; an
								// unchecked order leaves the code flags as they are.
								if (orderModel.isOrderCheck()) {
									codeModel.setSelectCode(orderModel.isOrderCheck());
								}
								if (codeModel.isSelectCode()) {
									codeSelector.setImageResource(R.mipmap.pitch_on_icon);
								} else {
									codeSelector.setImageResource(R.mipmap.unselected_icon);
								}
								// Toggles one code, then rebuilds the parents bottom-up: order
								// from its codes, goods row from its orders, then select-all and
								// totals. This order matters because each step reads the flags the
								// step before it wrote.
								codeSelector.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										codeModel.setSelectCode(!codeModel.isSelectCode());
										refreshOrderCheck(orderModel);
										refreshGoodCheck(model);
										refreshSelectAll(goodsList);
										updateTotals();
										listAdapter.notifyDataSetChanged();
									}
								});


							}
						};
						codeAdapter.setData(orderModel.getUniqueCodeList());
						codeRecyclerList.setAdapter(codeAdapter);
						RecyclerViewUtil.setup(codeRecyclerList, 0);
					}
				};
				orderAdapter.setData(model.getOrderModels());
				recyclerView.setAdapter(orderAdapter);
				RecyclerViewUtil.setup(recyclerView, 0);
			}
		};
		return adapter;
	}


	/**
	 * Sets every goods row, each loaded order and each of its codes to the given state, then
	 * recomputes totals and redraws. It does nothing before the first load, when goodsList is
	 * null.
	 */
	public void setAllChecked(boolean checked) {
		if (goodsList != null) {
			for (int i = 0; i < goodsList.size(); i++) {
				goodsList.get(i).setGoodCheck(checked);
				ArrayList<OrderListModel> list = goodsList.get(i).getOrderModels();
				if (list != null) {
					for (int j = 0; j < list.size(); j++) {
						OrderListModel orderModel = list.get(j);
						orderModel.setOrderCheck(checked);
						for (int k = 0; k < orderModel.getUniqueCodeList().size(); k++) {
							orderModel.getUniqueCodeList().get(k).setSelectCode(checked);
						}
					}
				}
			}
			updateTotals();
			listAdapter.notifyDataSetChanged();
		}
	}

	// type 1: stock up, 2: other error, 3: out of stock
	private void submitStockUp(final GoodsListModel model, int type) {
		// Collects the row's selection at the highest fully selected level. A checked row gives
		// one entry per comma-separated detail id. Otherwise a checked order gives one entry with
		// its id, and an unchecked order with selected codes gives its id plus a uniqueCodes list.
		// Example: ids "d1,d2" on a checked row give two entries, d1 and d2.
		final List<Object> sparseArray = new ArrayList<>();
		if (model != null) {
			if (model.isGoodCheck()) {
				String[] ids = model.getTakeGoodsDetailsIds().split(",");
				for (int j = 0; j < ids.length; j++) {
					ArrayMap map = new ArrayMap();
					map.put("takeGoodsDetailsId", ids[j]);
					sparseArray.add(map);
				}
			} else {
				if (model.getOrderModels() != null) {
					for (int j = 0; j < model.getOrderModels().size(); j++) {
						OrderListModel orderModel = model.getOrderModels().get(j);
						// A map is made for every order but is added only when the order is
						// checked.
						ArrayMap map = new ArrayMap();
						if (orderModel != null) {
							if (orderModel.isOrderCheck()) {
								map.put("takeGoodsDetailsId", orderModel.getId());
								sparseArray.add(map);
							} else {
								if (orderModel.getUniqueCodeList() != null) {
									ArrayMap arrayMap = new ArrayMap<>();
									ArrayList<String> idList = new ArrayList<>();
									for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderModel.getUniqueCodeList()) {
										if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
											idList.add(uniqueCodeListModel.getUniqueCode());
										}
									}
									// An order with no selected codes adds no entry.
									if (idList.size() > 0) {
										arrayMap.put("takeGoodsDetailsId", orderModel.getId());
										arrayMap.put("uniqueCodes", idList);
										sparseArray.add(arrayMap);
									}
								}
							}
						}
					}
				}
			}
		}
		// With nothing selected, the toast matches the action and no request is sent.
		if (sparseArray.size() == 0) {
			if (type==1){
				ToastUtil.show(getContext(), "请选择备货商品！");
			}else if (type == 2) {
				ToastUtil.show(getContext(), "请选择其他异常商品！");
			}else if (type == 3) {
				ToastUtil.show(getContext(), "请选择缺货商品！");
			}
			return;
		}
		final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		// The selection goes under "storeGoodsAdds" together with storeId and storeName; the later
		// steps add type, printState and the reason fields.
		arrayMap.put("storeGoodsAdds", sparseArray);
		arrayMap.put("storeId", storeId);
		arrayMap.put("storeName", storeName);
		Log.d("arrayMapStockUp", ZJson.toJson(arrayMap));

		if (type == 1) {
			// Stock-up uses validation type 3 when offline pay is on, which makes
			// showStockUpConfirm use its offline branch; otherwise it uses type 1.
			validateAndStockUp(arrayMap, offlinePayEnabled ? 3 : 1);
		}else if (type == 2) {
			showOtherErrorDialog(arrayMap);
		}else if (type == 3) {
			showErrorReasonDialog(arrayMap, "缺货");
		}
	}

	/**
	 * Select-all stays true only if every goods row is checked, and an empty list also gives true.
	 * The result goes to the listener and the list redraws.
	 */
	private void refreshSelectAll(ArrayList<GoodsListModel> goodsList) {
		boolean select = true;
		for (int i = 0; i < goodsList.size(); i++) {
			GoodsListModel goodsModel2 = goodsList.get(i);
			if (goodsModel2.isGoodCheck() == false) {
				select = goodsModel2.isGoodCheck();
			}
		}
		if (sendItemListener != null) sendItemListener.onSelectAllChanged(select);
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Marks the goods row checked only when each of its loaded orders is checked; an empty order
	 * list counts as all checked. A row whose orders are not loaded keeps its flag.
	 */
	private void refreshGoodCheck(GoodsListModel model) {
		if (model.getOrderModels() != null) {
			boolean isgoodMCheck = true;
			for (int j = 0; j < model.getOrderModels().size(); j++) {
				OrderListModel orderModel1 = model.getOrderModels().get(j);
				if (orderModel1.isOrderCheck() == false) {
					isgoodMCheck = false;
				}
			}
			model.setGoodCheck(isgoodMCheck);
			listAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Marks the order checked only when each of its codes is selected. It does not redraw; its
	 * caller does that after updating the goods row too.
	 */
	private void refreshOrderCheck(OrderListModel orderModel) {
		if (orderModel.getUniqueCodeList() != null) {
			boolean isOrderCheck = true;
			for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
				OrderListModel.UniqueCodeListModel codeListModel = orderModel.getUniqueCodeList().get(i);
				if (codeListModel.isSelectCode() == false) {
					isOrderCheck = false;
				}
			}
			orderModel.setOrderCheck(isOrderCheck);
		}
	}


	// type 4 marks the selection as out of stock, other types stock it up
	public void submitBatchStockUp(int type) {
		// Builds the same entries as submitStockUp, but across every goods row. Type 4 asks for an
		// out-of-stock reason. Any other type goes to validation unchanged, where
		// showStockUpConfirm treats 2 as a displace stock-up and 3 as an offline one. Nothing
		// happens before the first load.
		if (goodsList != null) {
			final List<Object> sparseArray = new ArrayList<>();
			for (int i = 0; i < goodsList.size(); i++) {
				GoodsListModel model = goodsList.get(i);
				final ArrayMap arrayMap = new ArrayMap();
				if (model.isGoodCheck()) {
					String[] ids = model.getTakeGoodsDetailsIds().split(",");
					for (int j = 0; j < ids.length; j++) {
						ArrayMap map = new ArrayMap();
						map.put("takeGoodsDetailsId", ids[j]);
						sparseArray.add(map);
					}
					Log.d("ssss",sparseArray.toString());
				} else {
					if (model.getOrderModels() != null) {
						for (int j = 0; j < model.getOrderModels().size(); j++) {
							ArrayMap map = new ArrayMap();
							OrderListModel orderModel = model.getOrderModels().get(j);
							if (orderModel != null) {
								if (orderModel.isOrderCheck()) {
									map.put("takeGoodsDetailsId", orderModel.getId());
									sparseArray.add(map);
								} else {
									if (orderModel.getUniqueCodeList() != null) {
										ArrayMap arrayMap1 = new ArrayMap<>();
										ArrayList<String> idList = new ArrayList<>();
										for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderModel.getUniqueCodeList()) {
											if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
												idList.add(uniqueCodeListModel.getUniqueCode());
											}
										}
										if (idList.size() > 0) {
											arrayMap1.put("takeGoodsDetailsId", orderModel.getId());
											arrayMap1.put("uniqueCodes", idList);
											sparseArray.add(arrayMap1);
										}
									}
								}
							}
						}
					}
				}
				if (arrayMap.size() > 0) {
					sparseArray.add(arrayMap);
				}
			}
			// An empty batch only shows a toast and sends nothing.
			if (sparseArray.size() == 0) {
				ToastUtil.show(getContext(), "请选择备货商品！");
				return;
			}
			final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
			arrayMap.put("storeGoodsAdds", sparseArray);
			arrayMap.put("storeId", storeId);
			arrayMap.put("storeName", storeName);
			Log.d("arrayMapStockUp", ZJson.toJson(arrayMap));

			if (type == 4) {
				showErrorReasonDialog(arrayMap, "批量缺货");
			} else {
				validateAndStockUp(arrayMap, type);
			}
		}
	}


	/**
	 * Prints the selection of every goods row using the format for the connected printer type. The
	 * empty-selection toast comes from printBarCodes or printItems. Before the first load it
	 * returns without even checking the printer.
	 */
	public void printSelected() {
		if (goodsList != null) {
			if (!PrinterManager.getInstance().isPrinterConnected()) {
				ToastUtil.show(getContext(), "请链接打印机");
				return;
			}
			if (PrinterManager.getInstance().getPrinterType() == 0) {
				final List<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
				for (int i = 0; i < goodsList.size(); i++) {
					GoodsListModel model = goodsList.get(i);
					if (model != null) {
						final List<ArrayMap<String, Object>> arrayMaps2 = buildPrintBarCodes(model);
						if (ListUtil.isNotEmpty(arrayMaps2)) {
							arrayMaps.addAll(arrayMaps2);
						}
					}
				}
				printBarCodes(arrayMaps);
			} else {
				List<PrintRequestItem> items = new ArrayList<>();
				for (int i = 0; i < goodsList.size(); i++) {
					GoodsListModel model = goodsList.get(i);
					if (model != null) {
						List<PrintRequestItem> items2 = buildPrintItems(model);
						if (ListUtil.isNotEmpty(items2)) {
							items.addAll(items2);
						}
					}
				}
				printItems(items);
			}
		}
	}

	/**
	 * Sums the selection at the highest fully selected level. A checked row adds its total price
	 * and goodsNum. Otherwise a checked order adds goodsAmount and goodsCount, and each selected
	 * code of an unchecked order adds the unit price and 1. Example: order A checked (30, 3
	 * pieces), plus 2 codes at 10 in order B, gives count 5 and total 50.
	 */
	private void updateTotals() {
		BigDecimal totalPrice = new BigDecimal(0);
		int count = 0;
		for (int i = 0; i < goodsList.size(); i++) {
			GoodsListModel goodsModel = goodsList.get(i);

			if (goodsModel.isGoodCheck()) {
				if (goodsModel.getGoodsTotalPrice() != null)
					totalPrice = totalPrice.add(goodsModel.getGoodsTotalPrice());
				count += goodsModel.getGoodsNum();
			} else if (goodsModel.getOrderModels() != null) {
				for (int j = 0; j < goodsModel.getOrderModels().size(); j++) {
					OrderListModel orderModel = goodsModel.getOrderModels().get(j);

					if (orderModel.isOrderCheck()) {
						totalPrice = totalPrice.add(orderModel.getGoodsAmount());
						count += orderModel.getGoodsCount();
					} else if (orderModel.getUniqueCodeList() != null) {
						for (int k = 0; k < orderModel.getUniqueCodeList().size(); k++) {
							if (orderModel.getUniqueCodeList().get(k).isSelectCode()) {
								if (orderModel.getGoodsPrice_BigDecimal() != null) {
									totalPrice = totalPrice.add(orderModel.getGoodsPrice_BigDecimal());
								}
								count += 1;
							}
						}
					}
				}
			}
		}
		if (sendItemListener != null) sendItemListener.onTotalChanged(count, totalPrice);
	}

	/**
	 * Offers three price-change modes: set to, raise by, lower by. The wheel shows exactly that
	 * many items and starts on the first. The request params go into the dialog, and its success
	 * callback passes the per-detail results on for applying to the row.
	 */
	private void showAlterPriceDialog(final ArrayMap<String, Object> params, GoodsListModel model, String orderIds, ZRecyclerView recyclerView, TextView alterPrice) {
		List<AlterPriceTypeBean> items = new ArrayList<>();
		items.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
		items.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
		items.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
		AlterPriceDialog.create(getContext())
				.setParams(params)
				.setPriceTypes(items)
				.setCyclic2(false)
				.setCurrentItem2(0)
				.setItemsVisibleCount2(items.size())
				.setTextColorCenter2(ColorUtil.parseColor("#333333"))
				.setTextColorOut2(ColorUtil.parseColor("#999999"))
				.setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
				.setDividerColor2(ColorUtil.parseColor("#00ffffff"))
				.setTextSize2(16)
				.setDividerType2(WheelView.DividerType.FILL)
				.setLineSpacingMultiplier2(2.5f)
				.setSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
					@Override
					public void onSuccess(List<AlterPriceResultModel> results) {
						applyAlterPriceResults(results, model, orderIds, recyclerView, alterPrice);
					}
				})
				.showDialog();
	}

	// Status 0 means the price change failed, 1 means the new price was applied
	private void applyAlterPriceResults(List<AlterPriceResultModel> results, GoodsListModel goodsModel, String orderIds, ZRecyclerView recyclerView, TextView alterPrice) {
		// Matches each order to results by takeGoodsDetailsId, but only orders in orderIds take
		// part. Failures record the first failing order; successes store the new price; each
		// matched order keeps the returned status. The row's total, credit and balance prices are
		// then rebuilt, and failures scroll the list and raise a warning.
		if (goodsModel != null) {
			int position = -1;
			boolean success = false;
			if (results != null) {
				if (results.size() > 0) {
					BigDecimal goodAmount = new BigDecimal(0);
					BigDecimal goodCreditAmount = new BigDecimal(0);
					BigDecimal goodOfflineAmount = new BigDecimal(0);
					final ArrayList<OrderListModel> models = goodsModel.getOrderModels();
					if (models != null) {
						boolean changePrice = false;
						boolean failureFound = false;
						if (models.size() > 0) {
							for (int i = 0; i < models.size(); i++) {
								final OrderListModel orderModel = models.get(i);
								if (orderModel == null) continue;
								for (int j = 0; j < results.size(); j++) {
									AlterPriceResultModel result = results.get(j);
									if (result == null || result.getTakeGoodsDetailsId() == null) continue;
									if (StringUtil.isEqual(result.getTakeGoodsDetailsId(), orderModel.getId())) {
										// orderIds is the comma-joined string built by the price
										// button, so this is a substring test on that string.
										if (orderIds.contains(orderModel.getOrderId())) {
											switch (result.getStatus()) {
												case AlterPriceResultModel.UPDATE_PRICE_FAIL:
													// remember the first order whose change failed
													if (!failureFound) {
														failureFound = true;
														position = i;
													}
													break;
												case AlterPriceResultModel.UPDATE_PRICE_SUCCESS:
													orderModel.setGoodsPrice(result.getNewPrice());
													changePrice = true;
													break;
											}
											// The stored status drives the price colour and audit
											// icon when the order row binds again.
											orderModel.setAlterPriceStatus(result.getStatus());
										}
									}
								}

								// Amounts are summed over every non-null order, matched or not:
								// payMeth 6 goes to the credit price and all others to the balance
								// price.
								goodAmount = goodAmount.add(orderModel.getGoodsAmount());
								if (orderModel.getPayMeth() == 6) {
									goodCreditAmount = goodCreditAmount.add(orderModel.getGoodsAmount());
								} else {
									goodOfflineAmount = goodOfflineAmount.add(orderModel.getGoodsAmount());
								}
							}
							// success means at least one order took a new price, which tells
							// partial failure apart from total failure.
							success = changePrice;
						}
					}
					goodsModel.setGoodsTotalPrice(goodAmount);
					goodsModel.setCreditGoodsPrice(goodCreditAmount);
					goodsModel.setBalanceGoodsPrice(goodOfflineAmount);
					listAdapter.notifyDataSetChanged();
					updateTotals();

					if (position != -1) {
						scrollToItem(position, recyclerView, alterPrice);
					}

					// Example: three results, one failed and two succeeded, give a failing
					// position and success true, so the partial-failure warning and voice are
					// used.
					if (position != -1 && success) {
						ZWarnDialog dialog = ZWarnDialog.create(getContext()).setMessage("部分改价失败");
						dialog.setCancelable(true);
						dialog.showDialog();
						ScanBeepManager.play(ScanBeepManager.partChangePriceFailureVoiceId);
					}

					if (position != -1 && !success) {
						ZWarnDialog dialog = ZWarnDialog.create(getContext()).setMessage("改价失败");
						dialog.setCancelable(true);
						dialog.showDialog();
						ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
					}
				}
			}
		}
	}

	// Scrolls the list so that the given order row lines up with the price button
	private void scrollToItem(int position, ZRecyclerView recyclerView, TextView alterPrice) {
		// Scrolls the outer list by the vertical screen distance between the price button and the
		// order row. With the button at y 800 and the row at y 1100 it scrolls by 300, so the row
		// moves to the button's height. position is used as a child index of the nested order
		// list.
		Point point = ViewUtil.getLocationOnScreen(alterPrice);
		View childItem = null;
		if (position >= 0 && position < recyclerView.getChildCount()) {
			childItem = recyclerView.getChildAt(position);
		}
		Point childViewAbsolutePoint = ViewUtil.getLocationOnScreen(childItem);
		int dy = childViewAbsolutePoint.y - point.y;
		try {
			getRecyclerView().scrollBy(0, dy);
		} catch (Exception e) {
		}
	}

	/**
	 * Sends the other-error marking with printState through submitOffShelfPick. On success it
	 * reloads, resets the listener's summary, shows a toast and posts a TakeGoodsEvent.
	 */
	private void submitOperation(ArrayMap<String, Object> arrayMap) {
		arrayMap.put("printState", printState);
		ZData.create(StowageMiners.class).submitOffShelfPick(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refresh();
						if (sendItemListener != null) {
							sendItemListener.onSelectAllChanged(false);
							sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
						}
						ToastUtil.show(getContext(), "操作成功");
						EventBus.getDefault().post(new TakeGoodsEvent());
					}
				});
			}
		}).execute();
	}

	/**
	 * Sends the out-of-stock marking, with errorMsg already set by the reason dialogs, through
	 * submitLessPick; success is handled like submitOperation, with its own toast.
	 */
	private void submitOutOfStock(ArrayMap<String, Object> arrayMap) {
		arrayMap.put("printState", printState);
		ZData.create(StowageMiners.class).submitLessPick(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refresh();
						if (sendItemListener != null) {
							sendItemListener.onSelectAllChanged(false);
							sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
						}
						ToastUtil.show(getContext(), "状态更改为缺货");
						EventBus.getDefault().post(new TakeGoodsEvent());
					}
				});
			}
		}).execute();
	}

	/**
	 * Sends the final stock-up. The request uses setShowError(false), and onDataError shows its
	 * own warning with the server message, or a default text when it is empty, and plays the
	 * failure sound. On success a bill dialog opens when the bill reports aliPay. The list
	 * reloads, the summary resets, and the voice text is spoken if present, otherwise the success
	 * sound plays.
	 */
	private void submitStatusChange(ArrayMap<String, Object> arrayMap, final String aliPayVoiceText) {
		arrayMap.put("printState", printState);
		ZData.create(StowageMiners.class).submitStorePick(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (StringUtil.isEmpty(dataMinerError.getMessage())) {
							ZWarnDialog.create(getContext()).title("注意").setMessage("备货失败").showDialog();
						} else {
							ZWarnDialog.create(getContext()).title("注意").setMessage(dataMinerError.getMessage()).showDialog();
						}
						ScanBeepManager.play(ScanBeepManager.stockFailureVoiceId);
					}
				});
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						StowageMiners.StoreEntity entity = (StowageMiners.StoreEntity) dataMiner.getResponse();
						final AliPayBillModel aliPayBill =  entity.getData();

						if (aliPayBill != null && aliPayBill.isAliPay()) {
							StockBillDialog.create(getContext(), aliPayBill)
								.showDialog();
						}

						refresh();
						if (sendItemListener != null) {
							sendItemListener.onSelectAllChanged(false);
							sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
						}
						if (StringUtil.isNotEmpty(aliPayVoiceText)) {
							BaiDuAi.getInstance().speak(getContext(), aliPayVoiceText);
						}else {
							ScanBeepManager.play(ScanBeepManager.stockSuccessVoiceId);
						}
						EventBus.getDefault().post(new TakeGoodsEvent());
					}
				});
			}
		}).setShowError(false).execute();
	}

	/**
	 * Checks the stock-up on the server before any confirm dialog; type and printState go into the
	 * shared payload map that later steps extend. The request is only validated here; the stock-up
	 * itself is sent later by submitStatusChange.
	 */
	private void validateAndStockUp(final ArrayMap<String, Object> arrayMap, int type) {
		LoginManager.getUser();

		arrayMap.put("type", type);
		arrayMap.put("printState", printState);
		ZData.create(StowageMiners.class).validateStorePickV2(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				final String error = dataMinerError.getMessage();
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ZWarnDialog.create(getContext()).setMessage(error).showDialog();
					}
				});

				// This is the only observer in this view whose onDataError returns true.
				return true;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StowageMiners.PostStoreValidateEntity validateEntity = (StowageMiners.PostStoreValidateEntity) dataMiner.getResponse();
						final PostStoreValidateModel data = validateEntity.getData();
						// A null validation payload ends the flow silently, with no dialog and no
						// request.
						if (data == null) {
							return;
						}
						// Goods flagged with remarks need a note before stocking up
						if (ListUtil.isNotEmpty(data.getGoodss())) {
							// Lists the flagged goods; "continue" asks for a note. A non-empty
							// note is stored as "note" before the confirm step, an empty note only
							// shows a toast, and cancelling sends nothing.
							RemarkStockUpView remarkStockUpView = new RemarkStockUpView(getContext());
							remarkStockUpView.setRemarkGoods(data.getGoodss());
							ZAlertDialog dialog = ZAlertDialog.create(getContext());
							dialog.setTitleText("备注备货").contentView(remarkStockUpView);
							dialog.setCancelText("取消备货").setPositiveText("继续备货").setPositiveListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									ZDiscountEditDialog.create(getContext(), 30)
											.title("备注备货")
											.negativeText("取消备货")
											.positiveText("备注备货")
											.setHintText("请输入备注内容")
											.setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
												@Override
												public void onSureClick(View view, String text) {
													if (StringUtil.isEmpty(text)) {
														ToastUtil.showLong(getContext(), "备注内容不能为空");
													} else {
														arrayMap.put("note", text);
														showStockUpConfirm(data, arrayMap, type);
													}
												}
											}).showDialog();
								}
							}).showDialog();
						} else {
							showStockUpConfirm(data, arrayMap, type);
						}
					}
				});
			}
		}).execute();
	}

	// type 2: displace stock, type 3: offline stock up, otherwise regular stock up
	private void showStockUpConfirm(final PostStoreValidateModel data, final ArrayMap<String, Object> arrayMap, final int type) {
		// Type 2 with a refundable amount above zero opens the displace dialog. Other cases show a
		// payment summary; in the non-offline branch a deduction dialog appears when balance or
		// alipay is positive, deduction is positive and nothing is offline. The online amount for
		// the voice prompt is computed at confirm time.
		if (type == 2 && data.getCanRefundAmount().compareTo(new BigDecimal(0)) == 1 ) {
			final DisplaceStockUpView displaceStockUpView = new DisplaceStockUpView(getContext());
			// The dialog shows the total, refundable and offline amounts; the entered amount goes
			// in as the refundAmount string.
			displaceStockUpView.setAmounts(data.getTotalAmount(), data.getCanRefundAmount(),data.getOfflineAmount());
			ZAlertDialog dialog = ZAlertDialog.create(getContext());
			dialog.setTitleText("置换备货");
			dialog.contentView(displaceStockUpView);
			dialog.setCancelText("取消置换");
			dialog.setPositiveText("置换备货");
			final ZAlertDialog finalDialog = dialog;
			dialog.setPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BigDecimal displaceAmount = displaceStockUpView.getInputDisplaceAmount();
					// A missing amount shows a toast and keeps the dialog open, since auto dismiss
					// is turned off.
					if (displaceAmount == null) {
						ToastUtil.showLong(getContext(), "请输入置换金额");
						return;
					}
					arrayMap.put("refundAmount", displaceAmount.toString());
					arrayMap.put("type", type);
					submitStatusChange(arrayMap, null);
					finalDialog.dismiss();
				}
			});
			// The dialog is closed manually once a valid amount was entered
			dialog.setAutoDismiss(false);
			dialog.showDialog();
		} else {

			arrayMap.put("type", type);

			BigDecimal creditAmount = data.getCreditAmount();
			BigDecimal balanceAmount = data.getBalanceAmount();
			BigDecimal alipayAmount = data.getAlipayAmount();
			BigDecimal offlineAmount = data.getOfflineAmount();
			BigDecimal deductionAmount = data.getDeductionAmount();


			String title = "备货";
			boolean offlineGoods = false;
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			if (type != 3) {
				// compareTo < 1 means "at most zero", so offlineGoods is true when balance or
				// alipay is above zero.
				offlineGoods = !(balanceAmount.compareTo(new BigDecimal(0)) < 1
						&& alipayAmount.compareTo(new BigDecimal(0)) < 1);
				if (deductionAmount.compareTo(new BigDecimal(0)) < 1) {
					offlineGoods = false;
				}
				ssb.append("余额支付：" + balanceAmount + "\n账期支付：" + creditAmount);
				if (alipayAmount.compareTo(new BigDecimal(0)) == 1) {
					ssb.append("\n支付宝：" + alipayAmount);
				}
				// A positive offline amount adds a red note and turns off the deduction dialog,
				// even when the other conditions hold.
				if (offlineAmount.compareTo(new BigDecimal(0)) == 1) {
					ssb.append("\n线下支付："+ offlineAmount);
					ssb.append(CharSequenceUtil.colorText("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
					offlineGoods = false;
				}
			}else {
				// The offline branch lists only the positive amounts besides the offline one, then
				// the offline amount and a red reminder note.
				title = "线下备货";

				if (balanceAmount.compareTo(new BigDecimal(0)) == 1) {
					ssb.append("余额支付：" + balanceAmount + "\n");
				}
				if (creditAmount.compareTo(new BigDecimal(0)) == 1) {
					ssb.append("账期支付：" + creditAmount +"\n");
				}
				if (alipayAmount.compareTo(new BigDecimal(0)) == 1) {
					ssb.append("支付宝：" + alipayAmount + "\n");
				}
				ssb.append("线下支付：" + offlineAmount);
				ssb.append(CharSequenceUtil.colorText("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
			}
			if (offlineGoods) {
				// Example: balance 20, credit 0, alipay 30 give 50; with the deduction box checked
				// at 5, the voice amount is 45 and deductionAmount 5 is sent.
				final BigDecimal totalAmount = balanceAmount.add(creditAmount).add(alipayAmount);

				final DeductionView deductionView = new DeductionView(getContext());
				ZAlertDialog dialog = ZAlertDialog.create(getContext())
						.setTitleText(title)
						.setPositiveListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								BigDecimal alipayAmount = totalAmount;
								// The deduction is applied only when its box is checked and the
								// amount is above 0.00.
								if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
									arrayMap.put("deductionAmount", deductionView.getDeductionAmount());
									alipayAmount = totalAmount.subtract(deductionView.getDeductionAmount());
								}
								String alipayVoiceText = buildAlipayVoiceText(alipayAmount);

								submitStatusChange(arrayMap, alipayVoiceText);
							}
						});
				deductionView.setDeductionInfo(ssb, deductionAmount, totalAmount, false);
				dialog.contentView(deductionView);
				dialog.showDialog();
			} else {
				ZAlertDialog.create(getContext())
						.setTitleText(title)
						.setMessageText(ssb)
						.setPositiveListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Without a deduction, the voice amount is balance plus credit
								// plus alipay.
								BigDecimal totalAmount = balanceAmount.add(creditAmount).add(alipayAmount);
								Logger.debug("TakeGoodsListView", "余额加账期加用户支付宝: " + totalAmount);
								String alipayVoiceText = buildAlipayVoiceText(totalAmount);
								submitStatusChange(arrayMap, alipayVoiceText);
							}
						}).showDialog();
			}
		}

		// Runs after the branches above, so a type 2 request with no refundable amount gets the
		// regular confirm dialog and this toast as well.
		if(type == 2 && data.getCanRefundAmount().compareTo(new BigDecimal(0)) != 1) {
			ToastUtil.showLong(getContext(), "商品不可置换");

		}

	}

	// Voice prompt for the amount paid online; null when nothing was paid
	private String buildAlipayVoiceText(BigDecimal amount) {
		// Example: 45.00 gives "云付已支付45.00元". Zero or a negative amount gives null, which makes
		// submitStatusChange play the success sound instead of speaking.
		String voiceText = null;

		if (amount.compareTo(new BigDecimal(0)) == 1) {
			voiceText = "云付已支付" + amount.toString() + "元";

		}
		Logger.debug("TakeGoodsListView", "到账语音提醒: " + voiceText);
		return voiceText;
	}

	/**
	 * One print request item per selected unit at the highest fully selected level: each id of a
	 * checked goods row, each checked order, or an order with only its selected codes.
	 */
	private List<PrintRequestItem> buildPrintItems(GoodsListModel model) {
		List<PrintRequestItem> items = new ArrayList<>();
		if (model.isGoodCheck()) {
			for (String id : model.getTakeGoodsDetailsIds().split(",")) {
				PrintRequestItem item = new PrintRequestItem();
				item.setTakeGoodsDetailsId(id);
				items.add(item);
			}
		} else if (model.getOrderModels() != null) {
			for (OrderListModel orderModel : model.getOrderModels()) {
				List<String> uniqueCodes = new ArrayList<>();
				if (!orderModel.isOrderCheck() && orderModel.getUniqueCodeList() != null) {
					for (OrderListModel.UniqueCodeListModel codeModel : orderModel.getUniqueCodeList()) {
						if (codeModel.isSelectCode()) {
							uniqueCodes.add(codeModel.getUniqueCode());
						}
					}
				}
				// A checked order prints as a whole with no codes; an unchecked order prints only
				// when it has selected codes, and those are listed.
				if (orderModel.isOrderCheck() || ListUtil.isNotEmpty(uniqueCodes)) {
					PrintRequestItem item = new PrintRequestItem();
					item.setTakeGoodsDetailsId(orderModel.getId());
					if (!orderModel.isOrderCheck()) {
						item.setUniqueCodes(uniqueCodes);
					}
					items.add(item);
				}
			}
		}
		return items;
	}

	/**
	 * An empty list only shows a toast. Otherwise the server gets the items with printState and
	 * isError "0" and returns a render string; a non-empty string is printed. getContext() must be
	 * an Activity, because it is cast for the printer call.
	 */
	private void printItems(List<PrintRequestItem> items) {
		if (ListUtil.isEmpty(items)) {
			ToastUtil.show(getContext(), "请选择打印商品");
			return;
		}
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("storeGoodsAdds", items);
		arrayMap.put("printState", printState);
		arrayMap.put("isError","0");
		Log.d("arrayMapPrints", ZJson.toJson(arrayMap));
		ZData.create(StowageMiners.class)
				.getPrintData(arrayMap, new DataMiner.DataMinerObserver() {
					@Override
					public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
						ToastUtil.show(getContext(), "打印请求失败，请重新打印");
						return false;
					}

					@Override
					public void onDataSuccess(final DataMiner dataMiner) {
						StowageMiners.GetPrintDataEntity entity = (StowageMiners.GetPrintDataEntity) dataMiner.getResponse();
						String printDatas = entity.getData();
						if (StringUtil.isNotEmpty(printDatas)) {
							PrintDataModel printDataModel = new PrintDataModel();
							printDataModel.setRenderDataArray(printDatas);
							PrinterManager.getInstance().print((Activity) getContext(), printDataModel);
						}
					}
				}).showLoading(getContext(), "正在请求打印请稍后").execute();
	}

	/**
	 * Builds barcode requests at the same levels as buildPrintItems. Each entry has
	 * takeGoodsDetailsId, isError "0" and an "orders" list, which is empty for a checked row or
	 * order. For a partial order the list holds one map whose uniqueCodes is a comma string, e.g.
	 * codes U1 and U3 give "U1,U3".
	 */
	private List<ArrayMap<String, Object>> buildPrintBarCodes(GoodsListModel model) {
		List<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
		if (model != null) {
			if (model.isGoodCheck()) {
				String[] ids = model.getTakeGoodsDetailsIds().split(",");
				for (int j = 0; j < ids.length; j++) {

					ArrayMap<String, Object> map = new ArrayMap<>();
					ArrayList<ArrayMap<String, Object>> items = new ArrayList<>();
					map.put("takeGoodsDetailsId", ids[j]);
					map.put("orders", items);
					map.put("isError","0");

					arrayMaps.add(map);
				}
			} else {
				if (model.getOrderModels() != null) {
					for (int j = 0; j < model.getOrderModels().size(); j++) {
						OrderListModel orderModel2 = model.getOrderModels().get(j);
						if (orderModel2.isOrderCheck()) {
							ArrayMap<String, Object> map = new ArrayMap();
							map.put("orders", new ArrayList());
							map.put("isError","0");
							map.put("takeGoodsDetailsId", orderModel2.getId());

							arrayMaps.add(map);
						} else {
							if (orderModel2.getUniqueCodeList() != null) {
								ArrayList<ArrayMap<String, Object>> items = new ArrayList<>();
								ArrayMap<String, Object> map = new ArrayMap<>();
								String codes = "";
								for (int k = 0; k < orderModel2.getUniqueCodeList().size(); k++) {
									OrderListModel.UniqueCodeListModel codeModel = orderModel2.getUniqueCodeList().get(k);
									if (codeModel.isSelectCode()) {
										codes += StringUtil.isNotEmpty(codes) ? "," + codeModel.getUniqueCode()
												: codeModel.getUniqueCode();
									}
								}
								// An order with no selected codes adds no entry.
								if (!StringUtil.isEmpty(codes)) {
									map.put("uniqueCodes", codes);
									items.add(map);
									ArrayMap<String, Object> map2 = new ArrayMap<>();
									map2.put("orders", items);
									map2.put("isError","0");
									map2.put("takeGoodsDetailsId", orderModel2.getId());
									arrayMaps.add(map2);
								}
							}
						}
					}
				}
			}
		}
		return arrayMaps;
	}

	/**
	 * An empty list only shows a toast. Otherwise the entries are sent as printBarCodeDtoList with
	 * printState, and the returned label models go straight to printBarCodeLabels.
	 */
	private void printBarCodes(List<ArrayMap<String, Object>> arrayMaps) {
		if (arrayMaps.size() == 0) {
			ToastUtil.show(getContext(), "请选择打印商品！");
			return;
		}
		final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("printBarCodeDtoList", arrayMaps);
		Log.d("arrayMapPrints", ZJson.toJson(arrayMaps));
		arrayMap.put("printState", printState);
		ZData.create(StowageMiners.class).printBarCodes(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				ToastUtil.show(getContext(), "打印请求失败，请重新打印");
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
				final ArrayList<PrintBarCodesModel> models = (ArrayList) entity.getData();
				printBarCodeLabels(models);

			}
		}).showLoading(getContext(), "正在请求打印请稍后").execute();
	}

	/**
	 * Prints one label per returned model and skips null models; an empty response shows a toast.
	 * platType 1 uses one of two dedicated layouts chosen by channel. Other models use the generic
	 * label, with the name and code picked by orderConfig's print flags, or name plus spec and no
	 * code when there is no usable config.
	 */
	private synchronized void printBarCodeLabels(ArrayList<PrintBarCodesModel> models) {
		if (ListUtil.isEmpty(models)) {
			ToastUtil.show(getContext(), "暂无打印数据");
			return;
		}
		String goodsName = "";
		String goodsCode = "";
		for (int i = 0; i < models.size(); i++) {
			PrintBarCodesModel model = models.get(i);
			if (model != null) {
				if (model.getPlatType() == 1) {
					// Channels 5 and 16 use the dedicated label layout
					if (model.getQmChannel() == BarPrinterBeanForJstWph.JIT || model.getQmChannel() == BarPrinterBeanForJstWph.JITX) {
						BarPrinterBeanForJstWph wphBarModel = new BarPrinterBeanForJstWph(model.getQmChannel(), model.getGoodsUniqueCode()
								, model.getOutOrderSn(), model.getGoodsNum()
								, model.getWaveName(), model.getWaveType(), model.getEcSpuId()
								, model.getDiffDateStr(), model.getEcSkuId(), model.getGoodsSpce()
								, model.getPrintTime(), model.getPickLabel(),model.getPlatform());
						PrinterManager.printJstWphLabel(getContext(), wphBarModel);
					} else {
						BarPrinterBeanForJST barPrinterBean = new BarPrinterBeanForJST(model.getGoodsUniqueCode()
								, model.getOutOrderSn(), model.getGoodsNum()
								, model.getWaveName(), model.getWaveType(), model.getEcSpuId()
								, model.getDiffDateStr(), model.getEcSkuId(), model.getGoodsSpce()
								, model.getPlatform(),model.getPayTime(),model.getPrintTime()
								,model.getPickLabel());
						PrinterManager.printJstLabel(getContext(), barPrinterBean);
					}
				} else {
					// A non-blank print config applies the name, spec and code flags; otherwise
					// the name is name plus spec and the code stays empty.
					if (orderConfig !=null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
						if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
							goodsName = model.getGoodsName() + model.getGoodsSpce();
						} else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
							goodsName = model.getGoodsName();
						} else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
							goodsName = model.getGoodsSpce();
						}
						if (orderConfig.isPrintGoodsCode()) {
							goodsCode =  model.getGoodsCode();
						}
					}else {
						goodsName = model.getGoodsName() + model.getGoodsSpce();
					}
					// The order sn is prefixed with "订单号" on the generic label.
					BarPrinterBean barPrinterBean = new BarPrinterBean(model.getGoodsUniqueCode(), "订单号" + model.getOrderSn()
							, model.getBasketName(), model.getGoodsNum(), model.getWaveName(), model.getWaveType()
							, goodsName, model.getDiffDateStr(), goodsCode, model.getOrderChannel(), model.getEcStoreName());
					PrinterManager.printBarLabel(getContext(), barPrinterBean);
				}
			}
		}
	}

	/**
	 * Set this before the first load so the load-time reset and later totals reach the host.
	 */
	public void setOnSendItemData(OnSendItemData onSendItemListener) {
		this.sendItemListener = onSendItemListener;
	}

	/**
	 * Offers five out-of-stock reasons with the second one preselected and three rows visible. Any
	 * reason other than the first is sent as errorMsg with its displayed text. The title is "缺货"
	 * for one row or "批量缺货" for a batch.
	 */
	private void showErrorReasonDialog(final ArrayMap<String, Object> arrayMap, String title) {

		WheelViewDialog dialog = WheelViewDialog.create(getContext());
		List<String> items = new ArrayList<>();
		items.add("其他原因");
		items.add("明天有货");
		items.add("后天有货");
		items.add("三天后有货");
		items.add("不确定何时有货");

		dialog.setTitleText(title);
		dialog.setCurrentItem3(1);
		dialog.setCyclic3(false);
		dialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
		dialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
		dialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
		dialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
		dialog.setVisibleItemCount(3);
		dialog.setTextSize3(16);
		dialog.setDividerType3(WheelView.DividerType.FILL);
		dialog.setLineSpacingMultiplier3(2.5f);
		dialog.setOnOkClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("TakeGoodsListView", dialog.getSelectedIndex() + "timeDialog");
				// The first entry asks for a custom reason
				if (dialog.getSelectedIndex() == 0) {
					showOutOfStockReasonDialog(arrayMap);
				} else {
					arrayMap.put("errorMsg", items.get(dialog.getSelectedIndex()));
					submitOutOfStock(arrayMap);
				}
			}
		});
		dialog.setItems(items);
		dialog.showDialog();

	}

	/**
	 * Takes a free-text reason; empty text shows a toast and sends nothing, non-empty text becomes
	 * errorMsg for submitOutOfStock.
	 */
	private void showOutOfStockReasonDialog(final ArrayMap<String, Object> arrayMap){
		ZDiscountEditDialog.create(getContext(), 100)
				.title("缺货原因")
				.setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
					@Override
					public void onSureClick(View view, String text) {
						if (StringUtil.isEmpty(text)) {
							ToastUtil.showLong(getContext(), "缺货原因不能为空");
						} else {
							arrayMap.put("errorMsg", text);
							submitOutOfStock(arrayMap);
						}
					}
				}).showDialog();
	}


	/**
	 * Offers two other-error types, then asks for confirmation before sending. The selected wheel
	 * index, 0 or 1, is sent as otherErrorType through submitOperation.
	 */
	private void showOtherErrorDialog(final ArrayMap<String, Object> arrayMap) {
		WheelViewDialog dialog = WheelViewDialog.create(getContext());
		List<String> items = new ArrayList<>();
		items.add("下架");
		items.add("门店未开门");

		dialog.setTitleText("其他异常");
		dialog.setCurrentItem3(1);
		dialog.setCyclic3(false);
		dialog.setCenterTextColor(ColorUtil.parseColor("#333333"));
		dialog.setOuterTextColor(ColorUtil.parseColor("#999999"));
		dialog.setSelectBackgroundColor(ColorUtil.parseColor("#fff1e9"));
		dialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));
		dialog.setVisibleItemCount(2);
		dialog.setTextSize3(16);
		dialog.setDividerType3(WheelView.DividerType.FILL);
		dialog.setLineSpacingMultiplier3(2.5f);
		dialog.setOnOkClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Highlights the quoted error type in the confirmation text
				CharSequence content = null;
				if (dialog.getSelectedIndex() == 0) {
					// Characters 6 to 10 cover the quoted word with its quote marks in this
					// string; the second string uses 6 to 13 for its longer word.
					content = CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 6+ 4);
				}else {
					content = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 6+ 7);
				}
				ZAlertDialog.create(getContext())
						.setTitleText("注意")
						.setMessageText(content)
						.setPositiveListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Log.e("TakeGoodsListView", dialog.getSelectedIndex() + "otherDialog");
								// The index is read again on confirm, so it is the wheel position
								// at that moment.
								arrayMap.put("otherErrorType", dialog.getSelectedIndex());
								submitOperation(arrayMap);
							}
						})
					.showDialog();

			}
		});
		dialog.setItems(items);
		dialog.showDialog();
	}

	/**
	 * Lets the host screen follow this list's selection summary and offline-pay mode.
	 */
	public interface OnSendItemData {
		/**
		 * True only when every goods row is checked; false after each load, after each successful
		 * submit, and whenever an unchecked row binds.
		 */
		void onSelectAllChanged(boolean select);

		/**
		 * The selected piece count and price total from updateTotals; (0, 0) after each load and
		 * after each successful submit.
		 */
		void onTotalChanged(int count, BigDecimal result);

		/**
		 * Called only after the offline-pay query returns a non-null flag.
		 */
		void onOfflinePayChanged(boolean offlinePay);
	}

}
