package net.minecraft;

/** Stand-in for the registry access handed to command callbacks; the mod ignores it. */
public class class_7157 {}
