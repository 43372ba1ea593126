/*
 * Part of the backend stand-in (see BackendServer): asset and transport requests, reimbursements,
 * payslips, the request records with their approve / reject / cancel, and the absence records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

final class RequestRoutes {
    private RequestRoutes() {
    }

    static void register(BackendServer s) {
        // ---- new requests ----
        s.on("POST asset", req -> {
            if (blank(req.field("category")) || blank(req.field("brand")) || blank(req.field("type"))) {
                return s.json("err_code", "0301", "message", "Category, brand and type are required");
            }
            JsonObject item = s.json("id", Integer.parseInt(s.nextId()), "user_id", req.field("user_id"),
                    "title", req.field("category"), "code", req.field("brand") + " " + req.field("type"),
                    "location", req.field("reason"), "date", LocalDate.now().toString());
            setStatus(item, "status_code", "D");
            s.list("assets").add(item);
            return s.json("err_code", "0000", "message", "Asset request stored");
        });
        s.on("POST transport", req -> {
            if (blank(req.field("category")) || blank(req.field("date")) || blank(req.field("destination"))) {
                return s.json("err_code", "0301", "message", "Category, date and destination are required");
            }
            JsonObject item = s.json("id", s.nextId(), "user_id", req.field("user_id"),
                    "description", req.field("category"), "location", req.field("destination"),
                    "reason", req.field("reason"), "quantity", "1", "date", req.field("date"));
            setStatus(item, "status", "D");
            s.list("transports").add(item);
            return s.json("err_code", "0000", "message", "Transport request stored");
        });

        // ---- reimbursements (month list and submit, with the session token) ----
        s.on("POST reimburses/index", req -> {
            s.user(req);
            return s.json("err_code", "0000", "message", "OK",
                    "data", mine(s, "reimbursements", req.field("user_id"), req.field("month_year")));
        });
        s.on("POST reimburses/submit", req -> {
            JsonObject user = s.user(req);
            List<byte[]> photos = req.files.get("file");
            int count = photos == null ? 0 : photos.size();
            if (count < 1 || count > 10) return s.json("err_code", "0302", "message", "1 to 10 photos are required");
            if (blank(req.field("date")) || blank(req.field("notes"))) {
                return s.json("err_code", "0301", "message", "Date and description are required");
            }
            s.list("reimbursements").add(s.json("user_id", user.get("user_id").getAsString(),
                    "type", req.field("type"), "status", "SB", "created_at", BackendServer.now(),
                    "range_date", req.field("date"), "description", req.field("notes"), "photos", count));
            return s.json("err_code", "0000", "message", "Reimbursement submitted");
        });

        // ---- payslips ----
        s.on("POST payslips/index", req -> s.json("err_code", "0000", "message", "OK",
                "data", mine(s, "payslips", req.field("user_id"), req.field("month_year"))));

        // ---- records: own list, approver list, approve / reject / cancel ----
        record(s, "asset", "assets", "status_code", "cuti/asset_ga");
        record(s, "transport", "transports", "status", "cuti/transport_ga");
        record(s, "reimburse", "reimburse_records", "status", "cuti/reimburse_ga");

        // ---- absence records ----
        s.on("GET absensi/show/{user_id}/", req -> s.json("err_code", "0000", "message", "OK",
                "data", s.where("absences", "user_id", req.path.get("user_id"))));
    }

    private static void record(BackendServer s, String kind, String list, String codeKey, String approverPath) {
        s.on("GET " + kind + "/show/{user_id}", req -> s.json("err_code", "0000", "message", "OK",
                "data", s.where(list, "user_id", req.path.get("user_id"))));
        s.on("GET " + approverPath, req -> s.json("err_code", "0000", "message", "OK", "data", s.list(list)));
        s.on("POST " + kind + "/approve", req -> decide(s, list, codeKey, req.field("id"), "A"));
        s.on("POST " + kind + "/reject", req -> decide(s, list, codeKey, req.field("id"), "R"));
        s.on("POST " + kind + "/cancel/{id}", req -> decide(s, list, codeKey, req.path.get("id"), "C"));
    }

    /** Sets an item's status (ArcResponse replies carry the code under "errcode"). */
    private static JsonObject decide(BackendServer s, String list, String codeKey, String id, String code) {
        JsonObject item = s.find(list, "id", id);
        if (item == null) return s.json("errcode", "0404", "message", "No such request: " + id);
        setStatus(item, codeKey, code);
        return s.json("errcode", "0000", "message", BackendServer.label(code));
    }

    private static void setStatus(JsonObject item, String codeKey, String code) {
        item.addProperty(codeKey, code);
        JsonObject text = new JsonObject();
        if (codeKey.equals("status_code")) {
            text.addProperty("text", BackendServer.label(code));
            item.add("status", text);
        } else {
            text.addProperty("label", BackendServer.label(code));
            item.add("status_info", text);
        }
    }

    /** The user's items of a list made in the month (yyyy-MM). */
    private static JsonArray mine(BackendServer s, String list, String userId, String month) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where(list, "user_id", userId)) {
            if (month != null && e.getAsJsonObject().get("created_at").getAsString().startsWith(month)) out.add(e);
        }
        return out;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
