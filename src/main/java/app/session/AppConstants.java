/*
 * Holds the string ids and codes that screens pass to each other, exposed through several holder
 * objects so both the Java and the Kotlin call shapes compile. The outer class carries the
 * compile-time constants plus static and INSTANCE getters. Companion, also reachable as
 * attendanceLogKeys, adds the home and employee menu getters on top of AttendanceLogKeys' history,
 * calendar and role getters, and attendanceLog is a RequestTypes for the request kinds. Every
 * getter only returns one constant, so changing a constant's string changes every alias that
 * points at it at once.
 */
package app.session;

/**
 * Fixed values: DetailMenuActivity's menu ids, the ChoosingDialog list types, history page kinds,
 * roles and request codes. Callers use Java {@code AppConstants.INSTANCE.getX()},
 * {@code AppConstants.Companion.getX()} (also as a variable of type {@code AppConstants.Companion}
 * or {@code AppConstants.AttendanceLogKeys}), {@code AppConstants.attendanceLogKeys.getX()};
 * Kotlin {@code AppConstants.getX()}, {@code AppConstants.attendanceLog.x()},
 * {@code AppConstants.AttendanceLogKeys.x} and {@code AppConstants.AttendanceLogKeys.xKey()}.
 *
 * <p>Menu ids are distinct compile-time constants. A value that one screen sends and another
 * compares holds one string under both names (noted at each constant).
 */
public final class AppConstants {
    // DetailMenuActivity menus (showSelectedFragment compares the incoming type with these).
    public static final String REQUEST_ATTENDANCE_MENU = "request_attendance";
    /** = HomeFragment leave tile = attendanceLog.leaveType(). */
    public static final String REQUEST_TIME_OFF_MENU = "request_time_off";
    /**
     * Kept apart from REQUEST_TIME_OFF_MENU. DetailMenuActivity tells menus apart only by string
     * equality, so two menus given one value could not be distinguished there.
     */
    public static final String TIME_OFF_MENU = "time_off";
    /** = attendanceLog.assetType() = ChoosingDialog assetTypesKey. */
    public static final String REQUEST_ASSET_MENU = "request_asset";
    /** = attendanceLog.transportType() = ChoosingDialog transportTypesKey. */
    public static final String REQUEST_TRANSPORT_MENU = "request_transport";
    /** = HomeFragment reimbursement tile = attendanceLog.reimburseType(). */
    public static final String REQUEST_REIMBURSEMENT_MENU = "request_reimbursement";
    /** = HomeFragment attendance tile. */
    public static final String ATTENDANCE_MENU = "attendance";
    public static final String TIME_OFF_APPROVAL_MENU = "time_off_approval";
    public static final String ATTENDANCE_APPROVAL_MENU = "attendance_approval";
    public static final String REIMBURSEMENT_MENU = "reimbursement";
    public static final String PAYSLIP_MENU = "payslip";
    /** = HomeFragment live attendance tile. */
    public static final String LIVE_ATTENDANCE_MENU = "live_attendance";
    public static final String REQUEST_SHIFT_MENU = "request_shift";
    /** = AttendanceLogKeys.assetType (HistoryFragment's asset list). */
    public static final String ASSET_RECORD_MENU = "asset_record";
    /** = AttendanceLogKeys.reimbursementType (HistoryFragment's reimbursement list). */
    public static final String REIMBURSEMENT_RECORD_MENU = "reimbursement_record";
    /** = AttendanceLogKeys.slipType (HistoryFragment's salary list). */
    public static final String SALARY_RECORD_MENU = "salary_record";
    /** = AttendanceLogKeys.transportType (HistoryFragment's transport list). */
    public static final String TRANSPORT_RECORD_MENU = "transport_record";
    /** = HomeFragment calendar tile. */
    public static final String CALENDAR_MENU = "calendar";
    /** = EmployeesFragment row (employeesMenu). */
    public static final String EMPLOYEE_INFORMATION_MENU = "employee_information";
    /**
     * These hold the same strings as AttendanceParamKeys.CLOCK_IN and CLOCK_OUT. The clock-type
     * codes in the top-level AttendanceLogKeys ("CI", "CO") are different strings.
     */
    public static final String CLOCK_IN_MENU = "clock_in";
    public static final String CLOCK_OUT_MENU = "clock_out";

