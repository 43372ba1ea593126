/*
 * Names the extras of the Bundles and Intents passed between screens. They are reached through
 * static members plus three holder fields: holder and INSTANCE are one BundleKeysHolder, while
 * Companion is a second object of a subclass with identical getters. Every getter returns one
 * constant, so many aliases collapse onto a few strings. A reader finds a value whatever alias the
 * writer used, but two aliases of one string cannot hold separate values in one Bundle, because
 * the second put replaces the first.
 */
package app.session;

/**
 * Names of Bundle and Intent extras. Callers use several shapes: Java {@code BundleKeys.Companion.getX()},
 * {@code BundleKeys.INSTANCE.getX()} and {@code BundleKeys.holder.getX()}; Kotlin
 * {@code BundleKeys.holder.x()}, {@code BundleKeys.x()}, {@code BundleKeys.getX()},
 * {@code BundleKeys.AttendanceTypeKey} and {@code BundleKeys.BundleKeysHolder.xKey}.
 *
 * <p>Where one screen writes a value under one name and the next reads it under another, both
 * names hold the same string (see the constants below), so the value arrives.
 */
public final class BundleKeys {
    /** The extra that carries the Bundle to DetailMenuActivity. */
    public static final String BUNDLE = "bundle";
    /**
     * idKey = typeKey = typeMenuKey = choosingTypeKey = bundleType = attendanceIdKey =
     * requestNumberKey: HomeFragment/EmployeesFragment write idKey and DetailMenuActivity reads
     * typeKey; RequestFragment/HistoryFragment read typeMenuKey; ChoosingDialog reads typeKey while
     * its senders write choosingTypeKey, bundleType, typeKey or typeMenuKey;
     * InboxItemClickListener writes idKey and DetialNotificationInbox reads typeKey;
     * AttendanceItemClickListener writes attendanceIdKey and DetailApprovalAttendanceActivity reads
     * idKey; TimeOffApprovalFragment writes idKey and DetailApprovalActivity reads requestNumberKey.
     */
    public static final String TYPE = "type";
    /** LiveAttendanceFragment to the clock-in/out page: the clock type. */
    public static final String ATTENDANCE_TYPE = "attendance_type";
    public static final String ROLE = "role";
    public static final String SUB_MENU = "sub_menu";
    public static final String PHONE = "phone";
    /** nameKey = fullNameKey (DetailEmployeeFragment) = detailKey (DetailApprovalActivity). */
    public static final String NAME = "name";
    /** userIdKey = jobTitleKey: DetailEmployeeFragment shows it in its employeeId view. */
    public static final String USER_ID = "user_id";
    public static final String EMAIL = "email";
    /**
     * positionKey = departmentKey (DetailEmployeeFragment's job description) = indexKey =
     * selectedIndexKey (int position of the tapped payslip or reimbursement row).
     */
    public static final String POSITION = "position";
    public static final String TITLE = "title";
    /** dateKey = descriptionKey: InboxItemClickListener writes the date, the detail shows it. */
    public static final String DATE = "date";
    public static final String SUBTITLE = "subtitle";
    public static final String REMARKS = "remarks";
    /**
     * "employee_id" here differs from AttendanceLogKeys.EMPLOYEE_ID ("personal_info"), so an extra
     * written under one is not found under the other.
     */
    public static final String EMPLOYEE_ID = "employee_id";
    public static final String STATUS = "status";
    /** initialsKey = photoKey: DetailApprovalActivity shows the initials in its photo text. */
    public static final String INITIALS = "initials";
    /** createdAtKey = dateTimeKey (DetailApprovalActivity). */
    public static final String CREATED_AT = "created_at";
    /**
     * CODE, NIK, REASON and AMOUNT have one name each, so unlike the aliased keys above they never
     * share a slot with another extra.
     */
    public static final String CODE = "code";
    public static final String NIK = "nik";
    public static final String REASON = "reason";
    public static final String AMOUNT = "amount";
    /**
     * A Bundle key, separate from AppConstants.LEAVE_TYPES, which is a ChoosingDialog list type.
     */
    public static final String LEAVE_TYPE = "leave_type";
    /** startDateKey = monthKey = dateTextKey (month picker: the month name). */
    public static final String START_DATE = "start_date";
    /** endDateKey = yearKey (month picker: the year). */
    public static final String END_DATE = "end_date";
    /**
     * No instance getter returns USER or PAGE; they are reached as BundleKeysHolder.userKey and
     * pageKey.
     */
    public static final String USER = "user";
    public static final String PAGE = "page";
    /** listKey = payslipListKey = menusKey = reimbursListKey. */
    public static final String LIST = "list";

    /** Kotlin {@code BundleKeys.AttendanceTypeKey}. */
    public static final String AttendanceTypeKey = ATTENDANCE_TYPE;

