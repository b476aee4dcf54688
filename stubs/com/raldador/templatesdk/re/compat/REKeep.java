// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): the keep mark of its shrinker rules.
package com.raldador.templatesdk.re.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface REKeep {
}
