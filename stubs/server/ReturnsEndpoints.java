/*
 * Serves the returns and after-sale screens from in-memory JSON rather than a real database.
 * Registration first turns each seed record's "daysAgo" into a "createTime", then wires every
 * route to one shared Returns helper, which reads and changes the "returns" arrays in place. Every
 * handler except /standin/pay first calls requireUser. An order return moves from pending either
 * to refunded or refused, or, when the store's deduction switch is off, to waitCheck, which revoke
 * turns back to pending. A QR-code refund creates a pay task in state 1 that lists its goods.
 * Opening /standin/pay settles that task once, refunding its goods and setting the state to 3.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: returns and after-sale (the
 * AfterSaleMiners endpoints, the courier list and the self-initiated return count). State: key
 * "returns" of standin-data.json —
 * <ul>
 * <li>"stores" (id, name, address, phone, area, deductionSwitch, aliPaySwitch) and "goods" (skuId,
 * name, code, spec, image);</li>
 * <li>"orderReturns": one line per returned order (store, sku, orderSn, amount, count, unique codes,
 * storage fee, status pending / waitCheck / refunded / refused);</li>
 * <li>"purchaseReturns" (pending quantities per refund record) and "purchaseChecks" (quantities
 * sent back and waiting for the merchant);</li>
 * <li>"noOrderReturns" (returned items with no order), "refuseTypes";</li>
 * <li>"history", "purchaseHistory", "qrHistory": the finished returns the detail screens page;</li>
 * <li>"couriers", "logisticsRegistrations", "knownCodes" (unique codes of goods the warehouse can
 * take back), "registeredCodes", "locations", "shelf" (codes on a shelf), "shelfRecords"
 * (every put-away), "returnTasks" (a handover's uuid, of "devices", and the tracking numbers
 * counted for it), "payTasks".</li>
 * </ul>
 * Seed records carry "daysAgo"; at start it becomes their "createTime" counted back from today.
 * A return with the deduction switch on is refunded at once; otherwise it waits for the merchant
 * (the seller-confirm lists) until it is revoked there. A QR-code refund waits for the payer: the
 * QR code holds the address GET /standin/pay?taskNo=…, the payer's side of the stand-in, which
 * settles the task (pay state 3) and refunds its goods.
 */
public class ReturnsEndpoints {

    private static final String P = "/zjf-wms";

