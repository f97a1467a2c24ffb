// Stand-in for Minecraft's net.minecraft.util.IndirectEntityDamageSource (not the real class).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity field_76387_p;

    public IndirectEntityDamageSource(String damageType, Entity source, Entity indirectEntity) {
        super(damageType, source);
        this.field_76387_p = indirectEntity;
    }

    @Override
    public Entity func_76364_f() { return field_76386_o; }

    @Override
    public Entity func_76346_g() { return field_76387_p; }

    /**
     * Also skips the game's .item key when the shooter holds a named item.
     */
    @Override
    public ITextComponent func_151519_b(LivingEntity entity) {
        Entity shooter = field_76387_p == null ? field_76386_o : field_76387_p;
        return new TranslationTextComponent("death.attack." + field_76373_n, entity.func_145748_c_(), shooter.func_145748_c_());
    }
}
