// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): a colour of a template element.
package com.raldador.templatesdk.common;

public class ColorValue {
    private final int color;

    public ColorValue(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
