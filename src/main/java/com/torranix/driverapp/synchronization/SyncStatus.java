/*
 * Value object reporting one synchronization run: its Type, whether it has Started or Finished,
 * and whether it succeeded.
 */
package com.torranix.driverapp.synchronization;

public class SyncStatus {
    public Status status;
    public boolean success;
    public Type type;

    public SyncStatus(Status status, boolean success, Type type) {
        this.status = status;
        this.success = success;
        this.type = type;
    }

    @Override
    public String toString() {
        // type is not included in this text.
        return "SyncStatus{" +
            "status=" + status +
            ", success=" + success +
            '}';
    }

    public enum Status{
        Started,
        Finished
    }
}
