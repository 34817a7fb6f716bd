/*
 * Start example, not the mod: does the loader's and the game's part. Starts the mod through the
 * chosen loader stand-in, applies option=value arguments through the registered option pages, runs
 * one tick and frame of the stand-in game on a small scene and prints what came out.
 * Arguments: fabric|neoforge [dimension=overworld|the_nether|the_end] [time=ticks] [option=value...]
 */
package launch;

import java.io.File;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FogType;
import net.neoforged.fml.ModList;
import toni.sodiumextras.ExtrasConfig;
import toni.sodiumextras.SodiumExtras;
import toni.sodiumextras.feature.Fullscreen;
import toni.sodiumextras.feature.Stats;
import toni.sodiumoptionsapi.api.options.SodiumOptions;

public final class Start {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft(new File(System.getProperty("game.dir", ".")));
        if ("neoforge".equals(args[0])) {
            ModList.get().loadMods();
        } else {
            FabricLoader.getInstance().launchClient();
        }
        ClientLevel level = new ClientLevel(Level.OVERWORLD);
        for (int i = 1; i < args.length; i++) {
            String[] option = args[i].split("=", 2);
            switch (option[0]) {
                case "dimension" -> level = new ClientLevel(option[1].equals("the_nether") ? Level.NETHER
                        : option[1].equals("the_end") ? Level.END : Level.OVERWORLD);
                case "time" -> level.dayTime = Long.parseLong(option[1]);
                default -> SodiumOptions.option(SodiumExtras.MOD_ID + ":" + option[0]).set(option[1]);
            }
        }
        LivingEntity player = new LivingEntity(EntityType.PLAYER, 0, 64, 0);
        level.entities.addAll(List.of(player, new Entity(EntityType.ZOMBIE, 8, 64, 8),
                new Entity(EntityType.ZOMBIE, 200, 64, 0), new Entity(EntityType.ARMOR_STAND, 0, 64, 150)));
        level.blockEntities.addAll(List.of(new BlockEntity(BlockEntityType.CHEST, new BlockPos(5, 64, 5)),
                new BlockEntity(BlockEntityType.CHEST, new BlockPos(120, 64, 0)), new BeaconBlockEntity(new BlockPos(0, 64, -120))));
        minecraft.level = level;
        GameRenderer renderer = minecraft.gameRenderer;
        renderer.getMainCamera().setup(player, FogType.NONE);

        minecraft.tick();
        minecraft.keyboardHandler.keyPress(1L, GLFW.GLFW_KEY_F11, 0, GLFW.GLFW_PRESS, 0);
        new LanguageSelectScreen(minecraft).onDone("en_us");
        minecraft.renderFrame(8_333_333L, 5_000_000L);

        System.out.println("HUD: " + minecraft.lastFrame.drawn);
        System.out.printf("fog: environmental %.1f-%.1f, render distance %.1f-%.1f, colour %s%n", renderer.fog.environmentalStart,
                renderer.fog.environmentalEnd, renderer.fog.renderDistanceStart, renderer.fog.renderDistanceEnd, renderer.fog.color);
        System.out.println("lightmap: sky " + renderer.lightmap.skyFactor + ", block " + renderer.lightmap.blockFactor);
        System.out.println("cloud height: " + renderer.cloudHeight);
        level.entities.forEach(entity -> System.out.println(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()) + " at "
                + entity.getX() + "," + entity.getZ() + (renderer.renderedEntities.contains(entity) ? ": drawn" : ": culled")));
        level.blockEntities.forEach(entity -> System.out.println(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(entity.getType()) + " at "
                + entity.getBlockPos().getX() + "," + entity.getBlockPos().getZ()
                + (renderer.blockEntityRenderDispatcher.rendered.contains(entity) ? ": drawn" : ": culled")));
        System.out.println("window: " + (Fullscreen.borderlessActive ? "borderless" : minecraft.getWindow().isFullscreen()
                ? "fullscreen" : "windowed") + " " + minecraft.getWindow().width + "x" + minecraft.getWindow().height
                + ", resource reloads: " + minecraft.resourceReloads);
        for (String key : List.of("fog", "dark_fog", "darkness", "cloud_height", "hud", "entity_culled",
                "block_entity_culled", "beam_kept", "borderless", "fullscreen_set")) {
            System.out.println("stats " + key + ": " + Stats.get(key));
        }
        System.out.println("config: " + ExtrasConfig.file());
    }
}
