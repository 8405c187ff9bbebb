/*
 * Read-only message record holding a type, flags, a weight, a name, a description and a nested
 * list of ItemRecord children. It is backed by a shared default instance that the static block
 * registers. dynamicMethod returns, for each method number, the default instance, a new instance,
 * a new builder or the message info. The getters read fields directly, and presence is kept as
 * bits in bitField.
 */
package unnamed;

import java.util.List;

public final class ItemRecord extends ProtoMessageBase<ItemRecord, ItemBuilder> implements ProtoMessageOrBuilder {
    private static final ItemRecord DEFAULT_INSTANCE = new ItemRecord();
    private int bitField;
    private int type;
    private boolean enabled;
    private double weight;
    private ProtoList<ItemRecord> items = ProtoMessageBase.emptyList();
    private String name = "";
    private String description = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ItemRecord.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are offset by one: method 1 reaches case 0 and returns 1, and method 4 reaches
        // case 3 and returns a new ItemRecord. Method 2 and any number outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", TypeVerifier.INSTANCE, "", ItemRecord.class, "", "", "", ""};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ItemRecord();
            case 4:
                return new ItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ItemRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }

    public final double getWeight() {
        return this.weight;
    }

    /**
     * Presence bits: a bitField of 12 (8 plus 4) makes hasExtra and hasOption true and hasMeta
     * false.
     */
    public final boolean hasExtra() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasMeta() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasOption() {
        return (this.bitField & 4) != 0;
    }

    public final List<ItemRecord> getItemsList() {
        return this.items;
    }

    /**
     * A mapped value of 0 is reported as 1, so this never returns 0.
     */
    public final int getType() {
        int mapped = TypeMapper.fromNumber(this.type);
        return mapped == 0 ? 1 : mapped;
    }
}
