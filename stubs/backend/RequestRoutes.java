/*
 * Part of the backend stand-in (see BackendServer): asset and transport requests, reimbursements,
 * payslips, the request records with their approve / reject / cancel, and the absence records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class RequestRoutes {
    private RequestRoutes() {
    }

    /** Labels of the record status codes: A approved, R rejected, C cancelled, D in progress. */
    private static String label(String code) {
        switch (code) {
            case "A": return "Approved";
            case "R": return "Rejected";
            case "C": return "Cancelled";
            default: return "In Progress";
        }
    }

    static void register(BackendServer s) {
        // ---- new requests ----
        s.on("POST asset", req -> {
            if (blank(req.field("category")) || blank(req.field("brand")) || blank(req.field("type"))) {
                return s.json("err_code", "0301", "message", "Category, brand and type are required");
            }
            JsonObject item = s.json("id", Integer.parseInt(s.nextId()), "user_id", req.field("user_id"),
                    "title", req.field("category"), "code", req.field("brand") + " " + req.field("type"),
                    "location", req.field("reason"), "date", today());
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
                    "data", mine(s.list("reimbursements"), req.field("user_id"), "created_at", req.field("month_year")));
        });
        s.on("POST reimburses/submit", req -> {
            JsonObject user = s.user(req);
            List<byte[]> photos = req.files.get("file");
            int count = photos == null ? 0 : photos.size();
            if (count < 1 || count > 10) return s.json("err_code", "0302", "message", "1 to 10 photos are required");
            if (blank(req.field("date")) || blank(req.field("notes"))) {
                return s.json("err_code", "0301", "message", "Date and description are required");
            }
            s.list("reimbursements").add(s.json("id", s.nextId(), "user_id", user.get("user_id").getAsString(),
                    "type", req.field("type"), "status", "SB",
                    "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "range_date", req.field("date"), "description", req.field("notes"), "photos", count));
            return s.json("err_code", "0000", "message", "Reimbursement submitted");
        });

        // ---- payslips ----
        s.on("POST payslips/index", req -> s.json("err_code", "0000", "message", "OK",
                "data", mine(s.list("payslips"), req.field("user_id"), "created_at", req.field("month_year"))));

        // ---- records: own list, approver list, approve / reject / cancel ----
        record(s, "asset", "assets", "status_code", "cuti/asset_ga");
        record(s, "transport", "transports", "status", "cuti/transport_ga");
        record(s, "reimburse", "reimburse_records", "status", "cuti/reimburse_ga");
        s.on("GET cuti/cuti_hrd", req -> {
            // Every leave request, in the record shape cuti/show (LeaveRoutes) gives a user's own.
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("leaves")) {
                JsonObject l = e.getAsJsonObject();
                String status = l.get("status").getAsString();
                String code = status.startsWith("A") ? "A" : status.startsWith("R") ? "R" : status.equals("CL") ? "C" : "D";
                data.add(s.json("id", l.get("id").getAsInt(), "leave_type", l.get("type").getAsString(),
                        "leave_category", "HD".equals(l.get("type_code").getAsString()) ? "Half Day" : "Full Day",
                        "date_range", l.get("start_date").getAsString() + " - " + l.get("end_date").getAsString(),
                        "status_code", code, "status", s.json("text", label(code))));
            }
            return s.json("err_code", "0000", "message", "OK", "data", data);
        });

        // ---- absence records ----
        s.on("GET absensi/show/{user_id}/", req -> s.json("err_code", "0000", "message", "OK",
                "data", mine(s.list("absences"), req.path.get("user_id"), null, null)));
    }

    private static void record(BackendServer s, String kind, String list, String codeKey, String approverPath) {
        s.on("GET " + kind + "/show/{user_id}", req -> s.json("err_code", "0000", "message", "OK",
                "data", mine(s.list(list), req.path.get("user_id"), null, null)));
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
        return s.json("errcode", "0000", "message", label(code));
    }

    private static void setStatus(JsonObject item, String codeKey, String code) {
        item.addProperty(codeKey, code);
        JsonObject text = new JsonObject();
        if (codeKey.equals("status_code")) {
            text.addProperty("text", label(code));
            item.add("status", text);
        } else {
            text.addProperty("label", label(code));
            item.add("status_info", text);
        }
    }

    /** The user's items, optionally only those whose dateKey starts with the month (yyyy-MM). */
    private static JsonArray mine(JsonArray all, String userId, String dateKey, String month) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("user_id").getAsString().equals(userId)) continue;
            if (dateKey != null && (month == null || !o.get(dateKey).getAsString().startsWith(month))) continue;
            out.add(o);
        }
        return out;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
