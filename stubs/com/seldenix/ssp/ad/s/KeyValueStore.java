// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): the SDK's key-value store, kept in memory.
package com.seldenix.ssp.ad.s;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public final Map<String, String> store = Collections.synchronizedMap(new HashMap<>());

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }
}
