// Stand-in for Minecraft's net.minecraft.profiler.Profiler (not the real class).
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

public class Profiler implements IProfiler {
    public final Deque<String> sections = new ArrayDeque<>();

    @Override
    public void func_76320_a(String name) {
        sections.push(name);
    }

    @Override
    public void func_76319_b() {
        // Throws, whereas the game's profiler logs an error.
        if (sections.isEmpty()) {
            throw new IllegalStateException("profiler section ended without start");
        }
        sections.pop();
    }
}
