/*
 * Tests, on the client, whether a key binding fired during a mouse or keyboard input event with a
 * given action.
 */
package elmetia.util;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;

@OnlyIn(Dist.CLIENT)
public final class MTClientUtil
{
	/**
	 * keyInput compares the event's action number with ordinal(), so this order fixes RELEASED as
	 * 0, PRESSED as 1 and ISDOWN as 2.
	 */
	public enum EMTInputAction
	{
		RELEASED, PRESSED, ISDOWN
	}

	@OnlyIn(Dist.CLIENT)
	public static boolean keyInput(InputEvent event, KeyBinding key, EMTInputAction action)
	{
		// key was not pressed
		if (!key.func_151468_f())
		{
			return false;
		}
		int eventAction = event instanceof InputEvent.MouseInputEvent
			? ((InputEvent.MouseInputEvent)event).getAction()
			: ((InputEvent.KeyInputEvent)event).getAction();
		return eventAction == action.ordinal();
	}

}
