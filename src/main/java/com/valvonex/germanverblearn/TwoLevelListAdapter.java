/*
 * Adapts a list of group titles, plus a map from each title to its child strings, for an
 * ExpandableListView. Group order and count come from the list, and each group's children are
 * found by using its title as the map key, so every title must be a key in childItems. Both
 * collections are kept as passed, and the fragments build fresh ones and a new adapter on each
 * load.
 */
package com.valvonex.germanverblearn;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

// Usamos um adapter específico graças ao componente ExpandableListView.
// É similar a um ListView normal, mas podemos expandir e recolher os itens da lista.
public class TwoLevelListAdapter extends BaseExpandableListAdapter {
    private Context mContext; // Indicação da activity que contêm a lista.
    private List<String> groupTitles; // Lista de títulos (nível superior).
    private HashMap<String, List<String>> childItems; // Lista de itens (nível inferior).

    public TwoLevelListAdapter(Context context, List<String> groupTitles,
                               HashMap<String, List<String>> childItems) {
        this.mContext = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
    }

    @Override
    public Object getChild(int groupPos, int childPosition) {
        // Example: with groupTitles ["sein"] and childItems mapping "sein" to three strings,
        // getChild(0, 2) returns the third string.
        return this.childItems.get(this.groupTitles.get(groupPos)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs repeat across groups; hasStableIds returns false, so the list view does not
        // rely on them staying tied to one item.
        return childPosition;
    }

    // Adiciona um item no nível inferior.
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean lastChild,
                             View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row is reused as is and only its text is reset; a new row is inflated only
        // when none is offered.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_lesson_expandable_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lesson_expandable_item_text);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childItems.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs are just positions, valid only while the list is unchanged.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_lesson_expandable_list_group, null);
        }
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lesson_expandable_group_text);
        // Bold is set on every bind because the row may be a recycled one.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // Todos os subitens podem ser selecionados.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
