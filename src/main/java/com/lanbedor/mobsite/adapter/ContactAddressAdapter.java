/*
 * Lists contact addresses, each row with a name, phone, address, a chosen marker and delete and
 * edit buttons. getView recycles rows through a ContactViewHolder and shows the marker on the row
 * whose id matches selectedContact. It also attaches click listeners carrying the row position,
 * which forward "delete" or "edit" to the ContactActionListener. The host reads and writes
 * selectedContact and swaps the list with setContacts; the adapter performs no delete or edit
 * itself.
 */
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

public final class ContactAddressAdapter extends BaseAdapter
{
    private ArrayList<ContactPerson> contacts;
    private Fragment fragment;
    /**
     * Package-private so the click listeners can reach it; when it is null, both buttons do
     * nothing.
     */
    ContactActionListener listener;
    /**
     * Matched against rows by id; null, or a contact with a null id, marks no row. Setting it does
     * not refresh the list by itself.
     */
    public ContactPerson selectedContact;

    public ContactAddressAdapter(Fragment fragment, ArrayList<ContactPerson> contacts, ContactActionListener listener)
    {
    	this.fragment = fragment;
    	this.contacts = contacts;
        this.listener = listener;
    }

    public final void setContacts(ArrayList<ContactPerson> contacts) {
    	this.contacts = contacts;
    	// Redraws the list with the new contacts; a null list shows as empty.
    	notifyDataSetChanged();
    }
    
    @Override
    public final int getCount()
    {
        return this.contacts == null ? 0 : this.contacts.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.contacts == null ? null : (ContactPerson)this.contacts.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	ContactViewHolder holder;
        if (convertView == null)
        {
        	holder = new ContactViewHolder(this);
            convertView = View.inflate(this.fragment.getActivity(), R.layout.item_freight_order_address_list, null);
            holder.name = ((TextView)convertView.findViewById(R.id.item_freight_address_name));
            holder.phone = ((TextView)convertView.findViewById(R.id.item_freight_address_mobile));
            holder.address = ((TextView)convertView.findViewById(R.id.item_freight_address));
            holder.chosenIcon = ((ImageView)convertView.findViewById(R.id.item_freight_address_chose));
            holder.deleteButton = ((TextView)convertView.findViewById(R.id.item_freight_address_delete));
            holder.editButton = ((TextView)convertView.findViewById(R.id.item_freight_address_edit));
            convertView.setTag(holder);
        }
        else
        {
            holder = (ContactViewHolder)convertView.getTag();
        }
        ContactPerson person = this.contacts.get(position);
        holder.name.setText(person.getName());
        holder.phone.setText(person.getPhone());
        holder.address.setText(person.getDetailAddress());
        // Ids are compared with equals, so equal ids held in different objects still match.
        // INVISIBLE rather than GONE keeps the row layout the same whether the row is marked or
        // not.
        if ((this.selectedContact != null) && (this.selectedContact.getId() != null) && (this.selectedContact.getId().equals(person.getId())))
        {
        	holder.chosenIcon.setVisibility(View.VISIBLE);
        }
        else
        {
        	holder.chosenIcon.setVisibility(View.INVISIBLE);
        }
        // New listeners are set on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.deleteButton.setOnClickListener(new ContactAddressDeleteClickListener(this,position));
        holder.editButton.setOnClickListener(new EditClickListener(this, position));
        return convertView;
    }
}
