package unnamed;

/**
 * What the order panels ask of the screen that hosts them: open the health and safety check or
 * the location pins of an order, close them again, and hear that a photo the host's camera took
 * is stored. Each host implements the events under the names it uses; the others lead to them.
 */
public interface OrderNavigator {
    default void openHealthAndSafety(long orderId) {
        onHealthCheck(orderId);
    }

    default void onHealthCheck(long orderId) {
    }

    default boolean closeHealthAndSafetyCheck() {
        return false;
    }

    default void openLocations(long orderId) {
        showOrderLocation(orderId);
    }

    default void showOrderLocation(long orderId) {
        openOrderLocation(orderId);
    }

    default void openOrderLocation(long orderId) {
    }

    default boolean hideOrderLocation() {
        return closeOrderLocation();
    }

    default boolean closeOrderLocation() {
        return popOrderLocation();
    }

    default boolean popOrderLocation() {
        return false;
    }

    default void onImageCaptured() {
        onPhotoCaptured();
    }

    default void onPhotoCaptured() {
        onPhotoTaken();
    }

    default void onPhotoTaken() {
    }
}
