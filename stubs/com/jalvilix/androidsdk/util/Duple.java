// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): a
// pair of values.
package com.jalvilix.androidsdk.util;

public class Duple<A, B> {
    public final A first;
    public final B second;

    public Duple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
