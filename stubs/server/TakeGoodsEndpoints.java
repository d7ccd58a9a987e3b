package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend, which can't be had here: taking goods at one store (the four
 * tabs of the take-goods screen: 待拿货, 已配货, 拿货异常, 待采购), sorting (分拣) and scanning
 * waybills into the warehouse (扫描入仓).
 *
 * The goods, orders and unique codes are those of the stowage hub: this class works on the live
 * state of key "stowage" (see StowageEndpoints, whose look-ups it uses), so a store opened from the
 * hub's list shows the same codes, and what is done here shows there. A code's state:
 * "waiting"/"scanned" (待拿货, or 待采购 for an order with purchase true) or "matched" (已配货: the
 * store matched the goods, still to be taken) → "stocked" (已备货, the hub's 已备单) by a stock-up
 * or a purchase; "lack" (缺货), "offShelf" (下架) or "closed" (门店未开门) (拿货异常) →
 * "waiting" again when the exception is cancelled. Lists show the signed-in taker's orders; type 2
 * is the back process (pickProcess 2), any other type the normal one.
 *
 * Own state: key "takegoods" of standin-data.json — "supplierGoods" (other makers' goods a goods
 * can be changed to: changeGoodsId, businessSn, forSku, skuId, storeId, goods fields, goodsPrice,
 * goodsVipPrice), "waybills" (ewbNo; warehousedBy once scanned in), "slots" (order id → the sorting
 * slot its pieces gather in, given at the first piece).
 */
public class TakeGoodsEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> TO_TAKE = Arrays.asList("waiting", "scanned");
    private static final List<String> TO_STOCK = Arrays.asList("waiting", "scanned", "matched");
    private static final List<String> ERRORS = Arrays.asList("lack", "offShelf", "closed");

    public static void register(StandInServer server) {
        final JSONObject data = server.data("stowage");
        final JSONObject own = server.data("takegoods");
        final JSONObject devices = server.data("devices");
        final TakeGoods t = new TakeGoods(data);

        // Counts of the store's pieces by tab.
        server.get("/zjf-wms/appTakeGoods/goodsListTotal", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject total = new JSONObject(true);
            total.put("takeGoodsNums", t.codes(taker, call.param("storeId"), call.intParam("type", 0), "0").size());
            total.put("matchGoodsNums", t.codes(taker, call.param("storeId"), call.intParam("type", 0), "1").size());
            total.put("expGoodsNums", t.codes(taker, call.param("storeId"), call.intParam("type", 0), "2").size());
            total.put("purchaseNums", t.codes(taker, call.param("storeId"), call.intParam("type", 0), "3").size());
            return total;
        });

        // The store's goods of a tab (isMatchGoods 0, 1 or 2), one row per goods; filtered by
        // order type (vphFlag 1 jit, 2 jitx, 0 none), print state, goods name or goods code.
        server.get("/zjf-wms/appTakeGoods/v2/goodsList", call -> {
            String taker = call.requireUser().getString("user_id");
            String status = call.param("isMatchGoods");
            Map<String, List<JSONObject>> bySku = new LinkedHashMap<>();
            for (JSONObject code : t.codes(taker, call.param("storeId"), call.intParam("type", 0), status)) {
                JSONObject order = t.order(code);
                JSONObject goods = t.goods(order.getString("skuId"));
                if (!matches(call.param("orderType"), order.getString("vphFlag")) || !matches(call.param("printState"), code.getString("printState"))
                        || !contains(goods.getString("goodsName"), call.param("goodsName")) || !contains(goods.getString("goodsCode"), call.param("goodsCode"))) {
                    continue;
                }
                if (!bySku.containsKey(goods.getString("skuId"))) {
                    bySku.put(goods.getString("skuId"), new ArrayList<JSONObject>());
                }
                bySku.get(goods.getString("skuId")).add(code);
            }
            JSONArray answer = new JSONArray();
            for (List<JSONObject> codes : bySku.values()) {
                answer.add(t.goodsRow(codes, "0".equals(status) && t.hasSupplier(own, t.order(codes.get(0)).getString("skuId"))));
            }
            return answer;
        });

        // The orders of the goods row (comma-joined detail ids) with their codes of the tab.
        server.post("/zjf-wms/appTakeGoods/v2/orderList", call -> {
            String taker = call.requireUser().getString("user_id");
            List<String> ids = Arrays.asList(call.param("takeGoodsDetailIds").split(","));
            JSONArray answer = new JSONArray();
            for (String id : ids) {
                List<JSONObject> codes = new ArrayList<>();
                for (JSONObject code : t.list("uniqueCodes")) {
                    if (code.getString("detailId").equals(id) && t.inStatus(code, call.param("isMatchGoods"))
                            && matches(call.param("printState"), code.getString("printState")) && contains(code.getString("uniqueCode"), call.param("uniqueCode"))
                            && t.isTaker(t.order(code), taker)) {
                        codes.add(code);
                    }
                }
                if (!codes.isEmpty()) {
                    answer.add(t.orderModel(t.order(codes.get(0)), codes));
                }
            }
            return answer;
        });

        // The same by goods (skuId), for the 已配货 list.
        server.get("/zjf-wms/appTakeGoods/orderList", call -> {
            String taker = call.requireUser().getString("user_id");
            Map<String, List<JSONObject>> byOrder = new LinkedHashMap<>();
            for (JSONObject code : t.list("uniqueCodes")) {
                JSONObject order = t.order(code);
                if (order.getString("skuId").equals(call.param("skuId")) && t.inStatus(code, call.param("isMatchGoods")) && t.isTaker(order, taker)
                        && contains(code.getString("uniqueCode"), call.param("uniqueCode"))) {
                    if (!byOrder.containsKey(order.getString("id"))) {
                        byOrder.put(order.getString("id"), new ArrayList<JSONObject>());
                    }
                    byOrder.get(order.getString("id")).add(code);
                }
            }
            JSONArray answer = new JSONArray();
            for (List<JSONObject> codes : byOrder.values()) {
                answer.add(t.orderModel(t.order(codes.get(0)), codes));
            }
            return answer;
        });

        // What a stock-up of the chosen pieces costs and how it is paid (type 1, 2 displace, 3
        // offline), with the goods that need a remark.
        server.post("/zjf-wms/wavesPick/v2/storeValidate", call -> {
            String taker = call.requireUser().getString("user_id");
            return t.validate(t.chosen(call.body(), taker, TO_STOCK), call.body());
        });

        server.post("/zjf-wms/wavesPick/storeValidate", call -> {
            String taker = call.requireUser().getString("user_id");
            t.validate(t.chosen(call.body(), taker, TO_STOCK), call.body());
            return null;
        });

        // Stock-up of pieces to take or matched: they become 已备货, the account pays, one take
        // record is written; the answer is the bill (aliPay when the store is paid by Alipay).
        server.post("/zjf-wms/wavesPick/store", call -> {
            String taker = call.requireUser().getString("user_id");
            return t.stockUp(t.chosen(call.body(), taker, TO_STOCK), call.body(), taker);
        });

        // Out of stock with the reason given: pieces to take (storeGoodsAdds), or matched pieces
        // of the details named (takeGoodsDetailsIds).
        server.post("/zjf-wms/wavesPick/less", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject body = call.body();
            List<JSONObject> codes = body.containsKey("storeGoodsAdds") ? t.chosen(body, taker, TO_TAKE)
                    : t.ofDetails(body.getString("takeGoodsDetailsIds"), taker, Arrays.asList("matched"));
            if (codes.isEmpty()) {
                throw new StandInServer.Fail(400, "没有可缺货的商品");
            }
            for (JSONObject code : codes) {
                code.put("state", "lack");
                code.put("errorMsg", body.getString("errorMsg"));
                code.remove("takeId");
            }
            return new JSONObject();
        });

        // Cancels the exception of the details named: their pieces wait to be taken again.
        server.post("/zjf-oms/wavesPick/cancelExp", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONArray entries = call.body().getJSONArray("data");
            int changed = 0;
            for (int i = 0; entries != null && i < entries.size(); i++) {
                for (JSONObject code : t.ofDetails(entries.getJSONObject(i).getString("takeGoodsDetailsIds"), taker, ERRORS)) {
                    code.put("state", "waiting");
                    code.remove("errorMsg");
                    changed++;
                }
            }
            if (changed == 0) {
                throw new StandInServer.Fail(400, "没有可取消的异常");
            }
            return null;
        });

        // Label data of the pieces (printer type 0 prints them on the device): per detail all its
        // pieces of the list (isError "1": the exceptions) or the codes named in orders; or, by
        // orderIds and skuId, the matched pieces.
        server.post("/zjf-wms/goodsCode/printBarCode", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONArray entries = call.body().getJSONArray("printBarCodeDtoList");
            JSONArray answer = new JSONArray();
            for (int i = 0; entries != null && i < entries.size(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                for (JSONObject code : t.toPrint(entry, taker)) {
                    answer.add(t.label(code));
                    code.put("printState", 1);
                }
            }
            if (answer.isEmpty()) {
                throw new StandInServer.Fail(400, "没有可打印的商品");
            }
            return answer;
        });

        // Other makers of the goods (goodsCode in the store).
        server.post("/zjf-wms/appTakeGoods/v2/getChangeSupplierGoodsList", call -> {
            call.requireUser();
            JSONObject goods = t.goodsByCode(call.param("storeId"), call.param("goodsCode"));
            JSONArray answer = new JSONArray();
            for (JSONObject supplier : t.objects(own.getJSONArray("supplierGoods"))) {
                if (goods != null && supplier.getString("forSku").equals(goods.getString("skuId"))) {
                    JSONObject entry = new JSONObject(true);
                    for (String key : Arrays.asList("businessSn", "changeGoodsId", "goodsCode", "goodsImage", "goodsName", "goodsSpec",
                            "goodsPrice", "goodsVipPrice")) {
                        entry.put(key, supplier.get(key));
                    }
                    entry.put("replaceGoodsId", supplier.get("changeGoodsId"));
                    entry.put("storeName", t.find("stores", "storeId", supplier.getString("storeId")).getString("shopName"));
                    entry.put("storeId", Long.parseLong(supplier.getString("storeId").replaceAll("\\D", "")));
                    answer.add(entry);
                }
            }
            return answer;
        });

        // What changing the pieces to take of the details to the other maker costs: the price
        // difference per piece, from the balance (credit for payMeth 6; Alipay for an Alipay store).
        server.post("/zjf-wms/appTakeGoods/v2/getChangeSupplierPayInfo", call -> {
            String taker = call.requireUser().getString("user_id");
            return t.changeInfo(own, call.body(), taker);
        });

        // Commits the change: the pieces move to a new order line of the other maker's goods, and
        // the differences are paid.
        server.post("/zjf-wms/appTakeGoods/v2/changeGoodsSupplier", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject body = call.body();
            JSONObject info = t.changeInfo(own, body, taker);
            if (info.getIntValue("waitUpdateGoodsNum") != body.getIntValue("waitUpdateGoodsNum")
                    || info.getBigDecimal("balanceAmount").compareTo(body.getBigDecimal("balance")) != 0
                    || info.getBigDecimal("creditAmount").compareTo(body.getBigDecimal("creditAmount")) != 0) {
                throw new StandInServer.Fail(400, "商品已变化，请重新换厂家");
            }
            t.changeSupplier(own, body, taker, info);
            return null;
        });

        // 待采购: the store's purchase pieces by goods, each order line a detail.
        server.get("/zjf-wms/purchasetakedetail/goodsList", call -> {
            String taker = call.requireUser().getString("user_id");
            Map<String, List<JSONObject>> bySku = new LinkedHashMap<>();
            for (JSONObject code : t.codes(taker, call.param("storeId"), 0, "3")) {
                String sku = t.order(code).getString("skuId");
                if (!bySku.containsKey(sku)) {
                    bySku.put(sku, new ArrayList<JSONObject>());
                }
                bySku.get(sku).add(code);
            }
            JSONArray answer = new JSONArray();
            for (List<JSONObject> codes : bySku.values()) {
                answer.add(t.purchaseModel(codes));
            }
            return answer;
        });

        // Confirms a purchase: receiveNum pieces of each order line are taken (已配货), and one
        // purchase take is written for the day's list.
        server.post("/zjf-wms/purchasetakedetail/store", call -> {
            String taker = call.requireUser().getString("user_id");
            return t.purchase(call.body(), taker);
        });

        // 分拣: a stocked-up piece goes to its order; single-piece orders (wave type "0") go out at
        // once, the pieces of a multi-piece order ("1") gather in the order's slot until the last
        // one, which needs no putting on the shelf. The voice: the words of the taker's switched-on
        // 分拣 voice settings (devices' voiceConfigs SORT) that the order meets.
        server.get("/zjf-wms/pick/distribute", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject sort = devices.getJSONObject("voiceConfigs").getJSONObject("SORT");
            JSONObject values = DevicesEndpoints.values(devices.getJSONObject("voiceValues"), taker, "SORT");
            List<JSONObject> settings = DevicesEndpoints.voiceItems(sort.getJSONArray("items"), values);
            DevicesEndpoints.voiceItems(sort.getJSONArray("labelItems"), values).forEach(tag -> settings.add(tag.fluentPut("label", true)));
            return t.distribute(own, settings, call.param("uniqueCode"));
        });

        // 扫描入仓: a waybill is taken into the warehouse once.
        server.get("/zjf-wms/spdorderwarehouseapp/warehousingScanning", call -> {
            call.requireUser();
            JSONObject waybill = t.find(own.getJSONArray("waybills"), "ewbNo", call.param("ewbNo"));
            if (waybill == null) {
                throw new StandInServer.Fail(400, "运单号不存在");
            }
            if (waybill.getString("warehousedBy") != null) {
                throw new StandInServer.Fail(400, "该运单已入仓");
            }
            waybill.put("warehousedBy", call.param("warehouseAccount"));
            waybill.put("warehouseUserId", call.param("warehouseUserId"));
            waybill.put("warehouseTime", format(new Date()));
            return null;
        });
    }

    /**
     * A filter value matches when absent or equal.
     */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || (value != null && value.contains(part));
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME).format(date);
    }

    /**
     * Look-ups, answers and actions over the stowage state.
     */
    static class TakeGoods extends StowageEndpoints.Stowage {
        private final JSONObject data;

        TakeGoods(JSONObject data) {
            super(data);
            this.data = data;
        }

        List<JSONObject> objects(JSONArray array) {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
            return list;
        }

        JSONObject find(JSONArray array, String field, String value) {
            for (JSONObject item : objects(array)) {
                if (value != null && value.equals(item.getString(field))) {
                    return item;
                }
            }
            return null;
        }

        /**
         * The taker's pieces of the store and pick process in the tab.
         */
        List<JSONObject> codes(String taker, String storeId, int type, String status) {
            List<JSONObject> codes = new ArrayList<>();
            for (JSONObject code : list("uniqueCodes")) {
                JSONObject order = order(code);
                if (isTaker(order, taker) && storeOf(order).equals(storeId) && order.getIntValue("pickProcess") == (type == 2 ? 2 : 0)
                        && inStatus(code, status)) {
                    codes.add(code);
                }
            }
            return codes;
        }

        boolean hasSupplier(JSONObject own, String skuId) {
            return find(own.getJSONArray("supplierGoods"), "forSku", skuId) != null;
        }

        JSONObject goodsByCode(String storeId, String goodsCode) {
            for (JSONObject goods : list("goods")) {
                if (goods.getString("storeId").equals(storeId) && goods.getString("goodsCode").equals(goodsCode)) {
                    return goods;
                }
            }
            return null;
        }

        JSONObject goodsRow(List<JSONObject> codes, boolean canChangeSupplier) {
            JSONObject goods = goods(order(codes.get(0)).getString("skuId"));
            Set<String> ids = new LinkedHashSet<>();
            Set<String> uuids = new LinkedHashSet<>();
            BigDecimal total = BigDecimal.ZERO, credit = BigDecimal.ZERO, balance = BigDecimal.ZERO;
            for (JSONObject code : codes) {
                JSONObject order = order(code);
                ids.add(order.getString("id"));
                uuids.add(order.getString("omsUuid"));
                total = total.add(order.getBigDecimal("goodsPrice"));
                if (order.getIntValue("payMeth") == 6) {
                    credit = credit.add(order.getBigDecimal("goodsPrice"));
                } else {
                    balance = balance.add(order.getBigDecimal("goodsPrice"));
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("skuId", goods.getString("skuId"));
            row.put("goodsCode", goods.getString("goodsCode"));
            row.put("goodsName", goods.getString("goodsName"));
            row.put("goodsSpec", goods.getString("goodsSpec"));
            row.put("goodsImage", goods.getString("goodsImage"));
            row.put("canChangeSupplier", canChangeSupplier ? 1 : 0);
            row.put("takeGoodsDetailsIds", String.join(",", ids));
            row.put("omsUuidIds", String.join(",", uuids));
            row.put("goodsNum", codes.size());
            row.put("goodsTotalPrice", total);
            row.put("creditGoodsPrice", credit);
            row.put("balanceGoodsPrice", balance);
            row.put("diffPrice", BigDecimal.ZERO);
            return row;
        }

        JSONObject orderModel(JSONObject order, List<JSONObject> codes) {
            JSONObject entry = new JSONObject(true);
            for (String key : Arrays.asList("id", "orderId", "orderSn", "orderGoodsId", "omsUuid", "account", "shortName", "mobile",
                    "buyerMessage", "sellerRemark", "orderRemark", "jstSellerRemark", "goodsPrice", "vphFlag", "payMeth", "payTime", "vipPrice")) {
                entry.put(key, order.get(key));
            }
            entry.put("uuid", order.getString("omsUuid"));
            JSONArray all = new JSONArray();
            JSONArray listed = new JSONArray();
            for (JSONObject code : codes) {
                all.add(code.getString("uniqueCode"));
                JSONObject codeEntry = new JSONObject(true);
                codeEntry.put("uniqueCode", code.getString("uniqueCode"));
                codeEntry.put("printState", code.getIntValue("printState"));
                listed.add(codeEntry);
            }
            entry.put("uniqueCodes", all);
            entry.put("goodsCount", codes.size());
            entry.put("uniqueCodeList", listed);
            return entry;
        }

        /**
         * The pieces of storeGoodsAdds in the given states: per entry the codes named (uniqueCodes)
         * of its detail (takeGoodsDetailsId), else all of them; the details of the taker.
         */
        List<JSONObject> chosen(JSONObject body, String taker, List<String> states) {
            JSONArray adds = body.getJSONArray("storeGoodsAdds");
            List<JSONObject> codes = new ArrayList<>();
            for (int i = 0; adds != null && i < adds.size(); i++) {
                JSONObject add = adds.getJSONObject(i);
                JSONArray named = add.getJSONArray("uniqueCodes");
                String ids = add.containsKey("takeGoodsDetailsId") ? add.getString("takeGoodsDetailsId") : add.getString("takeGoodsDetailsIds");
                for (JSONObject code : ofDetails(ids, taker, states)) {
                    if (named == null || named.contains(code.getString("uniqueCode"))) {
                        codes.add(code);
                    }
                }
            }
            if (codes.isEmpty()) {
                throw new StandInServer.Fail(400, "请选择商品");
            }
            return codes;
        }

        JSONObject stockUp(List<JSONObject> codes, JSONObject body, String taker) {
            JSONObject pay = validate(codes, body);
            int type = body.getIntValue("type");
            JSONObject account = data.getJSONObject("account");
            BigDecimal deduction = body.getBigDecimal("deductionAmount") == null ? BigDecimal.ZERO : body.getBigDecimal("deductionAmount");
            if (deduction.compareTo(pay.getBigDecimal("deductionAmount")) > 0) {
                throw new StandInServer.Fail(400, "抵扣金额超出可抵扣金额");
            }
            BigDecimal refund = body.getBigDecimal("refundAmount") == null ? BigDecimal.ZERO : body.getBigDecimal("refundAmount");
            if (type == 2 && (refund.signum() <= 0 || refund.compareTo(pay.getBigDecimal("canRefundAmount")) > 0)) {
                throw new StandInServer.Fail(400, "置换金额有误");
            }
            JSONObject store = find("stores", "storeId", storeOf(order(codes.get(0))));
            if (!pay.getJSONArray("goodss").isEmpty() && (body.getString("note") == null || body.getString("note").isEmpty())) {
                throw new StandInServer.Fail(400, "请填写备注");
            }
            account.put("balance", account.getBigDecimal("balance").subtract(pay.getBigDecimal("balanceAmount")));
            account.put("credit", account.getBigDecimal("credit").subtract(pay.getBigDecimal("creditAmount")));
            account.put("deduction", account.getBigDecimal("deduction").subtract(deduction));
            if (type == 2) {
                store.put("refundable", store.getBigDecimal("refundable").subtract(refund));
            }
            String now = format(new Date());
            JSONArray records = data.getJSONArray("takeRecords");
            JSONObject record = new JSONObject(true);
            record.put("taskNo", "T" + (10001 + records.size()));
            record.put("takeId", taker);
            record.put("goodsSrc", order(codes.get(0)).getIntValue("goodsSrc"));
            record.put("pickProcess", order(codes.get(0)).getIntValue("pickProcess"));
            record.put("createTime", now);
            record.put("storeId", store.getString("storeId"));
            record.put("alipay", pay.getBigDecimal("alipayAmount").signum() > 0 ? 1 : 0);
            record.put("amount", pay.getBigDecimal("alipayAmount"));
            JSONArray recordCodes = new JSONArray();
            for (JSONObject code : codes) {
                code.put("state", "stocked");
                code.put("takeId", taker);
                code.put("storeTime", now);
                code.put("offlinePaid", type == 3);
                code.put("taskNo", record.getString("taskNo"));
                code.put("note", body.getString("note"));
                recordCodes.add(code.getString("uniqueCode"));
            }
            record.put("codes", recordCodes);
            records.add(record);
            JSONObject bill = bill(record);
            bill.put("aliPay", record.getIntValue("alipay") == 1);
            return bill;
        }

        /**
         * The pieces one print entry names.
         */
        List<JSONObject> toPrint(JSONObject entry, String taker) {
            if (entry.containsKey("orderIds")) {
                List<String> orderIds = Arrays.asList(entry.getString("orderIds").split(","));
                List<JSONObject> codes = new ArrayList<>();
                for (JSONObject code : list("uniqueCodes")) {
                    JSONObject order = order(code);
                    if (order.getString("skuId").equals(entry.getString("skuId")) && "matched".equals(code.getString("state")) && isTaker(order, taker)
                            && (entry.getString("orderIds").isEmpty() || orderIds.contains(order.getString("orderId")))) {
                        codes.add(code);
                    }
                }
                return codes;
            }
            List<JSONObject> codes = ofDetails(entry.getString("takeGoodsDetailsId"), taker, "1".equals(entry.getString("isError")) ? ERRORS : TO_TAKE);
            JSONArray orders = entry.getJSONArray("orders");
            if (orders == null || orders.isEmpty()) {
                return codes;
            }
            List<String> named = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                named.addAll(Arrays.asList(orders.getJSONObject(i).getString("uniqueCodes").split(",")));
            }
            List<JSONObject> chosen = new ArrayList<>();
            for (JSONObject code : codes) {
                if (named.contains(code.getString("uniqueCode"))) {
                    chosen.add(code);
                }
            }
            return chosen;
        }

        JSONObject label(JSONObject code) {
            JSONObject order = order(code);
            JSONObject goods = goods(order.getString("skuId"));
            JSONObject store = find("stores", "storeId", goods.getString("storeId"));
            JSONObject label = new JSONObject(true);
            label.put("goodsUniqueCode", code.getString("uniqueCode"));
            label.put("orderSn", order.getString("orderSn"));
            label.put("goodsName", goods.getString("goodsName"));
            label.put("goodsSpce", goods.getString("goodsSpec"));
            label.put("goodsCode", goods.getString("goodsCode"));
            label.put("goodsNum", "1");
            label.put("waveName", "拿货");
            label.put("waveType", "拿货");
            label.put("basketName", store.getString("shopArea") + "区");
            label.put("platType", 0);
            label.put("diffDate", 0);
            label.put("storeName", store.getString("shopName"));
            label.put("printTime", format(new Date()));
            return label;
        }

        /**
         * The chosen maker's price against each piece's price: balance (credit for payMeth 6, Alipay
         * for an Alipay store) and the number of pieces changed.
         */
        JSONObject changeInfo(JSONObject own, JSONObject body, String taker) {
            JSONObject supplier = find(own.getJSONArray("supplierGoods"), "changeGoodsId", body.getString("changeGoodsId"));
            if (supplier == null) {
                throw new StandInServer.Fail(400, "请选择厂家");
            }
            List<JSONObject> codes = ofDetails(body.getString("takeGoodsDetailsIds"), taker, TO_TAKE);
            codes.removeIf(code -> !order(code).getString("skuId").equals(supplier.getString("forSku")) || order(code).getBooleanValue("purchase"));
            if (codes.isEmpty()) {
                throw new StandInServer.Fail(400, "没有可换厂家的商品");
            }
            BigDecimal price = newPrice(supplier);
            boolean alipayStore = find("stores", "storeId", body.getString("storeId")).getIntValue("openAccountType") == 3;
            BigDecimal balance = BigDecimal.ZERO, credit = BigDecimal.ZERO, alipay = BigDecimal.ZERO;
            for (JSONObject code : codes) {
                JSONObject order = order(code);
                BigDecimal diff = price.subtract(order.getBigDecimal("goodsPrice"));
                if (alipayStore) {
                    alipay = alipay.add(diff);
                } else if (order.getIntValue("payMeth") == 6) {
                    credit = credit.add(diff);
                } else {
                    balance = balance.add(diff);
                }
            }
            JSONObject info = new JSONObject(true);
            info.put("waitUpdateGoodsNum", codes.size());
            info.put("balanceAmount", balance.setScale(2));
            info.put("creditAmount", credit.setScale(2));
            info.put("companyAlipayAmount", alipay.setScale(2));
            return info;
        }

        private BigDecimal newPrice(JSONObject supplier) {
            BigDecimal vip = supplier.getBigDecimal("goodsVipPrice");
            return vip.signum() > 0 && vip.compareTo(supplier.getBigDecimal("goodsPrice")) < 0 ? vip : supplier.getBigDecimal("goodsPrice");
        }

        void changeSupplier(JSONObject own, JSONObject body, String taker, JSONObject info) {
            JSONObject supplier = find(own.getJSONArray("supplierGoods"), "changeGoodsId", body.getString("changeGoodsId"));
            if (goods(supplier.getString("skuId")) == null) {
                JSONObject goods = new JSONObject(true);
                for (String key : Arrays.asList("skuId", "storeId", "goodsCode", "goodsName", "goodsSpec", "goodsImage", "goodsPrice")) {
                    goods.put(key, supplier.get(key));
                }
                goods.put("needRemark", false);
                data.getJSONArray("goods").add(goods);
            }
            Map<String, JSONObject> moved = new LinkedHashMap<>();
            for (JSONObject code : ofDetails(body.getString("takeGoodsDetailsIds"), taker, TO_TAKE)) {
                JSONObject order = order(code);
                if (!order.getString("skuId").equals(supplier.getString("forSku")) || order.getBooleanValue("purchase")) {
                    continue;
                }
                JSONObject line = moved.get(order.getString("id"));
                if (line == null) {
                    line = new JSONObject(true);
                    line.putAll(order);
                    line.put("id", order.getString("id") + "-" + supplier.getString("skuId"));
                    line.put("skuId", supplier.getString("skuId"));
                    line.put("goodsPrice", newPrice(supplier));
                    data.getJSONArray("orders").add(line);
                    moved.put(order.getString("id"), line);
                }
                code.put("detailId", line.getString("id"));
                code.put("state", "waiting");
                code.remove("takeId");
            }
            JSONObject account = data.getJSONObject("account");
            account.put("balance", account.getBigDecimal("balance").subtract(info.getBigDecimal("balanceAmount")));
            account.put("credit", account.getBigDecimal("credit").subtract(info.getBigDecimal("creditAmount")));
        }

        JSONObject purchaseModel(List<JSONObject> codes) {
            JSONObject goods = goods(order(codes.get(0)).getString("skuId"));
            Map<String, Integer> perOrder = new LinkedHashMap<>();
            for (JSONObject code : codes) {
                String id = code.getString("detailId");
                perOrder.put(id, perOrder.containsKey(id) ? perOrder.get(id) + 1 : 1);
            }
            JSONArray details = new JSONArray();
            for (Map.Entry<String, Integer> entry : perOrder.entrySet()) {
                JSONObject order = find("orders", "id", entry.getKey());
                JSONObject detail = new JSONObject(true);
                detail.put("id", order.getString("id"));
                detail.put("orderSn", order.getString("orderSn"));
                detail.put("sysGoodsCode", goods.getString("goodsCode"));
                detail.put("goodsNum", entry.getValue());
                detail.put("goodsPrice", order.getBigDecimal("goodsPrice"));
                detail.put("goodsVipPrice", 0);
                detail.put("payMeth", order.getIntValue("payMeth"));
                details.add(detail);
            }
            JSONObject model = new JSONObject(true);
            model.put("goodsId", Integer.parseInt(goods.getString("skuId").replaceAll("\\D", "")));
            model.put("goodsImage", goods.getString("goodsImage"));
            model.put("goodsName", goods.getString("goodsName"));
            model.put("goodsSpce", goods.getString("goodsSpec"));
            model.put("goodsNum", codes.size());
            model.put("details", details);
            return model;
        }

        JSONObject purchase(JSONObject body, String taker) {
            JSONArray details = body.getJSONArray("details");
            if (details == null || details.isEmpty()) {
                throw new StandInServer.Fail(400, "本次采购数不能为0");
            }
            String now = format(new Date());
            JSONArray taken = new JSONArray();
            for (int i = 0; i < details.size(); i++) {
                JSONObject detail = details.getJSONObject(i);
                int receive = detail.getIntValue("receiveNum");
                List<JSONObject> codes = ofDetails(detail.getString("id"), taker, TO_TAKE);
                codes.removeIf(code -> !order(code).getBooleanValue("purchase"));
                if (receive > codes.size()) {
                    throw new StandInServer.Fail(400, detail.getString("orderSn") + "采购数量超过待采购数");
                }
                for (JSONObject code : codes.subList(0, receive)) {
                    code.put("state", "stocked");
                    code.put("takeId", taker);
                    code.put("storeTime", now);
                }
                JSONObject order = find("orders", "id", detail.getString("id"));
                JSONObject goods = goods(order.getString("skuId"));
                JSONObject line = new JSONObject(true);
                line.put("orderSn", order.getString("orderSn"));
                line.put("sysGoodsCode", goods.getString("goodsCode"));
                line.put("goodsImg", goods.getString("goodsImage"));
                line.put("goodsName", goods.getString("goodsName") + goods.getString("goodsSpec"));
                line.put("goodsNum", receive);
                line.put("goodsPrice", order.getBigDecimal("goodsPrice"));
                taken.add(line);
            }
            JSONArray takes = data.getJSONArray("purchaseTakes");
            JSONObject take = new JSONObject(true);
            take.put("storeId", body.getString("storeId"));
            take.put("storeName", body.getString("storeName"));
            take.put("purchaseOrderSn", "PO" + (20240001 + takes.size()));
            take.put("takeTime", now);
            take.put("details", taken);
            takes.add(take);
            JSONObject answer = new JSONObject(true);
            answer.put("deductionAmount", body.getBigDecimal("deductionAmount") == null ? BigDecimal.ZERO : body.getBigDecimal("deductionAmount"));
            return answer;
        }

        /**
         * The words (cfgInfo) of the switched-on settings the order meets, in their order: 多件订单
         * for more than one piece, 有备注 for any remark, any other when the remarks name its word.
         * A custom tag (label) met leaves 有备注 out, as the voice settings screen warns.
         */
        String voice(JSONObject order, int pieces, List<JSONObject> settings) {
            String remarks = "";
            for (String key : Arrays.asList("buyerMessage", "sellerRemark", "orderRemark", "jstSellerRemark")) {
                remarks += order.getString(key) == null ? "" : order.getString(key);
            }
            List<String> words = new ArrayList<>();
            String remark = null;
            boolean tagged = false;
            for (JSONObject setting : settings) {
                String key = setting.getString("cfgKey");
                boolean met = "VOICE_MULTIPLE".equals(key) ? pieces > 1
                        : "VOICE_HAS_REMARK".equals(key) ? !remarks.isEmpty() : remarks.contains(setting.getString("cfgInfo"));
                if (setting.getBooleanValue("check") && met) {
                    words.add(setting.getString("cfgInfo"));
                    remark = "VOICE_HAS_REMARK".equals(key) ? setting.getString("cfgInfo") : remark;
                    tagged |= setting.getBooleanValue("label");
                }
            }
            if (tagged) {
                words.remove(remark);
            }
            return String.join("，", words);
        }

        JSONObject distribute(JSONObject own, List<JSONObject> voiceSettings, String uniqueCode) {
            JSONObject code = code(uniqueCode);
            if (code == null) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            if (!"stocked".equals(code.getString("state"))) {
                throw new StandInServer.Fail(400, "该商品未备货，不能分拣");
            }
            if (code.getIntValue("sorted") == 1) {
                throw new StandInServer.Fail(400, "该唯一码已分拣");
            }
            code.put("sorted", 1);
            JSONObject order = order(code);
            JSONObject goods = goods(order.getString("skuId"));
            List<JSONObject> pieces = new ArrayList<>();
            boolean complete = true;
            for (JSONObject piece : list("uniqueCodes")) {
                if (order(piece).getString("orderId").equals(order.getString("orderId"))) {
                    pieces.add(piece);
                    complete &= piece.getIntValue("sorted") == 1;
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("orderId", order.getString("orderId"));
            answer.put("orderSn", order.getString("orderSn"));
            answer.put("goodsUniqueCode", uniqueCode);
            answer.put("goodsImage", goods.getString("goodsImage"));
            answer.put("goodsName", goods.getString("goodsName"));
            answer.put("goodsSpce", goods.getString("goodsSpec"));
            answer.put("goodsCode", goods.getString("goodsCode"));
            answer.put("storeId", goods.getString("storeId"));
            answer.put("orderGoodsCount", pieces.size());
            answer.put("waveName", code.getString("taskNo"));
            answer.put("voice", voice(order, pieces.size(), voiceSettings));
            answer.put("shelfIsOpen", false);
            if (pieces.size() == 1) {
                answer.put("waveType", "0");
                answer.put("stockNum", "");
                answer.put("shelveNeedFlag", false);
            } else {
                JSONObject slots = own.getJSONObject("slots");
                if (!slots.containsKey(order.getString("orderId"))) {
                    slots.put(order.getString("orderId"), String.valueOf(slots.size() + 1));
                }
                answer.put("waveType", "1");
                answer.put("stockNum", slots.getString(order.getString("orderId")));
                answer.put("shelveNeedFlag", !complete);
            }
            return answer;
        }
    }
}
