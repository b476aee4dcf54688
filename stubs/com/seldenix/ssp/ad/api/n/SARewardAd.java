// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): one loaded ad as SAAdLoadManager hands it over (nothing is ever loaded here).
package com.seldenix.ssp.ad.api.n;

public interface SARewardAd {
}
