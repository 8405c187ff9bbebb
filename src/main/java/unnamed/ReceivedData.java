/*
 * Mutable holder for one received frame: parsed response entries, slave and master frame numbers,
 * a length, an index, the current byte chunk, and an accumulated byte list with a completion flag.
 * Only the two byte-list getters and setBytes are synchronized. The other fields are plain, and
 * this class never changes allFlag; callers flip that AtomicBoolean themselves.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ReceivedData {
    public List<ResponseData> responseDataList;
    public int slaveFrame;
    public int masterFrame;
    public int length;
    public int index;
    /**
     * setBytes replaces this reference with the caller's list rather than copying it, so later
     * changes to that list show here.
     */
    public List<Byte> bytes = new ArrayList<>();
    /**
     * Has no setter; getAllBytes returns this live list itself, so anything added through it stays
     * here.
     */
    public List<Byte> allBytes = new ArrayList<>();
    public AtomicBoolean allFlag = new AtomicBoolean(false);

    public synchronized void setBytes(List<Byte> bytes) {
        this.bytes = bytes;
    }

    /**
     * The lock covers only reading the reference, not later reads or writes on the returned list.
     */
    public synchronized List<Byte> getAllBytes() {
        return allBytes;
    }

    public synchronized List<Byte> getBytes() {
        return bytes;
    }

    public int getIndex() {
        return index;
    }

    public AtomicBoolean getAllFlag() {
        return allFlag;
    }

    public int getLength() {
        return length;
    }

    public List<ResponseData> getResponseDataList() {
        return responseDataList;
    }

    public int getSlaveFrame() {
        return slaveFrame;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMasterFrame(int masterFrame) {
        this.masterFrame = masterFrame;
    }

    public void setResponseDataList(List<ResponseData> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public void setSlaveFrame(int slaveFrame) {
        this.slaveFrame = slaveFrame;
    }

    @Override
    public String toString() {
        return "ReceivedData{" +
                "responsesData=" + responseDataList +
                ", slaveFrame=" + slaveFrame +
                ", masterFrame=" + masterFrame +
                ", lenght=" + length +
                ", inx=" + index +
                ", isAll=" + allFlag +
                ", bytes=" + bytes +
                ", allByte=" + allBytes +
                '}';
    }
}
