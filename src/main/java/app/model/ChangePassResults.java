package app.model;

/**
 * The "results" object of fo/change-password. No caller reads it.
 */
public final class ChangePassResults {
}
