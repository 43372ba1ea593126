/*
 * Keeps each backend form-field name as one string constant and hands the same strings out through
 * several access shapes: static fields, static methods, interface constant fields, interface
 * default getters and instance methods. Every accessor just returns one of the constants declared
 * first, so changing a constant changes every shape at once. INSTANCE and Companion are one Keys
 * object, and attendanceParams, paramKeys and attendanceKeys are one Params object. Some concepts
 * share a value: both status getters return "status", and both item keys are "id".
 */
package app.session;

/**
 * Form-field names of the backend's requests, one string per concept. Callers use Java
 * {@code PrefKeys.INSTANCE.getX()} (also held as a {@code PrefKeys} or a
 * {@code PrefKeys.AttendanceParamKeys}), {@code PrefKeys.Companion.getX()},
 * {@code PrefKeys.paramKeys / attendanceParams / attendanceKeys.getX()}; Kotlin
 * {@code PrefKeys.userIdKey()}, {@code PrefKeys.attendanceParams.x()} and
 * {@code PrefKeys.AttendanceParamKeys.xKey}.
 *
 * <p>{@code INSTANCE} must be both a {@code PrefKeys} and a {@code PrefKeys.AttendanceParamKeys}, so
 * the latter is an interface that the nested {@link Keys} joins to this class. The Kotlin instance
 * calls ({@code keys.userIdKey()} ...) live on {@link Params}, the type of the three alias fields,
 * because an instance {@code userIdKey()} cannot sit beside the static one in a subclass.
 */
public class PrefKeys {
    /**
     * Single source for each field name; if the backend renames a field, only the constant here
     * changes.
     */
    public static final String USER_ID = "user_id";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String NEW_PASSWORD = "new_password";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String PLATFORM = "platform";
    public static final String REQUEST_ID = "request_id";
    public static final String STATUS = "status";
    public static final String DATE = "date";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String DESCRIPTION = "description";
    public static final String TYPE_ID = "type_id";
    public static final String TYPE_CODE = "type_code";
    public static final String MONTH_YEAR = "month_year";
    public static final String LOG_ID = "log_id";
    public static final String ATTENDANCE_ID = "attendance_id";
    public static final String CATEGORY = "category";
    public static final String BRAND = "brand";
    public static final String TYPE = "type";
    public static final String REASON = "reason";
    public static final String DESTINATION = "destination";
    public static final String APPROVER = "approver";
    /** The approved or rejected item's id (sent under itemIdKey and itemTypeKey alike). */
    public static final String ITEM_ID = "id";

    public static final Keys INSTANCE = new Keys();
    /**
     * Same object as INSTANCE, so the two spellings always return identical strings.
     */
    public static final Keys Companion = INSTANCE;
    /**
     * One Params object behind three field names; the aliases point at it rather than building new
     * ones.
     */
    public static final Params attendanceParams = new Params();
    public static final Params paramKeys = attendanceParams;
    public static final Params attendanceKeys = attendanceParams;

    /**
     * Private, yet Keys can still call it as its super constructor because nested classes share
     * the outer class's private access; no class outside PrefKeys can subclass or create a
     * PrefKeys.
     */
    private PrefKeys() {
    }

    // Kotlin static-style calls.
    public static String userIdKey() { return USER_ID; }
    public static String monthYearKey() { return MONTH_YEAR; }

    /** Java getters; the static fields are Kotlin's {@code PrefKeys.AttendanceParamKeys.xKey}. */
    public interface AttendanceParamKeys {
        /**
         * Interface fields are implicitly public static final, so these are constants read without
         * an instance; itemTypeKey holds the same "id" as itemIdKey.
         */
        String approverKey = APPROVER;
        String itemIdKey = ITEM_ID;
        String itemTypeKey = ITEM_ID;

        /**
         * Default methods give Keys and Params identical getters without either repeating them;
         * each returns an outer constant by its simple name.
         */
        default String getUserIdKey() { return USER_ID; }
        default String getEmailKey() { return EMAIL; }
        default String getNewPasswordKey() { return NEW_PASSWORD; }
        default String getRequestIdKey() { return REQUEST_ID; }
        /**
         * getApprovalStatusKey and getStatusKey are two names for the one "status" field.
         */
        default String getApprovalStatusKey() { return STATUS; }
        default String getStatusKey() { return STATUS; }
        default String getDateKey() { return DATE; }
        default String getStartDateKey() { return START_DATE; }
        default String getEndDateKey() { return END_DATE; }
        default String getDescriptionKey() { return DESCRIPTION; }
        default String getTypeIdKey() { return TYPE_ID; }
        default String getTypeCodeKey() { return TYPE_CODE; }
        /**
         * Same "email" value as getEmailKey under a second getter name.
         */
        default String getEmailParamKey() { return EMAIL; }
        default String getPasswordParamKey() { return PASSWORD; }
        default String getFcmTokenParamKey() { return FCM_TOKEN; }
        default String getPlatformParamKey() { return PLATFORM; }
        /** The user id: AttendanceApprovalFragment and LocationListDialogFragment send it. */
        default String getIdKey() { return USER_ID; }
        /**
         * The log id: AttendanceDetailFragment hands LocationListDialogFragment the log id under
         * AttendanceParamKeys.logIdKey, which reads it and sends it on under this name.
         */
        default String getNameKey() { return LOG_ID; }
        default String getAttendanceIdKey() { return ATTENDANCE_ID; }
    }

    /** Type of {@code INSTANCE} and {@code Companion}. */
    public static final class Keys extends PrefKeys implements AttendanceParamKeys {
        /**
         * Package-private, so code outside app.session reaches a Keys only through INSTANCE or
         * Companion.
         */
        Keys() {
        }
    }

    /** Type of {@code attendanceParams}, {@code paramKeys} and {@code attendanceKeys}. */
    public static final class Params implements AttendanceParamKeys {
        /**
         * Package-private as well; outside app.session a Params is reached through the three alias
         * fields.
         */
        Params() {
        }

        /**
         * Returns the same "user_id" as the static userIdKey() and the inherited getUserIdKey().
         */
        public String userIdKey() { return USER_ID; }
        public String categoryKey() { return CATEGORY; }
        public String brandKey() { return BRAND; }
        public String typeKey() { return TYPE; }
        public String reasonKey() { return REASON; }
        /**
         * dateKey() and the inherited getDateKey() both yield "date".
         */
        public String dateKey() { return DATE; }
        public String destinationKey() { return DESTINATION; }
    }
}
