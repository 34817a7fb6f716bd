/*
 * One test a job, through the game stand-in with the mixins woven in, then the rules they rest on.
 */
package toni.sodiumextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static toni.sodiumextras.ExtrasConfig.FullScreenMode.BORDERLESS;
import static toni.sodiumextras.ExtrasConfig.FullScreenMode.FULLSCREEN;
import static toni.sodiumextras.ExtrasConfig.FullScreenMode.WINDOWED;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.options.LanguageSelectScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FogType;
import net.neoforged.fml.ModList;
import toni.sodiumextras.ExtrasConfig.FullScreenMode;
import toni.sodiumextras.feature.Culling;
import toni.sodiumextras.feature.Fullscreen;
import toni.sodiumextras.feature.Stats;
import toni.sodiumextras.platform.Platform;
import toni.sodiumoptionsapi.api.options.OptionBuilder;
import toni.sodiumoptionsapi.api.options.SodiumOptions;

class ExtrasTest {
    /**
     * One frame of 10 ms in nanoseconds, which the HUD reports as 100 FPS; ten times this, 100 ms,
     * gives the 10 FPS of the low-FPS test.
     */
    private static final long FRAME = 10_000_000L;
    private static Minecraft mc;

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // The game.dir system property must be set for the run; without it new File(null) throws
        // NullPointerException.
        mc = new Minecraft(new File(System.getProperty("game.dir")));
        FabricLoader.getInstance().launchClient();
    }

    @BeforeEach
    void defaults() throws Exception {
        // set(...) saves to the file, so deleting it before load puts every value back to its
        // default; otherwise the previous test's choices would be read back. Stats, the fullscreen
        // mode and the scene are reset too, so counts start fresh.
        Files.deleteIfExists(ExtrasConfig.file());
        ExtrasConfig.load();
        Stats.reset();
        Fullscreen.set(WINDOWED);
        scene(Level.OVERWORLD);
    }

    /**
     * Option ids are the mod id, a colon and a short id such as cloud_height, which differs from
     * the ExtrasConfig key cloudsHeight.
     */
    private static OptionBuilder<?> option(String id) {
        return SodiumOptions.option(SodiumExtras.MOD_ID + ":" + id);
    }

    /**
     * The value goes in as text, so enums pass by constant name and numbers as decimal text.
     */
    private static void set(String id, Object value) {
        option(id).set(String.valueOf(value));
    }

    /**
     * renderFrame gets the frame time and half of it; with FRAME the GPU test expects GPU 50%.
     */
    private static GameRenderer frame(long nanos) {
        mc.renderFrame(nanos, nanos / 2);
        return mc.gameRenderer;
    }

    private static String hud() {
        return String.join("; ", mc.lastFrame.drawn);
    }

    /**
     * The player stands at (0, 64, 0) with the camera on it, so the culling tests measure distance
     * from there.
     */
    private static void scene(ResourceKey<Level> dimension) {
        mc.level = new ClientLevel(dimension);
        LivingEntity player = new LivingEntity(EntityType.PLAYER, 0, 64, 0);
        mc.level.entities.add(player);
        mc.gameRenderer.getMainCamera().setup(player, FogType.NONE);
    }

    private static void f11() {
        mc.keyboardHandler.keyPress(1L, GLFW.GLFW_KEY_F11, 0, GLFW.GLFW_PRESS, 0);
    }

    @Test
    void startsOnEachLoaderWithItsPages() throws Exception {
        assertEquals("fabric", Platform.get().loader());
        ModList.get().loadMods();
        assertEquals("neoforge", Platform.get().loader());
        assertEquals(4, SodiumOptions.get(SodiumExtras.MOD_ID).pages.size());
    }

    @Test
    void optionChangeIsSavedAndBadEntryFallsBack() throws Exception {
        set("cloud_height", 128);
        assertTrue(Files.readString(ExtrasConfig.file()).contains("cloudsHeight=128"));
        // cloudsHeight=high makes Integer.valueOf throw, so read falls back to 192, while
        // fog=false parses and sticks.
        Files.writeString(ExtrasConfig.file(), "cloudsHeight=high\nfog=false\n");
        ExtrasConfig.load();
        assertEquals(192, ExtrasConfig.cloudsHeight.get());
        assertFalse(ExtrasConfig.fog.get());
    }

    @Test
    void fogOffPushesTheFogAway() {
        assertTrue(frame(FRAME).fog.renderDistanceStart < 1000);
        set("fog", false);
        assertTrue(frame(FRAME).fog.renderDistanceStart > 1000);
    }

    @Test
    void darknessDarkensTheLightmapAndNetherFog() {
        mc.level.dayTime = 4 * 24000;
        float lit = frame(FRAME).lightmap.skyFactor;
        set("darkness_mode", "DIM");
        // DIM keeps 0.3 of the sky light, further scaled by at most the full-moon 1.0, so the sky
        // factor drops.
        assertTrue(frame(FRAME).lightmap.skyFactor < lit);
        scene(Level.NETHER);
        float red = frame(FRAME).fog.color.x;
        set("darkness_nether", true);
        set("darkness_nether_fog", 50);
        // darknessMode is still DIM from above; turning the Nether on with fog 50 sets the factor
        // to 0.5, so red is halved.
        assertEquals(red / 2, frame(FRAME).fog.color.x, 1e-6);
    }

    @Test
    void cloudHeightReplacesTheDimensionsOwn() {
        set("cloud_height", 128);
        assertEquals(128, frame(FRAME).cloudHeight);
    }

    @Test
    void fpsHudShowsEachMode() {
        frame(FRAME);
        assertFalse(hud().contains("FPS"));
        set("fps_display", "SIMPLE");
        frame(FRAME);
        assertEquals("100 FPS", Stats.lastHudText);
        set("fps_display", "ADVANCED");
        set("fps_system", "RAM");
        frame(FRAME);
        assertTrue(Stats.lastHudText.matches("100 \\| MIN \\d+ \\| AVG \\d+ - MEM \\d+%"));
    }

    @Test
    void gpuIsTimedOnlyInALevel() {
        set("fps_system", "GPU");
        frame(FRAME);
        assertEquals("GPU 50%", Stats.lastHudText);
        mc.level = null;
        frame(FRAME);
        assertEquals("GPU --%", Stats.lastHudText);
    }

    @Test
    void borderlessAndFullscreenGoThroughSetMode() {
        set("fullscreen", BORDERLESS);
        // Borderless shows as a fullscreen window, and going through WINDOWED to FULLSCREEN turns
        // borderless off again, leaving one borderless count.
        assertTrue(Fullscreen.borderlessActive && mc.getWindow().isFullscreen());
        set("fullscreen", WINDOWED);
        set("fullscreen", FULLSCREEN);
        assertFalse(Fullscreen.borderlessActive);
        assertTrue(mc.getWindow().isFullscreen());
        assertEquals(1, Stats.get("borderless"));
    }

    @Test
    void f11FollowsTheAttachMode() {
        // From WINDOWED, set in defaults, default ATTACH steps with nextOf to BORDERLESS and then
        // FULLSCREEN.
        f11();
        assertEquals(BORDERLESS, Fullscreen.current());
        f11();
        assertEquals(FULLSCREEN, Fullscreen.current());
        set("f11", "REPLACE");
        // REPLACE uses nextBorderless, which takes FULLSCREEN to WINDOWED.
        f11();
        assertEquals(WINDOWED, Fullscreen.current());
        set("f11", "OFF");
        // With OFF the game's own toggle runs, since KeyboardHandlerMixin cancels it only when
        // Fullscreen.onFullscreenKey reports the key handled.
        f11();
        assertTrue(mc.getWindow().isFullscreen());
        assertEquals(4, Stats.get("fullscreen_set"));
    }

    @Test
    void farEntityIsCulledOnlyWithCullingOn() {
        Entity far = new Entity(EntityType.ZOMBIE, 200, 64, 0);
        mc.level.entities.add(far);
        // At x 200 the zombie lies beyond the default 64-block horizontal limit.
        assertFalse(frame(FRAME).renderedEntities.contains(far));
        set("entity_culling", false);
        assertTrue(frame(FRAME).renderedEntities.contains(far));
    }

    @Test
    void farBlockEntityIsCulledButBeaconsAndTheWhitelist() {
        BlockEntity chest = new BlockEntity(BlockEntityType.CHEST, new BlockPos(120, 64, 0));
        BlockEntity beacon = new BeaconBlockEntity(new BlockPos(0, 64, -120));
        mc.level.blockEntities.addAll(List.of(chest, beacon));
        // The chest 120 blocks out is culled while the beacon at the same range is kept.
        assertEquals(List.of(beacon), frame(FRAME).blockEntityRenderDispatcher.rendered);
        ExtrasConfig.tileEntityWhitelist.set(List.of("minecraft:*"));
        // set alone neither writes nor raises revision; save does both, and the whitelist then
        // lets the chest through.
        ExtrasConfig.save();
        assertEquals(List.of(chest, beacon), frame(FRAME).blockEntityRenderDispatcher.rendered);
    }

    @Test
    void textLosesItsShadowWithFontShadowsOff() {
        frame(FRAME);
        assertTrue(hud().contains("with shadow"));
        set("font_shadows", false);
        frame(FRAME);
        assertFalse(hud().contains("with shadow"));
    }

    @Test
    void languageChangeReloadsOnlyTheLanguageWhenFast() {
        int reloads = mc.resourceReloads;
        new LanguageSelectScreen(mc).onDone("en_us");
        assertEquals(reloads, mc.resourceReloads);
        set("fast_language_reload", false);
        new LanguageSelectScreen(mc).onDone("en_us");
        assertEquals(reloads + 1, mc.resourceReloads);
    }

    @Test
    void whitelistEntriesMatchByNamespaceAndPath() {
        assertTrue(Culling.matches(List.of("minecraft:*"), "minecraft", "cow"));
        assertTrue(Culling.matches(List.of("mod:cow", "minecraft:cow"), "minecraft", "cow"));
        // A different namespace, an entry without a colon and a different path each fail to match.
        assertFalse(Culling.matches(List.of("minecraftx:cow", "minecraft", "minecraft:pig"), "minecraft", "cow"));
    }

    @Test
    void cullingBoundsAreStrictAndCentredBelowTheCamera() {
        // The zombie is 63 across (3969, under 4096) and 35 below the camera at the origin.
        Entity zombie = new Entity(EntityType.ZOMBIE, 63, -35, 0);
        assertFalse(Culling.cullEntity(zombie, 0, 0, 0));
        // From x -1 it is 64 across; 4096 is not under the limit, so the bound is strict.
        assertTrue(Culling.cullEntity(zombie, -1, 0, 0));
        // Offsets of -36 here and +28 below are both culled while -35 is kept, so the vertical
        // window sits lower than the camera.
        assertTrue(Culling.cullEntity(zombie, 0, 1, 0));
        assertTrue(Culling.cullEntity(zombie, 0, -63, 0));
    }

    @Test
    void f11CyclesThroughTheModes() {
        assertEquals(List.of(BORDERLESS, FULLSCREEN, WINDOWED),
                Stream.of(WINDOWED, BORDERLESS, FULLSCREEN).map(FullScreenMode::nextOf).toList());
        // nextBorderless sends both BORDERLESS and FULLSCREEN to WINDOWED.
        assertEquals(List.of(BORDERLESS, WINDOWED, WINDOWED),
                Stream.of(WINDOWED, BORDERLESS, FULLSCREEN).map(FullScreenMode::nextBorderless).toList());
    }

    @Test
    void hudColoursLowFpsAndFollowsItsGravity() {
        set("fps_display", "SIMPLE");
        set("fps_gravity", "RIGHT");
        set("fps_margin", 8);
        set("fps_shadow", true);
        frame(FRAME * 10);
        String text = "§c10 FPS§r";
        // 100 ms gives 10 FPS, drawn with the red code; the assertions expect the right-aligned
        // text 4 in from the edge and 4 down, with its background fill starting 2 further left at
        // y 2.
        int x = mc.lastFrame.guiWidth() - mc.font.width(text) - 4;
        assertTrue(hud().contains("fill " + (x - 2) + ",2-"));
        assertTrue(hud().contains("text '" + text + "' at " + x + ",4"));
    }

    @Test
    void slidersSnapSquareAndScale() {
        ExtrasConfig.entityCullingDistanceX.set(5000);
        // The square root of 5000 is about 70.7, yet the slider shows 72, so the shown value is
        // snapped.
        assertEquals(72, option("entity_distance").get());
        set("entity_distance", 72);
        // 72 squared is 5184, stored squared like the default 64 * 64.
        assertEquals(5184, ExtrasConfig.entityCullingDistanceX.get());
        ExtrasConfig.cloudsHeight.set(500);
        assertEquals(364, option("cloud_height").get());
        set("darkness_nether_fog", 42);
        // The percent slider value 42 is stored as the factor 0.42.
        assertEquals(0.42, ExtrasConfig.darknessNetherFogBright.get());
    }
}