    public static void register(final StandInServer server) {
        final JSONObject data = server.data("returns");
        for (String key : Arrays.asList("orderReturns", "purchaseReturns", "purchaseChecks", "noOrderReturns", "history",
                "purchaseHistory", "qrHistory", "logisticsRegistrations", "registeredCodes", "shelf", "shelfRecords")) {
            for (Object o : data.getJSONArray(key)) {
                JSONObject record = (JSONObject) o;
                if (record.containsKey("daysAgo")) {
                    record.put("createTime", time(record.getIntValue("daysAgo")));
                    record.remove("daysAgo");
                }
            }
        }
        final Returns r = new Returns(server, data);

        // ---- dashboard: summary and the stores with pending returns, per return type ----
        server.get(P + "/appRefund/returnForm", call -> {
            call.requireUser();
            return r.form(r.lines("orderReturns"), "refundAmount", "refundCount");
        });
        server.get(P + "/appRefund/returnFormStore", call -> {
            call.requireUser();
            return r.storeAreas(pending(r.lines("orderReturns")), call.param("storeName"), "skuId");
        });
        server.get(P + "/purchaseRefundTakeApp/purchaseRefundTotal", call -> {
            call.requireUser();
            return r.form(r.lines("purchaseReturns"), null, "refundNum");
        });
        server.get(P + "/purchaseRefundTakeApp/refundStoreList", call -> {
            call.requireUser();
            return r.storeAreas(pending(r.lines("purchaseReturns")), call.param("storeName"), "skuId");
        });
        server.get(P + "/appNoOrderRefund/returnForm", call -> {
            call.requireUser();
            return r.form(r.lines("noOrderReturns"), "refundAmount", null);
        });
        server.get(P + "/appNoOrderRefund/stores", call -> {
            call.requireUser();
            return r.storeAreas(pending(r.lines("noOrderReturns")), call.param("storeName"), "id");
        });

        // ---- order returns of one store ----
        server.get(P + "/appRefund/returnList", call -> {
            call.requireUser();
            return r.goodsGroups(r.ofStore(pending(r.lines("orderReturns")), call.param("storeId")), false);
        });
        server.post(P + "/appRefund/returnOfGoods", call -> {
            call.requireUser();
            List<JSONObject> lines = new ArrayList<>();
            for (Object o : call.body().getJSONArray("appReturnGoodss")) {
                JSONObject item = (JSONObject) o;
                lines.addAll(r.pendingOrders(item.getIntValue("skuId"), item.getString("orderSn")));
            }
            JSONObject answer = new JSONObject(true);
            for (JSONObject line : lines) {
                if (money(line, "refundAmount").compareTo(money(line, "storageFee")) < 0) {
                    // The storage fee is higher than the refund: nothing is returned.
                    answer.put("code", 1);
                    return answer;
                }
            }
            if (r.store(lines.get(0).getString("storeId")).getIntValue("deductionSwitch") == 1) {
                r.finishOrders(lines, "refunded", null, "退货");
            } else {
                for (JSONObject line : lines) {
                    line.put("status", "waitCheck");
                }
            }
            answer.put("code", 0);
            return answer;
        });
        server.post(P + "/appRefund/refusal", call -> {
            call.requireUser();
            List<JSONObject> lines = new ArrayList<>();
            for (Object o : call.body().getJSONArray("list")) {
                JSONObject item = (JSONObject) o;
                lines.addAll(r.pendingOrders(item.getIntValue("skuId"), item.getString("orderSn")));
            }
            r.finishOrders(lines, "refused", BigDecimal.ZERO, call.body().getString("returnReason"));
            return null;
        });
        server.post(P + "/appRefund/tradeInReturn", call -> {
            call.requireUser();
            JSONObject body = call.body();
            List<JSONObject> lines = r.pendingOrders(body.getIntValue("skuId"), String.join(",", body.getJSONArray("orderSns").toJavaList(String.class)));
            BigDecimal amount = new BigDecimal(body.getString("refundAmount"));
            if (amount.compareTo(r.sum(lines, "refundAmount")) > 0) {
                throw new StandInServer.Fail(400, "折价金额不能高于退款金额");
            }
            r.finishOrders(lines, "refunded", amount, body.getString("tradeInReason"));
            return null;
        });
        server.post(P + "/appRefund/offlineReturn", call -> {
            call.requireUser();
            JSONObject body = call.body();
            r.finishOrders(r.pendingOrders(body.getIntValue("skuIds"), body.getString("orderSn")), "refunded",
                    new BigDecimal(body.getString("refundAmount")), body.getString("remark"));
            return null;
        });
        server.get(P + "/appRefund/returnDetails", call -> {
            call.requireUser();
            return r.pageOf(call, r.lines("history"));
        });

        // ---- seller confirm: order returns waiting for the merchant ----
        server.get(P + "/appRefund/waitCheckStore", call -> {
            call.requireUser();
            return r.storeAreas(waiting(r.lines("orderReturns")), null, "skuId");
        });
        server.get(P + "/appRefund/waitCheckList", call -> {
            call.requireUser();
            List<JSONObject> lines = r.ofStore(waiting(r.lines("orderReturns")), call.param("storeId"));
            JSONObject answer = new JSONObject(true);
            answer.put("total", lines.size());
            answer.put("appRefundVO", r.goodsGroups(lines, true));
            return answer;
        });
        server.post(P + "/appRefund/revoke", call -> {
            call.requireUser();
            for (Object o : call.body().getJSONArray("list")) {
                JSONObject item = (JSONObject) o;
                for (JSONObject line : r.orders(item.getIntValue("skuId"), item.getString("orderSn"), "waitCheck")) {
                    line.put("status", "pending");
                }
            }
            return null;
        });

        // ---- purchase returns ----
        server.get(P + "/purchaseRefundTakeApp/refundGoodsList", call -> {
            call.requireUser();
            JSONArray answer = new JSONArray();
            for (JSONObject record : r.ofStore(pending(r.lines("purchaseReturns")), call.param("storeId"))) {
                JSONObject row = r.goodsFields(record.getIntValue("skuId"));
                row.put("refundGoodsIds", record.getString("refundGoodsId"));
                row.put("refundNum", record.getIntValue("refundNum"));
                row.put("refundPrice", money(record, "refundPrice"));
                row.put("totalRefundAmount", money(record, "refundPrice").multiply(new BigDecimal(record.getIntValue("refundNum"))));
                answer.add(row);
            }
            return answer;
        });
        server.post(P + "/purchaseRefundTakeApp/refund", call -> {
            call.requireUser();
            r.purchaseToMerchant(call.body(), null);
            return null;
        });
        server.post(P + "/purchaseRefundTakeApp/discountRefund", call -> {
            call.requireUser();
            r.purchaseToMerchant(call.body(), new BigDecimal(call.body().getString("discountPrice")));
            return null;
        });
        server.post(P + "/purchaseRefundTakeApp/rejectRefund", call -> {
            call.requireUser();
            r.takePurchase(call.body());
            return null;
        });
        server.post(P + "/purchaseRefundTakeApp/offlineRefund", call -> {
            call.requireUser();
            // refundAmount is the unit price the dialog asks for; the refund is price × quantity.
            BigDecimal price = new BigDecimal(call.body().getString("refundAmount"));
            r.purchaseHistory(call.body().getString("storeId"), r.takePurchase(call.body()), price);
            return null;
        });
        server.post(P + "/purchaseRefundTakeApp/qrCodeRefund", call -> {
            call.requireUser();
            JSONObject body = call.body();
            // Checks the quantities now; the goods leave the list when the payer pays.
            for (Object o : body.getJSONArray("goodsDetails")) {
                r.purchaseRecord((JSONObject) o);
            }
            JSONObject task = r.payTask("purchase", body.getString("storeId"));
            task.put("goodsDetails", body.getJSONArray("goodsDetails"));
            return r.preRefund(task);
        });
        server.get(P + "/purchaseRefundTakeApp/refundDetail", call -> {
            call.requireUser();
            return r.pageOf(call, r.lines("purchaseHistory"));
        });
        server.get(P + "/purchaseRefundTakeApp/checkStoreList", call -> {
            call.requireUser();
            return r.storeAreas(r.lines("purchaseChecks"), null, "skuId");
        });
        server.get(P + "/purchaseRefundTakeApp/checkGoodsList", call -> {
            call.requireUser();
            JSONArray answer = new JSONArray();
            for (JSONObject check : r.ofStore(r.lines("purchaseChecks"), call.param("storeId"))) {
                JSONObject row = r.goodsFields(check.getIntValue("skuId"));
                row.put("refundGoodsIds", check.getString("id"));
                row.put("refundNum", check.getIntValue("refundNum"));
                row.put("refundPrice", money(check, "refundPrice"));
                row.put("totalRefundAmount", money(check, "refundPrice").multiply(new BigDecimal(check.getIntValue("refundNum"))));
                answer.add(row);
            }
            return answer;
        });
        server.get(P + "/purchaseRefundTakeApp/cancelRefund", call -> {
            call.requireUser();
            JSONObject check = r.find(r.lines("purchaseChecks"), "id", call.param("refundRcdIds"));
            if (check == null) {
                throw new StandInServer.Fail(400, "退货记录不存在");
            }
            data.getJSONArray("purchaseChecks").remove(check);
            JSONObject source = r.find(r.lines("purchaseReturns"), "refundGoodsId", check.getString("sourceId"));
            if (source == null) {
                source = new JSONObject(true);
                source.put("refundGoodsId", check.getString("sourceId"));
                source.put("storeId", check.getString("storeId"));
                source.put("skuId", check.getIntValue("skuId"));
                source.put("refundPrice", money(check, "refundPrice"));
                source.put("refundNum", 0);
                source.put("createTime", check.getString("createTime"));
                data.getJSONArray("purchaseReturns").add(source);
            }
            source.put("refundNum", source.getIntValue("refundNum") + check.getIntValue("refundNum"));
            source.put("status", "pending");
            return null;
        });

        // ---- returns with no order ----
        server.get(P + "/appNoOrderRefund/refundGoodsList", call -> {
            call.requireUser();
            JSONArray answer = new JSONArray();
            for (JSONObject line : r.ofStore(pending(r.lines("noOrderReturns")), call.param("storeId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", line.getIntValue("id"));
                row.put("headCode", line.getString("headCode"));
                row.put("refundAmount", money(line, "refundAmount"));
                answer.add(row);
            }
            return answer;
        });
        server.get(P + "/appNoOrderRefund/refuseTypeEnums", call -> {
            call.requireUser();
            return data.getJSONArray("refuseTypes");
        });
        server.post(P + "/appNoOrderRefund/refuse", call -> {
            call.requireUser();
            for (JSONObject line : r.noOrderLines(call.body().getJSONArray("ids"))) {
                line.put("status", "refused");
                line.put("refuseType", call.body().getIntValue("refuseType"));
                line.put("refuseReason", call.body().getString("refuseReason"));
                line.put("doneTime", time(0));
            }
            return null;
        });
        server.post(P + "/appNoOrderRefund/refundByDeduction", call -> {
            call.requireUser();
            List<JSONObject> lines = r.noOrderLines(call.body().getJSONArray("ids"));
            JSONObject answer = new JSONObject(true);
            for (JSONObject line : lines) {
                if (money(line, "refundAmount").compareTo(money(line, "storageFee")) < 0) {
                    answer.put("code", 1);
                    return answer;
                }
            }
            for (JSONObject line : lines) {
                line.put("status", "refunded");
                line.put("doneTime", time(0));
            }
            answer.put("code", 0);
            return answer;
        });
        server.post(P + "/appNoOrderRefund/preRefund", call -> {
            call.requireUser();
            r.noOrderLines(call.body().getJSONArray("ids"));
            JSONObject task = r.payTask("noOrder", call.body().getString("storeId"));
            task.put("ids", call.body().getJSONArray("ids"));
            return r.preRefund(task);
        });

        // ---- QR-code returns of order returns ----
        server.get(P + "/appRefund/qrcodeReturnFormStore", call -> {
            call.requireUser();
            return r.storeAreas(pending(r.lines("orderReturns")), null, "skuId");
        });
        server.get(P + "/appRefund/qrCodeReturnList", call -> {
            call.requireUser();
            return r.goodsGroups(r.ofStore(pending(r.lines("orderReturns")), call.param("storeId")), false);
        });
        server.post(P + "/appRefund/preRefund", call -> {
            call.requireUser();
            JSONArray codes = call.body().getJSONArray("uniqueCodes");
            for (Object code : codes) {
                if (r.pendingByCode((String) code) == null) {
                    throw new StandInServer.Fail(400, "唯一码" + code + "不在待退货中");
                }
            }
            JSONObject task = r.payTask("order", call.body().getString("storeId"));
            task.put("uniqueCodes", codes);
            return r.preRefund(task);
        });
        server.get(P + "/storeapprefundgoods/getPayState", call -> {
            call.requireUser();
            JSONObject task = r.find(r.lines("payTasks"), "taskNo", call.param("taskNo"));
            if (task == null) {
                throw new StandInServer.Fail(400, "支付任务不存在");
            }
            return task.getIntValue("state");
        });
        // The payer's side: what opening the QR code does. Pays the task and refunds its goods.
        server.get("/standin/pay", call -> {
            JSONObject task = r.find(r.lines("payTasks"), "taskNo", call.param("taskNo"));
            if (task == null) {
                throw new StandInServer.Fail(400, "支付任务不存在");
            }
            if (task.getIntValue("state") != 3) {
                r.settle(task);
                task.put("state", 3);
            }
            return null;
        });
        server.get(P + "/appRefund/qrcodeReturnDetails", call -> {
            call.requireUser();
            return r.pageOf(call, r.lines("qrHistory"));
        });

        // ---- return registration: couriers' parcels and unique codes ----
        server.get("/blade-logistics/express/list", call -> {
            call.requireUser();
            return data.getJSONArray("couriers");
        });
        server.post(P + "/appRefund/logisticsRegistration", call -> {
            call.requireUser();
            JSONObject body = call.body();
            String no = body.getString("logisticsNo");
            if (no == null || no.trim().isEmpty()) {
                throw new StandInServer.Fail(400, "快递单号不能为空");
            }
            if (r.find(r.lines("couriers"), "id", body.getString("logisticsId")) == null) {
                throw new StandInServer.Fail(400, "快递公司不存在");
            }
            if (r.find(r.lines("logisticsRegistrations"), "logisticsNo", no) != null) {
                throw new StandInServer.Fail(400, "该快递单号已登记");
            }
            JSONObject record = new JSONObject(true);
            record.put("logisticsCompany", body.getString("logisticsCompany"));
            record.put("logisticsNo", no);
            record.put("createTime", time(0));
            data.getJSONArray("logisticsRegistrations").add(record);
            return null;
        });
        server.get(P + "/appRefund/uniqueCodeRegistration", call -> {
            call.requireUser();
            String code = call.param("uniqueCode");
            if (!r.isKnownCode(code)) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            if (r.find(r.lines("registeredCodes"), "uniqueCode", code) != null) {
                throw new StandInServer.Fail(400, "该唯一码已登记");
            }
            JSONObject record = new JSONObject(true);
            record.put("uniqueCode", code);
            record.put("createTime", time(0));
            data.getJSONArray("registeredCodes").add(record);
            return null;
        });
        server.get(P + "/appRefund/registLogisticsCodeRecode", call -> {
            call.requireUser();
            Map<String, Integer> byCompany = new LinkedHashMap<>();
            for (JSONObject record : today(r.lines("logisticsRegistrations"))) {
                byCompany.merge(record.getString("logisticsCompany"), 1, Integer::sum);
            }
            JSONArray answer = new JSONArray();
            for (Map.Entry<String, Integer> e : byCompany.entrySet()) {
                JSONObject row = new JSONObject(true);
                row.put("logisticsCompany", e.getKey());
                row.put("total", e.getValue());
                answer.add(row);
            }
            return answer;
        });
        server.get(P + "/appRefund/registUniqueCodeRecode", call -> {
            call.requireUser();
            return r.pageOf(call, today(r.lines("registeredCodes")));
        });

        // ---- shelf: put away, records, count, take off ----
        server.get(P + "/appRefund/getLocation", call -> {
            call.requireUser();
            String code = call.param("locationCode");
            if (!data.getJSONArray("locations").contains(code)) {
                throw new StandInServer.Fail(400, "库位不存在");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", code);
            row.put("name", code);
            row.put("count", r.onLocation(code));
            return Collections.singletonList(row);
        });
        server.post(P + "/appRefund/putOnTheShelf", call -> {
            call.requireUser();
            String location = call.body().getString("locationCode");
            String code = call.body().getString("uniqueCode");
            if (!data.getJSONArray("locations").contains(location)) {
                throw new StandInServer.Fail(400, "库位不存在");
            }
            if (!r.isKnownCode(code)) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            if (r.find(r.lines("shelf"), "uniqueCode", code) != null) {
                throw new StandInServer.Fail(400, "该商品已上架");
            }
            JSONObject record = new JSONObject(true);
            record.put("uniqueCode", code);
            record.put("locationCode", location);
            record.put("createTime", time(0));
            data.getJSONArray("shelf").add(record);
            data.getJSONArray("shelfRecords").add(0, record.clone());
            return null;
        });
        // current and size come as form fields of this POST.
        server.post(P + "/appRefund/putOnTheShelfRecode", call -> {
            call.requireUser();
            return r.pageOf(call, today(r.lines("shelfRecords")));
        });
        server.get(P + "/appRefund/putOnTheShelfCount", call -> {
            call.requireUser();
            JSONObject row = new JSONObject(true);
            row.put("count", data.getJSONArray("shelf").size());
            return Collections.singletonList(row);
        });
        server.get(P + "/appRefund/offShelf", call -> {
            call.requireUser();
            JSONObject record = r.find(r.lines("shelf"), "uniqueCode", call.param("uniqueCode"));
            if (record == null) {
                throw new StandInServer.Fail(400, "该商品不在货架上");
            }
            data.getJSONArray("shelf").remove(record);
            return null;
        });

        // ---- self-initiated return count: tracking numbers counted under a handover ----
        server.get(P + "/returnTask/returnExpress", call -> {
            call.requireUser();
            String uuid = call.param("uuid");
            if (r.find(server.data("devices").getJSONArray("handovers").toJavaList(JSONObject.class), "uuid", uuid) == null) {
                throw new StandInServer.Fail(400, "交接单不存在");
            }
            JSONObject task = r.find(r.lines("returnTasks"), "uuid", uuid);
            if (task == null) {
                task = new JSONObject(true);
                task.put("uuid", uuid);
                task.put("expresses", new JSONArray());
                data.getJSONArray("returnTasks").add(task);
            }
            String no = call.param("logisticsNo");
            if (task.getJSONArray("expresses").contains(no)) {
                throw new StandInServer.Fail(400, "该单号已扫描");
            }
            task.getJSONArray("expresses").add(no);
            return null;
        });
    }

    /**
     * The queries and changes over the "returns" state.
     */
    static class Returns {
        private final StandInServer server;
        private final JSONObject data;
        private int nextId = 1;

        Returns(StandInServer server, JSONObject data) {
            this.server = server;
            this.data = data;
        }

        List<JSONObject> lines(String key) {
            if (!data.containsKey(key)) {
                data.put(key, new JSONArray());
            }
            return data.getJSONArray(key).toJavaList(JSONObject.class);
        }

        JSONObject find(List<JSONObject> list, String key, String value) {
            for (JSONObject o : list) {
                if (value != null && value.equals(o.getString(key))) {
                    return o;
                }
            }
            return null;
        }

        JSONObject store(String storeId) {
            JSONObject store = find(lines("stores"), "storeId", storeId);
            if (store == null) {
                throw new StandInServer.Fail(400, "门店不存在");
            }
            return store;
        }

        JSONObject goods(int skuId) {
            for (JSONObject g : lines("goods")) {
                if (g.getIntValue("skuId") == skuId) {
                    return g;
                }
            }
            throw new StandInServer.Fail(400, "商品不存在");
        }

        List<JSONObject> ofStore(List<JSONObject> list, String storeId) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : list) {
                if (o.getString("storeId").equals(storeId)) {
                    out.add(o);
                }
            }
            return out;
        }

        BigDecimal sum(List<JSONObject> list, String key) {
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject o : list) {
                total = total.add(money(o, key));
            }
            return total;
        }

