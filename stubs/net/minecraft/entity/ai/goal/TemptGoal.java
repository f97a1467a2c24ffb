// Stand-in for Minecraft's net.minecraft.entity.ai.goal.TemptGoal (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.Hand;

public class TemptGoal extends Goal {
    private final EntityPredicate field_220762_c;
    protected final CreatureEntity field_75284_a;
    private final double field_75282_b;
    private double field_75283_c, field_75280_d, field_75281_e, field_75278_f, field_75279_g;
    protected PlayerEntity field_75289_h;
    private int field_75290_i;
    private boolean field_75287_j;
    private final Ingredient field_151484_k;
    private final boolean field_75285_l;

    public TemptGoal(CreatureEntity creature, double speed, boolean scaredByPlayerMovement, Ingredient temptItem) {
        this.field_75284_a = creature;
        this.field_75282_b = speed;
        this.field_75285_l = scaredByPlayerMovement;
        this.field_151484_k = temptItem;
        // The held-item test sits inside the search filter, so this finds the nearest player
        // holding the item, while Minecraft finds the nearest player first and fails if that one
        // is not holding it.
        this.field_220762_c = new EntityPredicate().func_221013_a(10.0).func_221008_a().func_221011_b().func_221009_d().func_221014_c()
                .func_221012_a(p -> func_188508_a(p.func_184586_b(Hand.MAIN_HAND)) || func_188508_a(p.func_184586_b(Hand.OFF_HAND)));
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected boolean func_188508_a(ItemStack stack) { return field_151484_k.test(stack); }

    @Override
    public boolean func_75250_a() {
        if (field_75290_i > 0) {
            --field_75290_i;
            return false;
        }
        CreatureEntity c = field_75284_a;
        field_75289_h = c.field_70170_p.func_217372_a(field_220762_c, c, c.func_226277_ct_(), c.func_226278_cu_(), c.func_226281_cx_());
        return field_75289_h != null;
    }

    @Override
    public boolean func_75253_b() {
        if (field_75285_l && field_75289_h != null) {
            if (field_75284_a.func_70068_e(field_75289_h) < 36.0) {
                if (field_75289_h.func_70092_e(field_75283_c, field_75280_d, field_75281_e) > 0.01) return false;
                if (Math.abs(field_75289_h.field_70125_A - field_75278_f) > 5.0 || Math.abs(field_75289_h.field_70177_z - field_75279_g) > 5.0) return false;
            } else {
                // Minecraft refreshes the saved pitch and yaw on every check, but this stub does
                // so only when the player is 6 or more blocks away, so nearby turning is measured
                // from the last save.
                rememberPlayer();
            }
        }
        return func_75250_a();
    }

    private void rememberPlayer() {
        field_75283_c = field_75289_h.func_226277_ct_();
        field_75280_d = field_75289_h.func_226278_cu_();
        field_75281_e = field_75289_h.func_226281_cx_();
        field_75278_f = field_75289_h.field_70125_A;
        field_75279_g = field_75289_h.field_70177_z;
    }

    @Override
    public void func_75249_e() {
        rememberPlayer();
        field_75287_j = true;
    }

    @Override
    public void func_75251_c() {
        field_75289_h = null;
        field_75284_a.func_70661_as().func_75499_g();
        field_75290_i = 100;
        field_75287_j = false;
    }

    @Override
    public void func_75246_d() {
        field_75284_a.func_70671_ap().func_75651_a(field_75289_h, field_75284_a.func_184649_cE() + 20, field_75284_a.func_70646_bf());
        if (field_75284_a.func_70068_e(field_75289_h) < 6.25) {
            field_75284_a.func_70661_as().func_75499_g();
        } else {
            field_75284_a.func_70661_as().func_75497_a(field_75289_h, field_75282_b);
        }
    }

    public boolean func_75277_f() { return field_75287_j; }
}
