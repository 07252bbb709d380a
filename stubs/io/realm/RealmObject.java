// Stand-in for io.realm.RealmObject: base class of the objects the in-memory Realm keeps.
package io.realm;

public abstract class RealmObject {
}
