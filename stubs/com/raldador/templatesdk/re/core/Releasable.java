// Stand-in for the ad template SDK (com.raldador; only parts of it are in the tree, the rest is absent): what holds resources until released.
package com.raldador.templatesdk.re.core;

public interface Releasable {
    void release();
}
