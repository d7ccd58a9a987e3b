/*
 * Builds and edits the flat, display-ordered node list of a put-in screen and reads selections
 * back out of the node tree. Each scanned search result becomes a group header (type 1), one
 * header per order (2), one row per unique code (3), an order footer (4) and a group footer (5).
 * addSearchCodeNodes and the insert methods lay these out in order, and addScannedCode decides
 * where a new scan belongs and inserts only the levels still missing. Ids and tags come from
 * buildNodeId and buildNodeTag; a node's tag equals the id of the header it sits under. The
 * collect, join, save and apply methods start from type-1 nodes and walk getChildren() rather than
 * the flat list, so they only see children that have been filled in on those nodes.
 */
package com.pririvel.omsapp.view.stowage.newputinview.custom;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.HistoryUniqueCodeDao;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields, so all state lives in the caller's lists, maps and
 * buffers, which these methods change in place.
 */
public class PutInViewDataUtil {
    /**
     * Appends each search result's nodes to the end of list in display order: group header, then
     * for each order its header, its code rows and its footer, then the group footer. createNode
     * can return null and that null is appended as is; the other methods here skip null entries.
     */
    public static void addSearchCodeNodes(List<Node<String, PutInViewItemModel>> list, List<SearchCodeModel> modelList) {
        OrderListModel orderViewModel;
        OrderListModel.UniqueCodeListModel uniqueCodeViewModel;
        for (SearchCodeModel item : modelList) {
            if (item != null) {
                orderViewModel = null;
                uniqueCodeViewModel = null;
                // The group header and footer take the first order and that order's first code, so
                // their item model gets an order view only when both exist; with no orders,
                // createItemModel leaves it unset.
                if (ListUtil.size(item.getOrderList()) > 0) {
                    orderViewModel = item.getOrderList().get(0);
                    if ((orderViewModel != null) && (ListUtil.size(orderViewModel.getUniqueCodeList()) > 0)) {
                        uniqueCodeViewModel = orderViewModel.getUniqueCodeList().get(0);
                    }
                }
                list.add(createNode(item, 1, orderViewModel, uniqueCodeViewModel));
                for (OrderListModel orderListModel : item.getOrderList()) {
                    if (orderListModel != null) {
                        // Each order's header and footer are built with that order's own first
                        // code, so both get the same order part for their ids: for group "G1" and
                        // order id "42", "G1&42" and "G1&42footer".
                        OrderListModel.UniqueCodeListModel codeListModel = null;
                        if (orderListModel != null && ListUtil.size(orderListModel.getUniqueCodeList()) > 0) {
                            codeListModel = orderListModel.getUniqueCodeList().get(0);
                        }

                        list.add(createNode(item, 2, orderListModel, codeListModel));
                        // One level-3 node per non-null code, whose id is the code itself, so the
                        // same code listed twice yields two nodes with the same id.
                        for (OrderListModel.UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                            if (uniqueCodeListModel != null) {
                                list.add(createNode(item, 3, orderListModel,
                                        uniqueCodeListModel));
                            }
                        }
                        list.add(createNode(item, 4, orderListModel, codeListModel));
                    }
                }
                list.add(createNode(item, 5, orderViewModel, uniqueCodeViewModel));
            }
        }
    }

