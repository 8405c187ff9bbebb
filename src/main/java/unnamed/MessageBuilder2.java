/*
 * Builder for RecordMessage that starts from RecordMessage's default instance and edits the
 * message held in the inherited instance field. Edits go through RecordMessage's static setters,
 * clearers and bulk adders. Getters read the held message directly. Mutators return this, so calls
 * can be chained.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends ProtoBuilderBase<RecordMessage, MessageBuilder2> implements MessageLiteOrBuilder {

    /**
     * Starts from RecordMessage's default instance; the BuilderToken constructor at the end does
     * the same.
     */
    public MessageBuilder2() {
        super(RecordMessage.getDefaultInstance());
    }

    /**
     * Hands the whole iterable to RecordMessage.addAllItems in one call; clearItems is the way to
     * empty the items list.
     */
    public final MessageBuilder2 addAllItems(Iterable<? extends ItemMessage> values) {
        // Guard repeated in each mutator: ensureMutable runs only while isBuilt is set, and the
        // flag is then cleared, so a run of setter calls invokes it at most once until isBuilt is
        // set again.
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.addAllItems((RecordMessage) this.instance, values);
        return this;
    }

    /**
     * Counterpart of getCount and clearCount below.
     */
    public final MessageBuilder2 setCount(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setCount((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Calls build() on the child builder and casts the result to ChildMessage before storing it,
     * so a build() returning another type throws ClassCastException.
     */
    public final MessageBuilder2 setChildBuilder(ChildMessageBuilder child) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setChild((RecordMessage) this.instance, (ChildMessage) child.build());
        return this;
    }

    public final MessageBuilder2 setKind(int kindValue) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setKind((RecordMessage) this.instance, kindValue);
        return this;
    }

    /**
     * Same pattern as setChildBuilder, for the item field; setItem below takes an ItemMessage that
     * is already built.
     */
    public final MessageBuilder2 setItemBuilder(ItemRequestBuilder valueBuilder) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setItem((RecordMessage) this.instance, (ItemMessage) valueBuilder.build());
        return this;
    }

    public final MessageBuilder2 setItem(ItemMessage value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setItem((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Clears the items list that addAllItems and setItemAt fill.
     */
    public final MessageBuilder2 clearItems() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearItems((RecordMessage) this.instance);
        return this;
    }

    /**
     * Long setters such as this one pass the value straight through; no range check is done in
     * this class.
     */
    public final MessageBuilder2 setTimestamp(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setTimestamp((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 clearKind() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearKind((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 clearCount() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearCount((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setDuration(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setDuration((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 clearTimestamp() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearTimestamp((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setLabel(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setLabel((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 clearChildren() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearChildren((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setOffset(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setOffset((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 clearOffset() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearOffset((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setName(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setName((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 clearDuration() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearDuration((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setTag(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage message = (RecordMessage) this.instance;
        int tagField = RecordMessage.tagField;
        throw null;
    }

    public final MessageBuilder2 clearName() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearName((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 clearLabel() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearLabel((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setSize(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setSize((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 clearTags() {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.clearTags((RecordMessage) this.instance);
        return this;
    }

    public final MessageBuilder2 setLimit(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setLimit((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setPriority(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setPriority((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setLevel(int levelValue) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setLevel((RecordMessage) this.instance, levelValue);
        return this;
    }

    /**
     * Replaces the child at index with child.build(); this method does not check the index itself.
     */
    public final MessageBuilder2 setChildAt(int index, ChildMessageBuilder child) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setChildAt((RecordMessage) this.instance, index, (ChildMessage) child.build());
        return this;
    }

    public final MessageBuilder2 setPath(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setPath((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setSummary(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setSummary((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setWeight(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setWeight((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setSource(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setSource((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setDetail(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setDetail((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setRate(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setRate((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setAuthor(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setAuthor((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Boolean setters pass the flag unchanged to RecordMessage.
     */
    public final MessageBuilder2 setEnabled(boolean condition) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setEnabled((RecordMessage) this.instance, condition);
        return this;
    }

    public final MessageBuilder2 setCategory(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setCategory((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * The argument is never read; the platform field is set to the literal "android" on each call.
     */
    public final MessageBuilder2 setPlatformPackage(String ignored) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setPlatform((RecordMessage) this.instance, "android");
        return this;
    }

    /**
     * Stores builder.build() cast to MetadataMessage, as setChildBuilder does for children.
     */
    public final MessageBuilder2 setMetadata(MetadataBuilder builder) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setMetadata((RecordMessage) this.instance, (MetadataMessage) builder.build());
        return this;
    }

    public final MessageBuilder2 setStart(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setStart((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setEnd(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setEnd((RecordMessage) this.instance, id);
        return this;
    }

    /**
     * Reads the current message without the isBuilt guard, so it works whether or not the builder
     * has been built.
     */
    public final int getCount() {
        return ((RecordMessage) this.instance).getCount();
    }

    public final MessageBuilder2 setRevision(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setRevision((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setVersionName(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setVersionName((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setStatus(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setStatus((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setVisible(boolean condition) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setVisible((RecordMessage) this.instance, condition);
        return this;
    }

    public final MessageBuilder2 setInterval(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setInterval((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setIndex(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setIndex((RecordMessage) this.instance, value);
        return this;
    }

    public final MessageBuilder2 setCapacity(long id) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setCapacity((RecordMessage) this.instance, id);
        return this;
    }

    public final MessageBuilder2 setDeadline(long value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setDeadline((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Replaces the item at index with value; like setChildAt, it has no bounds check of its own.
     */
    public final MessageBuilder2 setItemAt(int index, ItemMessage value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setItemAt((RecordMessage) this.instance, index, value);
        return this;
    }

    public final MessageBuilder2 setMessage(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setMessage((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Indexed read from the items list; index handling is left to RecordMessage.getItem.
     */
    public final ItemMessage getItemAt(int index) {
        return ((RecordMessage) this.instance).getItem(index);
    }

    /**
     * One of three name reads; this builder has no setters named for these three fields.
     */
    public final String getPrimaryName() {
        return ((RecordMessage) this.instance).getPrimaryName();
    }

    public final String getSecondaryName() {
        return ((RecordMessage) this.instance).getSecondaryName();
    }

    public final String getTertiaryName() {
        return ((RecordMessage) this.instance).getTertiaryName();
    }

    /**
     * Wrapped in an unmodifiable view, so callers cannot change the child list through the result,
     * only through this builder's mutators.
     */
    public final List<ChildMessage> getChildList() {
        return Collections.unmodifiableList(((RecordMessage) this.instance).getChildList());
    }

    /**
     * Same read-only wrapping as getChildList, for items.
     */
    public final List<ItemMessage> getItemList() {
        return Collections.unmodifiableList(((RecordMessage) this.instance).getItemList());
    }

    /**
     * Reads the value written by setLevel.
     */
    public final int getLevelValue() {
        return ((RecordMessage) this.instance).getLevel();
    }

    public final long getOffsetValue() {
        return ((RecordMessage) this.instance).getOffset();
    }

    public final MessageBuilder2 setLocale(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setLocale((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Reads the value written by setDeadline; this builder has no clearer for it.
     */
    public final long getDeadlineValue() {
        return ((RecordMessage) this.instance).getDeadline();
    }

    public final ChildMessage getChildAt(int index) {
        return ((RecordMessage) this.instance).getChild(index);
    }

    public final MessageBuilder2 setIcon(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setIcon((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Bulk add for entries; unlike items and children, this builder has no getter or clearer for
     * entries.
     */
    public final MessageBuilder2 addAllEntries(Iterable<? extends EntryMessage> entries) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.addAllEntries((RecordMessage) this.instance, entries);
        return this;
    }

    public final MessageBuilder2 setHost(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setHost((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Passes the iterable to RecordMessage.addAllChildren; clearChildren and setChildAt are the
     * other child-list mutators.
     */
    public final MessageBuilder2 addAllChildren(Iterable<? extends ChildMessage> children) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.addAllChildren((RecordMessage) this.instance, children);
        return this;
    }

    public final MessageBuilder2 setScheme(String value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.setScheme((RecordMessage) this.instance, value);
        return this;
    }

    /**
     * Accepts any Iterable of Integer or its subtypes and hands it to RecordMessage.addAllCodes.
     */
    public final MessageBuilder2 addAllCodes(Iterable<? extends Integer> codes) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        RecordMessage.addAllCodes((RecordMessage) this.instance, codes);
        return this;
    }

    /**
     * The token is not used; the result matches the no-argument constructor.
     */
    public MessageBuilder2(BuilderToken token) {
        super(RecordMessage.getDefaultInstance());
    }
}
