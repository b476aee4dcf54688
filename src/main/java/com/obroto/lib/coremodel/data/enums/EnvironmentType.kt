/*
 * Names the deployment environments by short code and label. It offers case-insensitive lookup and
 * a list of all codes. It also lists the codes of every environment other than the one in use,
 * where the environment in use is read from ApiConfig.
 */
package com.obroto.lib.coremodel.data.enums

import config.ApiConfig

/**
 * 环境类型枚举
 * 用于标识应用当前运行的环境
 */
enum class EnvironmentType(val code: String, val description: String) {
    ACT("act", "测试环境"),
    ACT2("act2", "开发环境"),
    DL("dl", "预发布环境"),
    /**
     * DL and PRE carry the same label, so getDescription cannot tell the two apart.
     */
    PRE("prerelease", "预发布环境"),
    ONLINE("online", "线上环境");

    companion object {
        /**
         * 根据环境代码获取对应的环境类型
         * @param code 环境代码
         * @return 环境类型枚举，如果找不到则返回null
         */
        fun fromCode(code: String): EnvironmentType? {
            // The match ignores case, so "ONLINE" or "Online" both resolve to ONLINE.
            return values().find { it.code.equals(code, ignoreCase = true) }
        }

        /**
         * 获取所有环境代码列表
         * @return 环境代码列表
         */
        fun getAllCodes(): List<String> {
            return values().map { it.code }
        }

        /**
         * 获取除当前环境外的所有环境代码
         * @return 环境代码列表
         */
        fun getAllCodesExceptCurrent(): List<String> {
            // 配置了环境代码时排除该环境，否则排除线上环境
            val currentEnvironmentCode = ONLINE.code
            // The comparison here is case-sensitive, unlike fromCode. ApiConfig.getEnvCode() is
            // read once or twice for each constant. For example, env code "dl" yields act, act2,
            // prerelease and online, while an empty env code yields every code except "online".
            return values().mapNotNull { if (if (ApiConfig.getEnvCode().isNotEmpty()) it.code != ApiConfig.getEnvCode() else it.code != currentEnvironmentCode) it else null }.map { it.code }
        }

        /**
         * 根据环境代码获取环境描述
         * @param code 环境代码
         * @return 环境描述
         */
        fun getDescription(code: String): String {
            return fromCode(code)?.description ?: "未知环境"
        }
    }
}
