// Stand-in for Minecraft's net.minecraft.world.server.ServerWorld (not the real class).
package net.minecraft.world.server;

import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ServerWorld extends World {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server, DimensionType type) {
        super(false, type);
        this.server = server;
    }

    @Override
    public List<ServerPlayerEntity> func_217369_A() {
        return players(ServerPlayerEntity.class);
    }

    /**
     * Like Minecraft, this returns how many players are within 32 blocks, but it sends them no
     * packet and only records the particle in a list.
     */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new SpawnedParticle(type, x, y, z, dx, dy, dz, count));
        int sent = 0;
        for (ServerPlayerEntity p : func_217369_A()) {
            if (p.func_70092_e(x, y, z) < 32.0D * 32.0D) {
                sent++;
            }
        }
        return sent;
    }
}
