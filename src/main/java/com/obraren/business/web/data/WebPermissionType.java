/*
 * Permissions a web page can ask for; location is the only one.
 */
package com.obraren.business.web.data;

/**
 * 网页需要的权限
 */
public enum WebPermissionType {
    LOCATION
}
