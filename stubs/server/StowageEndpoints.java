package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend, which can't be had here: the stowage hub (备货) — the stores to
 * take goods from, scanning unique codes into the taking list, stock-up with its payment check,
 * out of stock and other exceptions, the stocked-up list (已备单) with cancel and withdraw, take-goods
 * records, purchase-take records, label print data and the order display config.
 *
 * State: key "stowage" of standin-data.json —
 * "orderConfig" (showConfig/printConfig); "account" (balance, credit, deduction the stock-ups pay
 * with); "stores" (storeId, shopName, shopArea …, offlinePay switch, refundable amount for displace
 * stock-up); "goods" (skuId, storeId, goodsCode, goodsName, goodsSpec, goodsImage, needRemark);
 * "orders" (one take-goods detail each: id, orderId, orderSn, skuId, buyer, remarks, goodsPrice,
 * vphFlag, payMeth, goodsSrc 1 normal / 3 home delivery, pickProcess 0 / 2 back process, purchase,
 * taker = the account's user_id); "uniqueCodes" (uniqueCode, detailId, state, storeTime …);
 * dates written "today …" in the seed fall on the day the server starts;
 * "takeRecords" (one per stock-up: taskNo, takeId, goodsSrc, pickProcess, createTime, alipay,
 * amount, storeId, codes); "purchaseTakes" (purchase-take records with details).
 *
 * A unique code's state: "waiting" (待拿货) → scanned into the taker's list "scanned" → "stocked"
 * (已备货, in 已备单) → cancel asks the merchant: "cancelling" (商家处理中; withdraw gives "stocked"
 * back), or an offline-paid code returns at once to "waiting". Out of stock gives "lack", the other
 * exceptions "offShelf" (下架) or "closed" (门店未开门); deleting a scanned code gives "waiting".
 * A "matched" code (已配货: the store matched the goods) is stocked up or taken off like a waiting one.
 */
public class StowageEndpoints {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static void register(StandInServer server) {
        final JSONObject data = server.data("stowage");
        final Stowage s = new Stowage(data);
        // Seed dates written "today …" fall on the day the server starts.
        String startDay = format(DAY, new Date());
        for (String[] field : new String[][]{{"orders", "payTime"}, {"uniqueCodes", "assignDate"}, {"uniqueCodes", "storeTime"},
                {"takeRecords", "createTime"}, {"purchaseTakes", "takeTime"}}) {
            for (JSONObject item : s.list(field[0])) {
                String value = item.getString(field[1]);
                if (value != null && value.startsWith("today")) {
                    item.put(field[1], startDay + value.substring(5));
                }
            }
        }

        server.get("/zjf-wms/wmsorderconfig/getOwnWmsOrderConfig", call -> {
            call.requireUser();
            return data.getJSONObject("orderConfig");
        });

        // Stores with codes of the status (isMatchGoods 0 待拿货, 1 已配货, 2 拿货异常, 3 待采购) in
        // the back-process (type "2") or the normal take-goods, by area; storeName filters by name.
        server.get("/zjf-wms/appTakeGoods/storeList", call -> {
            String taker = call.requireUser().getString("user_id");
            String status = call.param("isMatchGoods");
            int pickProcess = "2".equals(call.param("type")) ? 2 : 0;
            String name = call.param("storeName");
            Map<String, JSONArray> areas = new LinkedHashMap<>();
            for (JSONObject store : s.list("stores")) {
                if (name != null && !name.isEmpty() && !store.getString("shopName").contains(name)) {
                    continue;
                }
                int count = 0;
                for (JSONObject code : s.list("uniqueCodes")) {
                    JSONObject order = s.order(code);
                    if (s.isTaker(order, taker) && order.getIntValue("pickProcess") == pickProcess
                            && s.storeOf(order).equals(store.getString("storeId")) && s.inStatus(code, status)) {
                        count++;
                    }
                }
                if (count == 0) {
                    continue;
                }
                JSONObject entry = new JSONObject(true);
                for (String key : Arrays.asList("storeId", "shopName", "shopArea", "shopAddress", "shopPhone", "isWph",
                        "isJit", "isFx", "delayFlag", "deductionSwitch", "openAccountType", "printFlag")) {
                    entry.put(key, store.get(key));
                }
                entry.put("totalGoodsNums", String.valueOf(count));
                String area = store.getString("shopArea");
                if (!areas.containsKey(area)) {
                    areas.put(area, new JSONArray());
                }
                areas.get(area).add(entry);
            }
            JSONArray answer = new JSONArray();
            for (Map.Entry<String, JSONArray> area : areas.entrySet()) {
                JSONObject entry = new JSONObject(true);
                entry.put("shopArea", area.getKey());
                entry.put("stores", area.getValue());
                answer.add(entry);
            }
            return answer;
        });

        // The taker's summary: type "0" take-goods, "1" purchase, "2" back process; goodsSrc 1/3.
        server.get("/zjf-wms/appTakeGoods/getTotal", call -> {
            String taker = call.requireUser().getString("user_id");
            String type = call.param("type");
            int goodsSrc = call.intParam("goodsSrc", 1);
            String today = format(DAY, new Date());
            int dayAssign = 0, dayFinish = 0, monthAssign = 0, monthFinish = 0, waiting = 0, toTake = 0;
            BigDecimal performance = BigDecimal.ZERO;
            for (JSONObject code : s.list("uniqueCodes")) {
                JSONObject order = s.order(code);
                if (!s.isTaker(order, taker) || order.getIntValue("goodsSrc") != goodsSrc
                        || order.getIntValue("pickProcess") != ("2".equals(type) ? 2 : 0)
                        || order.getBooleanValue("purchase") != "1".equals(type)) {
                    continue;
                }
                String assigned = code.getString("assignDate");
                boolean finished = "stocked".equals(code.getString("state")) || "cancelling".equals(code.getString("state"));
                monthAssign += assigned.substring(0, 7).equals(today.substring(0, 7)) ? 1 : 0;
                dayAssign += assigned.equals(today) ? 1 : 0;
                if (finished) {
                    String stored = code.getString("storeTime").substring(0, 10);
                    monthFinish += stored.substring(0, 7).equals(today.substring(0, 7)) ? 1 : 0;
                    dayFinish += stored.equals(today) ? 1 : 0;
                    performance = performance.add(order.getBigDecimal("goodsPrice"));
                }
                if ("waiting".equals(code.getString("state"))) {
                    waiting++;
                }
                if ("waiting".equals(code.getString("state")) || "scanned".equals(code.getString("state"))) {
                    toTake++;
                }
            }
            JSONObject seller = new JSONObject(true);
            seller.put("monthAssign", String.valueOf(monthAssign));
            seller.put("monthFinish", String.valueOf(monthFinish));
            seller.put("dayAssign", String.valueOf(dayAssign));
            seller.put("dayFinish", String.valueOf(dayFinish));
            seller.put("performance", performance.toPlainString());
            seller.put("takeGoods", String.valueOf(toTake));
            seller.put("waitTakeGoods", String.valueOf(waiting));
            return seller;
        });

        // The taker's scanned codes of this goods source, grouped by goods.
        server.post("/zjf-wms/appTakeGoods/v2/searchCodeTakingList", call -> {
            String taker = call.requireUser().getString("user_id");
            int goodsSrc = call.intParam("goodsSrc", 1);
            Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
            for (JSONObject code : s.list("uniqueCodes")) {
                JSONObject order = s.order(code);
                if ("scanned".equals(code.getString("state")) && taker.equals(code.getString("takeId"))
                        && order.getIntValue("goodsSrc") == goodsSrc) {
                    String group = s.groupCode(order);
                    if (!groups.containsKey(group)) {
                        groups.put(group, new ArrayList<JSONObject>());
                    }
                    groups.get(group).add(code);
                }
            }
            JSONArray answer = new JSONArray();
            for (List<JSONObject> codes : groups.values()) {
                answer.add(s.searchCodeModel(codes, null));
            }
            return answer;
        });

        // Scans a code into the taker's list (storeId is the list's current store; type the pick
        // process, which must match the code's order like goodsSrc).
        server.get("/zjf-wms/appTakeGoods/v3/searchCode", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject code = s.code(call.param("uniqueCode"));
            if (code == null) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            JSONObject order = s.order(code);
            if (order.getIntValue("goodsSrc") != call.intParam("goodsSrc", 1)
                    || order.getIntValue("pickProcess") != call.intParam("type", 0)) {
                throw new StandInServer.Fail(400, "该唯一码不属于当前备货类型");
            }
            String state = code.getString("state");
            if ("scanned".equals(state) && !taker.equals(code.getString("takeId"))) {
                throw new StandInServer.Fail(400, "该唯一码已被他人扫描");
            }
            if (!"waiting".equals(state) && !"scanned".equals(state)) {
                throw new StandInServer.Fail(400, "stocked".equals(state) || "cancelling".equals(state) ? "该唯一码已备货" : "该唯一码已标记异常");
            }
            code.put("state", "scanned");
            code.put("takeId", taker);
            JSONObject model = s.searchCodeModel(new ArrayList<>(Arrays.asList(code)), code);
            JSONObject goods = s.goods(order.getString("skuId"));
            model.put("voice", goods.getString("goodsName") + goods.getString("goodsSpec"));
            return model;
        });

        // 条码设置: the goods of any code.
        server.get("/zjf-wms/goodsCode/searchCode", call -> {
            call.requireUser();
            JSONObject code = s.code(call.param("uniqueCode"));
            if (code == null) {
                throw new StandInServer.Fail(400, "唯一码不存在");
            }
            return s.searchCodeModel(new ArrayList<>(Arrays.asList(code)), code);
        });

        server.get("/zjf-wms/store/queryOfflinePaySwitch", call -> {
            call.requireUser();
            JSONObject store = s.find("stores", "storeId", call.param("storeId"));
            return store != null && store.getBooleanValue("offlinePay");
        });

        // Deletes codes from the taking list; they wait to be taken again.
        server.post("/zjf-wms/appTakeGoods/v2/cancelSearchCode", call -> {
            String taker = call.requireUser().getString("user_id");
            for (String value : call.param("uniqueCodes").split(",")) {
                JSONObject code = s.code(value.trim());
                if (code != null && "scanned".equals(code.getString("state")) && taker.equals(code.getString("takeId"))) {
                    code.put("state", "waiting");
                    code.remove("takeId");
                }
            }
            return null;
        });

        server.post("/zjf-wms/wavesPick/v2/searchStoreValidate", call -> {
            String taker = call.requireUser().getString("user_id");
            return s.validate(s.scannedCodes(call.body(), taker), call.body());
        });

        // Stock-up: the codes become 已备货 and one take record is written; the answer is the bill.
        server.post("/zjf-wms/wavesPick/searchStore", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject body = call.body();
            List<JSONObject> codes = s.scannedCodes(body, taker);
            JSONObject pay = s.validate(codes, body);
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
            account.put("balance", account.getBigDecimal("balance").subtract(pay.getBigDecimal("balanceAmount")));
            account.put("credit", account.getBigDecimal("credit").subtract(pay.getBigDecimal("creditAmount")));
            account.put("deduction", account.getBigDecimal("deduction").subtract(deduction));
            JSONObject store = s.find("stores", "storeId", s.storeOf(s.order(codes.get(0))));
            if (type == 2) {
                store.put("refundable", store.getBigDecimal("refundable").subtract(refund));
            }
            String now = format(TIME, new Date());
            JSONArray records = data.getJSONArray("takeRecords");
            String taskNo = "T" + (10001 + records.size());
            JSONObject order0 = s.order(codes.get(0));
            JSONObject record = new JSONObject(true);
            record.put("taskNo", taskNo);
            record.put("takeId", taker);
            record.put("goodsSrc", order0.getIntValue("goodsSrc"));
            record.put("pickProcess", order0.getIntValue("pickProcess"));
            record.put("createTime", now);
            record.put("storeId", store.getString("storeId"));
            record.put("alipay", pay.getBigDecimal("alipayAmount").signum() > 0 ? 1 : 0);
            record.put("amount", pay.getBigDecimal("alipayAmount"));
            JSONArray recordCodes = new JSONArray();
            for (JSONObject code : codes) {
                code.put("state", "stocked");
                code.put("storeTime", now);
                code.put("offlinePaid", type == 3);
                code.put("taskNo", taskNo);
                code.put("note", body.getString("note"));
                recordCodes.add(code.getString("uniqueCode"));
            }
            record.put("codes", recordCodes);
            records.add(record);
            JSONObject bill = s.bill(record);
            bill.put("aliPay", record.getIntValue("alipay") == 1);
            return bill;
        });

        // Out of stock (缺货) with the reason given.
        server.post("/zjf-wms/wavesPick/searchLess", call -> {
            String taker = call.requireUser().getString("user_id");
            for (JSONObject code : s.scannedCodes(call.body(), taker)) {
                code.put("state", "lack");
                code.put("errorMsg", call.body().getString("errorMsg"));
            }
            return new JSONObject();
        });

        // Other exception of the scanned codes: otherErrorType 0 下架, 1 门店未开门.
        server.post("/zjf-wms/wavesPick/searchXiaJia", call -> {
            String taker = call.requireUser().getString("user_id");
            String state = call.body().getIntValue("otherErrorType") == 1 ? "closed" : "offShelf";
            for (JSONObject code : s.scannedCodes(call.body(), taker)) {
                code.put("state", state);
            }
            return null;
        });

        // 下架 of take-goods details (comma-joined ids), or of storeGoodsAdds (a detail with its
        // uniqueCodes, none meaning all of it; otherErrorType 1 门店未开门): the taker's codes not yet
        // stocked up.
        server.post("/zjf-wms/wavesPick/xiaJia", call -> {
            String taker = call.requireUser().getString("user_id");
            String ids = call.param("takeGoodsDetailsIds");
            JSONArray adds = ids != null ? new JSONArray() : call.body().getJSONArray("storeGoodsAdds");
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                adds.add(new JSONObject().fluentPut("takeGoodsDetailsId", id.trim()));
            }
            String newState = call.body().getIntValue("otherErrorType") == 1 ? "closed" : "offShelf";
            int changed = 0;
            for (int i = 0; adds != null && i < adds.size(); i++) {
                JSONArray picked = adds.getJSONObject(i).getJSONArray("uniqueCodes");
                for (JSONObject code : s.ofDetails(adds.getJSONObject(i).getString("takeGoodsDetailsId"), taker,
                        Arrays.asList("waiting", "scanned", "matched"))) {
                    if (picked == null || picked.contains(code.getString("uniqueCode"))) {
                        code.put("state", newState);
                        code.remove("takeId");
                        changed++;
                    }
                }
            }
            if (changed == 0) {
                throw new StandInServer.Fail(400, "没有可下架的商品");
            }
            return null;
        });

        // Price change of take-goods details (goodsPriceType 0 统一改为, 1 上调, 2 下调 by goodsPrice).
        server.post("/zjf-oms/wavesPick/v2/updatePrice", call -> {
            call.requireUser();
            JSONObject body = call.body();
            BigDecimal amount = new BigDecimal(body.getString("goodsPrice"));
            int priceType = body.getIntValue("goodsPriceType");
            JSONArray answer = new JSONArray();
            for (String id : body.getString("takeGoodsDetailsIds").split(",")) {
                JSONObject order = s.find("orders", "id", id.trim());
                if (order == null) {
                    continue;
                }
                BigDecimal price = priceType == 0 ? amount : priceType == 1 ? order.getBigDecimal("goodsPrice").add(amount)
                        : order.getBigDecimal("goodsPrice").subtract(amount);
                JSONObject result = new JSONObject(true);
                result.put("takeGoodsDetailsId", id.trim());
                if (price.signum() > 0) {
                    order.put("goodsPrice", price);
                    result.put("status", 1);
                } else {
                    result.put("status", 0);
                }
                result.put("newPrice", order.getBigDecimal("goodsPrice"));
                answer.add(result);
            }
            return answer;
        });

        server.post("/zjf-wms/appTakeGoods/updateOrderRemark", call -> {
            call.requireUser();
            int changed = 0;
            for (JSONObject order : s.list("orders")) {
                if (order.getString("orderId").equals(call.param("orderId"))) {
                    order.put("orderRemark", call.param("orderRemark"));
                    changed++;
                }
            }
            if (changed == 0) {
                throw new StandInServer.Fail(400, "订单不存在");
            }
            return null;
        });

        server.post("/zjf-wms/appTakeGoods/appendJstOrderSellerRemark", call -> {
            call.requireUser();
            JSONObject order = s.find("orders", "orderGoodsId", call.param("orderGoodsId"));
            if (order == null) {
                throw new StandInServer.Fail(400, "订单不存在");
            }
            order.put("jstSellerRemark", call.param("remark"));
            return null;
        });

        // 已备单: the taker's stocked-up codes of the day by store, filtered by code, goods source,
        // pick process and state (1 未入库, 2 已入库, 3 未分拣, 4 已分拣).
        server.get("/zjf-wms/takegoodsrecord/storedPage", call -> {
            String taker = call.requireUser().getString("user_id");
            String day = call.param("storeDate");
            String keyword = call.param("uniqueCode");
            int goodsSrc = call.intParam("goodsSrc", 1);
            int pickProcess = call.intParam("type", 0);
            String state = call.param("state");
            Map<String, JSONObject> stores = new LinkedHashMap<>();
            for (int i = s.list("uniqueCodes").size() - 1; i >= 0; i--) {
                JSONObject code = s.list("uniqueCodes").get(i);
                JSONObject order = s.order(code);
                if (!taker.equals(code.getString("takeId")) || !Arrays.asList("stocked", "cancelling").contains(code.getString("state"))
                        || order.getIntValue("goodsSrc") != goodsSrc || order.getIntValue("pickProcess") != pickProcess
                        || (day != null && !day.isEmpty() && !code.getString("storeTime").startsWith(day))
                        || (keyword != null && !keyword.isEmpty() && !code.getString("uniqueCode").contains(keyword))
                        || ("1".equals(state) && code.getIntValue("instockState") == 2) || ("2".equals(state) && code.getIntValue("instockState") != 2)
                        || ("3".equals(state) && code.getIntValue("sorted") == 1) || ("4".equals(state) && code.getIntValue("sorted") != 1)) {
                    continue;
                }
                String storeId = s.storeOf(order);
                JSONObject record = stores.get(storeId);
                if (record == null) {
                    record = new JSONObject(true);
                    record.put("storeId", storeId);
                    record.put("storeName", s.find("stores", "storeId", storeId).getString("shopName"));
                    record.put("storeTime", code.getString("storeTime"));
                    record.put("goodsPrice", BigDecimal.ZERO);
                    record.put("takeGoodss", new JSONArray());
                    stores.put(storeId, record);
                }
                JSONObject goods = s.goods(order.getString("skuId"));
                JSONObject take = new JSONObject(true);
                take.put("goodsImg", goods.getString("goodsImage"));
                take.put("uniqueCode", code.getString("uniqueCode"));
                take.put("noPayTakeGoods", code.getBooleanValue("offlinePaid"));
                take.put("vphFlag", order.getIntValue("vphFlag"));
                take.put("instockState", code.getIntValue("instockState"));
                take.put("goodsUniqueCodeState", code.getIntValue("sorted"));
                take.put("goodsName", goods.getString("goodsName"));
                take.put("goodsSpce", goods.getString("goodsSpec"));
                take.put("goodsCode", goods.getString("goodsCode"));
                take.put("goodsPrice", order.getBigDecimal("goodsPrice"));
                take.put("uniqueCodeState", "cancelling".equals(code.getString("state")) ? 1 : 0);
                take.put("payMeth", order.getIntValue("payMeth"));
                take.put("takeGoodsUniqueCodeId", code.getString("id"));
                take.put("wavesTakeDetailId", order.getString("id"));
                record.getJSONArray("takeGoodss").add(take);
                record.put("goodsPrice", record.getBigDecimal("goodsPrice").add(order.getBigDecimal("goodsPrice")));
            }
            JSONObject page = call.page(new ArrayList<>(stores.values()));
            page.put("total", String.valueOf(page.getIntValue("total")));
            return page;
        });

        // 取消备货: an offline-paid code waits to be taken again at once, any other waits for the
        // merchant (商家处理中).
        server.post("/zjf-wms/wavesPick/cancelStore", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject code = s.find("uniqueCodes", "id", call.param("takeGoodsUniqueCodeId"));
            if (code == null || !"stocked".equals(code.getString("state")) || !taker.equals(code.getString("takeId"))) {
                throw new StandInServer.Fail(400, "该商品不能取消备货");
            }
            if (code.getBooleanValue("offlinePaid")) {
                code.put("state", "waiting");
                code.remove("takeId");
                code.remove("storeTime");
                code.put("offlinePaid", false);
                s.markRecord(code, "1");
            } else {
                code.put("state", "cancelling");
            }
            return null;
        });

        server.post("/zjf-wms/wavesPick/rollBackCancelStore", call -> {
            String taker = call.requireUser().getString("user_id");
            JSONObject code = s.find("uniqueCodes", "id", call.param("takeGoodsUniqueCodeId"));
            if (code == null || !"cancelling".equals(code.getString("state")) || !taker.equals(code.getString("takeId"))) {
                throw new StandInServer.Fail(400, "没有可撤回的申请");
            }
            code.put("state", "stocked");
            return null;
        });

        // 拿货记录: the taker's stock-ups, newest first.
        server.get("/zjf-wms/takegoodsrecord/page", call -> {
            String taker = call.requireUser().getString("user_id");
            int goodsSrc = call.intParam("goodsSrc", 1);
            int pickProcess = call.intParam("type", 0);
            List<JSONObject> answer = new ArrayList<>();
            JSONArray records = data.getJSONArray("takeRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                JSONObject record = records.getJSONObject(i);
                if (!taker.equals(record.getString("takeId")) || record.getIntValue("goodsSrc") != goodsSrc
                        || record.getIntValue("pickProcess") != pickProcess) {
                    continue;
                }
                JSONObject entry = new JSONObject(true);
                entry.put("createTime", record.getString("createTime"));
                entry.put("taskNo", record.getString("taskNo"));
                entry.put("alipay", record.getIntValue("alipay"));
                JSONArray takes = new JSONArray();
                BigDecimal total = BigDecimal.ZERO;
                for (Object value : record.getJSONArray("codes")) {
                    JSONObject code = s.code((String) value);
                    JSONObject order = s.order(code);
                    JSONObject take = new JSONObject(true);
                    take.put("goodsNum", "1");
                    take.put("goodsPrice", order.getBigDecimal("goodsPrice"));
                    take.put("orderAccount", order.getString("account"));
                    take.put("orderSn", order.getString("orderSn"));
                    take.put("uniqueCode", code.getString("uniqueCode"));
                    take.put("skuId", order.getString("skuId"));
                    take.put("state", record.getJSONObject("states") != null && record.getJSONObject("states").containsKey(code.getString("uniqueCode"))
                            ? record.getJSONObject("states").getString(code.getString("uniqueCode")) : "0");
                    take.put("offlinePay", code.getBooleanValue("offlinePaid") ? 1 : 0);
                    take.put("vphFlag", order.getIntValue("vphFlag"));
                    takes.add(take);
                    total = total.add(order.getBigDecimal("goodsPrice"));
                }
                entry.put("goodsNum", String.valueOf(takes.size()));
                entry.put("goodsPrice", total);
                entry.put("takeGoodsRecords", takes);
                answer.add(entry);
            }
            JSONObject page = call.page(answer);
            page.put("total", String.valueOf(page.getIntValue("total")));
            return page;
        });

        server.get("/zjf-wms/takegoodsrecord/getAliPayRecord", call -> {
            call.requireUser();
            JSONObject record = s.find("takeRecords", "taskNo", call.param("taskNo"));
            if (record == null || record.getIntValue("alipay") != 1) {
                return null;
            }
            JSONObject bill = s.bill(record);
            bill.put("aliPay", true);
            return bill;
        });

        // 已采购: purchase takes of the day, by goods code.
        server.get("/zjf-wms/purchasetakedetail/takeList", call -> {
            call.requireUser();
            String day = call.param("takeDate");
            String goodsCode = call.param("sysGoodsCode");
            List<JSONObject> answer = new ArrayList<>();
            for (JSONObject take : s.list("purchaseTakes")) {
                if (day != null && !day.isEmpty() && !take.getString("takeTime").startsWith(day)) {
                    continue;
                }
                JSONArray details = new JSONArray();
                for (Object detail : take.getJSONArray("details")) {
                    if (goodsCode == null || goodsCode.isEmpty() || ((JSONObject) detail).getString("sysGoodsCode").contains(goodsCode)) {
                        details.add(detail);
                    }
                }
                if (!details.isEmpty()) {
                    JSONObject entry = new JSONObject(true);
                    entry.putAll(take);
                    entry.put("details", details);
                    answer.add(entry);
                }
            }
            JSONObject page = call.page(answer);
            page.put("total", String.valueOf(page.getIntValue("total")));
            return page;
        });

        // Label data of stocked-up codes (printer type 0 prints them on the device).
        server.post("/zjf-wms/goodsCode/printBarCodeByStockUpList", call -> {
            call.requireUser();
            JSONArray answer = new JSONArray();
            JSONArray codes = call.body().getJSONArray("uniqueCodes");
            for (int i = 0; codes != null && i < codes.size(); i++) {
                JSONObject code = s.code(codes.getString(i));
                if (code == null) {
                    continue;
                }
                JSONObject order = s.order(code);
                JSONObject goods = s.goods(order.getString("skuId"));
                JSONObject label = new JSONObject(true);
                label.put("goodsUniqueCode", code.getString("uniqueCode"));
                label.put("orderSn", order.getString("orderSn"));
                label.put("goodsName", goods.getString("goodsName"));
                label.put("goodsSpce", goods.getString("goodsSpec"));
                label.put("goodsCode", goods.getString("goodsCode"));
                label.put("goodsNum", "1");
                label.put("waveName", "W" + code.getString("taskNo"));
                label.put("waveType", "备货");
                label.put("basketName", s.find("stores", "storeId", s.storeOf(order)).getString("shopArea") + "区");
                label.put("platType", 0);
                label.put("diffDate", 0);
                label.put("storeName", s.find("stores", "storeId", s.storeOf(order)).getString("shopName"));
                label.put("printTime", format(TIME, new Date()));
                answer.add(label);
                code.put("printState", 1);
            }
            return answer;
        });

        // Render data of take-goods details for the other printer types.
        server.post("/zjf-wms/kuaimaiprint/getPrintData", call -> {
            call.requireUser();
            JSONArray labels = new JSONArray();
            JSONArray items = call.body().getJSONArray("storeGoodsAdds");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONArray codes = item.getJSONArray("uniqueCodes");
                // No uniqueCodes: the whole order line, all its codes.
                for (JSONObject code : s.list("uniqueCodes")) {
                    if (code.getString("detailId").equals(item.getString("takeGoodsDetailsId")) && (codes == null || codes.contains(code.getString("uniqueCode")))) {
                        JSONObject goods = s.goods(s.order(code).getString("skuId"));
                        JSONObject label = new JSONObject(true);
                        label.put("uniqueCode", code.getString("uniqueCode"));
                        label.put("goodsName", goods.getString("goodsName") + goods.getString("goodsSpec"));
                        labels.add(label);
                        code.put("printState", 1);
                    }
                }
            }
            return labels.isEmpty() ? "" : labels.toJSONString();
        });
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Look-ups and answers over the area's state.
     */
    static class Stowage {
        private final JSONObject data;

        Stowage(JSONObject data) {
            this.data = data;
        }

        List<JSONObject> list(String key) {
            JSONArray array = data.getJSONArray(key);
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
            return list;
        }

        JSONObject find(String key, String field, String value) {
            for (JSONObject item : list(key)) {
                if (item.getString(field) != null && item.getString(field).equals(value)) {
                    return item;
                }
            }
            return null;
        }

        JSONObject code(String uniqueCode) {
            return find("uniqueCodes", "uniqueCode", uniqueCode);
        }

        JSONObject order(JSONObject code) {
            return find("orders", "id", code.getString("detailId"));
        }

        JSONObject goods(String skuId) {
            return find("goods", "skuId", skuId);
        }

        String storeOf(JSONObject order) {
            return goods(order.getString("skuId")).getString("storeId");
        }

        boolean isTaker(JSONObject order, String taker) {
            return taker.equals(order.getString("taker"));
        }

        /**
         * One group per goods of a store and pick process.
         */
        String groupCode(JSONObject order) {
            return "G-" + storeOf(order) + "-" + order.getString("skuId") + "-" + order.getIntValue("pickProcess");
        }

        /**
         * The taking-list entry of the codes (one goods): its orders with the given codes; with
         * scanned set, the answer to that scan.
         */
        JSONObject searchCodeModel(List<JSONObject> codes, JSONObject scanned) {
            JSONObject order0 = order(codes.get(0));
            JSONObject goods = goods(order0.getString("skuId"));
            JSONObject store = find("stores", "storeId", goods.getString("storeId"));
            Map<String, JSONObject> orders = new LinkedHashMap<>();
            int vphFlag = 0;
            for (JSONObject code : codes) {
                JSONObject order = order(code);
                JSONObject entry = orders.get(order.getString("id"));
                if (entry == null) {
                    entry = orderModel(order);
                    orders.put(order.getString("id"), entry);
                    vphFlag = Math.max(vphFlag, order.getIntValue("vphFlag"));
                }
                JSONObject codeEntry = new JSONObject(true);
                codeEntry.put("uniqueCode", code.getString("uniqueCode"));
                codeEntry.put("printState", code.getIntValue("printState"));
                entry.getJSONArray("uniqueCodeList").add(codeEntry);
            }
            List<String> detailIds = new ArrayList<>();
            List<String> omsUuids = new ArrayList<>();
            for (JSONObject order : list("orders")) {
                if (order.getString("skuId").equals(order0.getString("skuId")) && order.getIntValue("pickProcess") == order0.getIntValue("pickProcess")) {
                    detailIds.add(order.getString("id"));
                    omsUuids.add(order.getString("omsUuid"));
                }
            }
            JSONObject model = new JSONObject(true);
            model.put("id", order0.getString("id"));
            model.put("groupCode", groupCode(order0));
            model.put("storeId", store.getString("storeId"));
            model.put("storeName", store.getString("shopName"));
            model.put("skuId", goods.getString("skuId"));
            model.put("goodsCode", goods.getString("goodsCode"));
            model.put("goodsName", goods.getString("goodsName"));
            model.put("goodsSpec", goods.getString("goodsSpec"));
            model.put("goodsImage", goods.getString("goodsImage"));
            model.put("goodsPrice", goods.getBigDecimal("goodsPrice"));
            model.put("diffPrice", BigDecimal.ZERO);
            model.put("payMeth", order0.getIntValue("payMeth"));
            model.put("vphFlag", scanned != null ? order(scanned).getIntValue("vphFlag") : vphFlag);
            model.put("totalNum", codes.size());
            model.put("takeId", codes.get(0).getString("takeId"));
            model.put("takeGoodsDetailsIds", String.join(",", detailIds));
            model.put("omsUuidIds", String.join(",", omsUuids));
            model.put("orderList", new JSONArray(new ArrayList<Object>(orders.values())));
            return model;
        }

        private JSONObject orderModel(JSONObject order) {
            JSONObject entry = new JSONObject(true);
            for (String key : Arrays.asList("id", "orderId", "orderSn", "orderGoodsId", "omsUuid", "account", "shortName",
                    "mobile", "buyerMessage", "sellerRemark", "orderRemark", "jstSellerRemark", "goodsPrice", "vphFlag",
                    "payMeth", "payTime", "vipPrice")) {
                entry.put(key, order.get(key));
            }
            entry.put("uuid", order.getString("omsUuid"));
            JSONArray all = new JSONArray();
            for (JSONObject code : list("uniqueCodes")) {
                if (code.getString("detailId").equals(order.getString("id"))) {
                    all.add(code.getString("uniqueCode"));
                }
            }
            entry.put("uniqueCodes", all);
            entry.put("goodsCount", all.size());
            entry.put("uniqueCodeList", new JSONArray());
            return entry;
        }

        /**
         * Whether the piece belongs to the tab (or the store-list status): 0 待拿货, 1 已配货, 2 拿货异常,
         * 3 待采购.
         */
        boolean inStatus(JSONObject code, String status) {
            String state = code.getString("state");
            if ("1".equals(status)) {
                return "matched".equals(state);
            }
            if ("2".equals(status)) {
                return Arrays.asList("lack", "offShelf", "closed").contains(state);
            }
            boolean toTake = "waiting".equals(state) || "scanned".equals(state);
            return toTake && order(code).getBooleanValue("purchase") == "3".equals(status);
        }

        /**
         * The taker's pieces of the comma-joined details in the given states (a scanned piece only
         * when the taker scanned it).
         */
        List<JSONObject> ofDetails(String ids, String taker, List<String> states) {
            Set<String> details = new HashSet<>(Arrays.asList(ids == null ? new String[0] : ids.split(",")));
            List<JSONObject> codes = new ArrayList<>();
            for (JSONObject code : list("uniqueCodes")) {
                if (details.contains(code.getString("detailId")) && states.contains(code.getString("state")) && isTaker(order(code), taker)
                        && (!"scanned".equals(code.getString("state")) || taker.equals(code.getString("takeId")))) {
                    codes.add(code);
                }
            }
            return codes;
        }

        /**
         * The codes of storeGoodsAdds; each must be in the taker's list under the detail named.
         */
        List<JSONObject> scannedCodes(JSONObject body, String taker) {
            JSONArray adds = body.getJSONArray("storeGoodsAdds");
            List<JSONObject> codes = new ArrayList<>();
            for (int i = 0; adds != null && i < adds.size(); i++) {
                JSONObject add = adds.getJSONObject(i);
                JSONArray values = add.getJSONArray("uniqueCodes");
                for (int j = 0; values != null && j < values.size(); j++) {
                    JSONObject code = code(values.getString(j));
                    if (code == null || !"scanned".equals(code.getString("state")) || !taker.equals(code.getString("takeId"))
                            || !code.getString("detailId").equals(add.getString("takeGoodsDetailsId"))) {
                        throw new StandInServer.Fail(400, "唯一码" + values.getString(j) + "不在拿货列表中");
                    }
                    codes.add(code);
                }
            }
            if (codes.isEmpty()) {
                throw new StandInServer.Fail(400, "请选择备货商品");
            }
            return codes;
        }

        /**
         * What a stock-up of the codes costs and how it is paid: type 3 offline; otherwise, less the
         * deduction the body names, an Alipay store (openAccountType 3) by Alipay, else from the
         * balance and then on credit.
         */
        JSONObject validate(List<JSONObject> codes, JSONObject body) {
            int type = body.getIntValue("type");
            JSONObject account = data.getJSONObject("account");
            JSONObject store = find("stores", "storeId", storeOf(order(codes.get(0))));
            BigDecimal total = BigDecimal.ZERO;
            Map<String, Integer> remarkGoods = new LinkedHashMap<>();
            for (JSONObject code : codes) {
                JSONObject order = order(code);
                total = total.add(order.getBigDecimal("goodsPrice"));
                JSONObject goods = goods(order.getString("skuId"));
                if (goods.getBooleanValue("needRemark")) {
                    String name = goods.getString("goodsName") + goods.getString("goodsSpec");
                    remarkGoods.put(name, remarkGoods.containsKey(name) ? remarkGoods.get(name) + 1 : 1);
                }
            }
            BigDecimal balance = BigDecimal.ZERO, credit = BigDecimal.ZERO, alipay = BigDecimal.ZERO, offline = BigDecimal.ZERO;
            BigDecimal due = total.subtract(body.getBigDecimal("deductionAmount") == null ? BigDecimal.ZERO : body.getBigDecimal("deductionAmount"))
                    .max(BigDecimal.ZERO);
            if (type == 3) {
                offline = total;
            } else if (store.getIntValue("openAccountType") == 3) {
                alipay = due;
            } else {
                balance = due.min(account.getBigDecimal("balance").max(BigDecimal.ZERO));
                credit = due.subtract(balance);
                if (credit.compareTo(account.getBigDecimal("credit")) > 0) {
                    throw new StandInServer.Fail(400, "账期额度不足");
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("totalAmount", total.setScale(2));
            answer.put("balanceAmount", balance.setScale(2));
            answer.put("creditAmount", credit.setScale(2));
            answer.put("alipayAmount", alipay.setScale(2));
            answer.put("offlineAmount", offline.setScale(2));
            answer.put("deductionAmount", store.getIntValue("deductionSwitch") == 1 ? account.getBigDecimal("deduction").setScale(2) : BigDecimal.ZERO.setScale(2));
            answer.put("canRefundAmount", type == 2 ? store.getBigDecimal("refundable").min(total).setScale(2) : BigDecimal.ZERO.setScale(2));
            JSONArray goodss = new JSONArray();
            for (Map.Entry<String, Integer> goods : remarkGoods.entrySet()) {
                JSONObject entry = new JSONObject(true);
                entry.put("goodsName", goods.getKey());
                entry.put("goodsNum", goods.getValue());
                goodss.add(entry);
            }
            answer.put("goodss", goodss);
            return answer;
        }

        JSONObject bill(JSONObject record) {
            JSONObject store = find("stores", "storeId", record.getString("storeId"));
            JSONObject bill = new JSONObject(true);
            bill.put("storeName", store.getString("shopName"));
            bill.put("amount", record.getBigDecimal("amount"));
            bill.put("payTime", record.getString("createTime"));
            bill.put("payMeth", "支付宝");
            bill.put("goodsDesc", "拿货" + record.getJSONArray("codes").size() + "件");
            bill.put("getMoneyPerson", store.getString("shopName"));
            bill.put("taskNo", record.getString("taskNo"));
            bill.put("billType", "拿货付款");
            return bill;
        }

        /**
         * Marks the code's line in its take record (state "1" 撤销备货).
         */
        void markRecord(JSONObject code, String state) {
            JSONObject record = find("takeRecords", "taskNo", code.getString("taskNo"));
            if (record != null) {
                if (record.getJSONObject("states") == null) {
                    record.put("states", new JSONObject());
                }
                record.getJSONObject("states").put(code.getString("uniqueCode"), state);
            }
        }
    }
}
