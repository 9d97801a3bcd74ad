package com.mojang.brigadier.exceptions;

/** Stand-in for Brigadier's error for a command it can't parse. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
