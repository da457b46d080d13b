/*
 * Feeds an ExpandableListView whose groups are the streets of one town and whose children are each
 * street's records; the two record types it renders are lift inspection items (SVLiftCheckDTO) and
 * maintenance records (SVMaintenanceRecordDTO). Group and child rows are inflated once and reused
 * through view holders kept in each row's tag, while getGroupView and getChildView only look up
 * the data and pass it to the holder-based builders. The street list is shared with callers.
 * updateChildView replaces one street's children and then posts a message, so notifyDataSetChanged
 * runs later on the handler's thread. Tapping a child row opens the lift detail screen for that
 * row's register code.
 */
package com.torsaro.weibao.module_task.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.Utils;
import com.torsaro.weibao.lib_network.user.response.SVLiftCheckDTO;
import com.torsaro.weibao.lib_network.user.response.SVMaintenanceRecordDTO;
import com.torsaro.weibao.lib_network.user.response.StreetDTO;
import com.torsaro.weibao.lib_network.user.response.TownDTO;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.activity.supervision.SVLiftDetailActivityV2;

import java.util.List;

/**
 * T is only the element type accepted by updateChildView; the child getters return Object, and
 * rows are told apart with instanceof rather than through T.
 */
public class SecondExpandableListViewAdapter<T> extends BaseExpandableListAdapter {
    private final static String TAG = "SecondELVAdapter";

    /**
     * 街道下列表集合
     */
    private final List<StreetDTO> streetList;

    /**
     * 辖区街道dto
     */
    private TownDTO town;

    /**
     * the activity that use this adapter
     */
    private AppCompatActivity activity;

    public TownDTO getTown() {
        return town;
    }

