// Stand-in for Fabric Loader's ClientModInitializer: the "client" entrypoint, called once the client is created.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
