// Stand-in for the GroMore adapter library of the talnobex ("WM") ad SDK (com.wm.csj, not served here): the resolver of its encoded strings; it decodes nothing: a string comes back as it was given.
package com.wm.csj;

public final class StringResolver {
    private StringResolver() {
    }

    public static String a(String s) {
        return s;
    }
}
