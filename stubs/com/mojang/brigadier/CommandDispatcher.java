package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Brigadier's dispatcher: walks the registered nodes word by word and runs the last one's command. */
public class CommandDispatcher<S> {
    private final List<CommandNode<S>> roots = new ArrayList<>();

    public void register(CommandNode<S> root) {
        roots.add(root);
    }

    public int execute(String command, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<CommandNode<S>> candidates = roots;
        CommandNode<S> node = null;
        for (String word : command.trim().split(" +")) {
            node = null;
            // The first matching child wins and a refused argument throws at once; Brigadier tries
            // every child and keeps the best parse.
            for (CommandNode<S> candidate : candidates) {
                if (candidate.matches(word, arguments)) {
                    node = candidate;
                    break;
                }
            }
            if (node == null) throw new CommandSyntaxException("Unknown command at '" + word + "'");
            candidates = node.children;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + command);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
