/*
 * Shows the stored token and userSeq from HuanDianApplication.sDataKeeper as two "label : value"
 * lines in a list. An empty string is passed as the fallback for each lookup.
 */
package com.torsanix.huandian.Text;

import android.widget.ListView;

import butterknife.BindView;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class Text2Fragment extends BaseFragment {
    @BindView(R.id.fragment_text2_list)
    ListView fragmentText2List;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text2;
    }

    @Override
    public void initData() throws NullPointerException {

        List<String> list = new ArrayList<>();

        String token = "token : " + HuanDianApplication.sDataKeeper.get("token","");

        String userSeq = "userSeq : " + HuanDianApplication.sDataKeeper.get("userseq","");

        list.add(token);
        list.add(userSeq);

        // The list is built only once here, so changes to the stored values appear only when the
        // page is created again.
        Text2FragmentAdapter text2FragmentAdapter = new Text2FragmentAdapter(getActivity(),list);

        fragmentText2List.setAdapter(text2FragmentAdapter);


    }
}
