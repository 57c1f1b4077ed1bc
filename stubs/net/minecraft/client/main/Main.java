// Stand-in for the game's start. Arguments: a disconnect reason, then a server address, if any.
package net.minecraft.client.main;

import com.sytera.reconnect.AutoReconnectMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Main {
    /**
     * The game's entry point parses launch options and starts the client, while this one scripts a
     * login, a disconnect and 80 alternating START and END ticks.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        new AutoReconnectMod();
        Minecraft mc = Minecraft.m_91087_();
        if (args.length > 1)
            ConnectScreen.m_278792_(null, mc, ServerAddress.m_171864_(args[1]), new ServerData("", args[1], false), false);
        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
        mc.f_91080_ = new DisconnectedScreen(null, Component.literal("Disconnected"), Component.literal(args[0]));
        for (int tick = 0; tick < 80; tick++) EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.values()[tick % 2]));
        System.out.println(mc.f_91080_.m_96636_().getString() + ", server: " + (mc.m_91089_() == null ? "none" : mc.m_91089_().f_105363_));
    }
}
