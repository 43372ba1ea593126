/*
 * Part of the backend stand-in (see BackendServer): the main page's paths (employee directory,
 * pending-requests badge, notifications).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainRoutes {
    /** Store lists of requests waiting for approval ("WA"), counted for the badge where they exist. */
    private static final String[] PENDING_LISTS = {"attendance_requests", "leaves"};

    private MainRoutes() {
    }

    static void register(BackendServer s) {
        s.on("GET fo/index2", req -> {
            s.user(req);
            JsonArray results = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject user = e.getAsJsonObject().deepCopy();
                user.remove("password");
                results.add(user);
            }
            return s.json("err_code", "0000", "message", "Success", "results", results);
        });
        // Requests of other users waiting for approval; without any request list, the user's seeded counts.
        s.on("POST fo/get-pending-requests", req -> {
            JsonObject user = s.user(req);
            String userId = user.get("user_id").getAsString();
            int count = 0;
            boolean anyList = false;
            for (String name : PENDING_LISTS) {
                if (!s.store.has(name)) continue;
                anyList = true;
                for (JsonElement e : s.list(name)) {
                    JsonObject r = e.getAsJsonObject();
                    if ("WA".equals(r.get("status").getAsString()) && !userId.equals(r.get("user_id").getAsString())) count++;
                }
            }
            if (!anyList) {
                count = user.getAsJsonObject("pending_timeoffs").get("rows").getAsInt()
                        + user.getAsJsonObject("pending_attendances").get("rows").getAsInt();
            }
            return s.json("err_code", "0000", "message", "Success", "count", String.valueOf(count));
        });
        s.on("POST notification/index", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            JsonArray results = new JsonArray();
            int unread = 0;
            for (JsonElement e : s.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (!userId.equals(n.get("user_id").getAsString())) continue;
                if ("N".equals(n.get("is_read").getAsString())) unread++;
                results.add(s.json("id", n.get("id").getAsInt(), "is_read", n.get("is_read").getAsString(),
                        "title", n.get("title").getAsString(), "notif_date", n.get("notif_date").getAsString()));
            }
            return s.json("err_code", "0000", "message", "Success", "results", results,
                    "count", String.valueOf(results.size()), "unread", String.valueOf(unread));
        });
        // Opening a notification marks it read.
        s.on("POST notification/view", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            JsonObject n = s.find("notifications", "id", req.field("request_id"));
            if (n == null || !userId.equals(n.get("user_id").getAsString())) {
                return s.json("err_code", "0404", "message", "Notification not found");
            }
            n.addProperty("is_read", "Y");
            return s.json("err_code", "0000", "message", "Success", "results",
                    s.json("id", n.get("id").getAsInt(), "title", n.get("title").getAsString(), "message", n.get("message").getAsString()));
        });
    }
}