        /**
         * The dashboard figures of one return type: counts and amounts of the pending, today's
         * and this month's returns. amountKey null: amount is price × quantity.
         */
        JSONObject form(List<JSONObject> all, String amountKey, String countKey) {
            String today = time(0).substring(0, 10);
            String month = today.substring(0, 7);
            int assignedDay = 0, assignedMonth = 0, doneDay = 0, doneMonth = 0, pending = 0;
            BigDecimal pendingAmount = BigDecimal.ZERO, doneAmountMonth = BigDecimal.ZERO;
            for (JSONObject o : all) {
                BigDecimal amount = amountKey != null ? money(o, amountKey)
                        : money(o, "refundPrice").multiply(new BigDecimal(o.getIntValue(countKey)));
                String created = String.valueOf(o.getString("createTime"));
                assignedDay += created.startsWith(today) ? 1 : 0;
                assignedMonth += created.startsWith(month) ? 1 : 0;
                if ("pending".equals(o.getString("status"))) {
                    pending++;
                    pendingAmount = pendingAmount.add(amount);
                }
                String done = o.getString("doneTime");
                if (done != null) {
                    doneDay += done.startsWith(today) ? 1 : 0;
                    if (done.startsWith(month)) {
                        doneMonth++;
                        if ("refunded".equals(o.getString("status"))) {
                            doneAmountMonth = doneAmountMonth.add(amount);
                        }
                    }
                }
            }
            JSONObject form = new JSONObject(true);
            form.put("totalReturns", text(pendingAmount));
            form.put("assignedThisMonth", String.valueOf(assignedMonth));
            form.put("completedThisMonth", String.valueOf(doneMonth));
            form.put("performance", text(doneAmountMonth));
            form.put("assignedOnTheDay", String.valueOf(assignedDay));
            form.put("pendingReturn", String.valueOf(pending));
            form.put("completedOnTheSameDay", String.valueOf(doneDay));
            return form;
        }

