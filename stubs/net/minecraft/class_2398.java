package net.minecraft;

/** Stand-in for the game's particle types, each known by its name. */
public record class_2398(String name) {
    public static final class_2398 field_22247 = new class_2398("ash");
    public static final class_2398 field_11247 = new class_2398("bubble");
}
