/*
 * Registers the reconnect handler on the Forge event bus at mod construction, but only on a client
 * distribution, and provides the shared logger that handler writes to.
 */
package com.sytera.reconnect;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod("auto_reconnect")
public class AutoReconnectMod {

    public static final Logger LOGGER = LogUtils.getLogger();

    public AutoReconnectMod() {
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.register(new ReconnectHandler());
            LOGGER.info("[AutoReconnect] Client-side auto-reconnect enabled.");
        }
    }
}
