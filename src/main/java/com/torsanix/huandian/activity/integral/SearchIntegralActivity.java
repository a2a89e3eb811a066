/*
 * Lists the user's bound points entries grouped by point type, and lets the user filter them by a
 * search term, fetch one entry's points total, or pick an entry and return it to the caller.
 * onResume, clearText, queryIntegral and several activity results call initGetData, whose success
 * callback feeds toProcessing; that method rebuilds the shared group and child lists and installs
 * a fresh adapter with every group expanded. The isSearch and queryField fields carry the current
 * search between these calls. Actions gated by validationToken start login with a request code,
 * and onActivityResult resumes some of those codes.
 */
package com.torsanix.huandian.activity.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.HuanDianApplication;
import com.torsanix.huandian.R;
import com.torsanix.huandian.adapter.integral.IntegralSearchExpandableListAdapter;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.bean.integral.GroupBean;
import com.torsanix.huandian.bean.integral.IntegralCountBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.torsanix.huandian.help.Interface;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.utils.okhttp.JsonRespons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchIntegralActivity extends BaseActivity implements
		IntegralSearchExpandableListAdapter.OnGroupExpandedListener,
		IntegralSearchExpandableListAdapter.OnItemClickListener,
		View.OnClickListener {

	@BindView(R.id.id_ev_integral_search) ExpandableListView IntegralSearchEv;
	@BindView(R.id.rl_tobangd) RelativeLayout tobangdRy;
	@BindView(R.id.id_iv_clear) ImageView clearIv;
	@BindView(R.id.id_tv_search_integral) TextView searchTv;
	@BindView(R.id.id_noda) ImageView hotNoda;

	/**
	 * True while a term from the search screen is applied; when the server reports a total of zero
	 * it chooses the no-results image over the no-points image.
	 */
	private boolean isSearch = false;
	private String from;
	private IntegralSearchExpandableListAdapter indicatorExpandableListAdapter;
	/**
	 * Sent as query_field; it stays null until a search is applied or cleared, and is empty after
	 * clearing.
	 */
	private String queryField;

	/**
	 * Entries from the last response, cleared on each successful load.
	 */
	private List<ManagerIntegralBean.PointsList> list = new ArrayList<>();
	/**
	 * One entry per distinct pointType, sorted ascending; child.get(i) holds the entries whose
	 * type matches group.get(i).
	 */
	private List<GroupBean> group = new ArrayList<>();
	private List<List<ManagerIntegralBean.PointsList>> child = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_search_integral;
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// When the stored ISFIRSTlog value is yes, any applied search is dropped before reloading,
		// so the list returns unfiltered.
		if (HuanDianApplication.sDataKeeper.get("ISFIRSTlog", "").equals("yes")) {
			searchTv.setText("");
			clearIv.setVisibility(View.GONE);
			queryField = "";
			isSearch = false;
		}

		// A true result closes the screen instead of loading.
		if (HuanDianApplication.validationToken()){
			finish();
		}else {
			initGetData();
		}
	}

	private void initGetData() {
		Map<String, String> params = new HashMap<>();
		params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
		params.put("query_type", "List");
		params.put("query_field", queryField);
		params.put("pPage", "");
		params.put("pSize", "");

		showLoading();
		OkHttpUtils(Interface.getQueryUserBindPointsListBody(), params, ManagerIntegralBean.class, new JsonRespons() {
			@Override
			public <T> void onSuccessCallback(int statusCode, T response) {
				dismissLoading();
				if (response != null) {
					ManagerIntegralBean managerIntegralBean = (ManagerIntegralBean) response;
					// The list is cleared before the total is checked, so a "0" total hands an
					// empty list to toProcessing and empties the displayed groups.
					list.clear();
					if (managerIntegralBean.getTip() != null && !"".equals(managerIntegralBean.getTip())) {
						toTip(managerIntegralBean.getTip());
					}
					// With a null total toProcessing is skipped, so the adapter keeps showing the
					// previous groups.
					if (managerIntegralBean.getTotal() != null) {
						if (!"0".equals(managerIntegralBean.getTotal())) {
							list.addAll(managerIntegralBean.getPointsList());
							hotNoda.setVisibility(View.GONE);
						}else {
							if (!isSearch){
								hotNoda.setImageResource(R.mipmap.jifenimg);
								hotNoda.setVisibility(View.VISIBLE);
							}else {
								hotNoda.setImageResource(R.mipmap.nosousuo);
								hotNoda.setVisibility(View.VISIBLE);
							}

						}
						toProcessing(list);

					}
				}
			}

			@Override
			public void onFailureCallback(int statusCode, String head) {
				dismissLoading();
			}

			@Override
			public void onErroCallback(int code, String message) {
				dismissLoading();
			}
		});

	}

	@SuppressLint("NewApi")
	private void toProcessing(List<ManagerIntegralBean.PointsList> pointsList) {
		group.clear();
		child.clear();
		for (int i = 0; i < pointsList.size(); i++) {
			GroupBean g=new GroupBean();
			g.setTypeName(pointsList.get(i).getTypeName());
			g.setPointType(pointsList.get(i).getPointType());
			group.add(g);
		}
		// Drops later duplicates of each pointType, keeping the first entry's typeName; scanning j
		// from the end means a removal never shifts an index still to be visited. Types 3,1,3,2
		// become 3,1,2.
		for (int i=0;i<group.size()-1;i++){
			for (int j=group.size()-1;j>i;j--){
				if (group.get(j).getPointType().equals(group.get(i).getPointType())){
					group.remove(j);
				}
			}
		}
		// Compares pointType parsed as an integer, so 3,1,2 become 1,2,3; a pointType that is not
		// a number makes Integer.valueOf throw NumberFormatException.
		Collections.sort(group, new Comparator<GroupBean>() {
			@Override
			public int compare(GroupBean o1, GroupBean o2) {
				return Integer.valueOf(o1.getPointType()) > Integer.valueOf(o2.getPointType()) ? 1 :
				(Integer.valueOf(o1.getPointType()) == Integer.valueOf(o2.getPointType()) ? 0 : -1);
			}
		});
		// One empty bucket per group, so child indices line up with group indices.
		for (int i=0;i<group.size();i++){
			 List<ManagerIntegralBean.PointsList> b=new ArrayList<>();
			child.add(i,b);
		}

		// Groups are unique by type, so each entry lands in exactly one bucket, in server order.
		for (ManagerIntegralBean.PointsList p:pointsList){
			for (int i=0;i<group.size();i++){
				if (p.getPointType().equals(group.get(i).getPointType())){
					child.get(i).add(p);
				}
			}
		}

		// 去掉组标签前面的指示箭头图标
		IntegralSearchEv.setGroupIndicator(null);
		// The adapter holds the group and child lists themselves, so in-place edits such as
		// toQueryPointTotal's show after notifyDataSetChanged.
		indicatorExpandableListAdapter = new IntegralSearchExpandableListAdapter(group, child, this, this);
		IntegralSearchEv.setAdapter(indicatorExpandableListAdapter);
		// 重新定义组点击监听实现一级列表不能收起
		IntegralSearchEv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				// Returning true consumes the tap, so a group cannot be collapsed.
				return true;
			}
		});
		indicatorExpandableListAdapter.notifyDataSetChanged();

		// Read right after setAdapter, while every group is still collapsed, so the count equals
		// the number of groups.
		int groupCount = IntegralSearchEv.getCount();
		for (int i = 0; i < groupCount; i++) {
			IntegralSearchEv.expandGroup(i);
		}
	}

	@Override
	public void initEvent() {
		// Needed for queryIntegral to receive NetSuccEvent posts.
		registerEventBus();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	// ///////////////////////// 点击事件 ////////////////////////
	@OnClick(R.id.id_ly_search_integral)
	void onReturnClick() {
		HuanDianApplication.sDataKeeper.remove("ifref");
		finish();
	}

	/**
	 * Request code 21 makes onActivityResult open the search screen after a successful login.
	 */
	@OnClick(R.id.id_tv_search_integral) void onHotSearchClick() {
		if (HuanDianApplication.validationToken()) {
			toLogin(21);
		} else {
			toSer();
		}
	}
	private void  toSer() {
		// Request code 22 returns the chosen term as resultstring.
		openActivity(HotSearchIntegralActivity.class, 22);
	}

	@OnClick(R.id.id_tv_search_integral_bind) void onBindClick() {
		if (HuanDianApplication.validationToken()) {
			toLogin(20);
		} else {
			openActivity(BangdingJiFenActivity.class);
		}
	}

	@Override
	public void onItemClick(int groupPosition, int childPosition, int mark) {
		// Mark 0 returns the entry to the caller and mark 1 fetches its points total; any other
		// mark does nothing. Login codes 23 and 18 have no case in onActivityResult, so the user
		// taps again after logging in.
		switch (mark) {
			case 0: //列表点击事件
				if (HuanDianApplication.validationToken()){
					toLogin(23);
				}else {
					toChosoe(groupPosition,childPosition);
				}
				break;
			case 1: // 积分查询
				if (HuanDianApplication.validationToken()) {
					toLogin(18);
				} else {
					// Entries without a child id cannot be queried, so no request is sent.
					if (child.get(groupPosition).get(childPosition).getChildIdPoint() != null) {
						toQueryPointTotal(child.get(groupPosition).get(childPosition).getChildIdPoint(), groupPosition, childPosition);
					}
				}
				break;
		}
	}

	private void toChosoe(int currGroupPosition, int currChildPosition) {
		if (child == null || child.get(currGroupPosition) == null || child.get(currGroupPosition).get(currChildPosition) == null) {
			return;
		}else {
			// The caller gets the entry under "pointsList" with RESULT_OK, and this screen closes.
			Intent intent = new Intent();
			// The entry travels in the Intent, so PointsList must be Serializable or Parcelable.
			intent.putExtra("pointsList", child.get(currGroupPosition).get(currChildPosition));
			setResult(RESULT_OK, intent);
			finish();
		}
	}


	/**
	 * The positions are captured for the callback, which writes into whatever entry sits at them
	 * when the response arrives.
	 */
	private void toQueryPointTotal(String childId, final int groupPosition, final int childPosition) {
		Map<String, String> params = new HashMap<>();
		params.put("user_seq", HuanDianApplication.sDataKeeper.get("userseq", ""));
		params.put("child_id", childId);

		showLoading();
		OkHttpUtils(Interface.getQueryPointTotalBody(), params, IntegralCountBean.class, new JsonRespons() {
			@Override
			public <T> void onSuccessCallback(int statusCode, T response) {
				dismissLoading();
				if (response != null) {
					IntegralCountBean integralCountBean = (IntegralCountBean) response;
					if (integralCountBean.getPointTotal() != null) {
						// Updates the one entry in place and refreshes the adapter, rather than
						// reloading the whole list.
						child.get(groupPosition) . get(childPosition).setPointTotal(integralCountBean.getPointTotal());
						indicatorExpandableListAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailureCallback(int statusCode, String head) {
				dismissLoading();
			}

			@Override
			public void onErroCallback(int code, String message) {
				dismissLoading();
			}
		});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results change nothing.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				// After login the bind screen opens with code 31, whose result reloads the list.
				case 20: // 绑定登陆进入绑定页面
					openActivity(BangdingJiFenActivity.class, 31);
					break;
				case 21: // 搜索
					toSer();
					break;
				case 22: // 搜索
					isSearch = true;
					clearIv.setVisibility(View.VISIBLE);
					// Shows the returned term, stores it as the filter and reloads; isSearch is
					// set first so a zero total shows the no-results image.
					searchTv.setText(data.getExtras().getString("resultstring"));
					queryField = data.getExtras().getString("resultstring");
					initGetData();
					break;
				case 31: // 绑定
					initGetData();
					break;
			}
		}
	}

	@OnClick(R.id.id_iv_clear)
	void  clearText(){
		// Resets the same search state as the ISFIRSTlog branch of onResume, then reloads the
		// unfiltered list.
		clearIv.setVisibility(View.GONE);
		searchTv.setText("");
		queryField = "";
		isSearch=false;
		initGetData();
	}

	private void toTip(String tip) {
		// Passes this activity as the listener, so the dialog's buttons reach onClick.
		dialog = showTipDialog("提示", tip, new String[]{"看看再说", "去绑定"}, false, "tip", this);
	}


	private void toBindIntegral() {
		if (HuanDianApplication.validationToken()){
			toLogin(20);
		}else {
			openActivity(BangdingJiFenActivity.class,31);
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void queryIntegral(NetSuccEvent netSuccEvent) {
		// Only events whose message equals "SearchIntegralActivity" trigger a reload.
		if ("SearchIntegralActivity".equals(netSuccEvent.getMessage())) {
			LogUtil.e("hgr===","Search");
			initGetData();
		}
	}


	@Override
	public void onClick(View v) {
		// The cancel button closes the screen and the submit button starts the bind flow; the
		// dialog is dismissed whichever view was clicked.
		switch (v.getId()) {
			case R.id.id_tv_exit_cancel:
				finish();
				break;
			case R.id.id_tv_exit_submit:
				toBindIntegral();
				break;
		}
		dismissDialog();
	}
}
