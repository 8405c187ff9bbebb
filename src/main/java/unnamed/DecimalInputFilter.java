package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a decimal amount within a number of digits before and after the point, e.g.
 * new DecimalInputFilter(7, 2) lets "1234567.89" through but not "12345678" or "1.234".
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalInputFilter(int digitsBeforePoint, int digitsAfterPoint) {
        pattern = Pattern.compile("\\d{0," + digitsBeforePoint + "}(\\.\\d{0," + digitsAfterPoint + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after this edit, so the whole amount is checked.
        StringBuilder input = new StringBuilder(dest);
        input.replace(dstart, dend, source.subSequence(start, end).toString());
        // Returning null keeps the edit; "" drops the inserted text.
        return pattern.matcher(input).matches() ? null : "";
    }
}
