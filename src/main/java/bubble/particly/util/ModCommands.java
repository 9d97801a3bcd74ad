/*
 * Registers the particly client command tree, whose five subcommands each take one argument and
 * write it into the shared ParticlyConfig from Particly.getConfig. Four take a boolean, set one
 * flag and reply with an Enabled or Disabled message; the fifth takes an integer and sets the
 * bounding size along with the two values derived from it. Particly creates the config before
 * calling register, so the config already exists when a handler runs.
 */
package bubble.particly.util;

import bubble.particly.Particly;
import bubble.particly.ParticlyConfig;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

public class ModCommands {
    public static void register() {
        // The tree is added when Fabric fires this callback, not during register itself; Brigadier
        // matches literals case-sensitively, so toggleMod and toggleFireParticles start lowercase
        // while the other three start uppercase.
        ClientCommandRegistrationCallback.EVENT.register((commandDispatcher,
                                                     commandRegistryAccess) ->
                commandDispatcher.register(
                        ClientCommandManager.literal("particly")
                                .then(ClientCommandManager.literal("toggleMod")
                                        .then(ClientCommandManager.argument("toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            // Handlers change the shared config in place, and the
                                            // spawner reads the new value on its next tick with no
                                            // reload step.
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "toggle");
                                            // Clearing this stops all spawning but leaves the
                                            // per-branch flags as they were, so enabling again
                                            // restores the same branches.
                                            config.modToggle = b;
                                            if (b) {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Particly Enabled"));
                                            } else {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Particly Disabled"));
                                            }
                                            // Returning 1 reports success; input that is not a
                                            // boolean never reaches this handler because argument
                                            // parsing fails first.
                                            return 1;
                                        })))
                                .then(ClientCommandManager.literal("toggleFireParticles")
                                        .then(ClientCommandManager.argument("fire_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "fire_toggle");
                                            // Enabling fire sets only the flag; its block scans
                                            // then run on every attempt of every tick.
                                            config.doFireParticles = b;
                                            if (b) {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Fire Particles Enabled"));
                                            } else {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Fire Particles Disabled"));
                                            }
                                            return 1;
                                        })))
                                .then(ClientCommandManager.literal("ToggleCaveParticles")
                                        .then(ClientCommandManager.argument("cave_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "cave_toggle");
                                            config.doCaveParticles = b;
                                            if (b) {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Cave Particles Enabled"));
                                            } else {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Cave Particles Disabled"));
                                            }
                                            return 1;
                                        })))
                                .then(ClientCommandManager.literal("ToggleWaterParticles")
                                        .then(ClientCommandManager.argument("water_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "water_toggle");
                                            config.doWaterParticles = b;
                                            if (b) {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Water Particles Enabled"));
                                            } else {
                                                commandContext.getSource().sendFeedback(class_2561.method_43470("Water Particles Disabled"));
                                            }
                                            return 1;
                                        })))
                                .then(ClientCommandManager.literal("SetParticleBoundingBox")
                                        .then(ClientCommandManager.argument("bounding_box_size", IntegerArgumentType.integer()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            // integer() sets no bounds, so zero and negative sizes
                                            // are accepted.
                                            int amount = IntegerArgumentType.getInteger(commandContext, "bounding_box_size");
                                            config.maxBoundingSize = amount;
                                            // The derived values follow the new size, e.g. 7 gives
                                            // 70 attempts; 0 or -3 give 0 or -30, so nothing
                                            // spawns, and above 214,748,364 the product wraps,
                                            // e.g. 300,000,000 gives -1,294,967,296.
                                            config.maxSpawnParticle = amount * 10;
                                            // Integer division truncates toward zero, so 5 becomes
                                            // 2, -3 becomes -1, and 1 becomes 0, which leaves the
                                            // fire scan empty.
                                            config.maxFireBoundingSize = amount / 2;
                                            commandContext.getSource().sendFeedback(class_2561.method_43470("Bounding Box size Set to: " + amount));
                                            return 1;
                                        })))));
    }
}
