package unnamed;

/**
 * Told by the host activity the size its content area has once laid out (a fragment uses it to
 * size itself, or to follow the host's scroll position).
 */
public interface HostCallback {
    void onSizeAvailable(int width, int height);
}
