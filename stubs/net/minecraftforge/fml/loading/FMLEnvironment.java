// Stand-in for Forge's environment: the client side unless set.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT, DEDICATED_SERVER;

        public boolean isClient() {
            return this == CLIENT;
        }
    }
}
