/*
 * Unlike the game's client main, it opens no window and ticks only when a typed tick line asks.
 */
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's client main class: it loads the mod as Fabric Loader does, opens an
 * empty world, and plays it from lines typed on standard input.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        if (Boolean.getBoolean("fabric-api.datagen")) {
            for (Object entrypoint : create(entrypoints, "fabric-datagen")) {
                ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(new FabricDataGenerator());
                System.out.println("Data generation done: " + entrypoint.getClass().getName());
            }
            return;
        }
        for (Object entrypoint : create(entrypoints, "main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : create(entrypoints, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Fired once, before the world exists; Fabric API fires it on each world join.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());

        class_310 client = new class_310();
        class_1937 world = client.field_1687 = new class_1937();
        class_746 player = client.field_1724 = new class_746(world, 0.5, 64, 0.5);
        FabricClientCommandSource source = new FabricClientCommandSource();
        System.out.println("World joined; player at 0.5 64 0.5");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), source);
                } else if (words[0].equals("tp") && words.length == 4) {
                    player.x = Double.parseDouble(words[1]);
                    player.y = Double.parseDouble(words[2]);
                    player.z = Double.parseDouble(words[3]);
                } else if (words[0].equals("setblock") && words.length == 5) {
                    world.blocks.put(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                            Integer.parseInt(words[3])), block(words[4]));
                } else if (words[0].equals("tick") && words.length == 2) {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                    for (class_1937.Particle p : world.particles) {
                        System.out.printf("%s %.2f %.2f %.2f %.3f %.3f %.3f%n",
                                p.type().name(), p.x(), p.y(), p.z(), p.vx(), p.vy(), p.vz());
                    }
                    System.out.println(world.particles.size() + " particles");
                    world.particles.clear();
                } else {
                    System.out.println("Unknown: " + line + " (try /particly ..., tp X Y Z, setblock X Y Z NAME, tick N)");
                }
            } catch (CommandSyntaxException | IllegalArgumentException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        if (entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Entries must be plain class names with a public no-argument constructor; Fabric
                // Loader also accepts objects with value and adapter, and static field or method
                // references, which fail here.
                created.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return created;
    }

    private static class_2248 block(String name) throws IllegalAccessException {
        for (Field field : class_2246.class.getFields()) {
            class_2248 block = (class_2248) field.get(null);
            if (block.name.equals(name)) return block;
        }
        throw new IllegalArgumentException("no block named " + name);
    }
}
