/*
 * Owns the mod's single network channel and the message types sent over it. registerMessages gives
 * each message class an id in call order. It also wires an encoder, a reflective decoder and a
 * handler that dispatches by which side sent the packet. The send helpers target one player or a
 * filtered set of players. sendToNear walks every player from MTEntityUtil.getPlayerList and
 * applies an optional dimension match, an optional radius and an exclusion list. The
 * dimension-wide and global variants reuse sendToNear with a zero radius.
 */
package elmetia.core;

import elmetia.network.IMTMessage;
import elmetia.network.MTMessageAddExperience;
import elmetia.network.MTMessageAddParticle;
import elmetia.network.MTMessageEData;
import elmetia.network.MTMessageModifyAttribute;
import elmetia.network.MTMessagePlaySound;
import elmetia.network.MTMessageUpdateFoodStats;
import elmetia.util.MTEntityUtil;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class MTPacketHandler {

    /**
     * Client and server accept each other only when both report this same string.
     */
    private static final String PROTOCOL_VERSION = MTConstants.MODID;
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(MTConstants.MODID, "main"),
        () -> PROTOCOL_VERSION,
        clientVersion -> PROTOCOL_VERSION.equals(clientVersion),
        serverVersion -> PROTOCOL_VERSION.equals(serverVersion)
    );
    /**
     * Incremented once per registration, so ids follow the call order in registerMessages. Both
     * sides must register the same classes in the same order for the ids to line up.
     */
    private static int MESSAGE_ID = 0;

    public static void registerMessages() {
        registerMessage(MTMessageEData.class);
        registerMessage(MTMessagePlaySound.class);
        registerMessage(MTMessageAddParticle.class);
        registerMessage(MTMessageAddExperience.class);
        registerMessage(MTMessageModifyAttribute.class);
        registerMessage(MTMessageUpdateFoodStats.class);
    }

    private static <MSG extends IMTMessage> void registerMessage(final Class<MSG> messageClass) {

        final BiConsumer<MSG, PacketBuffer> encoder = (msg, buf) -> msg.toBytes(buf);

        // Each incoming packet gets a new instance from the no-argument constructor before its
        // fields are read from the buffer. If construction fails, the error is printed and null is
        // returned.
        final Function<PacketBuffer, MSG> decoder = (buf) -> {
            MSG msg = null;
            try {
                msg = messageClass.newInstance();
                msg.fromBytes(buf);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            return msg;
        };

        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer = (msg, ctx) -> {
            final NetworkEvent.Context c = ctx.get();
            // A packet from the client is handled as client-to-server, so its class must implement
            // IMTMessageToServer or the cast throws ClassCastException. Packets from the server
            // must implement IMTMessageToClient and are passed the client's own player.
            if (c.getDirection().getOriginationSide() == LogicalSide.CLIENT) {
                final IMTMessage.IMTMessageToServer m = (IMTMessage.IMTMessageToServer)msg;
                m.onMessageToServer(c.getSender());
            } else {
                final IMTMessage.IMTMessageToClient m = (IMTMessage.IMTMessageToClient)msg;
                m.onMessageToClient(Minecraft.func_71410_x().field_71439_g);
            }
            // Marks the packet handled once the message's own handler has returned.
            c.setPacketHandled(true);
        };

        INSTANCE.registerMessage(MESSAGE_ID++, messageClass, encoder, decoder, messageConsumer);
    }

    public static void sendToServer(final IMTMessage.IMTMessageToServer message) {
        INSTANCE.sendToServer(message);
    }

    public static void sendTo(final IMTMessage.IMTMessageToClient message, final ServerPlayerEntity player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Each player is filtered by dimension when one is given, then by distance, then against the
     * excluded players.
     */
    public static void sendToNear(final IMTMessage.IMTMessageToClient message, final double x, final double y, final double z, final double radius, final DimensionType dimension, final ServerPlayerEntity... excluded) {
        final List<ServerPlayerEntity> players = MTEntityUtil.getPlayerList();
        for (final ServerPlayerEntity player : players) {
            if (dimension != null && player.field_71093_bK != dimension) {
                continue;
            }
            final double dx = player.func_226277_ct_() - x;
            final double dy = player.func_226278_cu_() - y;
            final double dz = player.func_226281_cx_() - z;
            // A non-positive radius means no distance limit.
            if (radius <= 0.0 || ((dx * dx) + (dy * dy) + (dz * dz) < (radius * radius))) {
                boolean isExcluded = false;
                // Exclusion compares by reference, and an empty excluded array excludes nobody.
                for (final ServerPlayerEntity p : excluded) {
                    if (player == p) { // excluded
                        isExcluded = true;
                        break;
                    }
                }
                if (!isExcluded) { // not excluded
                    sendTo(message, player);
                }
            }
        }
    }

    public static void sendToNear(final IMTMessage.IMTMessageToClient message, final Entity targetPoint, final double radius, final ServerPlayerEntity... excluded) {
        // Takes the position and dimension from the target entity, so only players in that
        // entity's dimension can receive the message.
        sendToNear(message, targetPoint.func_226277_ct_(), targetPoint.func_226278_cu_(), targetPoint.func_226281_cx_(), radius, targetPoint.field_71093_bK, excluded);
    }

    public static void sendToDimension(final IMTMessage.IMTMessageToClient message, final DimensionType dimension, final ServerPlayerEntity... excluded) {
        // A zero radius turns off the distance check, so the coordinates passed here are never
        // used.
        sendToNear(message, 0.0, 0.0, 0.0, 0.0, dimension, excluded);
    }

    public static void sendToAll(final IMTMessage.IMTMessageToClient message, final ServerPlayerEntity... excluded) {
        // A null dimension and a zero radius reach every listed player except the excluded ones.
        sendToNear(message, 0.0, 0.0, 0.0, 0.0, null, excluded);
    }
}
