// Stand-in for the SA/YT SSP ad SDK (com.seldenix; only parts of it are in the tree, the rest is absent): the keep mark of its shrinker rules.
package com.seldenix.ssp.ad.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SDKKeepAll {
}
