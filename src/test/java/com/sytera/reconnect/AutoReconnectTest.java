/*
 * Checks that a reconnect handler remembers the server present at login and, after 40 END ticks of
 * a disconnect screen whose title or reason holds the switch message, opens a connect screen to
 * it. Most tests drive a fresh ReconnectHandler through reconnects and check whether a
 * ConnectScreen is showing. One test instead runs the stub Main under each FMLEnvironment.dist.
 * All tests share the one Minecraft stub object, so each sets the screen it needs.
 */
package com.sytera.reconnect;

import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.DisconnectedScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

class AutoReconnectTest {
    static final Minecraft MC = Minecraft.m_91087_();
    static final String IP = "play.example.net:25570", SWITCH = "Switching servers...";
    static final ServerData LOBBY = new ServerData("Lobby", IP, false);

    // A fresh handler sees the logins, then a disconnect screen and the ticks.
    static boolean reconnects(String title, String reason, TickEvent.Phase phase, int ticks, ServerData... logins) {
        ReconnectHandler handler = new ReconnectHandler();
        for (ServerData server : logins) {
            MC.currentServer = server;
            handler.onPlayerLogin(new ClientPlayerNetworkEvent.LoggingIn());
        }
        // Cleared so that a reconnect can only use the server the handler saved at login.
        MC.currentServer = null;
        MC.f_91080_ = new DisconnectedScreen(null, Component.literal(title), Component.literal(reason));
        for (int i = 0; i < ticks; i++) handler.onClientTick(new TickEvent.ClientTickEvent(phase));
        return MC.f_91080_ instanceof ConnectScreen;
    }

    @Test
    void loadRegistersHandlerOnClientOnly() throws Exception {
        String[] args = {SWITCH, IP};
        FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        Main.main(args);
        // Main connects first and then replaces that screen with a disconnect screen, which stays
        // when no handler was registered.
        assertInstanceOf(DisconnectedScreen.class, MC.f_91080_);
        FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
        Main.main(args);
        // Main's 80 alternating ticks hold 40 END ticks, just enough to reconnect.
        assertInstanceOf(ConnectScreen.class, MC.f_91080_);
    }

    @Test
    void switchReconnectsToServerSavedAtLoginAfter40EndTicks() {
        assertTrue(reconnects("", SWITCH, END, 40, LOBBY));
        // The connect stub stores the data it was given, so the name shows the entry saved at
        // login was passed on.
        assertEquals("Lobby", MC.m_91089_().f_105362_);
        assertEquals(IP, MC.m_91089_().f_105363_);
    }

    @Test
    void noSavedServerMeansNoReconnect() {
        assertFalse(reconnects("", SWITCH, END, 40, (ServerData) null));
        // A later null login does not erase the server saved before it.
        assertTrue(reconnects("", SWITCH, END, 40, LOBBY, null));
    }

    @Test
    void onlyEndTicksCountDown() {
        // 39 END ticks fall one short, and START ticks never count.
        assertFalse(reconnects("", SWITCH, END, 39, LOBBY));
        assertFalse(reconnects("", SWITCH, START, 40, LOBBY));
    }

    @Test
    void triggerIsSoughtInReasonAndTitle() {
        // Neither text holds the switch message, but as a title it triggers.
        assertFalse(reconnects("Disconnected", "Kicked", END, 40, LOBBY));
        assertTrue(reconnects(SWITCH, "Kicked", END, 40, LOBBY));
    }
}
