package unnamed;

/**
 * Special information of a MOBA event.
 */
public class SpecialInfoField extends FlaggedField {

    public SpecialInfoField(String data) {
        super(data,
                new String[]{"Reserved1", "Reserved2"},
                new int[]{4, 4});
    }
}
