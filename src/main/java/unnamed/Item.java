package unnamed;

/**
 * One checkable entry of an issue list, carrying its value (for issues, the issue id).
 */
public class Item<T> {
    private final T value;

    public Item(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
