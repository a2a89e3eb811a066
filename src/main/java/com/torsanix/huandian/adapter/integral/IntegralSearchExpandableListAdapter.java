/*
 * Backs an ExpandableListView of points grouped by category. Group i is drawn from group.get(i)
 * and its children from child.get(i), so the two lists must line up by index. Group rows show the
 * type name and a caption chosen by point type. Child rows show the name, introduction and total,
 * and report clicks with a code telling whether the row or the count text was hit. Both kinds of
 * row reuse convertView through a holder kept in its tag.
 */
package com.torsanix.huandian.adapter.integral;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsanix.huandian.R;
import com.torsanix.huandian.bean.integral.GroupBean;
import com.torsanix.huandian.bean.integral.ManagerIntegralBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralSearchExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor replaces these empty lists with its arguments, which are held by reference.
     */
    private List<GroupBean> group = new ArrayList<>();
    private List<List<ManagerIntegralBean.PointsList>> child = new ArrayList<>();

    private OnGroupExpandedListener onGroupExpandedListener;
    private OnItemClickListener onItemClickListener;

    public interface OnGroupExpandedListener{
        void onGroupExpanded(int position);
    }

    /**
     * clickWhere is 0 for a tap on the child row and 1 for a tap on the count text.
     */
    public interface OnItemClickListener{
        void onItemClick(int groupPosition, int childPosition, int clickWhere);
    }

    public IntegralSearchExpandableListAdapter(List<GroupBean> group,
                                      List<List<ManagerIntegralBean.PointsList>> child,
                                               OnGroupExpandedListener onGroupExpandedListener,
                                               OnItemClickListener onItemClickListener){
        this.group = group;
        this.child = child;
        this.onGroupExpandedListener = onGroupExpandedListener;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs an entry in child for every group; with 3 groups and 2 child lists, groupPosition
        // 2 throws IndexOutOfBoundsException.
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the group's position.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is childPosition alone, so children in different groups share ids; for
        // example, (0,1) and (2,1) both get 1.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates the row and finds its views only when there is no view to reuse, then caches
        // them in the tag for later calls.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.integral_search_group_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.integralSearchGroupItemTv = convertView.findViewById(R.id.id_tv_integral_search_group_item);
            groupViewHolder.integralSearchGroupItemView = convertView.findViewById(R.id.id_view_integral_search_group);
            groupViewHolder.integralSearchGroupItemViewNew = convertView.findViewById(R.id.id_tv_search_new_add);

            convertView.setTag(groupViewHolder);
            // autoSize runs only on a freshly inflated view; reused views keep the sizing they
            // received then.
            AutoUtils.autoSize(convertView);
        }else{
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        if(groupPosition > group.size() - 1){
            groupViewHolder.integralSearchGroupItemView.setVisibility(View.INVISIBLE);
        }else{
            groupViewHolder.integralSearchGroupItemView.setVisibility(View.VISIBLE);
        }
        //1-锚定,3-普通
        if("1".equals(group.get(groupPosition).getPointType())){
            // Types "1" and "3" each get their own fixed caption, and visibility is set again
            // because holders are reused.
            groupViewHolder.integralSearchGroupItemViewNew.setVisibility(View.VISIBLE);
            groupViewHolder.integralSearchGroupItemViewNew.setText("锚定积分可以与所有积分互换");
        }else if("3".equals(group.get(groupPosition).getPointType())){
            groupViewHolder.integralSearchGroupItemViewNew.setVisibility(View.VISIBLE);
            groupViewHolder.integralSearchGroupItemViewNew.setText("普通积分只能与锚定积分互换");
        }else{
            // Any other type, including null, hides the caption while keeping its space
            // (INVISIBLE) and clears its text, so text from a reused row does not show.
            groupViewHolder.integralSearchGroupItemViewNew.setVisibility(View.INVISIBLE);
            groupViewHolder.integralSearchGroupItemViewNew.setText("");
        }

        // The type name is set on every call, so a reused row always shows the current group.
        groupViewHolder.integralSearchGroupItemTv.setText(group.get(groupPosition).getTypeName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same reuse scheme as the group rows, with a holder for the six child views.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.integral_search_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.integralSearchChildItemNameTv = convertView.findViewById(R.id.id_tv_integral_search_child_item_name);
            childViewHolder.integralSearchChildItemCompanyTv = convertView.findViewById(R.id.id_tv_integral_search_child_item_company);
            childViewHolder.integralSearchChildItemCountTv = convertView.findViewById(R.id.id_tv_integral_search_child_item_count);
            childViewHolder.integralSearchChildItemView = convertView.findViewById(R.id.id_view_integral_search_child);
            childViewHolder.integralSearchChildRl = convertView.findViewById(R.id.id_rl_integral_search_child);

            childViewHolder.integralSearchChildItemCountStringTv = convertView.findViewById(R.id.id_tv_integral_search_child_item_count_string);

            convertView.setTag(childViewHolder);
            AutoUtils.autoSize(convertView);
        }else{
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        if(isLastChild){
            // The divider under the last child of each group is hidden but keeps its space.
            childViewHolder.integralSearchChildItemView.setVisibility(View.INVISIBLE);
        }else{
            childViewHolder.integralSearchChildItemView.setVisibility(View.VISIBLE);
        }
        // Name, introduction and total all come from the same element,
        // child.get(groupPosition).get(childPosition).
        childViewHolder.integralSearchChildItemNameTv
                .setText(child.get(groupPosition).get(childPosition).getPointName());
        childViewHolder.integralSearchChildItemCompanyTv
                .setText(child.get(groupPosition).get(childPosition).getPointIntroduce());
        childViewHolder.integralSearchChildItemCountTv
                .setText(child.get(groupPosition).get(childPosition).getPointTotal());
        // New listeners are set on every call, so a reused row reports its current group and child
        // positions.
        childViewHolder.integralSearchChildRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(groupPosition, childPosition, 0);
            }
        });
        childViewHolder.integralSearchChildItemCountStringTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the count text reports clickWhere 1; a tap anywhere else on the row
                // reports 0.
                onItemClickListener.onItemClick(groupPosition, childPosition, 1);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    /**
     * Views of a group row, cached in the row's tag.
     */
    private static class GroupViewHolder{
        TextView integralSearchGroupItemTv;
        View integralSearchGroupItemView;
        TextView integralSearchGroupItemViewNew;
    }

    /**
     * Views of a child row, cached in the row's tag.
     */
    private static class ChildViewHolder{
        TextView integralSearchChildItemNameTv;
        TextView integralSearchChildItemCompanyTv;
        TextView integralSearchChildItemCountTv;
        View integralSearchChildItemView;
        RelativeLayout integralSearchChildRl;
        TextView integralSearchChildItemCountStringTv;
    }
}
