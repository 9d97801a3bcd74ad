package net.minecraft;

/** Stand-in for a block: a name and its one state. */
public class class_2248 {
    public final String name;
    public final class_2680 state = new class_2680(this);

    public class_2248(String name) {
        this.name = name;
    }
}
