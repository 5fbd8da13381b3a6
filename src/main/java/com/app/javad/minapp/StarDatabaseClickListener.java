/*
 * Toggles an agency's starred state in the local tbl_star_ajans table and in the row. An
 * unselected item gets a row inserted with status '1'. A selected item has every row with its
 * ajans_cod deleted. item.selected and the star icon then follow.
 */
package com.app.javad.minapp;

import android.view.View;

class StarDatabaseClickListener implements View.OnClickListener {

    final NoteAdapter.NoteViewHolder holder;
    final SelectionInfo item;


    StarDatabaseClickListener(NoteAdapter.NoteViewHolder holder, SelectionInfo item) {
        this.holder = holder;
        this.item = item;
    }

    public void onClick(View view) {


        if (!item.selected) {
            String insertSql = "INSERT INTO tbl_star_ajans(ajans_cod,status)" +
                    " VALUES (?,'1')";




            // The id is bound as a statement argument rather than built into the SQL text.
            G.database.execSQL(insertSql, new Object[]{item.id});
            item.selected = true;
            holder.starIcon.setImageResource(R.drawable.star1);
        } else {

            String deleteSql = "DELETE FROM tbl_star_ajans WHERE ajans_cod=?";



            // The delete matches on ajans_cod only, so duplicate rows for the same agency are all
            // removed.
            G.database.execSQL(deleteSql, new Object[]{item.id});
            item.selected = false;
            holder.starIcon.setImageResource(R.drawable.star2);
        }

    }
}
