// Stand-in for FML's tick events.
package net.minecraftforge.fml.common.gameevent;

public class TickEvent {
    /**
     * No phase, unlike FML, which fires START and END.
     */
    public static class ClientTickEvent extends TickEvent {
    }
}
