/*
 * Shows a centered dialog where the user types a price and picks a price type on a wheel, then
 * sends the change to one of two services chosen by mode. Callers build it with create and chain
 * setters: setPriceTypes fills the wheel, setParams supplies the base request map, setMode picks
 * the service and purchase price, and setSuccessListener receives the outcome. The text watcher
 * limits input to two decimals, and the confirm button checks the range before any request. Mode 0
 * sends the price string through StowageMiners and passes back the returned list; mode 1 sends
 * type and amount through StockListMiners and passes back null.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改价格弹窗
 */
public class AlterPriceDialog extends DialogView {
    /**
     * Price input; its watcher trims extra decimals and the confirm handler reads its trimmed
     * text.
     */
    private EditText editPrice;
    /**
     * Wheel position used to pick from priceTypes; starts at 0, is updated by the wheel listener
     * and by setCurrentItem2, and is checked against the list bounds before use.
     */
    private int selectedIndex;
    /**
     * Called on the UI thread after a successful request; when null, results are dropped.
     */
    private AlterPriceSuccessListener successListener;
    /**
     * Used only in mode 1: with the down-price type, an entered price greater than or equal to
     * this value is refused. Set through setMode.
     */
    private BigDecimal purchasePrice;//采购价格

    /**
     * Request map sent to either service; the confirm handler adds its keys into it. setParams
     * swaps in the caller's map, so those keys are written into that same map object.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();//参数包

    /**
     * Any value other than 0 or 1 sends no request; confirm then only closes the dialog.
     */
    private int mode = 0;//0:StowageMiners改价，1:StockListMiners改价

    /**
     * Starts empty and is only replaced by a non-null list in setPriceTypes.
     */
    private List<AlterPriceTypeBean> priceTypes = new ArrayList<>();