        /**
         * The stores of the given records, name-filtered and grouped by area, each with the number
         * of distinct values of countKey among its records.
         */
        JSONArray storeAreas(List<JSONObject> records, String storeName, String countKey) {
            Map<String, JSONObject> areas = new LinkedHashMap<>();
            for (JSONObject store : lines("stores")) {
                if (storeName != null && !storeName.isEmpty() && !store.getString("storeName").contains(storeName)) {
                    continue;
                }
                List<Object> distinct = new ArrayList<>();
                for (JSONObject o : ofStore(records, store.getString("storeId"))) {
                    if (!distinct.contains(o.get(countKey))) {
                        distinct.add(o.get(countKey));
                    }
                }
                if (distinct.isEmpty()) {
                    continue;
                }
                JSONObject area = areas.get(store.getString("shopArea"));
                if (area == null) {
                    area = new JSONObject(true);
                    area.put("shopArea", store.getString("shopArea"));
                    area.put("detail", new JSONArray());
                    areas.put(store.getString("shopArea"), area);
                }
                JSONObject detail = new JSONObject(true);
                for (String key : Arrays.asList("storeId", "storeName", "storeAddress", "storePhone", "deductionSwitch", "aliPaySwitch")) {
                    detail.put(key, store.get(key));
                }
                detail.put("skuCount", String.valueOf(distinct.size()));
                area.getJSONArray("detail").add(detail);
            }
            return new JSONArray(new ArrayList<Object>(areas.values()));
        }

