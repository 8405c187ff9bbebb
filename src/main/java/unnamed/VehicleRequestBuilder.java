/*
 * Fluent builder for a VehicleMessage that sets its timestamp and count through VehicleMessage's
 * static setters after the same isBuilt check: when the flag is set, copyOnWrite runs and the flag
 * is cleared before the write.
 */
package unnamed;

public final class VehicleRequestBuilder extends ProtoBuilderBase<VehicleMessage, VehicleRequestBuilder> implements ProtoMessageOrBuilder {
    public VehicleRequestBuilder() {
        super(VehicleMessage.getDefaultInstance());
    }

    public final VehicleRequestBuilder setTimestamp(long timestamp) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        VehicleMessage.setTimestamp((VehicleMessage) this.instance, timestamp);
        return this;
    }

    public final VehicleRequestBuilder setCount(int count) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        VehicleMessage.setCount((VehicleMessage) this.instance, count);
        return this;
    }

    /**
     * The tag is ignored; this starts the same way as the no-argument constructor.
     */
    public VehicleRequestBuilder(ProtoBuilderTag tag) {
        super(VehicleMessage.getDefaultInstance());
    }
}
