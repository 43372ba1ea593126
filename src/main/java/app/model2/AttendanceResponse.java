package app.model2;

/**
 * Fields stay null until assigned from outside; no constructor or setter here sets them.
 */
public final class AttendanceResponse {
    @d8.c_2("err_code")
    private String errCode;
    @d8.c_2("message")
    private String message;
    @d8.c_2("results")
    private AttendanceRecord results;

    public final String getErrCode() {
        return errCode;
    }

    public final AttendanceRecord getResults() {
        return results;
    }
}