        JSONObject goodsFields(int skuId) {
            JSONObject g = goods(skuId);
            JSONObject row = new JSONObject(true);
            row.put("goodsId", skuId);
            row.put("goodsName", g.getString("goodsName"));
            row.put("goodsCode", g.getString("goodsCode"));
            row.put("goodsSpec", g.getString("goodsSpec"));
            row.put("goodsImage", g.getString("goodsImage"));
            row.put("goodsPrice", money(g, "goodsPrice"));
            return row;
        }

        /**
         * Order-return lines grouped by goods: the goods fields, the summed amount and count, and
         * the lines as the goods' orders.
         */
        JSONArray goodsGroups(List<JSONObject> lines, boolean amountsAsText) {
            Map<Integer, JSONObject> groups = new LinkedHashMap<>();
            for (JSONObject line : lines) {
                int skuId = line.getIntValue("skuId");
                JSONObject group = groups.get(skuId);
                if (group == null) {
                    JSONObject g = goods(skuId);
                    group = new JSONObject(true);
                    group.put("skuId", skuId);
                    group.put("goodsName", g.getString("goodsName"));
                    group.put("goodsImage", g.getString("goodsImage"));
                    group.put("goodsFlags", new JSONArray());
                    group.put("refundAmount", BigDecimal.ZERO);
                    group.put("total", 0);
                    group.put("apprefundListGoodsVOS", new JSONArray());
                    groups.put(skuId, group);
                }
                group.getJSONArray("goodsFlags").add(line.getIntValue("goodsFlag"));
                group.put("refundAmount", group.getBigDecimal("refundAmount").add(money(line, "refundAmount")));
                group.put("total", group.getIntValue("total") + line.getIntValue("refundCount"));
                JSONObject order = new JSONObject(true);
                for (String key : Arrays.asList("goodsFlag", "uniqueCodes", "orderSn", "refundAccount", "refundCount", "refundMobile", "refundUuid")) {
                    order.put(key, line.get(key));
                }
                order.put("refundAmount", amountsAsText ? text(money(line, "refundAmount")) : money(line, "refundAmount"));
                order.put("returnStatus", false);
                group.getJSONArray("apprefundListGoodsVOS").add(order);
            }
            if (amountsAsText) {
                for (JSONObject group : groups.values()) {
                    group.put("refundAmount", text(group.getBigDecimal("refundAmount")));
                }
            }
            return new JSONArray(new ArrayList<Object>(groups.values()));
        }

