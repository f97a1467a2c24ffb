// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingRenderer (not the real class).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> {
    protected final M model;

    public LivingRenderer(M model) {
        this.model = model;
    }
}
