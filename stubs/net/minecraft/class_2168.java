package net.minecraft;

import java.util.function.Supplier;

/** Stand-in for a command source: feedback shows in the player's chat, here printed. */
public class class_2168 {
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().text());
    }
}