        List<JSONObject> orders(int skuId, String orderSns, String status) {
            List<JSONObject> out = new ArrayList<>();
            for (String orderSn : orderSns == null ? new String[0] : orderSns.split(",")) {
                JSONObject found = null;
                for (JSONObject line : lines("orderReturns")) {
                    if (line.getIntValue("skuId") == skuId && line.getString("orderSn").equals(orderSn.trim())
                            && status.equals(line.getString("status"))) {
                        found = line;
                    }
                }
                if (found == null) {
                    throw new StandInServer.Fail(400, "订单" + orderSn + "不可操作");
                }
                out.add(found);
            }
            if (out.isEmpty()) {
                throw new StandInServer.Fail(400, "请选择订单");
            }
            return out;
        }

        List<JSONObject> pendingOrders(int skuId, String orderSns) {
            return orders(skuId, orderSns, "pending");
        }

        JSONObject pendingByCode(String code) {
            for (JSONObject line : pending(lines("orderReturns"))) {
                if (line.getJSONArray("uniqueCodes").contains(code)) {
                    return line;
                }
            }
            return null;
        }

        /**
         * Ends order-return lines (refunded or refused) and writes one history record for them.
         * amount null: each line's own amount; otherwise the amount is spread over the lines.
         */
        void finishOrders(List<JSONObject> lines, String status, BigDecimal amount, String reason) {
            JSONObject record = new JSONObject(true);
            record.put("createTime", time(0));
            record.put("storeName", store(lines.get(0).getString("storeId")).getString("storeName"));
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            JSONArray details = new JSONArray();
            for (int i = 0; i < lines.size(); i++) {
                JSONObject line = lines.get(i);
                BigDecimal lineAmount = amount == null ? money(line, "refundAmount")
                        : i == 0 ? amount : BigDecimal.ZERO;
                line.put("status", status);
                line.put("doneTime", time(0));
                line.put("reason", reason);
                JSONObject detail = new JSONObject(true);
                detail.put("orderSn", line.getString("orderSn"));
                detail.put("refund", line.getIntValue("refundCount"));
                detail.put("refundAmount", lineAmount);
                detail.put("skuId", line.getIntValue("skuId"));
                details.add(detail);
                total = total.add(lineAmount);
                count += line.getIntValue("refundCount");
            }
            record.put("refundAmount", total);
            record.put("refund", count);
            record.put("list", details);
            data.getJSONArray("history").add(0, record);
        }

