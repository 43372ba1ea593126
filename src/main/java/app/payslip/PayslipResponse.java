/*
 * Gson fills both private fields by reflection from the JSON keys, and either getter returns null
 * when its key is missing from the reply.
 */
package app.payslip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to payslips/index: err_code ("0000" = success) and the payslips under "data".
 */
public final class PayslipResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<PayslipData> data;

    public final String getCode() {
        return errCode;
    }

    public final List<PayslipData> getData() {
        return data;
    }
}
