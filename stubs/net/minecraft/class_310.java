package net.minecraft;

/** Stand-in for the game client: the world and player are null until a world is joined. */
public class class_310 {
    public class_1937 field_1687;
    public class_746 field_1724;
}
