// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): the parts of a template, started and released together.
package com.raldador.templatesdk.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public final List<Item> items = new ArrayList<>();

    public void release() {
        items.clear();
    }
}
