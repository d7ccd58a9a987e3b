/*
 * Loads and shows the detail of one stock pickup record, identified by a group code and a take
 * record id. Both setters must be called before the framework calls createDataMiner, because it
 * copies the two values into the request map. bindData looks up every view again on each bind,
 * then fills in the store, pickup time, area, print status, goods image and info, red-colored
 * purchase price, quantity and amounts. The record's unique codes, each with its print status, are
 * shown through a single adapter kept as a field.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class StockRecordDetailView extends SimpleDataView<StockRecordsModel.RecordsBean> {
    /**
     * Stays 0 if setTakeRecordId is never called, and is then sent as 0.
     */
    private long takeRecordId;
    private String groupCode;

    TextView storeName;//店铺名称
    TextView createTime;//取货时间
    TextView areaNo;//区域编码
    TextView printStatus;//打印状态

    ZImageView goodsImage;
    TextView goodsCode;//商品编码
    TextView goodsName;//货品名称
    TextView goodsSpec;//规格
    TextView productCode;//款式编码
    TextView goodsPrice;//采购价
    TextView goodsNum;
    TextView totalAmount;
    TextView ruleAmount;
    ZRecyclerView uniqueCodesList;

    /**
     * A single adapter instance is reused across binds, and each bind replaces its data with the
     * current record's codes.
     */
    private RecyclerViewBaseAdapter uniqueCodeAdapter=new RecyclerViewBaseAdapter<StockRecordsModel.RecordsBean.UniqueCodesBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_goods_record_code_view,null));
        }

        @Override
        protected void onBindItem(SimpleViewHolder holder, StockRecordsModel.RecordsBean.UniqueCodesBean item, int position) {
            TextView codeView=holder.itemView.findViewById(R.id.tv_goods_code);
            TextView printStateView=holder.itemView.findViewById(R.id.tv_print_state);

            codeView.setText("商品唯一码："+item.getUniqueCode());
            printStateView.setText(item.getPrintStatusStr());
        }
    };

    public StockRecordDetailView(Context context) {
        super(context);
    }

    public StockRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setTakeRecordId(long takeRecordId) {
        this.takeRecordId = takeRecordId;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The two key strings are the request parameters passed to fetchStockRecordDetail. A
        // groupCode that was never set is put into the map as null.
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("groupCode",groupCode);
        arrayMap.put("takeRecordId",takeRecordId);
        return ZData.create(StockListMiners.class).fetchStockRecordDetail(arrayMap,observer);
    }

    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_stock_record_detail,null);
    }

    @Override
    protected void bindData(View contextView, StockRecordsModel.RecordsBean data) {
        // The views are looked up on every bind rather than once in createContentView.
        storeName=contextView.findViewById(R.id.tv_store_name);
        createTime=contextView.findViewById(R.id.tv_create_time);
        areaNo=contextView.findViewById(R.id.tv_area_no);
        printStatus=contextView.findViewById(R.id.tv_print_status);
        goodsImage=contextView.findViewById(R.id.zimg_sweep_goods);
        goodsCode=contextView.findViewById(R.id.tv_goods_code);
        goodsName=contextView.findViewById(R.id.tv_good_product_name);
        goodsSpec=contextView.findViewById(R.id.tv_good_spec);
        productCode=contextView.findViewById(R.id.tv_product_code);
        goodsPrice=contextView.findViewById(R.id.tv_good_product_price);
        goodsNum=contextView.findViewById(R.id.tv_goods_num);
        totalAmount=contextView.findViewById(R.id.tv_goods_total_amount);
        ruleAmount=contextView.findViewById(R.id.tv_goods_rule_amount);
        uniqueCodesList=contextView.findViewById(R.id.rcv_unique_codes);

        storeName.setText(data.getStoreName());
        createTime.setText("取货："+data.getCreateTime());
        areaNo.setText("区域编码："+data.getShopAreaName());
        printStatus.setText("打印状态："+data.getPrintStatuStr());
        String imagePath;
        String goodImage=data.getGoodsImage();
        // A value that contains "http" anywhere is used as a full URL. Otherwise it is treated as
        // a file name under the store image base path followed by the store id, so store 12 and
        // "a.jpg" give ".../store/goods/12/a.jpg". A null image value throws NullPointerException
        // here.
        if (goodImage.contains("http")){
            imagePath=data.getGoodsImage();
        }else {
            imagePath="http://img.store.example/store/goods/"+data.getStoreId()+"/"+data.getGoodsImage();
        }
        goodsImage.loadUrl(imagePath);
        goodsCode.setText("商品编码："+data.getGoodsCode());
        goodsName.setText("货品名称："+data.getGoodsName());
        goodsSpec.setText("规格："+data.getGoodsSpec());
        productCode.setText("款式编码："+data.getStyleCode());

        SpannableStringBuilder builder=new SpannableStringBuilder("采购价：");
        // Only the "¥" price part is colored red, and the label before it keeps the default color.
        // A null price throws on toString.
        builder.append(CharSequenceUtil.colorText("¥"+data.getGoodsPrice().toString(), ColorUtil.parseColor("#EE1B1B")));
        goodsPrice.setText(builder);

        goodsNum.setText(data.getGoodsNum()+"件");
        totalAmount.setText("¥"+data.getTotalAmount().toString());
        // The ruleAmount view shows the real paid amount from getRealPayAmount.
        ruleAmount.setText("¥"+data.getRealPayAmount().toString());

        uniqueCodesList.setAdapter(uniqueCodeAdapter);

        // The data is set after the adapter is attached, so the list shows the current record's
        // codes.
        uniqueCodeAdapter.setData(data.getUniqueCodes());

        RecyclerViewUtil.setup(uniqueCodesList,0);
    }
}
