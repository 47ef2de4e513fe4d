// Stand-in for Minecraft's packet buffer over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    public final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void func_179255_a(BlockPos pos) {
        // Two ints here; the game writes one packed long.
        this.buf.writeInt(pos.func_177958_n()).writeInt(pos.func_177952_p());
    }

    public BlockPos func_179259_c() {
        return new BlockPos(this.buf.readInt(), this.buf.readInt());
    }
}
