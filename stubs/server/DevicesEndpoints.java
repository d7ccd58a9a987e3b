package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend, which can't be had here: handover pick-up, finished picks,
 * weigh-and-ship, voice-broadcast settings and template printing. State: key "devices" of
 * standin-data.json —
 * "handovers" {uuid, userAccount (the store whose parcels are handed over), handoverAccount and
 * handoverId (the courier who picks them up), executed, site (the store's address)};
 * "waybills" {ewbNo, handoverUuid (null: a loose parcel of no handover), kind ("pickup" or
 * "return"), pickedBy (courier id, null until picked up), pickedDaysAgo (0 today, 1 yesterday)};
 * a handover's num / numReturn are its waybills of each kind not yet picked up;
 * "pickFinished" (orders picked and waiting on a shelf slot) {orderId, orderSn, orderGoodsNum,
 * finishTime, stockNum, offShelf};
 * "shipments" (parcels to weigh and ship) {logisticsNo, logisticsName, orderSn, outNum,
 * firstWeightFee (first kg), continuedWeightFee (each further kg or part), payFreeAmount, shipped,
 * realWeight};
 * "voiceConfigs" per configType {behalf (1: no custom tags), items, labelItems: {cfgKey, cfgInfo,
 * default}}; "voiceValues" {user_id: {configType: {cfgKey: on}}} (what an account switched);
 * "printing" {template {appId, secret, templateId}, barcodeKeys, rendered, lastRequest}: the print
 * template, the render-data fields printed as barcodes, the template id of each job the label
 * cloud rendered, and the last request it got.
 * It also stands in for the label cloud that the template printers use (KmHelp's
 * /api/label/component/getCpclInstruct): it checks the request's signature, renders each render
 * object into CPCL lines and answers them zlib-compressed and base64-encoded, without envelope.
 */
public class DevicesEndpoints {

    public static void register(StandInServer server) {
        final JSONObject state = server.data("devices");
        final JSONArray handovers = state.getJSONArray("handovers");
        final JSONArray waybills = state.getJSONArray("waybills");
        final JSONArray pickFinished = state.getJSONArray("pickFinished");
        final JSONArray shipments = state.getJSONArray("shipments");
        final JSONObject voiceConfigs = state.getJSONObject("voiceConfigs");
        final JSONObject voiceValues = state.getJSONObject("voiceValues");
        final JSONObject printing = state.getJSONObject("printing");
        for (JSONObject waybill : objects(waybills)) {
            Integer daysAgo = waybill.getInteger("pickedDaysAgo");
            waybill.put("pickedOn", daysAgo == null ? null : LocalDate.now().minusDays(daysAgo).toString());
        }

        // ---- handover pick-up ----
        server.get("/zjf-wms/spdHandover/page/app/v1", call -> {
            call.requireUser();
            boolean execution = Boolean.parseBoolean(call.param("execution"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject handover : objects(handovers)) {
                if (handover.getString("handoverId").equals(call.param("handoverId")) && handover.getBooleanValue("executed") == execution) {
                    JSONObject row = new JSONObject(true);
                    row.put("uuid", handover.getString("uuid"));
                    row.put("userAccount", handover.getString("userAccount"));
                    row.put("handoverAccount", handover.getString("handoverAccount"));
                    row.put("handoverId", handover.getString("handoverId"));
                    row.put("num", String.valueOf(count(waybills, handover.getString("uuid"), "pickup")));
                    row.put("numReturn", String.valueOf(count(waybills, handover.getString("uuid"), "return")));
                    rows.add(row);
                }
            }
            return call.page(rows);
        });

        server.get("/blade-user/detailUserApp", call -> {
            call.requireUser();
            return handover(handovers, call.param("uuid")).getJSONObject("site");
        });

        server.get("/zjf-wms/spdorderwarehouseapp/execute", call -> {
            call.requireUser();
            JSONObject handover = handover(handovers, call.param("uuid"));
            if (handover.getBooleanValue("executed")) {
                throw new StandInServer.Fail(400, "该交接单已执行");
            }
            handover.put("executed", true);
            return null;
        });

        server.get("/zjf-wms/spdorderwarehouseapp/handoverPickUp", call -> {
            call.requireUser();
            JSONObject waybill = waybill(waybills, call.param("ewbNo"));
            if (!call.param("uuid").equals(waybill.getString("handoverUuid"))) {
                throw new StandInServer.Fail(400, "该单号不属于当前交接单");
            }
            pickUp(waybill, call.param("handoverId"));
            return null;
        });

        server.get("/zjf-wms/spdorderwarehouseapp/unlimitedPickup", call -> {
            call.requireUser();
            pickUp(waybill(waybills, call.param("ewbNo")), call.param("handoverId"));
            return null;
        });

        server.get("/zjf-wms/spdHandover/selectHandoverCount", call -> {
            call.requireUser();
            String userId = call.param("handoverUserId");
            List<String> own = new ArrayList<>();
            for (JSONObject handover : objects(handovers)) {
                if (handover.getString("handoverId").equals(userId)) {
                    own.add(handover.getString("uuid"));
                }
            }
            String today = LocalDate.now().toString();
            String yesterday = LocalDate.now().minusDays(1).toString();
            JSONObject total = new JSONObject(true);
            total.put("toBeHandeCount", String.valueOf(countWaiting(waybills, own, "pickup")));
            total.put("todayHandeCount", String.valueOf(countPicked(waybills, userId, null, "pickup", today)));
            total.put("yesterdayHandeCount", String.valueOf(countPicked(waybills, userId, null, "pickup", yesterday)));
            total.put("toBeReturnCount", String.valueOf(countWaiting(waybills, own, "return")));
            total.put("todayReturnCount", String.valueOf(countPicked(waybills, userId, null, "return", today)));
            total.put("yesterdayReturnCount", String.valueOf(countPicked(waybills, userId, null, "return", yesterday)));
            return total;
        });

        server.get("/zjf-wms/spdHandover/handoverStatiDetails", call -> {
            call.requireUser();
            String userId = call.param("handoverUserId");
            Map<String, List<String>> byStore = new LinkedHashMap<>();
            for (JSONObject handover : objects(handovers)) {
                if (handover.getString("handoverId").equals(userId)) {
                    byStore.computeIfAbsent(handover.getString("userAccount"), k -> new ArrayList<>()).add(handover.getString("uuid"));
                }
            }
            String today = LocalDate.now().toString();
            JSONArray details = new JSONArray();
            for (Map.Entry<String, List<String>> store : byStore.entrySet()) {
                JSONObject detail = new JSONObject(true);
                detail.put("userAccount", store.getKey());
                detail.put("todayHandeCount", String.valueOf(countPicked(waybills, userId, store.getValue(), "pickup", today)));
                detail.put("toBeHandeCount", String.valueOf(countWaiting(waybills, store.getValue(), "pickup")));
                detail.put("todayReturnCount", String.valueOf(countPicked(waybills, userId, store.getValue(), "return", today)));
                detail.put("toReturnCount", String.valueOf(countWaiting(waybills, store.getValue(), "return")));
                details.add(detail);
            }
            return details;
        });

        // ---- finished picks on their shelf slots ----
        server.get("/zjf-wms/pick/pickFinishList", call -> {
            call.requireUser();
            List<JSONObject> onShelf = new ArrayList<>();
            for (JSONObject order : objects(pickFinished)) {
                if (!order.getBooleanValue("offShelf")) {
                    onShelf.add(order);
                }
            }
            return call.page(onShelf);
        });

        server.get("/zjf-wms/pick/orderPickFinish", call -> {
            call.requireUser();
            List<JSONObject> orders = new ArrayList<>();
            for (String orderId : call.param("orderIds").split(",")) {
                JSONObject found = null;
                for (JSONObject order : objects(pickFinished)) {
                    if (order.getString("orderId").equals(orderId) && !order.getBooleanValue("offShelf")) {
                        found = order;
                    }
                }
                if (found == null) {
                    throw new StandInServer.Fail(400, "订单 " + orderId + " 不存在或已下架");
                }
                orders.add(found);
            }
            for (JSONObject order : orders) {
                order.put("offShelf", true);
            }
            return null;
        });

        // ---- weigh and ship ----
        server.post("/zjf-wms/weight/scanDelivery", call -> {
            call.requireUser();
            String barCode = call.param("barCode");
            BigDecimal weight = new BigDecimal(call.param("weight"));
            JSONObject answer = new JSONObject(true);
            JSONObject shipment = null;
            for (JSONObject candidate : objects(shipments)) {
                if (candidate.getString("logisticsNo").equals(barCode)) {
                    shipment = candidate;
                }
            }
            if (shipment == null) {
                answer.put("state", 1);
                answer.put("errorMsg", "未找到快递单号对应的订单");
                return answer;
            }
            if (shipment.getBooleanValue("shipped")) {
                answer.put("state", 2);
                answer.put("errorMsg", "该快递单已发货");
                return answer;
            }
            if (weight.signum() <= 0) {
                answer.put("state", 3);
                answer.put("errorMsg", "请先称重");
                return answer;
            }
            BigDecimal extraKilos = weight.subtract(BigDecimal.ONE).max(BigDecimal.ZERO).setScale(0, RoundingMode.CEILING);
            BigDecimal bill = shipment.getBigDecimal("firstWeightFee").add(extraKilos.multiply(shipment.getBigDecimal("continuedWeightFee")));
            shipment.put("shipped", true);
            shipment.put("realWeight", weight);
            answer.put("state", 0);
            answer.put("outNum", shipment.getString("outNum"));
            answer.put("orderSn", shipment.getString("orderSn"));
            answer.put("logisticsName", shipment.getString("logisticsName"));
            answer.put("logisticsNo", barCode);
            answer.put("realWeight", weight);
            answer.put("billFreeAmount", bill);
            answer.put("payFreeAmount", shipment.getBigDecimal("payFreeAmount"));
            return answer;
        });

        // ---- voice broadcast settings ----
        server.get("/zjf-wms/userConfigKV/voiceConfigList", call -> {
            String userId = call.requireUser().getString("user_id");
            String configType = call.param("configType");
            JSONObject config = voiceConfig(voiceConfigs, configType);
            JSONObject answer = new JSONObject(true);
            answer.put("behalf", config.getIntValue("behalf"));
            answer.put("items", voiceItems(config.getJSONArray("items"), values(voiceValues, userId, configType)));
            answer.put("labelItems", voiceItems(config.getJSONArray("labelItems"), values(voiceValues, userId, configType)));
            return answer;
        });

        server.post("/zjf-wms/userConfigKV/voiceConfigUpdate", call -> {
            String userId = call.requireUser().getString("user_id");
            String configType = call.param("configType");
            String configKey = call.param("configKey");
            boolean on = "1".equals(call.param("configValue"));
            JSONObject config = voiceConfig(voiceConfigs, configType);
            JSONObject values = values(voiceValues, userId, configType);
            boolean label = false;
            boolean known = false;
            for (JSONObject item : objects(config.getJSONArray("items"))) {
                known |= item.getString("cfgKey").equals(configKey);
            }
            for (JSONObject item : objects(config.getJSONArray("labelItems"))) {
                if (item.getString("cfgKey").equals(configKey)) {
                    known = label = true;
                }
            }
            if (!known) {
                throw new StandInServer.Fail(400, "没有这个播报项：" + configKey);
            }
            if (label && on) {
                for (JSONObject item : voiceItems(config.getJSONArray("labelItems"), values)) {
                    if (item.getBooleanValue("check") && !item.getString("cfgKey").equals(configKey)) {
                        throw new StandInServer.Fail(400, "只能选中一个自定义标签");
                    }
                }
            }
            values.put(configKey, on);
            return null;
        });

        // ---- template printing ----
        server.get("/zjf-wms/kuaimaiprint/getPrintTemplate", call -> {
            call.requireUser();
            return printing.getJSONObject("template").toJSONString();
        });

        server.post("/api/label/component/getCpclInstruct", call -> {
            JSONObject request = call.body();
            printing.put("lastRequest", request);
            JSONObject template = printing.getJSONObject("template");
            String sign = md5(template.getString("secret") + request.getString("appId") + request.getString("timestamp")
                    + request.getString("randomNum") + template.getString("secret"));
            JSONObject answer = new JSONObject(true);
            if (!template.getString("appId").equals(request.getString("appId")) || !sign.equals(request.getString("sign"))) {
                answer.put("status", false);
                answer.put("message", "签名校验失败");
                return StandInServer.raw(200, answer);
            }
            printing.getJSONArray("rendered").add(request.getLongValue("templateId"));
            String renderData = request.getString("renderDataArray");
            JSONArray objects = renderData != null ? JSON.parseArray(renderData)
                    : new JSONArray(Collections.singletonList(JSON.parseObject(request.getString("renderData"), Feature.OrderedField)));
            List<String> barcodeKeys = printing.getJSONArray("barcodeKeys").toJavaList(String.class);
            StringBuilder cpcl = new StringBuilder();
            for (int i = 0; i < objects.size(); i++) {
                JSONObject label = JSON.parseObject(objects.getString(i), Feature.OrderedField);
                cpcl.append("! 0 200 200 240 ").append(Math.max(1, request.getIntValue("printTimes"))).append("\r\n");
                int y = 10;
                for (Map.Entry<String, Object> field : label.entrySet()) {
                    if (barcodeKeys.contains(field.getKey())) {
                        cpcl.append("BARCODE 128 1 1 60 10 ").append(y).append(' ').append(field.getValue()).append("\r\n");
                        y += 70;
                    } else {
                        cpcl.append("TEXT 4 0 10 ").append(y).append(' ').append(field.getValue()).append("\r\n");
                        y += 30;
                    }
                }
                cpcl.append("FORM\r\nPRINT\r\n");
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
                out.write(cpcl.toString().getBytes(StandardCharsets.UTF_8));
            }
            answer.put("status", true);
            answer.put("data", Base64.getEncoder().encodeToString(zipped.toByteArray()));
            return StandInServer.raw(200, answer);
        });
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    private static JSONObject handover(JSONArray handovers, String uuid) {
        for (JSONObject handover : objects(handovers)) {
            if (handover.getString("uuid").equals(uuid)) {
                return handover;
            }
        }
        throw new StandInServer.Fail(400, "交接单不存在");
    }

    private static JSONObject waybill(JSONArray waybills, String ewbNo) {
        for (JSONObject waybill : objects(waybills)) {
            if (waybill.getString("ewbNo").equals(ewbNo)) {
                return waybill;
            }
        }
        throw new StandInServer.Fail(400, "单号不存在：" + ewbNo);
    }

    private static void pickUp(JSONObject waybill, String courierId) {
        if (waybill.getString("pickedBy") != null) {
            throw new StandInServer.Fail(400, "该单号已取件");
        }
        waybill.put("pickedBy", courierId);
        waybill.put("pickedOn", LocalDate.now().toString());
    }

    /** Waybills of one handover and kind not yet picked up. */
    private static int count(JSONArray waybills, String uuid, String kind) {
        return countWaiting(waybills, Collections.singletonList(uuid), kind);
    }

    private static int countWaiting(JSONArray waybills, List<String> uuids, String kind) {
        int n = 0;
        for (JSONObject waybill : objects(waybills)) {
            if (uuids.contains(waybill.getString("handoverUuid")) && kind.equals(waybill.getString("kind"))
                    && waybill.getString("pickedBy") == null) {
                n++;
            }
        }
        return n;
    }

    /** Waybills of a kind the courier picked up on a day; uuids null = from any handover. */
    private static int countPicked(JSONArray waybills, String courierId, List<String> uuids, String kind, String day) {
        int n = 0;
        for (JSONObject waybill : objects(waybills)) {
            if (courierId.equals(waybill.getString("pickedBy")) && kind.equals(waybill.getString("kind"))
                    && day.equals(waybill.getString("pickedOn"))
                    && (uuids == null || uuids.contains(waybill.getString("handoverUuid")))) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject voiceConfig(JSONObject voiceConfigs, String configType) {
        JSONObject config = voiceConfigs.getJSONObject(configType);
        if (config == null) {
            throw new StandInServer.Fail(400, "没有这类播报：" + configType);
        }
        return config;
    }

    static JSONObject values(JSONObject voiceValues, String userId, String configType) {
        JSONObject ofUser = voiceValues.getJSONObject(userId);
        if (ofUser == null) {
            ofUser = new JSONObject(true);
            voiceValues.put(userId, ofUser);
        }
        JSONObject values = ofUser.getJSONObject(configType);
        if (values == null) {
            values = new JSONObject(true);
            ofUser.put(configType, values);
        }
        return values;
    }

    /** The items as the account sees them: its own switch, else the default. */
    static List<JSONObject> voiceItems(JSONArray items, JSONObject values) {
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject item : objects(items)) {
            JSONObject row = new JSONObject(true);
            row.put("cfgKey", item.getString("cfgKey"));
            row.put("cfgInfo", item.getString("cfgInfo"));
            Boolean own = values.getBoolean(item.getString("cfgKey"));
            row.put("check", own != null ? own : item.getBooleanValue("default"));
            answer.add(row);
        }
        return answer;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
