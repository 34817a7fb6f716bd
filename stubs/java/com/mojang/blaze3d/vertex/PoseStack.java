/*
 * Stand-in for the game's matrix stack (the game is not served; nothing is drawn here).
 */
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
