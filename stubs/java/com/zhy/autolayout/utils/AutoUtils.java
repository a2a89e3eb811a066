// Stand-in for AutoLayout's AutoUtils (library not served here): layouts are in dp, so sizes stay as they are.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
