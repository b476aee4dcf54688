/*
 * Lists the four ways a drag can set the selection state of the items it passes over.
 */
package com.obroto.lib.common.view.widget.dragselect

/**
 * 选择模式：
 *  - 简单：朝某方向拖动只能选中
 *  - 可反选：朝某方向拖动可选中，返回时可取消
 *  - 按第一个item决定：以第一个item的状态决定滑过的item的选中状态
 *  - 可反选且按第一个item决定：Toggle是反选状态，又是第一个item决定
 */
enum class Mode {
    Simple, ToggleAndUndo, FirstItemDependent, FirstItemDependentToggleAndUndo
}
