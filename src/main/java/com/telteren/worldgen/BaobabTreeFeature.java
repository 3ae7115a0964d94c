/*
 * Grows a bottle-shaped tree at the surface of the chosen column, but only when the biome carries
 * the baobab tag, the ground is mostly tagged ground on gentle slopes, and a sparse probe finds
 * the volume replaceable. The place method picks a size variant and a hollow content, then writes
 * roots, a tapering trunk that may hold a carved chamber, rising branches, leaf blobs at each
 * branch tip and at the top, and the chamber contents. Last, it stores leaf positions that have
 * air beneath them in a saved flower record. Leaf positions are gathered in one list passed
 * through every canopy call and are checked again before recording, because later blobs can cover
 * earlier ones.
 */
package com.telteren.worldgen;

import com.telteren.data.BaobabFlowerData;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Holds no state apart from the constant flag; every helper is static and takes the level and
 * random source handed to the place call.
 */
public final class BaobabTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Update flag passed to every block write in this class.
     */
    private static final int FLAG = 2;

    public BaobabTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        BlockPos origin = findSurface(level, context.m_159777_());

        // The origin is the first open block above the surface, so the biome and ground tests look
        // at the tree's base column.
        if (!level.m_204166_(origin).m_203656_(ModBiomeTags.HAS_BAOBAB_TREES) || !canPlaceAt(level, origin)) {
            return false;
        }

        Block trunk = BaobabBlocks.trunk();
        Block bark = BaobabBlocks.bark();
        Block leaves = BaobabBlocks.leaves();
        // A missing block aborts before any randomness is spent on size.
        if (trunk == null || bark == null || leaves == null) {
            return false;
        }

        Variant variant = Variant.pick(random);
        HollowContent hollowContent = variant.pickHollowContent(random);
        boolean hollow = hollowContent != HollowContent.SOLID;
        // The bound adds one so both ends can be reached: YOUNG rolls 6 plus 0 to 3, giving
        // heights 6 to 9.
        int trunkHeight = variant.minHeight + random.m_188503_(variant.maxHeight - variant.minHeight + 1);
        int trunkRadius = variant.minRadius + random.m_188503_(variant.maxRadius - variant.minRadius + 1);
        // Adds 0 to 2, so a MATURE canopy radius spans 4 to 6.
        int canopyRadius = variant.canopyRadius + random.m_188503_(3);
        if (!hasEnoughRoom(level, origin, trunkHeight, trunkRadius, canopyRadius, variant)) {
            return false;
        }

        List<BlockPos> flowerCandidates = new ArrayList<>();
        placeRoots(level, origin, random, trunk, trunkRadius, variant);
        // Returns null when the tree is solid or the carved chamber fails validation, and then
        // populateHollow is skipped.
        BlockPos chamberCenter = placeBottleTrunk(level, origin, random, trunk, bark, trunkHeight, trunkRadius, hollow, variant);

        List<BlockPos> branchTips = placeBranches(level, origin, random, trunk, trunkHeight, trunkRadius, variant);
        for (BlockPos tip : branchTips) {
            placeIrregularCanopy(level, tip, random, leaves, canopyRadius, flowerCandidates);
        }
        placeTopCanopy(level, origin.m_6630_(trunkHeight), random, leaves, canopyRadius, flowerCandidates);
        if (chamberCenter != null) {
            populateHollow(level, chamberCenter, random, trunk, bark, hollowContent);
        }
        recordFlowerCandidates(level, flowerCandidates, leaves);
        return true;
    }

    private static BlockPos findSurface(WorldGenLevel level, BlockPos origin) {
        // The surface heightmap gives the y just above the topmost block, so the result is the
        // first open block, not the ground.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_(), origin.m_123343_());
        return new BlockPos(origin.m_123341_(), y, origin.m_123343_());
    }

    private static boolean canPlaceAt(WorldGenLevel level, BlockPos origin) {
        // Rejects spots where the base block or the block under it holds a fluid of the checked
        // tag.
        if (level.m_6425_(origin).m_205070_(FluidTags.f_13131_) || level.m_6425_(origin.m_7495_()).m_205070_(FluidTags.f_13131_)) {
            return false;
        }
        if (!level.m_8055_(origin.m_7495_()).m_204336_(BlockTags.f_144274_)) {
            return false;
        }
        return isMostlyGrass(level, origin, 4) && isGentleTerrain(level, origin, 7, 6);
    }

    private static boolean isMostlyGrass(WorldGenLevel level, BlockPos origin, int radius) {
        int total = 0;
        int grass = 0;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps only cells inside the circle. Radius 4 gives 49 cells, so at least 35 must
                // carry the ground tag to reach 70 percent.
                if (dx * dx + dz * dz > radius * radius) {
                    continue;
                }
                // Subtracting one moves from the first open block down to the top block of each
                // column.
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_() + dx, origin.m_123343_() + dz) - 1;
                BlockPos ground = new BlockPos(origin.m_123341_() + dx, y, origin.m_123343_() + dz);
                // A fluid-tagged cell anywhere in the disc fails the check at once instead of just
                // lowering the ratio.
                if (level.m_6425_(ground).m_205070_(FluidTags.f_13131_)) {
                    return false;
                }
                total++;
                if (level.m_8055_(ground).m_204336_(BlockTags.f_144274_)) {
                    grass++;
                }
            }
        }
        return total > 0 && grass >= total * 0.70F;
    }

    private static boolean isGentleTerrain(WorldGenLevel level, BlockPos origin, int radius, int maxDifference) {
        int center = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_(), origin.m_123343_());
        // Takes only four samples, at the given distance along the compass axes. With radius 7 and
        // limit 6, a centre height of 70 passes if every sample lies within 64 to 76.
        Direction[] directions = {Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST};
        for (Direction direction : directions) {
            int x = origin.m_123341_() + direction.m_122429_() * radius;
            int z = origin.m_123343_() + direction.m_122431_() * radius;
            int sample = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z);
            if (Math.abs(sample - center) > maxDifference) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasEnoughRoom(WorldGenLevel level, BlockPos origin, int trunkHeight, int trunkRadius, int canopyRadius, Variant variant) {
        // MATURE with trunk radius 2 and canopy radius 5 probes out to 9 blocks and up to the
        // trunk height plus 8.
        int radius = trunkRadius + canopyRadius + 2;
        int maxY = trunkHeight + canopyRadius + 3;
        // Samples every second block on each axis. Below the trunk height it probes only the
        // trunk's circle widened by one block; above that it probes the full canopy width.
        for (int y = 1; y <= maxY; y += 2) {
            int layerRadius = y < trunkHeight ? trunkRadius + 1 : radius;
            for (int dx = -layerRadius; dx <= layerRadius; dx += 2) {
                for (int dz = -layerRadius; dz <= layerRadius; dz += 2) {
                    if (dx * dx + dz * dz > layerRadius * layerRadius) {
                        continue;
                    }
                    BlockState state = level.m_8055_(origin.m_7918_(dx, y, dz));
                    if (!canReplace(state)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Used by the room probe, the roots and the leaves; trunk and branch blocks are written
     * without this test.
     */
    private static boolean canReplace(BlockState state) {
        return state.m_60795_()
            || state.m_204336_(BlockTags.f_13035_)
            || state.m_204336_(BlockTags.f_278411_);
    }

    private static void placeRoots(WorldGenLevel level, BlockPos origin, RandomSource random, Block trunk, int trunkRadius, Variant variant) {
        // Spreads rootCount plus 0 to 2 roots evenly around the circle, turning each angle by up
        // to 0.55 radians.
        int roots = variant.rootCount + random.m_188503_(3);
        for (int i = 0; i < roots; i++) {
            double angle = Math.PI * 2.0D * i / roots + random.m_188500_() * 0.55D;
            // Lengths run from rootLength to twice that, so 3 to 6 for YOUNG.
            int length = variant.rootLength + random.m_188503_(variant.rootLength + 1);
            int lastX = 0;
            int lastZ = 0;
            for (int step = trunkRadius; step <= length; step++) {
                int dx = Mth.m_14107_(Math.cos(angle) * step);
                int dz = Mth.m_14107_(Math.sin(angle) * step);
                // Flooring at short steps often repeats a cell, and skipping repeats avoids
                // writing it twice or rolling its second block again.
                if (dx == lastX && dz == lastZ) {
                    continue;
                }
                lastX = dx;
                lastZ = dz;
                // Each root block follows the surface height of its own column, so roots drape
                // over uneven ground.
                int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_() + dx, origin.m_123343_() + dz);
                BlockPos pos = new BlockPos(origin.m_123341_() + dx, y, origin.m_123343_() + dz);
                // Root blocks land only on open, replaceable spots directly above ground-tagged
                // blocks.
                if (!canReplace(level.m_8055_(pos)) || !level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_144274_)) {
                    continue;
                }
                setLog(level, pos, trunk, axisFor(dx, dz));
                if (random.m_188501_() < 0.25F && canReplace(level.m_8055_(pos.m_7494_()))) {
                    setLog(level, pos.m_7494_(), trunk, axisFor(dx, dz));
                }
            }
        }
    }

    private static BlockPos placeBottleTrunk(WorldGenLevel level, BlockPos origin, RandomSource random, Block trunk, Block bark, int height, int baseRadius, boolean hollow, Variant variant) {
        int hollowMinY = 2;
        // The chamber band runs from y 2 up to min(height - 4, 8 + bulge); MATURE at height 12
        // with bulge 2 gives 2 to 8.
        int hollowMaxY = Math.min(height - 4, 8 + variant.bottleBulge);
        BlockPos chamberCenter = null;
        if (hollow && hollowMaxY >= hollowMinY) {
            int chamberY = Mth.m_14045_((hollowMinY + hollowMaxY) / 2, 4, height - 4);
            chamberCenter = origin.m_6630_(chamberY);
        }
        for (int y = 0; y < height; y++) {
            double t = (double) y / height;
            // The sine over the trunk height swells the radius by up to bottleBulge at mid-height
            // and brings it back to the base radius at the ends.
            double bottle = Math.sin(Math.PI * t);
            double radius = baseRadius + bottle * variant.bottleBulge;

            // Above 68 percent of the height the radius is scaled from 1 down to 0.48 at the top;
            // at t 0.84 the factor is 0.74.
            if (t > 0.68D) {
                radius *= Mth.m_14179_((float) ((t - 0.68D) / 0.32D), 1.0F, 0.48F);
            }

            int ceil = Mth.m_14165_(radius);
            for (int dx = -ceil; dx <= ceil; dx++) {
                for (int dz = -ceil; dz <= ceil; dz++) {
                    // A fresh random margin of up to 0.18 for each cell roughens the outline.
                    double jitter = random.m_188500_() * 0.18D;
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    if (dist <= radius + jitter) {
                        // Interior cells within the band and closer than max(1.15, radius - 1.35)
                        // become air, leaving a shell about 1.35 blocks thick; at radius 4, cells
                        // nearer than 2.65 are carved.
                        boolean inner = hollow && y >= hollowMinY && y <= hollowMaxY && dist < Math.max(1.15D, radius - 1.35D);
                        BlockPos pos = origin.m_7918_(dx, y, dz);
                        // Carved cells are written as air rather than skipped, so anything
                        // generated there earlier is cleared.
                        if (inner || isDoorOpening(dx, dz, y, hollow)) {
                            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), FLAG);
                        } else {
                            // Cells within 0.75 of the outline have a 28 percent chance to be
                            // bark, so bark speckles only the surface.
                            setLog(level, pos, dist > radius - 0.75D && random.m_188501_() < 0.28F ? bark : trunk, Direction.Axis.Y);
                        }
                    }
                }
            }
        }
        // The check runs on the finished trunk; when the centre lacks air or a wall of logs within
        // reach on any side, null is returned.
        return chamberCenter != null && isValidHollowChamber(level, chamberCenter, trunk, bark) ? chamberCenter : null;
    }

    private static boolean isDoorOpening(int dx, int dz, int y, boolean hollow) {
        // For hollow trees only, cuts a slot one block wide and three tall at x 0, z 1 to 2, y 1
        // to 3, on the positive z side.
        return hollow && dx == 0 && dz > 0 && dz <= 2 && y >= 1 && y <= 3;
    }

    private static List<BlockPos> placeBranches(WorldGenLevel level, BlockPos origin, RandomSource random, Block trunk, int trunkHeight, int trunkRadius, Variant variant) {
        List<BlockPos> tips = new ArrayList<>();
        // Gives branchCount plus 0 to branchVariance branches, so 6 to 12 for MATURE.
        int count = variant.branchCount + random.m_188503_(variant.branchVariance + 1);
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0D * i / count + random.m_188500_() * 0.8D;
            // Start heights lie between 55 and 88 percent of the trunk height, using integer
            // division; height 12 gives 6 to 10.
            int startY = Mth.m_216271_(random, trunkHeight * 55 / 100, trunkHeight * 88 / 100);
            // Lengths run from branchLength to 2 * branchLength + 1, so 3 to 7 for MATURE.
            int length = variant.branchLength + random.m_188503_(variant.branchLength + 2);
            // The first segment starts on the trunk axis, so each branch joins the trunk.
            BlockPos last = origin.m_6630_(startY);
            for (int step = 1; step <= length; step++) {
                // Horizontal distance counts from the trunk edge: step 1 sits one block beyond
                // trunkRadius.
                int dx = Mth.m_14107_(Math.cos(angle) * (trunkRadius + step));
                int dz = Mth.m_14107_(Math.sin(angle) * (trunkRadius + step));
                // Climbs one block every three steps plus a random 0 or 1, so successive points
                // can dip by one.
                int y = startY + step / 3 + random.m_188503_(2);
                BlockPos pos = origin.m_7918_(dx, y, dz);
                // Joining consecutive points with lines fills the gaps that angular steps leave.
                drawLine(level, last, pos, trunk, axisFor(dx, dz));
                last = pos;
            }
            // Only the final point is kept, and it becomes a leaf blob centre.
            tips.add(last);
        }
        return tips;
    }

    private static void drawLine(WorldGenLevel level, BlockPos from, BlockPos to, Block block, Direction.Axis axis) {
        // The step count is the largest axis difference. From (0,0,0) to (3,1,0), t takes 0, 1/3,
        // 2/3 and 1, writing x 0 to 3 with y 0, 0, 0, 1.
        int steps = Math.max(Math.max(Math.abs(to.m_123341_() - from.m_123341_()), Math.abs(to.m_123342_() - from.m_123342_())), Math.abs(to.m_123343_() - from.m_123343_()));
        for (int i = 0; i <= steps; i++) {
            // Equal endpoints give zero steps and a single block, which avoids dividing by zero.
            double t = steps == 0 ? 0.0D : (double) i / steps;
            BlockPos pos = new BlockPos(
                Mth.m_14107_(Mth.m_14139_(t, from.m_123341_(), to.m_123341_())),
                Mth.m_14107_(Mth.m_14139_(t, from.m_123342_(), to.m_123342_())),
                Mth.m_14107_(Mth.m_14139_(t, from.m_123343_(), to.m_123343_()))
            );
            setLog(level, pos, block, axis);
        }
    }

    private static void placeTopCanopy(WorldGenLevel level, BlockPos center, RandomSource random, Block leaves, int radius, List<BlockPos> flowerCandidates) {
        // The first blob is one block wider at the trunk top; the second uses the base radius,
        // shifted by -2 to 2 on x and z.
        placeIrregularCanopy(level, center, random, leaves, radius + 1, flowerCandidates);
        placeIrregularCanopy(level, center.m_7918_(random.m_188503_(5) - 2, 0, random.m_188503_(5) - 2), random, leaves, radius, flowerCandidates);
    }

    private static void placeIrregularCanopy(WorldGenLevel level, BlockPos center, RandomSource random, Block leaves, int radius, List<BlockPos> flowerCandidates) {
        // The vertical half-height is half the radius but at least 2, so radius 5 gives half-axes
        // 5, 2 and 5.
        int ry = Math.max(2, radius / 2);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -ry; dy <= ry; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double value = (double) (dx * dx) / (radius * radius)
                        + (double) (dy * dy) / (ry * ry)
                        + (double) (dz * dz) / (radius * radius);
                    // A threshold drawn for each cell in 0.72 to 1.14 makes the surface ragged,
                    // filling some cells beyond the ellipsoid and dropping some inside it.
                    double raggedEdge = 0.72D + random.m_188500_() * 0.42D;
                    // Another 12 percent of cells are left out independently to make gaps.
                    if (value > raggedEdge || random.m_188501_() <= 0.12F) {
                        continue;
                    }
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    if (canReplace(level.m_8055_(pos))) {
                        level.m_7731_(pos, leaves.m_49966_(), FLAG);
                        // A leaf with air below is listed at write time; later writes may cover
                        // that space, hence the second check in recordFlowerCandidates.
                        if (level.m_46859_(pos.m_7495_())) {
                            flowerCandidates.add(pos.m_7949_());
                        }
                    }
                }
            }
        }
    }

    private static boolean isValidHollowChamber(WorldGenLevel level, BlockPos chamberCenter, Block trunk, Block bark) {
        // Needs air at the centre, above it and below it.
        if (!level.m_46859_(chamberCenter) || !level.m_46859_(chamberCenter.m_7494_())) {
            return false;
        }
        if (!level.m_46859_(chamberCenter.m_7495_())) {
            return false;
        }
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!hasLogShell(level, chamberCenter, direction, trunk, bark)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasLogShell(WorldGenLevel level, BlockPos chamberCenter, Direction direction, Block trunk, Block bark) {
        // Distance 1 is never inspected. The walk returns true at the first trunk or bark block,
        // and false at any other non-air block or after four air blocks.
        for (int distance = 2; distance <= 5; distance++) {
            BlockState state = level.m_8055_(chamberCenter.m_5484_(direction, distance));
            if (state.m_60713_(trunk) || state.m_60713_(bark)) {
                return true;
            }
            if (!state.m_60795_()) {
                return false;
            }
        }
        return false;
    }

    private static void populateHollow(WorldGenLevel level, BlockPos chamberCenter, RandomSource random, Block trunk, Block bark, HollowContent content) {
        // Checked again because branches and leaves written after the trunk may have filled the
        // chamber; EMPTY keeps the carved air.
        if (content == HollowContent.SOLID || content == HollowContent.EMPTY || !isValidHollowChamber(level, chamberCenter, trunk, bark)) {
            return;
        }
        if (content == HollowContent.WATER) {
            placeChamberPool(level, chamberCenter, trunk, bark);
            return;
        }

        EntityType<?> ostrichType = BaobabBlocks.ostrich();
        // A missing entity type leaves the chamber empty.
        if (ostrichType == null) {
            return;
        }
        ServerLevel serverLevel = level.m_6018_();
        Entity ostrich = ostrichType.m_20615_(serverLevel);
        if (ostrich != null) {
            // Centred in the block on x and z, at the centre's y, with a random yaw from 0 to 360
            // and pitch 0.
            ostrich.m_7678_(chamberCenter.m_123341_() + 0.5D, chamberCenter.m_123342_(), chamberCenter.m_123343_() + 0.5D, random.m_188501_() * 360.0F, 0.0F);
            level.m_7967_(ostrich);
        }
    }

    private static void placeChamberPool(WorldGenLevel level, BlockPos chamberCenter, Block trunk, Block bark) {
        BlockPos floor = findChamberFloor(level, chamberCenter);
        // Null when no non-air block lies within 5 below, and then no water is placed.
        if (floor == null) {
            return;
        }
        BlockPos poolCenter = floor.m_7494_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // The Manhattan limit keeps the centre plus four neighbours, a plus shape of five
                // cells.
                if (Math.abs(dx) + Math.abs(dz) > 1) {
                    continue;
                }
                BlockPos waterPos = poolCenter.m_7918_(dx, 0, dz);
                // Each cell must pass the same enclosure test as the chamber centre, without the
                // air-below check.
                if (isInsideHollowAir(level, waterPos, trunk, bark) && level.m_46859_(waterPos)) {
                    level.m_7731_(waterPos, Blocks.f_49990_.m_49966_(), FLAG);
                }
            }
        }
    }

    private static BlockPos findChamberFloor(WorldGenLevel level, BlockPos chamberCenter) {
        // The chamber validation requires air directly below the centre, so a valid chamber never
        // returns at dy 1. The centre sits at y 5 or 6 over a floor at y 1, so the search goes 5 down.
        for (int dy = 1; dy <= 5; dy++) {
            BlockPos floor = chamberCenter.m_6625_(dy);
            if (!level.m_46859_(floor)) {
                return floor;
            }
        }
        return null;
    }

    private static boolean isInsideHollowAir(WorldGenLevel level, BlockPos pos, Block trunk, Block bark) {
        // Unlike isValidHollowChamber, it does not require air below, since pool cells sit
        // directly on the floor.
        if (!level.m_46859_(pos) || !level.m_46859_(pos.m_7494_())) {
            return false;
        }
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (!hasLogShell(level, pos, direction, trunk, bark)) {
                return false;
            }
        }
        return true;
    }

    private static void recordFlowerCandidates(WorldGenLevel level, List<BlockPos> candidates, Block leaves) {
        if (candidates.isEmpty()) {
            return;
        }
        // Gets the named saved data from the server level's storage, creating it when absent, so
        // every tree adds to one record.
        BaobabFlowerData data = level.m_6018_().m_8895_().m_164861_(BaobabFlowerData::load, BaobabFlowerData::new, BaobabFlowerData.NAME);
        for (BlockPos pos : candidates) {
            // Checked again because later blobs may have replaced the leaf or filled the space
            // below it.
            if (level.m_8055_(pos).m_60713_(leaves) && level.m_46859_(pos.m_7495_())) {
                data.addCandidateLeaf(pos);
            }
        }
    }

    private static void setLog(WorldGenLevel level, BlockPos pos, Block block, Direction.Axis axis) {
        BlockState state = block.m_49966_();
        // Blocks without the axis property are written in their default state.
        if (state.m_61138_(RotatedPillarBlock.f_55923_)) {
            state = state.m_61124_(RotatedPillarBlock.f_55923_, axis);
        }
        level.m_7731_(pos, state, FLAG);
    }

    private static Direction.Axis axisFor(int dx, int dz) {
        // Ties go to X, so a diagonal offset such as (2,2) is laid along X.
        return Math.abs(dx) >= Math.abs(dz) ? Direction.Axis.X : Direction.Axis.Z;
    }

    /**
     * SOLID means no chamber; EMPTY carves a chamber but leaves it as air.
     */
    private enum HollowContent {
        SOLID,
        EMPTY,
        WATER,
        OSTRICH
    }

    private enum Variant {
        YOUNG(0.60F, false, 6, 9, 1, 1, 1, 2, 3, 1, 3, 2, 2, 3),
        MATURE(0.35F, true, 12, 16, 2, 3, 2, 6, 6, 3, 6, 5, 4, 5),
        ANCIENT(0.05F, true, 18, 24, 4, 5, 3, 9, 9, 5, 9, 8, 6, 7);

        /**
         * Cumulative weights read by pick; they sum to one.
         */
        private final float chance;
        private final boolean canBeHollow;
        private final int minHeight;
        private final int maxHeight;
        private final int minRadius;
        private final int maxRadius;
        private final int bottleBulge;
        private final int branchCount;
        private final int branchVariance;
        private final int branchLength;
        private final int rootLength;
        private final int rootCount;
        private final int canopyRadius;
        private final int unused;

        Variant(float chance, boolean canBeHollow, int minHeight, int maxHeight, int minRadius, int maxRadius, int bottleBulge, int branchCount, int branchVariance, int branchLength, int rootLength, int rootCount, int canopyRadius, int unused) {
            this.chance = chance;
            this.canBeHollow = canBeHollow;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.minRadius = minRadius;
            this.maxRadius = maxRadius;
            this.bottleBulge = bottleBulge;
            this.branchCount = branchCount;
            this.branchVariance = branchVariance;
            this.branchLength = branchLength;
            this.rootLength = rootLength;
            this.rootCount = rootCount;
            this.canopyRadius = canopyRadius;
            this.unused = unused;
        }

        /**
         * Variants that can be hollow split equally among EMPTY, WATER and OSTRICH; YOUNG is
         * always SOLID.
         */
        private HollowContent pickHollowContent(RandomSource random) {
            if (!canBeHollow) {
                return HollowContent.SOLID;
            }
            int roll = random.m_188503_(3);
            if (roll == 0) {
                return HollowContent.EMPTY;
            }
            return roll == 1 ? HollowContent.WATER : HollowContent.OSTRICH;
        }

        private static Variant pick(RandomSource random) {
            // A roll below 0.60 picks YOUNG, below 0.95 MATURE, and anything else ANCIENT; 0.70
            // gives MATURE.
            float roll = random.m_188501_();
            if (roll < YOUNG.chance) {
                return YOUNG;
            }
            if (roll < YOUNG.chance + MATURE.chance) {
                return MATURE;
            }
            return ANCIENT;
        }
    }
}
