package unnamed;

import java.util.Locale;

/**
 * Tag text as the screens compare it: no surrounding whitespace, upper case.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim().toUpperCase(Locale.ROOT);
    }
}
