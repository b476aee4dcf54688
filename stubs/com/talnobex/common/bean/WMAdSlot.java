// Stand-in for the talnobex ("WM") ad SDK (not served here): what an ad request asks for (slot id, size, mute).
package com.talnobex.common.bean;

public class WMAdSlot {
    private String slotId;
    private int width;
    private int height;
    private boolean muted;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final WMAdSlot slot = new WMAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public WMAdSlot builder() {
            return slot;
        }
    }
}
