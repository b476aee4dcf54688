// Stand-in for the talnobex ("WM") ad SDK (not served here): a loaded self-rendered native ad (never handed out here, as no load succeeds).
package com.talnobex.common.nativepot;

public interface NativeWMResponse {
}
