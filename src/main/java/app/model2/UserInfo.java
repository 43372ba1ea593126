/*
 * Gson maps the user object nested in an attendance record into this class; only the user name is
 * readable.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {
    /**
     * Stays 0 when absent. The email, phone and position fields below have no getters.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_phone")
    private String userPhone;
    @SerializedName("user_position")
    private String userPosition;

    public final String getUserName() {
        return userName;
    }
}
