// Stand-in for Forge's net.minecraftforge.fml.network.PacketDistributor (not the real class).
package net.minecraftforge.fml.network;

import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
    /**
     * Only PLAYER here; Forge also has ALL, SERVER and tracking targets.
     */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(s -> new PacketTarget(s.get()));

    private final Function<Supplier<T>, PacketTarget> targetFunction;

    private PacketDistributor(Function<Supplier<T>, PacketTarget> targetFunction) {
        this.targetFunction = targetFunction;
    }

    public PacketTarget with(Supplier<T> input) {
        return targetFunction.apply(input);
    }

    public static class PacketTarget {
        public final ServerPlayerEntity player;

        PacketTarget(ServerPlayerEntity player) {
            this.player = player;
        }
    }
}