        /**
         * The pending purchase record a goods line of a request names, checked for quantity.
         */
        JSONObject purchaseRecord(JSONObject goodsLine) {
            JSONObject record = find(pending(lines("purchaseReturns")), "refundGoodsId", goodsLine.getString("refundGoodsIds"));
            int num = goodsLine.getIntValue("num");
            if (record == null) {
                throw new StandInServer.Fail(400, "退货记录不存在");
            }
            if (num < 1 || num > record.getIntValue("refundNum")) {
                throw new StandInServer.Fail(400, "退货数量超出可退数量");
            }
            return record;
        }

        /**
         * Takes the requested quantities off the pending purchase records; answers the taken parts
         * (source record, quantity).
         */
        List<JSONObject> takePurchase(JSONObject body) {
            List<JSONObject> taken = new ArrayList<>();
            JSONArray goodsDetails = body.getJSONArray("goodsDetails");
            for (Object o : goodsDetails) {
                purchaseRecord((JSONObject) o);
            }
            for (Object o : goodsDetails) {
                JSONObject goodsLine = (JSONObject) o;
                JSONObject record = purchaseRecord(goodsLine);
                int num = goodsLine.getIntValue("num");
                record.put("refundNum", record.getIntValue("refundNum") - num);
                if (record.getIntValue("refundNum") == 0) {
                    record.put("status", "done");
                    record.put("doneTime", time(0));
                }
                JSONObject part = new JSONObject(true);
                part.put("record", record);
                part.put("num", num);
                taken.add(part);
            }
            return taken;
        }

        /**
         * Sends purchase goods back to the merchant at their price or the given unit price: at once
         * with the deduction switch on, else into the merchant's check list.
         */
        void purchaseToMerchant(JSONObject body, BigDecimal unitPrice) {
            String storeId = body.getString("storeId");
            List<JSONObject> taken = takePurchase(body);
            if (store(storeId).getIntValue("deductionSwitch") == 1) {
                purchaseHistory(storeId, taken, unitPrice);
                return;
            }
            for (JSONObject part : taken) {
                JSONObject record = part.getJSONObject("record");
                JSONObject check = new JSONObject(true);
                check.put("id", "PC" + (nextId++));
                check.put("sourceId", record.getString("refundGoodsId"));
                check.put("storeId", storeId);
                check.put("skuId", record.getIntValue("skuId"));
                check.put("refundNum", part.getIntValue("num"));
                check.put("refundPrice", unitPrice != null ? unitPrice : money(record, "refundPrice"));
                check.put("createTime", time(0));
                data.getJSONArray("purchaseChecks").add(check);
            }
        }

        void purchaseHistory(String storeId, List<JSONObject> taken, BigDecimal unitPrice) {
            JSONObject entry = new JSONObject(true);
            entry.put("createTime", time(0));
            entry.put("storeName", store(storeId).getString("storeName"));
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            JSONArray details = new JSONArray();
            for (JSONObject part : taken) {
                JSONObject record = part.getJSONObject("record");
                int num = part.getIntValue("num");
                BigDecimal amount = (unitPrice != null ? unitPrice : money(record, "refundPrice")).multiply(new BigDecimal(num));
                JSONObject detail = new JSONObject(true);
                detail.put("orderSn", record.getString("refundGoodsId"));
                detail.put("goodsCode", goods(record.getIntValue("skuId")).getString("goodsCode"));
                detail.put("goodsNum", num);
                detail.put("goodsAmount", amount);
                details.add(detail);
                total = total.add(amount);
                count += num;
            }
            entry.put("goodsNum", count);
            entry.put("totalAmount", total);
            entry.put("goodsDetails", details);
            data.getJSONArray("purchaseHistory").add(0, entry);
        }

