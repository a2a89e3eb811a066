/*
 * Search page for points entries: two fixed keyword chips and a list of earlier keys read from
 * DbManager, from which a key is handed back to the caller. A chip tap or the keyboard's search
 * action saves the text as a SearchIntegral, puts it into the result intent as "resultstring" with
 * RESULT_OK and finishes. A history row tap returns its key the same way without saving it again.
 * The history list is reloaded into the same searchIntegralList on onResume, after a row delete
 * and on a NetSuccEvent naming this class, each time followed by notifyDataSetChanged.
 */
package com.torsanix.huandian.activity.integral;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsanix.huandian.GreenDao.DbManager;
import com.torsanix.huandian.GreenDao.SearchIntegral;
import com.torsanix.huandian.R;
import com.torsanix.huandian.adapter.integral.HotSearchIntegralRvAdapter;
import com.torsanix.huandian.base.BaseActivity;
import com.torsanix.huandian.utils.LogUtil;
import com.torsanix.huandian.utils.event.NetSuccEvent;
import com.torsanix.huandian.view.integralview.HotSearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 */
public class HotSearchIntegralActivity extends BaseActivity implements HotSearchIntegralRvAdapter.OnItemClickListener {
    @BindView(R.id.id_et_search_integral)
    EditText searchIntegralEt;
    @BindView(R.id.id_hv)
    HotSearchView hotSearchView;
    @BindView(R.id.id_rv_hot_search_integral)
    RecyclerView hotSearchIntegralRv;
    private HotSearchIntegralRvAdapter hotSearchIntegralRvAdapter;

    /**
     * Given to the adapter once; always refilled with clear and addAll so the adapter keeps the
     * same instance.
     */
    private List<SearchIntegral> searchIntegralList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_search_integral;
    }

    @Override
    protected void loadData() {
        registerEventBus();
        hotSearchView.setChildViewHorizontalPadding(8);
        hotSearchView.setChildViewVerticalPadding(10);
        // Two fixed chips, added once when data loads; they do not come from the history table.
        addTextView("银点");
        addTextView("银点电子券");
        hotSearchIntegralRv.setLayoutManager(new LinearLayoutManager(this));
        if (hotSearchIntegralRvAdapter == null) {
            hotSearchIntegralRvAdapter = new HotSearchIntegralRvAdapter(this, searchIntegralList, this);
        }
        hotSearchIntegralRv.setAdapter(hotSearchIntegralRvAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the field and rereads all stored keys on every resume, so keys saved earlier show
        // up when the page comes back.
        searchIntegralEt.setText("");
        searchIntegralList.clear();
        searchIntegralList.addAll(DbManager.getInstance().loadSearchIntegrak());
        if (searchIntegralList != null && hotSearchIntegralRvAdapter != null) {
            hotSearchIntegralRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one chip: wrap-content size, centred grey 14 sp text, 20 by 10 pixel padding and the
     * bg_search background, appended to hotSearchView in call order.
     */
    private void addTextView(String content) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.color_959595));
        textView.setText(content);
        textView.setTextSize(14);
        textView.setPadding(20, 10, 20, 10);
        textView.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_search));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap copies the chip text into the field, stores it as history and returns it
                // under "resultstring" before closing.
                TextView tv = (TextView) v;
                searchIntegralEt.setText(((TextView)v).getText());
                SearchIntegral model = new SearchIntegral();
                model.setSearchKey(String.valueOf(((TextView)v).getText()));
                DbManager.getInstance().saveSearchIntegrak(model);
                Intent intent = new Intent();
                intent.putExtra("resultstring", ((TextView)v).getText());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        hotSearchView.addView(textView);
    }

    @Override
    public void initEvent() {
        searchIntegralEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for others leaves default
                // handling. The current text, even an empty one, is saved and returned, and an
                // empty key makes the caller query with an empty query_field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchIntegral model = new SearchIntegral();
                    model.setSearchKey(String.valueOf(v.getText()));
                    DbManager.getInstance().saveSearchIntegrak(model);
                    searchIntegralEt.setText(String.valueOf(v.getText()));
                    Intent intent = new Intent();
                    intent.putExtra("resultstring", String.valueOf(v.getText()));
                    setResult(RESULT_OK, intent);
                    finish();
                    return true;
                }
                return false;
            }
        });
        searchIntegralEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.id_tv_hot_search_integral)
    void onReturnClick() {
        // Closes without setResult, so the caller gets RESULT_CANCELED and keeps its current
        // query.
        finish();
    }

    @Override
    public void onItemClick(int position, boolean isClear) {
        // isClear comes from the adapter: true deletes that row's key and reloads the whole list
        // rather than removing one index; false returns the key like a chip tap but without saving
        // it again.
        if (isClear) {
            DbManager.getInstance().delSearchIntegrak(searchIntegralList.get(position).getSearchKey());
            searchIntegralList.clear();
            searchIntegralList.addAll(DbManager.getInstance().loadSearchIntegrak());
            if (searchIntegralList != null && hotSearchIntegralRvAdapter != null) {
                hotSearchIntegralRvAdapter.notifyDataSetChanged();
            }
        } else {
            searchIntegralEt.setText(searchIntegralList.get(position).getSearchKey());

            Intent intent = new Intent();
            intent.putExtra("resultstring", searchIntegralList.get(position).getSearchKey());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NetSuccEvent netSuccEvent) {
        // Acts only when the message is this class's simple name, then resets the field and list
        // as onResume does.
        if ("HotSearchIntegralActivity".equals(netSuccEvent.getMessage())) {
            LogUtil.e("hgr===", "hot");
            searchIntegralEt.setText("");
            searchIntegralList.clear();
            searchIntegralList.addAll(DbManager.getInstance().loadSearchIntegrak());
            if (searchIntegralList != null && hotSearchIntegralRvAdapter != null) {
                hotSearchIntegralRvAdapter.notifyDataSetChanged();
            }
        }
    }
}
