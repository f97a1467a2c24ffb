// Stand-in for Minecraft's net.minecraft.tags.Tag (not the real class).
package net.minecraft.tags;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

public class Tag<T> {
    private final ResourceLocation id;
    private final Set<T> contents;

    @SafeVarargs
    public Tag(ResourceLocation id, T... contents) {
        this.id = id;
        this.contents = new HashSet<>(Arrays.asList(contents));
    }

    public boolean func_199685_a_(T element) {
        return contents.contains(element);
    }

    @Override
    public String toString() {
        return "Tag[" + id + "]";
    }
}
