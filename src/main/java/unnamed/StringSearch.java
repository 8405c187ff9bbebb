package unnamed;

/**
 * Counting of a text inside another.
 */
public final class StringSearch {

    private StringSearch() {
    }

    /**
     * Non-overlapping occurrences of part in text; an empty part counts 0.
     */
    public static int countOccurrences(String text, String part) {
        if (text == null || part == null || part.isEmpty()) {
            return 0;
        }
        int count = 0;
        int from = text.indexOf(part);
        while (from >= 0) {
            count++;
            from = text.indexOf(part, from + part.length());
        }
        return count;
    }
}