    /**
     * A separate object from INSTANCE, but as a BundleKeysHolder subclass with no overrides it
     * answers every getter the same way.
     */
    public static final Companion Companion = new Companion();
    public static final BundleKeysHolder INSTANCE = new BundleKeysHolder();
    /**
     * The same object as INSTANCE. It must stay declared after INSTANCE because its initializer
     * reads that field.
     */
    public static final BundleKeysHolder holder = INSTANCE;

    private BundleKeys() {
    }

    // Kotlin static-style calls.
    public static String getTypeKey() { return TYPE; }
    public static String getChoosingTypeKey() { return TYPE; }
    public static String typeMenuKey() { return TYPE; }
    /**
     * Both give POSITION, which carries the int row position. A department description put under
     * getDepartmentKey() in the same Bundle would replace it.
     */
    public static String indexKey() { return POSITION; }
    public static String positionKey() { return POSITION; }
    public static String listKey() { return LIST; }
    public static String menusKey() { return LIST; }
    /**
     * A month pick and a date range cannot share a Bundle: the month overwrites the start date and
     * the year overwrites the end date.
     */
    public static String monthKey() { return START_DATE; }
    public static String yearKey() { return END_DATE; }

    /**
     * Type of {@code INSTANCE} and {@code holder}: instance getters (Kotlin calls
     * {@code holder.x()} on the instance) and the static fields HistoryFragment reads as
     * {@code BundleKeys.BundleKeysHolder.xKey}.
     */
    public static class BundleKeysHolder {
        public static final String typeMenuKey = TYPE;
        public static final String userKey = USER;
        public static final String pageKey = PAGE;

        /**
         * Package-private, so outside app.session the instances in use are INSTANCE, holder and
         * Companion.
         */
        BundleKeysHolder() {
        }

        public final String getBundleKey() { return BUNDLE; }
        /**
         * getIdKey, getTypeKey, getBundleType, getAttendanceIdKey and getRequestNumberKey all
         * return "type", which is how each writer and reader pair listed at TYPE connects.
         */
        public final String getIdKey() { return TYPE; }
        public final String getTypeKey() { return TYPE; }
        public final String getBundleType() { return TYPE; }
        public final String getAttendanceIdKey() { return TYPE; }
        public final String getRequestNumberKey() { return TYPE; }
        public final String getRoleKey() { return ROLE; }
        public final String getSubMenuKey() { return SUB_MENU; }
        public final String getPhoneKey() { return PHONE; }
        public final String getNameKey() { return NAME; }
        public final String getFullNameKey() { return NAME; }
        public final String getDetailKey() { return NAME; }
        public final String getUserIdKey() { return USER_ID; }
        /**
         * getJobTitleKey() returns USER_ID, so a value put under it replaces the user id in the
         * same Bundle.
         */
        public final String getJobTitleKey() { return USER_ID; }
        public final String getEmailKey() { return EMAIL; }
        public final String getPositionKey() { return POSITION; }
        public final String getDepartmentKey() { return POSITION; }
        public final String getTitleKey() { return TITLE; }
        public final String getDateKey() { return DATE; }
        /**
         * getDescriptionKey() returns DATE, so a description put after a date replaces it.
         */
        public final String getDescriptionKey() { return DATE; }
        public final String getSubtitleKey() { return SUBTITLE; }
        public final String getRemarksKey() { return REMARKS; }
        public final String getEmployeeIdKey() { return EMPLOYEE_ID; }
        public final String getStatusKey() { return STATUS; }
        public final String getInitialsKey() { return INITIALS; }
        public final String getPhotoKey() { return INITIALS; }
        public final String getCreatedAtKey() { return CREATED_AT; }
        /**
         * getDateTimeKey() returns CREATED_AT, so reading the date-time yields whatever was put as
         * created_at.
         */
        public final String getDateTimeKey() { return CREATED_AT; }
        public final String getCodeKey() { return CODE; }
        public final String getNikKey() { return NIK; }
        public final String getReasonKey() { return REASON; }
        public final String getAmountKey() { return AMOUNT; }
        public final String getLeaveTypeKey() { return LEAVE_TYPE; }
        public final String getStartDateKey() { return START_DATE; }
        public final String getEndDateKey() { return END_DATE; }
        public final String getDateTextKey() { return START_DATE; }
        public final String getYearKey() { return END_DATE; }
        public final String startDateKey() { return START_DATE; }
        public final String endDateKey() { return END_DATE; }
        public final String selectedIndexKey() { return POSITION; }
        /**
         * Both return LIST, so a payslip list and a reimbursement list cannot travel in one
         * Bundle.
         */
        public final String payslipListKey() { return LIST; }
        public final String reimbursListKey() { return LIST; }
    }

    /** Type of {@code BundleKeys.Companion} (Java {@code BundleKeys.Companion keys = ...}). */
    public static final class Companion extends BundleKeysHolder {
        /**
         * Package-private; the Companion field holds the only instance used outside app.session.
         */
        Companion() {
        }
    }
}
