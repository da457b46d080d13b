/*
 * Shows a two-level expandable list of towns, where each town unfolds into a nested expandable
 * list of its streets. The outer adapter reports one child per town. It builds that child as a new
 * CustomExpandableListView, driven by a SecondExpandableListViewAdapter over the town's street
 * statistics. Clicking a street that has no records notifies OnItemClickListener with the town,
 * the street index and the street code. Records supplied later through updateChildView go to the
 * stored inner adapter, which then expands only that street. The two parallel lists keep the most
 * recently built inner adapter and view for updateChildView to use.
 */
package com.torsaro.weibao.module_task.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torsaro.weibao.lib_network.user.response.StreetDTO;
import com.torsaro.weibao.lib_network.user.response.TownDTO;
import com.torsaro.weibao.module_task.R;

import java.util.ArrayList;
import java.util.List;

public class FirstExpandableListViewAdapter<T> extends BaseExpandableListAdapter {
    private List<TownDTO> townList;
    private AppCompatActivity activity;
    /**
     * Parallel to childViewList, so index i of both lists refers to the same inner adapter and
     * view. getGenericExpandableListView clears both before adding, so each holds at most one
     * entry.
     */
    List<SecondExpandableListViewAdapter> childAdapterList;
    List<CustomExpandableListView> childViewList;

    /**
     * Optional; when it is null, street clicks still expand and collapse but report nothing.
     */
    public OnItemClickListener listener;


    public FirstExpandableListViewAdapter(List<TownDTO> areaBeans, AppCompatActivity activity) {
        townList = areaBeans;
        this.activity = activity;
        childAdapterList = new ArrayList<>();
        childViewList = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return townList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each town has exactly one child row, the nested street list, however many streets the
        // town has.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return townList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return townList.get(groupPosition).getStreetLiftStatistics().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TownDTO town = townList.get(groupPosition);
        return getGroupViewByHolder(groupPosition, isExpanded, convertView, parent, town);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.d("FirstExpandableListView", "getChildView,groupPosition = " + groupPosition + ",childPosition = " + childPosition);

        // A new inner list is built on every call and convertView is not reused; each call also
        // replaces the entries tracked in childAdapterList and childViewList.
        return getGenericExpandableListView(townList.get(groupPosition), groupPosition);
    }

