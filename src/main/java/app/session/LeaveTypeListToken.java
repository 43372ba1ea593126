package app.session;

import com.google.gson.reflect.TypeToken;

import app.model.leave.LeaveType;

import java.util.List;

// Captures the generic list type so Gson can parse the stored leave types.
public final class LeaveTypeListToken extends TypeToken<List<? extends LeaveType>> {
    /**
     * Package-private, so only app.session code such as getLeaveTypes creates it.
     */
    LeaveTypeListToken() {}
}
