/*
 * Decides each frame whether an entity or block entity is hidden for being far from the camera.
 * Each cull method first returns false when its option is off or an input is null. It then keeps
 * anything within the distance limits, then keeps whitelisted types, and only then counts the cull
 * in Stats. Whitelist answers are cached per type object in a shared map. That map is emptied
 * whenever the config revision changes, so edits to the lists apply on the next lookup.
 */
package toni.sodiumextras.feature;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.TheEndGatewayBlockEntity;
import net.minecraft.world.phys.Vec3;

import toni.sodiumextras.ExtrasConfig;

/**
 * Distance-based culling of entities and block entities. Both are culled by horizontal
 * distance and by vertical distance around an offset of 4 blocks below the camera.
 * Whitelisted types are configured via the
 * <code>entityWhitelist</code>/<code>tileEntityWhitelist</code> config lists
 * (<code>namespace:path</code> or <code>namespace:*</code>).
 */
public final class Culling {
    private Culling() {
    }

    /**
     * Keyed by object identity, so each registered type object caches one answer, negative answers
     * included.
     */
    private static final Map<Object, Boolean> WHITELISTED = new IdentityHashMap<>();
    /**
     * Starts at -1 so the first lookup always clears the map and syncs it with the config
     * revision.
     */
    private static int revision = -1;

    /** True if {@code namespace:path} matches any {@code namespace:*} or exact {@code namespace:path} entry. */
    public static boolean matches(List<String> list, String namespace, String path) {
        for (String spec : list) {
            int i = spec.indexOf(':');
            // The colon must sit exactly after the namespace. For namespace minecraft (length 9),
            // minecraft:* has its colon at 9 and passes. minecraftx:cow (colon at 10) is skipped,
            // and so is an entry with no colon (index -1).
            if (i != namespace.length() || !spec.startsWith(namespace)) {
                continue;
            }
            String want = spec.substring(i + 1);
            if (want.equals("*") || want.equals(path)) {
                return true;
            }
        }
        return false;
    }

    private static boolean whitelisted(Object type, boolean entity) {
        if (revision != ExtrasConfig.revision) {
            WHITELISTED.clear();
            revision = ExtrasConfig.revision;
        }
        Boolean hit = WHITELISTED.get(type);
        if (hit != null) {
            return hit;
        }
        boolean result = false;
        if (entity) {
            // A type with no registry key is never whitelisted.
            Identifier key = BuiltInRegistries.ENTITY_TYPE.getKey((EntityType<?>) type);
            result = key != null && matches(ExtrasConfig.entityWhitelist.get(), key.getNamespace(), key.getPath());
        } else {
            Identifier key = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey((BlockEntityType<?>) type);
            result = key != null && matches(ExtrasConfig.tileEntityWhitelist.get(), key.getNamespace(), key.getPath());
        }
        WHITELISTED.put(type, result);
        return result;
    }

    private static boolean within(double dx, double dy, double dz, int maxHeight, int maxDistanceSquared) {
        // dy is camera Y minus target Y, so the vertical band is centred 4 blocks below the
        // camera. The squared horizontal distance is compared with the limit directly, so the
        // limit is in squared blocks: dx 30 and dz 40 give 2500, which is kept only if the limit
        // exceeds 2500.
        return Math.abs(dy - 4.0) < maxHeight && dx * dx + dz * dz < maxDistanceSquared;
    }

    /**
     * Whether the entity should be culled (hidden).
     */
    public static boolean cullEntity(Entity e, double camX, double camY, double camZ) {
        if (!ExtrasConfig.entityDistanceCulling.get() || e == null) {
            return false;
        }
        if (within(e.getX() - camX, camY - e.getY(), e.getZ() - camZ, ExtrasConfig.entityCullingDistanceY.get(), ExtrasConfig.entityCullingDistanceX.get())) {
            return false;
        }
        // The whitelist lookup runs only for targets already found out of range.
        if (whitelisted(e.getType(), true)) {
            return false;
        }
        Stats.count("entity_culled");
        return true;
    }

    /**
     * Whether the block entity should be culled.
     * Beacons and end gateways, which draw a beam, are always kept.
     */
    public static boolean cullBlockEntity(BlockEntity blockEntity, Vec3 camera) {
        if (!ExtrasConfig.tileEntityDistanceCulling.get() || blockEntity == null || camera == null) {
            return false;
        }
        BlockPos p = blockEntity.getBlockPos();
        if (within(p.getX() - camera.x, camera.y - p.getY(), p.getZ() - camera.z, ExtrasConfig.tileEntityCullingDistanceY.get(), ExtrasConfig.tileEntityCullingDistanceX.get())) {
            return false;
        }
        // Beam blocks are exempted only after the distance test, so only far ones are counted as
        // beam_kept.
        if (blockEntity instanceof BeaconBlockEntity || blockEntity instanceof TheEndGatewayBlockEntity) {
            Stats.count("beam_kept");
            return false;
        }
        if (whitelisted(blockEntity.getType(), false)) {
            return false;
        }
        Stats.count("block_entity_culled");
        return true;
    }
}
