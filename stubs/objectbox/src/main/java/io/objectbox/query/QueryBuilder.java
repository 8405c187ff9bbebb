// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (in-memory stand-in, written from the app's callers).
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.internal.EntityMeta;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Collects conditions on stored property values. Conditions in a row must all hold; {@code or()}
 * and {@code and()} join the condition before with the one after (left to right, no precedence),
 * as in ObjectBox. A null stored value matches no comparison. Numbers compare as long (booleans as
 * 1 and 0). Without an order, results come in id order.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int UNSIGNED = 4;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private enum Operator { NONE, AND, OR }

    private final Box<T> box;
    private final EntityMeta<T> meta;
    private final List<Predicate<Object[]>> conditions = new ArrayList<>();
    private Operator operator = Operator.NONE;
    private Comparator<Object[]> order;

    /** Stand-in only: made by {@link Box#query()}. */
    public QueryBuilder(Box<T> box) {
        this.box = box;
        this.meta = EntityMeta.of(box.getEntityInfo());
    }

    public Query<T> build() {
        if (operator != Operator.NONE) throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        List<Predicate<Object[]>> all = new ArrayList<>(conditions);
        return new Query<>(box, row -> all.stream().allMatch(c -> c.test(row)), order);
    }

    /**
     * The body is empty because this stub holds nothing to free, unlike ObjectBox, where close()
     * releases the builder's native resources.
     */
    public void close() {
    }

    public QueryBuilder<T> or() {
        return combineNext(Operator.OR);
    }

    public QueryBuilder<T> and() {
        return combineNext(Operator.AND);
    }

    private QueryBuilder<T> combineNext(Operator next) {
        if (conditions.isEmpty() || operator != Operator.NONE) {
            throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        }
        operator = next;
        return this;
    }

    private QueryBuilder<T> where(Property<T> property, Predicate<Object> test) {
        int index = meta.indexOf(property);
        Predicate<Object[]> condition = row -> test.test(row[index]);
        if (operator != Operator.NONE) {
            Predicate<Object[]> previous = conditions.remove(conditions.size() - 1);
            condition = operator == Operator.OR ? previous.or(condition) : previous.and(condition);
            operator = Operator.NONE;
        }
        conditions.add(condition);
        return this;
    }

    // Ordering

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /** Flags: DESCENDING, CASE_SENSITIVE (strings sort case-insensitively otherwise), NULLS_LAST, NULLS_ZERO. */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        int index = meta.indexOf(property);
        Comparator<Object[]> byProperty = (a, b) -> compareForOrder(a[index], b[index], flags);
        order = order == null ? byProperty : order.thenComparing(byProperty);
        return this;
    }

    /**
     * UNSIGNED is never read here, so integer properties always sort as signed values, unlike
     * ObjectBox, where the UNSIGNED flag orders integers as unsigned.
     */
    private static int compareForOrder(Object a, Object b, int flags) {
        if ((flags & NULLS_ZERO) != 0) {
            if (a == null) a = b instanceof String ? "" : (Object) 0L;
            if (b == null) b = a instanceof String ? "" : (Object) 0L;
        }
        if (a == null || b == null) {
            if (a == b) return 0;
            return (a == null) == ((flags & NULLS_LAST) != 0) ? 1 : -1;
        }
        int result = 0;
        if (a instanceof String && b instanceof String) {
            result = (flags & CASE_SENSITIVE) != 0 ? ((String) a).compareTo((String) b)
                    : ((String) a).compareToIgnoreCase((String) b);
        } else if (a instanceof Double || a instanceof Float) {
            result = Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (asLong(a) != null && asLong(b) != null) {
            result = Long.compare(asLong(a), asLong(b));
        }
        return (flags & DESCENDING) != 0 ? -result : result;
    }

    // Null checks

    public QueryBuilder<T> isNull(Property<T> property) {
        return where(property, v -> v == null);
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return where(property, v -> v != null);
    }

    // Integers and booleans

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return where(property, v -> asLong(v) != null && asLong(v) == value);
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return where(property, v -> asLong(v) != null && asLong(v) != value);
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return where(property, v -> asLong(v) != null && asLong(v) < value);
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return where(property, v -> asLong(v) != null && asLong(v) > value);
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return where(property, v -> asLong(v) != null && asLong(v) >= value1 && asLong(v) <= value2);
    }

    public QueryBuilder<T> in(Property<T> property, long[] values) {
        return where(property, v -> asLong(v) != null && contains(values, asLong(v)));
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) longs[i] = values[i];
        return in(property, longs);
    }

    /** Older name of {@link #in(Property, long[])}, still used by the app. */
    public QueryBuilder<T> oneOf(Property<T> property, long[] values) {
        return in(property, values);
    }

    /** Older name of {@link #in(Property, int[])}, still used by the app. */
    public QueryBuilder<T> oneOf(Property<T> property, int[] values) {
        return in(property, values);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, boolean value) {
        return notEqual(property, value ? 1 : 0);
    }

    // Strings

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null && compare((String) v, value, order) == 0);
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null && compare((String) v, value, order) != 0);
    }

    public QueryBuilder<T> less(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null && compare((String) v, value, order) < 0);
    }

    public QueryBuilder<T> greater(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null && compare((String) v, value, order) > 0);
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null
                && fold((String) v, order).contains(fold(value, order)));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return where(property, v -> v instanceof String && value != null
                && fold((String) v, order).startsWith(fold(value, order)));
    }

    private static int compare(String a, String b, StringOrder order) {
        return order == StringOrder.CASE_SENSITIVE ? a.compareTo(b) : a.compareToIgnoreCase(b);
    }

    private static String fold(String s, StringOrder order) {
        return order == StringOrder.CASE_SENSITIVE ? s : s.toLowerCase(Locale.ROOT);
    }

    private static Long asLong(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        return null;
    }

    private static boolean contains(long[] values, long value) {
        for (long candidate : values) if (candidate == value) return true;
        return false;
    }
}
