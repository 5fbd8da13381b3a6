/*
 * Shows address records as cards in a RecyclerView. onCreateViewHolder inflates one card layout
 * per holder, and onBindViewHolder fills the address and phone texts from the list item at that
 * position. Binding also attaches three click handlers, for select, edit and delete. Each handler
 * receives the adapter and the bound item, and the delete handler also receives the holder, so it
 * can reach that card. The list given to the constructor is kept by reference, and its size is the
 * item count. A selection listener can be stored, but OnAddressSelectedListener declares no
 * methods.
 */
package com.app.javad.minapp;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    /**
     * Holds the card's child views, looked up once per inflated view so that each bind does not
     * search the view tree again.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public Button selectButton;
        public TextView addressText;
        public TextView phoneText;
        public ImageView editButton;
        public ImageView deleteButton;
        public CardView card;

        public AddressViewHolder(View view) {
            super(view);
            selectButton = (Button) view.findViewById(R.id.btn_select_address_sefaresh);
            addressText = (TextView) view.findViewById(R.id.txt_address_sefaresh_mahsol);
            phoneText = (TextView) view.findViewById(R.id.txt_tell_sefaresh_mahsol);
            editButton = (ImageView) view.findViewById(R.id.img_edit_address_sefaresh);
            deleteButton = (ImageView) view.findViewById(R.id.img_delete_address_sefaresh);
            card = (CardView) view.findViewById(R.id.card_view_address_sefaresh);
        }
    }

    public interface OnAddressSelectedListener {
    }



    /**
     * Context passed at construction; the binding shown here does not read it.
     */
    private Context context;
    private List<AddressItem> items;
    private AddressAdapter.OnAddressSelectedListener listener;

    public AddressAdapter(Context context, List<AddressItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Reads the stored list on every call, so the list must not be null and its current size
        // is what the RecyclerView sees.
        return items.size();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder itemHolder, int position) {

        // New handlers are built on every bind, so a recycled holder's buttons always act on the
        // item now shown in it, not on the one it showed before.
        AddressItem item = items.get(position);

        itemHolder.addressText.setText(item.address);
        itemHolder.phoneText.setText(item.phone);

        itemHolder.selectButton.setOnClickListener(new OpenPaymentClickListener(this, item));
        itemHolder.editButton.setOnClickListener(new OpenInsertAddressClickListener(this, item));

        itemHolder.deleteButton.setOnClickListener(new DeleteAddressListener(this, item, itemHolder));
    }

    public void setListener(AddressAdapter.OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public AddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned view to the container
        // itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.album_address_sefaresh, container, false);
        return new AddressAdapter.AddressViewHolder(view);
    }


}
