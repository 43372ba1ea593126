/*
 * Gson fills errCode and data from the reply, and both stay null when their keys are absent. Each
 * is exposed twice, and both getters of a pair return the same field, so either naming can be
 * used.
 */
package app.leavebalance;

import app.model.LeaveBalanceResult;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to cuti/balance: err_code ("0000" = success) and the balance row under "data". Kotlin
 * callers read it as status/data or code()/data().
 */
public final class ApiEnvelope {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private LeaveBalanceResult data;

    public final String getStatus() {
        return errCode;
    }

    public final String code() {
        return errCode;
    }

    public final LeaveBalanceResult getData() {
        return data;
    }

    public final LeaveBalanceResult data() {
        return data;
    }
}
