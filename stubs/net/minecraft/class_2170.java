package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

/** Stand-in for the command manager: it makes literal and argument nodes. */
public class class_2170 {
    public static CommandNode<class_2168> method_9247(String name) {
        return new CommandNode<>(name, null);
    }

    public static CommandNode<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new CommandNode<>(name, type);
    }

    /** Stand-in for the registration environment; the mod ignores it. */
    public static class class_5364 {}
}
