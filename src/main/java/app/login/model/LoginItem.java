/*
 * Holds one user record decoded by Gson from a login response. Each private field is bound to a
 * JSON key through @SerializedName. The class has no constructor, setters or validation, so every
 * value arrives through Gson's reflective field writes and stays exactly as received. Most values,
 * including dates and flags, are kept as raw strings. Fifteen getters expose some of the fields,
 * while equals, hashCode and toString cover all thirty. Two records therefore match only when
 * every decoded value is equal, including the nested pending items and the leave type list.
 */
package app.login.model;

import app.model.leave.LeaveType;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class LoginItem {
    /**
     * The only primitive field. When the JSON has no "id" key it keeps the int default 0, whereas
     * every reference field below stays null.
     */
    @SerializedName("id")
    private int recordId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_email")
    private String userEmail;
    @SerializedName("user_position")
    private String userPosition;
    @SerializedName("user_status")
    private String userStatus;
    /**
     * Login-state, attempt and timestamp values like this one are stored as text; this class never
     * parses them into booleans, numbers or dates.
     */
    @SerializedName("user_isloggedin")
    private String userIsLoggedIn;
    @SerializedName("user_failedattempt")
    private String userFailedAttempt;
    @SerializedName("user_lastloggedin")
    private String userLastLoggedIn;
    @SerializedName("user_lastactivity")
    private String userLastActivity;
    @SerializedName("user_dob")
    private String userDob;
    @SerializedName("user_ktp")
    private String userKtp;
    @SerializedName("user_npwp")
    private String userNpwp;
    @SerializedName("user_address")
    private String userAddress;
    @SerializedName("user_pob")
    private String userPob;
    @SerializedName("user_phone")
    private String userPhone;
    @SerializedName("organization")
    private String organization;
    @SerializedName("join_date")
    private String joinDate;
    @SerializedName("user_changedpass")
    private String userChangedPass;
    @SerializedName("user_lastchangedpass")
    private String userLastChangedPass;
    @SerializedName("group_id")
    private String groupId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("created_by")
    private String createdBy;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("updated_by")
    private String updatedBy;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("fcm_id")
    private String fcmId;
    /**
     * Nested object decoded by Gson into PendingItems. Its own equals and hashCode decide how this
     * field compares and hashes, and it stays null when the key is absent.
     */
    @SerializedName("pending_attendances")
    private PendingItems pendingAttendances;
    @SerializedName("pending_timeoffs")
    private PendingItems pendingTimeoffs;
    /**
     * A JSON array decoded into a List of LeaveType, for which Gson builds an ArrayList. A missing
     * key leaves null rather than an empty list.
     */
    @SerializedName("leave_type")
    private List<LeaveType> leaveType;

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it therefore also
     * change this record and its equals and hashCode results.
     */
    public final List<LeaveType> getLeaveType() {
        return leaveType;
    }

    public final String getOrganization() {
        return organization;
    }

    /**
     * Returns null when the response carried no pending_attendances object.
     */
    public final PendingItems getPendingAttendances() {
        return pendingAttendances;
    }

    public final PendingItems getPendingTimeoffs() {
        return pendingTimeoffs;
    }

    public final String getUserAddress() {
        return userAddress;
    }

    public final String getUserChangedPass() {
        return userChangedPass;
    }

    public final String getUserDob() {
        return userDob;
    }

    public final String getUserEmail() {
        return userEmail;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getUserKtp() {
        return userKtp;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserPhone() {
        return userPhone;
    }

    public final String getUserPob() {
        return userPob;
    }

    public final String getUserPosition() {
        return userPosition;
    }

    public final String getUserStatus() {
        return userStatus;
    }

    /**
     * Compares field by field and returns at the first mismatch. recordId is compared with == as
     * an int, and every other field goes through Objects.equals, so two nulls match and a null
     * never matches a value. The instanceof test is sufficient because the class is final, so no
     * subclass can break symmetry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoginItem)) {
            return false;
        }
        LoginItem other = (LoginItem) o;
        if (recordId != other.recordId) {
            return false;
        }
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(userName, other.userName)) {
            return false;
        }
        if (!Objects.equals(userEmail, other.userEmail)) {
            return false;
        }
        if (!Objects.equals(userPosition, other.userPosition)) {
            return false;
        }
        if (!Objects.equals(userStatus, other.userStatus)) {
            return false;
        }
        if (!Objects.equals(userIsLoggedIn, other.userIsLoggedIn)) {
            return false;
        }
        if (!Objects.equals(userFailedAttempt, other.userFailedAttempt)) {
            return false;
        }
        if (!Objects.equals(userLastLoggedIn, other.userLastLoggedIn)) {
            return false;
        }
        if (!Objects.equals(userLastActivity, other.userLastActivity)) {
            return false;
        }
        if (!Objects.equals(userDob, other.userDob)) {
            return false;
        }
        if (!Objects.equals(userKtp, other.userKtp)) {
            return false;
        }
        if (!Objects.equals(userNpwp, other.userNpwp)) {
            return false;
        }
        if (!Objects.equals(userAddress, other.userAddress)) {
            return false;
        }
        if (!Objects.equals(userPob, other.userPob)) {
            return false;
        }
        if (!Objects.equals(userPhone, other.userPhone)) {
            return false;
        }
        if (!Objects.equals(organization, other.organization)) {
            return false;
        }
        if (!Objects.equals(joinDate, other.joinDate)) {
            return false;
        }
        if (!Objects.equals(userChangedPass, other.userChangedPass)) {
            return false;
        }
        if (!Objects.equals(userLastChangedPass, other.userLastChangedPass)) {
            return false;
        }
        if (!Objects.equals(groupId, other.groupId)) {
            return false;
        }
        if (!Objects.equals(createdAt, other.createdAt)) {
            return false;
        }
        if (!Objects.equals(createdBy, other.createdBy)) {
            return false;
        }
        if (!Objects.equals(updatedAt, other.updatedAt)) {
            return false;
        }
        if (!Objects.equals(updatedBy, other.updatedBy)) {
            return false;
        }
        if (!Objects.equals(companyId, other.companyId)) {
            return false;
        }
        if (!Objects.equals(fcmId, other.fcmId)) {
            return false;
        }
        // These last three delegate to PendingItems.equals and List.equals. The two lists must
        // hold equal LeaveType elements in the same order.
        if (!Objects.equals(pendingAttendances, other.pendingAttendances)) {
            return false;
        }
        if (!Objects.equals(pendingTimeoffs, other.pendingTimeoffs)) {
            return false;
        }
        if (!Objects.equals(leaveType, other.leaveType)) {
            return false;
        }
        return true;
    }

    /**
     * A null field counts as 0, as equals accepts nulls in all fields.
     */
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier accumulation, seeded with recordId, over every field that
        // equals compares, so equal records always share a hash. Int overflow simply wraps.
        // Example: with recordId 5 and userId "a" (hash 97), the first two steps give 5 * 31 + 97
        // = 252 before userName is folded in.
        int result = recordId;
        result = result * 31 + Objects.hashCode(userId);
        result = result * 31 + Objects.hashCode(userName);
        result = result * 31 + Objects.hashCode(userEmail);
        result = result * 31 + Objects.hashCode(userPosition);
        result = result * 31 + Objects.hashCode(userStatus);
        result = result * 31 + Objects.hashCode(userIsLoggedIn);
        result = result * 31 + Objects.hashCode(userFailedAttempt);
        result = result * 31 + Objects.hashCode(userLastLoggedIn);
        result = result * 31 + Objects.hashCode(userLastActivity);
        // Writes the null-to-0 rule out inline; it yields the same value Objects.hashCode would.
        result = result * 31 + (userDob == null ? 0 : userDob.hashCode());
        result = result * 31 + Objects.hashCode(userKtp);
        result = result * 31 + Objects.hashCode(userNpwp);
        result = result * 31 + Objects.hashCode(userAddress);
        result = result * 31 + Objects.hashCode(userPob);
        result = result * 31 + Objects.hashCode(userPhone);
        result = result * 31 + Objects.hashCode(organization);
        result = result * 31 + Objects.hashCode(joinDate);
        result = result * 31 + Objects.hashCode(userChangedPass);
        result = result * 31 + Objects.hashCode(userLastChangedPass);
        result = result * 31 + Objects.hashCode(groupId);
        result = result * 31 + Objects.hashCode(createdAt);
        result = result * 31 + Objects.hashCode(createdBy);
        result = result * 31 + Objects.hashCode(updatedAt);
        result = result * 31 + Objects.hashCode(updatedBy);
        result = result * 31 + Objects.hashCode(companyId);
        result = result * 31 + Objects.hashCode(fcmId);
        result = result * 31 + Objects.hashCode(pendingAttendances);
        result = result * 31 + Objects.hashCode(pendingTimeoffs);
        result = result * 31 + Objects.hashCode(leaveType);
        return result;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the Java field names, except the final one,
        // which prints as leaveType. Nested pending items and leave types appear through their own
        // toString.
        return "LoginItem(id=" + recordId + ", user_id=" + userId + ", user_name=" + userName + ", user_email="
                + userEmail + ", user_position=" + userPosition + ", user_status=" + userStatus
                + ", user_isloggedin=" + userIsLoggedIn + ", user_failedattempt=" + userFailedAttempt
                + ", user_lastloggedin=" + userLastLoggedIn + ", user_lastactivity=" + userLastActivity
                + ", user_dob=" + userDob + ", user_ktp=" + userKtp + ", user_npwp=" + userNpwp
                + ", user_address=" + userAddress + ", user_pob=" + userPob + ", user_phone=" + userPhone
                + ", organization=" + organization + ", join_date=" + joinDate + ", user_changedpass="
                + userChangedPass + ", user_lastchangedpass=" + userLastChangedPass + ", group_id=" + groupId
                + ", created_at=" + createdAt + ", created_by=" + createdBy + ", updated_at=" + updatedAt
                + ", updated_by=" + updatedBy + ", company_id=" + companyId + ", fcm_id=" + fcmId
                + ", pending_attendances=" + pendingAttendances + ", pending_timeoffs=" + pendingTimeoffs
                + ", leaveType=" + leaveType + ")";
    }
}
