package com.github.solrefen.endercompass.fabric;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1800;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

public class EnderCompassItem extends class_1792 {
    public EnderCompassItem(class_1792.class_1793 settings) {
        super(settings);

        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            // Registered only in the client environment; a dedicated server gives this item no
            // "angle" property. One getter serves all stacks, so its fields are shared.
            method_7863(new class_2960("angle"), new class_1800() {
                // Needle state, eased toward the target value at most once per world tick
                @Environment(EnvType.CLIENT) private double angle;
                @Environment(EnvType.CLIENT) private double step;
                @Environment(EnvType.CLIENT) private long lastTick;

                @Environment(EnvType.CLIENT)
                public float call(class_1799 stack, class_1937 world, class_1309 entity) {
                    // With no holding entity and method_7961 false there is nothing to orient
                    // against, so the property stays at 0.
                    if (entity == null && !stack.method_7961()) {
                        return 0;
                    }
                    boolean hasEntity = entity != null;
                    // Without an entity the method_7945 result is used; later code casts it to
                    // class_1533 for the yaw and to class_1297 for the world and position.
                    Object source = hasEntity ? entity : stack.method_7945();
                    if (world == null) {
                        world = ((class_1297) source).field_6002;
                    }

                    // Math.atan2 returns radians in (-π, π]; the divisor below scales that to a
                    // fraction of a turn in about (-0.5, 0.5].
                    double result;
                    if (EnderCompassMod.getInstance().hasPos()) {
                        double yaw = hasEntity ? ((class_1297) source).field_6031 : getYaw((class_1533) source);
                        yaw = class_3532.method_15367(yaw / 360.0D, 1.0D); // Transform the degrees to a result in the range [0, 1)

                        // Get the angle between the entity and the stronghold
                        double angleToStronghold = getAngleToStronghold(world, (class_1297) source) / 6.2831854820251465D;

                        // Example: yaw 90 degrees gives 0.25 and angleToStronghold 0 gives result = 0.5
                        // - (0.25 - 0.25 - 0) = 0.5.
                        result = 0.5D - (yaw - 0.25D - angleToStronghold);
                    } else {
                        // Spin the compass randomly while no stronghold position is known
                        result = Math.random();
                    }

                    // Framed compasses skip smoothing and jump straight to the target.
                    if (hasEntity) {
                        // Smooth the needle movement once per tick
                        result = getAngle(world, result);
                    }
                    return class_3532.method_15341((float) result, 1.0F);
                }

                @Environment(EnvType.CLIENT)
                private double getAngle(class_1937 world, double value) {
                    // Rendering may call the getter many times per tick; this keeps the spring
                    // stepping once per world tick.
                    if (world.method_8510() != lastTick) {
                        lastTick = world.method_8510();

                        // Pull the needle toward the target value like a damped spring
                        double offset = value - angle;

                        // Wrap around {@code angle} if it jumps the gap
                        offset = class_3532.method_15367(offset + 0.5D, 1.0D) - 0.5D;

                        // Wrap example: value 0.95 and angle 0.05 give offset 0.9, wrapped to
                        // -0.1, so the needle takes the short way.
                        step += offset * 0.1D; // Spring strength
                        // A factor below 1 lets step decay so the needle settles. From rest, an
                        // offset of 0.1 gives step 0.01 * 0.8 = 0.008.
                        step *= 0.8D; // damping
                        angle = class_3532.method_15367(angle + step, 1.0D);
                    }
                    return angle;
                }

                @Environment(EnvType.CLIENT)
                private double getYaw(class_1533 frame) {
                    // Transform the cardinal YAW to normalised i.e. 0=S, 1=W, 2=N, 3=E
                    return class_3532.method_15392(180 + frame.method_5735().method_10161() * 90);
                }

                @Environment(EnvType.CLIENT)
                private double getAngleToStronghold(class_1936 world, class_1297 entity) {
                    class_2338 pos = EnderCompassMod.getInstance().getPos();
                    return Math.atan2(pos.method_10260() - entity.field_6035, pos.method_10263() - entity.field_5987);
                }
            });
        }
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // resetPos also clears world, so the next client tick re-sends GET_STRONGHOLD. The needle
        // spins until the reply arrives.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            EnderCompassMod.getInstance().resetPos();
        }
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }
}
