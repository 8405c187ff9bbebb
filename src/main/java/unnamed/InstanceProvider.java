/*
 * Holds a process-wide InstanceProvider, created as a DefaultInstanceProvider on first request.
 */
package unnamed;

public abstract class InstanceProvider {

    public static InstanceProvider instance;

    public static InstanceProvider getInstance() {
        if (instance == null) {
            instance = new DefaultInstanceProvider();
        }
        return instance;
    }
}
