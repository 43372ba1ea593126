/*
 * Holds a login reply decoded by Gson, made of an error code, a message, a single LoginItem under
 * results and a token string, each read through its getter. equals compares the four fields with
 * Objects.equals, which hands the results comparison to LoginItem's field-by-field equals.
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ResponseLogin {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private LoginItem results;
    @SerializedName("token")
    private String token;

    public final String getErrCode() {
        return errCode;
    }

    public final String getMessage() {
        return message;
    }

    public final LoginItem getResults() {
        return results;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseLogin)) {
            return false;
        }
        ResponseLogin other = (ResponseLogin) o;
        if (!Objects.equals(errCode, other.errCode)) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        if (!Objects.equals(results, other.results)) {
            return false;
        }
        if (!Objects.equals(token, other.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a nested 31-based hash over the four fields, with the results term coming from
        // LoginItem.hashCode. Each field is dereferenced directly, so all four must be non-null or
        // this throws NullPointerException.
        return ((errCode.hashCode() * 31 + message.hashCode()) * 31 + results.hashCode()) * 31 + token.hashCode();
    }

    @Override
    public String toString() {
        return "ResponseLogin(errCode=" + errCode + ", message=" + message + ", results=" + results + ", token="
                + token + ")";
    }
}
