/*
 * Immutable label and value pair. TimeOffDetailFragment builds three of them, for type, start date
 * and end date, in the order shown.
 */
package app.model;

/**
 * One label/value row of a detail screen (DetailApproveAdapter rows).
 */
public final class DetailTimeOffModel {
    private final String reqName;
    private final String reqResult;

    public DetailTimeOffModel(String reqName, String reqResult) {
        this.reqName = reqName;
        this.reqResult = reqResult;
    }

    public final String getReqName() {
        return reqName;
    }

    public final String getReqResult() {
        return reqResult;
    }
}
