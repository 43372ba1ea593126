/*
 * Keeps the signed-in user's session data in one private SharedPreferences file and reads it back
 * for the rest of the app. init must run first, because it fills the static prefs and editor that
 * every getter and setter uses; before that, any call throws NullPointerException. Callers write
 * by passing a key from one of the ...Key getters, plus a value, to any of the string setters,
 * which put the value and commit through the one shared editor. They read it back with the
 * matching getter. String getters fall back to an empty string and isLoggedIn to false, while
 * leave types are kept as one JSON string that Gson turns back into a list.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.model.leave.LeaveType;

import java.lang.reflect.Type;
import java.util.List;

public final class SessionPrefs {
    /**
     * Null until init runs, and shared by every caller since it is static.
     */
    private static SharedPreferences prefs;
    /**
     * A single editor taken from prefs in init and reused by every setter; each setter commits
     * right after its put, so one call's change is written before the next call starts.
     */
    private static SharedPreferences.Editor editor;
    /**
     * The only instance, since the constructor is private; its methods all act on the static
     * fields, so every caller sees the same file and editor.
     */
    public static final SessionPrefs INSTANCE = new SessionPrefs();

    /**
     * File name passed to getSharedPreferences; changing it opens a new, empty file, so saved
     * sessions would read as logged out.
     */
    private static final String PREFS_NAME = "spEssApp";

    /**
     * The string values are the names stored on disk; renaming a value here loses data saved under
     * the old name, while the constant names themselves can change freely.
     */
    private static final String KEY_LOGGED_IN = "spSudahLogin";
    private static final String KEY_USER_ID = "userID";
    private static final String KEY_PASSWORD_CHANGED = "user_changedpass";
    private static final String KEY_PASSWORD_CHANGED_DATE = "user_lastchangedpass";
    private static final String KEY_USER_ID_SNAKE = "user_id";
    private static final String KEY_USER_PASS = "userPass";
    private static final String KEY_NAME = "name";
    private static final String KEY_ROWS = "rows";
    private static final String KEY_ROWS_ATTEND = "rowsattend";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_USER_PWD = "user_pwd";
    private static final String KEY_LEAVE_TYPE = "leave_type";
    private static final String KEY_NIK = "nik";
    private static final String KEY_ADDRESS = "alamat";
    private static final String KEY_POSITION = "posisi";
    private static final String KEY_DIVISION = "divisi";
    private static final String KEY_POB = "userPob";
    private static final String KEY_DOB = "userDob";
    private static final String KEY_KTP = "userKtp";
    private static final String KEY_STATUS = "status";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_ROLE = "role";

    /**
     * These keys have only key getters here; their values go in through the string setters and can
     * be read back with getPositionWith.
     */
    private static final String KEY_LAT_PREF = "LAT_PREF";
    private static final String KEY_LONG_PREF = "LONG_PREF";

    private static final String KEY_FORCE_UPDATE = "IS_FORCE_UPDATE";

    private SessionPrefs() {}

    /**
     * Returns an empty string, not null, when no token was saved, so callers check isEmpty rather
     * than null.
     */
    public final String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    /**
     * Key getters let callers use the generic setters; for example, putPrefBoolean(getLoginKey(),
     * true) makes the next isLoggedIn return true.
     */
    public final String getLoginKey() {
        return KEY_LOGGED_IN;
    }

    public final String getStatusKey() {
        return KEY_STATUS;
    }

    /**
     * getBoolean yields a primitive that is boxed here, so the result is never null; it is false
     * until the flag is written.
     */
    public final Boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public final String getTokenKey() {
        return KEY_TOKEN;
    }

    public final String getDobKey() {
        return KEY_DOB;
    }

    public final String getUserEmailKey() {
        return KEY_USER_EMAIL;
    }

    public final String getUserIdKey() {
        return KEY_USER_ID;
    }

    public final String getKtpKey() {
        return KEY_KTP;
    }

    public final String getPobKey() {
        return KEY_POB;
    }

    public final String getDob() {
        return prefs.getString(KEY_DOB, "");
    }

    public final String getUserEmail() {
        return prefs.getString(KEY_USER_EMAIL, "");
    }

    public final String getUserId() {
        return prefs.getString(KEY_USER_ID, "");
    }

    public final String getKtp() {
        return prefs.getString(KEY_KTP, "");
    }

    public final String getPassword() {
        return prefs.getString(KEY_USER_PASSWORD, "");
    }

    public final String getPob() {
        return prefs.getString(KEY_POB, "");
    }

    /**
     * Every string setter in this class has this same body: put, then commit, which writes to disk
     * on the calling thread before returning.
     */
    public final void saveString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void putStringCommit(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void writeStringNoCheck(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void commitString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void persistString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    /**
     * The only boolean writer here; isLoggedIn reads the flag stored under getLoginKey.
     */
    public final void putPrefBoolean(String keySP, boolean value) {
        editor.putBoolean(keySP, value);
        editor.commit();
    }

    public final void putStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void putPrefString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void setStringPref(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void saveStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final void init(Context context) {
        // Only this app can open the file.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Created once per init; calling init again replaces both fields, and later setters write
        // through the new editor.
        editor = prefs.edit();
    }

    public final void storeStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getAddressKey() {
        return KEY_ADDRESS;
    }

    public final void writeString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getAddress() {
        return prefs.getString(KEY_ADDRESS, "");
    }

    public final void commitStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getDivisionKey() {
        return KEY_DIVISION;
    }

    public final void persistStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getEmailKey() {
        return KEY_EMAIL;
    }

    public final void setStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getEmail() {
        return prefs.getString(KEY_EMAIL, "");
    }

    public final void updateString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getFcmTokenKey() {
        return KEY_FCM_TOKEN;
    }

    public final void updateStringValue(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getLatPrefKey() {
        return KEY_LAT_PREF;
    }

    public final void putStoredString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getLeaveTypeKey() {
        return KEY_LEAVE_TYPE;
    }

    public final void setStoredString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getLongPrefKey() {
        return KEY_LONG_PREF;
    }

    public final void saveStoredString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    /**
     * Rebuilds the leave-type list from the single JSON string stored under KEY_LEAVE_TYPE.
     */
    public final List<LeaveType> getLeaveTypes() {
        // The subclass keeps the generic List type at runtime so Gson knows to build LeaveType
        // elements rather than untyped maps.
        Type type = new LeaveTypeListToken().getType();
        Gson gson = new Gson();
        // When nothing is stored the empty default parses to null, so callers get null rather than
        // an empty list.
        String json = prefs.getString(KEY_LEAVE_TYPE, "");
        // Text that is not valid JSON for this type makes Gson throw JsonSyntaxException instead
        // of returning.
        return gson.fromJson(json, type);
    }

    public final void storeStoredString(String keySP, String value) {
        editor.putString(keySP, value);
        editor.commit();
    }

    public final String getNameKey() {
        return KEY_NAME;
    }

    public final String getNikKey() {
        return KEY_NIK;
    }

    public final String getName() {
        return prefs.getString(KEY_NAME, "");
    }

    public final String getPasswordKey() {
        return KEY_USER_PASSWORD;
    }

    public final String getPhoneKey() {
        return KEY_PHONE;
    }

    public final String getPositionKey() {
        return KEY_POSITION;
    }

    public final String getPhone() {
        return prefs.getString(KEY_PHONE, "");
    }

    public final String getPosition() {
        return prefs.getString(KEY_POSITION, "");
    }

    // Reads the string stored under keySP, or value when none is stored.
    public final String getPositionWith(String keySP, String value) {
        return prefs.getString(keySP, value);
    }

    public final String getRoleKey() {
        return KEY_ROLE;
    }

    public final String getRowsKey() {
        return KEY_ROWS;
    }

    public final String getRowsAttendKey() {
        return KEY_ROWS_ATTEND;
    }

    /**
     * Returns an empty string until a role has been written under getRoleKey.
     */
    public final String getRole() {
        return prefs.getString(KEY_ROLE, "");
    }

    /**
     * Stored and returned as a string, so a caller wanting a count parses it and must handle the
     * empty default.
     */
    public final String getRows() {
        return prefs.getString(KEY_ROWS, "");
    }

    /**
     * Same as getRows but for the attendance key; an empty string means nothing has been saved
     * yet.
     */
    public final String getRowsAttend() {
        return prefs.getString(KEY_ROWS_ATTEND, "");
    }

}