    /** Sent with the reimbursement tile under the sub-menu key; nothing reads it. */
    public static final String REQUEST_REIMBURSEMENT_SUB_MENU = "request_reimbursement_sub";

    // ChoosingDialog list types (the dialog compares its argument with these).
    /** = getAttendanceChoosingType() (AttendanceFragment). */
    public static final String ATTENDANCE_TYPES = "attendance_types";
    /** The session's leave types (dynamicItemsKey) = getLeaveTypes() (full-day leave). */
    public static final String LEAVE_TYPES = "leave_types";
    /** The fixed annual-leave list (leaveTypesKey) = getHalfdayTypes() (half-day leave). */
    public static final String HALFDAY_TYPES = "halfday_types";
    /** = getExpenseType() (ReimbursementFragment). */
    public static final String EXPENSE_TYPES = "expense_types";
    /**
     * No alias points at these two; they are reached only as themselves and through
     * getProjectTypesKey() and getStatusFiltersKey().
     */
    public static final String PROJECT_TYPES = "project_types";
    public static final String STATUS_FILTERS = "status_filters";

    /** ReimburseFragment's request tab = attendanceLog.defaultKeyword(). */
    public static final String REQUEST_TAB = "request";
    /** RequestFragment's choose type (its branch does nothing). */
    public static final String CHOOSE_TYPE = "choose";
    /** The leave page's "All" tab id, handed to TimeOffFragment. */
    public static final String TIME_OFF_ALL = "all";
    /** Camera intent request code (ACTION_IMAGE_CAPTURE), kept apart from the dialogs' 1 and 2 and the filter's 999. */
    public static final int IMAGE_CAPTURE_REQUEST_CODE = 100;

    // History page kinds, pages, users and roles.
    public static final String ABSENCE_RECORD = "absence_record";
    /**
     * The history kinds reach callers through AttendanceLogKeys' absenceType, tripType and
     * leaveType. They differ from the request menu ids, so leaveType ("leave_record") never equals
     * REQUEST_TIME_OFF_MENU.
     */
    public static final String TRIP_RECORD = "trip_record";
    public static final String LEAVE_RECORD = "leave_record";
    /** = adapters' getApprovalPage() / getPageName(). */
    public static final String PAGE_APPROVAL = "approval";
    public static final String PAGE_MY_REQUEST = "my_request";
    public static final String USER_APPROVER = "approver";
    public static final String USER_ALT = "requester";
    /** Roles, matched as case-sensitive substrings of the stored role. */
    public static final String ROLE_LEADER = "Leader";
    /**
     * Because roles are matched as substrings, a stored role such as "HRD Leader" satisfies both
     * ROLE_HRD and ROLE_LEADER. Case must match exactly, so "admin" does not match ROLE_ADMIN.
     */
    public static final String ROLE_HRD = "HRD";
    public static final String ROLE_ADMIN = "Admin";

    // Calendar tabs: the same tags CalendarPagerFragment gives the events.
    public static final String CALENDAR_LEAVE = "LV";
    /**
     * Both the Kotlin static getters and the Java instance getters in AttendanceLogKeys return
     * these three fields, so editing one tag changes both call paths together.
     */
    public static final String CALENDAR_BIRTHDAY = "BD";
    public static final String CALENDAR_EVENT = "EV";

    /**
     * Serves Java's AppConstants.INSTANCE.getX() shape. The constructor is private, so this is the
     * only outer instance.
     */
    public static final AppConstants INSTANCE = new AppConstants();
    /**
     * The field shares its type's name. In Java, AppConstants.Companion.getX() resolves to this
     * object because a variable name takes precedence over a type name, while declarations such as
     * AppConstants.Companion c still use the type.
     */
    public static final Companion Companion = new Companion();
    /**
     * The same object as Companion, but typed as AttendanceLogKeys, so through this field only the
     * history, calendar and role members are visible. It must stay declared after Companion
     * because its initializer reads that field.
     */
    public static final AttendanceLogKeys attendanceLogKeys = Companion;
    /**
     * A RequestTypes, unrelated to either AttendanceLogKeys class; its methods return the
     * request-kind menu ids.
     */
    public static final RequestTypes attendanceLog = new RequestTypes();

    private AppConstants() {
    }

