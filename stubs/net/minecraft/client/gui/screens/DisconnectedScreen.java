// Stand-in for the game's disconnect screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class DisconnectedScreen extends Screen {
    private final Component reason;

    /**
     * The parent is dropped here, while the game keeps it for its back button.
     */
    public DisconnectedScreen(Screen parent, Component title, Component reason) {
        this.title = title;
        this.reason = reason;
    }
}
