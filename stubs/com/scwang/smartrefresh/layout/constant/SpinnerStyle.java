// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh, not served by any registry): how a header or footer moves with the drag.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
