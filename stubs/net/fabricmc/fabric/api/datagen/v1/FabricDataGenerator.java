package net.fabricmc.fabric.api.datagen.v1;

/** Stand-in for Fabric API's data generator; the mod generates nothing with it. */
public class FabricDataGenerator {}
