// Stand-in for Forge's net.minecraftforge.fml.common.thread.SidedThreadGroups (not the real class).
package net.minecraftforge.fml.common.thread;

public final class SidedThreadGroups {
    public static final ThreadGroup CLIENT = new ThreadGroup("CLIENT");
    public static final ThreadGroup SERVER = new ThreadGroup("SERVER");

    private SidedThreadGroups() {
    }
}
