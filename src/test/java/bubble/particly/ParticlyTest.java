/*
 * Starts the mod once and registers its commands into a static dispatcher. Each test then resets
 * the static config and runs commands through run, which checks the result and returns the newest
 * reply. It fires end-of-tick events through tick, which places a player in this test's world.
 * Particles collect in the world's list across tick calls until cleared, so later asserts also see
 * earlier spawns.
 */
package bubble.particly;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod as the game does: one start, then commands and client ticks on a built world. */
class ParticlyTest {
    /**
     * Static, so the commands registered once in start serve every test; each reply sent to source
     * is appended to replies, which run reads from the end.
     */
    static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    static final List<String> replies = new ArrayList<>();
    static final FabricClientCommandSource source = new FabricClientCommandSource() {
        @Override
        public void sendFeedback(class_2561 message) {
            replies.add(message.text());
        }
    };
    // Enough ticks that a 2% chance over 120 attempts a tick misses them all below one in a million.
    static final int FIRE_TICKS = 6;

    /**
     * JUnit makes a new instance per test, so each test starts on an empty world; place and tick
     * share this field, and the fire test replaces it per block type.
     */
    class_1937 world = new class_1937();

    @BeforeAll
    static void start() {
        new Particly().onInitializeClient();
        // On a remote server only the client's own command registration fires.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
    }

    @BeforeEach
    void defaults() {
        // The config is static, so a switch turned off in one test would carry into the next
        // without this reset.
        Particly.config = new ParticlyConfig();
    }

    String run(String command) throws Exception {
        // A result other than 1 fails here and an unknown word throws; a command that sends no
        // feedback still returns the newest earlier reply.
        assertEquals(1, dispatcher.execute(command, source));
        return replies.get(replies.size() - 1);
    }

    List<class_1937.Particle> tick(double x, double y, double z, int ticks) {
        class_310 client = new class_310();
        client.field_1687 = world;
        client.field_1724 = new class_746(world, x, y, z);
        // Builds a fresh client on the same world with the player at x, y, z, fires the
        // end-of-tick event ticks times, and returns the world's live list.
        for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return world.particles;
    }

    void place(int x, int y, int z, class_2248 block) {
        world.blocks.put(new class_2338(x, y, z), block);
    }

    @Test
    void startHoldsDefaultsAndRegistersCommands() throws Exception {
        ParticlyConfig config = Particly.getConfig();
        assertEquals(List.of(12, 6, 120), List.of(config.maxBoundingSize, config.maxFireBoundingSize, config.maxSpawnParticle));
        assertTrue(config.modToggle && !config.doFireParticles && config.doWaterParticles && config.doCaveParticles);
        assertEquals("Particly Enabled", run("particly toggleMod true"));
    }

    @Test
    void commandsSetTheirOwnFieldAndAnswer() throws Exception {
        String[][] commands = {{"toggleMod", "Particly"}, {"toggleFireParticles", "Fire Particles"},
                {"ToggleCaveParticles", "Cave Particles"}, {"ToggleWaterParticles", "Water Particles"}};
        List<Predicate<ParticlyConfig>> fields = List.of(c -> c.modToggle, c -> c.doFireParticles,
                c -> c.doCaveParticles, c -> c.doWaterParticles);
        for (int i = 0; i < commands.length; i++) {
            for (boolean on : new boolean[] {false, true}) {
                // Each toggle goes false then true, so its own field must follow both ways; the
                // dispatcher matches literals case-sensitively, so these capitals must stay as
                // written.
                assertEquals(commands[i][1] + (on ? " Enabled" : " Disabled"), run("particly " + commands[i][0] + " " + on));
                assertEquals(on, fields.get(i).test(Particly.getConfig()), commands[i][0]);
            }
        }
        assertEquals("Bounding Box size Set to: 5", run("particly SetParticleBoundingBox 5"));
        ParticlyConfig config = Particly.getConfig();
        // Setting the box to 5 also pins the spawn cap to 50 and the fire box to 2.
        assertEquals(List.of(5, 50, 2), List.of(config.maxBoundingSize, config.maxSpawnParticle, config.maxFireBoundingSize));
    }

