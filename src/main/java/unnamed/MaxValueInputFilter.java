package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * For input this 5 should be lower than 10
 * editText.setFilters(new InputFilter[] {new MaxValueInputFilter(10);
 * So it can't write 15 etc
 */
public class MaxValueInputFilter implements InputFilter {

    public int max;

    public MaxValueInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after this edit, so the whole number is checked.
            StringBuilder input = new StringBuilder(dest);
            input.replace(dstart, dend, source.subSequence(start, end).toString());
            int value = Integer.parseInt(input.toString());

            // Returning null keeps the edit; "" drops the inserted text, including non-numeric or
            // out-of-int-range input.
            if (value <= max)
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
