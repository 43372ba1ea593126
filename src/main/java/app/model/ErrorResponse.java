package app.model;

/**
 * The JSON of an HTTP error body. No caller reads its fields.
 */
public final class ErrorResponse {
}
