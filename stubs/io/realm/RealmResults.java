// Stand-in for io.realm.RealmResults: a snapshot list of query results that can delete its rows
// from the store.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> items) {
        super(items);
    }

    public boolean deleteAllFromRealm() {
        boolean deleted = Realm.delete(this);
        clear();
        return deleted;
    }
}
