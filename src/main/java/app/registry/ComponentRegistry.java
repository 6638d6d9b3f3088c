/*
 * Records which decode path group to use for each data, resource and transcode class combination,
 * keyed by a key built from all three classes. Writes go through register, which locks the cache
 * so concurrent registrations do not interleave. When no group is given, register stores DEFAULT
 * instead.
 */
package app.registry;

import key.MultiClassKey;
import load.DecodePath;
import load.DecodePathGroup;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentRegistry {

    public final collection.ArrayMap cache = new collection.ArrayMap(0);

    public final AtomicReference reference = new AtomicReference<>();

    /**
     * A single-path group with Object for all three types, an empty list and zero options, shared
     * by every registration made without a group.
     */
    public static final DecodePathGroup DEFAULT = new DecodePathGroup(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new transcode.Options(0),
                            null)), null);

    public final void register(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            DecodePathGroup load) {
        synchronized (cache) {
            // A missing group is stored as the shared placeholder.
            DecodePathGroup here = (load != null ? load : DEFAULT);
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), here);
        }
    }


}
