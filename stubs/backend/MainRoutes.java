/*
 * Part of the backend stand-in (see BackendServer): the main page's paths (employee directory,
 * pending-requests badge, notifications).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainRoutes {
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
        // Attendance and leave requests of other users waiting for approval.
        s.on("POST fo/get-pending-requests", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            int count = s.waiting("attendance_requests", userId).size() + s.waiting("leaves", userId).size();
            return s.json("err_code", "0000", "message", "Success", "count", String.valueOf(count));
        });
        s.on("POST notification/index", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            JsonArray results = new JsonArray();
            for (JsonElement e : s.where("notifications", "user_id", userId)) {
                JsonObject n = e.getAsJsonObject();
                results.add(s.json("id", n.get("id").getAsInt(), "is_read", n.get("is_read").getAsString(),
                        "title", n.get("title").getAsString(), "notif_date", n.get("notif_date").getAsString()));
            }
            return s.json("err_code", "0000", "message", "Success", "results", results);
        });
        // Opening a notification marks it read.
        s.on("POST notification/view", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            JsonObject n = s.find("notifications", "id", req.field("request_id"));
            if (n == null || !userId.equals(n.get("user_id").getAsString())) {
                return s.json("err_code", "0404", "message", "Notification not found");
            }
            n.addProperty("is_read", "Y");
            return s.json("err_code", "0000", "message", "Success", "results", s.json("message", n.get("message").getAsString()));
        });
    }
}
