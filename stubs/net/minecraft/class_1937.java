package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the world: the blocks placed in it, air elsewhere, and the particles added to it. */
public class class_1937 {
    public record Particle(class_2398 type, double x, double y, double z, double vx, double vy, double vz) {}

    public final Map<class_2338, class_2248> blocks = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124).state;
    }

    /** The sky is visible when no block stands above pos in its column up to the build limit, 320. */
    public boolean method_8311(class_2338 pos) {
        for (int y = pos.method_10264() + 1; y <= 320; y++) {
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26204() != class_2246.field_10124) {
                return false;
            }
        }
        return true;
    }

    public int method_8615() {
        return 63;
    }

    public void method_8406(class_2398 type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(type, x, y, z, vx, vy, vz));
    }
}
