/*
 * Keeps every request form-field name in one place and points the shared ones at PrefKeys, so a
 * saved preference and the field sent with a request use one name. Static fields serve Kotlin
 * property access, static getters serve method calls, and the Companion instance serves
 * MainPageActivity. Every member only returns a constant.
 */
package app.session;

/**
 * Form-field names of the attendance, payslip, reimbursement and field-officer requests. The same
 * concept has the same string as in {@link PrefKeys}. Callers use Kotlin
 * {@code AttendanceParamKeys.xKey} (fields), {@code AttendanceParamKeys.xKey()} and
 * {@code AttendanceParamKeys.getXKey()} (static methods), and Java
 * {@code AttendanceParamKeys.Companion.getXParam()}.
 */
public final class AttendanceParamKeys {
    /**
     * These four are assigned from PrefKeys rather than from literals, so changing
     * PrefKeys.USER_ID, START_DATE, END_DATE or LOG_ID renames the form field too.
     */
    public static final String userIdKey = PrefKeys.USER_ID;
    public static final String startDateKey = PrefKeys.START_DATE;
    public static final String endDateKey = PrefKeys.END_DATE;
    public static final String projectIdKey = "project_id";
    public static final String projectNameKey = "project_name";
    public static final String percentageKey = "percentage";
    public static final String logIdKey = PrefKeys.LOG_ID;
    /**
     * latitudeKey and longitudeKey hold the same strings as AttendanceLogKeys.latitudeKey and
     * longitudeKey.
     */
    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";

    public static final String ATTENDANCE_TYPE = "attendance_type";
    /**
     * These are field names, not clock-type codes: "clock_in" here, against "CI" in
     * AttendanceLogKeys.CLOCK_IN.
     */
    public static final String CLOCK_IN = "clock_in";
    public static final String CLOCK_OUT = "clock_out";
    /**
     * Clock-out coordinates use their own names, so one request can carry both the plain latitude
     * and longitude fields and the clock-out position without overwriting either.
     */
    public static final String LATITUDE_OUT = "latitude_out";
    public static final String LONGITUDE_OUT = "longitude_out";
    /** The note of a requested attendance, under the clock-in or the clock-out name. */
    public static final String CLOCK_IN_NOTES = "clock_in_notes";
    public static final String CLOCK_OUT_NOTES = "clock_out_notes";
    /** The photo part name; every photo of a reimbursement goes under it. */
    public static final String FILE = "file";
    public static final String NOTES = "notes";

    public static final Companion Companion = new Companion();

    private AttendanceParamKeys() {
    }

    /**
     * userIdKey() and getUserIdKey() both return the userIdKey field, serving two call spellings.
     */
    public static String userIdKey() { return userIdKey; }
    public static String monthYearKey() { return PrefKeys.MONTH_YEAR; }
    public static String getUserIdKey() { return userIdKey; }
    public static String getAttendanceTypeKey() { return ATTENDANCE_TYPE; }
    public static String getClockInKey() { return CLOCK_IN; }
    public static String getClockOutKey() { return CLOCK_OUT; }
    public static String getLatitudeKey() { return latitudeKey; }
    public static String getLongitudeKey() { return longitudeKey; }
    public static String getLatitudeOutKey() { return LATITUDE_OUT; }
    public static String getLongitudeOutKey() { return LONGITUDE_OUT; }
    /**
     * These two return the notes field names, not time values.
     */
    public static String getClockInTimeOffKey() { return CLOCK_IN_NOTES; }
    public static String getClockOutTimeOffKey() { return CLOCK_OUT_NOTES; }
    public static String getFileKey() { return FILE; }
    /**
     * getTypeKey() and getDateKey() take their strings from PrefKeys, unlike the literal names
     * above them.
     */
    public static String getTypeKey() { return PrefKeys.TYPE; }
    public static String getDateKey() { return PrefKeys.DATE; }
    public static String getNotesKey() { return NOTES; }

    /** Type of {@code AttendanceParamKeys.Companion} (MainPageActivity: count badge, field-officer login). */
    public static final class Companion {
        /**
         * Package-private; Java reaches these methods through the single Companion field.
         */
        Companion() {
        }

        /**
         * Returns the same PrefKeys value as the static userIdKey, so Companion.getUserIdParam()
         * equals AttendanceParamKeys.userIdKey.
         */
        public String getUserIdParam() { return PrefKeys.USER_ID; }
        public String getEmailParam() { return PrefKeys.EMAIL; }
        public String getPasswordParam() { return PrefKeys.PASSWORD; }
    }
}
