/*
 * Lets the user pick a replacement goods source from a list and applies the change in two server
 * steps. setSingleGoods or setBatchGoods sets type to 1 or 2, stores the identifiers and loads the
 * list; the list view reports the picked goods and bill number back into fields. On confirm,
 * submitChange requests a cost preview, showPriceTip lists any balance, credit or company Alipay
 * differences and asks for confirmation if any is non-zero, and commitChange performs the change
 * and notifies the listener. Any type other than 1, including the unset 0, follows the batch
 * requests.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsPreModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

/**
 * 换货弹窗
 */
public class ChangeStoreGoodsDialog extends DialogView {
    /**
     * Candidate list; loaded by the two set methods, and it reports the user's pick back through
     * SelectGoodsListener.
     */
    private ChangeStoreGoodsListView goodsListView;
    private IOnChangeGoodsListener changeListener;
    /**
     * Last goods picked in the list; confirm stops while it is null, and both request steps read
     * its ids.
     */
    private ChangeStoreGoodsModel selectedGoods;

    /**
     * Only 1 is tested, so every other value takes the batch branch.
     */
    int type;//1:单个拣货的换货，2：批量拣货的
    /**
     * Filled only by the list view's onBillSnChanged callback; sent in both batch requests.
     */
    String billSn;
    /**
     * Set from stationId by both set methods and sent in every request.
     */
    String storeId;
    String goodsId;
    String goodsCode;

    /**
     * Batch only; sent as ids in both steps.
     */
    String detailIds;
    String sourceStoreId;
    String replaceGoodsCode;

    /**
     * Single-pick only; sent as takeGoodsDetailsIds in both steps.
     */
    String takeGoodsDetailIds;

    ChangeStoreGoodsDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.change_store_goods_dialog);
        initViews(context, getContentView());
    }

    public static ChangeStoreGoodsDialog create(Context context) {
        return new ChangeStoreGoodsDialog(context);
    }

    private void initViews(final Context context, View view) {
        setAnimationStyle(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);

        view.findViewById(R.id.cancel_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.confirm_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a pick only a toast appears and the dialog stays open. Otherwise the
                // preview request starts and the dialog closes at once, so the preview and later
                // dialogs appear after it is gone, built from context.
                if (selectedGoods == null) {
                    ToastUtil.show(context, "请先选择商品!");
                } else {
                    submitChange();
                    dismiss();
                }
            }
        });

        goodsListView = view.findViewById(R.id.zRecy_list);
        goodsListView.setSelectGoodsListener(new ChangeStoreGoodsListView.SelectGoodsListener() {
            @Override
            public void onGoodsSelected(ChangeStoreGoodsModel goods) {
                selectedGoods = goods;
            }

            @Override
            public void onBillSnChanged(String billSn) {
                ChangeStoreGoodsDialog.this.billSn = billSn;
            }
        });
    }

    /**
     * First step: asks the server what the change will cost. Type 1 identifies the pick by
     * business number and change goods id plus the original code, store and detail ids; the batch
     * path sends bill number, goods id, detail ids and the new replacement goods and store ids.
     * Both paths pass the preview to showPriceTip on the UI thread.
     */
    private void submitChange() {
        if (type == 1) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("businessSn", selectedGoods.getBusinessSn());
            params.put("changeGoodsId", selectedGoods.getChangeGoodsId());
            params.put("goodsCode", goodsCode);
            params.put("storeId", storeId);
            params.put("takeGoodsDetailsIds", takeGoodsDetailIds);
            ZData.create(StowageMiners.class).getChangeSupplierPayInfo(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZWarnDialog.create(context).title("请注意").setMessage(error.getMessage()).showDialog();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ChangeStoreGoodsPreModel model = ((StowageMiners.GetChangeSupplierPayInfoEntity) dataMiner.getResponse()).getData();
                            showPriceTip(model);
                        }
                    });
                }
            }).setShowError(false).execute();
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("billSn", billSn);
            params.put("goodsId", goodsId);
            params.put("ids", detailIds);
            params.put("newReplaceGoodsId", selectedGoods.getReplaceGoodsId());
            // Concatenation stores the store id in the map as a String.
            params.put("newStoreId", selectedGoods.getStoreId() + "");
            params.put("storeId", storeId);
            ZData.create(StowageMiners.class).getReplaceGoodsMoneyView(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZWarnDialog.create(context).title("请注意").setMessage(error.getMessage()).showDialog();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ChangeStoreGoodsPreModel model = ((StowageMiners.GetChangeSupplierPayInfoEntity) dataMiner.getResponse()).getData();
                            showPriceTip(model);
                        }
                    });
                }
            }).setShowError(false).execute();
        }
    }

    /**
     * Builds the preview text and decides whether to ask before committing.
     */
    private void showPriceTip(final ChangeStoreGoodsPreModel model) {
        View contentView = View.inflate(context, R.layout.change_store_amount_tip_view, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean needChange = false;
        builder.append("待更新商品数：" + model.getWaitUpdateGoodsNum() + "\n");
        // Each amount adds at most one line: positive means an extra payment, negative means money
        // goes back and is shown as its absolute value, and zero adds nothing. compareTo ignores
        // scale, so 0 and 0.00 both count as zero. Example: balance -12.50, credit 0 and company
        // Alipay 3.00 give a refund line of 12.50, no credit line and an Alipay increase of 3.00,
        // and needChange becomes true.
        if (model.getBalanceAmount().compareTo(new BigDecimal("0.00")) > 0) {
            needChange = true;
            builder.append("需余额补支付：");
            builder.append(CharSequenceUtil.colorText(model.getBalanceAmount().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        } else if (model.getBalanceAmount().compareTo(new BigDecimal("0.00")) < 0) {
            needChange = true;
            builder.append("将退回余额：");
            builder.append(CharSequenceUtil.colorText(model.getBalanceAmount().abs().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        }

        // Credit follows the same positive, negative and zero rule as the balance.
        if (model.getCreditAmount().compareTo(new BigDecimal("0.00")) > 0) {
            needChange = true;
            builder.append("需账期补支付：");
            builder.append(CharSequenceUtil.colorText(model.getCreditAmount().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        } else if (model.getCreditAmount().compareTo(new BigDecimal("0.00")) < 0) {
            needChange = true;
            builder.append("将退回账期：");
            builder.append(CharSequenceUtil.colorText(model.getCreditAmount().abs().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        }

        // The company Alipay amount follows the same rule again.
        if (model.getCompanyAlipayAmount().compareTo(new BigDecimal("0.00")) > 0) {
            needChange = true;
            builder.append("支付宝增加金额：");
            builder.append(CharSequenceUtil.colorText(model.getCompanyAlipayAmount().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        } else if (model.getCompanyAlipayAmount().compareTo(new BigDecimal("0.00")) < 0) {
            needChange = true;
            builder.append("支付宝减少金额：");
            builder.append(CharSequenceUtil.colorText(model.getCompanyAlipayAmount().abs().toString(), ColorUtil.parseColor("#FC4260"))).append("元\n");
        }

        tvContent.setText(builder);
        // With any non-zero amount the alert's positive button commits; with all three at zero the
        // change is committed without asking.
        if (needChange) {
            ZAlertDialog.create(context).contentView(contentView).setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commitChange(model);
                }
            }).showDialog();
        } else {
            commitChange(model);
        }
    }

    /**
     * Second step. Type 1 repeats the preview's identifiers and adds the previewed balance,
     * credit, company Alipay amounts and goods count, so the commit carries the previewed figures.
     * The batch path resends the same parameters as its preview, with no amounts. On success the
     * change listener is called on the UI thread; on failure only a warning appears.
     */
    private void commitChange(final ChangeStoreGoodsPreModel model) {
        if (type == 1) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("balance", model.getBalanceAmount());
            params.put("companyAlipayAmount", model.getCompanyAlipayAmount());
            params.put("businessSn", selectedGoods.getBusinessSn());
            params.put("changeGoodsId", selectedGoods.getChangeGoodsId());
            params.put("creditAmount", model.getCreditAmount());
            params.put("goodsCode", goodsCode);
            params.put("storeId", storeId);
            params.put("takeGoodsDetailsIds", takeGoodsDetailIds);
            params.put("waitUpdateGoodsNum", model.getWaitUpdateGoodsNum());
            ZData.create(StowageMiners.class).changeGoodsSupplier(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZWarnDialog.create(context).title("请注意").setMessage(error.getMessage()).showDialog();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (changeListener != null) {
                                changeListener.onChanged();
                            }
                        }
                    });
                }
            }).setShowError(false).execute();
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("billSn", billSn);
            params.put("goodsId", goodsId);
            params.put("ids", detailIds);
            params.put("newReplaceGoodsId", selectedGoods.getReplaceGoodsId());
            params.put("newStoreId", selectedGoods.getStoreId() + "");
            params.put("storeId", storeId);
            ZData.create(StowageMiners.class).replaceGoods(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ZWarnDialog.create(context).title("请注意").setMessage(error.getMessage()).showDialog();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (changeListener != null) {
                                changeListener.onChanged();
                            }
                        }
                    });
                }
            }).setShowError(false).execute();
        }
    }

    /**
     * Switches to the single-pick flow: stationId becomes storeId for both requests, and the list
     * loads candidates for this code and these detail ids. Call before confirming, since type
     * starts at 0.
     */
    public ChangeStoreGoodsDialog setSingleGoods(String goodsCode, String stationId, String takeGoodsDetailIds) {
        this.type = 1;
        this.goodsCode = goodsCode;
        this.storeId = stationId;
        this.takeGoodsDetailIds = takeGoodsDetailIds;
        goodsListView.loadStockUpGoods(goodsCode, stationId, takeGoodsDetailIds);
        return this;
    }

    /**
     * Switches to the batch flow. goodsCode is stored as replaceGoodsCode rather than goodsCode,
     * sourceStationId is passed to the list load, and billSn is filled later by the list view.
     */
    public ChangeStoreGoodsDialog setBatchGoods(String goodsId, String goodsCode, String stationId, String sourceStationId, String ids) {
        this.type = 2;
        this.goodsId = goodsId;
        this.replaceGoodsCode = goodsCode;
        this.storeId = stationId;
        this.sourceStoreId = sourceStationId;
        this.detailIds = ids;
        goodsListView.loadReplaceGoods(goodsId, goodsCode, stationId, sourceStationId, ids);
        return this;
    }


    /**
     * 换货回调监听
     */
    public interface IOnChangeGoodsListener {
        /**
         * 换货回调
         */
        void onChanged();
    }

    /**
     * Null is allowed; a successful change then notifies no one.
     */
    public ChangeStoreGoodsDialog setChangeListener(IOnChangeGoodsListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }
}
