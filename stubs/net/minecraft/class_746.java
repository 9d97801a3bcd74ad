package net.minecraft;

/** Stand-in for the client player: a position the game can move, in a world. */
public class class_746 {
    public double x, y, z;
    private final class_1937 world;

    public class_746(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    /** The block position: the floor of each coordinate. */
    public class_2338 method_24515() { return blockAt(y); }

    /** Submerged when the block at eye height is water. */
    public boolean method_5869() {
        // Fixed 1.62 eye; sneaking lowers it in-game.
        return world.method_8320(blockAt(y + 1.62)).method_26204() == class_2246.field_10382;
    }

    private class_2338 blockAt(double height) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(height), (int) Math.floor(z));
    }
}
