/*
 * Normalises a phone number string into a form with no separators that carries the 62 prefix,
 * reached through the single INSTANCE. formatPhoneNumber first fixes the leading character, then
 * removes separators from the whole result. The input must be non-empty, because charAt(0) is read
 * unconditionally.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PhoneNumberFormatter {
    public static final PhoneNumberFormatter INSTANCE = new PhoneNumberFormatter();

    private PhoneNumberFormatter() {
    }

    public final String formatPhoneNumber(String noHP) {
        String newNoHP = noHP;
        Intrinsics.checkNotNullParameter(noHP, "noHP");

        // Normalise the number to start with the 62 country code
        if (noHP.charAt(0) == '0') {
            StringBuilder builder = new StringBuilder();
            builder.append("62");

            String rest = noHP.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");

            newNoHP = builder.append(rest).toString();
        } else if (noHP.charAt(0) == '+') {
            String withoutPlus = noHP.substring(1);
            Intrinsics.checkNotNullExpressionValue(withoutPlus, "this as java.lang.String).substring(startIndex)");

            newNoHP = withoutPlus;
        } else if (noHP.charAt(0) != '6' && (noHP.charAt(0) != '6' || noHP.charAt(1) != '2') && noHP.charAt(0) != '9') {
            StringBuilder builder = new StringBuilder();
            builder.append("62");
            builder.append(noHP);
            newNoHP = builder.toString();
        }

        // Strip whitespace and separator characters
        String PATTERN = "[\\s\\-\\.\\^:,]";
        // Stripping runs after prefixing, so a leading space defeats the 0 check: " 0812" gains 62
        // and ends as "620812".
        return (new Regex(PATTERN)).replace(newNoHP, "");
    }
}