        List<JSONObject> noOrderLines(JSONArray ids) {
            List<JSONObject> out = new ArrayList<>();
            for (Object id : ids) {
                JSONObject line = find(pending(lines("noOrderReturns")), "id", String.valueOf(id));
                if (line == null) {
                    throw new StandInServer.Fail(400, "退货商品" + id + "不可操作");
                }
                out.add(line);
            }
            if (out.isEmpty()) {
                throw new StandInServer.Fail(400, "请选择商品");
            }
            return out;
        }

        JSONObject payTask(String kind, String storeId) {
            store(storeId);
            JSONObject task = new JSONObject(true);
            task.put("taskNo", "TASK" + String.format("%04d", nextId++));
            task.put("payOrderSn", "PAY" + String.format("%04d", nextId++));
            task.put("kind", kind);
            task.put("storeId", storeId);
            task.put("state", 1);
            data.getJSONArray("payTasks").add(task);
            return task;
        }

        JSONObject preRefund(JSONObject task) {
            JSONObject answer = new JSONObject(true);
            answer.put("taskNo", task.getString("taskNo"));
            answer.put("payOrderSn", task.getString("payOrderSn"));
            answer.put("dimensionalCode", server.getBaseUrl() + "/standin/pay?taskNo=" + task.getString("taskNo"));
            return answer;
        }

        /**
         * What a paid task refunds.
         */
        void settle(JSONObject task) {
            String kind = task.getString("kind");
            if ("purchase".equals(kind)) {
                JSONObject body = new JSONObject(true);
                body.put("goodsDetails", task.getJSONArray("goodsDetails"));
                purchaseHistory(task.getString("storeId"), takePurchase(body), null);
            } else if ("noOrder".equals(kind)) {
                for (JSONObject line : noOrderLines(task.getJSONArray("ids"))) {
                    line.put("status", "refunded");
                    line.put("doneTime", time(0));
                }
            } else {
                JSONObject entry = new JSONObject(true);
                entry.put("taskNo", task.getString("taskNo"));
                entry.put("createTime", time(0));
                entry.put("storeName", store(task.getString("storeId")).getString("storeName"));
                JSONArray details = new JSONArray();
                BigDecimal total = BigDecimal.ZERO;
                int count = 0;
                List<JSONObject> lines = new ArrayList<>();
                for (Object code : task.getJSONArray("uniqueCodes")) {
                    JSONObject line = pendingByCode((String) code);
                    if (line != null && !lines.contains(line)) {
                        lines.add(line);
                    }
                }
                for (JSONObject line : lines) {
                    line.put("status", "refunded");
                    line.put("doneTime", time(0));
                    JSONObject detail = new JSONObject(true);
                    detail.put("orderSn", line.getString("orderSn"));
                    detail.put("goodsCode", goods(line.getIntValue("skuId")).getString("goodsCode"));
                    detail.put("goodsNum", line.getIntValue("refundCount"));
                    detail.put("goodsAmount", money(line, "refundAmount"));
                    details.add(detail);
                    total = total.add(money(line, "refundAmount"));
                    count += line.getIntValue("refundCount");
                }
                entry.put("goodsNum", count);
                entry.put("goodsAmount", total);
                entry.put("detailRcds", details);
                data.getJSONArray("qrHistory").add(0, entry);
            }
        }

        boolean isKnownCode(String code) {
            if (data.getJSONArray("knownCodes").contains(code)) {
                return true;
            }
            for (JSONObject line : lines("orderReturns")) {
                if (line.getJSONArray("uniqueCodes").contains(code)) {
                    return true;
                }
            }
            return false;
        }

        int onLocation(String location) {
            int count = 0;
            for (JSONObject record : lines("shelf")) {
                count += location.equals(record.getString("locationCode")) ? 1 : 0;
            }
            return count;
        }

        /**
         * The page current/size of records, with total as a string as the record models read it.
         */
        JSONObject pageOf(StandInServer.Call call, List<JSONObject> records) {
            JSONObject page = call.page(records);
            page.put("total", String.valueOf(records.size()));
            return page;
        }
    }

    static List<JSONObject> pending(List<JSONObject> list) {
        return withStatus(list, "pending");
    }

    static List<JSONObject> waiting(List<JSONObject> list) {
        return withStatus(list, "waitCheck");
    }

    static List<JSONObject> withStatus(List<JSONObject> list, String status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            if (status.equals(o.getString("status"))) {
                out.add(o);
            }
        }
        return out;
    }

    static List<JSONObject> today(List<JSONObject> list) {
        String today = time(0).substring(0, 10);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            if (String.valueOf(o.getString("createTime")).startsWith(today)) {
                out.add(o);
            }
        }
        return out;
    }

    static BigDecimal money(JSONObject o, String key) {
        BigDecimal value = o.getBigDecimal(key);
        return value == null ? BigDecimal.ZERO : value;
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Now, moved back the given number of days, as "yyyy-MM-dd HH:mm:ss".
     */
    static String time(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
    }
}
