// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent (not the real class).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModEnqueueEvent extends Event {
}
