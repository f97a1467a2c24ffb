// Stand-in for Minecraft's net.minecraft.world.Explosion (not the real class).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Only the entity side of a detonation is modelled: func_77278_a damages and pushes nearby
 * entities and records player knockback in the map, then func_77279_a turns whatever positions
 * callers put in the affected list into air.
 */
public class Explosion {
    private final boolean field_77286_a;
    private final Explosion.Mode field_222260_b;
    private final Random field_77290_i = new Random();
    private final World field_77287_j;
    private final double field_77284_b;
    private final double field_77285_c;
    private final double field_77282_d;
    private final Entity field_77283_e;
    private final float field_77280_f;
    private DamageSource field_199593_j;
    private final List<BlockPos> field_77281_g = new ArrayList<>();
    private final Map<PlayerEntity, Vec3d> field_77288_k = new HashMap<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
        this.field_77287_j = world;
        this.field_77283_e = exploder;
        this.field_77280_f = size;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
        this.field_77286_a = causesFire;
        this.field_222260_b = mode;
        this.field_199593_j = DamageSource.func_94539_a(this);
    }

    public Vec3d getPosition() {
        return new Vec3d(field_77284_b, field_77285_c, field_77282_d);
    }

    public DamageSource func_199591_b() {
        return field_199593_j;
    }

    public LivingEntity func_94613_c() {
        // Unlike Minecraft, a TNT exploder is not traced back to whoever placed it; only a living
        // exploder is returned.
        return field_77283_e instanceof LivingEntity ? (LivingEntity)field_77283_e : null;
    }

    public Map<PlayerEntity, Vec3d> func_77277_b() {
        return field_77288_k;
    }

    public List<BlockPos> func_180343_e() {
        return field_77281_g;
    }

    public void func_180342_d() {
        field_77281_g.clear();
    }

    // Blocks are not blown up by this stand-in: only the entity part of the explosion is computed.
    public void func_77278_a() {
        float diameter = field_77280_f * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(field_77284_b - diameter - 1.0D, field_77285_c - diameter - 1.0D, field_77282_d - diameter - 1.0D,
                field_77284_b + diameter + 1.0D, field_77285_c + diameter + 1.0D, field_77282_d + diameter + 1.0D);
        List<Entity> list = field_77287_j.func_175647_a(Entity.class, box, e -> e != field_77283_e);
        ForgeEventFactory.onExplosionDetonate(field_77287_j, this, list, diameter);
        Vec3d center = getPosition();
        for (Entity entity : list) {
            if (entity.func_180427_aV()) {
                continue;
            }
            double dist = MathHelper.func_76133_a(entity.func_195048_a(center)) / diameter;
            if (dist > 1.0D) {
                continue;
            }
            double dx = entity.func_226277_ct_() - field_77284_b;
            double dy = entity.func_226278_cu_() + entity.func_70047_e() - field_77285_c;
            double dz = entity.func_226281_cx_() - field_77282_d;
            double len = MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
            if (len == 0.0D) {
                continue;
            }
            dx /= len;
            dy /= len;
            dz /= len;
            double impact = (1.0D - dist) * func_222259_a(center, entity);
            entity.func_70097_a(func_199591_b(), (float)((int)((impact * impact + impact) / 2.0D * 7.0D * diameter + 1.0D)));
            double push = entity instanceof LivingEntity ? ProtectionEnchantment.func_92092_a((LivingEntity)entity, impact) : impact;
            entity.func_213317_d(entity.func_213322_ci().func_72441_c(dx * push, dy * push, dz * push));
            if (entity instanceof PlayerEntity) {
                PlayerEntity player = (PlayerEntity)entity;
                if (!player.func_175149_v() && (!player.func_184812_l_() || !player.field_71075_bZ.field_75100_b)) {
                    field_77288_k.put(player, new Vec3d(dx * impact, dy * impact, dz * impact));
                }
            }
        }
    }

    /**
     * Minecraft also plays the sound, spawns particles, drops items and sets fire here; this stub
     * only turns listed blocks to air and ignores spawnParticles.
     */
    public void func_77279_a(boolean spawnParticles) {
        if (field_222260_b != Explosion.Mode.NONE) {
            for (BlockPos pos : field_77281_g) {
                field_77287_j.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }

    // Share of sample points of the entity's box that see the centre without a solid block in between.
    public static float func_222259_a(Vec3d center, Entity entity) {
        AxisAlignedBB bb = entity.func_174813_aQ();
        double sx = 1.0D / ((bb.field_72336_d - bb.field_72340_a) * 2.0D + 1.0D);
        double sy = 1.0D / ((bb.field_72337_e - bb.field_72338_b) * 2.0D + 1.0D);
        double sz = 1.0D / ((bb.field_72334_f - bb.field_72339_c) * 2.0D + 1.0D);
        double ox = (1.0D - Math.floor(1.0D / sx) * sx) / 2.0D;
        double oz = (1.0D - Math.floor(1.0D / sz) * sz) / 2.0D;
        if (sx < 0.0D || sy < 0.0D || sz < 0.0D) {
            return 0.0F;
        }
        int clear = 0;
        int total = 0;
        for (double fx = 0.0D; fx <= 1.0D; fx += sx) {
            for (double fy = 0.0D; fy <= 1.0D; fy += sy) {
                for (double fz = 0.0D; fz <= 1.0D; fz += sz) {
                    Vec3d p = new Vec3d(MathHelper.func_219803_d(fx, bb.field_72340_a, bb.field_72336_d) + ox,
                            MathHelper.func_219803_d(fy, bb.field_72338_b, bb.field_72337_e),
                            MathHelper.func_219803_d(fz, bb.field_72339_c, bb.field_72334_f) + oz);
                    if (!blocked(entity.field_70170_p, p, center)) {
                        clear++;
                    }
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float)clear / (float)total;
    }

    /**
     * Samples the straight line every quarter block and stops at any solid material, skipping both
     * endpoints, instead of tracing against block collision shapes as Minecraft does.
     */
    private static boolean blocked(World world, Vec3d from, Vec3d to) {
        int steps = (int)Math.ceil(from.func_72438_d(to) * 4.0D);
        for (int i = 1; i < steps; i++) {
            double t = (double)i / steps;
            BlockPos pos = new BlockPos(MathHelper.func_219803_d(t, from.field_72450_a, to.field_72450_a),
                    MathHelper.func_219803_d(t, from.field_72448_b, to.field_72448_b), MathHelper.func_219803_d(t, from.field_72449_c, to.field_72449_c));
            if (world.func_180495_p(pos).func_185904_a().func_76220_a()) {
                return true;
            }
        }
        return false;
    }

    public enum Mode {
        NONE, BREAK, DESTROY
    }
}