    // Kotlin static-style calls.
    public static String getAttendanceChoosingType() { return ATTENDANCE_TYPES; }
    /**
     * Static versions of instance getters further down, so Kotlin can call them on the class.
     * getExpenseType() and getExpenseTypesKey() both return EXPENSE_TYPES.
     */
    public static String getExpenseType() { return EXPENSE_TYPES; }
    public static String getRequestTab() { return REQUEST_TAB; }
    /**
     * Returns the same 100 as getRequestImageCapture() and attendanceLog.imageRequestCode().
     */
    public static int getImageCaptureRequestCode() { return IMAGE_CAPTURE_REQUEST_CODE; }

    // Java INSTANCE calls.
    public final String getRequestAttendanceMenu() { return REQUEST_ATTENDANCE_MENU; }
    public final String getRequestTimeOffMenu() { return REQUEST_TIME_OFF_MENU; }
    public final String getTimeOffMenu() { return TIME_OFF_MENU; }
    public final String getRequestAssetMenu() { return REQUEST_ASSET_MENU; }
    public final String getRequestTransportMenu() { return REQUEST_TRANSPORT_MENU; }
    public final String getRequestReimbursementMenu() { return REQUEST_REIMBURSEMENT_MENU; }
    public final String getAttendanceMenu() { return ATTENDANCE_MENU; }
    public final String getTimeOffApprovalMenu() { return TIME_OFF_APPROVAL_MENU; }
    public final String getAttendanceApprovalMenu() { return ATTENDANCE_APPROVAL_MENU; }
    public final String getReimbursementMenu() { return REIMBURSEMENT_MENU; }
    public final String getPayslipMenu() { return PAYSLIP_MENU; }
    public final String getLiveAttendanceMenu() { return LIVE_ATTENDANCE_MENU; }
    public final String getRequestShiftMenu() { return REQUEST_SHIFT_MENU; }
    public final String getAssetRecordMenu() { return ASSET_RECORD_MENU; }
    public final String getReimbursementRecordMenu() { return REIMBURSEMENT_RECORD_MENU; }
    public final String getSalaryRecordMenu() { return SALARY_RECORD_MENU; }
    public final String getTransportRecordMenu() { return TRANSPORT_RECORD_MENU; }
    public final String getCalendarMenu() { return CALENDAR_MENU; }
    public final String getEmployeeInformationMenu() { return EMPLOYEE_INFORMATION_MENU; }
    public final String getClockInMenu() { return CLOCK_IN_MENU; }
    public final String getClockOutMenu() { return CLOCK_OUT_MENU; }
    /**
     * The ChoosingDialog list keys. Most return the list-type constants, but getAssetTypesKey()
     * and getTransportTypesKey() reuse the request menu ids, so for assets and transport the
     * dialog's list type and the menu id are one string.
     */
    public final String getAttendanceTypeKey() { return ATTENDANCE_TYPES; }
    public final String getDynamicItemsKey() { return LEAVE_TYPES; }
    public final String getLeaveTypesKey() { return HALFDAY_TYPES; }
    public final String getAssetTypesKey() { return REQUEST_ASSET_MENU; }
    public final String getTransportTypesKey() { return REQUEST_TRANSPORT_MENU; }
    public final String getExpenseTypesKey() { return EXPENSE_TYPES; }
    public final String getProjectTypesKey() { return PROJECT_TYPES; }
    public final String getStatusFiltersKey() { return STATUS_FILTERS; }
    public final String getLeaveTypes() { return LEAVE_TYPES; }
    public final String getHalfdayTypes() { return HALFDAY_TYPES; }
    public final int getRequestImageCapture() { return IMAGE_CAPTURE_REQUEST_CODE; }

