// Stand-in for the game's screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    protected Component title;

    public Component m_96636_() {
        return title;
    }
}
