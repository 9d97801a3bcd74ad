package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for Brigadier's node builders: a literal (no type) matches its name, an argument parses one word. */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    public final List<CommandNode<S>> children = new ArrayList<>();
    public Command<S> command;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode<S> then(CommandNode<S> child) {
        children.add(child);
        return this;
    }

    public CommandNode<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    /** Whether word matches; an argument keeps its parsed value, or throws when its type refuses the word. */
    public boolean matches(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type == null) return name.equals(word);
        // A refused word throws here; Brigadier tries the siblings instead.
        arguments.put(name, type.parse(word));
        return true;
    }
}
