// Stand-in for Minecraft's net.minecraft.world.World (not the real class).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.Dimension;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * An in-memory world: entities sit in a list, blocks sit in a map where absent positions read as
 * air, and sounds and particles are appended to public lists for inspection.
 */
public abstract class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final Dimension field_73011_w;
    public final List<PlayedSound> sounds = Collections.synchronizedList(new ArrayList<>());
    public final List<SpawnedParticle> particles = Collections.synchronizedList(new ArrayList<>());
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();
    private Difficulty difficulty = Difficulty.NORMAL;

    protected World(boolean isRemote, DimensionType type) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new Dimension(type);
    }

    public Random func_201674_k() {
        return field_73012_v;
    }

    public Dimension func_201675_m() {
        return field_73011_w;
    }

    public Difficulty func_175659_aa() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public GameRules func_82736_K() {
        return gameRules;
    }

    public RecipeManager func_199532_z() {
        return recipeManager;
    }

    // ---- entities ----

    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L || entities.contains(entity)) {
            return false;
        }
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>();
        // Dead entities are filtered out on every read but stay in the list until removeEntity is
        // called.
        for (Entity e : entities) {
            if (!e.field_70128_L) {
                list.add(e);
            }
        }
        return list;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : getEntities()) {
            if (e.func_145782_y() == id) {
                return e;
            }
        }
        return null;
    }

    public List<? extends PlayerEntity> func_217369_A() {
        return players(PlayerEntity.class);
    }

    protected <T extends PlayerEntity> List<T> players(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (type.isInstance(e)) {
                list.add(type.cast(e));
            }
        }
        return list;
    }

    public PlayerEntity func_217371_b(UUID id) {
        for (PlayerEntity p : func_217369_A()) {
            if (p.func_110124_au().equals(id)) {
                return p;
            }
        }
        return null;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, e -> !e.func_175149_v());
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : getEntities()) {
            if (type.isInstance(e) && e.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public PlayerEntity func_217372_a(EntityPredicate predicate, LivingEntity target, double x, double y, double z) {
        PlayerEntity closest = null;
        double min = -1.0D;
        for (PlayerEntity p : func_217369_A()) {
            if (predicate.func_221015_a(target, p)) {
                double d = p.func_70092_e(x, y, z);
                if (min == -1.0D || d < min) {
                    min = d;
                    closest = p;
                }
            }
        }
        return closest;
    }

    // ---- blocks ----

    public BlockState func_180495_p(BlockPos pos) {
        // Any unset position reads as air, including positions outside the build height, where
        // Minecraft returns void air.
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * The flags are ignored and no neighbours, lighting or clients are updated, unlike Minecraft;
     * this returns false only when the identical state instance is already stored.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old == state) {
            return false;
        }
        if (state.func_196958_f()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean func_201671_F(BlockPos pos) {
        return func_180495_p(pos).func_185904_a() == Material.field_151586_h;
    }

    // ---- sounds and particles: recorded, not played ----

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, category, volume, pitch));
    }

    public void func_195594_a(IParticleData type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new SpawnedParticle(type, x, y, z, dx, dy, dz, 1));
    }

    public static final class PlayedSound {
        public final PlayerEntity player;
        public final double x;
        public final double y;
        public final double z;
        public final SoundEvent sound;
        public final SoundCategory category;
        public final float volume;
        public final float pitch;

        public PlayedSound(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
            this.player = player;
            this.x = x;
            this.y = y;
            this.z = z;
            this.sound = sound;
            this.category = category;
            this.volume = volume;
            this.pitch = pitch;
        }
    }

    public static final class SpawnedParticle {
        public final IParticleData type;
        public final double x;
        public final double y;
        public final double z;
        public final double dx;
        public final double dy;
        public final double dz;
        public final int count;

        public SpawnedParticle(IParticleData type, double x, double y, double z, double dx, double dy, double dz, int count) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.dx = dx;
            this.dy = dy;
            this.dz = dz;
            this.count = count;
        }
    }
}
