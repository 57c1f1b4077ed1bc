// Stand-in for the game's connect screen (no server runs here).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    public static void m_278792_(Screen parent, Minecraft mc, ServerAddress address, ServerData data, boolean quickPlay) {
        // Only swaps the screen and server, where the game also opens a network connection.
        mc.f_91080_ = new ConnectScreen();
        mc.f_91080_.title = Component.literal("Connecting to " + address.host() + ":" + address.port());
        mc.currentServer = data;
    }
}
