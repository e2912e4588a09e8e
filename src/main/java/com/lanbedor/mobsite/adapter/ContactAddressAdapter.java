package com.lanbedor.mobsite.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;

import java.util.ArrayList;

/**
 * Lists contacts to choose a freight address from. Delete and edit taps go to the
 * ContactActionListener with the row position.
 */
public final class ContactAddressAdapter extends BaseAdapter
{
    private ArrayList<ContactPerson> contacts;
    private Fragment fragment;
    ContactActionListener listener;
    public ContactPerson selectedContact;

    public ContactAddressAdapter(Fragment paramFragment, ArrayList<ContactPerson> paramArrayList, ContactActionListener paramContactActionListener)
    {
    	this.fragment = paramFragment;
    	this.contacts = paramArrayList;
        this.listener = paramContactActionListener;
    }

    /**
     * Replaces the list and redraws it. A null list shows as empty.
     */
    public final void setContacts(ArrayList<ContactPerson> contacts) {
    	this.contacts = contacts;
    	notifyDataSetChanged();
    }
    
    @Override
    public final int getCount()
    {
        return this.contacts == null ? 0 : this.contacts.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.contacts == null ? null : (ContactPerson)this.contacts.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
    	ContactViewHolder holder;
        if (paramView == null)
        {
        	holder = new ContactViewHolder(this);
            paramView = View.inflate(this.fragment.getActivity(), R.layout.item_freight_order_address_list, null);
            holder.name = ((TextView)paramView.findViewById(R.id.item_freight_address_name));
            holder.phone = ((TextView)paramView.findViewById(R.id.item_freight_address_mobile));
            holder.address = ((TextView)paramView.findViewById(R.id.item_freight_address));
            holder.chosenIcon = ((ImageView)paramView.findViewById(R.id.item_freight_address_chose));
            holder.deleteButton = ((TextView)paramView.findViewById(R.id.item_freight_address_delete));
            holder.editButton = ((TextView)paramView.findViewById(R.id.item_freight_address_edit));
            paramView.setTag(holder);
        }
        else
        {
            holder = (ContactViewHolder)paramView.getTag();
        }
        ContactPerson person = this.contacts.get(paramInt);
        holder.name.setText(person.getName());
        holder.phone.setText(person.getPhone());
        holder.address.setText(person.getDetailAddress());
        // The marker shows only when the selected contact has a non-null id equal to this row's
        // id, so the match is by id, not by reference.
        if ((this.selectedContact != null) && (this.selectedContact.getId() != null) && (this.selectedContact.getId().equals(person.getId())))
        {
        	holder.chosenIcon.setVisibility(View.VISIBLE);
        }
        else
        {
        	// INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
        	holder.chosenIcon.setVisibility(View.INVISIBLE);
        }
        // New listeners on every bind capture the current position, so recycled rows report the
        // right row.
        holder.deleteButton.setOnClickListener(new ContactAddressDeleteClickListener(this,paramInt));
        holder.editButton.setOnClickListener(new EditClickListener(this, paramInt));
        return paramView;
    }
}
