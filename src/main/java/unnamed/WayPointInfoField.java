/*
 * Names a MOBA event's position data as latitude, longitude and two reserved parts, each of width
 * 4.
 */
package unnamed;

/**
 * Position of a MOBA event.
 */
public class WayPointInfoField extends FlaggedField {

    public WayPointInfoField(String data) {
        super(data,
                new String[]{"Latitude", "Longitude", "Reserved1", "Reserved2"},
                new int[]{4, 4, 4, 4});
    }
}
