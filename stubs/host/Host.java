// Stand-in for the game that loads the mod (the host's part of ../shared/STANDIN.md): not Minecraft's or Forge's code.
package host;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * One integrated server (on a thread of SidedThreadGroups.SERVER) and one client (the calling thread),
 * as single-player Minecraft has them, with the mod loaded as FML loads it.
 */
public final class Host {

    public static Object mod;
    public static final ForgeRegistry<SoundEvent> SOUNDS = new ForgeRegistry<>();
    public static MinecraftServer server;
    public static ServerWorld serverWorld;
    public static ClientWorld clientWorld;
    public static Minecraft mc;

    private static ExecutorService serverThread;
    private static final Deque<Runnable> toClient = new ArrayDeque<>();
    private static boolean pumping = false;

    private Host() {}

    /** Loads the mod once, then starts a new game with empty worlds. */
    public static synchronized void start() {
        if (mod == null) {
            load();
        }
        server(() -> {
            serverWorld = new ServerWorld(server, DimensionType.field_223227_a_);
            server.func_184103_al().func_181057_v().clear();
        });
        clientWorld = new ClientWorld(DimensionType.field_223227_a_);
        // the client's attack reaches the server, which attacks with its copy of the player
        PlayerController.attackHandler = (p, target) -> server(() -> serverPlayer(p).func_71059_n(serverWorld.func_73045_a(target.func_145782_y())));
        mc.field_71441_e = clientWorld;
        mc.field_71439_g = null;
        mc.field_71462_r = null;
    }

