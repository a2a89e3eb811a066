// Stand-in for AutoLayout's AutoLayoutActivity (library not served here): a plain AppCompatActivity;
// the layouts are written in dp, so no scaling is done.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
