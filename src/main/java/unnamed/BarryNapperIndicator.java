/*
 * Parses text from a weighing indicator into Lift records, talking at 9600 baud with "A" as both
 * start bytes and terminator. parse handles three kinds of input: the lone "A" terminator, an
 * eight-line reading block that yields one Lift, and a two-line ITEMS summary. pendingRecords is
 * shared state between these cases. Each accepted reading is added to it, and the next summary
 * returns a copy and clears it, so readings must arrive before their summary.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BarryNapperIndicator implements Protocol {

    /**
     * Readings accepted since the last ITEMS summary; it is public and mutable, so any outside
     * change alters what the next summary returns.
     */
    public List<Lift> pendingRecords = new ArrayList<>();

    @Override
    public ParseResult parse(String data){
        AppLog.debug("data: " + data);
        // A lone "A" is the terminator that isTerminator also recognises, and it produces a result
        // with no records.
        if(data.equals("A")){
            return new ParseResult(null,data,true,false,null,0);
        }
        // Without a CRLF the input is treated as incomplete and null is returned, as for any input
        // no branch below matches.
        if(!data.contains("\r\n")){
            return null;
        }
        // Summary block: split drops trailing empty strings, so "ITEMS 3\r\n1200\r\n" counts as
        // two lines, while the endsWith check rejects "ITEMS 3\r\n1200".
        if(data.contains("ITEMS") && data.split("\\r\\n").length == 2 && data.endsWith("\r\n")){
            String[] split = data.split("\\r\\n");
            int items = 0;
            if(data.contains("ITEMS")){
                String itemsDigits = split[0].replaceAll("[^0-9]", "");
                items = LiftWeights.parseInt(itemsDigits);
                LiftWeights.parseFloat(split[1].replaceAll("[^0-9]", ""));
            }
            if(items > 0 && items == pendingRecords.size()){
                for(Lift lift : pendingRecords){
                    LiftWeights.parseInt(lift.getWeight());
                }
            }
            // The copy is taken before clear(), so the returned list survives the reset of
            // pendingRecords.
            ParseResult parserResult =  new ParseResult(new ArrayList<Lift>(pendingRecords),data,true,false,null,pendingRecords.size());
            pendingRecords.clear();
            return parserResult;
        } else if(data.split("\\r\\n").length == 8 && data.endsWith("\n")){
            String[] lines = data.split("\\r\\n");
            long machineID = 0;
            long tempID = 0;
            float weight = 0f;
            float tempWeight = 0f;
            for(int i = 0; i < lines.length; i++){
                String line = lines[i];
                if(i == 0){
                    machineID = LiftWeights.parseInt(line.substring(0,6));
                }
                else if(i == 4){
                    tempID = LiftWeights.parseInt(line.substring(0,6));
                }
                else if(i == 1 && line.contains("N")){
                    weight = LiftWeights.parseFloat(line.replaceAll("[^0-9]",""));
                }
                else if(i == 5 && line.contains("N")){
                    tempWeight = LiftWeights.parseFloat(line.replaceAll("[^0-9]",""));
                }
            }
            // A reading is accepted only when the second ID directly follows the first and its
            // weight is lower. For example, IDs 41 and 42 with weights 1500 and 1200 yield a Lift
            // indexed 42 weighing "1200", while IDs 41 and 43, or equal weights, get the error
            // result.
            if((machineID + 1) == tempID && tempWeight < weight){
                Lift lift = Lift.create();
                lift.setWeightString(data);
                lift.setWeight(String.valueOf((int)tempWeight));
                lift.setIndex(tempID);
                List<Lift> liftRecords = new ArrayList<>();
                liftRecords.add(lift);
                // Also queued in pendingRecords so that the next ITEMS summary includes it.
                pendingRecords.add(lift);
                return new ParseResult(liftRecords,data,false,false,null,liftRecords.size());
            }
            else{
                return new ParseResult(null,data,false,false,"Something went wrong with parsing data, there might have been another PRINT command in between the lifting.\n" +
                        "Clear the buffer with long pressing the PRINT buffer.",0);
            }

        }
        return null;
    }

    @Override
    public String decode(byte[] input){
        String result;
        try{
            // Decodes as UTF-8; if the charset is unsupported, the text "ERROR" is returned
            // instead of throwing.
            result = new String(input, "UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
            result = "ERROR";
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        return true;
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
    public byte[] getStartBytes() {
        return "A".getBytes();
    }

    @Override
    public boolean needsAck() {
        return false;
    }

    @Override
    public byte[] getInitBytes() {
        return new byte[0];
    }

    @Override
    public byte[] getStopBytes() {
        return new byte[0];
    }

    @Override
    public String byteToString(byte input) {
        byte[] byteArray = new byte[1];
        byteArray[0] = input;
        // Uses the platform default charset, unlike decode, which names UTF-8 explicitly.
        return new String(byteArray);
    }

    @Override
    public boolean isTerminator(String command) {
        // Case-insensitive, so "a" also terminates.
        return command.toUpperCase().equals("A");
    }

    @Override
    public String toString() {
        return "BarryNapperIndicator";
    }
}
