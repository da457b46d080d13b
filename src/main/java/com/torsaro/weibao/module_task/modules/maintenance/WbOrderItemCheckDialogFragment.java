/*
 * Shows one row per failing item from the check list, with its title, a line naming what is
 * missing, and a remark or photo action for each part that failed. The list arrives in the
 * arguments bundle as a Serializable ArrayList and is read back in onCreate, so it is rebuilt with
 * the fragment. The listener is the host context, taken in onAttach and dropped in onDetach.
 * Tapping an action dismisses the dialog and passes the row index and its entry to the listener.
 */
package com.torsaro.weibao.module_task.modules.maintenance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.WbOrderItemCheckAB;

import java.util.ArrayList;

/**
 * Dialog listing the maintenance items that are not complete yet. Each row offers the missing
 * actions (remark, photos); a tap closes the dialog and reports the item to the hosting activity,
 * which must implement OnFragmentInteractionListener.
 */
public class WbOrderItemCheckDialogFragment extends DialogFragment {

    private static final String ARG_ITEM_LIST = "item_list";

    public interface OnFragmentInteractionListener {
        void onWbOrderItemCheckFragmentInteractionActionPhoto(View view, int position, WbOrderItemCheckAB itemAB);

        void onWbOrderItemCheckFragmentInteractionActionRemark(View view, int position, WbOrderItemCheckAB itemAB);
    }

    /**
     * Empty until onCreate reads the arguments; it stays empty when they or the list are missing,
     * which gives a dialog with no rows.
     */
    private ArrayList<WbOrderItemCheckAB> itemList = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    public static WbOrderItemCheckDialogFragment newInstance(ArrayList<WbOrderItemCheckAB> itemList) {
        WbOrderItemCheckDialogFragment fragment = new WbOrderItemCheckDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM_LIST, itemList);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList<WbOrderItemCheckAB> list = (ArrayList<WbOrderItemCheckAB>) getArguments().getSerializable(ARG_ITEM_LIST);
            if (list != null) {
                itemList = list;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener still shows the dialog, but its actions then
        // only dismiss it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wb_order_item_check_dialog, container, false);
        LinearLayout llItems = root.findViewById(R.id.ll_items);

        for (int i = 0; i < itemList.size(); i++) {
            WbOrderItemCheckAB itemAB = itemList.get(i);
            // Effectively final copy of i, so each row's lambdas report their own index.
            int position = i;
            View row = inflater.inflate(R.layout.item_wb_order_item_check, llItems, false);
            TextView tvTitle = row.findViewById(R.id.tv_title);
            TextView tvState = row.findViewById(R.id.tv_state);
            TextView tvActionRemark = row.findViewById(R.id.tv_action_remark);
            TextView tvActionPhoto = row.findViewById(R.id.tv_action_photo);

            tvTitle.setText(itemAB.getTitle());

            // Lists what is missing, e.g. "未填写说明 需上传2张照片".
            StringBuilder state = new StringBuilder();
            if (!itemAB.getRemarkOk()) {
                state.append("未填写说明");
            }
            if (!itemAB.getPhotoOk()) {
                // The space separates the two messages only when the remark message precedes the
                // photo one.
                if (state.length() > 0) {
                    state.append(" ");
                }
                state.append("需上传").append(itemAB.getTotalPhotoNum()).append("张照片");
            }
            tvState.setText(state);

            // Each action shows only for the part that failed; with both failing, both actions
            // show.
            tvActionRemark.setVisibility(itemAB.getRemarkOk() ? View.GONE : View.VISIBLE);
            tvActionPhoto.setVisibility(itemAB.getPhotoOk() ? View.GONE : View.VISIBLE);

            tvActionRemark.setOnClickListener(v -> {
                // The dialog closes before the callback, so the editor the host opens is not left
                // underneath it.
                dismiss();
                if (mListener != null) {
                    mListener.onWbOrderItemCheckFragmentInteractionActionRemark(v, position, itemAB);
                }
            });
            tvActionPhoto.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onWbOrderItemCheckFragmentInteractionActionPhoto(v, position, itemAB);
                }
            });

            llItems.addView(row);
        }

        root.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        return root;
    }
}
