/*
 * Casts a findViewById lookup to the caller's view type.
 */
package com.torsanix.huandian.utils;

import android.view.View;

public class ViewFindUtils {
    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