    /**
     * Places one scanned result into allNodes and returns the index of its group header (existing
     * or newly inserted), or -1 when the code is already present. A single pass records the
     * matching group header (index), the matching order header (orderIndex), the last group footer
     * whose vphFlag is non-zero (endIndex) and the last order footer in the same group whose order
     * vphFlag is non-zero (vphLastIndex). The effect is that flagged groups stay ahead of
     * unflagged ones, and within a group flagged orders stay ahead of unflagged ones.
     */
    public static int addScannedCode(Context context, List<Node<String, PutInViewItemModel>> allNodes,
                                     SearchCodeModel model) {
        int index = -1;
        int orderIndex = -1;
        int endIndex = -1;
        int vphLastIndex = -1;
        if (ListUtil.isNotEmpty(allNodes)) {
            for (int i = 0; i < allNodes.size(); i++) {
                Node<String, PutInViewItemModel> item = allNodes.get(i);
                if (item == null || item.bean == null) {
                    continue;
                }
                PutInViewItemModel itemModel = item.bean;
                // getLevelNodeId uses only the model's first order and first code, so only that
                // order and code are matched; the node id is turned into a string with "" + before
                // comparing.
                if ((item.type == 1) && (StringUtil.isEqual("" + item.getNodeId(), getLevelNodeId(model, 1)))) {
                    index = i;
                }
                if ((item.type == 2) && (StringUtil.isEqual("" + item.getNodeId(), getLevelNodeId(model, 2)))) {
                    orderIndex = i;
                }

                // Level-3 ids are the bare code with no group part, so a code already present
                // anywhere in the list, in any group, counts as a repeat; the method returns
                // before any insert, and no voice is spoken.
                if ((item.type == 3) && (StringUtil.isEqual("" + item.getNodeId(), getLevelNodeId(model, 3)))) {
                    ToastUtil.show(context, "重复扫码");
                    ScanBeepManager.play(ScanBeepManager.scanRepeatVoiceId);
                    return -1;
                }

                // Keeps overwriting, so endIndex ends at the last flagged group footer. For
                // example, with flagged group footers at 4 and 9, an unflagged new group goes in
                // at 10.
                if ((item.type == 5) && itemModel.getVphFlag() != 0) {
                    endIndex = i;
                }

                //查找同分组中最后一个vphFlag不为0的订单尾节点
                if ((item.type == 4) && (StringUtil.isEqual(itemModel.getGroupCode(), model.getGroupCode()))) {
                    if (itemModel.getOrderViewModel() != null && itemModel.getOrderViewModel().getVphFlag() != 0) {
                        vphLastIndex = i;
                    }
                }

            }
            // The group is already on screen; the scan adds either a code under an existing order
            // or a whole new order.
            if (index > -1) {
                PutInViewItemModel itemModel = allNodes.get(index).bean;
                //将返回的商品编码存进itemModel
                if (StringUtil.isNotBlank(model.getGoodsCode())) {
                    itemModel.setGoodsCode(model.getGoodsCode());
                }
                // Inserting at orderIndex + 1 puts the new code directly under its order header,
                // ahead of codes scanned earlier for that order.
                if (orderIndex > -1) {
                    insertUniqueCodeNode(allNodes, orderIndex + 1, model);
                } else {//订单类型改变
                    // Taken when the group was unflagged and this scan is flagged. Every node with
                    // this group code is pulled out in list order, the group header and footer get
                    // the new flag, the new order's header, code and footer go in at position 1,
                    // and the whole block moves to the front of allNodes.
                    if ((itemModel != null) &&
                            (StringUtil.isEqual(itemModel.getGroupCode(), model.getGroupCode())) &&
                            (itemModel.getVphFlag() == 0) && (model.getVphFlag() != 0)) {
                        List<Node<String, PutInViewItemModel>> list = new ArrayList<>();
                        if (ListUtil.isNotEmpty(allNodes)) {
                            Iterator<Node<String, PutInViewItemModel>> iterator = allNodes.iterator();
                            while (iterator.hasNext()) {
                                Node<String, PutInViewItemModel> item = iterator.next();
                                if (item == null || item.bean == null) {
                                    continue;
                                }
                                PutInViewItemModel children = item.bean;
                                if (StringUtil.isEqual(model.getGroupCode(), children.getGroupCode())) {
                                    iterator.remove();
                                    if (item.type == 1 || item.type == 5)
                                        children.setVphFlag(model.getVphFlag());
                                    list.add(item);
                                }
                            }
                        }

                        // Position 1 relies on the group header being the group's first node in
                        // allNodes, so it is at index 0 of list and the new order lands right
                        // after it.
                        insertOrderNodes(list, 1, model);
                        allNodes.addAll(0, list);
                    } else if (model.getVphFlag() != 0) {
                        insertOrderNodes(allNodes, index + 1, model);
                    } else {
                        // An unflagged order goes after the group's last flagged order footer, or
                        // right after the header if there is none. For example, with the header at
                        // 3 and a flagged footer at 7, it is inserted at 8.
                        int lastPosition;
                        lastPosition = vphLastIndex == -1 ? index : vphLastIndex;
                        insertOrderNodes(allNodes, lastPosition + 1, model);
                    }
                }
            } else {
                // New group: unflagged goes right after the last flagged group footer, or at 0
                // when none was found (endIndex -1 gives 0); a flagged group goes to the very top.
                if (model.getVphFlag() == 0) {
                    index = endIndex + 1;
                    insertSearchCodeNodes(allNodes, index, model);
                } else {
                    insertSearchCodeNodes(allNodes, 0, model);
                    index = 0;
                }
            }
        } else {
            // With an empty list the whole group block starts at 0.
            insertSearchCodeNodes(allNodes, 0, model);
            index = 0;
        }
        // The model's voice text is spoken through BaiDuAi only when it is non-empty.
        if (index != -1 && StringUtil.isNotEmpty(model.getVoice())) {//播放扫码语音
            BaiDuAi.getInstance().speak(context, model.getVoice());
        }
        return index;
    }

    /**
     * Adds one level-3 node for the model's first code at position; when createLevelNode returns
     * null nothing is added and the list is unchanged.
     */
    public static void insertUniqueCodeNode(List<Node<String, PutInViewItemModel>> nodes, int position, SearchCodeModel model) {
        Node<String, PutInViewItemModel> codeViewModel = createLevelNode(model, 3);
        if (codeViewModel != null) {
            nodes.add(position, codeViewModel);
        }
    }


