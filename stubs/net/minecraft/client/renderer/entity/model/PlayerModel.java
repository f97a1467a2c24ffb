// Stand-in for Minecraft's net.minecraft.client.renderer.entity.model.PlayerModel (not the real class).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
}
