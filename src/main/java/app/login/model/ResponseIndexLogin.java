/*
 * Wraps a response whose results key holds an array of user records, decoded by Gson into an
 * ArrayList of LoginItem alongside an error code and a message. Only errCode and results have
 * getters; message is reachable only through equals, hashCode and toString.
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class ResponseIndexLogin {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private ArrayList<LoginItem> results;

    public final String getErrCode() {
        return errCode;
    }

    public final ArrayList<LoginItem> getResults() {
        return results;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseIndexLogin)) {
            return false;
        }
        ResponseIndexLogin other = (ResponseIndexLogin) o;
        if (!Objects.equals(errCode, other.errCode)) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        if (!Objects.equals(results, other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each field directly, so all three must be non-null. A response missing
        // any of these keys throws NullPointerException here.
        return (errCode.hashCode() * 31 + message.hashCode()) * 31 + results.hashCode();
    }

    @Override
    public String toString() {
        return "ResponseIndexLogin(errCode=" + errCode + ", message=" + message + ", results=" + results + ")";
    }
}
