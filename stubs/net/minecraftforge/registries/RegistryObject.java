// Stand-in for Forge's RegistryObject: the value that a deferred register made, once registration has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    T create() {
        value = supplier.get();
        return value;
    }

    public T get() {
        return value;
    }
}
