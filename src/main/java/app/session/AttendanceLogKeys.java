/*
 * Gives the screen that records an attendance log entry and the screen that shows it one shared
 * set of names. Each alias field is assigned from its partner, so renaming one string keeps the
 * writer's puts and the reader's gets in step. Static fields and methods serve Kotlin, and the
 * Companion instance serves Java. Inside AppConstants, the name AttendanceLogKeys means its nested
 * class, which is a separate type from this one.
 */
package app.session;

/**
 * Bundle keys and clock types of the attendance log (LiveAttendanceFragment writes an entry,
 * AttendanceDetailFragment reads it), plus a few fixed values. Kotlin reads the fields as
 * {@code AttendanceLogKeys.x} and calls {@code AttendanceLogKeys.xKey()}; Java calls
 * {@code AttendanceLogKeys.Companion.getEmployeeId()}.
 *
 * <p>The writer's and reader's names hold the same strings: typeKey = attendanceTypeKey,
 * timeKey = dateTimeKey, idKey = logIdKey, projectsKey = projectListKey.
 */
public final class AttendanceLogKeys {
    /** Clock types: the checked_type codes of the log ("CI" clock in, "CO" clock out). */
    public static final String CLOCK_IN = "CI";
    /**
     * These short codes differ from AttendanceParamKeys.CLOCK_IN and CLOCK_OUT ("clock_in",
     * "clock_out"), which are form-field names.
     */
    public static final String CLOCK_OUT = "CO";

    public static final String ClockInType = CLOCK_IN;
    public static final String ClockOutType = CLOCK_OUT;
    /**
     * clockInType and ClockInType are two spellings of "CI". Only ClockOutType exists for "CO".
     */
    public static final String clockInType = CLOCK_IN;

    /**
     * typeKey holds the same "attendance_type" as BundleKeys.ATTENDANCE_TYPE and
     * AttendanceParamKeys.ATTENDANCE_TYPE, so an entry put under any of them is found under the
     * others.
     */
    public static final String typeKey = "attendance_type";
    public static final String attendanceTypeKey = typeKey;
    public static final String timeKey = "date_time";
    public static final String dateTimeKey = timeKey;
    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";
    public static final String notesKey = "notes";
    public static final String idKey = "log_id";
    public static final String logIdKey = idKey;
    public static final String projectsKey = "projects";
    public static final String projectListKey = projectsKey;

    /** SettingFragment's "Personal Info" row sends this as the employee-id extra. */
    public static final String EMPLOYEE_ID = "personal_info";

    public static final Companion Companion = new Companion();

    private AttendanceLogKeys() {
    }

    // PopUpPayslipFragment's request kinds: the same values as RequestFragment's.
    public static String leaveKey() { return AppConstants.REQUEST_TIME_OFF_MENU; }
    public static String assetKey() { return AppConstants.REQUEST_ASSET_MENU; }
    public static String serviceKey() { return AppConstants.REQUEST_TRANSPORT_MENU; }
    public static String reimburseKey() { return AppConstants.REQUEST_REIMBURSEMENT_MENU; }

    /** Type of {@code AttendanceLogKeys.Companion}. */
    public static final class Companion {
        Companion() {
        }

        public String getEmployeeId() { return EMPLOYEE_ID; }
    }
}
