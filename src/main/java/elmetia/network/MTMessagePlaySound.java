/*
 * Carries a sound, its position, category, volume and pitch from a client to the server, which
 * plays it in the sending player's world. toBytes and fromBytes must keep the same field order:
 * three doubles, two ints, two floats. The sound travels as an id from MTSounds and the category
 * as its enum ordinal.
 */
package elmetia.network;

import elmetia.core.MTSounds;
import elmetia.network.IMTMessage.IMTMessageToServer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public final class MTMessagePlaySound implements IMTMessageToServer
{
	private double x;
	private double y;
	private double z;
	private SoundEvent sound = null;
	private SoundCategory category = null;
	private float volume;
	private float pitch;

	/**
	 * An empty instance, to be filled by fromBytes.
	 */
	public MTMessagePlaySound() {}

	public MTMessagePlaySound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.sound = sound;
		this.category = category;
		this.volume = volume;
		this.pitch = pitch;
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		// The receiver turns the id back through MTSounds.getSound, so both sides must map ids the
		// same way.
		buf.writeInt(MTSounds.getSoundID(this.sound));
		buf.writeInt(this.category.ordinal());
		buf.writeFloat(this.volume);
		buf.writeFloat(this.pitch);
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.sound = MTSounds.getSound(buf.readInt());
		// The ordinal indexes SoundCategory.values(), so both sides need the same enum order.
		this.category = SoundCategory.values()[buf.readInt()];
		this.volume = buf.readFloat();
		this.pitch = buf.readFloat();
	}

	@Override
	public void onMessageToServer(ServerPlayerEntity player)
	{
		// With a null player nobody is left out, so the sender hears the sound too.
		player.field_70170_p.func_184148_a(null, this.x, this.y, this.z, this.sound, this.category, this.volume, this.pitch);
	}
}
