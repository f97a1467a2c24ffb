/*
 * A damage source with the id "coward" that keeps the mob behind it. Its death message is a
 * translation keyed "death.attack." plus field_76373_n, filled with display text from the victim
 * and then from the stored mob.
 */
package elmetia.data.damage;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class MTDamageSourceCoward extends DamageSource
{
	public final MobEntity damageSourceEntity;

	public MTDamageSourceCoward(MobEntity damageSourceEntity)
	{
		super("coward");
		this.damageSourceEntity = damageSourceEntity;
		this.func_76348_h();
		this.func_151518_m();
	}

	@Override
	public ITextComponent func_151519_b(LivingEntity entityLivingBaseIn)
	{
        return new TranslationTextComponent("death.attack." + this.field_76373_n, entityLivingBaseIn.func_145748_c_(), this.damageSourceEntity.func_145748_c_());
	}
}
