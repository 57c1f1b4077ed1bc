// Stand-in for the game's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen f_91080_;
    public ServerData currentServer;

    /**
     * Returns one bare shared object here, where the game returns its running client.
     */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ServerData m_91089_() {
        return currentServer;
    }
}
