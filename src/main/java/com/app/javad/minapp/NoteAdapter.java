/*
 * Shows SelectionInfo rows, reusing each inflated row through a NoteViewHolder kept in the view's
 * tag. getView inflates from G.layoutInflater only when no recycled view is passed. bind then sets
 * the title and star icon and attaches fresh listeners that capture the current item. The count
 * buttons and star icon act through the holder, while a row tap pushes the item into shared G
 * fields.
 */
package com.app.javad.minapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Row adapter for agencies, built on the app context and shared inflater from G.
 */
public class NoteAdapter extends ArrayAdapter<SelectionInfo> {
    /**
     * Caches the row's child views once, so recycled rows skip findViewById. It is created only in
     * getView, for a newly inflated row.
     */
    static class NoteViewHolder {

            public ImageView starIcon;
            public TextView titleView;
            public ViewGroup rootLayout;

            public Button minusButton;
            public Button plusButton;
            public EditText countEdit;



            public NoteViewHolder(View view) {
                starIcon = (ImageView) view.findViewById(R.id.img_ajans_alagheh);
                titleView = (TextView) view.findViewById(R.id.txtTitle);
                rootLayout=(ViewGroup)view.findViewById(R.id.layoutRoot);
                minusButton=(Button)view.findViewById(R.id.btn_menha_count_servis);
                plusButton=(Button)view.findViewById(R.id.btn_mosbat_count_servis);
                countEdit=(EditText)view.findViewById(R.id.txt_count_servis);
            }


        /**
         * Runs on every getView, including recycled rows, so each listener is replaced with one
         * bound to the item now shown.
         */
        public void bind(final ArrayAdapter<SelectionInfo> adapter, final SelectionInfo item, int position) {

                titleView.setText(item.title);
                // The item id is kept as the title view's tag.
                titleView.setTag(item.id);
                // Each bind overwrites G.serviceCount with this row's count text, so after a pass
                // over the list it holds the last bound row's value.
                G.serviceCount= countEdit.getText().toString();
                // star2 marks an unselected item and star1 a selected one, the same mapping
                // StarDatabaseClickListener applies on toggle.
                if(!item.selected){
                    starIcon.setImageResource(R.drawable.star2);}
                else{

                    starIcon.setImageResource(R.drawable.star1);
                }

                plusButton.setOnClickListener(new IncrementCountClickListener(this));


                minusButton.setOnClickListener(new DecrementCountClickListener(this));




                starIcon.setOnClickListener(new StarDatabaseClickListener(this,item));
                rootLayout.setOnClickListener(new SelectItemClickListener(this,item));
            }
        }

        /**
         * The list is handed to ArrayAdapter itself, so changes to mainList followed by
         * notifyDataSetChanged appear in the rows.
         */
        public NoteAdapter(ArrayList<SelectionInfo> mainList) {
        super(G.appContext, R.layout.adapter_notes, mainList);
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        final NoteViewHolder holder;
        final SelectionInfo item = getItem(position);

        // A null convertView means no row to recycle, so one is inflated and its holder is stored
        // in the tag for later reuse.
        if(convertView == null){
            convertView = G.layoutInflater.inflate(R.layout.adapter_notes, parent, false);
            holder = new NoteViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (NoteViewHolder) convertView.getTag();
        }
        holder.bind(this, item, position);


        return convertView;
    }


}
