/*
 * Renders stowage data as RecyclerView rows, one per Node in the base class's position-indexed
 * list, where node.type picks one of five row kinds: goods group header (1), order (2), unique
 * code (3), order footer (4) and goods group footer (5). getItemViewType and onCreateViewHolder
 * both key on node.type, and bindViewHolder fills the matching holder from the node's
 * PutInViewItemModel, reading parent and child nodes for counts and totals. Clicks are not acted
 * on here but forwarded through OnPutInViewRecyclerListener, with check state first written back
 * through the base class's setChecked. Three setter-held values shape every bind: groupCode
 * highlights the rows of one group, orderConfig picks which goods fields show, and offline changes
 * a footer label. Each setter only stores its value, so rows already on screen keep their old look
 * until they are bound again.
 */
package com.pririvel.omsapp.view.stowage.newputinview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fangzhibao.omsapp.R;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.view.stowage.newputinview.custom.Node;
import com.pririvel.omsapp.view.stowage.newputinview.custom.PutInViewItemModel;
import com.pririvel.omsapp.view.stowage.newputinview.custom.TreeRecyclerAdapter;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.PhonePopupWindow;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, PutInViewItemModel> {
    // 分组code
    private String groupCode;
    /**
     * Optional display settings read only by the goods header bind; while null or with an empty
     * show config, the header falls back to name plus spec and hides the goods code.
     */
    private OrderConfigModel orderConfig;
    /**
     * Only changes the text of the prepare button in goods footers; the action code sent to the
     * listener is 1 either way.
     */
    private boolean offline;

    public void setOrderConfig(OrderConfigModel orderConfig) {
        this.orderConfig = orderConfig;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * Callbacks for every user action on a row; the adapter itself changes no data besides check
     * state and expand state, so the host screen does the real work through these.
     */
    public interface OnPutInViewRecyclerListener {
        /**
         * Called after the tapped checkbox has been flipped and setChecked has run for its node;
         * position is the one captured when the row was last bound.
         */
        void onItemChecked(int position);

        /**
         * Receives the goods group node, not the footer itself: every footer button passes
         * node.getParent(), with 1 for the prepare button, 2 for out of stock and 3 for other.
         */
        void onFooterAction(int actionType, Node<String, PutInViewItemModel> node);

        void onOtherAction(Node<String, PutInViewItemModel> node);

        /**
         * The TextView passed is the header's alter-price view, so the host can update that text
         * after a price change.
         */
        void onAlterPrice(Node<String, PutInViewItemModel> node, TextView priceView);

        /**
         * Only reached with a non-empty remark from the order remark dialog; an empty entry shows
         * a toast and stops there.
         */
        void onRemarkSubmit(String orderId, String remark);
    }

    /**
     * May stay null; every call site checks it, so without a listener taps only toggle checkboxes
     * and expand or collapse orders.
     */
    private OnPutInViewRecyclerListener listener;

    public void setOnPutInViewRecyclerListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    public PutInViewRecyclerAdapter(Context context, List<Node<String, PutInViewItemModel>> nodeList) {
        super(context, nodeList);
    }

    /**
     * Any viewType outside 1 to 4 gets the goods footer layout, which is the layout the type 5
     * branch of bindViewHolder casts to. Each row is inflated with no parent, from the adapter's
     * context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                return new GoodsHolder(View.inflate(context, R.layout.putinview_goods_item, null));
            case 2:
                return new OrderHolder(View.inflate(context, R.layout.putinview_order_item_view, null));
            case 3:
                return new UniqueCodeHolder(View.inflate(context, R.layout.putinview_uniquecode_item_view, null));
            case 4:
                return new OrderFooterHolder(View.inflate(context, R.layout.putinview_order_footer_view, null));
            default:
                return new GoodsFooterHolder(View.inflate(context, R.layout.putinview_goods_footer_view, null));
        }
    }

    @Override
    public int getItemViewType(int position) {
        Node<String, PutInViewItemModel> node = nodes.get(position);
        if (node != null) {
            return node.type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindViewHolder(final Node<String, PutInViewItemModel> node, RecyclerView.ViewHolder viewHolder, final int position) {
        if (node == null || node.bean == null) {
            return;
        }

        int viewType = getItemViewType(position);
        final PutInViewItemModel itemModel = node.bean;
        if (itemModel == null) {
            return;
        }
        switch (viewType) {
            case 1:
                final GoodsHolder goodsHolder = (GoodsHolder) viewHolder;
                goodsHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckedTextView does not toggle itself on click, so the state is flipped
                        // by hand and then read back to push the new value into the node.
                        goodsHolder.checkBox.setChecked(!goodsHolder.checkBox.isChecked());
                        setChecked(node, goodsHolder.checkBox.isChecked());
                        if (listener != null) listener.onItemChecked(position);
                    }
                });
                // Restores the node's stored state, since a recycled holder may still show the
                // check mark of another node.
                goodsHolder.checkBox.setChecked(node.isChecked());
                String goodsImage;
                // Any image string containing "http" is taken as a full URL; any other string is
                // treated as a file name and joined to a fixed base with the store id, e.g. store
                // 12 and "a.jpg" become base + "12/a.jpg".
                if (itemModel.getGoodsImage().contains("http")) {
                    goodsImage = itemModel.getGoodsImage();
                } else {
                    goodsImage = "http://images.example/store/goods/" + itemModel.getStoreId() + "/" + itemModel.getGoodsImage();
                }
                goodsHolder.image.loadUrl(goodsImage);
                // The preview opens with this one-item list at index 0, so only the row's own
                // image can be browsed.
                final ArrayList<String> list = new ArrayList<>();
                list.add(goodsImage);
                goodsHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntent(context, list, 0, false));
                    }
                });
                // 修改价格
                goodsHolder.alterPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAlterPrice(node, goodsHolder.alterPrice);
                    }
                });
                // 根据配置显示产品
                if (orderConfig != null && StringUtil.isNotEmpty(orderConfig.getShowConfig())) {
                    if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        goodsHolder.productName.setText(itemModel.getGoodsName() + itemModel.getGoodsSpec());
                        goodsHolder.productName.setVisibility(View.VISIBLE);
                    } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                        goodsHolder.productName.setText(itemModel.getGoodsName());
                        goodsHolder.productName.setVisibility(View.VISIBLE);
                    } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        goodsHolder.productName.setText(itemModel.getGoodsSpec());
                        goodsHolder.productName.setVisibility(View.VISIBLE);
                    } else {
                        goodsHolder.productName.setVisibility(View.GONE);
                    }
                    if (orderConfig.isShowGoodsCode()) {
                        goodsHolder.goodsNo.setText("编码：" + itemModel.getGoodsCode());
                        goodsHolder.goodsNo.setVisibility(View.VISIBLE);
                    } else {
                        goodsHolder.goodsNo.setVisibility(View.GONE);
                    }
                } else {
                    goodsHolder.productName.setText(itemModel.getGoodsName() + itemModel.getGoodsSpec());
                    goodsHolder.productName.setVisibility(View.VISIBLE);
                    goodsHolder.goodsNo.setVisibility(View.GONE);
                }

                // Sums over this group's order children only (type 2 with an order model); any
                // other child kind is skipped. Each order's count is its child count less one,
                // floored at zero, so an order with 4 children counts 3 and one with 0 or 1 child
                // counts 0.
                BigDecimal goodsTotalPrice = new BigDecimal(0);//组 计算商品总价
                int totalCount = 0;
                int isDifferentPrice = 0;//组 当前产品 和 子节点 产品 单价是否一样
                for (Node<String, PutInViewItemModel> parentChild : node.getChildren()) {
                    if (parentChild != null && parentChild.bean != null && parentChild.bean.getOrderViewModel() != null && parentChild.type == 2) {
                        PutInViewItemModel itemModel1 = parentChild.bean;
                        int goodsCount = 0;
                        if (ListUtil.size(parentChild.getChildren()) - 1 > 0) {
                            goodsCount = ListUtil.size(parentChild.getChildren()) - 1;
                        }
                        totalCount += goodsCount;
                        // The product is built in float and turned into BigDecimal through
                        // String.valueOf, which keeps the float's short decimal form, e.g. 3 ×
                        // 12.5 gives "37.5", then rounds half up to two places as 37.50 before it
                        // is added to the group total.
                        float goodsPrice1 = goodsCount * itemModel1.getOrderViewModel().getGoodsPrice();
                        BigDecimal goodsPriceBigDecimal = new BigDecimal(String.valueOf(goodsPrice1));
                        BigDecimal goodsTotalPrice2 = goodsPriceBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);//每个子节点 的总价
                        goodsTotalPrice = goodsTotalPrice.add(goodsTotalPrice2);
                        // The order's price is compared with the group's. A single mismatch is
                        // enough to turn the product name red.
                        if (itemModel1.getOrderViewModel().getGoodsPrice() != itemModel.getGoodsPrice()) {
                            isDifferentPrice = 1;// 不一样
                        }
                    }
                }
                // With orders counting 3 at 12.5 and 2 at 10.0, this shows 5 items with total
                // 57.50, since BigDecimal prints the two-place scale kept by setScale.
                goodsHolder.productPrice.setText(totalCount + "件共计：¥" + goodsTotalPrice);
                // The flag is reset to 0 on every bind, so a header whose orders now all match its
                // price goes back to the normal grey text.
                goodsHolder.productName.setTextColor(isDifferentPrice != 0 ? Color.RED : Color.parseColor("#ff4a4a4a"));

                // Rows whose group code equals the adapter's groupCode get the tinted look and all
                // others white; with groupCode null no row matches. For the header the background
                // is set on its ll_goods child rather than on the whole row.
                if (itemModel.getGroupCode().equals(groupCode)) {
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                } else {
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }
                break;
            // An order row without an order model keeps whatever its recycled holder last showed,
            // as the whole branch is skipped.
            case 2:
                if (itemModel.getOrderViewModel() != null) {
                    final PutInViewItemModel.OrderViewModel orderViewModel = itemModel.getOrderViewModel();
                    final OrderHolder orderHolder = (OrderHolder) viewHolder;
                    orderHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orderHolder.checkBox.setChecked(!orderHolder.checkBox.isChecked());
                            setChecked(node, orderHolder.checkBox.isChecked());
                            if (listener != null) {
                                listener.onItemChecked(position);
                            }
                        }
                    });
                    orderHolder.expandButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Expanding is done by the base class on the captured position; the
                            // button text set below only reflects node.isExpand() as it was at
                            // bind time.
                            PutInViewRecyclerAdapter.this.expandOrCollapse(position);
                        }
                    });
                    if (node.isExpand()) {
                        orderHolder.expandButton.setText("收起");
                    } else {
                        orderHolder.expandButton.setText("展开");
                    }
                    orderHolder.checkBox.setChecked(node.isChecked());
                    // 展示JIT
                    if (orderViewModel.getVphFlag() == 1) {
                        orderHolder.vphIcon.setVisibility(View.VISIBLE);
                        orderHolder.vphIcon.setText("唯jit");
                        orderHolder.vphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                    } else if (orderViewModel.getVphFlag() == 2) {
                        orderHolder.vphIcon.setVisibility(View.VISIBLE);
                        orderHolder.vphIcon.setText("唯jitx");
                        orderHolder.vphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                    } else {
                        orderHolder.vphIcon.setVisibility(View.GONE);
                    }
                    // Order, unique code and order footer rows use flat colours for the same group
                    // highlight, while the goods header and footer use drawables.
                    if (itemModel.getGroupCode().equals(groupCode)) {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                }
                break;
            case 3:
                // Needs both the order model and its unique code model; if either is null the row
                // is left as last bound.
                if (itemModel.getOrderViewModel() != null && itemModel.getOrderViewModel().getUniqueCodeViewModel() != null) {
                    final PutInViewItemModel.OrderViewModel.UniqueCodeViewModel uniqueCodeViewModel = itemModel.getOrderViewModel().getUniqueCodeViewModel();
                    final UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) viewHolder;
                    uniqueCodeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uniqueCodeHolder.checkBox.setChecked(!uniqueCodeHolder.checkBox.isChecked());
                            setChecked(node, uniqueCodeHolder.checkBox.isChecked());
                            if (listener != null) {
                                listener.onItemChecked(position);
                            }
                        }
                    });
                    uniqueCodeHolder.checkBox.setChecked(node.isChecked());
                    uniqueCodeHolder.goodsCode.setText("商品唯一码:" + uniqueCodeViewModel.getUniqueCode());
                    // Long press copies the bare unique code, without the label shown in the text,
                    // and returns true so the press is consumed.
                    uniqueCodeHolder.goodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Utils.copyToClipboard(uniqueCodeViewModel.getUniqueCode(), context);
                            ToastUtil.show(context, "复制成功");
                            return true;
                        }
                    });
                    if (itemModel.getGroupCode().equals(groupCode)) {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                }
                break;
            case 4:
                if (itemModel.getOrderViewModel() != null) {
                    final PutInViewItemModel.OrderViewModel orderViewModel = itemModel.getOrderViewModel();
                    // Despite the local name this is the order footer holder; its data all comes
                    // from the footer node's own order model.
                    OrderFooterHolder orderHeaderHolder = (OrderFooterHolder) viewHolder;
                    if (orderViewModel.isVipPrice()) {
                        orderHeaderHolder.vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        orderHeaderHolder.vipIcon.setVisibility(View.GONE);
                    }
                    if (itemModel.getGroupCode().equals(groupCode)) {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }
                    // The payment icon shows only for pay method 6, and the VIP icon only when the
                    // order has VIP pricing.
                    if (orderViewModel.getPayMeth() == 6) {
                        orderHeaderHolder.paymentIcon.setVisibility(View.VISIBLE);
                    } else {
                        orderHeaderHolder.paymentIcon.setVisibility(View.GONE);
                    }
                    // 设置买家信息
                    String account = orderViewModel.getAccount();
                    // A non-empty short name wins over the account for the buyer line; otherwise
                    // the account is shown as is.
                    if (!StringUtil.isEmpty(orderViewModel.getShortName())) {
                        account = orderViewModel.getShortName();
                    }
                    orderHeaderHolder.userName.setText(account);
                    orderHeaderHolder.userPhone.setText(orderViewModel.getMobile());
                    // Status 0 shows the price in the red-pink colour with no audit icon; status 2
                    // greys the price and shows the audit icon; every other status greys the price
                    // and hides the icon.
                    switch (orderViewModel.getAlterPriceStatus()) {
                        case 0:
                            orderHeaderHolder.orderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
                            orderHeaderHolder.auditIcon.setVisibility(View.GONE);
                            break;
                        case 2:
                            orderHeaderHolder.orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                            orderHeaderHolder.auditIcon.setVisibility(View.VISIBLE);
                            break;
                        default:
                            orderHeaderHolder.orderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                            orderHeaderHolder.auditIcon.setVisibility(View.GONE);
                            break;
                    }

                    // The order's price float goes through String.valueOf and half-up rounding to
                    // two places, so 99.5 is shown as 99.50.
                    BigDecimal goodsPriceBigDecimal2 = new BigDecimal(String.valueOf(orderViewModel.getGoodsPrice()));
                    BigDecimal goodsTotalPrice2 = goodsPriceBigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP);
                    orderHeaderHolder.orderPrice.setText("¥" + goodsTotalPrice2);

                    int goodsCode = 0;
                    // The count is taken from the footer's parent: its child count less one,
                    // floored at zero, so an order node with 4 children shows 3 over the unique
                    // code total. A footer with no parent shows 0.
                    if (node.getParent() != null && ListUtil.size(node.getParent().getChildren()) - 1 > 0) {
                        goodsCode = ListUtil.size(node.getParent().getChildren()) - 1;
                    }
                    // 当前子节点商品唯一总个数
                    orderHeaderHolder.orderNum.setText(goodsCode + "/" + orderViewModel.getUniqueCodeTotalNum());
                    // 订单备注:
                    orderHeaderHolder.orderRemark.setText(orderViewModel.getOrderRemark());
                    // 卖家备注：
                    orderHeaderHolder.sellerRemark.setText(orderViewModel.getSellerRemark());
                    // 买家备注
                    orderHeaderHolder.buyerRemark.setText(orderViewModel.getBuyerMessage());
                    orderHeaderHolder.userPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new popup is built on each tap with the mobile number captured at
                            // bind time.
                            PhonePopupWindow phonePopupWindow = new PhonePopupWindow(context);
                            phonePopupWindow.setPhone(orderViewModel.getMobile());
                            phonePopupWindow.show();
                        }
                    });
                    // 修改订单备注
                    orderHeaderHolder.btnBuyer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog opens with the current order remark filled in; the remark
                            // goes to the host with this order's id, and the adapter does not
                            // update the shown remark itself.
                            ZDiscountEditDialog.create(context, 100).title("订单备注").setContentText(orderViewModel.getOrderRemark()).setHintText("请输入原因").setOnSureClickListener(new ZDiscountEditDialog.OnSureClickListener() {
                                @Override
                                public void onSureClick(View view, String remark) {
                                    if (StringUtil.isNotEmpty(remark)) {
                                        if (listener != null) {
                                            listener.onRemarkSubmit(orderViewModel.getOrderId(), remark);
                                        }
                                    } else {
                                        ToastUtil.show(context, "不能为空");
                                    }
                                }
                            }).showDialog();
                        }
                    });
                    // 买家备注
                    orderHeaderHolder.btnBuyerVendor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Buyer and seller remark dialogs open only for non-blank text, so the
                            // button does nothing when there is no remark to read; they use the
                            // row view's context rather than the adapter's.
                            if (StringUtil.isNotBlank(orderViewModel.getBuyerMessage())) {
                                ZAlertDialog.create(viewHolder.itemView.getContext()).setTitleText("买家备注").setMessageText(orderViewModel.getBuyerMessage()).setCancelText("关闭").build().showDialog();
                            }
                        }
                    });
                    // 卖家备注
                    orderHeaderHolder.btnVendor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtil.isNotBlank(orderViewModel.getSellerRemark())) {
                                ZAlertDialog.create(viewHolder.itemView.getContext()).setTitleText("卖家备注").setMessageText(orderViewModel.getSellerRemark()).setCancelText("关闭").build().showDialog();
                            }
                        }
                    });
                }
                break;
            case 5:
                final GoodsFooterHolder goodsFooterHolder = (GoodsFooterHolder) viewHolder;
                // The footer carries no data of its own beyond the group code; every action works
                // on its parent goods node.
                goodsFooterHolder.tvPrepareGoods.setText(offline ? "线下备货" : "备货");
                goodsFooterHolder.tvPrepareGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            Node<String, PutInViewItemModel> parentNode = node.getParent();
                            listener.onFooterAction(1, parentNode);
                        }
                    }
                });
                goodsFooterHolder.tvOutOfStock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            Node<String, PutInViewItemModel> parentNode = node.getParent();
                            listener.onFooterAction(2, parentNode);
                        }
                    }
                });
                goodsFooterHolder.tvOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            Node<String, PutInViewItemModel> parentNode = node.getParent();
                            listener.onFooterAction(3, parentNode);
                        }
                    }
                });
                goodsFooterHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the three action buttons, delete calls back only when the parent
                        // and its bean exist, and goes through onOtherAction with no action code.
                        if (listener != null) {
                            Node<String, PutInViewItemModel> parentNode = node.getParent();
                            if (parentNode != null && parentNode.bean != null) {
                                listener.onOtherAction(parentNode);
                            }
                        }
                    }
                });
                // The footer's drawable pairs with the header's top drawable, so a highlighted
                // group shows tinted from its header down to its footer.
                if (itemModel.getGroupCode().equals(groupCode)) {
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                } else {
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }
                break;
        }
    }

    // 分组
    class GoodsHolder extends RecyclerView.ViewHolder {
        public ZImageView image;
        public CheckedTextView checkBox;
        public TextView productName;
        public TextView goodsNo;
        public TextView productPrice;
        public TextView alterPrice;

        public GoodsHolder(View view) {
            super(view);
            checkBox = (CheckedTextView) ViewUtil.findView(view, R.id.ct_goods);
            image = (ZImageView) ViewUtil.findView(view, R.id.zimg_sweep_goods);
            productName = (TextView) ViewUtil.findView(view, R.id.tv_sweep_product_name);
            goodsNo = (TextView) ViewUtil.findView(view, R.id.tv_goods_no);
            productPrice = (TextView) ViewUtil.findView(view, R.id.tv_sweep_product_price);
            alterPrice = (TextView) ViewUtil.findView(view, R.id.tv_alter_the_price);
        }
    }

    // 订单
    class OrderHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;
        public TextView vphIcon;
        public TextView expandButton;

        public OrderHolder(View view) {
            super(view);
            checkBox = (CheckedTextView) ViewUtil.findView(view, R.id.ct_order);
            vphIcon = (TextView) ViewUtil.findView(view, R.id.tv_wph_icon);
            expandButton = (TextView) ViewUtil.findView(view, R.id.goods_code_open);
        }
    }

    // 订单尾部
    class OrderFooterHolder extends RecyclerView.ViewHolder {
        private final TextView userName;
        private final TextView userPhone;
        private final TextView orderPrice;
        private final TextView orderNum;
        private final TextView orderRemark;
        private final TextView sellerRemark;
        private final TextView buyerRemark;
        private final ImageView paymentIcon;
        private final ImageView auditIcon;
        private final TextView vipIcon;
        private final TextView btnBuyer;
        private final TextView btnBuyerVendor;
        private final TextView btnVendor;

        public OrderFooterHolder(View view) {
            super(view);
            userName = (TextView) ViewUtil.findView(view, R.id.tv_sweep_user_name);
            userPhone = (TextView) ViewUtil.findView(view, R.id.tv_sweep_user_phone);
            orderPrice = (TextView) ViewUtil.findView(view, R.id.tv_order_price);
            orderNum = (TextView) ViewUtil.findView(view, R.id.tv_sweep_order_num);
            orderRemark = (TextView) ViewUtil.findView(view, R.id.tv_order_remark);
            sellerRemark = (TextView) ViewUtil.findView(view, R.id.tv_seller_remark);
            buyerRemark = (TextView) ViewUtil.findView(view, R.id.tv_buyer_remark);
            paymentIcon = (ImageView) ViewUtil.findView(view, R.id.image_payment);
            auditIcon = (ImageView) ViewUtil.findView(view, R.id.iv_audit_icon);
            vipIcon = (TextView) ViewUtil.findView(view, R.id.tv_vip_icon);
            btnBuyer = (TextView) ViewUtil.findView(view, R.id.btn_buyer);
            btnBuyerVendor = (TextView) ViewUtil.findView(view, R.id.btn_buyer_vendor);
            btnVendor = (TextView) ViewUtil.findView(view, R.id.btn_vendor);
        }
    }

    // 商品唯一码
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;
        public TextView goodsCode;
        public TextView printState;

        public UniqueCodeHolder(View view) {
            super(view);
            checkBox = (CheckedTextView) ViewUtil.findView(view, R.id.ct_code);
            goodsCode = (TextView) ViewUtil.findView(view, R.id.tv_goods_code);
            printState = (TextView) ViewUtil.findView(view, R.id.tv_print_state);
        }
    }

    // 分组尾部
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        private final TextView tvPrepareGoods;
        private final TextView tvOutOfStock;
        private final TextView tvDelete;
        private final TextView tvOther;

        public GoodsFooterHolder(View view) {
            super(view);
            tvPrepareGoods = (TextView) ViewUtil.findView(view, R.id.tv_prepare_goods);
            tvOutOfStock = (TextView) ViewUtil.findView(view, R.id.tv_outofstock);
            tvDelete = (TextView) ViewUtil.findView(view, R.id.tv_delete);
            tvOther = (TextView) ViewUtil.findView(view, R.id.tv_other);
        }
    }

    /**
     * Rows compare their own group code to this value on every bind, so setting it only takes
     * effect on rows bound afterwards.
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }
}
