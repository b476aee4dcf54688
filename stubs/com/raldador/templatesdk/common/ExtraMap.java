// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): the extra values of a template component.
package com.raldador.templatesdk.common;

import java.util.HashMap;

public class ExtraMap<K, V> extends HashMap<K, V> {
}
