/*
 * Shows the build's HOST and WEB_HOST constants from BuildConfig in two text views.
 */
package com.torsanix.huandian.Text;

import android.widget.TextView;

import butterknife.BindView;

import com.torsanix.huandian.BuildConfig;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseFragment;

public class Text3Fragment extends BaseFragment {
    @BindView(R.id.fragment_text3_tv1)
    TextView fragmentText3Tv1;
    @BindView(R.id.fragment_text3_tv2)
    TextView fragmentText3Tv2;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_text3;
    }

    @Override
    public void initData() throws NullPointerException {

        String host = BuildConfig.HOST;
        String webhost = BuildConfig.WEB_HOST;

        // Concatenating with "" turns the value into a String, so a null constant would print
        // "null".
        fragmentText3Tv1.setText(""+host);
        fragmentText3Tv2.setText(""+webhost);
    }
}
