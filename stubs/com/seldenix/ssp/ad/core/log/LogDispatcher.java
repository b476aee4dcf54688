// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): the reporter; there is no log server here, so a dispatched event goes nowhere.
package com.seldenix.ssp.ad.core.log;

public final class LogDispatcher {
    private static final LogDispatcher INSTANCE = new LogDispatcher();

    public static LogDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(LogEvent event) {
    }
}
