package unnamed;

/**
 * A row of {@link ItemListAdapter}: a grade and the count (percentage) entered for it.
 */
public class ListItem {
    private final long id;
    private final SwpGrade details;
    private int count;

    public ListItem(long id, SwpGrade details, int count) {
        this.id = id;
        this.details = details;
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public SwpGrade getDetails() {
        return details;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
