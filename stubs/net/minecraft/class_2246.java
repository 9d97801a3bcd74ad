package net.minecraft;

/** Stand-in for the game's blocks. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10115 = new class_2248("andesite");
    public static final class_2248 field_10474 = new class_2248("granite");
    public static final class_2248 field_10508 = new class_2248("diorite");
    /**
     * One state each here; the game's fire and campfire have many.
     */
    public static final class_2248 field_10036 = new class_2248("fire");
    public static final class_2248 field_17350 = new class_2248("campfire");
    public static final class_2248 field_10382 = new class_2248("water");
}
