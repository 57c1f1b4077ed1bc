// Stand-in for the game's title screen.
package net.minecraft.client.gui.screens;

public class TitleScreen extends Screen {
}
