// Stand-in for Forge's net.minecraftforge.client.event.RenderLivingEvent (not the real class).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    private final T entity;
    private final float partialTicks;
    private final MatrixStack matrixStack;

    /**
     * The renderer is dropped and partialTicks has no getter, unlike Forge, which exposes both.
     */
    public RenderLivingEvent(T entity, LivingRenderer<T, M> renderer, float partialTicks, MatrixStack matrixStack) {
        this.entity = entity;
        this.partialTicks = partialTicks;
        this.matrixStack = matrixStack;
    }

    public T getEntity() {
        return entity;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingRenderer<T, M> renderer, float partialTicks, MatrixStack matrixStack) {
            super(entity, renderer, partialTicks, matrixStack);
        }
    }

    public static class Post<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Post(T entity, LivingRenderer<T, M> renderer, float partialTicks, MatrixStack matrixStack) {
            super(entity, renderer, partialTicks, matrixStack);
        }
    }
}
