// Stand-in for ObjectBox's io.objectbox.ModelBuilder (in-memory stand-in, written from the app's callers).
package io.objectbox;

/**
 * Takes the model description MyObjectBox writes (ids, uids, flags) and records nothing: the
 * in-memory store learns its entities from the {@code *_} classes given to BoxStoreBuilder.
 * The method names are the ones MyObjectBox calls.
 */
public class ModelBuilder {

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(this);
    }

    public byte[] build() {
        return new byte[0];
    }

    public static class EntityBuilder {
        private final ModelBuilder model;

        EntityBuilder(ModelBuilder model) {
            this.model = model;
        }

        public EntityBuilder lastEntityId(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder mainPropertyId(int id) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public PropertyBuilder relation(String name, String targetEntityName, int type) {
            return new PropertyBuilder();
        }

        public PropertyBuilder toOneRelation(String idName, String targetEntityName, String relationName, int type) {
            return new PropertyBuilder();
        }

        public EntityBuilder toManyRelation(String name, int relationId, long relationUid, int targetEntityId,
                                            long targetEntityUid) {
            return this;
        }

        public ModelBuilder end() {
            return model;
        }
    }

    public static class PropertyBuilder {
        public PropertyBuilder idUid(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }
    }
}
