/*
 * Wraps a notification inbox reply parsed by Gson: an error code, a message, a list of
 * NotifInboxItem entries, and count and unread values kept as strings. Getters expose the code,
 * the list and the unread value. equals compares all five fields null-safely, the list element by
 * element through ArrayList.equals and therefore through NotifInboxItem.equals. hashCode
 * dereferences every field, so each one must be non-null.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationInboxResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private ArrayList<NotifInboxItem> results;
    @SerializedName("count")
    private String count;
    @SerializedName("unread")
    private String unread;

    public final String getErrCode() {
        return errCode;
    }

    public final ArrayList<NotifInboxItem> getResults() {
        return results;
    }

    public final String getUnread() {
        return unread;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationInboxResponse) {
                NotificationInboxResponse that = (NotificationInboxResponse) other;
                if (Intrinsics.areEqual(errCode, that.errCode) && Intrinsics.areEqual(message, that.message) && Intrinsics.areEqual(results, that.results) && Intrinsics.areEqual(count, that.count) && Intrinsics.areEqual(unread, that.unread)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int errCodeHash = errCode.hashCode();
        int messageHash = message.hashCode();
        int resultsHash = results.hashCode();
        int countHash = count.hashCode();
        // The five fields fold in declaration order with multiplier 31, so errCode's hash is
        // scaled by 31⁴ = 923521 and unread's is added unscaled.
        return (((errCodeHash * 31 + messageHash) * 31 + resultsHash) * 31 + countHash) * 31 + unread.hashCode();
    }

    public String toString() {
        return "NotificationInbox(errCode=" + errCode + ", message=" + message + ", results=" + results + ", count=" + count + ", unread=" + unread + ")";
    }
}
