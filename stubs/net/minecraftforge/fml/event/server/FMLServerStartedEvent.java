// Stand-in for Forge's net.minecraftforge.fml.event.server.FMLServerStartedEvent (not the real class).
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartedEvent extends Event {
}
