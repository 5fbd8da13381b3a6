/*
 * Adapter that lists PassengerInfo entries by full name in items_list_user_termenal rows. When
 * Android passes a recycled view, it reuses that row's UserViewHolder from the tag. Each bind sets
 * the name and attaches a new UserSelectListener, so tapping a row selects that passenger and
 * moves on to payment.
 */
package com.app.javad.minapp.termenals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.javad.minapp.R;

import java.util.ArrayList;

public class UserListAdapter extends ArrayAdapter<PassengerInfo> {
    public UserListAdapter(ArrayList<PassengerInfo> data){
        super(com.app.javad.minapp.G.appContext, R.layout.items_list_user_termenal, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        final PassengerInfo item = getItem(position);
        UserViewHolder holder;
        // Only a new row pays for inflation and findViewById; recycled rows get the stored holder.
        if(convertView == null){
            convertView = com.app.javad.minapp.G.layoutInflater.inflate(R.layout.items_list_user_termenal, parent, false);
            holder = new UserViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (UserViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);

        return convertView;
    }

    static class UserViewHolder {
        public TextView nameView;
        public LinearLayout selectLayout;

        public UserViewHolder(View item) {
            this.nameView = item.findViewById(R.id.txt_list_termenal_full_name_user);
            this.selectLayout = item.findViewById(R.id.lin_select_user_termenal);
        }

        public void bind(ArrayAdapter<PassengerInfo> itemsAdapter, PassengerInfo item, int position) {
            this.nameView.setText(item.fullName);
            // Replacing the listener on every bind ties a reused row to its current passenger, not
            // the one it showed earlier.
            this.selectLayout.setOnClickListener(new UserSelectListener(this,item));
        }
    }
}
