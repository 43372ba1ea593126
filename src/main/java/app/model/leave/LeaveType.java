/*
 * All four fields, id included, are Strings filled by Gson. The session copy is written and read
 * with the same Gson names, so changing a @SerializedName leaves earlier stored entries with that
 * field null.
 */
package app.model.leave;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "leave_type" list in the login reply, stored in the session as JSON by Gson
 * and read back from it.
 */
public final class LeaveType {
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }
}
