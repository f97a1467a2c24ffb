// Stand-in for Minecraft's com.mojang.datafixers.util.Pair (not the real class).
package com.mojang.datafixers.util;

import java.util.Objects;

/**
 * Has no getFirst, getSecond or toString, unlike the library's Pair.
 */
public class Pair<F, S> {
    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) o;
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
