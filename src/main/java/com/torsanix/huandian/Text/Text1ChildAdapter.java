/*
 * Turns each LogSave into one display string, its time above its content, and hands the strings to
 * the one-line-a-row adapter.
 */
package com.torsanix.huandian.Text;

import android.content.Context;

import com.torsanix.huandian.GreenDao.LogSave;

import java.util.ArrayList;
import java.util.List;

/** One logged request or reply a row: its time, then its text. */
public class Text1ChildAdapter extends Text2FragmentAdapter {
    public Text1ChildAdapter(Context context, List<LogSave> list) {
        // The strings are built once here, so later changes to the list or its entities do not
        // show.
        super(context, lines(list));
    }

    private static List<String> lines(List<LogSave> list) {
        List<String> lines = new ArrayList<>();
        for (LogSave logSave : list) {
            // A null time or content prints as "null"; time "10:05" and content "ok" give
            // "10:05\nok".
            lines.add(logSave.getTime() + "\n" + logSave.getContent());
        }
        return lines;
    }
}
