// Stand-in for Minecraft's packet byte buffer over a netty ByteBuf.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    public final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public void method_10807(class_2338 pos) {
        // Two ints here; the game writes one packed long.
        this.buf.writeInt(pos.method_10263()).writeInt(pos.method_10260());
    }

    public class_2338 method_10811() {
        return new class_2338(this.buf.readInt(), this.buf.readInt());
    }
}
