/*
 * Part of the backend stand-in (see BackendServer): sign-in, password and sign-out paths.
 */
package backend;

import com.google.gson.JsonObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        s.on("POST fo/login", req -> {
            JsonObject user = s.find("users", "user_email", req.field("email"));
            if (user == null) return s.json("err_code", "0042", "message", "Email is not registered");
            if (!user.get("password").getAsString().equals(req.field("password"))) {
                return s.json("err_code", "0126", "message", "Wrong password");
            }
            user.addProperty("fcm_id", req.field("fcm_token"));
            JsonObject results = user.deepCopy();
            results.remove("password");
            String userId = user.get("user_id").getAsString();
            results.add("pending_timeoffs", s.json("rows", String.valueOf(s.waiting("leaves", userId).size())));
            results.add("pending_attendances", s.json("rows", String.valueOf(s.waiting("attendance_requests", userId).size())));
            results.add("leave_type", s.list("leave_types"));
            return s.json("err_code", "0000", "message", "Login success", "results", results, "token", s.login(user));
        });
        s.on("POST fo/forget-password", req -> {
            if (s.find("users", "user_email", req.field("email")) == null) {
                return s.json("err_code", "0042", "message", "Email is not registered");
            }
            return s.json("err_code", "0000", "message", "Reset instructions sent");
        });
        s.on("POST fo/change-password", req -> {
            JsonObject user = s.user(req);
            if (!user.get("user_id").getAsString().equals(req.field("user_id"))) {
                return s.json("err_code", "0403", "message", "Not your account");
            }
            user.addProperty("password", req.field("new_password"));
            user.addProperty("user_changedpass", "Y");
            return s.json("err_code", "0000", "message", "Password changed");
        });
        s.on("POST fo/logout", req -> {
            s.user(req);
            s.logout(req);
            return s.json("err_code", "0000", "message", "Logged out");
        });
    }
}
