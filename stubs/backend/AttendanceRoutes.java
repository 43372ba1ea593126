/*
 * Part of the backend stand-in (see BackendServer): attendance paths. Store lists:
 * attendance_logs (clock-ins/outs), attendance_locations (a log's location history),
 * attendance_projects (project assignments), attendance_requests (manual attendance requests).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    /** The project parts "projects[i][assign_id]" / "projects[i][project_percentage]" as progress rows. */
    private static JsonArray projects(BackendServer s, BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (int i = 0; req.field("projects[" + i + "][assign_id]") != null; i++) {
            JsonObject assign = s.find("attendance_projects", "assign_id", req.field("projects[" + i + "][assign_id]"));
            if (assign == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("project_id", assign.get("project_id").getAsString());
            p.addProperty("project_name", assign.get("project_name").getAsString());
            p.addProperty("progress_date", LocalDate.now().toString());
            p.addProperty("progress_percentage", req.field("projects[" + i + "][project_percentage]") + ".00");
            out.add(p);
        }
        return out;
    }

    private static void addLocation(BackendServer s, String logId, String lat, String lng) {
        s.list("attendance_locations").add(s.json("id", s.nextId(), "checked_id", logId,
                "checked_latitude", lat, "checked_longitude", lng, "created_at", BackendServer.now()));
    }

    static void register(BackendServer s) {
        // Every day from start_date to end_date with the user's logs of that day ("data" and "logs").
        s.on("POST attendances/get", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            LocalDate start = LocalDate.parse(req.field("start_date"));
            LocalDate end = LocalDate.parse(req.field("end_date"));
            JsonArray mine = s.where("attendance_logs", "user_id", userId);
            JsonArray days = new JsonArray();
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                List<JsonObject> logs = new ArrayList<>();
                for (JsonElement e : mine) {
                    JsonObject log = e.getAsJsonObject();
                    if (log.get("checked_time").getAsString().startsWith(d.toString())) logs.add(log);
                }
                logs.sort(Comparator.comparing(l -> l.get("checked_time").getAsString()));
                JsonArray arr = new JsonArray();
                logs.forEach(arr::add);
                days.add(s.json("date", d.toString(), "data", arr, "logs", arr));
            }
            return s.json("err_code", "0000", "message", "Success", "results", days);
        });
        // LiveAttendanceFragment sends the log id under "percentage".
        s.on("POST attendances/detail", req -> {
            s.user(req);
            JsonObject log = s.find("attendance_logs", "id", req.field("percentage"));
            if (log == null) return s.json("err_code", "0404", "message", "Log not found");
            JsonArray logs = new JsonArray();
            logs.add(log);
            return s.json("err_code", "0000", "message", "Success", "results", s.json("logs", logs));
        });
        s.on("POST attendances/clock", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            String type = req.field("attendance_type");
            if (!"CI".equals(type) && !"CO".equals(type)) {
                return s.json("err_code", "0001", "message", "Unknown attendance type");
            }
            String id = s.nextId();
            String now = BackendServer.now();
            JsonObject log = s.json("id", Integer.parseInt(id), "user_id", userId, "checked_type", type,
                    "checked_time", now, "checked_latitude", req.field("latitude"),
                    "checked_longitude", req.field("longitude"), "checked_notes", req.field("notes"),
                    "checked_photo", req.files.containsKey("file") ? "photo-" + id + ".jpg" : null,
                    "projects", projects(s, req), "created_at", now, "updated_at", now);
            s.list("attendance_logs").add(log);
            addLocation(s, id, req.field("latitude"), req.field("longitude"));
            return s.json("err_code", "0000", "message", ("CI".equals(type) ? "Clock In" : "Clock Out") + " success");
        });
        s.on("POST attendances/update-location", req -> {
            s.user(req);
            JsonObject log = s.find("attendance_logs", "id", req.field("log_id"));
            if (log == null) return s.json("err_code", "0404", "message", "Log not found");
            log.addProperty("checked_latitude", req.field("latitude"));
            log.addProperty("checked_longitude", req.field("longitude"));
            log.addProperty("updated_at", BackendServer.now());
            addLocation(s, req.field("log_id"), req.field("latitude"), req.field("longitude"));
            return s.json("err_code", "0000", "message", "Location updated");
        });
        s.on("POST attendances/get-list-location", req -> {
            s.user(req);
            return s.json("err_code", "0000", "message", "Success", "results", s.where("attendance_locations", "checked_id", req.field("log_id")));
        });
        s.on("POST attendances/get-list-project", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            return s.json("err_code", "0000", "message", "Success", "results", s.where("attendance_projects", "user_id", userId));
        });
        s.on("POST attendances/request-attendance", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            String type = req.field("attendance_type");
            if (type == null || type.isEmpty()) {
                return s.json("err_code", "0001", "message", "Please choose attendance type");
            }
            String in = req.field("clock_in");
            String out = req.field("clock_out");
            boolean hasIn = !"CO".equals(type) && in != null && !in.trim().isEmpty();
            boolean hasOut = !"CI".equals(type) && out != null && out.trim().length() > 10;
            String notes = req.field("CI".equals(type) ? "clock_in_notes" : "clock_out_notes");
            String id = s.nextId();
            s.list("attendance_requests").add(s.json("id", Integer.parseInt(id), "user_id", userId,
                    "attendance_type", type, "checkedin_time", hasIn ? in.trim() + ":00" : null,
                    "checkedout_time", hasOut ? out.trim() + ":00" : null, "notes", notes,
                    "projects", projects(s, req), "status", "WA", "created_at", BackendServer.now()));
            return s.json("err_code", "0000", "message", "Request attendance sent");
        });
        // Requests waiting for approval, made by other users than the signed-in one.
        s.on("POST attendances/pending-request-attendances", req -> {
            String userId = s.user(req).get("user_id").getAsString();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.waiting("attendance_requests", userId)) {
                JsonObject r = e.getAsJsonObject();
                JsonObject user = s.find("users", "user_id", r.get("user_id").getAsString());
                String type = r.get("attendance_type").getAsString();
                String request = "CI".equals(type) ? "Request Clock In" : "CO".equals(type) ? "Request Clock Out" : "Request Clock In & Clock Out";
                out.add(s.json("id", r.get("id").getAsInt(), "name", user.get("user_name").getAsString(), "type",
                        r.get("status").getAsString(), "status", r.get("status").getAsString(),
                        "date", r.get("created_at").getAsString(), "request", request));
            }
            return s.json("err_code", "0000", "message", "Success", "data", out);
        });
        s.on("POST attendances/detail-request-attendance", req -> {
            s.user(req);
            JsonObject r = s.find("attendance_requests", "id", req.field("attendance_id"));
            if (r == null) return s.json("err_code", "0404", "message", "Request not found");
            JsonObject result = r.deepCopy();
            JsonObject user = s.find("users", "user_id", r.get("user_id").getAsString());
            result.add("user", s.json("id", user.get("id").getAsInt(), "user_id", user.get("user_id").getAsString(),
                    "user_name", user.get("user_name").getAsString(), "user_email", user.get("user_email").getAsString(),
                    "user_phone", user.get("user_phone").getAsString(), "user_position", user.get("user_position").getAsString()));
            return s.json("err_code", "0000", "message", "Success", "results", result);
        });
        BackendServer.Route decide = req -> {
            s.user(req);
            JsonObject r = s.find("attendance_requests", "id", req.field("attendance_id"));
            if (r == null) return s.json("err_code", "0404", "message", "Request not found");
            if (!"WA".equals(r.get("status").getAsString())) return s.json("err_code", "0002", "message", "Request already processed");
            r.addProperty("status", req.field("status"));
            return s.json("err_code", "0000", "message", "Success");
        };
        s.on("POST attendances/approve-attendance", decide);
        s.on("POST attendances/reject-attendance", decide);
    }
}
