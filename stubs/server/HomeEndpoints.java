package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the app's backend, which can't be had here: the home menu. State: key "home" of
 * standin-data.json — "menus", every entry {appId, name, icon, path}; an entry is open ("type"
 * "1") to an account whose "menus" (under "user") hold its icon, else shown locked ("0").
 */
public class HomeEndpoints {

    public static void register(StandInServer server) {
        final JSONArray menus = server.data("home").getJSONArray("menus");

        server.get("/blade-system/erpmenu/appHomeMenu", call -> {
            JSONArray permitted = call.requireUser().getJSONArray("menus");
            JSONArray answer = new JSONArray();
            for (int i = 0; i < menus.size(); i++) {
                JSONObject menu = menus.getJSONObject(i);
                if (menu.getString("appId").equals(call.param("appId"))) {
                    JSONObject entry = new JSONObject(true);
                    entry.put("name", menu.getString("name"));
                    entry.put("icon", menu.getString("icon"));
                    entry.put("path", menu.getString("path"));
                    entry.put("type", permitted.contains(menu.getString("icon")) ? "1" : "0");
                    answer.add(entry);
                }
            }
            return answer;
        });
    }
}
