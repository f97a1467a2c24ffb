/*
 * Declares the mod's particle types and gives every particle type, vanilla and mod, a numeric id.
 * registerParticles collects the static IParticleData values of ParticleTypes, then those of this
 * class, into TYPE and ID, so an id and a type can be looked up from each other. On the client,
 * registerParticlesClient attaches to each mod type the constructor that builds its particle, and
 * getConstructor returns it.
 */
package elmetia.core;

import elmetia.client.particle.AMTParticle;
import elmetia.client.particle.AMTParticlePopping;
import elmetia.client.particle.AMTParticleSmoke;
import elmetia.client.particle.MTParticleSkillAllocated;
import elmetia.util.MTUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;

public final class MTParticles {

    private MTParticles() {}

    /**
     * These instances carry no data and are told apart only by identity and by the constructor set
     * on the client.
     */
    public static final MTParticleType SKILL_ALLOCATED = new MTParticleType();

    public static final MTParticleType SMOKE1 = new MTParticleType();
    public static final MTParticleType SMOKE2 = new MTParticleType();
    public static final MTParticleType SMOKE3 = new MTParticleType();

    public static final MTParticleType POPPING1 = new MTParticleType();
    public static final MTParticleType POPPING2 = new MTParticleType();
    public static final MTParticleType POPPING3 = new MTParticleType();

    @OnlyIn(Dist.CLIENT)
    public static void registerParticlesClient() {
        SKILL_ALLOCATED.setConstructor(MTParticleSkillAllocated.class);
        SMOKE1.setConstructor(AMTParticleSmoke.MTParticleSmoke1.class);
        SMOKE2.setConstructor(AMTParticleSmoke.MTParticleSmoke2.class);
        SMOKE3.setConstructor(AMTParticleSmoke.MTParticleSmoke3.class);
        POPPING1.setConstructor(AMTParticlePopping.MTParticlePopping1.class);
        POPPING2.setConstructor(AMTParticlePopping.MTParticlePopping2.class);
        POPPING3.setConstructor(AMTParticlePopping.MTParticlePopping3.class);
    }

    /**
     * TYPE maps an id to its type by list index, and ID holds each type's index in TYPE.
     */
    public static final List<IParticleData> TYPE = new ArrayList<>();
    public static final Map<IParticleData, Integer> ID = new HashMap<>();
    
    public static void registerParticles() {
        final List<Field> fields = new ArrayList<>();
        fields.addAll(Arrays.asList(ParticleTypes.class.getDeclaredFields()));
        // Vanilla fields are added first, so the mod types get ids after all vanilla ones. Fields
        // whose value is not IParticleData, including TYPE and ID, are skipped.
        fields.addAll(Arrays.asList(MTParticles.class.getDeclaredFields()));
        for (final Field field : fields) {
            try {
                final Object object = field.get(null); // MTParticles is all static members.
                if (!(object instanceof IParticleData)) {
                    continue;
                }
                final IParticleData type = (IParticleData)object;
                // The id is the list size before the add, so ids run 0, 1, 2 and so on in field
                // order.
                ID.put(type, TYPE.size());
                TYPE.add(type);
            } catch (final Exception e) {
                // A field that cannot be read statically is printed and skipped without using up
                // an id.
                e.printStackTrace();
            }
        }
    }

    public static final class MTParticleType implements IParticleData {

        private Constructor<? extends AMTParticle> constructor;

        @OnlyIn(Dist.CLIENT)
        protected void setConstructor(final Class<? extends AMTParticle> clazz) {
            // Looks up a constructor taking a World, six doubles and an Entity. The check below
            // throws IllegalArgumentException at startup if the class lacks one.
            this.constructor = MTUtil.getConstructor(clazz, World.class, double.class, double.class, double.class, double.class, double.class, double.class, Entity.class);
            Validate.isTrue(constructor != null);
        }

        @OnlyIn(Dist.CLIENT)
        public Constructor<? extends AMTParticle> getConstructor() {
            return this.constructor;
        }

        public ParticleType<?> func_197554_b() { return null; }
        public void func_197553_a(PacketBuffer buffer) {}
        public String func_197555_a() { return null; }
    }
}
