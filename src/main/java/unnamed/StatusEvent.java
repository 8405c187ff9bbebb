package unnamed;

/**
 * Reader events that are signalled with a sound, each with its raw sound resource.
 */
public enum StatusEvent {
    scan(R.raw.scan),
    init(R.raw.init),
    fail(R.raw.fail);

    public final int soundRes;

    StatusEvent(int soundRes) {
        this.soundRes = soundRes;
    }
}
