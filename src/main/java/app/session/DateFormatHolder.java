/*
 * Converts date and time strings between fixed textual layouts by parsing with one
 * SimpleDateFormat pattern and formatting the resulting Date with another. Every converter lives
 * on the nested DateFormatter and is reached through the single shared formatter field. Each call
 * builds both formats afresh with the default locale and time zone, so month and weekday names
 * follow the device language and no format instance is shared between threads. Null input fails
 * the Kotlin parameter check, and a ParseException from unparseable text propagates unchecked,
 * unchanged, through sneakyThrow.
 */
package app.session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;

public final class DateFormatHolder {
    /**
     * Created through the marker constructor, which only delegates to the private one.
     */
    public static final DateFormatter formatter = new DateFormatter(null);

    public static final class DateFormatter {
        private DateFormatter() {}

        public DateFormatter(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Parses a full month name and returns its two-digit number, so under an English default
         * locale "March" yields "03". DateFormat.parse reads only as much text as the pattern
         * needs, so text after a valid month name is ignored.
         */
        public final String monthNameToNumber(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "MM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMMM")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Parses month-name-and-year text and keeps only the two-digit month, so "March" followed
         * by a year yields "03"; the year must parse but is discarded.
         */
        public final String monthYearToNumber(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "MM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reads the same input layout as monthYearToNumber but returns year, dash and month
         * number, keeping the four-digit year.
         */
        public final String monthYearToIsoMonth(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "yyyy-MM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMMMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Parses through a Date and returns only the full month name, written the way the default
         * locale writes it.
         */
        public final String monthYearToMonthName(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "MMMM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMMMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the four-digit year from month-name-and-year text; the month name must still
         * parse, or the call throws.
         */
        public final String monthYearToYear(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "yyyy";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "yyyyFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Turns a month number into its full name, so "3" or "03" gives "March" in English.
         * Parsing is lenient, so "13" rolls over to the following January and returns "January".
         */
        public final String monthNumberToName(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "MMMM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MM")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMMMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Converts day, short month name and year, separated by spaces, into year-month-day joined
         * with dashes.
         */
        public final String displayDateToIso(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "yyyy-MM-dd";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("dd MMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Uses the same parse and output patterns as displayDateToIso, so both return identical
         * strings for the same input.
         */
        public final String displayDateToIsoDay(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "yyyy-MM-dd";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("dd MMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reverses displayDateToIso: a dashed year-month-day becomes day, short month name and
         * year. Any time part after the date is ignored because parsing stops once the pattern is
         * satisfied.
         */
        public final String isoDateToDisplayDate(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");

                String pattern = "dd MMM yyyy";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Works like isoDateToDisplayDate but joins the day, short month name and year with dashes
         * instead of spaces.
         */
        public final String isoDateToDashDate(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "dd-MMM-yyyy";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Keeps hours and minutes in 24-hour form and moves the date into the dashed
         * day-month-year layout; seconds after the minutes are left unread.
         */
        public final String isoDateTimeToDashDateTime(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "dd-MMM-yyyy HH:mm";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd HH:mm")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Parses crntMth with prvFormat and re-emits it with Format, so passing yyyy-MM-dd and dd
         * MMM yyyy reproduces isoDateToDisplayDate. An invalid pattern makes the SimpleDateFormat
         * constructor throw IllegalArgumentException, which propagates like a parse failure.
         */
        public final String reformatDate(String crntMth, String prvFormat, String Format) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                Intrinsics.checkNotNullParameter(prvFormat, "prvFormat");
                Intrinsics.checkNotNullParameter(Format, "Format");
                String result = (new SimpleDateFormat(Format)).format((new SimpleDateFormat(prvFormat)).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "theFormat.format(thePrvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Expects a full timestamp with seconds and returns the abbreviated weekday name in the
         * default locale, such as "Mon" in English.
         */
        public final String isoDateTimeToWeekday(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "EEE";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "EEEFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Takes the 24-hour hour and minute from a timestamp with seconds, so an input ending in
         * 14:05:30 yields "14:05".
         */
        public final String isoDateTimeToTime(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");

                String pattern = "HH:mm";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "EEEFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Drops the time part of a timestamp with seconds and returns day, short month name and
         * year; input without the seconds field fails to parse.
         */
        public final String isoDateTimeToDisplayDate(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "dd MMM yyyy";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Accepts a short month name and a year, such as "Mar" followed by a year in English, and
         * returns year, dash and month number.
         */
        public final String shortMonthYearToIsoMonth(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "yyyy-MM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("MMM yyyy")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns the day and short month name, without the year, from a dashed year-month-day
         * string.
         */
        public final String isoDateToDayMonth(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "dd MMM";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "MMMFormat.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Uses the same patterns as isoDateToDisplayDate and therefore gives the same result.
         */
        public final String isoDateToDisplayDateShort(String crntMth) {
            try {
                Intrinsics.checkNotNullParameter(crntMth, "crntMth");
                String pattern = "dd MMM yyyy";
                String result = (new SimpleDateFormat(pattern)).format((new SimpleDateFormat("yyyy-MM-dd")).parse(crntMth));
                Intrinsics.checkNotNullExpressionValue(result, "Format.format(prvFormat)");
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions such as ParseException without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown as it is. The
            // RuntimeException return type lets callers write throw sneakyThrow(...), so each
            // converter compiles without a return statement after its catch.
            throw (T) thrown;
        }
    }
}
