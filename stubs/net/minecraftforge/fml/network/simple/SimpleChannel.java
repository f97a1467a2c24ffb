// Stand-in for Forge's net.minecraftforge.fml.network.simple.SimpleChannel (not the real class).
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    public interface Transport {
        void toServer(SimpleChannel channel, Object msg);

        void toPlayer(SimpleChannel channel, ServerPlayerEntity player, Object msg);
    }

    public static volatile Transport transport;
    private static final List<SimpleChannel> CHANNELS = Collections.synchronizedList(new ArrayList<>());

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
        CHANNELS.add(this);
    }

    public static List<SimpleChannel> channels() {
        return new ArrayList<>(CHANNELS);
    }

    public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) {
            throw new IllegalArgumentException("Bad message index " + index + " on " + name);
        }
        Message<M> m = new Message<>(index, encoder, decoder, messageConsumer);
        byId.put(index, m);
        byClass.put(messageType, m);
    }

    public synchronized int messageCount() {
        return byId.size();
    }

    public void sendToServer(Object msg) {
        Transport t = transport;
        // With no transport set, the message is silently dropped; Forge sends it over the client's
        // connection.
        if (t != null) {
            t.toServer(this, msg);
        }
    }

    public void send(PacketDistributor.PacketTarget target, Object msg) {
        Transport t = transport;
        // Forge sends through the target's packet consumer; here it goes to the static transport
        // or nowhere.
        if (t != null) {
            t.toPlayer(this, target.player, msg);
        }
    }

    @SuppressWarnings("unchecked")
    public PacketBuffer encode(Object msg) {
        Message<Object> m;
        synchronized (this) {
            m = (Message<Object>) byClass.get(msg.getClass());
        }
        if (m == null) {
            throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName() + " on " + name);
        }
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeByte(m.index);
        m.encoder.accept(msg, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    public void receive(PacketBuffer buf, NetworkDirection direction, ServerPlayerEntity sender) {
        int index = buf.readUnsignedByte();
        Message<Object> m;
        synchronized (this) {
            m = (Message<Object>) byId.get(index);
        }
        if (m == null) {
            throw new IllegalArgumentException("Unknown message index " + index + " on " + name);
        }
        Object msg = m.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // Runs the handler straight away on the caller's thread; Forge calls it on the network
        // thread.
        m.consumer.accept(msg, () -> context);
    }

    private static final class Message<M> {
        final int index;
        final BiConsumer<M, PacketBuffer> encoder;
        final Function<PacketBuffer, M> decoder;
        final BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        Message(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }
    }
}
