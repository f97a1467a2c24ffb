/*
 * Entry point of the elmetia mod. The constructor prepares the reflection helpers and
 * configuration, hooks six lifecycle handlers onto the mod-loading bus, registers the instance on
 * the game event bus and stores this mod's metadata in MTConstants. Common setup then registers
 * game events, network messages and particles. Client setup adds client-only events, key bindings
 * and particle handling. Sound events are registered separately, through a static nested
 * subscriber, when the sound registry event fires.
 */
package elmetia;

import elmetia.core.MTConfig;
import elmetia.core.MTConstants;
import elmetia.core.MTEvents;
import elmetia.core.MTKeyBindings;
import elmetia.core.MTPacketHandler;
import elmetia.core.MTParticles;
import elmetia.core.MTSounds;
import elmetia.util.MTReflectionUtil;
import elmetia.util.MTUtil;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("elmetia")
public final class FlexibleSkillsMod
{
    public static final Logger LOGGER = LogManager.getLogger();

    public FlexibleSkillsMod()
    {
        // Both init calls run inside the constructor before any listener is attached, so their
        // work is done before any setup handler below can be invoked.
        MTReflectionUtil.init();
        MTConfig.init();

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onDedicatedServerSetup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onInterModEnqueue);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onInterModProcess);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoadComplete);

        // Game-wide events go through MinecraftForge.EVENT_BUS, which is a separate bus from the
        // mod-loading one used above.
        MinecraftForge.EVENT_BUS.register(this);

        this.getModInfo();
    }

    private void getModInfo()
    {
        // Picks the first loaded mod entry whose id equals the id in the @Mod annotation. If none
        // matches, MOD_INFO becomes null, so code that reads it must handle null.
        MTConstants.MOD_INFO = ModList.get().getMods().stream()
                .filter(m -> m.getModId().equals("elmetia"))
                .findFirst()
                .orElse(null);
    }

    private void onCommonSetup(final FMLCommonSetupEvent event)
    {
        // Runs during common setup on both physical sides, so anything registered here exists on a
        // dedicated server as well as on a client.
        MTEvents.registerEvents();
        MTPacketHandler.registerMessages();
        MTParticles.registerParticles();
    }

    private void onClientSetup(final FMLClientSetupEvent event)
    {
        // Fires only on a client, so key bindings and client particle handling are never set up on
        // a dedicated server.
        MTEvents.registerEventsClient();
        MTKeyBindings.registerKeyBindings();
        MTParticles.registerParticlesClient();
    }

    private void onDedicatedServerSetup(final FMLDedicatedServerSetupEvent event) { }

    private void onInterModEnqueue(final InterModEnqueueEvent event)
    {
        if(!MTUtil.isServer())
        {
        }
    }

    private void onInterModProcess(final InterModProcessEvent event)
    {
        if(!MTUtil.isServer())
        {
        }
    }

    private void onLoadComplete(final FMLLoadCompleteEvent event)
    {
        if(!MTUtil.isServer())
        {
        }
    }

    /**
     * The annotation subscribes the static methods of this class to the mod bus, so the sound
     * registry is filled without the constructor registering anything. The event supplies the
     * registry that MTSounds writes into.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        @SubscribeEvent
        public static void onSoundEventRegistry(final RegistryEvent.Register<SoundEvent> event)
        {
            MTSounds.registerSounds(event.getRegistry());
        }
    }
}