    public ExpandableListView getGenericExpandableListView(TownDTO town, int firstLevelPosition) {
        final CustomExpandableListView view = new CustomExpandableListView(activity);
        SecondExpandableListViewAdapter adapter = new SecondExpandableListViewAdapter(town,
                town.getStreetLiftStatistics(), activity);
        view.setAdapter(adapter);
        view.setGroupIndicator(null);
        // The divider height is in pixels, so together with the white divider drawable this leaves
        // a 32px white gap between street rows.
        view.setDividerHeight(32);
        view.setDivider(activity.getDrawable(R.color.white));

        // Collapses every other street group when one expands, so at most one street is open at a
        // time; for example, expanding street 2 of 4 collapses streets 0, 1 and 3.
        view.setOnGroupExpandListener(position -> {
            Log.d("FirstELVAdapter", "setOnGroupExpandListener firstLevelPosition = " + firstLevelPosition + ",position = " + position);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                if (position != i) {
                    view.collapseGroup(i);
                }
            }
        });
        // 必须是false， 若不想弹开，则要在按下事件中返回true
        view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int position, long id) {

                //判断是否有item
                boolean rTemp = townList.get(firstLevelPosition)
                        .getStreetLiftStatistics()
                        .get(position)
                        .getDataList()
                        .isEmpty();

                // The listener fires only when the clicked street's record list is empty, so
                // streets that already have records just toggle open or closed.
                if (FirstExpandableListViewAdapter.this.listener != null && rTemp) {
                    FirstExpandableListViewAdapter.this.listener.onItemClick(townList.get(firstLevelPosition), position,
                            town.getStreetLiftStatistics().get(position).getStreetCode());
                }
                // Returning false lets ExpandableListView carry out its own expand or collapse
                // after the listener has run.
                return false;
            }
        });

        // Clearing first keeps only the list just built, so both lists stay aligned at index 0.
        childAdapterList.clear();
        childViewList.clear();

        childAdapterList.add(adapter);
        childViewList.add(view);

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses the row through the GroupViewHolder stored as the view tag: a null convertView
     * inflates item_first_view and caches its children, otherwise the cached holder is read back.
     * Every style is reapplied on each bind because a recycled row may carry the other expanded
     * state.
     */
    public View getGroupViewByHolder(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, TownDTO town) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_view, parent, false);
            holder = new GroupViewHolder();
            holder.rootView = convertView.findViewById(R.id.root);
            holder.ivIcon = convertView.findViewById(R.id.icon);
            holder.tvTitleFather = convertView.findViewById(R.id.tv_area);
            holder.tvCountFather = convertView.findViewById(R.id.tv_count);
            holder.ivIndicator = convertView.findViewById(R.id.iv_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tvTitleFather.setText(town.getTownName());
        // Appending an empty string turns the count into text before it reaches setText.
        holder.tvCountFather.setText(town.getTownLiftCount() + "");
        setBackgroundState(holder.rootView, isExpanded);
        setIconState(holder.ivIcon, isExpanded);
        setIndicatorState(holder.ivIndicator, isExpanded);
        setTextColor(holder.tvTitleFather, holder.tvCountFather, isExpanded);
        return convertView;
    }

    private static class GroupViewHolder {
        View rootView;
        ImageView ivIcon;
        TextView tvTitleFather;
        TextView tvCountFather;
        ImageView ivIndicator;
    }

    public void setBackgroundState(View rootView, boolean isExpanded) {
        if (isExpanded) {
            rootView.setBackgroundResource(R.drawable.bg_item_first_select);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_item_unselect);
        }
    }

    public void setIconState(ImageView ivIcon, boolean isExpanded) {
        if (isExpanded) {
            ivIcon.setImageResource(R.mipmap.icon_area_select);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_area_unselect);
        }

    }

    /**
     * Expanded rows use white text on the dark count badge; collapsed rows use the main text color
     * for the name and blue for the count on the light badge.
     */
    public void setTextColor(TextView tvTitleFather, TextView tvCountFather, boolean isExpanded) {
        if (isExpanded) {
            tvTitleFather.setTextColor(activity.getResources().getColor(R.color.white));
            tvCountFather.setTextColor(activity.getResources().getColor(R.color.white));
            tvCountFather.setBackgroundResource(R.drawable.bg_item_first_count_dark);
        } else {
            tvTitleFather.setTextColor(activity.getResources().getColor(R.color.main_text_color));
            tvCountFather.setTextColor(activity.getResources().getColor(R.color.blue_pure));
            tvCountFather.setBackgroundResource(R.drawable.bg_item_first_count);
        }
    }

    public void setIndicatorState(ImageView ivIndicator, boolean isExpanded) {
        if (isExpanded) {
            ivIndicator.setImageResource(R.mipmap.icon_radio_white);
        } else {
            ivIndicator.setImageResource(R.mipmap.icon_radio_blue);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TownDTO town, int position, String streetCode);
    }

    //更新当前展开的view的数据
    public void updateChildView(TownDTO town, int secondLevelPosition, List<T> recordList) {
        // Pushes recordList into the inner adapter for this town, then collapses every street and
        // re-expands only secondLevelPosition.
        Log.d("FirstExpandableList", "updateChildView,townCode = " + town.getTownCode() + ",secondLevelPosition:" + secondLevelPosition);

        //找到对应的adapter
        int i = childAdapterList.size() - 1;
        // Scans from the last entry down to index 1 for an adapter whose town equals the given one
        // and whose street list is non-empty; if none matches, the loop ends at 0 and index 0 is
        // used. When the lists hold one entry, i starts at 0 and the loop body never runs.
        for (; i > 0; i--) {
            if ((childAdapterList.get(i).getTown().equals(town))
                    && (childAdapterList.get(i).getStreetList() != null && childAdapterList.get(i).getStreetList().size() > 0)) {
                break;
            }
        }
        if (i < 0) {
            i = 0;
        }
        childAdapterList.get(i).updateChildView(secondLevelPosition, recordList);
        // Expanding the target fires the expand listener, which collapses the other groups again;
        // for example, with 3 streets and secondLevelPosition 1, groups 0 and 2 end up closed and
        // group 1 open.
        for (int j = 0; j < childAdapterList.get(i).getGroupCount(); j++) {
            childViewList.get(i).collapseGroup(j);
            if (secondLevelPosition == j) {
                childViewList.get(i).expandGroup(j);
            }
        }

    }
}