    /**
     * Adds the order header, the code and the order footer one after another from position,
     * keeping them adjacent.
     */
    public static void insertOrderNodes(List<Node<String, PutInViewItemModel>> nodes, int position, SearchCodeModel model) {
        // position only advances after a node is added, so a null level leaves no gap and the
        // remaining nodes stay contiguous.
        Node<String, PutInViewItemModel> orderViewModel = createLevelNode(model, 2);
        if (orderViewModel != null) {
            nodes.add(position++, orderViewModel);
        }
        Node<String, PutInViewItemModel> codeViewModel = createLevelNode(model, 3);
        if (codeViewModel != null) {
            nodes.add(position++, codeViewModel);
        }
        Node<String, PutInViewItemModel> orderFooterViewModel = createLevelNode(model, 4);
        if (orderFooterViewModel != null) {
            nodes.add(position, orderFooterViewModel);
        }
    }

    public static void insertSearchCodeNodes(List<Node<String, PutInViewItemModel>> nodes, int position,
                                             SearchCodeModel model) {
        // The position is clamped to 0..size so add() cannot go out of range. The nodes then
        // go one after another from it.
        if (position < 0) {
            position = 0;
        }
        if (position > ListUtil.size(nodes)) {
            position = ListUtil.size(nodes);
        }
        // The five levels go in from group header to group footer. Each insert moves the next slot
        // forward by one, so a full set occupies position .. position + 4.
        Node<String, PutInViewItemModel> searchCodeViewModel = createLevelNode(model, 1);
        if (searchCodeViewModel != null) {
            nodes.add(position++, searchCodeViewModel);
        }

        Node<String, PutInViewItemModel> orderViewModel = createLevelNode(model, 2);
        if (orderViewModel != null) {
            nodes.add(position++, orderViewModel);
        }

        Node<String, PutInViewItemModel> codeViewModel = createLevelNode(model, 3);
        if (codeViewModel != null) {
            nodes.add(position++, codeViewModel);
        }

        Node<String, PutInViewItemModel> orderFooterViewModel = createLevelNode(model, 4);
        if (orderFooterViewModel != null) {
            nodes.add(position++, orderFooterViewModel);
        }

        Node<String, PutInViewItemModel> searchCodeFooterViewModel = createLevelNode(model, 5);
        if (searchCodeFooterViewModel != null) {
            nodes.add(position, searchCodeFooterViewModel);
        }
    }

    /**
     * Picks the first order and its first code in the same way as getLevelNodeId, so the ids of
     * inserted nodes match the ids that addScannedCode searches for.
     */
    private static Node createLevelNode(SearchCodeModel model, int level) {
        OrderListModel orderListModel = null;
        OrderListModel.UniqueCodeListModel uniqueCodeListModel = null;
        if (ListUtil.size(model.getOrderList()) > 0) {
            orderListModel = model.getOrderList().get(0);
            if ((orderListModel != null) && (ListUtil.size(orderListModel.getUniqueCodeList()) > 0)) {
                uniqueCodeListModel = orderListModel.getUniqueCodeList().get(0);
            }
        }
        return createNode(model, level, orderListModel, uniqueCodeListModel);
    }

    /**
     * Returns the id a node of this level would get for the model, using the same first order and
     * code as createLevelNode; it is "" when the parts that level needs are missing.
     */
    private static String getLevelNodeId(SearchCodeModel model, int level) {
        OrderListModel orderListModel = null;
        OrderListModel.UniqueCodeListModel uniqueCodeListModel = null;
        if (ListUtil.size(model.getOrderList()) > 0) {
            orderListModel = model.getOrderList().get(0);
            if ((orderListModel != null) && (ListUtil.size(orderListModel.getUniqueCodeList()) > 0)) {
                uniqueCodeListModel = orderListModel.getUniqueCodeList().get(0);
            }
        }
        return buildNodeId(model, level, orderListModel, uniqueCodeListModel);
    }

