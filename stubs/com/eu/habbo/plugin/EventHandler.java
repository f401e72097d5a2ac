// Stand-in for the Arcturus emulator.
package com.eu.habbo.plugin;

public @interface EventHandler {}
