/*
 * Stand-in for NeoForge's side type (NeoForge is not served).
 */
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
