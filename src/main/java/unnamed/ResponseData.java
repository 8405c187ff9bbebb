/*
 * Value object for one tag reading: an RFID, antenna number, QR code and command, plus a date and
 * time split into fields. The year is stored as an offset from 2000. getRfid and getDateTime serve
 * the TagReader.Reading interface. getDateTime rebuilds a timestamp string from the fields and
 * returns the result of DateUtilsKt.parseLocalDateTimeToInstant on it.
 */
package unnamed;

public class ResponseData implements TagReader.Reading {
    public String rfid;
    public byte antennaNumber;
    public String qrCode;
    public int command;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public String getRfid() {
        return rfid;
    }

    /**
     * Zero-pads hour, minute and second to two digits to match the pattern's HH, mm and ss. Month
     * and day stay unpadded to match its single-letter M and d. Example: year 24, month 3, day 7
     * and 9:05:30 build 2024.3.7_09:05:30.000.
     */
    @Override
    public String getDateTime() {
        String sec;
        // Pads only a one-character value. Anything already two characters long passes through
        // unchanged.
        if (String.valueOf(this.getSecond()).length() == 1) {
            sec = String.format("0%s", String.valueOf(this.getSecond()));
        } else {
            sec = String.valueOf(this.getSecond());
        }

        String min;
        if (String.valueOf(this.getMinute()).length() == 1) {
            min = String.format("0%s", String.valueOf(this.getMinute()));
        } else {
            min = String.valueOf(this.getMinute());
        }

        String hour;
        if (String.valueOf(this.getHour()).length() == 1) {
            hour = String.format("0%s", String.valueOf(this.getHour()));
        } else {
            hour = String.valueOf(this.getHour());
        }

        // The fixed .000 fills the pattern's SSS field, because the fields hold no sub-second
        // part.
        String dateTimeResult = (this.getYear() + 2000) + "." + this.getMonth() + "." + this.getDay() + "_" + hour + ":" + min + ":" + sec + ".000";
        return DateUtilsKt.parseLocalDateTimeToInstant(dateTimeResult, "yyyy.M.d_HH:mm:ss.SSS");
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getSecond() {
        return second;
    }

    public int getYear() {
        return year;
    }

    public void setAntennaNumber(byte antennaNumber) {
        this.antennaNumber = antennaNumber;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRfid(String rfid) {
        this.rfid = rfid;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "ResponseData{" +
                "year=" + year +
                ", mounth=" + month +
                ", day=" + day +
                ", hour=" + hour +
                ", min=" + minute +
                ", sec=" + second +
                ", antenaNumber=" + antennaNumber +
                ", rfid='" + rfid + '\'' +
                ", qrCode='" + qrCode + '\'' +
                ", command=" + command +
                '}';
    }
}
