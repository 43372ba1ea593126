/*
 * Reports a failed HTTP request as an IOException that carries a status code, or -1 when no code
 * is known.
 */
package app.request;

import java.io.IOException;

public final class HttpException extends IOException {

    /**
     * No method in this class reads it back.
     */
    private final int statusCode;

    /**
     * Builds the message from the code, so 404 gives "Http request failed with status code: 404".
     */
    public HttpException(int statusCode) {
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

}
