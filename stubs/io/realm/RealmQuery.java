// Stand-in for io.realm.RealmQuery: filters the stored objects of one class by field values read
// with reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> mItems;

    RealmQuery(List<E> items) {
        mItems = items;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, Collections.<Object>singletonList(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, Collections.<Object>singletonList(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        // A null or empty array matches nothing in this stub. Realm throws
        // IllegalArgumentException for it.
        return filter(fieldName, values == null
                ? Collections.emptyList() : Arrays.<Object>asList(values));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mItems);
    }

    public E findFirst() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    public RealmResults<E> findAllSorted(final String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(mItems);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Comparable<Object> va = (Comparable<Object>) Realm.fieldValue(a, fieldName);
                Object vb = Realm.fieldValue(b, fieldName);
                int result = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : va.compareTo(vb);
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        return new RealmResults<>(sorted);
    }

    private RealmQuery<E> filter(String fieldName, List<Object> values) {
        Iterator<E> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            if (!values.contains(Realm.fieldValue(iterator.next(), fieldName))) {
                iterator.remove();
            }
        }
        return this;
    }

    static Field field(Class<?> type, String fieldName) {
        // A dotted path such as a linked object's field is not followed here. Realm queries accept
        // one.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + type.getName());
    }
}
