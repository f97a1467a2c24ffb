// Stand-in for Minecraft's net.minecraft.profiler.IProfiler (not the real class).
package net.minecraft.profiler;

public interface IProfiler {
    void func_76320_a(String name);

    void func_76319_b();
}
