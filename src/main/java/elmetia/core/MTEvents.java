/*
 * Registers each listed handler class on the Forge event bus by creating one instance of it. The
 * common handlers are registered by one method, and the particle handler by a client-only method.
 * Before registering a class, registerEvent checks that it declares at least one @SubscribeEvent
 * method and that a no-argument instance can be built. A handler class that fails either check
 * stops startup instead of silently never receiving events.
 */
package elmetia.core;

import elmetia.event.client.MTEventParticle;
import elmetia.event.entity.MTEventEData;
import elmetia.event.player.skill.MTEventSkill;
import elmetia.event.player.skill.MTEventSkillAttack;
import elmetia.event.player.skill.MTEventSkillCartoon;
import elmetia.event.player.skill.MTEventSkillConstruct;
import elmetia.event.player.skill.MTEventSkillFOV;
import elmetia.event.player.skill.MTEventSkillFoodArmor;
import elmetia.event.player.skill.MTEventSkillHighJump;
import elmetia.event.player.skill.MTEventSkillNegative;
import elmetia.event.player.skill.MTEventSkillPatron;
import elmetia.event.player.skill.MTEventSkillPositive;
import elmetia.event.player.skill.MTEventSkillUnique;

import java.lang.reflect.Method;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.Validate;

public final class MTEvents {

    private MTEvents() {}

    public static void registerEvents() {
        registerEvent(MTEventEData.class);
        registerEvent(MTEventSkill.class);
        registerEvent(MTEventSkillAttack.class);
        registerEvent(MTEventSkillConstruct.class);
        registerEvent(MTEventSkillCartoon.class);
        registerEvent(MTEventSkillFoodArmor.class);
        registerEvent(MTEventSkillFOV.class);
        registerEvent(MTEventSkillHighJump.class);
        registerEvent(MTEventSkillNegative.class);
        registerEvent(MTEventSkillPatron.class);
        registerEvent(MTEventSkillPositive.class);
        registerEvent(MTEventSkillUnique.class);
    }

    /**
     * Marked client-only, so this must be called only on the physical client.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerEventsClient() {
        registerEvent(MTEventParticle.class);
    }

    private static void registerEvent(final Class<?> eventClass) {
        boolean annotated = false;
        // Only methods declared directly in the class are checked, so a handler whose subscribed
        // methods are all inherited fails here.
        for (final Method m : eventClass.getDeclaredMethods()) {
            if (m.getAnnotation(SubscribeEvent.class) != null) {
                annotated = true;
                break;
            }
        }
        // Throws IllegalArgumentException when no subscribed method was found.
        Validate.isTrue(annotated);
        Object event = null;
        try {
            // Needs an accessible no-argument constructor. If construction fails, the error is
            // printed and event stays null, which the next check turns into a
            // NullPointerException.
            event = eventClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        Validate.notNull(event);
        // Registering an instance rather than the class subscribes the instance's non-static
        // annotated methods.
        MinecraftForge.EVENT_BUS.register(event);
    }
}
