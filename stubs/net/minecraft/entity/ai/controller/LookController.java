// Stand-in for Minecraft's net.minecraft.entity.ai.controller.LookController (not the real class).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class LookController {
    protected final MobEntity field_75659_a;
    protected float field_75657_b, field_75658_c;
    protected boolean field_75655_d;
    protected double field_75656_e, field_75653_f, field_75654_g;

    public LookController(MobEntity mob) { this.field_75659_a = mob; }

    public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
        func_75650_a(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), deltaYaw, deltaPitch);
    }

    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        this.field_75656_e = x;
        this.field_75653_f = y;
        this.field_75654_g = z;
        this.field_75657_b = deltaYaw;
        this.field_75658_c = deltaPitch;
        this.field_75655_d = true;
    }

    public void func_75649_a() {
        if (!field_75655_d) return;
        field_75655_d = false;
        MobEntity mob = field_75659_a;
        double dx = field_75656_e - mob.func_226277_ct_(), dz = field_75654_g - mob.func_226281_cx_();
        double dy = field_75653_f - (mob.func_226278_cu_() + mob.func_70047_e());
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
        // Turns the body yaw here, while Minecraft's controller turns the head yaw and, when not
        // looking, eases the head back toward the body.
        mob.field_70177_z = approach(mob.field_70177_z, yaw, field_75657_b);
        mob.field_70125_A = approach(mob.field_70125_A, pitch, field_75658_c);
    }

    private static float approach(float from, float to, float maxDelta) {
        float delta = to - from;
        while (delta < -180.0F) delta += 360.0F;
        while (delta >= 180.0F) delta -= 360.0F;
        return from + MathHelper.func_76131_a(delta, -maxDelta, maxDelta);
    }
}
