// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHealEvent (not the real class).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingHealEvent extends LivingEvent {
    private float amount;

    public LivingHealEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
