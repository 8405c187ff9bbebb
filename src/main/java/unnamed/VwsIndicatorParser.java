/*
 * Implements Protocol for the VWS indicator: fixed command strings, 9600 baud, and a parser that
 * turns a received text buffer into Lift records. parse returns one of four things: a
 * terminator-only result, a progress count, null, or one Lift per line. Weights come from
 * parseWeight applied to the seventh comma-separated field.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parser for the VWS indicator protocol
 */

public class VwsIndicatorParser implements Protocol{
    /**
     * Maps "min wt" to 20 and "max wt" to 300, strips "kg", then parses. "150kg" gives 150, while
     * "12.5kg" or any other non-integer gives 0. A null argument throws NullPointerException,
     * which is not caught.
     */
    public final int parseWeight(String weight){
        int w;
        try {
            if (weight.equals("min wt")) {
                weight = "20kg";
            }
            if (weight.equals("max wt")) {
                weight = "300kg";
            }
            String cleaned = weight.contains("kg") ? weight.replace("kg", "") : weight;
            w = Integer.parseInt(cleaned);
        } catch (NumberFormatException e) {
            w = 0;
        }
        return w;
    }

    @Override
    public ParseResult parse(String datain) {
        // A buffer that is only the terminator, in any letter case, yields a result with no lifts
        // and the third flag true.
        if (datain.equalsIgnoreCase("$GPVWS#\r\n")) {
            return new ParseResult(null, datain, true,false, null,0);
        }
        if(!datain.contains("$GPVWS#\r\n")){
            // Without the terminator, a length that is a multiple of 200, including an empty
            // buffer, reports how many "$GPVWS," records have arrived; any other length returns
            // null.
            if(datain.length()%200==0){
                return new ParseResult(null, datain, false,false,null,StringSearch.countOccurrences(datain,"$GPVWS,"));
            }
            return null;
        }
        List<Lift> lifts = new ArrayList<>();
        List<String> dataStrings = new ArrayList<>(Arrays.asList(splitKeepingDelimiter(datain,"\n")));

        // A buffer with no newline before the terminator splits into one piece and produces no
        // lifts.
        if(dataStrings.size()>1){
            // Each piece keeps its trailing newline, so a terminator line matches exactly and is
            // dropped.
            if(dataStrings.get(dataStrings.size()-1).equals("$GPVWS#\r\n")){
                dataStrings.remove(dataStrings.size()-1);
            }
            for (String ds : dataStrings) {
                Lift item = Lift.create();
                String[] strings = ds.split(",");
                // Index 6 needs at least seven fields; trim removes the carriage return and
                // newline when the weight is the last field.
                if (strings.length > 6) {
                    item.setWeight(String.valueOf(parseWeight(strings[6].trim())));
                    item.setWeightString(ds);
                } else {
                    // no weight field: the line is still reported, with weight -1
                    item.setWeight("-1");
                    item.setWeightString(ds);
                }
                lifts.add(item);
            }
        }
        return new ParseResult(lifts, datain, false,false,null,lifts.size());
    }

    public final String[] splitKeepingDelimiter(String stringToSplit, String delimeter) {
        if (stringToSplit != null) {
            // The lookbehind splits just after each delimiter and keeps it, so "a\nb\n" gives
            // "a\n" and "b\n". The delimiter goes into the regex unescaped.
            String output = String.format("(?<=%1$s)", delimeter);
            return stringToSplit.split(output);
        }else{
            return null;
        }
    }

    @Override
    public String toString() {
        return "VWSIndicator";
    }

    @Override
    public byte[] getStartBytes() {
        // getBytes() here uses the platform default charset.
        return "$GPVWS?\r\n".getBytes();
    }

    @Override
    public byte[] getInitBytes() {
        return null;
    }

    @Override
    public byte[] getStopBytes() {
        return "$GPVWS-\r\n".getBytes();
    }

    @Override
    public int getBaudRate() {
        return 9600;
    }

    @Override
    public boolean needsHandshake() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isTerminator(String noise) {
        return false;
    }

    @Override
    public boolean needsAck() {
        return false;
    }

    @Override
    public String decode(byte[] data) {
        String dataStr;
        try {
            // Every Java platform supports UTF-8, so the fallback is not expected to run.
            dataStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            dataStr="ERROR";
        }
        return dataStr;

    }

    @Override
    public String byteToString(byte data) {
        return new String(new byte[]{data});
    }
}
