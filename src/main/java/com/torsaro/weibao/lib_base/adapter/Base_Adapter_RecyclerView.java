package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T whose rows are inflated from getItemLayoutResource. Each
 * holder carries an extra of type E made by the ViewHolderCreateHandler when the row is created
 * (e.g. a looked-up child view); taps and long presses go to the OnItemClickListener.
 */
public abstract class Base_Adapter_RecyclerView<T, E>
        extends RecyclerView.Adapter<Base_Adapter_RecyclerView.ViewHolderBinding<Base_Adapter_RecyclerView<?, E>, E>> {

    protected final Context mContext;
    protected List<T> mListData;
    private ViewHolderCreateHandler<E> viewHolderCreateHandler;
    private Base_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener;

    public Base_Adapter_RecyclerView(Context context, List<T> listData) {
        this.mContext = context;
        this.mListData = listData != null ? listData : new ArrayList<>();
    }

    /** Layout of the rows of the given view type. */
    @LayoutRes
    public abstract int getItemLayoutResource(int viewType);

    public void setViewHolderCreateHandler(ViewHolderCreateHandler<E> handler) {
        this.viewHolderCreateHandler = handler;
    }

    public void setOnItemClickListener(Base_RecyclerView_ViewHolder.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the shown list and redraws. */
    public void replaceListData(List<T> listData) {
        this.mListData = listData != null ? listData : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderBinding<Base_Adapter_RecyclerView<?, E>, E> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResource(viewType), parent, false);
        ViewHolderBinding<Base_Adapter_RecyclerView<?, E>, E> holder = new ViewHolderBinding<>(this, itemView);
        if (viewHolderCreateHandler != null) {
            holder.extra = viewHolderCreateHandler.onCreate(holder, viewType);
        }
        return holder;
    }

    /** Wires the row's tap and long press to the OnItemClickListener. */
    @Override
    public void onBindViewHolder(@NonNull ViewHolderBinding<Base_Adapter_RecyclerView<?, E>, E> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClick(v, adapterPosition);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemLongClick(v, adapterPosition);
                return true;
            }
            return false;
        });
    }

    /** Reports a tap on the row at position. */
    protected void onItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Makes a holder's extra when the row is created.
     */
    public interface ViewHolderCreateHandler<E> {
        E onCreate(ViewHolderBinding<? extends Base_Adapter_RecyclerView<?, E>, E> holder, int viewType);
    }

    /**
     * Row holder: the adapter it belongs to and the extra made for it.
     */
    public static class ViewHolderBinding<A extends Base_Adapter_RecyclerView<?, E>, E> extends Base_RecyclerView_ViewHolder {
        public final A adapter;
        public E extra;

        public ViewHolderBinding(A adapter, @NonNull View itemView) {
            super(itemView);
            this.adapter = adapter;
        }
    }
}