    /**
     * Returns the same list the adapter reads from, so edits made through it appear after the next
     * notifyDataSetChanged.
     */
    public List<StreetDTO> getStreetList() {
        return streetList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller and the adapter share one
     * list.
     */
    public SecondExpandableListViewAdapter(TownDTO town, List<StreetDTO> streetList, AppCompatActivity activity) {
        this.town = town;
        this.streetList = streetList;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        // An empty street list gives zero groups and an empty view.
        return streetList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every StreetDTO must carry a non-null data list, since size() is called on it directly;
        // an empty list gives a group that expands to nothing.
        return streetList.get(groupPosition).getDataList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return streetList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return streetList.get(groupPosition).getDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their own group, so the first child of every street gets
        // id 0; hasStableIds below reports these ids as not stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        StreetDTO streetDTO = streetList.get(groupPosition);
        // The street is looked up here so that the holder method binds from the DTO rather than
        // from a position.
        return getGroupViewByHolder(groupPosition, isExpanded, convertView, parent, streetDTO);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.d(TAG, "getChildView,groupPosition =" + groupPosition + ",childPosition = " + childPosition);
        // Children are typed as Object because a street's list may hold either record type;
        // getChildViewByHolder branches on the runtime class.
        Object obj = streetList.get(groupPosition).getDataList().get(childPosition);
        return getChildViewByHolder(convertView, parent, obj);
    }


    /**
     * Caches the views of one item_sv_remind row, so findViewById runs once per inflated row and
     * not on every bind.
     */
    private static class ChildViewHolder {
        View rootView;
        TextView tvInspectTypeName;
        TextView tvRegisterCode;
        TextView tvLocationName;
        TextView tvUseunitName;
        TextView tvAddressName;
        TextView tvMaintainDate;
        TextView tvMaintainUnit;
        TextView tvOverDayCount;
        TextView tvOverdueStatus;
        TextView tvOverdueDeadline;
    }

    View getChildViewByHolder(View convertView, ViewGroup parent, Object obj) {
        View convertView2 = convertView;
        ChildViewHolder holder = null;

        // Only a null convertView inflates a new row; the cast in the else branch assumes a
        // recycled row was built here and carries a ChildViewHolder tag.
        if (convertView2 == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView2 = inflater.inflate(R.layout.item_sv_remind, parent, false);
            holder = new ChildViewHolder();
            holder.rootView = convertView2.findViewById(R.id.rootView);
            holder.tvInspectTypeName = convertView2.findViewById(R.id.tv_inspect_type_name);
            holder.tvRegisterCode = convertView2.findViewById(R.id.tv_register_code);
            holder.tvLocationName = convertView2.findViewById(R.id.tv_location_name);
            holder.tvUseunitName = convertView2.findViewById(R.id.tv_useunit_name);
            holder.tvAddressName = convertView2.findViewById(R.id.tv_address_name);
            holder.tvMaintainDate = convertView2.findViewById(R.id.tv_maintain_date);
            holder.tvOverDayCount = convertView2.findViewById(R.id.tv_over_day_count);
            holder.tvMaintainUnit = convertView2.findViewById(R.id.tv_maintain_unit);
            holder.tvOverdueStatus = convertView2.findViewById(R.id.tv_overdue_status);
            holder.tvOverdueDeadline = convertView2.findViewById(R.id.tv_over_day_deadline);
            convertView2.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView2.getTag();
        }

        // These defaults stay in place when obj is neither DTO type: every text ends up empty and
        // the overdue days are 0, so the row shows 超期天数：0.
        String typeName = "";
        String registerCode = "";
        String locationName = "";
        String useUnitName = "";
        String address = "";
        String dateText = "";
        int overDays = 0;
        String maintainUnitName = "";
        if (obj instanceof SVLiftCheckDTO) {
            SVLiftCheckDTO dto = (SVLiftCheckDTO) obj;
            typeName = dto.getInspectTypeName();
            registerCode = StringUtil.emptyOrValue(dto.getRegisterCode());
            locationName = StringUtil.emptyOrValue(dto.getLocationName());
            useUnitName = StringUtil.emptyOrValue(dto.getUseUnitName());
            address = StringUtil.emptyOrValue(dto.getDetailAddress());
            dateText = Utils.convertDate(dto.getNextCheckDate(), "yyyy-MM-dd");
            overDays = dto.getOverdueDays();
            maintainUnitName = StringUtil.emptyOrValue(dto.getMaintenanceUnitName());

            holder.tvInspectTypeName.setBackgroundResource(R.drawable.bg_inspect_type);
            // Inspection rows carry no delay data, so both delay views are hidden here; a recycled
            // maintenance row may have left them visible.
            holder.tvOverdueStatus.setVisibility(View.GONE);
            holder.tvOverdueDeadline.setVisibility(View.GONE);
            holder.tvMaintainDate.setText(String.format("下次检验日期：%s", dateText));

        } else if (obj instanceof SVMaintenanceRecordDTO) {
            SVMaintenanceRecordDTO dto = (SVMaintenanceRecordDTO) obj;
            // 维保周期名称
            typeName = dto.getMaintenanceCycleName();
            // 注册代码
            registerCode = StringUtil.emptyOrValue(dto.getRegisterCode());
            // 场所名称
            locationName = StringUtil.emptyOrValue(dto.getLocationName());
            // 使用单位
            useUnitName = StringUtil.emptyOrValue(dto.getUseUnitName());
            // 详细地址
            address = StringUtil.emptyOrValue(dto.getDetailAddress());
            // 下次保养日期
            dateText = Utils.convertDate(dto.getNextMaintenanceDate(), "yyyy-MM-dd");
            // 超期天数
            overDays = dto.getOverdueDays();
            // 维保单位名称
            maintainUnitName = StringUtil.emptyOrValue(dto.getMaintenanceUnitName());

            // Clearing the background removes the inspect-type badge that a recycled inspection
            // row may still carry.
            holder.tvInspectTypeName.setBackgroundDrawable(null);
            holder.tvInspectTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvInspectTypeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            holder.tvInspectTypeName.setTextColor(Color.parseColor("#333333"));
            // getDimension returns pixels as a float, and the cast drops the fraction; left
            // padding is 0, top and bottom use default_margin2, and right uses default_margin8.
            holder.tvInspectTypeName.setPadding(0, (int) MyApp.getInstance().getResources().getDimension(R.dimen.default_margin2), (int) MyApp.getInstance().getResources().getDimension(R.dimen.default_margin8), (int) MyApp.getInstance().getResources().getDimension(R.dimen.default_margin2));

            holder.tvOverdueDeadline.setVisibility(View.VISIBLE);
            // A delay date of 0 or below means there is no delay end date, so 0 is shown as
            // 延期到期日期：--.
            long delayDate = dto.getDelayDate();
            if (delayDate > 0) {
                holder.tvOverdueDeadline.setText(String.format("延期到期日期：%s", Utils.convertDate(delayDate, "yyyy-MM-dd")));
            } else {
                holder.tvOverdueDeadline.setText("延期到期日期：--");
            }
            // 状态描述
            if (!TextUtils.isEmpty(dto.getValidDelayStatusName())) {
                holder.tvOverdueStatus.setVisibility(View.VISIBLE);
                holder.tvOverdueStatus.setText(dto.getValidDelayStatusName());
                // 按延期状态给状态标签着色
                switch (dto.getValidDelayStatus()) {
                    // Status 0 tints the label grey, 1 tints it green and 2 tints it orange;
                    // SRC_IN keeps the background's shape and replaces its colour. Any other value
                    // leaves the background's current filter as it is.
                    case 0:
                        holder.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_IN));
                        break;
                    case 1:
                        holder.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#09B37A"), PorterDuff.Mode.SRC_IN));
                        break;
                    case 2:
                        holder.tvOverdueStatus.getBackground().setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FF860D"), PorterDuff.Mode.SRC_IN));
                        break;
                    default:
                        break;
                }
            } else {
                // With no status name the label is hidden and its tint is left untouched.
                holder.tvOverdueStatus.setVisibility(View.GONE);
            }

            holder.tvMaintainDate.setText(String.format("计划维保日期：%s", dateText));
        }

