package bubble.particly.util;

import bubble.particly.Particly;
import bubble.particly.ParticlyConfig;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModCommands {
    /**
     * Must run before commands are registered, so it is called from client init; each callback
     * rebuilds the full "particly" tree.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(((commandDispatcher,
                                                     commandRegistryAccess,
                                                     registrationEnvironment) ->
                commandDispatcher.register(
                        class_2170.method_9247("particly")
                                .then(class_2170.method_9247("toggleMod")
                                        .then(class_2170.method_9244("toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "toggle");
                                            config.modToggle = b;
                                            // The reply text tracks the value just set, not any
                                            // earlier state.
                                            if (b) {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Particly Enabled"), false);
                                            } else {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Particly Disabled"), false);
                                            }
                                            return 1;
                                        })))
                                .then(class_2170.method_9247("toggleFireParticles")
                                        .then(class_2170.method_9244("fire_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "fire_toggle");
                                            config.doFireParticles = b;
                                            if (b) {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Fire Particles Enabled"), false);
                                            } else {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Fire Particles Disabled"), false);
                                            }
                                            return 1;
                                        })))
                                .then(class_2170.method_9247("ToggleCaveParticles")
                                        .then(class_2170.method_9244("cave_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "cave_toggle");
                                            config.doCaveParticles = b;
                                            if (b) {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Cave Particles Enabled"), false);
                                            } else {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Cave Particles Disabled"), false);
                                            }
                                            return 1;
                                        })))
                                .then(class_2170.method_9247("ToggleWaterParticles")
                                        .then(class_2170.method_9244("water_toggle", BoolArgumentType.bool()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            boolean b = BoolArgumentType.getBool(commandContext, "water_toggle");
                                            config.doWaterParticles = b;
                                            if (b) {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Water Particles Enabled"), false);
                                            } else {
                                                commandContext.getSource().method_9226(() -> class_2561.method_43470("Water Particles Disabled"), false);
                                            }
                                            return 1;
                                        })))
                                .then(class_2170.method_9247("SetParticleBoundingBox")
                                        .then(class_2170.method_9244("bounding_box_size", IntegerArgumentType.integer()).executes(commandContext -> {
                                            ParticlyConfig config = Particly.getConfig();
                                            int amount = IntegerArgumentType.getInteger(commandContext, "bounding_box_size");
                                            // Both derived values are recomputed here to keep the
                                            // ratios from ParticlyConfig; setting only
                                            // maxBoundingSize would leave the count and the fire
                                            // cube at their old sizes.
                                            config.maxBoundingSize = amount;
                                            // For 12 this gives 120 attempts per tick; very large
                                            // inputs overflow int, and a negative result spawns
                                            // nothing.
                                            config.maxSpawnParticle = amount * 10;
                                            // Integer division: 5 gives 2, and 1 gives 0, which
                                            // turns off the fire scan.
                                            config.maxFireBoundingSize = amount / 2;
                                            commandContext.getSource().method_9226(() -> class_2561.method_43470("Bounding Box size Set to: " + amount), false);
                                            return 1;
                                        }))))));
    }
}
