package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: stock and storage. State: key "stock"
 * of standin-data.json —
 * "warehouses" {id, warehouseName};
 * "stores" {storeId, shopName, shopArea, shopAddress, shopPhone, the badge flags, payMode
 * ("balance", "credit" or "alipay"), deductionBalance, checkPayTime};
 * "pendingGoods" (stock-up: goods awaiting stock-up by store) {ids, storeId, goodsId, goods fields,
 * goodsPrice, updatePriceStatus (1 = change under review), isCanReplaceGoods, uniqueCodes: the
 * codes still to stock up, their count is goodsNum};
 * "replaceGoods" (other suppliers' offers for a pending goods) {goodsId, replaceGoodsId, storeId,
 * storeName, goods fields, goodsPrice, goodsVipPrice};
 * "stockRecords" (stocked-up goods) {takeRecordId, groupCode, storeId, …, uniqueCodes [{uniqueCode,
 * printStatusStr}]};
 * "checkCodes" (retained stock) {uniqueCode, goods fields, checkTime: null until checked};
 * "purchaseOrders" {id, orderSn, storeId, warehouseId, details [{id, goods fields, unReceiveNum,
 * sysGoodsCode, payMeth (6 = credit)}]};
 * "noPurchaseCodes" (unique codes received without a purchase) {uniqueCode, goods fields,
 * errorCodes, voice, inStockWarehouseId: null until taken in};
 * "dainaCodes" (proxy goods) {uniqueCode, storeId, goodsImage, orderSn, ownerShortName,
 * ownerAccount, omsUuid, inboundTime, outboundTime}.
 * Stocking up moves codes from pendingGoods into stockRecords; a check marks a code; a confirmed
 * inventory lowers unReceiveNum; a put-in/out stamps the code's time.
 */
public class StockEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static void register(final StandInServer server) {
        final JSONObject stock = server.data("stock");
        final JSONArray stores = stock.getJSONArray("stores");
        final JSONArray pending = stock.getJSONArray("pendingGoods");
        final JSONArray records = stock.getJSONArray("stockRecords");

        // ---- stock-up ----

        server.get("/zjf-wms/stockup/storeList", call -> {
            call.requireUser();
            String name = call.param("storeName");
            Map<String, JSONArray> areas = new LinkedHashMap<>();
            for (JSONObject store : objects(stores)) {
                int goodsNum = 0;
                for (JSONObject goods : objects(pending)) {
                    if (goods.getString("storeId").equals(store.getString("storeId"))) {
                        goodsNum += goods.getJSONArray("uniqueCodes").size();
                    }
                }
                if (goodsNum == 0 || (name != null && !store.getString("shopName").contains(name))) {
                    continue;
                }
                JSONObject chip = copy(store, "storeId", "shopName", "shopArea", "shopAddress", "shopPhone", "isWph",
                        "isJit", "delayFlag", "deductionSwitch", "openAccountType", "printFlag");
                chip.put("totalGoodsNums", String.valueOf(goodsNum));
                areas.computeIfAbsent(store.getString("shopArea"), k -> new JSONArray()).add(chip);
            }
            JSONArray answer = new JSONArray();
            for (Map.Entry<String, JSONArray> area : areas.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("shopArea", area.getKey());
                row.put("stores", area.getValue());
                answer.add(row);
            }
            return answer;
        });

        server.get("/zjf-wms/stockup/totalByTaker", call -> {
            call.requireUser();
            List<String> storeIds = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject goods : objects(pending)) {
                int num = goods.getJSONArray("uniqueCodes").size();
                if (num > 0 && !storeIds.contains(goods.getString("storeId"))) {
                    storeIds.add(goods.getString("storeId"));
                }
                total = total.add(goods.getBigDecimal("goodsPrice").multiply(new BigDecimal(num)));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("storeNum", storeIds.size());
            answer.put("totalAmount", total);
            return answer;
        });

