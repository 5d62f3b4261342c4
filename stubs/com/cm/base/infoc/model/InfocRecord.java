/*
 * Stand-in for the infoc reporting SDK (com.cm.base.infoc): one record to report.
 */
package com.cm.base.infoc.model;

import android.content.ContentValues;

public class InfocRecord {
    public int type;
    public String code;
    public ContentValues values;
}
