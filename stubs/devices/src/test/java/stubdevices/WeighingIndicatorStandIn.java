/*
 * Stand-in for a truck's weighing indicator on a USB serial cable (over Bluetooth, through
 * BluetoothIndicatorLink). It holds the lifts it has
 * weighed and, when the app asks for them with its kind's request line (or a Barry Napper's PRINT
 * key is pressed), sends them in its kind's
 * text frames: VWS ("$GPVWS,...,<kg>kg" records ending in "$GPVWS#"), Terberg (asked with
 * "$GPVWS,03r": 17-field "$GPVWS" records, weight in field 14, ending in "$GPVWS,03i*##"; the
 * app's time and date, "$GPVWS,05w", are answered with the handshake's close "$GPVWS,05i*##"),
 * Barry Napper (an 8-line
 * frame per lift: machine id and gross weight, then the next id and the net weight; with none
 * held, its "ITEMS 0" summary and total) or VWS
 * underbody (a printed ticket between XON and XOFF: transaction number and total collected).
 */
package stubdevices;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeighingIndicatorStandIn extends UsbStandIn {
    public enum Kind { VWS, TERBERG, BARRY_NAPPER, VWS_UNDER }

    public final Kind kind;
    public final List<String> written = new CopyOnWriteArrayList<>();
    private final List<Integer> lifts = new ArrayList<>();

    public WeighingIndicatorStandIn(Kind kind) {
        super("/dev/bus/usb/001/003", 0x0403, 0x6001);
        this.kind = kind;
    }

    /** A bin is lifted and weighed; the weight waits for the app's request. */
    public synchronized void weigh(int kilograms) {
        lifts.add(kilograms);
    }

    /** Sends text as it stands, e.g. a broken frame. */
    public void sendText(String text) {
        sendToHost(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected synchronized void onHostWrite(byte[] bytes) {
        String request = new String(bytes, StandardCharsets.UTF_8);
        written.add(request);
        if (kind == Kind.TERBERG) {
            // Its requests are "*##" lines, several of which may come in one write: the time and
            // date (05w) close the handshake (05i); a read (03r) sends the records.
            for (String line : request.split("(?<=\n)")) {
                if (line.startsWith("$GPVWS,05w")) {
                    sendText("$GPVWS,05i*##\r\n");
                } else if (line.startsWith("$GPVWS,03r")) {
                    print();
                }
            }
            return;
        }
        boolean asked = kind == Kind.VWS ? request.startsWith("$GPVWS?") : request.equals("A");
        if (asked) {
            print();
        }
    }

    /** Sends what it holds as it answers the app's request, e.g. when the driver presses a Barry Napper's PRINT key. */
    public synchronized void print() {
        if (kind == Kind.BARRY_NAPPER && lifts.isEmpty()) {
            sendText("ITEMS 0\r\n0kg\r\n");
        }
        int id = 100041;
        for (int weight : lifts) {
            if (kind == Kind.VWS_UNDER) {
                sendText("\u0011  Transaction: " + (id++) + "\n  TOTAL COLLECTED:\n  " + weight + ".4 kg\n\u0013");
            } else if (kind == Kind.BARRY_NAPPER) {
                sendText(id + "\r\nN " + (weight + 900) + "kg\r\n-\r\n-\r\n" + (id + 1) + "\r\nN " + weight + "kg\r\n-\r\n-\r\n");
                id += 2;
            } else if (kind == Kind.VWS) {
                sendText("$GPVWS,1,2,3,4,5," + weight + "kg\n");
            } else {
                StringBuilder record = new StringBuilder("$GPVWS");
                for (int field = 1; field < 17; field++) {
                    record.append(',').append(field == 14 ? weight + "kg" : "f" + field);
                }
                sendText(record.append('\n').toString());
            }
        }
        lifts.clear();
        if (kind == Kind.VWS) {
            sendText("$GPVWS#\r\n");
        } else if (kind == Kind.TERBERG) {
            sendText("$GPVWS,03i*##\r\n");
        }
    }
}
