/*
 * Node in a tree of component views. Each holder wraps one View with its names, kind bits, config
 * and optional info, plus child holders linked through addChild. buildView assembles the tree
 * depth-first, adding each child's view to this view once. release walks the same tree and clears
 * the child lists.
 */
package com.raldador.templatesdk.re.core;

import android.view.View;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.config.ComponentConfig;
import com.seldenix.ssp.ad.model.ComponentInfo;
import com.raldador.templatesdk.common.ExtraMap;
import com.raldador.templatesdk.re.compat.REKeep;
import com.raldador.templatesdk.re.element.YTNELinearLayout;

import java.util.ArrayList;
import java.util.List;

@REKeep
public class ComponentViewHolder implements Releasable {


    // Bit flags; a kind value may combine several of them.
    public enum Kind {
        OnlyShow(1 << 0),
        ClickAction(1 << 1),
        Video(1 << 2),
        SubAction(1 << 3),
        Changeable(1 << 4);

        public int bits;

        Kind(int value) {
            bits = value;
        }

        /**
         * True only when every bit of this constant is set in kind. For example, kind 6
         * (ClickAction | Video) includes Video since 6 & 4 = 4, but not OnlyShow since 6 & 1 = 0.
         */
        public final boolean includes(int kind) {
            return ((kind & bits) == bits);
        }
    }

    private final View view;
    private final ComponentConfig config;
    private ComponentInfo info;
    private final List<ComponentViewHolder> children = new ArrayList<>();
    private ComponentViewHolder parent;
    private String name;
    private String alias;
    private String label;
    private final int kind;
    /**
     * Set by the first buildView so later calls return the view without adding children again;
     * release does not reset it.
     */
    private boolean attached = false;
    private Object tag;
    private ExtraMap<String, String> extras;
    /**
     * Order key handed to YTNELinearLayout.addChildAt when the parent's view is that type.
     */
    private int index;

    public ComponentViewHolder(View view, String name, String alias, int kind, ComponentConfig config) {
        this.view = view;
        this.name = name;
        this.alias = alias;
        this.kind = kind;
        this.config = config;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public View buildView() {
        if (!attached) {
            attached = true;
            // Leaf views and empty child lists go straight to returning the view. YTNELinearLayout
            // children are placed by their index, while any other ViewGroup appends them in
            // addChild order.
            if (getView() instanceof ViewGroup && !children.isEmpty()) {
                for (ComponentViewHolder subView : children) {
                    if (getView() instanceof YTNELinearLayout) {
                        ((YTNELinearLayout) getView()).addChildAt(subView.buildView(), subView.index);
                    } else {
                        ((ViewGroup) getView()).addView(subView.buildView());
                    }
                }
            }
        }
        return getView();
    }

    @Override
    public void release() {
        for (ComponentViewHolder subView : children) {
            subView.release();
        }
        // Only the holder lists are cleared; views already added by buildView stay in their
        // parents.
        children.clear();
    }

    public ComponentInfo getInfoIfValid() {
        if (info == null) {
            return null;
        }
        if (info.getSpec() == null) {
            return null;
        }
        // A slot of -1 counts as no slot, so the info is treated as absent.
        if (info.getSpec().getSlot() == -1) {
            return null;
        }
        return info;
    }

    public void prefixNames() {
        // Not idempotent: a second call yields "f_f_" prefixes.
        name = "f_" + name;
        alias = "f_" + alias;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addChild(ComponentViewHolder container) {
        container.parent = this;
        children.add(container);
    }

    public void setExtras(ExtraMap<String, String> extras) {
        this.extras = extras;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public View getView() {
        return view;
    }

    public ComponentConfig getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public int getKind() {
        return kind;
    }

    public ExtraMap<String, String> getExtras() {
        return extras;
    }

    public ComponentViewHolder getParent() {
        return parent;
    }

    public String getLabel() {
        return label;
    }

    public <T> T getTag() {
        T tag = null;
        try {
            // The cast is unchecked under erasure, so a wrong type surfaces where the caller uses
            // the result rather than here.
            tag = (T) this.tag;
        } catch (Exception ignored) {
        }
        return tag;
    }

    public ComponentViewHolder(View view, String name, String alias, int kind, ComponentConfig config, ComponentInfo info) {
        this.view = view;
        this.name = name;
        this.alias = alias;
        this.kind = kind;
        this.config = config;
        this.info = info;
    }
}
