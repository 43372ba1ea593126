/*
 * Immutable: month and name are set once by the constructor. month is text, so a value such as
 * "01" keeps its leading zero.
 */
package app.model;

/** One cell of MonthPickerDialogFragment's grid: month number ("01") and short name ("Jan"). */
public final class MonthPickerModel {
    private final String month;
    private final String name;

    public MonthPickerModel(String month, String name) {
        this.month = month;
        this.name = name;
    }

    public final String getMonth() {
        return month;
    }

    public final String getName() {
        return name;
    }
}
