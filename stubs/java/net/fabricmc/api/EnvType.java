/*
 * Stand-in for the Fabric loader's side type (the loader is not served).
 */
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
