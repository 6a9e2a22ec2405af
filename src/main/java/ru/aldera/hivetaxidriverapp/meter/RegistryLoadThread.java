/*
 * Runs TaximeterRegistry.loadAll on a background thread; the registry constructor starts it.
 */
package ru.aldera.hivetaxidriverapp.meter;

final class RegistryLoadThread extends Thread {
    final TaximeterRegistry registry;

    RegistryLoadThread(TaximeterRegistry taximeterRegistry) {
        super();
        this.registry = taximeterRegistry;
    }

    @Override
    public final void run() {
        this.registry.loadAll();
    }
}
