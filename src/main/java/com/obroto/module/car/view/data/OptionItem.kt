package com.obroto.module.car.view.data

/**
 * 选项项数据类
 * 封装单个选项的完整信息和状态
 */
data class OptionItem(
    // 基本选项信息
    val optionLabel: String,           // 选项标签
    val optionText: String,            // 选项文本内容
    
    // 选项状态
    var isSelected: Boolean = false,   // 用户是否选择了这个选项
    var isCorrectAnswer: Boolean = false,  // 这个选项是否是正确答案
)