    /**
     * History kinds, pages and users (Kotlin static fields), the calendar tabs and the roles.
     * {@code Companion} and {@code attendanceLogKeys} are of this type.
     */
    public static class AttendanceLogKeys {
        public static final String absenceType = ABSENCE_RECORD;
        public static final String tripType = TRIP_RECORD;
        public static final String leaveType = LEAVE_RECORD;
        /**
         * These fields differ from attendanceLog's methods of the same names. assetType here is
         * "asset_record" while attendanceLog.assetType() is "request_asset". transportType is
         * "transport_record" against "request_transport", and leaveType is "leave_record" against
         * "request_time_off".
         */
        public static final String assetType = ASSET_RECORD_MENU;
        public static final String transportType = TRANSPORT_RECORD_MENU;
        public static final String reimbursementType = REIMBURSEMENT_RECORD_MENU;
        public static final String slipType = SALARY_RECORD_MENU;
        /**
         * pageApproval holds the same string that getApprovalPage() and getPageName() below
         * return, so all three compare equal.
         */
        public static final String pageApproval = PAGE_APPROVAL;
        public static final String pageMyRequest = PAGE_MY_REQUEST;
        public static final String userApprover = USER_APPROVER;
        public static final String userAlt = USER_ALT;

        /**
         * Package-private, so code outside app.session gets only the one shared object held by
         * Companion and attendanceLogKeys.
         */
        AttendanceLogKeys() {
        }

        // Kotlin CalendarFragment: AppConstants.AttendanceLogKeys.onLeaveKey() ...
        public static String onLeaveKey() { return CALENDAR_LEAVE; }
        public static String birthdayKey() { return CALENDAR_BIRTHDAY; }
        public static String eventKey() { return CALENDAR_EVENT; }

        // Java CalendarPagerFragment: keys.getLeave() ... (the same tabs).
        public final String getLeave() { return CALENDAR_LEAVE; }
        public final String getBirthday() { return CALENDAR_BIRTHDAY; }
        public final String getEvent() { return CALENDAR_EVENT; }

        /**
         * The role getters return the substring used for matching. Companion inherits them, so
         * AppConstants.Companion.getHrdRole() works as well.
         */
        public final String getLeaderRole() { return ROLE_LEADER; }
        public final String getHrdRole() { return ROLE_HRD; }
        public final String getAdminRole() { return ROLE_ADMIN; }
        public final String getApprovalPage() { return PAGE_APPROVAL; }
        /**
         * getPageName() also returns PAGE_APPROVAL, not PAGE_MY_REQUEST.
         */
        public final String getPageName() { return PAGE_APPROVAL; }
    }

    /** Type of {@code AppConstants.Companion}: HomeFragment's and EmployeesFragment's menus. */
    public static final class Companion extends AttendanceLogKeys {
        /**
         * Package-private; the Companion field holds the single instance, which attendanceLogKeys
         * shares.
         */
        Companion() {
        }

        /**
         * These return the same strings as the outer INSTANCE getters of the same names, so Java
         * may call either holder.
         */
        public String getRequestReimbursementMenu() { return REQUEST_REIMBURSEMENT_MENU; }
        public String getRequestReimbursementSubMenu() { return REQUEST_REIMBURSEMENT_SUB_MENU; }
        public String getRequestTimeOffMenu() { return REQUEST_TIME_OFF_MENU; }
        public String getLiveAttendanceMenu() { return LIVE_ATTENDANCE_MENU; }
        public String getAttendanceMenu() { return ATTENDANCE_MENU; }
        public String getCalendarMenu() { return CALENDAR_MENU; }
        /**
         * getEmployeesMenu() gives EMPLOYEE_INFORMATION_MENU, the same value as
         * INSTANCE.getEmployeeInformationMenu().
         */
        public String getEmployeesMenu() { return EMPLOYEE_INFORMATION_MENU; }
    }

    /** Type of {@code AppConstants.attendanceLog}: RequestFragment's kinds (Kotlin instance calls). */
    public static final class RequestTypes {
        RequestTypes() {
        }

        public String defaultKeyword() { return REQUEST_TAB; }
        public String requestAttendanceType() { return REQUEST_ATTENDANCE_MENU; }
        public String leaveType() { return REQUEST_TIME_OFF_MENU; }
        /**
         * timeOffTypeId() returns the leave page's "all" tab id, not a menu id, unlike leaveType()
         * just above it.
         */
        public String timeOffTypeId() { return TIME_OFF_ALL; }
        public String transportType() { return REQUEST_TRANSPORT_MENU; }
        public String reimburseType() { return REQUEST_REIMBURSEMENT_MENU; }
        public String assetType() { return REQUEST_ASSET_MENU; }
        public String chooseType() { return CHOOSE_TYPE; }
        public int imageRequestCode() { return IMAGE_CAPTURE_REQUEST_CODE; }
    }
}