        // These lines run for every object type, so each recycled row has all of its shared texts
        // overwritten on each bind.
        holder.tvInspectTypeName.setText(typeName);
        holder.tvRegisterCode.setText(String.format("注册代码：%s", registerCode));
        holder.tvLocationName.setText(String.format("场所名称：%s", locationName));
        holder.tvUseunitName.setText(String.format("使用单位：%s", useUnitName));
        holder.tvAddressName.setText(String.format("设备安装地址：%s", address));
        // %s formats the int as its decimal text, so 3 becomes 超期天数：3.
        holder.tvOverDayCount.setText(String.format("超期天数：%s", overDays));
        holder.tvMaintainUnit.setText(String.format("维保单位：%s", maintainUnitName));

        // The lambda needs an effectively final copy, because registerCode is reassigned in the
        // branches above.
        String finalRegisterCode = registerCode;
        // The listener is replaced on every bind, so a recycled row always opens the record it
        // currently shows; an empty code shows a toast instead of opening the detail screen.
        holder.rootView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(finalRegisterCode)) {
                Toast.makeText(activity, "注册码为空", Toast.LENGTH_SHORT).show();
            } else {
                SVLiftDetailActivityV2.start(activity, finalRegisterCode);
            }
        });
        return convertView2;
    }

    /**
     * Caches the views of one item_second_view group row between binds.
     */
    private static class GroupViewHolder {
        View rootView;
        ImageView ivIcon;
        ImageView ivIndicator;
        TextView tvTitleFather;
        TextView tvCountFather;//街道下电梯的数量
    }

    /**
     * Builds or reuses a group row, then binds the street name and lift count and applies four
     * styles that depend on the expansion state.
     */
    View getGroupViewByHolder(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, StreetDTO streetDTO) {
        View convertView2 = convertView;
        GroupViewHolder holder = null;

        if (convertView2 == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView2 = inflater.inflate(R.layout.item_second_view, parent, false);
            holder = new GroupViewHolder();
            holder.rootView = convertView2.findViewById(R.id.root);
            holder.ivIcon = convertView2.findViewById(R.id.icon);
            holder.tvTitleFather = convertView2.findViewById(R.id.tv_street);
            holder.tvCountFather = convertView2.findViewById(R.id.tv_count);
            holder.ivIndicator = convertView2.findViewById(R.id.iv_indicator);
            convertView2.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView2.getTag();
        }
        holder.tvTitleFather.setText(streetDTO.getStreetName());
        // Prefixing the empty string turns the count into a String before it is passed to setText.
        holder.tvCountFather.setText("" + streetDTO.getStreetLiftCount());
        // Each of these four setters picks one of two resources from isExpanded, so a reused row
        // always matches the current state of its own group.
        setBackgroundState(holder.rootView, isExpanded);
        setIconState(holder.ivIcon, isExpanded);
        setIndicatorState(holder.ivIndicator, isExpanded);
        setTextColor(holder.tvTitleFather, isExpanded);

        return convertView2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported as selectable; the tap itself is handled by the rootView listener
        // set in getChildViewByHolder.
        return true;
    }

    /**
     * Uses blue_pure for an expanded street title and main_text_color for a collapsed one.
     */
    public void setTextColor(TextView tvTitle, boolean isExpand) {
        if (isExpand) {
            tvTitle.setTextColor(activity.getResources().getColor(R.color.blue_pure));
        } else {
            tvTitle.setTextColor(activity.getResources().getColor(R.color.main_text_color));
        }
    }

    /**
     * Uses the selected background for an expanded group and the unselected background otherwise.
     */
    public void setBackgroundState(View view, boolean isExpand) {
        if (isExpand) {
            view.setBackgroundResource(R.drawable.bg_item_second_select);
        } else {
            view.setBackgroundResource(R.drawable.bg_item_unselect);
        }
    }

    /**
     * Uses the selected street icon when expanded and the unselected icon when collapsed.
     */
    public void setIconState(ImageView ivIcon, boolean isExpand) {
        if (isExpand) {
            ivIcon.setImageResource(R.mipmap.icon_street_select);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_street_unselect);
        }
    }

    /**
     * Shows the up arrow for an expanded group and the down arrow for a collapsed one.
     */
    public void setIndicatorState(ImageView ivIcon, boolean isExpand) {
        if (isExpand) {
            ivIcon.setImageResource(R.mipmap.icon_up);
        } else {
            ivIcon.setImageResource(R.mipmap.icon_down);
        }
    }

    /**
     * update the list data
     *
     * @param streetIndex the position of street list
     * @param strings     the street's data list
     */
    public void updateChildView(int streetIndex, List<T> strings) {
        Log.d(TAG, "updateChildView secondLevelPosition:" + streetIndex + ",streetList = " + streetList.size());
        // streetIndex must lie within streetList, or get throws IndexOutOfBoundsException;
        // getChildrenCount and getChild read the new list on the next refresh.
        streetList.get(streetIndex).setDataList(strings);
        // The data is replaced first and the refresh is only posted, so notifyDataSetChanged runs
        // later on the handler's thread rather than on the caller's.
        handler.sendMessage(new Message());
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so each
     * posted refresh runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 刷新当前adapter
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };
}
