/*
 * Holds one notification entry that Gson deserializes from the id, is_read, title and notif_date
 * keys, with a getter for each. The read flag and the date stay as raw strings, and nothing here
 * parses them. equals compares the int id directly and the strings null-safely, while hashCode
 * needs all three strings to be non-null.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotifInboxItem {
    @SerializedName("id")
    private int notifId;

    @SerializedName("is_read")
    private String isRead;

    @SerializedName("title")
    private String title;

    @SerializedName("notif_date")
    private String notifDate;

    public final int getId() {
        return notifId;
    }

    public final String getNotifDate() {
        return notifDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getIsRead() {
        return isRead;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotifInboxItem) {
                NotifInboxItem that = (NotifInboxItem) other;
                if (notifId == that.notifId && Intrinsics.areEqual(isRead, that.isRead) && Intrinsics.areEqual(title, that.title) && Intrinsics.areEqual(notifDate, that.notifDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int isReadHash = isRead.hashCode();
        int titleHash = title.hashCode();
        // The id seeds the hash and each string folds in with ×31; for example, id 2 with string
        // hashes 0, 0 and 0 gives 2×31³ = 59582.
        return ((notifId * 31 + isReadHash) * 31 + titleHash) * 31 + notifDate.hashCode();
    }

    public String toString() {
        return "ResponseNotifInbox(id=" + notifId + ", is_read=" + isRead + ", title=" + title + ", notif_date=" + notifDate + ")";
    }
}