    /**
     * Package-private, so code outside the package gets instances through create. The views are
     * wired once here, and later setters look up the same wheel.
     */
    AlterPriceDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.alterprice_pop);
        initViews(context, getContentView());
    }

    public static AlterPriceDialog create(Context context) {
        return new AlterPriceDialog(context);
    }

    /**
     * The anonymous handlers read the dialog's fields at click time, so setters called after
     * construction still take effect.
     */
    private void initViews(final Context context, final View view) {
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });
        View btnReset = view.findViewById(R.id.reset_pop);
        final View btnConfirm = view.findViewById(R.id.confirm_pop);
        editPrice = view.findViewById(R.id.edit_price);
        editPrice.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and consumed in afterTextChanged; it is only recomputed while
            // the text contains a dot.
            boolean overLength = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "12.345" has length 6 and its last dot at index 2, so 6 - 2 = 4 and the
                // flag is set; three or more digits after the dot trigger it.
                if (s.toString().contains(".")) {
                    overLength = (s.length() - s.toString().lastIndexOf(".")) >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Drops the last character, so "12.345" becomes "12.34". setText runs this watcher
                // again; for "12.34" the difference is 5 - 2 = 3, the flag clears and no further
                // trim happens. The cursor is moved to the end because setText resets it.
                if (overLength) {
                    editPrice.setText(s.toString().substring(0, s.toString().length() - 1));
                    editPrice.setSelection(editPrice.getText().length());
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5".
                if (s.toString().startsWith(".")) {
                    editPrice.setText("0" + s);
                    editPrice.setSelection(editPrice.getText().length());
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is what mode 0 sends as goodsPrice; the parsed BigDecimal is
                // used for the range checks and as the mode 1 amount.
                String price = editPrice.getText().toString().trim();
                final BigDecimal priceNum = new BigDecimal(NumberUtil.parseNumber(price));
                // compareTo returns 1 only when priceNum is larger, so exactly 9999999 is
                // accepted. The dialog closes before the warning appears and no request is made.
                if (priceNum.compareTo(new BigDecimal(9999999)) == 1) {
                    dismiss();
                    ZWarnDialog warnDialog = ZWarnDialog.create(context)
                            .title("请注意").setMessage("商品价格不能超过9999999元");
                    warnDialog.setCancelable(true);
                    warnDialog.showDialog();
                    return;
                }

                // Zero and negative prices are refused the same way.
                if (priceNum.compareTo(new BigDecimal(0)) <= 0) {
                    dismiss();
                    ZWarnDialog warnDialog = ZWarnDialog.create(context)
                            .title("请注意").setMessage("商品价格不能为0元");
                    warnDialog.setCancelable(true);
                    warnDialog.showDialog();
                    return;
                }

                if (mode == 0) {
                    params.put("goodsPrice", price);
                    // The price type is added only when the list is non-empty and selectedIndex is
                    // in range; otherwise the request carries whatever goodsPriceType the map
                    // already holds, if any.
                    if (priceTypes != null && priceTypes.size() > 0) {
                        if (selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                            AlterPriceTypeBean type = priceTypes.get(selectedIndex);
                            if (type != null) {
                                params.put("goodsPriceType", type.getGoodsPriceType());
                            }
                        }
                    }
                    ZData.create(StowageMiners.class)
                            .updatePrice(params, new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    // Callbacks switch to the UI thread before touching dialogs.
                                    // On failure the server message appears in a cancelable
                                    // warning and the price-change failure sound plays.
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismiss();
                                            ZWarnDialog warnDialog = ZWarnDialog.create(context)
                                                    .setMessage(error.getMessage());
                                            warnDialog.setCancelable(true);
                                            warnDialog.showDialog();
                                            ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
                                        }
                                    });
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    // The response is cast to the StowageMiners entity off the UI
                                    // thread; the listener is called only when the list is
                                    // non-null.
                                    final ArrayList<AlterPriceResultModel> data = ((StowageMiners.UpdataPriceEntity) dataMiner.getResponse()).getData();
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (successListener != null && data != null) {
                                                successListener.onSuccess(data);
                                            }
                                        }
                                    });
                                }
                            })
                            .setShowError(false).showLoading(context, null).execute();
                } else if (mode == 1) {
                    // Mode 1 needs a valid selected type; with an empty list or an out-of-range
                    // index nothing is sent and the dialog just closes below.
                    if (priceTypes != null && priceTypes.size() > 0) {
                        if (selectedIndex >= 0 && selectedIndex < priceTypes.size()) {
                            AlterPriceTypeBean type = priceTypes.get(selectedIndex);
                            if (type != null) {
                                // Example: with purchasePrice 10 and the down-price type, entering
                                // 10 or 12 shows the warning and sends nothing, while 8 goes on to
                                // the request.
                                if (type.getGoodsPriceType() == AlterPriceTypeBean.UPDATE_DOWN_PRICE && priceNum.compareTo(purchasePrice) >= 0) {
                                    dismiss();
                                    ZWarnDialog warnDialog = ZWarnDialog.create(context)
                                            .title("请注意")
                                            .setMessage("部分商品的采购价改价后，已小于等于0，请重新输入！");
                                    warnDialog.setCancelable(true);
                                    warnDialog.showDialog();
                                } else {
                                    // Unlike mode 0, the amount goes as a BigDecimal under money
                                    // and the type under type.
                                    params.put("type", type.getGoodsPriceType());
                                    params.put("money", priceNum);
                                    ZData.create(StockListMiners.class)
                                            .updatePrice(params, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dismiss();
                                                            ZWarnDialog warnDialog = ZWarnDialog.create(context)
                                                                    .setMessage(error.getMessage());
                                                            warnDialog.setCancelable(true);
                                                            warnDialog.showDialog();
                                                            ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
                                                        }
                                                    });
                                                    return false;
                                                }

                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (successListener != null) {
                                                                // This path produces no result list, so the listener
                                                                // receives null, as its contract allows.
                                                                successListener.onSuccess(null);
                                                            }
                                                        }
                                                    });
                                                }
                                            })
                                            .setShowError(false)
                                            .setShowLoading(true).execute();
                                }
                            }
                        }
                    }
                }

                // Closes the dialog on every path that reaches here, including right after a
                // request starts; the request callbacks still run later and build their warnings
                // from context.
                dismiss();
            }
        });
        setAnimationStyle(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * 改价成功回调监听
     */
    public interface AlterPriceSuccessListener {
        /**
         * 改价成功回调，结果可能为null
         */
        void onSuccess(List<AlterPriceResultModel> resultModels);
    }


    /**
     * 设置价格类型，进行滚动选择
     */
    public AlterPriceDialog setPriceTypes(List<AlterPriceTypeBean> priceTypes) {
        // The adapter is set even for null, but the field only takes non-null lists, so the
        // confirm checks work on the previous list.
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<AlterPriceTypeBean>(priceTypes));
        if (priceTypes != null) {
            this.priceTypes = priceTypes;
        }
        return this;
    }

    /**
     * This and the other setters ending in 2 forward one setting to the wheel view and return this
     * for chaining.
     */
    public AlterPriceDialog setCyclic2(boolean cyclic2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCyclic(cyclic2);
        return this;
    }

    public AlterPriceDialog setTextColorCenter2(int textColorCenter2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(textColorCenter2);
        return this;
    }

    public AlterPriceDialog setTextColorOut2(int textColorOut2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(textColorOut2);
        return this;
    }

    public AlterPriceDialog setSelectBgColor2(int selectBgColor2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(selectBgColor2);
        return this;
    }

    public AlterPriceDialog setDividerColor2(int dividerColor2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerColor(dividerColor2);
        return this;
    }

    public AlterPriceDialog setItemsVisibleCount2(int itemsVisibleCount2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(itemsVisibleCount2);
        return this;
    }

    public AlterPriceDialog setTextSize2(float textSize2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setTextSize(textSize2);
        return this;
    }

    public AlterPriceDialog setDividerType2(WheelView.DividerType dividerType2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType2);
        return this;
    }

    public AlterPriceDialog setLineSpacingMultiplier2(float lineSpacingMultiplier2) {
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacingMultiplier2);
        return this;
    }

    /**
     * Also stores the index, so confirming without scrolling the wheel uses this item.
     */
    public AlterPriceDialog setCurrentItem2(int currentItem2) {
        this.selectedIndex = currentItem2;
        final WheelView wheelView = getContentView().findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(currentItem2);
        return this;
    }

    /**
     * Null is ignored and the previous map is kept.
     */
    public AlterPriceDialog setParams(ArrayMap<String, Object> params) {
        if (params != null) {
            this.params = params;
        }
        return this;
    }

    /**
     * mode selects the service on confirm; purchasePrice matters only in mode 1.
     */
    public AlterPriceDialog setMode(int mode, BigDecimal purchasePrice) {
        this.mode = mode;
        this.purchasePrice = purchasePrice;
        return this;
    }

    /**
     * Null or empty text leaves the subtitle view as the layout defines it; otherwise it is made
     * visible with the text.
     */
    public AlterPriceDialog setSubTitle(String stockCode) {
        if (StringUtil.isNotEmpty(stockCode)) {
            TextView tvSubTitle = getContentView().findViewById(R.id.tv_sub_title);
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(stockCode);
        }
        return this;
    }

    /**
     * Same rule as setSubTitle, applied to the title view.
     */
    public AlterPriceDialog setTitle(String productName) {
        if (StringUtil.isNotEmpty(productName)) {
            TextView tvTitle = getContentView().findViewById(R.id.tv_name_pop);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(productName);
        }
        return this;
    }

    /**
     * Passing null clears the listener, and later results are dropped.
     */
    public AlterPriceDialog setSuccessListener(final AlterPriceSuccessListener listener) {
        this.successListener = listener;
        return this;
    }
}
