// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): a template component's description: its spec names the slot it fills (-1: none).
package com.seldenix.ssp.ad.model;

public class ComponentInfo {
    private final Spec spec;

    public ComponentInfo(Spec spec) {
        this.spec = spec;
    }

    public Spec getSpec() {
        return spec;
    }

    public static class Spec {
        private final int slot;

        public Spec(int slot) {
            this.slot = slot;
        }

        public int getSlot() {
            return slot;
        }
    }
}
