// Stand-in for Fabric API's ClientTickEvents and its Event: START_CLIENT_TICK keeps the registered callbacks,
// which the client calls at the start of each tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>();

    public interface StartTick {
        void onStartTick(class_310 client);
    }

    public static final class Event<T> {
        private final List<T> callbacks = new ArrayList<>();

        public void register(T callback) { callbacks.add(callback); }
        public void invoke(Consumer<T> call) { callbacks.forEach(call); }
    }
}