    //节点类型：1分组 2订单 3唯一码 4订单尾部 5分组尾部
    private static Node createNode(SearchCodeModel model, int level, OrderListModel orderViewModel,
                                   OrderListModel.UniqueCodeListModel codeViewModel) {
        // All five cases build the same item model and differ only in level and flags. A node is
        // returned only when buildNodeId and buildNodeTag are both non-empty; otherwise, and for
        // any level outside 1..5, the result is null. Every node starts expanded and checked.
        Node<String, PutInViewItemModel> node;
        switch (level) {
            case 1:
                PutInViewItemModel goodsModel = createItemModel(model, orderViewModel, codeViewModel);
                if (goodsModel != null) {
                    String nodeId = buildNodeId(model, level, orderViewModel, codeViewModel);
                    String nodeTag = buildNodeTag(model, level, orderViewModel);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTag)) {
                        node = new Node<>(nodeId, nodeTag, level, goodsModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        return node;
                    }
                }
                return null;
            case 2:
                PutInViewItemModel orderModel = createItemModel(model, orderViewModel, codeViewModel);
                if (orderModel != null) {
                    String nodeId = buildNodeId(model, level, orderViewModel, codeViewModel);
                    String nodeTag = buildNodeTag(model, level, orderViewModel);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTag)) {
                        node = new Node<>(nodeId, nodeTag, level, orderModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        return node;
                    }
                }
                return null;
            case 3:
                PutInViewItemModel uniqueCodeModel = createItemModel(model, orderViewModel, codeViewModel);
                if (uniqueCodeModel != null) {
                    String nodeId = buildNodeId(model, level, orderViewModel, codeViewModel);
                    String nodeTag = buildNodeTag(model, level, orderViewModel);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTag)) {
                        node = new Node<>(nodeId, nodeTag, level, uniqueCodeModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        return node;
                    }
                }
                return null;
            case 4:
                PutInViewItemModel orderFooterModel = createItemModel(model, orderViewModel, codeViewModel);
                if (orderFooterModel != null) {
                    String nodeId = buildNodeId(model, level, orderViewModel, codeViewModel);
                    String nodeTag = buildNodeTag(model, level, orderViewModel);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTag)) {
                        node = new Node<>(nodeId, nodeTag, level, orderFooterModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        // Only the two footer levels also get setAlwaysOpen and setAlwaysChecked.
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                        return node;
                    }
                }
                return null;
            case 5:
                PutInViewItemModel searchCodeFooterModel = createItemModel(model, orderViewModel, codeViewModel);
                if (searchCodeFooterModel != null) {
                    String nodeId = buildNodeId(model, level, orderViewModel, codeViewModel);
                    String nodeTag = buildNodeTag(model, level, orderViewModel);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTag)) {
                        node = new Node<>(nodeId, nodeTag, level, searchCodeFooterModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                        return node;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Ids per level, for group "G1", order id "42" and code "U9": 1 gives "G1", 2 gives "G1&42", 3
     * gives "U9", 4 gives "G1&42footer", 5 gives "G1footer". A missing part leaves "", which
     * createNode rejects, and a null model also returns "".
     */
    private static String buildNodeId(SearchCodeModel model, int level, OrderListModel orderViewModel,
                                      OrderListModel.UniqueCodeListModel codeViewModel) {
        String nodeId = "";
        if (model == null) {
            return nodeId;
        }
        switch (level) {
            case 1:
                nodeId = model.getGroupCode();
                break;
            case 2:
                if (orderViewModel != null && StringUtil.isNotEmpty(model.getGroupCode()) && StringUtil.isNotEmpty(orderViewModel.getId())) {
                    nodeId = model.getGroupCode() + "&" + orderViewModel.getId();
                }
                break;
            case 3:
                if (codeViewModel != null) {
                    nodeId = codeViewModel.getUniqueCode();
                }
                break;
            case 4:
                // The footer ids are built by recursing to the header level, so a change to the
                // header id format carries over to its footer.
                String nodeId1 = buildNodeId(model, 2, orderViewModel, codeViewModel);
                if (StringUtil.isNotEmpty(nodeId1)) {
                    nodeId = nodeId1 + "footer";
                }
                break;
            case 5:
                String nodeId2 = buildNodeId(model, 1, orderViewModel, codeViewModel);
                if (StringUtil.isNotEmpty(nodeId2)) {
                    nodeId = nodeId2 + "footer";
                }
                break;
        }
        return nodeId;
    }

    /**
     * Each tag is the id of the header the node belongs under. Level 1 uses "0" as the root;
     * levels 2 and 5 get "G1"; levels 3 and 4 get "G1&42". So an order footer is tagged to its
     * order header, and the group footer to its group header.
     */
    private static String buildNodeTag(SearchCodeModel model, int level, OrderListModel orderViewModel) {
        String nodeTag = "";
        if (model == null) {
            return nodeTag;
        }
        switch (level) {
            case 1:
                nodeTag = "0";
                break;
            case 2:
            case 5:
                nodeTag = model.getGroupCode();
                break;
            case 3:
            case 4:
                if (orderViewModel != null && StringUtil.isNotEmpty(model.getGroupCode()) && StringUtil.isNotEmpty(orderViewModel.getId())) {
                    nodeTag = model.getGroupCode() + "&" + orderViewModel.getId();
                }
                break;
        }
        return nodeTag;
    }

    /**
     * Copies goods, store, payment, group and flag fields from the search result into a new model
     * for each node, so nodes do not share a model instance. The order view is set only when both
     * an order and a code are given.
     */
    private static PutInViewItemModel createItemModel(SearchCodeModel model, OrderListModel orderViewModel,
                                                      OrderListModel.UniqueCodeListModel codeViewModel) {
        if (model == null) {
            return null;
        }
        PutInViewItemModel itemModel = new PutInViewItemModel();
        itemModel.setGoodsImage(model.getGoodsImage());
        itemModel.setGoodsName(model.getGoodsName());
        itemModel.setGoodsCode(model.getGoodsCode());
        itemModel.setGoodsSpec(model.getGoodsSpec());
        itemModel.setGoodsPrice(model.getGoodsPrice());
        itemModel.setId(model.getId());
        itemModel.setSkuId(model.getSkuId());
        itemModel.setTakeId(model.getTakeId());
        itemModel.setDiffPrice(model.getDiffPrice());
        if (orderViewModel != null && codeViewModel != null) {
            itemModel.setOrderViewModel(createOrderViewModel(orderViewModel, codeViewModel));
        }
        itemModel.setStoreId(model.getStoreId());
        itemModel.setStoreName(model.getStoreName());
        itemModel.setOmsUuidIds(model.getOmsUuidIds());
        itemModel.setTakeGoodsDetailsIds(model.getTakeGoodsDetailsIds());
        itemModel.setPayMeth(model.getPayMeth());
        itemModel.setGroupCode(model.getGroupCode());
        itemModel.setVphFlag(model.getVphFlag());
        return itemModel;
    }

    /**
     * Builds a fresh order view from the order plus one code. uniqueCodeTotalNum counts
     * getUniqueCodes(), not the getUniqueCodeList() entries that become rows, so the two need not
     * agree.
     */
    private static PutInViewItemModel.OrderViewModel createOrderViewModel(OrderListModel orderModel,
                                                                          OrderListModel.UniqueCodeListModel uniqueCodeModel) {
        if (orderModel == null || uniqueCodeModel == null) {
            return null;
        }
        PutInViewItemModel.OrderViewModel orderViewModel = new PutInViewItemModel.OrderViewModel();
        orderViewModel.setAccount(orderModel.getAccount());
        orderViewModel.setBuyerMessage(orderModel.getBuyerMessage());
        orderViewModel.setGoodsPrice(orderModel.getGoodsPrice());
        orderViewModel.setVipPrice(orderModel.isVipPrice());
        orderViewModel.setVphFlag(orderModel.getVphFlag());
        orderViewModel.setGoodsCount(orderModel.getGoodsCount());
        orderViewModel.setId(orderModel.getId());
        orderViewModel.setMobile(orderModel.getMobile());
        orderViewModel.setOrderId(orderModel.getOrderId());
        orderViewModel.setOrderSn(orderModel.getOrderSn());
        orderViewModel.setPayTime(orderModel.getPayTime());
        orderViewModel.setPayMeth(orderModel.getPayMeth());
        orderViewModel.setSellerRemark(orderModel.getSellerRemark());
        orderViewModel.setUuid(orderModel.getUuid());
        orderViewModel.setShortName(orderModel.getShortName());
        orderViewModel.setOmsUuid(orderModel.getOmsUuid());
        orderViewModel.setOrderRemark(orderModel.getOrderRemark());
        PutInViewItemModel.OrderViewModel.UniqueCodeViewModel codeViewModel = createUniqueCodeViewModel(uniqueCodeModel);
        orderViewModel.setUniqueCodeViewModel(codeViewModel);
        orderViewModel.setUniqueCodeTotalNum(ListUtil.size(orderModel.getUniqueCodes()));
        return orderViewModel;
    }

    /**
     * Only the print state and the code string are carried over into the view.
     */
    private static PutInViewItemModel.OrderViewModel.UniqueCodeViewModel createUniqueCodeViewModel(OrderListModel.UniqueCodeListModel uniqueCodeModel) {
        if (uniqueCodeModel == null) {
            return null;
        }
        PutInViewItemModel.OrderViewModel.UniqueCodeViewModel uniqueCodeViewModel = new PutInViewItemModel.OrderViewModel.UniqueCodeViewModel();
        uniqueCodeViewModel.setPrintState(uniqueCodeModel.getPrintState());
        uniqueCodeViewModel.setUniqueCode(uniqueCodeModel.getUniqueCode());
        return uniqueCodeViewModel;
    }


    //收集指定分组下选中的节点
    public static void collectCheckedNodes(List<Node<String, PutInViewItemModel>> allNodes,
                                           List<Node<String, PutInViewItemModel>> checkedNodes,
                                           String groupCode) {
        // Appends to checkedNodes without clearing it and without removing duplicates. Every
        // type-1 node with this group code is handled, so a group that appears twice is collected
        // twice.
        if (ListUtil.isEmpty(allNodes)) {
            return;
        }
        for (Node<String, PutInViewItemModel> sNode : allNodes) {
            if (sNode == null || sNode.type != 1 || sNode.bean == null) {
                continue;
            }
            if (StringUtil.isEqual(sNode.bean.getGroupCode(), groupCode)) {
                // A checked group adds the header, all its children and all their children without
                // looking at their own checked state or node type.
                if (sNode.isChecked()) {//勾选了分组节点
                    checkedNodes.add(sNode);
                    checkedNodes.addAll(sNode.getChildren());
                    for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                        if (oNode == null) {
                            continue;
                        }
                        if (ListUtil.isNotEmpty(oNode.getChildren())) {
                            checkedNodes.addAll(oNode.getChildren());
                        }
                    }
                } else {//未勾选分组节点
                    // With the group unchecked, a checked order adds itself and all its children.
                    // Under an unchecked order, only the code rows that are checked themselves are
                    // added.
                    for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                        if (oNode == null || oNode.type != 2) {
                            continue;
                        }
                        if (oNode.isChecked()) {//勾选订单级
                            checkedNodes.add(oNode);
                            if (ListUtil.isNotEmpty(oNode.getChildren())) {
                                checkedNodes.addAll(oNode.getChildren());
                            }
                        } else {
                            for (Node<String, PutInViewItemModel> cNode : oNode.getChildren()) {
                                if (cNode == null || cNode.type != 3) {
                                    continue;
                                }
                                if (cNode.isChecked()) {//勾选条码
                                    checkedNodes.add(cNode);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    //获取当前节点下的码信息
    public static String joinUniqueCodes(boolean mustChecked, Node<String, PutInViewItemModel> sNode) {
        // Returns the comma-joined codes of all level-3 rows under the group's level-2 children,
        // or "" when sNode is not a group header or has no bean. With mustChecked true, only
        // checked rows count.
        StringBuffer sb = new StringBuffer();
        if (sNode == null || sNode.type != 1 || sNode.bean == null) {
            return sb.toString();
        }
        if (ListUtil.isNotEmpty(sNode.getChildren())) {
            for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                if (oNode == null || oNode.type != 2 || oNode.bean == null) {
                    continue;
                }
                if (ListUtil.isNotEmpty(oNode.getChildren())) {
                    for (Node<String, PutInViewItemModel> cNode : oNode.getChildren()) {
                        if (cNode == null || cNode.type != 3 || cNode.bean == null) {
                            continue;
                        }
                        if ((cNode.bean.getOrderViewModel() != null) &&
                                (cNode.bean.getOrderViewModel().getUniqueCodeViewModel() != null) &&
                                (StringUtil.isNotEmpty(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode()))) {
                            // The two branches differ only in the checked-state filter; the
                            // duplicate test and the append are the same.
                            if (mustChecked) {
                                if (!cNode.isChecked()) {
                                    continue;
                                }
                                // Wrapping both sides in commas makes the test match whole entries
                                // only: with sb "A1,B2", ",A1,B2," contains ",B2," so B2 is
                                // skipped, but a code "A" is not mistaken for part of "A1".
                                if (("," + sb + ",").contains(
                                        "," + cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode() + ",")) {
                                    continue;
                                }
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());
                            } else {
                                if (("," + sb + ",").contains(
                                        "," + cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode() + ",")) {
                                    continue;
                                }
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());
                            }
                        }
                    }
                }
            }
        }
        return sb.toString();
    }


    /**
     * Returns the message only when paidAmount is greater than zero, since compareTo returns 1
     * only then; for zero or a negative amount it returns null. For 12.50, BigDecimal.toString
     * keeps the scale, so "12.50" appears in the text. A null argument throws on compareTo.
     */
    public static String formatPaidAmount(BigDecimal paidAmount) {
        if (paidAmount.compareTo(new BigDecimal(0)) == 1) {
            return "纺支宝已支付" + paidAmount.toString() + "元";
        }
        return null;
    }

    /**
     * For each order header under the group, adds one map to details holding "takeGoodsDetailsId"
     * (the order view's id) and "uniqueCodes" (that order's checked, non-empty codes). An order
     * with no such codes adds nothing. The group code is added to groupCodes once, and only when
     * at least one code is taken.
     */
    public static void collectTakeGoodsDetails(ArrayList<Map<String, Object>> details, List<String> groupCodes,
                                               Node<String, PutInViewItemModel> sNode) {
        if (sNode != null && (sNode.type == 1) && (sNode.bean != null)) {
            if (ListUtil.isNotEmpty(sNode.getChildren())) {
                for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                    if (oNode == null || oNode.type != 2 || oNode.bean == null) {
                        continue;
                    }
                    List<Node<String, PutInViewItemModel>> cNodes = oNode.getChildren();
                    if (ListUtil.isNotEmpty(cNodes)) {
                        ArrayMap<String, Object> detail = new ArrayMap<>();
                        ArrayList<String> uniqueCodes = new ArrayList<String>();
                        for (Node<String, PutInViewItemModel> cNode : cNodes) {
                            if (cNode == null || cNode.type != 3 || (!cNode.isChecked()) || cNode.bean == null) {
                                continue;
                            }
                            if ((cNode.bean.getOrderViewModel() != null) &&
                                    (cNode.bean.getOrderViewModel().getUniqueCodeViewModel() != null) &&
                                    (StringUtil.isNotEmpty(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode()))) {
                                uniqueCodes.add(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());
                                if (!groupCodes.contains(sNode.bean.getGroupCode())) {
                                    groupCodes.add(sNode.bean.getGroupCode());
                                }
                            }
                        }
                        if (uniqueCodes.size() > 0) {
                            // When the order header has no order view, the map carries only
                            // "uniqueCodes".
                            if (oNode.bean.getOrderViewModel() != null) {
                                detail.put("takeGoodsDetailsId", oNode.bean.getOrderViewModel().getId());
                            }
                            detail.put("uniqueCodes", uniqueCodes);
                            details.add(detail);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored history with the codes found under the group headers in allNodes: the
     * table is cleared with deleteAll, then every collected code is written with one insertInTx.
     * An empty or null list returns before the delete, so the stored history is kept.
     */
    public static void saveHistoryUniqueCodes(List<Node<String, PutInViewItemModel>> allNodes) {
        if (ListUtil.isEmpty(allNodes)) {
            return;
        }
        HistoryUniqueCodeDao historyUniqueCodeDao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
        historyUniqueCodeDao.deleteAll();
        List<HistoryUniqueCode> list = new ArrayList<>();
        for (Node<String, PutInViewItemModel> sNode : allNodes) {
            if (sNode == null || sNode.type != 1 || sNode.bean == null) {
                continue;
            }
            if (ListUtil.isNotEmpty(sNode.getChildren())) {
                for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                    if (oNode == null || oNode.type != 2 || oNode.bean == null) {
                        continue;
                    }
                    if (ListUtil.isNotEmpty(oNode.getChildren())) {
                        for (Node<String, PutInViewItemModel> cNode : oNode.getChildren()) {
                            if (cNode == null || cNode.type != 3 || cNode.bean == null) {
                                continue;
                            }
                            if ((cNode.bean.getOrderViewModel() != null) &&
                                    (cNode.bean.getOrderViewModel().getUniqueCodeViewModel() != null) &&
                                    (StringUtil.isNotEmpty(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode()))) {
                                HistoryUniqueCode historyUniqueCode = new HistoryUniqueCode();
                                historyUniqueCode.setUniqueCode(cNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());

                                // The duplicate check uses list.contains, which goes through
                                // HistoryUniqueCode's equals.
                                if (!list.contains(historyUniqueCode)) {
                                    list.add(historyUniqueCode);
                                }
                            }
                        }
                    }
                }
            }
        }
        historyUniqueCodeDao.insertInTx(list);
    }

    /**
     * For each checked order under the group, appends its orderId to the caller's orderIds buffer
     * and builds comma-joined takeGoodsDetailsIds and omsUuid strings. For order ids 7 and 9,
     * takeGoodsDetailsIds becomes "7,9". Returns true when some unchecked order has at least one
     * checked child, which signals a partial selection.
     */
    public static boolean collectCheckedOrderIds(Context context, Node<String, PutInViewItemModel> sNode, ArrayMap<String, Object> orderIdParams,
                                                 StringBuffer orderIds) {
        String takeGoodsDetailIdStr = "", omsUuidStr = "";
        boolean isPartCheck = false;
        if (sNode != null && sNode.type == 1) {
            if (ListUtil.isNotEmpty(sNode.getChildren())) {
                for (Node<String, PutInViewItemModel> oNode : sNode.getChildren()) {
                    if (oNode == null || oNode.type != 2 || oNode.bean == null || oNode.bean.getOrderViewModel() == null) {
                        continue;
                    }
                    PutInViewItemModel.OrderViewModel orderViewModel = oNode.bean.getOrderViewModel();
                    if (oNode.isChecked()) {//勾选订单
                        // orderIds can already hold text from an earlier call, in which case even
                        // the first id here is preceded by a comma.
                        orderIds.append(StringUtil.isNotEmpty(orderIds.toString()) ? "," + orderViewModel.getOrderId() : orderViewModel.getOrderId());
                        takeGoodsDetailIdStr = takeGoodsDetailIdStr + (StringUtil.isNotEmpty(takeGoodsDetailIdStr) ? "," + orderViewModel.getId() : orderViewModel.getId());
                        if (orderViewModel.getOmsUuid() != null) {
                            // An omsUuid already contained in the string is not added again.
                            if (!omsUuidStr.contains(orderViewModel.getOmsUuid())) {
                                omsUuidStr = omsUuidStr + (StringUtil.isNotEmpty(omsUuidStr) ? "," + orderViewModel.getOmsUuid() : orderViewModel.getOmsUuid());
                            }
                        } else {
                            // When an order has no omsUuid, a toast is shown, but its order id and
                            // detail id are still added.
                            ToastUtil.show(context, "参数缺失");
                        }
                        // The params are rewritten after each checked order with the running
                        // strings, so after the loop they hold every checked order; with no
                        // checked order they are never set.
                        orderIdParams.put("takeGoodsDetailsIds", takeGoodsDetailIdStr);
                        orderIdParams.put("omsUuid", omsUuidStr);
                        orderIdParams.put("diffPrice", sNode.bean.getDiffPrice());
                    } else {//未勾选订单
                        for (Node<String, PutInViewItemModel> cNode : oNode.getChildren()) {
                            if (cNode != null && cNode.isChecked()) {
                                isPartCheck = true;
                            }
                        }
                    }
                }
            }
        }
        return isPartCheck;
    }


    /**
     * Applies price-change results to the orders under a group header and returns the index,
     * within the header's children, of the first order whose change failed, or -1. A result
     * matches an order when its takeGoodsDetailsId equals the order view's id and the order's
     * orderId appears in orderIds. The test is a substring check on the comma-joined string.
     */
    public static int applyAlterPriceResults(Context context, Node<String, PutInViewItemModel> sNode,
                                             List<AlterPriceResultModel> list, String orderIds) {
        int position = -1;
        if (sNode != null && ListUtil.isNotEmpty(list)) {
            boolean success = false;
            if (sNode == null || sNode.type != 1) {
                return position;
            }
            if (ListUtil.isNotEmpty(sNode.getChildren())) {
                boolean isAlterPriceFailure = false;
                for (int i = 0; i < ListUtil.size(sNode.getChildren()); i++) {
                    Node<String, PutInViewItemModel> oNode = sNode.getChildren().get(i);
                    if (oNode == null) {
                        continue;
                    }
                    PutInViewItemModel itemModel = oNode.bean;
                    if (itemModel == null || itemModel.getOrderViewModel() == null) {
                        continue;
                    }
                    PutInViewItemModel.OrderViewModel orderViewModel = itemModel.getOrderViewModel();
                    //无论改价成功失败都更新改价状态
                    for (AlterPriceResultModel item : list) {
                        if (item == null || item.getTakeGoodsDetailsId() == null) {
                            continue;
                        }
                        if (StringUtil.isEqual(item.getTakeGoodsDetailsId(), orderViewModel.getId())) {
                            if (!orderIds.contains(orderViewModel.getOrderId())) {
                                continue;
                            }
                            // A success writes the new price to the order and every child that has
                            // an order view; a status other than the two handled constants changes
                            // no price.
                            switch (item.getStatus()) {
                                case AlterPriceResultModel.UPDATE_PRICE_FAIL:
                                    if (!isAlterPriceFailure) {
                                        position = i;
                                        isAlterPriceFailure = true;
                                    }
                                    break;
                                case AlterPriceResultModel.UPDATE_PRICE_SUCCESS:
                                    success = true;
                                    orderViewModel.setGoodsPrice(item.getNewPrice());
                                    for (Node<String, PutInViewItemModel> uNode : oNode.getChildren()) {
                                        if (uNode != null && uNode.bean != null &&
                                                (((uNode.bean.getOrderViewModel()) != null))) {
                                            uNode.bean.getOrderViewModel().setGoodsPrice(item.getNewPrice());
                                        }
                                    }
                                    break;
                            }
                            // Whatever the status, it is copied to the order and to each of its
                            // children that has an order view.
                            for (Node<String, PutInViewItemModel> uNode : oNode.getChildren()) {
                                if (uNode != null && uNode.bean != null &&
                                        (((uNode.bean.getOrderViewModel()) != null))) {
                                    uNode.bean.getOrderViewModel().setAlterPriceStatus(item.getStatus());
                                }
                            }
                            orderViewModel.setAlterPriceStatus(item.getStatus());
                        }
                    }
                }
            }
            // The dialogs depend on the outcome: a failure together with at least one success
            // gives the partial-failure dialog and voice, and failures only give the failure
            // dialog and voice. With no failure no dialog is shown, and the method returns -1.
            if (position != -1 && success) {
                ZWarnDialog zWarnDialog = ZWarnDialog.create(context).setMessage((CharSequence) "部分改价失败");
                zWarnDialog.setCancelable(true);
                zWarnDialog.showDialog();
                ScanBeepManager.play(ScanBeepManager.partChangePriceFailureVoiceId);
            }
            if (position != -1 && !success) {
                ZWarnDialog zWarnDialog = ZWarnDialog.create(context).setMessage((CharSequence) "改价失败");
                zWarnDialog.setCancelable(true);
                zWarnDialog.showDialog();
                ScanBeepManager.play(ScanBeepManager.changePriceFailureVoiceId);
            }
        }
        return position;
    }
}
