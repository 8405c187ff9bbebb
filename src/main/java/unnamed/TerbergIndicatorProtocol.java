/*
 * Handles a line-based serial protocol whose messages begin with "$GPVWS," and end with "*##\r\n".
 * parse sorts each decoded chunk into one of three cases: a close handshake, a fixed-size block
 * reported only by its message count, or newline-ended records closed by a short 03i message, each
 * record becoming a Lift with a weight. getStartBytes, which getInitBytes also returns, sends the
 * current local time and date, and getStopBytes sends a fixed 03r message. The remaining methods
 * report fixed settings.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

public class TerbergIndicatorProtocol implements Protocol {
    @Override
    public ParseResult parse(String dataStream) {

        String closeHandhsakeTag = "$GPVWS,05i*##\r\n";
        if (dataStream.equals(closeHandhsakeTag)) {
            return new ParseResult(null, dataStream, true, false, null, 0);
        }

        // Zero is a multiple of 200, so an empty string also lands here with a count of 0.
        // Example: a 400-character chunk holding two "$GPVWS," markers returns a count of 2 and no
        // lifts.
        if (dataStream.length() % 200 == 0) {
            int amount = StringSearch.countOccurrences(dataStream, "$GPVWS,");
            return new ParseResult(null, dataStream, false, false, null, amount);
        }
        List<Lift> lifts = new ArrayList<>();
        // Each piece keeps its trailing "\n", which the check below relies on, since the last
        // piece must end with the full "*##\r\n".
        List<String> pieces = new ArrayList<>(Arrays.asList(splitKeepDelimiter(dataStream, "\n")));

        if(pieces.size() > 0) {
            String dataStreamLast = pieces.get(pieces.size() - 1);
            // The earlier pieces are read as records only when the final piece is a short 03i
            // message; otherwise the result has an empty lift list and a count of 0.
            if (dataStreamLast.startsWith("$GPVWS,03i") && dataStreamLast.endsWith("*##\r\n") && dataStreamLast.length() < 40) {
                pieces.remove(pieces.size() - 1);
                if (pieces.size() == 0) {
                    // A chunk holding only that final message gets the same result shape as the
                    // close handshake.
                    return new ParseResult(null, dataStream, true, false, null, 0);
                }
                for (String piece : pieces) {
                    Lift lift = Lift.create();
                    String[] dataStreamValues = piece.split(",");
                    // A record needs at least 17 fields for field 14 to be read as the weight; a
                    // shorter record still adds a Lift, with no weight set.
                    if (dataStreamValues.length > 16) {
                        lift.setWeight(String.valueOf(parseWeight(dataStreamValues[14].trim())));
                        lift.setWeightString(piece);
                    }
                    lifts.add(lift);
                }
            }
        }
        return new ParseResult(lifts, dataStream, false, false, null, lifts.size());
    }

    @Override
    public byte[] getInitBytes() {
        return getStartBytes();
    }

    @Override
    public String decode(byte[] data) {
        String dataStream;
        try {
            dataStream = new String(data,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            dataStream = "ERROR";
        }
        return dataStream;
    }

    @Override
    public byte[] getStartBytes() {
        LocalDate date = LocalDate.now();
        LocalTime tt = LocalTime.now();
        int day = date.getDayOfMonth();
        int month = date.getMonthValue();
        int year = date.getYear();
        int hour = tt.getHour();
        int minute = tt.getMinute();
        String seconds = String.valueOf(tt.getSecond());
        // Each part is zero-padded to two digits; for example, hour 9, minute 5 and second 7
        // become "09:05:07".
        if (seconds.length() == 1) {
            seconds = String.format("0%s", seconds);
        }
        String minutes = String.valueOf(minute);
        if (minutes.length() == 1) {
            minutes = String.format("0%s", minutes);
        }
        String sHour = String.valueOf(hour);
        if (sHour.length() == 1) {
            sHour = String.format("0%s", sHour);
        }
        String sDay = String.valueOf(day);
        if (sDay.length() == 1) {
            sDay = String.format("0%s", sDay);
        }
        String sMonth = String.valueOf(month);
        if (sMonth.length() == 1) {
            sMonth = String.format("0%s", sMonth);
        }
        String sYear = String.valueOf(year);
        if (sYear.length() == 1) {
            sYear = String.format("0%s", sYear);
        }
        String command = String.format("%s%s:%s:%s,%s/%s/%s%s", "$GPVWS,05w,", sHour, minutes, seconds, sDay, sMonth, sYear, "*##\r\n");
        return command.getBytes();

    }

    @Override
    public byte[] getStopBytes() {
        return "$GPVWS,03r,FFFF*##\r\n".getBytes();
    }

    @Override
    public boolean needsHandshake() {
        return true;
    }

    @Override
    public int getBaudRate() {
        return 115200;
    }

    @Override
    public boolean needsAck() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
    @Override
    public String toString() {
        return "TerbergIndicator";
    }
    /**
     * Maps the three text markers to fixed kilogram values, strips "kg", then parses an integer,
     * and any unparseable text yields 0. Examples: "125kg" gives 125, "max wt" gives 300, and
     * "12.5kg" throws inside and gives 0.
     */
    public final int parseWeight(String weight) {
        int parsedWeight = 0;
        try {
            if (weight.trim().equals("min wt")) {
                weight = "20kg";
            } else if (weight.trim().equals("max wt")) {
                weight = "300kg";
            } else if (weight.trim().equals("neg wt")) {
                weight = "0kg";
            }
            if (weight.contains("kg"))
                weight = weight.replace("kg", "");
            parsedWeight = Integer.parseInt(weight);
        } catch (NumberFormatException numberFormatException) {
        }
        return parsedWeight;
    }
    /**
     * The lookbehind regex splits after each delimiter and keeps it, so "a\nb\n" gives "a\n" and
     * "b\n". Null input returns null.
     */
    public final String[] splitKeepDelimiter(String str, String delimiter) {
        if (str != null)
            return str.split(String.format("(?<=%1$s)", delimiter));
        else
            return null;
    }

    @Override
    public boolean isTerminator(String s){
        return false;
    }
    @Override
    public String byteToString(byte b){
        byte[] bytes = new byte[1];
        bytes[0] = b;
        return new String(bytes);
    }
}
