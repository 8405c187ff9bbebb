/*
 * Fluent builder that writes each field of the ItemMessage held in the inherited instance through
 * ItemMessage's static setters and clearers, returning itself for chaining. Every mutator first
 * checks isBuilt. When it is set, copyOnWrite runs and the flag is cleared, so after a build only
 * the first mutator that follows does the copy. Both constructors start from ItemMessage's default
 * instance.
 */
package unnamed;

public final class ItemRequestBuilder extends ProtoBuilderBase<ItemMessage, ItemRequestBuilder> implements ProtoMessageOrBuilder {
    public ItemRequestBuilder() {
        super(ItemMessage.getDefaultInstance());
    }

    public final ItemRequestBuilder setId(long id) {
        // Once isBuilt is false, later calls skip the copy; for example, calling setId then
        // setName after one build copies only inside setId.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.setId((ItemMessage) this.instance, id);
        return this;
    }

    public final ItemRequestBuilder setName(String name) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.setName((ItemMessage) this.instance, name);
        return this;
    }

    public final ItemRequestBuilder setSize(long size) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.setSize((ItemMessage) this.instance, size);
        return this;
    }

    public final ItemRequestBuilder setLabel(String label) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.setLabel((ItemMessage) this.instance, label);
        return this;
    }

    /**
     * Clearing goes through the same copy check as the setters.
     */
    public final ItemRequestBuilder clearEnabled() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.clearEnabled((ItemMessage) this.instance);
        return this;
    }

    public final ItemRequestBuilder clearSelected() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.clearSelected((ItemMessage) this.instance);
        return this;
    }

    public final ItemRequestBuilder clearVisible() {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.clearVisible((ItemMessage) this.instance);
        return this;
    }

    public final ItemRequestBuilder setScore(double score) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        ItemMessage.setScore((ItemMessage) this.instance, score);
        return this;
    }

    /**
     * The tag argument is ignored; this constructor behaves like the no-argument one.
     */
    public ItemRequestBuilder(ProtoBuilderTag tag) {
        super(ItemMessage.getDefaultInstance());
    }
}
