// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): an event a template video sends (its name and data); subclasses read it in handleEvent.
package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

public abstract class TemplateVideoEventBase {
    protected final String eventName;
    protected final Bundle bundle;

    protected TemplateVideoEventBase(String eventName, Bundle bundle) {
        this.eventName = eventName;
        this.bundle = bundle;
    }

    public abstract void handleEvent();
}
