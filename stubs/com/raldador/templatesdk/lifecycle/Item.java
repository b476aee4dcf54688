// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): one part of a template that starts with it.
package com.raldador.templatesdk.lifecycle;

public interface Item {
    void start();
}
