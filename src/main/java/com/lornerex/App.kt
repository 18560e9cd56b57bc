/*
 * Describes one listed app: its display text, package, download and icon URLs, sort order, flags
 * and audit fields, where platform and the modifier fields may be null.
 */
package com.lornerex

data class App(
    val appName: String,
    val appDescription: String,
    val appVersion: String,
    val appPlatform: String?,
    val appPackage: String,
    val appUrl: String,
    val appIcon: String,
    val appSort: Int,
    val enabled: Boolean,
    val isDeleted: Boolean,
    val isInternal: Boolean,
    val createId: Long,
    val createBy: String,
    val createTime: String,
    val modifyId: Long?,
    val modifyBy: String?,
    val modifyTime: String?,
    val version: String,
    val id: String
)
