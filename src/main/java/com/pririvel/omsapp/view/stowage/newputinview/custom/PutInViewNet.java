/*
 * Wraps the remote requests of the put-in view and reports every outcome through one
 * OnDataCallBack listener. Each public method creates a miner with ZData.create and passes an
 * observer. Its success and error handlers post a Runnable through TaskUtil.post, and that
 * Runnable reads the response and calls the matching listener method if one is set. Tags, lists,
 * params and Runnables given by the caller are captured and handed back unchanged, so the listener
 * can tell its requests apart. While no listener is set, results are dropped.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public class PutInViewNet {
    private final String tag = "PutInViewNet";
    /**
     * Read inside each posted Runnable, so a result goes to whichever listener is set when the
     * Runnable runs, not the one set when the request started.
     */
    private OnDataCallBack callback;
    public interface OnDataCallBack {

        void onStoreBill(AliPayBillModel entity, List<String> uuidLits, String creatCashTag);

        void onPostStoreValidated(PostStoreValidateModel entity, ArrayMap<String, Object> params, List<String> uuidList, int postStoreType);

        void onPairResult(String orderId, String mRemark);

        void onOrderConfig(boolean b, OrderConfigModel data, String requestTag);

        void onUniqueCodeChecked(boolean success, SearchCodeModel entity, String uniqueCode, Runnable onDone);

        void onOfflinePaySwitch(boolean success, Boolean data);

        void onTagResult(boolean success, String tag);

        void onSearchCodeList(boolean success, List<SearchCodeModel> list);

        void onErrorMessage(String message);

        void onStringResult(boolean success, String tag);

        void onListResult(boolean success, List<String> list);

        void onStoreError(String message);
    }

    public void setCallback(OnDataCallBack callback) {
        this.callback = callback;
    }

    /**
     * On failure the listener gets false with a null list, so it must check the flag before using
     * the list.
     */
    public void loadSearchCodeList(int foreignKeyId) {
        ZData.create(StowageMiners.class).getSearchCodeTakingList(foreignKeyId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSearchCodeList(false, null);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response is cast inside the Runnable, so a response of another type
                        // throws ClassCastException there rather than in the observer.
                        StowageMiners.SearchCodeTakingListEntity e = (StowageMiners.SearchCodeTakingListEntity) dataMiner.getResponse();
                        ArrayList<SearchCodeModel> datas = e.getData();
                        if (callback != null) {
                            callback.onSearchCodeList(true, datas);
                        }
                    }
                });
            }
        }).setShowError(false).execute();
    }

    public void loadOrderConfig(final String requestTag) {
        ZData.create(OMSMiners.class).fetchOrderConfig(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Unlike the other requests, the response is read before posting, and only getData
                // is called inside the Runnable.
                final OMSMiners.OrderConfigEntity response = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // requestTag comes back on both outcomes, so one listener method can
                            // route results from several callers.
                            callback.onOrderConfig(true, response.getData(), requestTag);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onOrderConfig(false, null, requestTag);
                        }
                    }
                });

                return false;
            }
        }).execute();
    }

    /**
     * onDone is never run here; it is handed to the listener on both success and failure, and the
     * listener decides when to run it.
     */
    public void checkUniqueCode(String uniqueCode, String wareHouseId, int matchType, int queryType, final Runnable onDone) {
        ZData.create(StowageMiners.class).searchGoodsCodeV3(uniqueCode, wareHouseId, matchType, queryType, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        String message = dataMinerError.getMessage();
                        // Only the exact first literal passes through; every other server message
                        // becomes the generic second literal, so the listener sees one of just two
                        // texts.
                        if (StringUtil.isEqual("唯一码不存在", message)) {
                            message = "唯一码不存在";
                        } else {
                            message = "扫码失败";
                        }

                        if (callback != null) {
                            // On failure the third argument of onUniqueCodeChecked carries this
                            // message, and on success it carries an empty string, not the scanned
                            // code.
                            callback.onUniqueCodeChecked(false, null, message, onDone);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.SearchCodeEntity searchCodeEntity = (StowageMiners.SearchCodeEntity) dataMiner.getResponse();
                        SearchCodeModel searchCodeModel = searchCodeEntity.getData();
                        if (callback != null) {
                            callback.onUniqueCodeChecked(true,
                                    searchCodeModel, "", onDone);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * On success the Boolean from the response is passed as is, and on failure null is passed, so
     * the flag must be checked before the value.
     */
    public void queryOfflinePaySwitch(final String storeId) {
        ZData.create(StowageMiners.class).queryOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onOfflinePaySwitch(false, null);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) dataMiner.getResponse();
                        Boolean shopState = entity.getData();
                        if (callback != null) {
                            callback.onOfflinePaySwitch(true, shopState);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * The response body is not read; the listener learns only success or failure plus the caller's
     * tag.
     */
    public void postMapWithTag(final ArrayMap<String, Object> params, final String tag) {
        ZData.create(StowageMiners.class).searchOffShelfPick(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onTagResult(false, tag);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onTagResult(true, tag);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * As with postMapWithTag, only the outcome is reported, with the caller's list passed back
     * unchanged.
     */
    public void postMapWithList(final ArrayMap<String, Object> params,
                                final List<String> list) {
        ZData.create(StowageMiners.class).searchLessPick(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onListResult(false, list);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onListResult(true, list);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Failure goes to onErrorMessage with the raw server message rather than to a false variant of
     * onPostStoreValidated.
     */
    public void validatePostStore(final ArrayMap<String, Object> params,
                                  final List<String> list,
                                  final int postStoreType) {
        ZData.create(StowageMiners.class).searchStoreValidateV2(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onErrorMessage(dataMinerError.getMessage());
                        }
                    }
                });
                // Returns true here, while every other observer in this class returns false.
                return true;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.PostStoreValidateEntity entity = (StowageMiners.PostStoreValidateEntity) dataMiner.getResponse();
                        PostStoreValidateModel data = entity.getData();
                        if (null != callback) {
                            // params, list and postStoreType are handed back so the listener can
                            // continue with the same request data once validation passes.
                            callback.onPostStoreValidated(data, params, list, postStoreType);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * The only request here that calls showLoading; context is used just for that, and failures go
     * to onStoreError with the server message.
     */
    public void queryStoreBill(Context context, final ArrayMap<String, Object> params, final List<String> list, final String tag) {
        ZData.create(StowageMiners.class).searchStorePick(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStoreError(dataMinerError.getMessage());
                        }
                    }
                });
                return false;

            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.StoreEntity storeEntity = (StowageMiners.StoreEntity) dataMiner.getResponse();
                        AliPayBillModel data = storeEntity.getData();
                        if (callback != null) {
                            // The caller's tag arrives as the third argument of onStoreBill.
                            callback.onStoreBill(data, list, tag);
                        }
                    }
                });
            }
        }).setShowError(false).showLoading(context, "备货中").execute();
    }

    /**
     * On success onPairResult echoes the two arguments rather than anything from the response.
     */
    public void submitPair(final String orderId, final String mRemark) {
        ZData.create(StowageMiners.class).updateOrderRemark(orderId, mRemark, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onPairResult(orderId, mRemark);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // No Runnable is posted on failure, so the listener hears nothing when the update
                // fails.
                return false;
            }
        }).execute();
    }

    /**
     * Sends codeRemark to cancelSearchCode and reports only the outcome and the caller's tag
     * through onStringResult.
     */
    public void queryByCodeWithTag(String codeRemark, final String tag) {
        ZData.create(StowageMiners.class).cancelSearchCode(codeRemark, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStringResult(false, tag);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onStringResult(true, tag);
                        }
                    }
                });
            }
        }).setShowError(false).execute();
    }
}
