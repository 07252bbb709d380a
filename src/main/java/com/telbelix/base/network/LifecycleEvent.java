/*
 * View lifecycle events; LifecycleTransformer ends requests on DESTROY_VIEW or DESTROY.
 */
package com.telbelix.base.network;

public enum LifecycleEvent {
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY
}
