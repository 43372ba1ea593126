/*
 * Gson reads message from the error JSON; it is null when the body carries no message key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON of an HTTP error body: the server's message.
 */
public final class ErrorResponse {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return message;
    }
}
