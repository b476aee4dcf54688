// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): a template component's configuration.
package com.seldenix.ssp.ad.config;

public class ComponentConfig {
}
