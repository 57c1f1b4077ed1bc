/*
 * Rejoins the last server automatically when a disconnect screen shows a fixed phrase. On login
 * the current server's name and address are saved. At the end of each client tick the handler
 * checks for a disconnect screen and scans its text once per appearance. On a match it counts down
 * a delay and then opens a connect screen with the saved data. All state lives in instance fields
 * shared by the two event handlers, so one registered instance carries it across events.
 */
package com.sytera.reconnect;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ReconnectHandler {

    private static final String TRIGGER_TEXT = "Switching servers";
    /**
     * At the standard 20 ticks per second this is about two seconds.
     */
    private static final int RECONNECT_DELAY_TICKS = 40;

    private String lastServerName = null;
    private String lastServerIp = null;

    private boolean pendingReconnect = false;
    private int ticksRemaining = 0;
    /**
     * Stops the same disconnect screen from being rescanned, and its text relogged, on every tick;
     * it resets once another screen or none is shown.
     */
    private boolean screenChecked = false;

    @SubscribeEvent
    public void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.m_91087_();
        ServerData current = mc.m_91089_();
        if (current != null) {
            // Both values are kept for doReconnect; only the IP is required there, and a null name
            // is passed through as is.
            lastServerName = current.f_105362_;
            lastServerIp = current.f_105363_;
            AutoReconnectMod.LOGGER.info("[AutoReconnect] Saved server address: {}", lastServerIp);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases; acting in END only keeps the countdown
        // at one step per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91080_ instanceof DisconnectedScreen screen) {
            // The pendingReconnect check keeps a new scan from restarting a countdown already
            // running.
            if (!screenChecked && !pendingReconnect) {
                screenChecked = true;
                if (containsTriggerText(screen)) {
                    AutoReconnectMod.LOGGER.info("[AutoReconnect] Server switch detected! Reconnecting in {} ticks...", RECONNECT_DELAY_TICKS);
                    pendingReconnect = true;
                    ticksRemaining = RECONNECT_DELAY_TICKS;
                }
            }
        } else {
            screenChecked = false;
        }

        if (pendingReconnect) {
            // The countdown runs even after the screen changes. Set to 40 on the detection tick,
            // it drops to 39 in that same tick, so the reconnect happens on the 40th tick counting
            // that one.
            ticksRemaining--;
            if (ticksRemaining <= 0) {
                // Cleared before reconnecting so a reconnect that returns early is not retried
                // every tick.
                pendingReconnect = false;
                doReconnect();
            }
        }
    }

    private void doReconnect() {
        Minecraft mc = Minecraft.m_91087_();

        // Null when no login with server data has happened since this handler was created.
        if (lastServerIp == null) {
            AutoReconnectMod.LOGGER.warn("[AutoReconnect] No saved server address, cannot reconnect.");
            return;
        }

        AutoReconnectMod.LOGGER.info("[AutoReconnect] Reconnecting to {}...", lastServerIp);

        ServerData serverData = new ServerData(lastServerName, lastServerIp, false);
        ServerAddress address = ServerAddress.m_171864_(lastServerIp);
        // The JoinMultiplayerScreen built over a fresh TitleScreen is passed as the parent screen
        // for the connection attempt.
        ConnectScreen.m_278792_(
                new JoinMultiplayerScreen(new TitleScreen()),
                mc,
                address,
                serverData,
                false
        );
    }

    private boolean containsTriggerText(DisconnectedScreen screen) {
        // Scan every Component field of the screen, since the disconnect reason is not publicly exposed
        try {
            // Checks each declared field whose type is Component or a subtype and returns on the
            // first case-sensitive match. An exception ends the loop but still falls through to
            // the title check.
            for (Field field : DisconnectedScreen.class.getDeclaredFields()) {
                if (Component.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    Object value = field.get(screen);
                    if (value instanceof Component comp) {
                        String text = comp.getString();
                        AutoReconnectMod.LOGGER.info("[AutoReconnect] Found screen text: '{}'", text);
                        if (text != null && text.contains(TRIGGER_TEXT)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AutoReconnectMod.LOGGER.error("[AutoReconnect] Reflection failed: {}", e.getMessage());
        }

        try {
            // This is a fallback for when no field matched; failures here are ignored, so the
            // method then returns false.
            String title = screen.m_96636_().getString();
            AutoReconnectMod.LOGGER.info("[AutoReconnect] Screen title: '{}'", title);
            if (title != null && title.contains(TRIGGER_TEXT)) {
                return true;
            }
        } catch (Exception ignored) {}

        AutoReconnectMod.LOGGER.warn("[AutoReconnect] No trigger text found in disconnect screen.");
        return false;
    }
}
