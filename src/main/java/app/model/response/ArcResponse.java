/*
 * Gson maps the message, data and errcode JSON keys into this response, and the only accessor
 * exposes the error code. equals compares all three fields null-safely. hashCode calls hashCode on
 * each field, so hashing requires every field to be non-null.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

import app.model.leave.LeaveItem;

import kotlin.jvm.internal.Intrinsics;

public final class ArcResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private LeaveItem data;

    @SerializedName("errcode")
    private String errCode;

    public final String getErrCode() {
        return errCode;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArcResponse) {
                ArcResponse that = (ArcResponse) other;
                if (Intrinsics.areEqual(errCode, that.errCode) && Intrinsics.areEqual(message, that.message) && Intrinsics.areEqual(data, that.data)) {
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
        // Fields combine in the order errCode, message, data with multiplier 31, covering the same
        // fields equals compares so that equal objects hash alike.
        return (errCodeHash * 31 + messageHash) * 31 + data.hashCode();
    }

    public String toString() {
        return "ARCResponse(errcode=" + errCode + ", message=" + message + ", data=" + data + ")";
    }
}
