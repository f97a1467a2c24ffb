// Stand-in for Minecraft's net.minecraft.util.FoodStats (not the real class).
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.Difficulty;

public class FoodStats {
    private int field_75127_a = 20;
    private float field_75125_b = 5.0F;
    private float field_75126_c;
    private int field_75123_d;
    private int field_75124_e = 20;

    public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
        this.field_75127_a = Math.min(foodLevelIn + field_75127_a, 20);
        this.field_75125_b = Math.min(field_75125_b + foodLevelIn * foodSaturationModifier * 2.0F, field_75127_a);
    }

    public void func_75118_a(PlayerEntity player) {
        Difficulty difficulty = player.field_70170_p.func_175659_aa();
        this.field_75124_e = field_75127_a;
        if (field_75126_c > 4.0F) {
            field_75126_c -= 4.0F;
            if (field_75125_b > 0.0F) {
                field_75125_b = Math.max(field_75125_b - 1.0F, 0.0F);
            } else if (difficulty != Difficulty.PEACEFUL) {
                field_75127_a = Math.max(field_75127_a - 1, 0);
            }
        }
        float health = player.func_110143_aJ();
        boolean hurt = health > 0.0F && health < player.func_110138_aP();
        // Regenerates without checking the natural-regeneration game rule, which the game's
        // version requires for both healing branches.
        if (field_75125_b > 0.0F && hurt && field_75127_a >= 20) {
            if (++field_75123_d >= 10) {
                float f = Math.min(field_75125_b, 6.0F);
                player.func_70691_i(f / 6.0F);
                func_75113_a(f);
                field_75123_d = 0;
            }
        } else if (field_75127_a >= 18 && hurt) {
            if (++field_75123_d >= 80) {
                player.func_70691_i(1.0F);
                func_75113_a(6.0F);
                field_75123_d = 0;
            }
        } else if (field_75127_a <= 0) {
            if (++field_75123_d >= 80) {
                if (health > 10.0F || difficulty == Difficulty.HARD || health > 1.0F && difficulty == Difficulty.NORMAL) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                field_75123_d = 0;
            }
        } else {
            field_75123_d = 0;
        }
    }

    public int func_75116_a() { return field_75127_a; }

    public boolean func_75121_c() { return field_75127_a < 20; }

    public void func_75113_a(float exhaustion) { this.field_75126_c = Math.min(field_75126_c + exhaustion, 40.0F); }

    public float func_75115_e() { return field_75125_b; }

    public void func_75114_a(int foodLevelIn) { this.field_75127_a = foodLevelIn; }

    public void func_75119_b(float foodSaturationLevelIn) { this.field_75125_b = foodSaturationLevelIn; }
}
