package unnamed;

/**
 * Weighing of a MOBA event; weights are in the indicator's unit.
 */
public class WeighingInfoField extends FlaggedField {

    public WeighingInfoField(String data) {
        super(data,
                new String[]{"GrossWeight", "TareWeight", "NetWeight", "Unit", "Reserved1", "Reserved2"},
                new int[]{4, 4, 4, 1, 4, 4});
    }
}
