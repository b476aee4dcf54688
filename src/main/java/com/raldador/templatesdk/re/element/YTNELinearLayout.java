/*
 * A LinearLayout subclass that does its own row or column measuring and placing. Children are kept
 * as view/order entries in insertion order, plus a copy sorted by order. Each measure pass first
 * rewrites the children's layout params for the chosen distribution. It then measures the sorted
 * visible children along the main axis with spacing between them and caps the result by maxLength.
 * onLayout stacks the children inside the padded content rect, using the gravity derived from the
 * alignment on the cross axis.
 */
package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class YTNELinearLayout extends LinearLayout {

    private static final String TAG = "LinearLayout";

    public enum Orientation {
        Horizontal, Vertical
    }

    public enum Alignment {
        Fill, Leading, Center, Trailing
    }

    /**
     * Fill shrinks children whose last length no longer fits the remaining room. FillEqually gives
     * every child the same main-axis length. EqualSpacing widens the gap so the children span the
     * whole length.
     */
    public enum Distribution {
        Fill, FillEqually, EqualSpacing
    }

    /**
     * Constructor order is top, left, bottom, right. These values set the content rect in onLayout
     * and the space counted as already used in onMeasure.
     */
    public static final class Padding {
        public static final Padding ZERO = new Padding(0, 0, 0, 0);
        public Padding(int top, int left, int bottom, int right) {
            this.top = top;
            this.left = left;
            this.bottom = bottom;
            this.right = right;
        }

        final int top;
        final int left;
        final int bottom;
        final int right;

        @Override
        public final String toString() {
            return "Padding{" +
                    "top=" + top +
                    ", left=" + left +
                    ", bottom=" + bottom +
                    ", right=" + right +
                    '}';
        }
    }

    private Orientation orientation;
    private Distribution distribution;
    private Alignment alignment;
    /**
     * Gap between consecutive children along the main axis, applied as the start or top margin of
     * every child but the first; EqualSpacing overwrites it while measuring.
     */
    private int spacing;
    /**
     * 0 or less leaves the main-axis size uncapped.
     */
    private int maxLength = 0;
    private Padding padding = Padding.ZERO;
    /**
     * Cross-axis gravity derived from the alignment; stays 0 for Fill.
     */
    private int gravity = 0;
    /**
     * Insertion order; the distribution passes and margins use this list, while measuring uses
     * sortedChildren.
     */
    private final List<ChildEntry> children = new ArrayList<>();
    /**
     * Empty until the first addChildAt or removeChild, so a layout with no children measures as
     * empty.
     */
    private List<ChildEntry> sortedChildren = new ArrayList<>();
    private final Rect contentRect = new Rect();
    private final Rect layoutRect = new Rect();


    /**
     * order is only a sort key; entries with equal order keep insertion order because List.sort is
     * stable.
     */
    public static final class ChildEntry {
        final View view;
        final int order;

        public ChildEntry(View v, int o) {
            view = v;
            order = o;
        }
    }

    public YTNELinearLayout(Context context, Orientation orientation, Distribution distribution,
                            Alignment alignment, int spacing) {
        super(context);
        this.orientation = orientation;
        this.distribution = distribution;
        this.alignment = alignment;
        this.spacing = spacing;
        switch (orientation) {
            case Horizontal:
                setOrientation(HORIZONTAL);
                break;
            case Vertical:
                setOrientation(VERTICAL);
                break;
        }

        // Alignment acts on the cross axis. A row maps Leading/Center/Trailing to
        // top/center-vertical/bottom, and a column maps them to start/center-horizontal/end. Fill
        // leaves 0 and instead stretches each child in applyChildLayout.
        int gravity = 0;
        switch (this.alignment) {
            case Leading:
                switch (this.orientation) {
                    case Horizontal:
                        gravity = Gravity.TOP;
                        break;
                    case Vertical:
                        gravity = Gravity.START;
                        break;
                }
                break;
            case Center:
                switch (this.orientation) {
                    case Horizontal:
                        gravity = Gravity.CENTER_VERTICAL;
                        break;
                    case Vertical:
                        gravity = Gravity.CENTER_HORIZONTAL;
                        break;
                }
                break;
            case Trailing:
                switch (this.orientation) {
                    case Horizontal:
                        gravity = Gravity.BOTTOM;
                        break;
                    case Vertical:
                        gravity = Gravity.END;
                        break;
                }
                break;
        }
        this.gravity = gravity;
        setGravity(gravity);

    }

    /**
     * Subtracts the gaps, counting GONE children too, and divides the rest evenly with truncation.
     * For example, 300 px, 3 children and spacing 10 give (300 - 20) / 3 = 93 px each. Margins are
     * then reapplied by position.
     */
    private void layoutFillEqually(int viewLength) {
        final int childSize = (int) ((float) (viewLength - (children.size() - 1) * spacing) / children.size());
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i).view;
            MarginLayoutParams layoutParams = getMarginParams(child);
            switch (orientation) {
                case Horizontal:
                    layoutParams.width = childSize;
                    break;
                case Vertical:
                    layoutParams.height = childSize;
                    break;
            }
            child.setLayoutParams(layoutParams);
        }

        for (int i = 0; i < children.size(); i++) {
            applyChildLayout(children.get(i), i);
        }
    }

    /**
     * Uses order 0, so children added this way stay in insertion order and sort ahead of any added
     * with a positive order.
     */
    public void addChild(View child) {
        addChildAt(child, 0);
    }

    public void removeChild(View child) {
        ChildEntry findItem = null;
        for (ChildEntry entry : children) {
            // Matches by identity and removes only the first entry for the view; the list is
            // re-sorted even when nothing matched.
            if (entry.view != child) {
                continue;
            }
            findItem = entry;
            break;
        }
        if (findItem != null) {
            children.remove(findItem);
            removeView(child);
        }
        sortChildren();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Content rect in local coordinates, inset by padding; its leading edge moves forward as
        // each child is placed.
        contentRect.left = padding.left;
        contentRect.top = padding.top;
        contentRect.right = (r - l) - padding.right;
        contentRect.bottom = (b - t) - padding.bottom;
        // Walks the children in the order addView appended them. Positions come from measured
        // sizes and spacing only; child margins are not added here.
        for (int i = 0; i < children.size(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int w = child.getMeasuredWidth();
            final int h = child.getMeasuredHeight();

            // Gravity.apply places a w x h box in the remaining rect. For example, left padding 8,
            // spacing 10 and widths 40 and 60 in a row put the children at x 8 and x 58.
            Gravity.apply(getGravity(), w, h, contentRect, layoutRect);
            child.layout(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom);
            switch (orientation) {
                case Horizontal:
                    contentRect.left += w + spacing;
                    break;
                case Vertical:
                    contentRect.top += h + spacing;
                    break;
            }

        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the sorted list, while the distribution step below works on the insertion-order
        // list.
        final List<ChildEntry> children = this.sortedChildren;
        int optionWidth = padding.left + padding.right;
        int optionHeight = padding.top + padding.bottom;

        final ViewGroup.LayoutParams lp = getLayoutParams();

        // layoutSize is this view's declared main-axis size: a pixel value, or the negative
        // MATCH_PARENT or WRAP_CONTENT constant. maxSize is the measure spec's size minus padding.
        int layoutSize;
        int maxSize;
        switch (orientation) {
            case Horizontal:
                maxSize = MeasureSpec.getSize(widthMeasureSpec) - optionWidth;
                layoutSize = lp.width;
                break;
            case Vertical:
                maxSize = MeasureSpec.getSize(heightMeasureSpec) - optionHeight;
                layoutSize = lp.height;
                break;
            default:
                layoutSize = 0;
                maxSize = 0;
                break;
        }

        // Rewrites the children's layout params and margins before they are measured; Fill and
        // EqualSpacing read child sizes from the previous layout.
        if (distribution == Distribution.FillEqually) {
            layoutFillEqually(maxSize);
        } else if (distribution == Distribution.EqualSpacing) {
            applyEqualSpacing();
        } else if (distribution == Distribution.Fill) {
            applyFill(maxSize);
        }
        int visible = 0;
        int layoutHeight = 0;
        int layoutWidth = 0;
        int childState = 0;
        int childrenSize = 0;
        for (int index = 0; index < children.size(); index++) {
            View child = children.get(index).view;
            if (child.getVisibility() == GONE) {
                continue;
            }
            visible++;
            // optionWidth and optionHeight are passed as space already used, so in a row each
            // later child is measured against what the earlier ones left.
            measureChildWithMargins(child, widthMeasureSpec, optionWidth, heightMeasureSpec, optionHeight);
            switch (orientation) {
                case Horizontal:
                    // The first visible child adds no gap. For example, no padding, widths 40 and
                    // 60 and spacing 10 give a width of 110.
                    optionWidth += child.getMeasuredWidth() + (visible == 1 ? 0 : spacing);
                    childrenSize += child.getMeasuredWidth();
                    // The cross-axis size is the largest child plus padding.
                    layoutHeight = Math.max(layoutHeight, child.getMeasuredHeight() + padding.top + padding.bottom);
                    layoutWidth = optionWidth;
                    break;
                case Vertical:
                    optionHeight += child.getMeasuredHeight() + (visible == 1 ? 0 : spacing);
                    childrenSize += child.getMeasuredHeight();
                    layoutWidth = Math.max(layoutWidth, child.getMeasuredWidth() + padding.left + padding.right);
                    layoutHeight = optionHeight;
                    break;
            }
            childState = combineMeasuredStates(childState, child.getMeasuredState());
        }

        // Spread the free space evenly between the visible children.
        if (layoutSize > 0 && maxSize > childrenSize && visible > 1 && distribution == Distribution.EqualSpacing) {
            // For example, 300 px available, children totalling 200 px and 3 visible give s = 50
            // and spacing 50. onLayout and the next measure pass read the new value.
            float s = (float) (maxSize - childrenSize) / (visible - 1);
            spacing = (int) s;
        }

        // Caps only the main axis. resolveSizeAndState then fits both sizes to the parent's specs,
        // with the child state shifted for height as the framework expects.
        if (maxLength > 0) {
            switch (orientation) {
                case Horizontal:
                    layoutWidth = Math.min(layoutWidth, maxLength);
                    break;
                case Vertical:
                    layoutHeight = Math.min(layoutHeight, maxLength);
                    break;
            }
        }
        setMeasuredDimension(resolveSizeAndState(layoutWidth, widthMeasureSpec, childState),
                resolveSizeAndState(layoutHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));
    }

    public void addChildAt(View child, int index) {
        ChildEntry entry = new ChildEntry(child, index);
        // Margins are set with the current count as position, so only the very first child added
        // gets no leading gap. addView appends regardless of order.
        applyChildLayout(entry, children.size());
        children.add(entry);
        addView(child);
        sortChildren();
    }

    private void applyFill(int maxSize) {
        // The budget is maxSize minus the gaps, counting every entry, GONE ones included. If it is
        // negative, nothing changes, margins included.
        int subviewSize = (int) (float) (maxSize - (children.size() - 1) * spacing);
        if (subviewSize < 0) {
            return;
        }
        // Uses each child's size from the last layout. A child longer than what is left is cut to
        // it, then its old size is taken off, floored at 0. For example, budget 180 and widths
        // 100, 100, 50 give 100, 80, 0. Before the first layout all sizes are 0, so nothing is
        // cut.
        for (int i = 0; i < sortedChildren.size(); i++) {
            ChildEntry entry = sortedChildren.get(i);
            View child = entry.view;
            MarginLayoutParams params = getMarginParams(child);
            switch (orientation) {
                case Horizontal:
                    if (child.getWidth() > subviewSize) {
                        params.width = subviewSize;
                    }
                    subviewSize -= child.getWidth();
                    if (subviewSize < 0) {
                        subviewSize = 0;
                    }
                    break;
                case Vertical:
                    if (child.getHeight() > subviewSize) {
                        params.height = subviewSize;
                    }
                    subviewSize -= child.getHeight();
                    if (subviewSize < 0) {
                        subviewSize = 0;
                    }
                    break;
            }
            child.setLayoutParams(params);
        }

        for (int i = 0; i < children.size(); i++) {
            applyChildLayout(children.get(i), i);
        }
    }

    /**
     * Position 0 gets no leading margin and the rest get spacing. Fill stretches the cross axis to
     * MATCH_PARENT with zero cross margins. Leading and Trailing zero only the margin on their own
     * edge, and Center leaves the cross axis untouched.
     */
    private void applyChildLayout(ChildEntry entry, int index) {
        final View child = entry.view;
        MarginLayoutParams params = getMarginParams(child);
        int margin = spacing;
        if (index == 0) {
            margin = 0;
        }
        switch (orientation) {
            case Horizontal:
                params.setMarginStart(margin);
                switch (alignment) {
                    case Fill:
                        params.topMargin = 0;
                        params.bottomMargin = 0;
                        params.height = LayoutParams.MATCH_PARENT;
                        break;
                    case Leading:
                        params.topMargin = 0;
                        break;
                    case Trailing:
                        params.bottomMargin = 0;
                        break;
                }
                break;
            case Vertical:
                params.topMargin = margin;
                switch (alignment) {
                    case Fill:
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                        params.width = LayoutParams.MATCH_PARENT;
                        break;
                    case Leading:
                        params.setMarginStart(0);
                        break;
                    case Trailing:
                        params.setMarginEnd(0);
                        break;
                }
                break;
        }
        child.setLayoutParams(params);
    }

    /**
     * Existing MarginLayoutParams are returned and changed in place. Other params are copied into
     * a new object carrying width and height only, and missing params become WRAP_CONTENT both
     * ways. Callers must therefore call setLayoutParams.
     */
    private MarginLayoutParams getMarginParams(View child) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        if (layoutParams == null) {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else if (layoutParams instanceof MarginLayoutParams) {
            return (MarginLayoutParams) layoutParams;
        } else {
            return new MarginLayoutParams(layoutParams);
        }
    }

    private void applyEqualSpacing() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Runs only when this view's layout size along its main axis (width in a row, height in a
        // column) is not WRAP_CONTENT.
        if (layoutParams != null && (orientation == Orientation.Horizontal ? layoutParams.width : layoutParams.height) != LayoutParams.WRAP_CONTENT) {
            // Sums the children's sizes from the last layout and shares this view's free length
            // between the n - 1 gaps. For example, width 300 and three 60 px children give (300 -
            // 180) / 2 = 60. With fewer than two children or no free room, spacing becomes 0, and
            // onMeasure may then replace it from the measure spec.
            int subviewSize = 0;
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i).view;
                switch (orientation) {
                    case Horizontal:
                        subviewSize += child.getWidth();
                        break;
                    case Vertical:
                        subviewSize += child.getHeight();
                        break;
                }
            }
            int spacing = 0;
            switch (orientation) {
                case Horizontal:
                    if (getWidth() > subviewSize && children.size() > 1) {
                        spacing = (int) ((float) (getWidth() - subviewSize) / (children.size() - 1));
                    }
                    break;
                case Vertical:
                    if (getHeight() > subviewSize && children.size() > 1) {
                        spacing = (int) ((float) (getHeight() - subviewSize) / (children.size() - 1));
                    }
                    break;
            }
            this.spacing = spacing;
            for (int i = 0; i < children.size(); i++) {
                applyChildLayout(children.get(i), i);
            }
        } else {
            // Wrap-content or absent params keep the current spacing and only reapply margins.
            for (int i = 0; i < children.size(); i++) {
                applyChildLayout(children.get(i), i);
            }
        }
    }

    private void sortChildren() {
        // Rebuilt in full after each add or remove and assigned as a new list.
        List<ChildEntry> sortedChildren = new ArrayList<>(this.children);
        sortedChildren.sort(Comparator.comparingInt(YTNELinearLayout::getOrder));
        this.sortedChildren = sortedChildren;
    }

    private static int getOrder(ChildEntry entry) {
        return entry.order;
    }

    private static int compareByOrder(ChildEntry o1, ChildEntry o2) {
        return Integer.compare(o1.order, o2.order);
    }

    private String describeMeasureSpec(int spec) {
        switch (spec) {
            case 0:
                return "UNSPECIFIED 可以任意大小";
            case 1073741824:
                return "EXACTLY 必须符合指定的大小";
            case Integer.MIN_VALUE:
                return "AT_MOST 小于等于指定的大小";
            default:
                return "unknown(" + spec + ")";
        }
    }

    /**
     * Only stored; no relayout is requested, so the cap takes effect at the next measure pass.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Only stored; the new insets apply at the next measure and layout pass.
     */
    public void setPadding(Padding padding) {
        this.padding = padding;
    }

}
