package unnamed;

/**
 * Date and time of a MOBA event.
 */
public class TimeStructureField extends FlaggedField {

    public TimeStructureField(String data) {
        super(data,
                new String[]{"Day", "Month", "Year", "Hour", "Minute", "Second", "Reserved1", "Reserved2"},
                new int[]{1, 1, 1, 1, 1, 1, 4, 4});
    }
}
