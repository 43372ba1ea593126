/*
 * Part of the backend stand-in (see BackendServer): leave balance, leave requests, their records
 * and approval, and the calendar's monthly events. Store lists: leave_balances (one row per user),
 * leaves (requests), events; users and leave_types come from the shared seed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

final class LeaveRoutes {
    private LeaveRoutes() {
    }

    static void register(BackendServer s) {
        s.on("POST cuti/balance", req -> {
            s.user(req);
            JsonObject balance = s.find("leave_balances", "user_id", req.field("user_id"));
            if (balance == null) return s.json("err_code", "0001", "message", "No leave balance");
            return s.json("err_code", "0000", "message", "Success", "data", balance);
        });
        s.on("POST cuti/index2", req -> {
            s.user(req);
            JsonArray data = new JsonArray();
            for (JsonElement e : s.where("leaves", "user_id", req.field("user_id"))) {
                JsonObject l = e.getAsJsonObject();
                data.add(s.json("type", l.get("type").getAsString(), "start_date", l.get("start_date").getAsString(),
                        "end_date", l.get("end_date").getAsString(), "status", l.get("status").getAsString()));
            }
            return s.json("err_code", "0000", "message", "Success", "data", data);
        });
        s.on("POST cuti/request2", req -> {
            JsonObject user = s.user(req);
            JsonObject balance = s.find("leave_balances", "user_id", req.field("user_id"));
            LocalDate start = LocalDate.parse(req.field("start_date"));
            LocalDate end = LocalDate.parse(req.field("end_date"));
            if (end.isBefore(start)) return s.json("err_code", "0002", "message", "End date is before start date");
            double days = "HD".equals(req.field("type_code")) ? 0.5 : ChronoUnit.DAYS.between(start, end) + 1;
            double left = balance == null ? 0 : Double.parseDouble(balance.get("leave_left").getAsString());
            if (days > left) return s.json("err_code", "0002", "message", "Leave balance is not enough");
            JsonObject type = s.find("leave_types", "id", req.field("type_id"));
            JsonObject leave = s.json("id", Integer.parseInt(s.nextId()), "user_id", user.get("user_id").getAsString(),
                    "name", user.get("user_name").getAsString(), "code", user.get("user_id").getAsString(),
                    "phone", user.get("user_phone").getAsString(), "email", user.get("user_email").getAsString(),
                    "nik", user.get("user_ktp").getAsString(), "role", user.get("user_position").getAsString(),
                    "type", type != null ? type.get("type").getAsString() : "Cuti Tahunan",
                    "leave_type", type != null ? type.get("code").getAsString() : req.field("type_id"),
                    "type_code", req.field("type_code"), "start_date", start.toString(), "end_date", end.toString(),
                    "reason", req.field("description"), "amount", number(days), "status", "WA",
                    "date", start.toString(), "created_at", BackendServer.now());
            s.list("leaves").add(leave);
            addDays(balance, -days);
            return s.json("err_code", "0000", "message", "Leave requested");
        });
        s.on("POST cuti/pending2", req -> s.json("err_code", "0000", "message", "Success",
                "data", s.waiting("leaves", s.user(req).get("user_id").getAsString())));
        // A user's leave requests as records, and every user's for HRD.
        s.on("GET cuti/show/{user_id}", req -> records(s, s.where("leaves", "user_id", req.path.get("user_id"))));
        s.on("GET cuti/cuti_hrd", req -> records(s, s.list("leaves")));
        // DetailApprovalActivity sends request_id + status (AL/RJ); the records list sends id alone (HRD approval).
        s.on("POST cuti/approve2", req -> decide(s, req, req.field("status") != null ? req.field("status") : "AP"));
        s.on("POST cuti/reject", req -> decide(s, req, "RH"));
        s.on("POST cuti/cancel/{id}", req -> {
            JsonObject leave = s.find("leaves", "id", req.path.get("id"));
            if (leave == null) return s.json("errcode", "0404", "message", "Leave request not found");
            return setStatus(s, leave, "CL");
        });
        s.on("POST calendars/monthly-events", req -> {
            s.user(req);
            String month = req.field("date");
            JsonArray leaves = new JsonArray();
            for (JsonElement e : s.list("leaves")) {
                JsonObject l = e.getAsJsonObject();
                String st = l.get("status").getAsString();
                if ((st.equals("AL") || st.equals("AP")) && (l.get("start_date").getAsString().startsWith(month)
                        || l.get("end_date").getAsString().startsWith(month))) {
                    leaves.add(s.json("user_name", l.get("name").getAsString(), "start_date", l.get("start_date").getAsString(),
                            "end_date", l.get("end_date").getAsString()));
                }
            }
            JsonArray birthdays = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                String dob = u.get("user_dob").getAsString();
                if (dob.substring(5, 7).equals(month.substring(5))) {
                    String day = month + dob.substring(7);
                    birthdays.add(s.json("user_name", u.get("user_name").getAsString(), "start_date", day, "end_date", day));
                }
            }
            JsonArray events = new JsonArray();
            for (JsonElement e : s.list("events")) {
                if (e.getAsJsonObject().get("start_date").getAsString().startsWith(month)) events.add(e);
            }
            return s.json("err_code", "0000", "message", "Success",
                    "data", s.json("leaves", leaves, "birthdays", birthdays, "events", events));
        });
    }

    private static Object records(BackendServer s, JsonArray leaves) {
        JsonArray data = new JsonArray();
        for (JsonElement e : leaves) {
            JsonObject l = e.getAsJsonObject();
            String status = l.get("status").getAsString();
            String code = status.startsWith("A") ? "A" : status.startsWith("R") ? "R" : status.equals("CL") ? "C" : "D";
            data.add(s.json("id", l.get("id").getAsInt(), "leave_type", l.get("type").getAsString(),
                    "leave_category", "HD".equals(l.get("type_code").getAsString()) ? "Half Day" : "Full Day",
                    "date_range", l.get("start_date").getAsString() + " - " + l.get("end_date").getAsString(),
                    "status_code", code, "status", s.json("text", BackendServer.label(code))));
        }
        return s.json("err_code", "0000", "message", "Success", "data", data);
    }

    private static Object decide(BackendServer s, BackendServer.Req req, String status) {
        String id = req.field("request_id") != null ? req.field("request_id") : req.field("id");
        JsonObject leave = s.find("leaves", "id", id);
        if (leave == null) return s.json("err_code", "0002", "errcode", "0002", "message", "Leave request not found");
        if (!"WA".equals(leave.get("status").getAsString()) && !"AL".equals(leave.get("status").getAsString())) {
            return s.json("err_code", "0272", "errcode", "0272", "message", "Leave request already processed");
        }
        return setStatus(s, leave, status);
    }

    /** A rejected or canceled request gives its days back. */
    private static Object setStatus(BackendServer s, JsonObject leave, String status) {
        leave.addProperty("status", status);
        if (status.startsWith("R") || status.equals("CL")) {
            addDays(s.find("leave_balances", "user_id", leave.get("user_id").getAsString()), leave.get("amount").getAsDouble());
        }
        return s.json("err_code", "0000", "errcode", "0000", "message", "Leave request updated");
    }

    private static void addDays(JsonObject balance, double days) {
        if (balance == null) return;
        balance.addProperty("leave_left", number(Double.parseDouble(balance.get("leave_left").getAsString()) + days));
        balance.addProperty("leave_used", number(Double.parseDouble(balance.get("leave_used").getAsString()) - days));
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
