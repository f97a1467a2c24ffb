// Stand-in for Minecraft's net.minecraft.entity.MobEntity (not the real class).
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/**
 * Adds goal selectors, look control and navigation, which func_70626_be ticks.
 */
public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected LookController field_70749_g;
    protected PathNavigator field_70699_by;
    private LivingEntity field_70696_bz;
    protected int field_70728_aV;

    protected MobEntity(World world) {
        super(world);
        this.field_70749_g = new LookController(this);
        this.field_70699_by = new PathNavigator(this, world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0);
    }

    @Override
    protected void func_70626_be() {
        // Unlike Minecraft, no senses, move or jump controller is ticked.
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        field_70749_g.func_75649_a();
    }

    public LivingEntity func_70638_az() { return field_70696_bz; }

    public void func_70624_b(LivingEntity target) {
        this.field_70696_bz = target;
        ForgeHooks.onLivingSetAttackTarget(this, target);
    }

    public LookController func_70671_ap() { return field_70749_g; }

    public PathNavigator func_70661_as() { return field_70699_by; }

    public int func_70646_bf() { return 40; }

    public int func_184649_cE() { return 10; }

    public boolean func_70652_k(Entity target) {
        // Only base damage; enchantments, fire aspect and knockback are skipped, unlike Minecraft.
        IAttributeInstance attack = func_110148_a(SharedMonsterAttributes.field_111264_e);
        float damage = attack == null ? 0.0F : (float) attack.func_111126_e();
        boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
        if (hit) func_130011_c(target);
        return hit;
    }

    @Override
    protected int func_70693_a(PlayerEntity attackingPlayer) { return field_70728_aV; }
}
