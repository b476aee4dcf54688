/*
 * Base for popups placed next to an anchor view: subclasses supply a layout and a size, and
 * construction sets up the window and inflates the content. At show time the content is measured
 * against the window's visible frame, and a position is worked out from the anchor's bounds and
 * the chosen vertical and horizontal placement. With clipping on, the popup is shown as a
 * drop-down from the anchor with its top and bottom held inside that frame; with clipping off, it
 * is shown at an absolute window location.
 */
package com.obroto.lib.common.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.core.widget.PopupWindowCompat

/**
 * @className RelativePopupWindow
 * @description 与View相关联弹窗抽象类
 */
abstract class RelativePopupWindow @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : PopupWindow(context, attrs, defStyleAttr) {

    private var popupWidth: Int = 0

    private var popupHeight: Int = 0

    /**
     * Set from the constructor argument in init; inflateContentView reads it, so it must be
     * assigned before that call.
     */
    var context: Context? = null

    /**
     * Runs during construction, before any subclass property is initialised, so subclass overrides
     * of the size, layout and content callbacks run at that point and should not depend on the
     * subclass's own fields.
     */
    init {
        this.context = context
        initPopup()
        inflateContentView()
    }

    /**
     * 获取内容布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 获取View内容的宽度
     *
     * @return View内容的宽度，建议使用 [ViewGroup.LayoutParams.WRAP_CONTENT] ，
     * [ViewGroup.LayoutParams.MATCH_PARENT]，为 0 时按
     * [ViewGroup.LayoutParams.WRAP_CONTENT] 处理
     */
    @Px
    abstract fun getContentWidth(): Int

    /**
     * 获取View内容的高度
     *
     * @return View内容的高度，建议使用 [ViewGroup.LayoutParams.WRAP_CONTENT] ，
     * [ViewGroup.LayoutParams.MATCH_PARENT]，为 0 时按
     * [ViewGroup.LayoutParams.WRAP_CONTENT] 处理
     */
    @Px
    abstract fun getContentHeight(): Int

    /**
     * [.setContentView] 执行之后会回调此方法
     *
     * @param contentView 内容View
     */
    abstract fun onContentViewCreated(contentView: View?)

    /**
     * 初始化弹窗
     */
    fun initPopup() {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWidth = getContentWidth()
        popupHeight = getContentHeight()
        // A size of 0 becomes WRAP_CONTENT; any other value, MATCH_PARENT included, is passed
        // through as is.
        setWidth(if (popupWidth == 0) ViewGroup.LayoutParams.WRAP_CONTENT else popupWidth)
        setHeight(if (popupHeight == 0) ViewGroup.LayoutParams.WRAP_CONTENT else popupHeight)
    }

    /**
     * 填充View
     */
    fun inflateContentView() {
        val contentView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(contentView)
        onContentViewCreated(contentView)
    }

    /**
     * 构建MeasureSpec
     *
     * @param size     弹窗宽或高
     * @param maxSize  最大尺寸
     * @return MeasureSpec
     */
    fun buildMeasureSpec(size: Int, maxSize: Int): Int {
        // For example, a width of 300 px gives an EXACTLY spec of 300, MATCH_PARENT gives an
        // EXACTLY spec of maxSize, and WRAP_CONTENT gives an UNSPECIFIED spec so the content picks
        // its own size.
        val resolvedSize: Int = resolveSize(size, maxSize)
        val mode: Int = getMeasureMode(size)
        return MeasureSpec.makeMeasureSpec(resolvedSize, mode)
    }

    /**
     * View的size解析
     *
     * @param measureSpec size
     * @param maxSize     最大尺寸，可见窗口区域尺寸
     */
    fun resolveSize(measureSpec: Int, maxSize: Int): Int {
        return if (measureSpec == ViewGroup.LayoutParams.MATCH_PARENT) {
            maxSize
        } else {
            MeasureSpec.getSize(measureSpec)
        }
    }

