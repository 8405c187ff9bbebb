package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TorchDataParser implements Protocol {

    @Override
    public ParseResult parse(String torchData) {
        String[] rows = torchData.split("\n");

        if (torchData.contains("\u0011") && torchData.contains("\u0013")) {
            Lift lift = Lift.create();
            for (int c = 0; c < rows.length; c++) {
                String row = rows[c];
                Timber.d("row:" + row);
                // Each matching row overwrites the transaction, so the last occurrence in the
                // block wins.
                if (row.contains("Transaction:")) {
                    String number = row.replace("Transaction:", "").trim();
                    String normalizedNumber = LiftWeights.normalizeNumber(number);
                    lift.setTransaction(LiftWeights.parseInt(normalizedNumber));
                }
                // The weight is on the row after the label; the bound check skips a label on the
                // last row. If "12.6 kg" parses to 12.6, rounding stores "13".
                if (row.contains("TOTAL COLLECTED:") && c + 1 < rows.length) {
                    String weight = rows[c + 1].replace("kg", "").trim();
                    lift.setWeight(String.valueOf(Math.round(LiftWeights.parseWeight(weight))));
                }
            }
            List<Lift> lifts = new ArrayList<>();
            lifts.add(lift);
            // The lift is returned even when neither label was found, so its fields can stay
            // unset.
            return new ParseResult(lifts, torchData, true, false, "", lifts.size());
        } else if (torchData.startsWith("  TOTAL COLLECTED:")) {
            return new ParseResult(null, torchData, true, false, "", 0);
        } else {
            return null;
        }
    }

    @Override
    public String decode(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A failed decode returns the literal "ERROR" instead of throwing.
        return "ERROR";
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
    public String byteToString(final byte b) {
        // Decodes one byte with the platform default charset.
        return new String(new byte[]{b});
    }

    @Override
    public boolean isTerminator(final String s) {
        return false;
    }
}
