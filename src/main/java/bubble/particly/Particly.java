/*
 * Spawns client-side ambient particles around the player at the end of every client tick, driven
 * by one shared ParticlyConfig that the client commands edit. onInitializeClient creates the
 * config, registers the commands and hooks spawnCaveParticle to the tick event. Each tick makes
 * maxSpawnParticle attempts at random points in a cube around the player, where canSpawn picks
 * whether the cave, deep-cave or water branch may fire and a roll from 0 to 99 gates each one. The
 * optional fire branch instead scans the area with nearestBlock for two block types and spawns a
 * particle inside each match.
 */
package bubble.particly;

import bubble.particly.util.ModCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Particly implements ClientModInitializer {
    public static final String MOD_ID = "particly";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The single instance shared with ModCommands, whose handlers write its fields directly; it is
     * null until onInitializeClient assigns it.
     */
    public static ParticlyConfig config;

    public static ParticlyConfig getConfig() {
        return config;
    }

    @Override
    public void onInitializeClient() {
        LOGGER.info("STARTING: [" + MOD_ID + "]");

        config = new ParticlyConfig();
        ModCommands.register();
        ClientTickEvents.END_CLIENT_TICK.register(this::spawnCaveParticle);


    }

    public void spawnCaveParticle(class_310 client) {
        class_1937 world = client.field_1687;
        if (world == null) return;
        if (client.field_1724 == null) return;

        // A zero count returns early, and a negative count such as -30 (bounding size -3) also
        // spawns nothing because the loop condition fails at once.
        if (config.maxSpawnParticle == 0) return;
        if (!config.modToggle) return;
        for (int i = 0; i < config.maxSpawnParticle; i++) {
            // Each axis offset comes from [-maxBoundingSize, maxBoundingSize) and is added to the
            // player's coordinate; with the default 12 a point lands up to 12 blocks away per
            // axis.
            double x = generateRandomNumber(-config.maxBoundingSize, config.maxBoundingSize)
                    + client.field_1724.method_23317();
            double y = generateRandomNumber(-config.maxBoundingSize, config.maxBoundingSize)
                    + client.field_1724.method_23318();
            double z = generateRandomNumber(-config.maxBoundingSize, config.maxBoundingSize)
                    + client.field_1724.method_23321();
            // Truncation yields a whole number from 0 to 99, so a test of < 25 passes 25 times in
            // 100, < 75 passes 75, < 10 passes 10 and < 2 passes 2.
            int Probability = (int) generateRandomNumber(0.0, 100.0);

            if (config.doCaveParticles) {
                if (canSpawn(client.field_1724.method_24515(), client, config, "cave") && (Probability < 25)) {
                    world.method_8406(class_2398.field_22247, x , y, z, generateRandom1() * 0.01,
                            generateRandom1() * 0.01, generateRandom1() * 0.01);
                }
                // Not an else: when both cave checks pass, a roll under 25 spawns two particles at
                // the same point.
                if (canSpawn(client.field_1724.method_24515(), client, config, "deep_cave") && (Probability < 75)) {
                    world.method_8406(class_2398.field_22247, x , y, z, generateRandom1() * 0.01,
                            generateRandom1() * 0.01, generateRandom1() * 0.01);
                }
            }

            if (config.doWaterParticles) {
                if (canSpawn(client.field_1724.method_24515(), client, config, "water") && (Probability < 10)) {
                    world.method_8406(class_2398.field_11247, x , y, z, generateRandom1() * 0.01,
                            generateRandom1() * 0.01, generateRandom1() * 0.01);
                }
            }
            if (config.doFireParticles) {

                // Scans the whole cube up to two times for the check, then twice more below,
                // every attempt; with the default half-size of 6 that is 1,728 block reads per
                // scan.
                if (!nearestBlock(client.field_1724.method_24515(), client.field_1687, config, class_2246.field_10036).isEmpty()
                    || !nearestBlock(client.field_1724.method_24515(), client.field_1687, config, class_2246.field_17350).isEmpty()) {
                    // nearestBlock builds a new list on each call, so appending the second scan
                    // merges the two results without touching any other list.
                    List<class_2338> poses = nearestBlock(client.field_1724.method_24515(), client.field_1687, config, class_2246.field_10036);
                    poses.addAll(nearestBlock(client.field_1724.method_24515(), client.field_1687, config, class_2246.field_17350));

                    // This roll gates the whole batch: when it passes, every matched block gets
                    // one particle, drawn at a random point inside its unit cell.
                    if (Probability < 2) {
                        for (class_2338 firePos: poses) {

                            double xFire = generateRandomNumber(firePos.method_10263(), firePos.method_10263() + 1);
                            double yFire = generateRandomNumber(firePos.method_10264(), firePos.method_10264() + 1);
                            double zFire = generateRandomNumber(firePos.method_10260(), firePos.method_10260() + 1);


                            world.method_8406(class_2398.field_22247, xFire, yFire, zFire, generateRandom1() * 0.1,
                                    generateRandom1() * 2, generateRandom1() * 0.1);
                        }
                    }
                }
            }
        }
    }




    /**
     * ThreadLocalRandom throws IllegalArgumentException when min >= max, and that case returns
     * 0.0, e.g. a bounding size of 0 gives [-0.0, 0.0) and an offset of 0.
     */
    public static double generateRandomNumber(double min, double max) {
        try {
            return ThreadLocalRandom.current().nextDouble(min, max);
        } catch (IllegalArgumentException e) {
            return 0.0;
        }
    }

    public static double generateRandom1() {
        try {
            return ThreadLocalRandom.current().nextDouble(-1.0, 1.0);
        } catch (IllegalArgumentException e) {
            return 0.0;
        }
    }

    public static boolean canSpawn(class_2338 pos, class_310 client, ParticlyConfig config, String id) {
        class_1937 world = client.field_1687;
        if (id.equals("cave")) {
            // Cave needs the world query at the player's block to be false, one of four blocks
            // within maxBoundingSize blocks upward, method_5869 false (water needs it true), and
            // block Y not one or two below method_8615().
            if (!(world.method_8311(client.field_1724.method_24515())) &&
                    (aboveBlock(client.field_1724.method_24515(), world, config, class_2246.field_10340) ||
                            aboveBlock(client.field_1724.method_24515(), world, config, class_2246.field_10115) ||
                            aboveBlock(client.field_1724.method_24515(), world, config, class_2246.field_10474)  ||
                            aboveBlock(client.field_1724.method_24515(), world, config, class_2246.field_10508)) &&
                    !(client.field_1724.method_5869()) &&
                    (client.field_1724.method_24515().method_10264() != (world.method_8615() - 1)) &&
                    (client.field_1724.method_24515().method_10264() != (world.method_8615() - 2))) {
                return true;
            }
        } else if (id.equals("deep_cave")) {
            // Deep cave skips the block search and the Y exclusions, needing only the same two
            // negative checks and an exact Y below 0.
            if (!(world.method_8311(client.field_1724.method_24515()))
                    && !(client.field_1724.method_5869()) &&
                    (client.field_1724.method_23318() < 0)) {
                return true;
            }
        } else if (id.equals("water")) {
            // Water needs method_5869 true and Y - 2 below method_8615(); if that value is 63, Y
            // must be under 65.
            if (client.field_1724.method_5869() &&
            (client.field_1724.method_23318() - 2) < (world.method_8615())) {
                return true;
                        }
        }
        return false;
    }

    // collects the positions of every matching block around the player
    public static List<class_2338> nearestBlock(class_2338 playerPos, class_1937 world, ParticlyConfig config, class_2248 block) {
        List<class_2338> poses = new ArrayList<>();
        // Bounds are half-open, so with size 6 and player X 100 the scan covers 94 to 105, one
        // block less on the positive side; a size of 0 or less returns an empty list.
        for (int x = -config.maxFireBoundingSize + playerPos.method_10263(); x < config.maxFireBoundingSize + playerPos.method_10263(); x++) {
            for (int y = -config.maxFireBoundingSize + playerPos.method_10264(); y < config.maxFireBoundingSize + playerPos.method_10264(); y++) {
                for (int z = -config.maxFireBoundingSize + playerPos.method_10260(); z < config.maxFireBoundingSize + playerPos.method_10260(); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (world.method_8320(pos).method_26204() == block) {
                            poses.add(pos);
                    }
                }
            }
        }
        return poses;
    }

    // is there a certain block above a player within x blocks?
    public static boolean aboveBlock(class_2338 playerPos, class_1937 world, ParticlyConfig config, class_2248 block) {
        // Offset 0 is the player's own block, so the default size 12 checks offsets 0 to 11; a
        // size of 0 or less returns false.
        for (int i = 0; i < config.maxBoundingSize; i++) {
            class_2248 blockAbove = world.method_8320(new class_2338(playerPos.method_10263(), playerPos.method_10264() + i, playerPos.method_10260())).method_26204();
            if (blockAbove == block) {
                return true;
            }
        }
        return false;
    }
}
