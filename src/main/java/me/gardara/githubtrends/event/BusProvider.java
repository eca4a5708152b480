/*
 * Every getInstance call returns the same static Bus, so all posters and subscribers share one
 * instance.
 */
package me.gardara.githubtrends.event;

import com.squareup.otto.Bus;

/**
 * The app's one Otto bus.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
