package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The weighing indicators' line protocols, as the read-weights section receives their frames. */
public class IndicatorProtocolsTest {

    /** A Terberg record: 17 comma-separated fields, the weight in field 14. */
    private static String terbergRecord(String weight) {
        String[] fields = new String[17];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = "f" + i;
        }
        fields[0] = "$GPVWS";
        fields[14] = weight;
        return String.join(",", fields) + "\n";
    }

    @Test
    public void terbergBatchEndedByItsTrailerGivesOneLiftPerRecord() {
        String stream = terbergRecord(" 125kg") + terbergRecord("max wt") + "$GPVWS,03i*##\r\n";

        ParseResult result = new TerbergIndicatorProtocol().parse(stream);

        assertEquals(2, result.getCount());
        assertEquals("125", result.getLifts().get(0).getWeight());
        assertEquals("300", result.getLifts().get(1).getWeight());
        assertEquals(terbergRecord(" 125kg"), result.getLifts().get(0).getWeightString());
    }

    @Test
    public void terbergStreamWithoutTrailerIsNotParsedYet() {
        ParseResult result = new TerbergIndicatorProtocol().parse(terbergRecord("125kg"));

        assertTrue(result.getLifts().isEmpty());
        assertEquals(0, result.getCount());
    }

    @Test
    public void terbergClosingHandshakeEndsTheReading() {
        ParseResult result = new TerbergIndicatorProtocol().parse("$GPVWS,05i*##\r\n");

        assertTrue(result.isComplete());
        assertTrue(result.getLifts().isEmpty());
    }

    @Test
    public void terbergWeightTextsMapToKilograms() {
        TerbergIndicatorProtocol protocol = new TerbergIndicatorProtocol();

        assertEquals(20, protocol.parseWeight("min wt"));
        assertEquals(0, protocol.parseWeight("neg wt"));
        assertEquals(0, protocol.parseWeight("12.5kg"));
    }

    @Test
    public void vwsRecordsBeforeTheTerminatorBecomeLifts() {
        String stream = "$GPVWS,1,2,3,4,5,80kg\n" + "$GPVWS,1,2\n" + "$GPVWS#\r\n";

        ParseResult result = new VwsIndicatorParser().parse(stream);

        assertEquals(2, result.getCount());
        assertEquals("80", result.getLifts().get(0).getWeight());
        // A record too short to hold a weight is kept, marked -1.
        assertEquals("-1", result.getLifts().get(1).getWeight());
    }

    @Test
    public void vwsPartialStreamWaitsForMore() {
        assertNull(new VwsIndicatorParser().parse("$GPVWS,1,2,3"));
    }

    /** An AMCS lift record (command 3) weighed at 6400 (high byte 0x19, low byte 0x00) gives a lift of 640. */
    @Test
    public void amcsLiftRecordGivesItsNetWeight() {
        byte[] frame = new byte[30];
        byte[] fields = {'A', 'M', 'C', 'S', 1, 3, 1, 1, 1, 0x19, 0x00, 0, 0, 0x19, 0x00, 0, 0, 0, 1, 0, 0, 0, 0, 17, 12, 26, 9, 7, 2};
        System.arraycopy(fields, 0, frame, 0, fields.length);
        // The record's own checksum byte (22) makes the frame's XOR, its last byte and error code, 0.
        for (int i = 0; i < 29; i++) {
            frame[22] ^= i == 22 ? 0 : frame[i];
        }

        ParseResult result = new AmcsBtProtocol().parse(new String(frame, StandardCharsets.ISO_8859_1));

        assertEquals(1, result.getCount());
        assertEquals("640", result.getLifts().get(0).getWeight());
    }
}
