package com.github.solrefen.endercompass;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.forgespi.Environment;

/**
 * Item whose "angle" property turns the needle toward the stronghold position that EnderCompassMod
 * holds for the client.
 */
public class EnderCompassItem extends Item {
    public EnderCompassItem(Item.Properties properties) {
        super(properties);

        // The property is registered only on the client, so on a dedicated server the item has no
        // "angle" property.
        if (Environment.get().getDist().isClient()) {
            // One getter instance serves every stack of this item, so rotation, velocity and
            // lastUpdateTick are shared by all of them.
            func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter() {
                // Needle state, eased toward the target value at most once per world tick
                @OnlyIn(Dist.CLIENT) private double rotation;
                @OnlyIn(Dist.CLIENT) private double velocity;
                @OnlyIn(Dist.CLIENT) private long lastUpdateTick;

                @OnlyIn(Dist.CLIENT)
                public float call(ItemStack stack, @Nullable World world, @Nullable LivingEntity entity) {
                    // With no holding entity and func_82839_y false there is nothing to orient
                    // against, so the property stays at 0.
                    if (entity == null && !stack.func_82839_y()) {
                        return 0;
                    }
                    boolean hasEntity = entity != null;
                    // Without an entity the func_82836_z result is used instead; later code casts
                    // it to ItemFrameEntity for the yaw and to Entity for the world and position.
                    Object source = hasEntity ? entity : stack.func_82836_z();
                    if (world == null) {
                        world = ((Entity) source).field_70170_p;
                    }

                    // Math.atan2 returns radians in (-π, π]; the divisor below scales that to a
                    // fraction of a turn in about (-0.5, 0.5].
                    double value;
                    if (EnderCompassMod.getInstance().hasPos()) {
                        double yaw = hasEntity ? ((Entity) source).field_70177_z : getFrameRotation((ItemFrameEntity) source);
                        yaw = MathHelper.func_191273_b(yaw / 360.0D, 1.0D); // Transform the degrees to a value in the range [0, 1)

                        // Get the angle between the entity and the stronghold
                        double angleToStronghold = getAngleToStronghold(world, (Entity) source) / 6.2831854820251465D;

                        // Example: yaw 90 degrees gives 0.25, and a stronghold straight along +X
                        // gives angleToStronghold 0, so value = 0.5 - (0.25 - 0.25 - 0) = 0.5.
                        value = 0.5D - (yaw - 0.25D - angleToStronghold);
                    } else {
                        // Spin the compass randomly while no stronghold position is known
                        value = Math.random();
                    }

                    // Frames skip the smoothing, so a framed needle jumps straight to its target.
                    if (hasEntity) {
                        // Smooth the needle movement once per tick
                        value = wobble(world, value);
                    }
                    return MathHelper.func_188207_b((float) value, 1.0F);
                }

                @OnlyIn(Dist.CLIENT)
                private double wobble(World world, double value) {
                    // The getter can run many times per tick, once per render; this check keeps
                    // the spring stepping at tick rate.
                    if (world.func_82737_E() != lastUpdateTick) {
                        lastUpdateTick = world.func_82737_E();

                        // Pull the needle toward the target value like a damped spring
                        double offset = value - rotation;

                        // Wrap around {@code value} if it jumps the gap
                        offset = MathHelper.func_191273_b(offset + 0.5D, 1.0D) - 0.5D;

                        // Wrap example: target 0.95 and rotation 0.05 give a raw offset of 0.9,
                        // wrapped to -0.1, so the needle turns 0.1 back instead of 0.9 forward.
                        velocity += offset * 0.1D; // Spring strength
                        // A factor below 1 makes velocity decay, so the needle settles. From rest,
                        // an offset of 0.1 gives velocity 0.01 * 0.8 = 0.008.
                        velocity *= 0.8D; // damping
                        rotation = MathHelper.func_191273_b(rotation + velocity, 1.0D);
                    }
                    return rotation;
                }

                @OnlyIn(Dist.CLIENT)
                private double getFrameRotation(ItemFrameEntity frame) {
                    // Transform the cardinal YAW to normalised i.e. 0=S, 1=W, 2=N, 3=E
                    return MathHelper.func_188209_b(180 + frame.func_174811_aO().func_176736_b() * 90);
                }

                @OnlyIn(Dist.CLIENT)
                private double getAngleToStronghold(IWorld world, Entity entity) {
                    BlockPos pos = EnderCompassMod.getInstance().getPos();
                    return Math.atan2(pos.func_177952_p() - entity.field_70161_v, pos.func_177958_n() - entity.field_70165_t);
                }
            });
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        // resetPos also clears the stored world, so the next clientTick sees a world change and
        // sends a new request. The needle spins until the reply arrives.
        if (Environment.get().getDist().isClient()) {
            EnderCompassMod.getInstance().resetPos();
        }
        return new ActionResult<>(ActionResultType.SUCCESS, playerIn.func_184586_b(handIn));
    }
}
