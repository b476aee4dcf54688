// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): the AdSlot type a template lifecycle is bound to.
package com.seldenix.ssp.ad.binding;

public class AdSlot {
}
