package com.valvonex.germanverblearn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * Items are form indices. Each row shows the form name the repository returns for its index.
 */
class DraggableVerbListAdapter extends DragItemAdapter<Integer, DraggableVerbListAdapter.ItemViewHolder> {
    private int itemLayoutId;
    private int grabHandleId;
    private boolean dragOnLongPress;

    DraggableVerbListAdapter(ArrayList<Integer> list, int itemLayoutId,
                             int grabHandleId, boolean dragOnLongPress) {
        this.itemLayoutId = itemLayoutId;
        this.grabHandleId = grabHandleId;
        this.dragOnLongPress = dragOnLongPress;
        setItemList(list);
    }

    // Definir os atributos do elemento na posição recebida.
    @Override
    public void onBindViewHolder(DraggableVerbListAdapter.ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Integer formIndex = this.mItemList.get(position);
        holder.titleView.setText(VerbRepository.getInstance().getForm(formIndex));
        // The tag carries the item's form index on the row view itself.
        holder.itemView.setTag(this.mItemList.get(position));
    }

    @Override
    public long getUniqueItemId(int position) {
        // The form index doubles as the item ID, so the list must not hold the same index twice.
        return this.mItemList.get(position);
    }

    @Override
    public DraggableVerbListAdapter.ItemViewHolder onCreateViewHolder(
            ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false);
        return new ItemViewHolder(v);
    }

    class ItemViewHolder extends DragItemAdapter.ViewHolder {
        TextView titleView;

        ItemViewHolder(View itemView) {
            // The drag handle id and the long-press mode come from the enclosing adapter instance.
            super(itemView, grabHandleId, dragOnLongPress);
            titleView = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
