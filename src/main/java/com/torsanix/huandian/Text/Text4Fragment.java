/*
 * Lists device and app details as aligned "label : value" lines in a ListView. The JPush id comes
 * from sDataKeeper and the other values come from SysUtil. It reuses the fragment_text2 layout and
 * the Text2FragmentAdapter from Text2Fragment.
 */
package com.torsanix.huandian.Text;

import android.widget.ListView;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.utils.net.SysUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机设备
 */
public class Text4Fragment extends BaseFragment {
    /**
     * The field name and view id come from the shared fragment_text2 layout.
     */
    @BindView(R.id.fragment_text2_list)
    ListView fragmentText2List;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text2;
    }

    @Override
    public void initData() throws NullPointerException {
        // Rows appear on screen in the order they are added here. The labels are padded with
        // spaces so the colons line up when the font is monospaced.
        List<String> list = new ArrayList<>();
        list.add("Phone_uuid         : " + HuanDianApplication.sDataKeeper.get("jpushidstring",""));
        list.add("Phone_device       : " + SysUtil.getPhoneDevice());
        list.add("Phone_product      : " + SysUtil.getPhoneModel());
        list.add("Phone_brand        : " + SysUtil.getPhoneBrand());
        list.add("Phone_model        : " + SysUtil.getPhoneModel());
        list.add("Phone_px           : " + SysUtil.getPhonePx());
        // The system name is a fixed string, not a queried value.
        list.add("Phone_sys_name     : " + "Android");
        list.add("Phone_sys_version  : " + SysUtil.getSysVersion());
        list.add("Phone_sys_language : " + SysUtil.getSysLanguage());
        list.add("Net_ip             : " + SysUtil.getLoginIp());
        list.add("App_version        : " + SysUtil.getAppVersion());
        list.add("Phone_info         : ");

        Text2FragmentAdapter text2FragmentAdapter = new Text2FragmentAdapter(getActivity(),list);
        fragmentText2List.setAdapter(text2FragmentAdapter);
    }
}