    /**
     * View的MeasureMode解析
     *
     * @param measureSpec MeasureSpec
     */
    fun getMeasureMode(measureSpec: Int): Int {
        return if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            MeasureSpec.UNSPECIFIED
        } else {
            MeasureSpec.EXACTLY
        }
    }

    /**
     * 在锚点视图附件展示弹窗
     *
     * @param anchor             对比那个View进行定位
     * @param verticalPosition   垂直方向的位置
     * @param horizontalPosition 水平方向的位置
     */
    fun showAtAnchor(
        anchor: View,
        @VerticalPosition verticalPosition: Int,
        @HorizontalPosition horizontalPosition: Int,
    ) {
        showAtAnchorWithOffset(anchor, verticalPosition, horizontalPosition, 0, 0)
    }

    /**
     * 在锚点视图附件展示弹窗
     *
     * @param anchor             对比那个View进行定位
     * @param verticalPosition   垂直方向的位置
     * @param horizontalPosition 水平方向的位置
     * @param xOff               X轴坐标的偏移
     * @param yOff               Y轴坐标的偏移
     */
    fun showAtAnchorWithOffset(
        anchor: View,
        @VerticalPosition verticalPosition: Int,
        @HorizontalPosition horizontalPosition: Int,
        xOff: Int, yOff: Int,
    ) {
        // Clipping is always on here, so the popup is shown as a drop-down relative to the anchor.
        showAtAnchorWithOffsetAndClipping(anchor, verticalPosition, horizontalPosition, xOff, yOff, true)
    }

    /**
     * 在锚点视图附近展示弹窗(支持修改偏移量)
     *
     * @param anchor             对比那个View进行定位
     * @param verticalPosition   垂直方向的位置
     * @param horizontalPosition 水平方向的位置
     * @param xOff               X轴坐标的偏移
     * @param yOff               Y轴坐标的偏移
     * @param clipping           裁切屏幕，超出屏幕部分裁切掉
     */
    fun showAtAnchorWithOffsetAndClipping(
        anchor: View, @VerticalPosition verticalPosition: Int,
        @HorizontalPosition horizontalPosition: Int,
        xOff: Int, yOff: Int, clipping: Boolean,
    ) {
        // Offsets are copied into locals because the placement steps below shift them.
        var xOff = xOff
        var yOff = yOff
        setClippingEnabled(clipping)
        val contentView = contentView
        // 测量尺寸
        val rect = Rect()
        // The visible display frame bounds both the measure specs and the vertical clamp further
        // down.
        contentView.getWindowVisibleDisplayFrame(rect)
        val maxWidth = rect.width()
        val maxHeight = rect.height()
        // Measuring with the popup's current width and height settings gives the real content
        // size, which the offsets below need before the popup is shown.
        contentView.measure(
            buildMeasureSpec(width, maxWidth),
            buildMeasureSpec(height, maxHeight)
        )
        var contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight
        // 计算位置
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // offset is the y of the anchor's bottom edge in window coordinates, where a drop-down
        // starts.
        val offset = location[1] + anchor.height
        // Without clipping the popup is placed in absolute window coordinates, so the anchor's
        // left and bottom are added in. With clipping the drop-down is already relative to the
        // anchor's bottom-left corner.
        if (!clipping) {
            xOff += location[0]
            yOff += offset
        }
        // BELOW has no branch, so by default the popup's top sits at the anchor's bottom. For
        // CENTER, with an anchor 100 px tall and content 40 px tall, yOff drops by 70. That puts
        // the popup's top 30 px below the anchor's top, so both centers line up.
        when (verticalPosition) {
            VerticalPosition.CENTER -> {
                yOff -= anchor.height / 2 + contentHeight / 2
            }
            VerticalPosition.ABOVE -> {
                yOff -= anchor.height + contentHeight
            }
            VerticalPosition.ALIGN_TOP -> {
                yOff -= anchor.height
            }
            VerticalPosition.ALIGN_BOTTOM -> {
                yOff -= contentHeight
            }
        }
        // ALIGN_LEFT has no branch, so the popup's left edge stays on the anchor's left edge. LEFT
        // puts the popup's right edge on the anchor's left edge, and RIGHT puts its left edge on
        // the anchor's right edge.
        when (horizontalPosition) {
            HorizontalPosition.CENTER -> {
                xOff += anchor.width / 2 - contentWidth / 2
            }
            HorizontalPosition.LEFT -> {
                xOff -= contentWidth
            }
            HorizontalPosition.RIGHT -> {
                xOff += anchor.width
            }
            HorizontalPosition.ALIGN_RIGHT -> {
                // contentWidth becomes the overhang past the anchor's width. For content 200 px
                // wide and an anchor 80 px wide, xOff drops by 120, so both right edges line up.
                contentWidth -= anchor.width
                xOff -= contentWidth
            }
        }
        // 裁切超出的部分
        if (clipping) {
            // yOff + offset is the popup's top in window coordinates. A negative top is moved to
            // 0, and a bottom past maxHeight is pulled back up. With offset 900, content 300 and
            // maxHeight 1000, yOff becomes -200 and the top lands at 700.
            if (yOff + offset < 0) {
                yOff = -offset
            } else if (contentHeight + offset + yOff > maxHeight) {
                yOff = maxHeight - offset - contentHeight
            }
            // Only the vertical position is clamped; xOff is passed on unchanged.
            PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.NO_GRAVITY)
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, yOff)
        }
    }

    /**
     * 在锚点视图附件展示弹窗
     *
     * @param anchor             对比那个View进行定位
     * @param verticalPosition   垂直方向的位置
     * @param horizontalPosition 水平方向的位置
     * @param clipping           裁切屏幕，超出屏幕部分裁切掉
     */
    fun showAtAnchorWithClipping(
        anchor: View, @VerticalPosition verticalPosition: Int,
        @HorizontalPosition horizontalPosition: Int, clipping: Boolean,
    ) {
        showAtAnchorWithOffsetAndClipping(anchor, verticalPosition, horizontalPosition, 0, 0, clipping)
    }

    /**
     * Restricts parameters marked with this annotation to the listed constants. SOURCE retention
     * keeps it out of compiled classes, so only lint and the IDE check it.
     */
    @IntDef(
        VerticalPosition.CENTER,
        VerticalPosition.ABOVE,
        VerticalPosition.BELOW,
        VerticalPosition.ALIGN_TOP,
        VerticalPosition.ALIGN_BOTTOM
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalPosition {
        companion object {
            /**
             * 垂直方向居中，会与[HorizontalPosition.LEFT],[HorizontalPosition.RIGHT]叠加
             */
            const val CENTER = 0

            /**
             * 在Anchor上方
             */
            const val ABOVE = 1

            /**
             * 在Anchor下方（默认）
             */
            const val BELOW = 2

            /**
             * 高度与Anchor顶部齐平
             */
            const val ALIGN_TOP = 3

            /**
             * 高度与Anchor底部齐平
             */
            const val ALIGN_BOTTOM = 4
        }
    }

    /**
     * Checked the same way as VerticalPosition; only CENTER, LEFT, RIGHT and ALIGN_RIGHT change
     * xOff.
     */
    @IntDef(
        HorizontalPosition.CENTER,
        HorizontalPosition.LEFT,
        HorizontalPosition.RIGHT,
        HorizontalPosition.ALIGN_LEFT,
        HorizontalPosition.ALIGN_RIGHT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class HorizontalPosition {
        companion object {
            /**
             * 水平方向居中，与垂直方向[VerticalPosition.ABOVE],[VerticalPosition.BELOW]相叠加
             */
            const val CENTER = 0

            /**
             * 在Anchor左侧
             */
            const val LEFT = 1

            /**
             * 在Anchor右侧
             */
            const val RIGHT = 2

            /**
             * 左对齐
             */
            const val ALIGN_LEFT = 3

            /**
             * 右对齐
             */
            const val ALIGN_RIGHT = 4
        }
    }
}
