// Stand-in for Minecraft's net.minecraft.util.DamageSource (not the real class).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Explosion;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().setFireDamage();
    public static final DamageSource field_76371_c = new DamageSource("lava").setFireDamage();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().func_151518_m();
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().setDamageAllowedInCreativeMode();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().setMagicDamage();

    public final String field_76373_n;
    private boolean isUnblockable, isDamageAllowedInCreativeMode, damageIsAbsolute, fireDamage, magicDamage, explosion, difficultyScaled;
    private float hungerDamage = 0.1F;

    public DamageSource(String damageType) { this.field_76373_n = damageType; }

    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }

    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }

    public static DamageSource func_94539_a(Explosion explosion) {
        LivingEntity placer = explosion == null ? null : explosion.func_94613_c();
        DamageSource source = placer != null ? new EntityDamageSource("explosion.player", placer) : new DamageSource("explosion");
        return source.setDifficultyScaled().setExplosion();
    }

    protected DamageSource func_76348_h() {
        this.isUnblockable = true;
        this.hungerDamage = 0.0F;
        return this;
    }

    protected DamageSource func_151518_m() {
        this.damageIsAbsolute = true;
        this.hungerDamage = 0.0F;
        return this;
    }

    private DamageSource setDamageAllowedInCreativeMode() {
        this.isDamageAllowedInCreativeMode = true;
        return this;
    }

    private DamageSource setFireDamage() {
        this.fireDamage = true;
        return this;
    }

    private DamageSource setMagicDamage() {
        this.magicDamage = true;
        return this;
    }

    private DamageSource setExplosion() {
        this.explosion = true;
        return this;
    }

    private DamageSource setDifficultyScaled() {
        this.difficultyScaled = true;
        return this;
    }

    public Entity func_76364_f() { return null; }

    public Entity func_76346_g() { return null; }

    public boolean func_76357_e() { return isDamageAllowedInCreativeMode; }

    public float func_76345_d() { return hungerDamage; }

    public boolean func_76347_k() { return fireDamage; }

    public boolean func_94541_c() { return explosion; }

    public boolean func_76350_n() { return difficultyScaled; }

    /**
     * Always builds the plain death.attack key with only the victim's name; the game's version
     * switches to the key ending in .player and adds the victim's attacker when there is one.
     */
    public ITextComponent func_151519_b(LivingEntity entity) {
        return new TranslationTextComponent("death.attack." + field_76373_n, entity.func_145748_c_());
    }

    @Override
    public String toString() { return "DamageSource (" + field_76373_n + ")"; }
}
