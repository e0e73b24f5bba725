/*
 * Reads a form order from the default shared preferences under "formOrder", stored as a string of
 * single digits, and builds an integer list from it, or 0 to 5 when nothing is saved. That list is
 * handed to a vertical draggable list that cannot be dragged sideways. onPause turns the same list
 * back into a digit string, saves it and finishes the activity.
 */
package com.valvonex.germanverblearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.woxthebox.draglistview.DragItem;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

/**
 * Lets the user change the order
 * in which to show the various verb forms.
 */

public class FormOrderActivity extends AppCompatActivity {

    private ArrayList<Integer> itemOrder;
    private DragListView dragListView;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_formorder);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        dragListView = (DragListView) findViewById(R.id.drag_list_view);
        dragListView.setScrollingEnabled(false);
        itemOrder = new ArrayList<>();
        String order = preferences.getString("formOrder", null);
        if (order == null) {
            // default order: the six forms as they come
            for (int i = 0; i < 6; i++) {
                itemOrder.add(i);
            }
        } else {
            for (char c : order.toCharArray()) {
                // Each character is read as one digit, so "210345" gives [2, 1, 0, 3, 4, 5]; this
                // format holds only while every index is below 10.
                itemOrder.add(Character.getNumericValue(c));
            }
        }
        dragListView.setLayoutManager(new LinearLayoutManager(this));
        DraggableVerbListAdapter listAdapter =
                new DraggableVerbListAdapter(itemOrder, R.layout.list_item, R.id.item_layout, false);
        dragListView.setAdapter(listAdapter, true);
        dragListView.setCanDragHorizontally(false);
        dragListView.setCustomDragItem(new ListItemDragItem(this, R.layout.list_item));
    }

    @Override
    protected void onPause() {
        super.onPause();

        String order = new String();
        for (int i = 0; i < itemOrder.size(); i++) {
            // Appending single digits mirrors the parsing in onCreate, so [2, 1, 0] becomes "210".
            order += Integer.toString(itemOrder.get(i));
        }

        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("formOrder", order);
        // commit writes synchronously, so the order is stored before the activity is finished
        // below.
        edit.commit();
        // Every pause closes the activity, so the next visit rebuilds the list from preferences.
        this.finish();
    }

    /**
     * The floating view shown while a row is dragged, filled from the row that was pressed.
     */
    private static class ListItemDragItem extends DragItem {

        ListItemDragItem(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void onBindDragView(View clickedView, View listItem) {

            TextView clickedText = (TextView) clickedView.findViewById(R.id.text);
            CharSequence charSequence = clickedText.getText();

            TextView listItemText = (TextView) listItem.findViewById(R.id.text);
            listItemText.setText(charSequence);

            // The dragged copy gets the list item background colour on its item layout.
            listItem.findViewById(R.id.item_layout)
                    .setBackgroundColor(listItem.getResources().getColor(R.color.list_item_background));
        }
    }
}
