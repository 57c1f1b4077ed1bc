// Stand-in for the game's server address.
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress m_171864_(String text) {
        int colon = text.lastIndexOf(':');
        // A non-numeric port throws here, where the game's parser returns an invalid address.
        return colon < 0 ? new ServerAddress(text, 25565) : new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
    }
}
