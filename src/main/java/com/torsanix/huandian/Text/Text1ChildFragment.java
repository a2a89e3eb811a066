/*
 * One page of the log viewer. The tab name passed to newInstance decides which LogSave list is
 * loaded from GreenDaoTool, and the list is shown through a Text1ChildAdapter. The name is kept in
 * the fragment arguments under "name" and read back in initData. The page also registers with
 * EventBus and reloads its lists from the database when a TextEvent of type "deleteAll" arrives.
 */
package com.torsanix.huandian.Text;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.torsanix.huandian.GreenDao.GreenDaoTool;
import com.torsanix.huandian.GreenDao.LogSave;
import com.torsanix.huandian.R;
import com.torsanix.huandian.base.BaseFragment;
import com.torsanix.huandian.utils.event.TextEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Text1ChildFragment extends BaseFragment {
    @BindView(R.id.fragment_text1_child_list)
    ListView fragmentText1ChildList;

    private static final String KEY = "name";

    /**
     * Only the list and adapter pair that matches the tab name is filled in initData. The other
     * pairs stay null until a deleteAll event arrives.
     */
    private List<LogSave> allLogSaves;

    private List<LogSave> requestFailedLogSaves;

    private List<LogSave> successLogSaves;

    private List<LogSave> failureLogSaves;

    private Text1ChildAdapter allAdapter;

    private Text1ChildAdapter requestFailedAdapter;

    private Text1ChildAdapter successAdapter;

    private Text1ChildAdapter failureAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text1_child;
    }

    @Override
    public void initData() throws NullPointerException {
        // Subscribes this page to TextEvent posts, which TextEventBus handles.
        registerEventBus();

        Bundle bundle = getArguments();
        // getArguments is null when the fragment was not built with newInstance. A switch on a
        // null String then throws NullPointerException.
        String name = bundle.getString(KEY);

        // Each case must match a tab title exactly. For example, "成功" loads the entries of type
        // "1". An unknown name leaves the list without an adapter.
        switch (name) {
            case "全部":
                allLogSaves = GreenDaoTool.Search();
                 allAdapter = new Text1ChildAdapter(getActivity(), allLogSaves);
                fragmentText1ChildList.setAdapter(allAdapter);

                break;
            case "请求失败":
                requestFailedLogSaves = GreenDaoTool.searchTypeWhere("0");
                requestFailedAdapter = new Text1ChildAdapter(getActivity(), requestFailedLogSaves);
                fragmentText1ChildList.setAdapter(requestFailedAdapter);
                break;
            case "成功":
                successLogSaves = GreenDaoTool.searchTypeWhere("1");
                successAdapter = new Text1ChildAdapter(getActivity(), successLogSaves);
                fragmentText1ChildList.setAdapter(successAdapter);
                break;
            case "失败":
                failureLogSaves = GreenDaoTool.searchTypeWhere("2");
                failureAdapter = new Text1ChildAdapter(getActivity(), failureLogSaves);
                fragmentText1ChildList.setAdapter(failureAdapter);
                break;
            default:
                break;
        }


    }

    /**
     * The name is stored in the arguments so the system can recreate the fragment with the same
     * name.
     */
    public static Text1ChildFragment newInstance(String name) {
        Text1ChildFragment fragment = new Text1ChildFragment();
        Bundle args = new Bundle();
        args.putString(KEY, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void TextEventBus(TextEvent textEvent) {
        // Reloads all four lists from the database once Text1Fragment's clear button has emptied
        // the LogSave table.
        if (textEvent.getType().equals("deleteAll")) {
            allLogSaves = GreenDaoTool.Search();
            allAdapter = new Text1ChildAdapter(getActivity(), allLogSaves);
            fragmentText1ChildList.setAdapter(allAdapter);

            requestFailedLogSaves = GreenDaoTool.searchTypeWhere("0");
            requestFailedAdapter = new Text1ChildAdapter(getActivity(), requestFailedLogSaves);
            fragmentText1ChildList.setAdapter(requestFailedAdapter);

            successLogSaves = GreenDaoTool.searchTypeWhere("1");
            successAdapter = new Text1ChildAdapter(getActivity(), successLogSaves);
            fragmentText1ChildList.setAdapter(successAdapter);

            failureLogSaves = GreenDaoTool.searchTypeWhere("2");
            failureAdapter = new Text1ChildAdapter(getActivity(), failureLogSaves);
            fragmentText1ChildList.setAdapter(failureAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
