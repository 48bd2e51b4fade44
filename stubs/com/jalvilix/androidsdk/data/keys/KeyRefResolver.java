// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// resolver of the stream cue keys by their reference. No key is known here, so none resolves (null).
package com.jalvilix.androidsdk.data.keys;

public final class KeyRefResolver {
    private KeyRefResolver() {
    }

    public static String resolveKeyRef(String keyRef) {
        return null;
    }
}
