package app.model2;

/**
 * Only userName is exposed; the other five fields have no getter here.
 */
public final class UserInfo {
    @d8.c_2("id")
    private int id;
    @d8.c_2("user_email")
    private String userEmail;
    @d8.c_2("user_id")
    private String userId;
    @d8.c_2("user_name")
    private String userName;
    @d8.c_2("user_phone")
    private String userPhone;
    @d8.c_2("user_position")
    private String userPosition;

    public final String getUserName() {
        return userName;
    }
}
