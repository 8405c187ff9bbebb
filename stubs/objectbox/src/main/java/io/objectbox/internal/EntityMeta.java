// Not an ObjectBox class: the in-memory ObjectBox stand-in's reflection helper (written from the app's callers).
// It does what ObjectBox's native code and build-time bytecode transformer do for the stand-in's Box.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How one entity class is read and written: a stored row is an {@code Object[]} holding the value
 * of each property of {@link EntityInfo#getAllProperties()}, read from the entity field of the
 * property's name. A relation id property with no field takes the target id of its ToOne.
 * Relation fields are found by name: the {@code *_} class's RelationInfo {@code x} belongs to the
 * entity field {@code x}.
 */
public final class EntityMeta<T> {
    private static final Map<Class<?>, EntityMeta<?>> CACHE = new ConcurrentHashMap<>();

    /** A ToOne or ToMany field of the entity and its RelationInfo. */
    public static final class Relation {
        public final RelationInfo<?, ?> info;
        public final Field field;

        Relation(RelationInfo<?, ?> info, Field field) {
            this.info = info;
            this.field = field;
        }
    }

    public final EntityInfo<T> info;
    public final Property<T>[] properties;
    public final List<Relation> relations;
    private final Class<T> entityClass;
    private final Field[] fields;       // per property, null when the entity has no such field
    private final Field[] virtualToOne; // per property without a field: the ToOne that holds its value
    private final Field idField;
    private final Field boxStoreField;  // "__boxStore", where an entity declares it
    private final Constructor<T> noArgConstructor;

    @SuppressWarnings("unchecked")
    public static <T> EntityMeta<T> of(EntityInfo<T> info) {
        return (EntityMeta<T>) CACHE.computeIfAbsent(info.getEntityClass(), c -> new EntityMeta<>(info));
    }

    private EntityMeta(EntityInfo<T> info) {
        this.info = info;
        this.entityClass = info.getEntityClass();
        this.properties = info.getAllProperties();
        List<Relation> rels = new ArrayList<>();
        for (Field f : info.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && RelationInfo.class.isAssignableFrom(f.getType())) {
                Field holder = field(f.getName());
                f.setAccessible(true);
                RelationInfo<?, ?> rel = (RelationInfo<?, ?>) get(f, null);
                if (holder != null && rel != null) rels.add(new Relation(rel, holder));
            }
        }
        this.relations = Collections.unmodifiableList(rels);
        this.fields = new Field[properties.length];
        this.virtualToOne = new Field[properties.length];
        for (int i = 0; i < properties.length; i++) {
            fields[i] = field(properties[i].name);
            if (fields[i] != null) continue;
            for (Relation r : rels) {
                if (r.info.toOneGetter != null && r.info.targetIdProperty != null
                        && r.info.targetIdProperty.name.equals(properties[i].name)) {
                    virtualToOne[i] = r.field;
                }
            }
        }
        this.idField = field(info.getIdProperty().name);
        this.boxStoreField = field("__boxStore");
        Constructor<T> constructor;
        try {
            constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            constructor = null;
        }
        this.noArgConstructor = constructor;
    }

    /** The entity's instance field of this name (searching superclasses too), or null. */
    public Field field(String name) {
        for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (Modifier.isStatic(f.getModifiers())) return null;
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look further up
            }
        }
        return null;
    }

    /** Index of the property in {@link #properties} (matched by name), or an exception. */
    public int indexOf(Property<?> property) {
        for (int i = 0; i < properties.length; i++) {
            if (properties[i] == property || properties[i].name.equals(property.name)) return i;
        }
        throw new IllegalArgumentException(property + " is not a property of " + entityClass.getName());
    }

    public long getId(T entity) {
        return info.getIdGetter().getId(entity);
    }

    public void setId(T entity, long id) {
        set(idField, entity, id);
    }

    /** Gives the entity what ObjectBox's transformer would: its relation fields and its store. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void attach(T entity, BoxStore store) {
        for (Relation r : relations) {
            Object value = get(r.field, entity);
            if (value == null) {
                value = r.info.toOneGetter != null ? new ToOne(entity, r.info) : new ToMany(entity, r.info);
                set(r.field, entity, value);
            }
            if (value instanceof ToOne) ((ToOne<?>) value).internalSetBoxStore(store);
            if (value instanceof ToMany) ((ToMany<?>) value).internalSetBoxStore(store);
        }
        if (boxStoreField != null && boxStoreField.getType().isInstance(store)) set(boxStoreField, entity, store);
    }

    /** The entity's ToOne and ToMany objects (after {@link #attach}). */
    public List<Object> relationValues(T entity) {
        List<Object> values = new ArrayList<>();
        for (Relation r : relations) {
            Object value = get(r.field, entity);
            if (value != null) values.add(value);
        }
        return values;
    }

    public Object[] toRow(T entity) {
        Object[] row = new Object[properties.length];
        for (int i = 0; i < properties.length; i++) {
            if (fields[i] != null) {
                row[i] = copy(get(fields[i], entity));
            } else if (virtualToOne[i] != null) {
                ToOne<?> toOne = (ToOne<?>) get(virtualToOne[i], entity);
                row[i] = toOne == null ? 0L : toOne.getTargetId();
            }
        }
        return row;
    }

    /** A new entity object holding the row's values, attached to the store. */
    public T fromRow(Object[] row, BoxStore store) {
        T entity = newInstance();
        for (int i = 0; i < properties.length; i++) {
            if (fields[i] != null && (row[i] != null || !fields[i].getType().isPrimitive())) {
                set(fields[i], entity, copy(row[i]));
            }
        }
        attach(entity, store);
        for (int i = 0; i < properties.length; i++) {
            if (virtualToOne[i] != null && row[i] instanceof Number) {
                ((ToOne<?>) get(virtualToOne[i], entity)).setTargetId(((Number) row[i]).longValue());
            }
        }
        return entity;
    }

    private T newInstance() {
        try {
            if (noArgConstructor != null) return noArgConstructor.newInstance();
            // Like ObjectBox's native reader, an entity without a no-argument constructor is made
            // without running one; its stored fields are then set from the row.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return entityClass.cast(allocate.invoke(theUnsafe.get(null), entityClass));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an object of " + entityClass.getName(), e);
        }
    }

    private static Object copy(Object value) {
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