    private static void load() {
        try {
            URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
            String text = read(toml.openStream());
            // Takes modId, displayName and version as the first quoted match of each key anywhere
            // in mods.toml, or an empty string when a key is missing, whereas FML parses the file
            // as TOML and reads them from its mods table.
            ModList.setMods(Collections.singletonList(new ModInfo(value(text, "modId"), value(text, "displayName"), value(text, "version"))));
            ModLoadingContext.get().setActiveModId(value(text, "modId"));
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                // Loads every class file under the resource root outside net., com. and host.
                // without initialising it, whereas FML finds mod and subscriber classes by
                // scanning annotations in the class bytes.
                for (Path p : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                    String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    if (!name.startsWith("net.") && !name.startsWith("com.") && !name.startsWith("host.")) {
                        classes.add(Class.forName(name, false, Host.class.getClassLoader()));
                    }
                }
            }
            mc = new Minecraft();
            server = new MinecraftServer();
            ServerLifecycleHooks.setCurrentServer(server);
            serverThread = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(SidedThreadGroups.SERVER, r, "Server thread");
                t.setDaemon(true);
                return t;
            });
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.class)) {
                    mod = c.newInstance();
                }
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s != null) {
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? FMLJavaModLoadingContext.get().getModEventBus() : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            // Messages to the server are handled at once on the server thread. Messages to the
            // client's own player wait in toClient until the next pump, and a message to any other
            // player is dropped, whereas the game sends all of them over the network.
            SimpleChannel.transport = new SimpleChannel.Transport() {
                public void toServer(SimpleChannel ch, Object msg) {
                    PacketBuffer buf = ch.encode(msg);
                    UUID id = mc.field_71439_g.func_110124_au();
                    await(() -> {
                        ch.receive(buf, NetworkDirection.PLAY_TO_SERVER, (ServerPlayerEntity)serverWorld.func_217371_b(id));
                        return null;
                    });
                }
                public void toPlayer(SimpleChannel ch, ServerPlayerEntity player, Object msg) {
                    PacketBuffer buf = ch.encode(msg);
                    if (mc.field_71439_g != null && player.func_110124_au().equals(mc.field_71439_g.func_110124_au())) {
                        synchronized (toClient) {
                            toClient.add(() -> ch.receive(buf, NetworkDirection.PLAY_TO_CLIENT, null));
                        }
                    }
                }
            };
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(SoundEvent.class, SOUNDS));
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
            server(() -> MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent()));
        } catch (Exception e) {
            throw new IllegalStateException("the mod could not be loaded", e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = s.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String value(String toml, String key) {
        Matcher m = Pattern.compile(key + "\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        return m.find() ? m.group(1) : "";
    }

    // ---- threads and network ----

    /** Runs work on the server thread and waits for it; then the client handles what the server sent it. */
    public static <T> T server(Callable<T> task) {
        T result = await(task);
        pump();
        return result;
    }

    public static void server(Runnable task) {
        server(() -> {
            task.run();
            return null;
        });
    }

    /** Runs work on the server thread and waits for it; what the server sent the client waits for the next pump. */
    private static <T> T await(Callable<T> task) {
        if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER) {
            throw new IllegalStateException("already on the server thread");
        }
        try {
            return serverThread.submit(task).get();
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException)c;
            if (c instanceof Error) throw (Error)c;
            throw new IllegalStateException(c);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The client handles the messages the server sent it, and sees its player's levels and health as the server sends them. */
    public static void pump() {
        if (pumping) {
            return;
        }
        pumping = true;
        try {
            while (true) {
                Runnable r;
                synchronized (toClient) {
                    r = toClient.poll();
                }
                if (r == null) {
                    break;
                }
                r.run();
            }
            // Copies levels, experience and health straight from the server player to the client
            // player, whereas the game sends them in packets.
            ClientPlayerEntity cp = mc.field_71439_g;
            PlayerEntity sp = cp == null ? null : serverPlayer(cp);
            if (sp != null) {
                cp.field_71068_ca = sp.field_71068_ca;
                cp.field_71067_cb = sp.field_71067_cb;
                cp.field_71106_cc = sp.field_71106_cc;
                cp.func_70606_j(sp.func_110143_aJ());
            }
        } finally {
            pumping = false;
        }
    }

    public static ServerPlayerEntity serverPlayer(PlayerEntity player) {
        UUID id = player.func_110124_au();
        return server.func_184103_al().func_181057_v().stream().filter(p -> p.func_110124_au().equals(id)).findFirst().orElse(null);
    }

    // ---- players and entities ----

    /** A player logs in: its server player joins the server world, then its client player the client world. */
    public static ServerPlayerEntity join(String name) {
        return join(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name), null);
    }

    private static ServerPlayerEntity join(GameProfile profile, CompoundNBT saved) {
        ServerPlayerEntity sp = server(() -> new ServerPlayerEntity(server, serverWorld, profile));
        ClientPlayerEntity cp = new ClientPlayerEntity(clientWorld, profile);
        cp.func_145769_d(sp.func_145782_y());
        mc.field_71439_g = cp;
        server(() -> {
            if (saved != null) {
                load(sp, saved);
            }
            server.func_184103_al().func_181057_v().add(sp);
            serverWorld.func_217376_c(sp);
        });
        clientWorld.func_217376_c(cp);
        pump();
        return sp;
    }

    /** An entity spawns on the server; the client gets its copy with the same entity id. */
    public static <T extends Entity> T spawn(Function<World, T> factory) {
        T entity = server(() -> factory.apply(serverWorld));
        T copy = factory.apply(clientWorld);
        copy.func_145769_d(entity.func_145782_y());
        copy.func_184221_a(entity.func_110124_au());
        server(() -> serverWorld.func_217376_c(entity));
        clientWorld.func_217376_c(copy);
        pump();
        return entity;
    }

    /** The client's copy of a server entity. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T client(T serverEntity) {
        if (mc.field_71439_g != null && serverEntity.func_110124_au().equals(mc.field_71439_g.func_110124_au())) {
            return (T)mc.field_71439_g;
        }
        return (T)clientWorld.func_73045_a(serverEntity.func_145782_y());
    }

    /** The player respawns: a new player is cloned from the old one on the server, then on the client. */
    public static ServerPlayerEntity respawn(ServerPlayerEntity old) {
        ServerPlayerEntity sp = server(() -> {
            serverWorld.removeEntity(old);
            server.func_184103_al().func_181057_v().remove(old);
            ServerPlayerEntity p = new ServerPlayerEntity(server, serverWorld, old.func_146103_bH());
            p.func_145769_d(old.func_145782_y());
            // Posts only PlayerEvent.Clone and itself carries over nothing but the entity id,
            // whereas the game's respawn also copies the old player's data and posts a respawn
            // event.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, old.func_110143_aJ() <= 0));
            server.func_184103_al().func_181057_v().add(p);
            serverWorld.func_217376_c(p);
            return p;
        });
        clientWorld.removeEntity(mc.field_71439_g);
        ClientPlayerEntity cp = new ClientPlayerEntity(clientWorld, sp.func_146103_bH());
        cp.func_145769_d(sp.func_145782_y());
        mc.field_71439_g = cp;
        clientWorld.func_217376_c(cp);
        pump();
        return sp;
    }

    /** The player logs out, the server restarts (reading its config again) and the player logs in from its saved data. */
    public static ServerPlayerEntity relog(ServerPlayerEntity old) {
        CompoundNBT saved = server(() -> {
            serverWorld.removeEntity(old);
            server.func_184103_al().func_181057_v().remove(old);
            return save(old);
        });
        clientWorld.removeEntity(mc.field_71439_g);
        mc.field_71439_g = null;
        server(() -> MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent()));
        return join(old.func_146103_bH(), saved);
    }

    /** What the game saves of a player, written and read back as plain NBT: its persistent data and experience. */
    private static CompoundNBT save(PlayerEntity player) {
        // Keeps only ForgeData and the three experience values, whereas the game saves the whole
        // player; the copy is made by writing the tag to a packet buffer and reading it back.
        CompoundNBT tag = new CompoundNBT();
        tag.func_218657_a("ForgeData", player.getPersistentData());
        tag.func_74768_a("XpLevel", player.field_71068_ca);
        tag.func_74768_a("XpTotal", player.field_71067_cb);
        tag.func_74776_a("XpP", player.field_71106_cc);
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.func_150786_a(tag);
        return buf.func_150793_b();
    }

    private static void load(PlayerEntity player, CompoundNBT tag) {
        try {
            Field data = Entity.class.getDeclaredField("persistentData");
            data.setAccessible(true);
            data.set(player, tag.func_74775_l("ForgeData"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        player.field_71068_ca = tag.func_74762_e("XpLevel");
        player.field_71067_cb = tag.func_74762_e("XpTotal");
        player.field_71106_cc = tag.func_74760_g("XpP");
    }

    /** The player travels to another dimension, as the game lets Forge check it first: it leaves the world and joins it in the new dimension. */
    public static void travel(ServerPlayerEntity player, DimensionType dimension) {
        server(() -> {
            // If no handler cancels the event, the player stays in the same world at the same
            // position and only its dimension field changes. The game instead moves it into the
            // other dimension's world and scales its position by the movement factors, eight
            // between overworld and nether.
            if (!MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(player, dimension))) {
                serverWorld.removeEntity(player);
                player.field_71093_bK = dimension;
                serverWorld.func_217376_c(player);
            }
        });
    }

    // ---- ticks and input ----

    /** Runs n game ticks: the server's world and entities, then the client's, with the tick events the game posts. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            server(() -> tickWorld(serverWorld, LogicalSide.SERVER));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (mc.field_71462_r != null) {
                mc.field_71462_r.tick();
            }
            tickWorld(clientWorld, LogicalSide.CLIENT);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            pump();
        }
    }

    private static void tickWorld(World world, LogicalSide side) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.START, world));
        for (Entity e : new ArrayList<>(world.getEntities())) {
            if (e.field_70128_L) {
                continue;
            }
            if (e instanceof PlayerEntity) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (PlayerEntity)e));
            }
            e.func_70071_h_();
            if (e instanceof PlayerEntity) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, (PlayerEntity)e));
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.END, world));
    }

    /** A key is pressed and released: the open screen gets it, else the key bindings do; Forge posts both key events. */
    public static void pressKey(int key) {
        List<KeyBinding> bindings = new ArrayList<>(ClientRegistry.KEY_BINDINGS);
        bindings.add(mc.field_71474_y.field_74312_F);
        bindings.add(mc.field_71474_y.field_151445_Q);
        List<KeyBinding> hit = bindings.stream().filter(b -> b.getKey().func_197937_c() == key).collect(Collectors.toList());
        if (mc.field_71462_r != null) {
            mc.field_71462_r.keyPressed(key, 0, 0);
        } else {
            hit.forEach(b -> b.func_225593_a_(true));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, 1, 0));
        hit.forEach(b -> b.func_225593_a_(false));
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(key, 0, 0, 0));
        pump();
    }

    /** A left click at a point of the open screen. */
    public static void click(double x, double y) {
        mc.field_71462_r.mouseClicked(x, y, 0);
        if (mc.field_71462_r != null) {
            mc.field_71462_r.mouseReleased(x, y, 0);
        }
        pump();
    }
}