        server.get("/zjf-wms/stockup/goodsList", call -> {
            call.requireUser();
            String text = call.param("text");
            String field = "3".equals(call.param("queryType")) ? "goodsSpec" : "2".equals(call.param("queryType")) ? "goodsCode" : "styleCode";
            JSONArray details = new JSONArray();
            int goodsNum = 0;
            for (JSONObject goods : objects(pending)) {
                int num = goods.getJSONArray("uniqueCodes").size();
                if (num == 0 || !goods.getString("storeId").equals(call.param("storeId"))
                        || (text != null && !goods.getString(field).contains(text))) {
                    continue;
                }
                JSONObject detail = copy(goods, "ids", "goodsId", "goodsName", "goodsSpec", "styleCode", "goodsCode", "image",
                        "goodsPrice", "updatePriceStatus", "isCanReplaceGoods");
                detail.put("goodsNum", num);
                details.add(detail);
                goodsNum += num;
            }
            JSONObject answer = new JSONObject(true);
            answer.put("productNum", details.size());
            answer.put("goodsNum", goodsNum);
            answer.put("details", details);
            return answer;
        });

        // The payment split of a stock-up: the store's pay mode takes the whole amount.
        server.post("/zjf-wms/stockup/storeMoney", call -> {
            call.requireUser();
            JSONObject store = find(stores, "storeId", call.param("storeId"));
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject detail : objects(call.body().getJSONArray("details"))) {
                JSONObject goods = takeGoods(pending, detail);
                amount = amount.add(goods.getBigDecimal("goodsPrice").multiply(new BigDecimal(detail.getIntValue("takeNum"))));
            }
            String mode = store.getString("payMode");
            JSONObject answer = new JSONObject(true);
            answer.put("balanceAmount", "balance".equals(mode) ? amount : BigDecimal.ZERO);
            answer.put("creditAmonut", "credit".equals(mode) ? amount : BigDecimal.ZERO);
            answer.put("companyAlipayAmount", "alipay".equals(mode) ? amount : BigDecimal.ZERO);
            answer.put("deductionAmount", store.getBigDecimal("deductionBalance"));
            answer.put("checkPayTime", store.getIntValue("checkPayTime"));
            return answer;
        });

        // Stocks the taken codes up: they leave the pending goods and form one record per goods.
        server.post("/zjf-wms/stockup/store", call -> {
            call.requireUser();
            JSONObject store = find(stores, "storeId", call.param("storeId"));
            JSONArray details = call.body().getJSONArray("details");
            for (JSONObject detail : objects(details)) {
                takeGoods(pending, detail);
            }
            BigDecimal deduction = call.body().getBigDecimal("deductionAmount");
            if (deduction != null && deduction.compareTo(store.getBigDecimal("deductionBalance")) > 0) {
                throw new StandInServer.Fail(400, "抵扣金额超过可抵扣余额");
            }
            String groupCode = "BH" + System.currentTimeMillis();
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject detail : objects(details)) {
                JSONObject goods = takeGoods(pending, detail);
                JSONArray codes = goods.getJSONArray("uniqueCodes");
                JSONObject record = copy(goods, "storeId", "goodsName", "goodsSpec", "styleCode", "goodsCode", "goodsPrice");
                record.put("takeRecordId", nextId(records, "takeRecordId"));
                record.put("groupCode", groupCode);
                record.put("storeName", store.getString("shopName"));
                record.put("shopAreaName", store.getString("shopArea"));
                record.put("createTime", new SimpleDateFormat(TIME).format(new Date()));
                record.put("goodsImage", goods.getString("image"));
                int num = detail.getIntValue("takeNum");
                BigDecimal total = goods.getBigDecimal("goodsPrice").multiply(new BigDecimal(num));
                record.put("goodsNum", num);
                record.put("totalAmount", total);
                record.put("realPayAmount", total);
                record.put("printStatuStr", "未打印");
                JSONArray taken = new JSONArray();
                for (int i = 0; i < num; i++) {
                    JSONObject code = new JSONObject(true);
                    code.put("uniqueCode", codes.remove(0));
                    code.put("printStatusStr", "未打印");
                    taken.add(code);
                }
                record.put("uniqueCodes", taken);
                records.add(record);
                amount = amount.add(total);
            }
            if (deduction != null) {
                store.put("deductionBalance", store.getBigDecimal("deductionBalance").subtract(deduction));
                amount = amount.subtract(deduction);
            }
            JSONObject bill = new JSONObject(true);
            bill.put("aliPay", "alipay".equals(store.getString("payMode")));
            bill.put("storeName", store.getString("shopName"));
            bill.put("amount", amount);
            bill.put("payTime", new SimpleDateFormat(TIME).format(new Date()));
            bill.put("payMeth", "支付宝");
            bill.put("goodsDesc", "备货" + details.size() + "种商品");
            bill.put("getMoneyPerson", store.getString("shopName"));
            bill.put("taskNo", groupCode);
            return bill;
        });

        // Print data of the checked goods: the codes the stock-up would take.
        server.post("/zjf-wms/stockup/kuaimaiPrintUniqueCode", call -> {
            call.requireUser();
            JSONArray labels = new JSONArray();
            for (JSONObject detail : objects(call.body().getJSONArray("details"))) {
                JSONObject goods = takeGoods(pending, detail);
                for (int i = 0; i < detail.getIntValue("takeNum"); i++) {
                    labels.add(renderLabel(goods.getJSONArray("uniqueCodes").getString(i), goods.getString("goodsName"), goods.getString("goodsSpec")));
                }
            }
            return labels.toJSONString();
        });

        server.post("/zjf-wms/stockup/defaultPrintUniqueCode", call -> {
            call.requireUser();
            JSONArray labels = new JSONArray();
            for (JSONObject detail : objects(call.body().getJSONArray("details"))) {
                JSONObject goods = takeGoods(pending, detail);
                for (int i = 0; i < detail.getIntValue("takeNum"); i++) {
                    labels.add(barCode(goods.getJSONArray("uniqueCodes").getString(i), goods.getString("goodsName"),
                            goods.getString("goodsSpec"), goods.getString("goodsCode")));
                }
            }
            return labels;
        });

        // A batch price change goes to review: the goods show status 1 until it is decided.
        server.post("/zjf-wms/stockup/updatePrice", call -> {
            call.requireUser();
            List<JSONObject> goodsList = new ArrayList<>();
            for (Object id : call.body().getJSONArray("goodsIds")) {
                for (JSONObject goods : objects(pending)) {
                    if (goods.getString("goodsId").equals(String.valueOf(id))) {
                        if (goods.getIntValue("updatePriceStatus") == 1) {
                            throw new StandInServer.Fail(400, "部分商品正在改价审核，无需重复改价！");
                        }
                        goodsList.add(goods);
                    }
                }
            }
            int type = call.body().getIntValue("type");
            BigDecimal money = call.body().getBigDecimal("money");
            for (JSONObject goods : goodsList) {
                BigDecimal price = goods.getBigDecimal("goodsPrice");
                goods.put("requestedPrice", type == 0 ? money : type == 1 ? price.add(money) : price.subtract(money));
                goods.put("updatePriceStatus", 1);
            }
            return null;
        });

        // Swapping the supplier: the goods other suppliers (stores) offer in place of a pending
        // goods, what the swap costs, and the swap, which moves the pending goods to that store.
        final JSONArray replaceGoods = stock.getJSONArray("replaceGoods");

        server.post("/zjf-wms/stockup/canReplaceGoodsList", call -> {
            call.requireUser();
            JSONArray list = new JSONArray();
            for (JSONObject offer : objects(replaceGoods)) {
                if (offer.getString("goodsId").equals(call.param("goodsId")) && !offer.getString("storeId").equals(call.param("storeId"))) {
                    list.add(offer);
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("billSn", "HH" + call.param("ids"));
            answer.put("list", list);
            return answer;
        });

        server.post("/zjf-wms/stockup/replaceGoodsMoneyView", call -> {
            call.requireUser();
            JSONObject goods = find(pending, "ids", call.param("ids"));
            JSONObject offer = find(replaceGoods, "replaceGoodsId", call.param("newReplaceGoodsId"));
            int num = goods.getJSONArray("uniqueCodes").size();
            JSONObject answer = new JSONObject(true);
            answer.put("waitUpdateGoodsNum", num);
            answer.put("balanceAmount", offer.getBigDecimal("goodsPrice").subtract(goods.getBigDecimal("goodsPrice")).multiply(new BigDecimal(num)));
            answer.put("creditAmount", BigDecimal.ZERO);
            answer.put("companyAlipayAmount", BigDecimal.ZERO);
            return answer;
        });

        server.post("/zjf-wms/stockup/replaceGoods", call -> {
            call.requireUser();
            JSONObject goods = find(pending, "ids", call.param("ids"));
            JSONObject offer = find(replaceGoods, "replaceGoodsId", call.param("newReplaceGoodsId"));
            if (goods == null || offer == null || !offer.getString("storeId").equals(call.param("newStoreId"))) {
                throw new StandInServer.Fail(400, "换货失败");
            }
            goods.put("storeId", offer.getString("storeId"));
            goods.put("goodsCode", offer.getString("goodsCode"));
            goods.put("goodsPrice", offer.getBigDecimal("goodsPrice"));
            goods.put("isCanReplaceGoods", 0);
            return null;
        });

        server.get("/zjf-wms/appStockUpTakeRecordGoods/page", call -> {
            call.requireUser();
            String date = call.param("date");
            String name = call.param("storeName");
            List<JSONObject> list = new ArrayList<>();
            for (int i = records.size() - 1; i >= 0; i--) {
                JSONObject record = records.getJSONObject(i);
                if ((date == null || record.getString("createTime").startsWith(date))
                        && (name == null || record.getString("storeName").contains(name))) {
                    list.add(record);
                }
            }
            return call.page(list);
        });

        server.get("/zjf-wms/appStockUpTakeRecordGoods/detail", call -> {
            call.requireUser();
            return findRecord(records, call.param("groupCode"), call.param("takeRecordId"));
        });

        server.post("/zjf-wms/appStockUpTakeRecordGoods/kuaiMaiPrintUniqueCode", call -> {
            call.requireUser();
            JSONObject record = findRecord(records, call.param("groupCode"), call.param("takeRecordId"));
            JSONArray labels = new JSONArray();
            for (JSONObject code : markPrinted(record)) {
                labels.add(renderLabel(code.getString("uniqueCode"), record.getString("goodsName"), record.getString("goodsSpec")));
            }
            return labels.toJSONString();
        });

        server.post("/zjf-wms/appStockUpTakeRecordGoods/defaultPrintUniqueCode", call -> {
            call.requireUser();
            JSONObject record = findRecord(records, call.param("groupCode"), call.param("takeRecordId"));
            JSONArray labels = new JSONArray();
            for (JSONObject code : markPrinted(record)) {
                labels.add(barCode(code.getString("uniqueCode"), record.getString("goodsName"), record.getString("goodsSpec"),
                        record.getString("goodsCode")));
            }
            return labels;
        });

        // ---- retained-stock check ----
        final JSONArray checkCodes = stock.getJSONArray("checkCodes");

        server.get("/zjf-wms/checkgoodsuniquecode/checkTotal", call -> {
            call.requireUser();
            int checked = 0;
            for (JSONObject code : objects(checkCodes)) {
                if (code.getString("checkTime") != null) {
                    checked++;
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("stock", checkCodes.size());
            answer.put("check", checked);
            return answer;
        });

        server.get("/zjf-wms/checkgoodsuniquecode/check", call -> {
            call.requireUser();
            JSONObject code = find(checkCodes, "uniqueCode", call.param("uniqueCode"));
            if (code == null) {
                throw new StandInServer.Fail(400, "该唯一码不在留存库存中");
            }
            if (code.getString("checkTime") != null) {
                throw new StandInServer.Fail(400, "该唯一码已核对");
            }
            code.put("checkTime", new SimpleDateFormat(TIME).format(new Date()));
            JSONObject answer = new JSONObject(true);
            answer.putAll(code);
            answer.remove("checkTime");
            return answer;
        });

        // Checked codes grouped by day, newest day first; a page is a number of days.
        server.get("/zjf-wms/checkgoodsuniquecode/checkPage", call -> {
            call.requireUser();
            Map<String, JSONArray> days = new LinkedHashMap<>();
            List<JSONObject> checked = new ArrayList<>();
            for (JSONObject code : objects(checkCodes)) {
                if (code.getString("checkTime") != null) {
                    checked.add(code);
                }
            }
            checked.sort((a, b) -> b.getString("checkTime").compareTo(a.getString("checkTime")));
            for (JSONObject code : checked) {
                JSONObject row = new JSONObject(true);
                row.put("uniqueCode", code.getString("uniqueCode"));
                row.put("checkTime", code.getString("checkTime"));
                days.computeIfAbsent(code.getString("checkTime").substring(0, 10), k -> new JSONArray()).add(row);
            }
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, JSONArray> day : days.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("checkDate", day.getKey());
                row.put("total", day.getValue().size());
                row.put("codes", day.getValue());
                list.add(row);
            }
            return call.page(list);
        });

        // ---- inbound check of purchase orders ----
        final JSONArray warehouses = stock.getJSONArray("warehouses");
        final JSONArray orders = stock.getJSONArray("purchaseOrders");

        server.get("/zjf-wms/warehouse/list", call -> {
            call.requireUser();
            return warehouses;
        });

        // A query that is an order number of the warehouse answers that order's store and the
        // order; any other query filters the stores with open orders by name.
        server.get("/zjf-wms/purchasetake/getStoreOrPurchaseTake", call -> {
            call.requireUser();
            String warehouseId = call.param("warehouseId");
            String query = call.param("query");
            JSONObject answer = new JSONObject(true);
            JSONArray found = new JSONArray();
            for (JSONObject order : objects(orders)) {
                if (order.getString("warehouseId").equals(warehouseId) && order.getString("orderSn").equals(query)
                        && unReceived(order) > 0) {
                    found.add(order);
                }
            }
            if (!found.isEmpty()) {
                answer.put("purchaseTakeAndStoreInfoVO", storeInfo(find(stores, "storeId", found.getJSONObject(0).getString("storeId")),
                        find(warehouses, "id", warehouseId), found));
                answer.put("stores", new JSONArray());
                return answer;
            }
            JSONArray storeTags = new JSONArray();
            for (JSONObject store : objects(stores)) {
                int num = 0;
                for (JSONObject order : objects(orders)) {
                    if (order.getString("warehouseId").equals(warehouseId) && order.getString("storeId").equals(store.getString("storeId"))
                            && unReceived(order) > 0) {
                        num++;
                    }
                }
                if (num > 0 && (query == null || store.getString("shopName").contains(query))) {
                    JSONObject tag = new JSONObject(true);
                    tag.put("storeId", store.getLongValue("storeId"));
                    tag.put("storeName", store.getString("shopName"));
                    tag.put("num", num);
                    storeTags.add(tag);
                }
            }
            answer.put("stores", storeTags);
            return answer;
        });

        server.get("/zjf-wms/purchasetake/getStorePurchaseTake", call -> {
            call.requireUser();
            String warehouseId = call.param("warehouseId");
            String query = call.param("query");
            JSONArray list = new JSONArray();
            for (JSONObject order : objects(orders)) {
                if (order.getString("warehouseId").equals(warehouseId) && order.getString("storeId").equals(call.param("storeId"))
                        && unReceived(order) > 0 && (query == null || order.getString("orderSn").contains(query))) {
                    list.add(order);
                }
            }
            return storeInfo(find(stores, "storeId", call.param("storeId")), find(warehouses, "id", warehouseId), list);
        });

        server.get("/zjf-wms/purchasetake/getPurchaseTakeDetailVOByOrderSn", call -> {
            call.requireUser();
            JSONObject order = find(orders, "orderSn", call.param("orderSn"));
            JSONArray list = new JSONArray();
            for (JSONObject detail : objects(order.getJSONArray("details"))) {
                if (detail.getIntValue("unReceiveNum") > 0) {
                    JSONObject row = new JSONObject(true);
                    row.putAll(detail);
                    row.put("orderSn", order.getString("orderSn"));
                    list.add(row);
                }
            }
            return list;
        });

        server.get("/zjf-wms/purchaseRefundTakeApp/getCanDedutionAmount", call -> {
            call.requireUser();
            JSONObject store = find(stores, "storeId", call.param("storeId"));
            if (store != null) {
                return store.getBigDecimal("deductionBalance");
            }
            // A stowage store (备货, e.g. S01): the account's deduction when its deductionSwitch is 1.
            JSONObject stowage = server.data("stowage");
            store = find(stowage.getJSONArray("stores"), "storeId", call.param("storeId"));
            return store.getIntValue("deductionSwitch") == 1 ? stowage.getJSONObject("account").getBigDecimal("deduction") : BigDecimal.ZERO;
        });

        // Status 0: the whole order is received; 1: this batch is in, more remains; 2: the order is
        // no longer open; 3: a count is above what is still to receive (nothing is taken in).
        server.post("/zjf-wms/v2/purchasetake/confirmInventory", call -> {
            call.requireUser();
            JSONObject order = find(orders, "id", call.param("id"));
            JSONObject answer = new JSONObject(true);
            answer.put("realDeductionAmount", BigDecimal.ZERO);
            if (order == null || unReceived(order) == 0) {
                answer.put("status", 2);
                return answer;
            }
            JSONArray lines = call.body().getJSONArray("detail");
            for (JSONObject line : objects(lines)) {
                JSONObject detail = find(order.getJSONArray("details"), "id", line.getString("id"));
                if (detail == null || line.getIntValue("num") > detail.getIntValue("unReceiveNum")) {
                    answer.put("status", 3);
                    return answer;
                }
            }
            for (JSONObject line : objects(lines)) {
                JSONObject detail = find(order.getJSONArray("details"), "id", line.getString("id"));
                detail.put("unReceiveNum", detail.getIntValue("unReceiveNum") - line.getIntValue("num"));
            }
            BigDecimal deduction = call.body().getBigDecimal("purchaseDeductionAmount");
            if (deduction != null) {
                JSONObject store = find(stores, "storeId", order.getString("storeId"));
                deduction = deduction.min(store.getBigDecimal("deductionBalance"));
                store.put("deductionBalance", store.getBigDecimal("deductionBalance").subtract(deduction));
                answer.put("realDeductionAmount", deduction);
            }
            answer.put("status", unReceived(order) == 0 ? 0 : 1);
            return answer;
        });

        // ---- inbound without purchase ----
        final JSONArray noPurchaseCodes = stock.getJSONArray("noPurchaseCodes");

        server.get("/zjf-wms/nopurchasereceipt/scannCode", call -> {
            call.requireUser();
            JSONObject code = find(noPurchaseCodes, "uniqueCode", call.param("uniqueCode"));
            if (code == null) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            if (code.getString("inStockWarehouseId") != null) {
                throw new StandInServer.Fail(400, "该唯一码已入库");
            }
            JSONObject answer = new JSONObject(true);
            answer.putAll(code);
            answer.remove("inStockWarehouseId");
            return answer;
        });

        server.post("/zjf-wms/nopurchasereceipt/inStock", call -> {
            call.requireUser();
            List<JSONObject> codes = new ArrayList<>();
            for (Object uniqueCode : call.body().getJSONArray("uniqueCodes")) {
                JSONObject code = find(noPurchaseCodes, "uniqueCode", String.valueOf(uniqueCode));
                if (code == null || code.getString("inStockWarehouseId") != null) {
                    throw new StandInServer.Fail(400, "唯一码" + uniqueCode + "不可入库");
                }
                codes.add(code);
            }
            for (JSONObject code : codes) {
                code.put("inStockWarehouseId", call.param("warehouseId"));
            }
            return null;
        });

        // ---- proxy goods put-in / out ----
        final JSONArray dainaCodes = stock.getJSONArray("dainaCodes");

        // operationType 10 puts a code in; 20 takes an owner's (omsUuid) code out again.
        server.post("/zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound", call -> {
            call.requireUser();
            JSONObject code = find(dainaCodes, "uniqueCode", call.param("uniqueCode"));
            if (code == null) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            String now = new SimpleDateFormat(TIME).format(new Date());
            String action;
            if ("10".equals(call.param("operationType"))) {
                if (code.getString("inboundTime") != null) {
                    throw new StandInServer.Fail(400, "该唯一码已入库");
                }
                code.put("inboundTime", now);
                action = "入库";
            } else {
                if (code.getString("inboundTime") == null || code.getString("outboundTime") != null) {
                    throw new StandInServer.Fail(400, "该唯一码不在库中");
                }
                if (!code.getString("omsUuid").equals(call.param("omsUuid"))) {
                    throw new StandInServer.Fail(400, "该唯一码不属于" + code.getString("ownerShortName"));
                }
                code.put("outboundTime", now);
                action = "出库";
            }
            int sameOrder = 0;
            for (JSONObject other : objects(dainaCodes)) {
                if (other.getString("orderSn").equals(code.getString("orderSn"))) {
                    sameOrder++;
                }
            }
            JSONObject answer = copy(code, "storeId", "goodsImage", "uniqueCode", "orderSn", "ownerShortName");
            answer.put("uniqueCodeNum", sameOrder);
            answer.put("broadcastContent", code.getString("ownerShortName") + action);
            return answer;
        });

        // The owners with codes in storage (put in, not yet out), filtered by short name.
        server.post("/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundSummary", call -> {
            call.requireUser();
            String name = call.param("ownerShortName");
            Map<String, JSONObject> owners = new LinkedHashMap<>();
            for (JSONObject code : objects(dainaCodes)) {
                if (code.getString("inboundTime") == null || code.getString("outboundTime") != null
                        || (name != null && !code.getString("ownerShortName").contains(name))) {
                    continue;
                }
                JSONObject owner = owners.computeIfAbsent(code.getString("omsUuid"), k -> {
                    JSONObject row = copy(code, "ownerShortName", "ownerAccount", "omsUuid");
                    row.put("totalNumber", 0);
                    return row;
                });
                owner.put("totalNumber", owner.getIntValue("totalNumber") + 1);
            }
            return call.page(new ArrayList<>(owners.values()));
        });

        // Put-in records (operationType 10) or take-out records (20), newest first.
        server.post("/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundRecords", call -> {
            call.requireUser();
            final String key = "10".equals(call.param("operationType")) ? "inboundTime" : "outboundTime";
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject code : objects(dainaCodes)) {
                if (code.getString(key) != null) {
                    list.add(copy(code, "uniqueCode", "ownerShortName", "inboundTime", "outboundTime"));
                }
            }
            list.sort((a, b) -> b.getString(key).compareTo(a.getString(key)));
            return call.page(list);
        });
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject find(JSONArray array, String key, String value) {
        for (JSONObject item : objects(array)) {
            if (item.getString(key) != null && item.getString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static JSONObject copy(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String key : keys) {
            to.put(key, from.get(key));
        }
        return to;
    }

    private static long nextId(JSONArray array, String key) {
        long id = 0;
        for (JSONObject item : objects(array)) {
            id = Math.max(id, item.getLongValue(key));
        }
        return id + 1;
    }

    /**
     * The pending goods a stock-up detail {ids, takeNum} names; refused when the count is not
     * within 1 and the goods' pending count.
     */
    private static JSONObject takeGoods(JSONArray pending, JSONObject detail) {
        JSONObject goods = find(pending, "ids", detail.getString("ids"));
        if (goods == null) {
            throw new StandInServer.Fail(400, detail.getString("goosName") + "已备货");
        }
        int num = detail.getIntValue("takeNum");
        if (num < 1 || num > goods.getJSONArray("uniqueCodes").size()) {
            throw new StandInServer.Fail(400, goods.getString("goodsName") + "备货数量不在待备货数量之内");
        }
        return goods;
    }

    private static JSONObject findRecord(JSONArray records, String groupCode, String takeRecordId) {
        for (JSONObject record : objects(records)) {
            if (record.getString("groupCode").equals(groupCode) && record.getString("takeRecordId").equals(takeRecordId)) {
                return record;
            }
        }
        throw new StandInServer.Fail(400, "备货记录不存在");
    }

    private static List<JSONObject> markPrinted(JSONObject record) {
        record.put("printStatuStr", "已打印");
        List<JSONObject> codes = objects(record.getJSONArray("uniqueCodes"));
        for (JSONObject code : codes) {
            code.put("printStatusStr", "已打印");
        }
        return codes;
    }

    private static JSONObject renderLabel(String uniqueCode, String goodsName, String goodsSpec) {
        JSONObject label = new JSONObject(true);
        label.put("uniqueCode", uniqueCode);
        label.put("goodsName", goodsName + goodsSpec);
        return label;
    }

    private static JSONObject barCode(String uniqueCode, String goodsName, String goodsSpec, String goodsCode) {
        JSONObject label = new JSONObject(true);
        label.put("goodsUniqueCode", uniqueCode);
        label.put("goodsName", goodsName);
        label.put("goodsSpce", goodsSpec);
        label.put("goodsCode", goodsCode);
        label.put("goodsNum", "1");
        label.put("platType", 0);
        label.put("orderSn", "");
        label.put("waveName", "");
        label.put("waveType", "");
        label.put("basketName", "");
        label.put("orderChannel", "");
        label.put("ecStoreName", "");
        return label;
    }

    /**
     * The price a purchase line is taken in at: the VIP price when there is one.
     */
    private static BigDecimal handlePrice(JSONObject detail) {
        BigDecimal vip = detail.getBigDecimal("goodsVipPrice");
        return vip != null && vip.signum() > 0 ? vip : detail.getBigDecimal("goodsPrice");
    }

    private static int unReceived(JSONObject order) {
        int num = 0;
        for (JSONObject detail : objects(order.getJSONArray("details"))) {
            num += detail.getIntValue("unReceiveNum");
        }
        return num;
    }

    /**
     * A store's open purchase orders in a warehouse, with their counts and amounts.
     */
    private static JSONObject storeInfo(JSONObject store, JSONObject warehouse, JSONArray orderList) {
        JSONObject info = new JSONObject(true);
        info.put("storeId", store.getLongValue("storeId"));
        info.put("storeName", store.getString("shopName"));
        info.put("warehouseName", warehouse.getString("warehouseName"));
        info.put("phone", store.getString("shopPhone"));
        int unReceive = 0;
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray purchases = new JSONArray();
        for (JSONObject order : objects(orderList)) {
            int total = 0;
            int open = 0;
            BigDecimal openAmount = BigDecimal.ZERO;
            for (JSONObject detail : objects(order.getJSONArray("details"))) {
                total += detail.getIntValue("purchaseNum");
                open += detail.getIntValue("unReceiveNum");
                openAmount = openAmount.add(handlePrice(detail).multiply(new BigDecimal(detail.getIntValue("unReceiveNum"))));
            }
            JSONObject purchase = new JSONObject(true);
            purchase.put("id", order.getLongValue("id"));
            purchase.put("orderSn", order.getString("orderSn"));
            purchase.put("purchaseTotalNum", total);
            purchase.put("unReceiveNum", open);
            purchase.put("unReceiveAmount", openAmount);
            purchases.add(purchase);
            unReceive += open;
            amount = amount.add(openAmount);
        }
        info.put("num", purchases.size());
        info.put("unReceiveNum", unReceive);
        info.put("unReceiveAmount", amount.toPlainString());
        info.put("purchases", purchases);
        return info;
    }
}