    @Test
    void caveAshUnderStoneWithinTheBoxAndNoneUnderOpenSky() {
        assertTrue(tick(0.5, 40, 0.5, 1).isEmpty());
        place(0, 45, 0, class_2246.field_10340);
        List<class_1937.Particle> ash = tick(0.5, 40, 0.5, 1);
        assertFalse(ash.isEmpty());
        for (class_1937.Particle p : ash) {
            assertEquals(class_2398.field_22247, p.type());
            // Every ash particle lies within the default box of 12 of the player on each axis.
            assertTrue(Math.abs(p.x() - 0.5) <= 12 && Math.abs(p.y() - 40) <= 12 && Math.abs(p.z() - 0.5) <= 12);
        }
    }

    @Test
    void deepCaveAshBelowZeroUnderAnyBlockOutOfCaveReach() {
        place(0, 30, 0, class_2246.field_10340);
        // Stone 20 above the player at y 10 gives nothing, while the same stone 40 above at y -10
        // gives ash.
        assertTrue(tick(0.5, 10, 0.5, 1).isEmpty());
        assertFalse(tick(0.5, -10, 0.5, 1).isEmpty());
    }

    @Test
    void bubblesOnlyWithTheEyeInWaterBelowSeaLevel() {
        place(0, 41, 0, class_2246.field_10382);
        place(0, 70, 0, class_2246.field_10382);
        // At y 40 the eye (40 + 1.62 = 41.62) is in the water at block 41, below sea level 63.
        assertTrue(tick(0.5, 40, 0.5, 2).stream().allMatch(p -> p.type() == class_2398.field_11247));
        // allMatch is true on an empty list, so this checks that bubbles were actually made.
        assertFalse(world.particles.isEmpty());
        world.particles.clear();
        // At y 69 the eye is in the water at 70, above sea level; at y 41 the eye is in the air at
        // 42.
        assertTrue(tick(0.5, 69, 0.5, 2).isEmpty());
        assertTrue(tick(0.5, 41, 0.5, 2).isEmpty());
    }

    @Test
    void fireAshInsideAFireOrACampfireOnlyWhenSwitchedOn() throws Exception {
        for (class_2248 fire : List.of(class_2246.field_10036, class_2246.field_17350)) {
            world = new class_1937();
            place(3, 64, -2, fire);
            assertTrue(tick(0.5, 64, 0.5, FIRE_TICKS).isEmpty());
            run("particly toggleFireParticles true");
            List<class_1937.Particle> ash = tick(0.5, 64, 0.5, FIRE_TICKS);
            assertFalse(ash.isEmpty(), fire.name);
            for (class_1937.Particle p : ash) {
                // Ash must lie inside the fire's own block cell: x from 3 to 4, y from 64 to 65, z
                // from -2 to -1.
                assertTrue(p.x() >= 3 && p.x() < 4 && p.y() >= 64 && p.y() < 65 && p.z() >= -2 && p.z() < -1);
            }
            run("particly toggleFireParticles false");
        }
    }

    @Test
    void nothingSpawnsWhenSwitchedOffOrWithNoBoxWorldOrPlayer() throws Exception {
        place(0, -5, 0, class_2246.field_10340);
        place(2, -10, 2, class_2246.field_10036);
        run("particly toggleFireParticles true");
        run("particly toggleMod false");
        // Stone above and a fire near the player are both in place, so here the mod switch, and
        // below a zero box, are what must keep the list empty.
        assertTrue(tick(0.5, -10, 0.5, FIRE_TICKS).isEmpty());
        run("particly toggleMod true");
        run("particly SetParticleBoundingBox 0");
        assertTrue(tick(0.5, -10, 0.5, FIRE_TICKS).isEmpty());

        class_310 client = new class_310();
        // A client with no world, then a world with no player, must tick without throwing or
        // adding particles.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        client.field_1687 = world;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertTrue(world.particles.isEmpty());
    }

    @Test
    void noCaveAshJustBelowSeaLevel() {
        place(0, 70, 0, class_2246.field_10340);
        assertTrue(tick(0.5, 62, 0.5, 1).isEmpty());
        assertTrue(tick(0.5, 61, 0.5, 1).isEmpty());
        // With sea level 63 in the world, y 62 and y 61 give no ash while y 60 does.
        assertFalse(tick(0.5, 60, 0.5, 1).isEmpty());
    }

    @Test
    void randomNumberIsZeroWhenMinIsNotBelowMax() {
        // Equal bounds and a min above max both give 0.0.
        assertEquals(0.0, Particly.generateRandomNumber(5, 5));
        assertEquals(0.0, Particly.generateRandomNumber(5, -5));
    }
}
